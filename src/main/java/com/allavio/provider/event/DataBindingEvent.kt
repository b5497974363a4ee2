/*
 * Carries an image path, a PrtLabel and a template id as a Parcelable value. writeToParcel writes
 * the three fields in that order and CREATOR reads them back in the same order, so any added field
 * must be written and read at the same position.
 */
package com.allavio.provider.event

import android.os.Parcel
import android.os.Parcelable

import com.allavio.provider.data.template.PrtLabel

data class DataBindingEvent(var imgPath: String? = null, var prtLabel: PrtLabel? = null,var templateId:String? = null) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imgPath)
        dest.writeParcelable(prtLabel, flags)
        dest.writeString(templateId)
    }

    companion object CREATOR : Parcelable.Creator<DataBindingEvent> {
        override fun createFromParcel(parcel: Parcel): DataBindingEvent {
            return DataBindingEvent(
                parcel.readString(),
                parcel.readParcelable(DataBindingEvent::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataBindingEvent?> {
            return arrayOfNulls(size)
        }
    }
}
