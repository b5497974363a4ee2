package com.allavio.print.data.protocol.request.data

import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.annotations.SerializedName

/**
 * The consumable check sent to the distData gateway: tag UID (cn), remaining mileage (sc) and
 * printer serial (sn). sign() stamps it; the signature is a digest of the public fields only.
 */
class UidMileageRequest {
    var cn: String? = null
    var sc: String? = null
    var sn: String? = null
    @SerializedName("requestType")
    var requestType: String = "Rfid"
    @SerializedName("fun")
    var function: String = "checkUidMileage"
    @SerializedName("time_stamp")
    var timeStamp: String? = null
    var signature: String? = null

    fun sign() {
        timeStamp = "${System.currentTimeMillis() / 1000}"
        signature = EncryptUtils.encryptMD5ToString("cn=$cn&sc=$sc&sn=$sn&time_stamp=$timeStamp")
    }
}
