/*
 * Describes an app update (force flag, title, version code, download URL and message lines) and
 * passes it between Android components as a Parcelable, so writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.allavio.provider.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AppUpdateInfo(
    var isForce: Boolean = false,
    val title: String? = null,
    val versionCode: Int = 0,
    val apkUrl: String = "",
    val updateMsgList: MutableList<String> = ArrayList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0 and read back with a non-zero test, so any non-zero value
        // means true.
        dest.writeInt((if (isForce) {
            1
        } else {
            0
        }))
        dest.writeString(title)
        dest.writeInt(versionCode)
        dest.writeString(apkUrl)
        dest.writeStringList(updateMsgList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateInfo> = object : Parcelable.Creator<AppUpdateInfo> {
            override fun createFromParcel(source: Parcel): AppUpdateInfo = AppUpdateInfo(
                source.readInt() != 0,
                source.readString(),
                source.readInt(),
                source.readString(),
                source.createStringArrayList()
            )
            override fun newArray(size: Int): Array<AppUpdateInfo?> = arrayOfNulls(size)
        }
    }

}
