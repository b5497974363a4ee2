/*
 * Holds one list row, which wraps an optional item that is null by default.
 */
package evteren.mine.ui.aboutus

data class AboutUsModel(
    val selectItem: SelectItem? = null,
)
