package com.allavio.provider.data.bean

/** The newest package of an app, as the update check answers it. */
class AppUpdateInfoNew(val version: String? = null, val fileUrl: String? = null)
