/*
 * Holds one cloud-drive file as Gson reads it, and accepts the time under either add_time or
 * addTime.
 */
package evteren.mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A file of the cloud drive.
 */
class CloudFileItem {
    var id: String = ""
    var name: String = ""
    var url: String = ""
    var tid: String = ""
    @SerializedName("add_time", alternate = ["addTime"])
    var addTime: String = ""
    var select: Int = 0
}
