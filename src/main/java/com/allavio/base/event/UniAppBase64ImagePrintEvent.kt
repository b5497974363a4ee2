package com.allavio.base.event

/**
 * A mini program or web page asks to print a picture; [data] holds it (base64).
 */
class UniAppBase64ImagePrintEvent(val event: String, val data: String)
