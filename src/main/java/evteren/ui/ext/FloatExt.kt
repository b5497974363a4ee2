package evteren.ui.ext

/**
 * 将 number format 格式 转回 float
 */
fun String.toIntlFloat(): Float {
    // Grouping commas are stripped before parsing, so "1,234.5" becomes 1234.5. Empty or
    // unparsable text gives 0f.
    return replace(",", "").toFloatOrNull() ?: 0f
}
