package evteren.mine.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.provider.IUserProvider
import evteren.mine.utils.UserPrefs

/**
 * The saved user, for other modules.
 */
@Route(path = "/UserModule/userProvider")
class UserProvider : IUserProvider {

    override fun init(context: Context?) {
    }

    override fun readUserInfo(): UserInfo = UserPrefs.readUserInfo()

    /** Ends the session as the settings page's log-out does: saved user, App's user and login state. */
    override fun clearUserId() {
        UserPrefs.clearUserId()
        App.userEntity.value = null
        App.updateLogin(null)
    }
}
