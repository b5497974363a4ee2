/*
 * Stores login-related state in shared preferences: two flags, the current user as a JSON string
 * under "userInfo", and a growing set of remembered account names. clearUserId builds on
 * readUserInfo and saveUserInfo, and the remember flag decides how much survives.
 */
package evteren.mine.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.allavio.base.utils.GsonUtil
import com.allavio.base.utils.SPreferencesUtils
import com.allavio.provider.data.bean.UserInfo

object UserPrefs {

    fun saveProtocolChecked(checked: Boolean) {
        SPreferencesUtils.getInstance()
            .putBoolean("protocolChecked", checked)
    }

    fun readProtocolChecked(): Boolean {
        return SPreferencesUtils.getInstance()
            .getBoolean("protocolChecked")
    }

    fun saveRememberInfo(remember: Boolean) {
        SPreferencesUtils.getInstance()
            .putBoolean("rememberInfo", remember)
    }

    fun readRememberInfo(): Boolean {
        return SPreferencesUtils.getInstance()
            .getBoolean("rememberInfo")
    }

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfo?) {
        val str = GsonUtil.getInstance().toJson(userInfo)
        var accountSet =
            LinkedHashSet(SPUtils.getInstance().getStringSet("login_account", LinkedHashSet()))
        accountSet.remove("")
        // A null user or a null savedAccount leaves the account set unchanged, but the set is
        // still written back.
        userInfo?.savedAccount?.let {
            accountSet.add(it)
        }
        SPUtils.getInstance().put("login_account", accountSet)
        SPreferencesUtils.getInstance().putString("userInfo", str)
    }

    @JvmStatic
    fun readUserInfo(): UserInfo {
        val str = SPreferencesUtils.getInstance().getString("userInfo")
        // A missing or empty entry gives a default UserInfo instead of being parsed.
        return if (str.isNullOrEmpty()) {
            UserInfo()
        } else {
            GsonUtils.fromJson(str, UserInfo::class.java)
        }
    }

    @JvmStatic
    fun clearUserId() {
        readUserInfo()?.let {
            // Without remember, everything is wiped; with it, the profile stays but token and
            // userId are blanked.
            val user = if (!readRememberInfo()) {
                UserInfo()
            } else {
                it.apply {
                    token = ""
                    userId = ""
                }
            }
            saveUserInfo(user)
        }
    }
}
