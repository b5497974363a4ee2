/*
 * Gson fills these properties from snake_case JSON keys. The key field_key fills fieldValue, and
 * sort has no annotation, so it reads the key sort.
 */
package evteren.mine.data.bean

import com.google.gson.annotations.SerializedName

data class BindDataField(
    @SerializedName("field_id")
    var fieldId: String = "",
    @SerializedName("field_name")
    var fieldName: String = "",
    @SerializedName("field_key")
    var fieldValue: String = "",
    @SerializedName("field_as")
    var fieldAs: String = "",
    @SerializedName("is_edit")
    var isEdit: Int = 1,
    var sort: Int = 0
)
