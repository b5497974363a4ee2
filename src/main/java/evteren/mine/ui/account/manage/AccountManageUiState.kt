/*
 * Holds one snapshot of the account-management screen: loading flag, error text, industry list and
 * which modification succeeded.
 */
package evteren.mine.ui.account.manage

import com.allavio.provider.data.bean.IndustryItem

class AccountManageUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val industryList: List<IndustryItem>? = null,
    val modifyNameSuccess: Boolean = false,
    val modifyIndustrySuccess: Boolean = false,
    val modifyAvatarUrlSuccess: Boolean = false
)
