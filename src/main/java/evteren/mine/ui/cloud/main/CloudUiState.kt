/*
 * Holds UI state: a loading flag, which is the only mutable field, plus optional messages,
 * configuration, keyed string grids and a download URL.
 */
package evteren.mine.ui.cloud.main

import com.allavio.base.data.bean.Configuration

class CloudUiState(
    var showLoad: Boolean = false, // 是否显示Loading图
    val errorMsg: String? = null,
    val successMsg: String? = null,
    val configuration: Configuration? = null,
    val data: Map<String, Array<Array<String>>>? = null,
    val downloadUrl: String? = null,
)
