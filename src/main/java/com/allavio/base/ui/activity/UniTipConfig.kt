/*
 * Carries the display options for the tip dialog and is passed between components as a Parcelable:
 * optional title, message and button texts, plus flags for which parts appear. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and encoding, because the
 * parcel holds no field names. Strings go through writeString and readString, so nulls survive the
 * round trip. Booleans travel as the ints 1 or 0, and autoHideDuration travels as a Long. equals
 * and hashCode are written by hand and replace the ones the data class would otherwise generate.
 */
package com.allavio.base.ui.activity

import android.os.Parcel
import android.os.Parcelable

 data class UniTipConfig(
    var mTipTitle: String? = null,
    var mTipMsg: String? = null,
    var mCancelText: String? = null,
    var mConfirmText: String? = null,
    var showCancel: Boolean = true,
    var showConfirm: Boolean = true,
    var showTop:Boolean = true,
    var showTopLeft:Boolean = false,
    var showTopRight:Boolean = false,
    var showContent:Boolean = true,
    var showProgress:Boolean = false,
    var showProgressLeft:Boolean = false,
    var showProgressRight:Boolean = false,
    var showProgressCurrent:Boolean = false,
    var autoHideDuration: Long = 3000,
    var autoHide: Boolean = false,
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniTipConfig> = Creator()
    }

    class Creator : Parcelable.Creator<UniTipConfig> {
        /**
         * Reads values back in exactly the writeToParcel order. Adding, removing or reordering a
         * field on only one side shifts every later read onto the wrong bytes. For example, an
         * extra string written first would be read as mTipTitle, and each following value would
         * land in the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): UniTipConfig {
            return UniTipConfig(
                mTipTitle = parcel.readString(),
                mTipMsg = parcel.readString(),
                mCancelText = parcel.readString(),
                mConfirmText = parcel.readString(),
                showCancel = parcel.readInt() != 0,
                showConfirm = parcel.readInt() != 0,
                showTop = parcel.readInt() != 0,
                showTopLeft = parcel.readInt() != 0,
                showTopRight = parcel.readInt() != 0,
                showContent = parcel.readInt() != 0,
                showProgress = parcel.readInt() != 0,
                showProgressLeft = parcel.readInt() != 0,
                showProgressRight = parcel.readInt() != 0,
                showProgressCurrent = parcel.readInt() != 0,
                autoHideDuration = parcel.readLong(),
                autoHide = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<UniTipConfig?> {
            return arrayOfNulls(size)
        }
    }

    // Button texts are not part of equality or the hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniTipConfig) return false
        return mTipTitle == other.mTipTitle &&
            mTipMsg == other.mTipMsg &&
            showCancel == other.showCancel &&
            showConfirm == other.showConfirm &&
            showTop == other.showTop &&
            showTopLeft == other.showTopLeft &&
            showTopRight == other.showTopRight &&
            showContent == other.showContent &&
            showProgress == other.showProgress &&
            showProgressLeft == other.showProgressLeft &&
            showProgressRight == other.showProgressRight &&
            showProgressCurrent == other.showProgressCurrent &&
            autoHideDuration == other.autoHideDuration &&
            autoHide == other.autoHide
    }

    /**
     * Hashes the same fields that equals compares, chained with a multiplier of 31, so equal
     * configs always get equal hash codes. A null title or message contributes 0.
     */
    override fun hashCode(): Int {
        var result = mTipTitle?.hashCode() ?: 0
        result = 31 * result + (mTipMsg?.hashCode() ?: 0)
        result = 31 * result + showCancel.hashCode()
        result = 31 * result + showConfirm.hashCode()
        result = 31 * result + showTop.hashCode()
        result = 31 * result + showTopLeft.hashCode()
        result = 31 * result + showTopRight.hashCode()
        result = 31 * result + showContent.hashCode()
        result = 31 * result + showProgress.hashCode()
        result = 31 * result + showProgressLeft.hashCode()
        result = 31 * result + showProgressRight.hashCode()
        result = 31 * result + showProgressCurrent.hashCode()
        result = 31 * result + autoHideDuration.hashCode()
        result = 31 * result + autoHide.hashCode()
        return result
    }

    /**
     * The order of the writes here is the wire format that createFromParcel mirrors; the flags
     * argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mTipTitle)
        dest.writeString(mTipMsg)
        dest.writeString(mCancelText)
        dest.writeString(mConfirmText)
        dest.writeInt(if (showCancel) 1 else 0)
        dest.writeInt(if (showConfirm) 1 else 0)
        dest.writeInt(if (showTop) 1 else 0)
        dest.writeInt(if (showTopLeft) 1 else 0)
        dest.writeInt(if (showTopRight) 1 else 0)
        dest.writeInt(if (showContent) 1 else 0)
        dest.writeInt(if (showProgress) 1 else 0)
        dest.writeInt(if (showProgressLeft) 1 else 0)
        dest.writeInt(if (showProgressRight) 1 else 0)
        dest.writeInt(if (showProgressCurrent) 1 else 0)
        // This is the only Long in the layout, so it must be read back with readLong. Reading it
        // any other way would misalign every value after it.
        dest.writeLong(autoHideDuration)
        dest.writeInt(if (autoHide) 1 else 0)
    }

    /**
     * Zero declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
