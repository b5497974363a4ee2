package evteren.mine.ui.aboutus

/**
 * The about-us rows, or the error of the request. The screen reads the rows as aboutUsList.
 */
data class AboutUsUiState(
    val listAboutUsData: List<SelectItem>? = null,
    val errorMessage: String? = null
) {
    val aboutUsList: List<SelectItem>? get() = listAboutUsData
}
