/*
 * On a failed label request, logs it and falls back to the entries
 * DatabaseHelper.getRecentlyUseInfo(30) returns, posted to labelList.
 */
package evteren.ui.fragment

import com.allavio.provider.utils.DatabaseHelper

internal suspend fun MineViewModel.onGetUserLabelInfoError(e: Throwable) {
    e.printStackTrace()
    val labelsFromDb = DatabaseHelper.getRecentlyUseInfo(30)
    this.labelList.postValue(labelsFromDb.toMutableList())
}
