package evteren.ui.fragment

import com.allavio.provider.data.database.RecentlyUseInfo

/**
 * One result of a home-page action (renaming a recent label): a message, and the changed or added row.
 */
data class HomeUiState(
    val loadingMsg: String? = null,
    val errorMsg: String? = null,
    val successMsg: String? = null,
    val recentlyUseInfo: RecentlyUseInfo? = null,
    val addUseInfo: RecentlyUseInfo? = null
)
