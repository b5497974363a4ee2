package evteren.ui.data

/**
 * One entry of the home page's top row.
 */
data class HomeItemModel(
    val title: String,
    val icon: Int,
    val type: HomeItemType,
    val isMiniSize: Boolean = false
)

enum class HomeItemType {
    DOC_PRINT, IMAGE_PRINT, FAST_PRINT, SCAN_PRINT
}
