/*
 * Passes a received upload token to uploadQiNiu, which takes the token before the cloud items,
 * unlike this function.
 */
package evteren.mine.ui.cloud.main

import com.allavio.provider.data.bean.QiNiuToken
import evteren.mine.data.bean.CloudDataItem

fun uploadFileToken(model: CloudViewModel, filePaths:List<String>, fileList:List<CloudDataItem>, qiNiuToken: QiNiuToken) {
    model.uploadQiNiu(filePaths, qiNiuToken, fileList)
}
