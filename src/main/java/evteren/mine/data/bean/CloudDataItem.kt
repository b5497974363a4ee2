package evteren.mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A folder of the cloud drive with its files.
 */
class CloudDataItem {
    var id: String = ""
    var name: String = ""
    var url: String = ""
    @SerializedName("add_time", alternate = ["addTime"])
    var addTime: String = ""
    var data: MutableList<CloudFileItem> = mutableListOf()
    var select: Int = 0
    var type: Int = 0
}
