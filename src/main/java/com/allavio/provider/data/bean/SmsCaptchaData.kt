package com.allavio.provider.data.bean

/** An image captcha: its session and the image URL. */
class SmsCaptchaData {
    var sessionId: String = ""
    var image: String = ""
}
