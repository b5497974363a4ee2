package evteren.ui.response

/**
 * Reply of the mini-program package check (/api/upgrade.Firmware/appDownload), parsed from the raw
 * body.
 */
data class UpdateInfoResponse(
    val code: Int,
    val msg: String,
    val data: UpdateData?
) {
    data class UpdateData(
        val version: String? = null,
        val fileUrl: String = "",
        val isForce: String = "false"
    )
}
