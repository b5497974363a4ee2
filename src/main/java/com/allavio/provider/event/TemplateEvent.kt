/*
 * Holds mutable template state passed between screens as an event, with Java-callable setter
 * aliases for many of its fields. Parceling writes one int, and recreating reads that int back and
 * returns a new instance, so the two methods must stay paired in what they write and read.
 */
package com.allavio.provider.event

import android.os.Parcel
import android.os.Parcelable

import com.lee.editorpanel.TagAttribute
import com.allavio.provider.data.template.PrtLabel

/**
 * 控制模板数据的event
 */
class TemplateEvent : Parcelable {
    var origin = -1
    var from = 0
    var tagAttribute: TagAttribute? = null
    var prtLabel: PrtLabel? = null
    var background: String? = null
    var batchInfo: Map<String, List<String>>? = null
    var batchCount = 0
    var uniAppData: String? = null
    var templateName: String? = null
    var dataType = 0
    var templateId: String? = null
    var groupId: String? = null
    var templateData: String? = null
    /**
     * The getter and setter are renamed on the JVM to gettDataType and settDataType, so Java calls
     * them by those names, and the function settDataType below, renamed to tDataType, does not
     * clash with the property setter.
     */
    @get:JvmName("gettDataType")
    @set:JvmName("settDataType")
    var tDataType: String? = null

    // The setters in the Java form the screens call; Java keeps seeing the property setters.
    @JvmName("origin") fun setOrigin(origin: Int) { this.origin = origin }
    @JvmName("from") fun setFrom(from: Int) { this.from = from }
    @JvmName("tagAttribute") fun setTagAttribute(tagAttribute: TagAttribute?) { this.tagAttribute = tagAttribute }
    @JvmName("background") fun setBackground(background: String?) { this.background = background }
    @JvmName("prtLabel") fun setPrtLabel(prtLabel: PrtLabel?) { this.prtLabel = prtLabel }
    @JvmName("batchInfo") fun setBatchInfo(batchInfo: Map<String, List<String>>?) { this.batchInfo = batchInfo }
    @JvmName("batchCount") fun setBatchCount(batchCount: Int) { this.batchCount = batchCount }
    @JvmName("dataType") fun setDataType(dataType: Int) { this.dataType = dataType }
    @JvmName("templateId") fun setTemplateId(templateId: String?) { this.templateId = templateId }
    @JvmName("tDataType") fun settDataType(tDataType: String?) { this.tDataType = tDataType }
    override fun toString(): String {
        return "TemplateEvent{" +
                "origin=" + origin +
                ", from=" + from +
                ", tagAttribute=" + tagAttribute +
                ", background='" + background + '\'' +
                ", batchInfo=" + batchInfo +
                ", batchCount=" + batchCount +
                ", templateName='" + templateName + '\'' +
                ", templateId='" + templateId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", dataType='" + dataType + '\'' +
                ", templateData='" + templateData + '\'' +
                ", prtLabel=" + prtLabel +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the marker int 1 is written; createFromParcel must read exactly one int to stay aligned
     * with this.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        //从编辑页面来的
        const val EDIT = 0

        //从模板列表来的
        const val TEMPLATE = 1
        @JvmField
        val CREATOR : Parcelable.Creator<TemplateEvent> = object : Parcelable.Creator<TemplateEvent> {
            override fun createFromParcel(parcel: Parcel): TemplateEvent {
                // Consumes the int written by writeToParcel; its value is not checked.
                parcel.readInt()
                return TemplateEvent()
            }

            override fun newArray(size: Int): Array<TemplateEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
