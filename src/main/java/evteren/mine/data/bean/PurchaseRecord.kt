package evteren.mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * One paid cloud-space order; the purchase* texts are filled in by the record screen.
 */
class PurchaseRecord {
    @SerializedName("space_size", alternate = ["spaceSize"])
    var spaceSize: String? = null
    @SerializedName("add_time", alternate = ["purchaseTime"])
    var purchaseTime: String? = null
    @SerializedName("expire_time", alternate = ["expireTime"])
    var expireTime: String? = null
    var purchaseName: String? = null
    var purchaseDate: String? = null
    var purchaseValidityPeriod: String? = null
}
