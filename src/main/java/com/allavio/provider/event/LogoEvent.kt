package com.allavio.provider.event

/** An image picked for the editor; operation is "insert" or "modify". */
class LogoEvent {
    var imageUri: String? = null
    var operation: String? = null
}
