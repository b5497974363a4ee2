package evteren.ui.fragment

/**
 * Logs a failed VIP-info request; userInfo is then neither saved nor posted to user.
 */
internal suspend fun MineViewModel.onGetVipInfoError(e: Throwable) {
    e.printStackTrace()
}
