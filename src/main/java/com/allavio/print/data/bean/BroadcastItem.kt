package com.allavio.print.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A Wi-Fi printer that answered the LAN discovery: its name and IP. The discovery hands it to the
 * screens as an intent extra.
 */
@Parcelize
data class BroadcastItem(
    var name: String? = null,
    var ip: String? = null
) : Parcelable
