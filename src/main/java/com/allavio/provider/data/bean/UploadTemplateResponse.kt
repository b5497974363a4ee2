package com.allavio.provider.data.bean

/** Reply of the template upload and overwrite calls. */
class UploadTemplateResponse {
    var code: Int = 0
    var message: String? = null
    var data: TemplateInfoNew? = null
}
