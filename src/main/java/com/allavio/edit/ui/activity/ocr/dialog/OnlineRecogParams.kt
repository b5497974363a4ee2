package com.allavio.edit.ui.activity.ocr.dialog

/**
 * Parameters of online recognition; it keeps none in the preferences beyond the app's keys, which
 * VoiceOcrActivity adds.
 */
class OnlineRecogParams : CommonRecogParams()
