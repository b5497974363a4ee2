/*
 * Logs a failed user-info request; nothing is posted, so observers of user keep their last value.
 */
package evteren.ui.fragment

internal suspend fun MineViewModel.onGetUserInfoError(e: Throwable) {
    e.printStackTrace()
}
