/*
 * Publishes the parsed URLs of an Excel upload to observers of the model's parseUrls.
 */
package evteren.mine.ui.cloud.main

fun uploadExcelQiNiuParseUrls(model: CloudViewModel, parseUrls:List<String>) {
    model.parseUrls.postValue(parseUrls)
}
