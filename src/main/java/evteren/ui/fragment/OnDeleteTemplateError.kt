/*
 * Logs a failed template deletion and posts false to delete.
 */
package evteren.ui.fragment

internal suspend fun MineViewModel.onDeleteTemplateError(e: Throwable) {
    e.printStackTrace()
    delete.postValue(false)
}
