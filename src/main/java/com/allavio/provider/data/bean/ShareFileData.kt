package com.allavio.provider.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A file another app shared with this one. */
@Parcelize
class ShareFileData(var filePath: String? = null, var hasError: Boolean = false) : Parcelable
