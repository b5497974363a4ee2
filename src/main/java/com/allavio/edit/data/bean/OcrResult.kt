package com.allavio.edit.data.bean

/**
 * Text recognised in a photo: the number of lines and the lines.
 */
data class OcrResult(
    var words_result_num: Int = 0,
    var words_result: List<Words> = emptyList()
) {
    data class Words(var words: String = "")
}
