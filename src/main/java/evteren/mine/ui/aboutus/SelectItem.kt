package evteren.mine.ui.aboutus

import com.google.gson.annotations.SerializedName

/**
 * One about-us row from the server. inputType: 1 web page, 2 phone number, 3 and 4 text to copy.
 */
data class SelectItem(
    val title: String? = null,
    @SerializedName("skip_url", alternate = ["skipUrl"])
    val skipUrl: String? = null,
    @SerializedName("input_type", alternate = ["inputType"])
    val inputType: Int = 0
)
