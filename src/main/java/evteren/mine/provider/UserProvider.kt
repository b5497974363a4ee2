package evteren.mine.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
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

    override fun clearUserId() = UserPrefs.clearUserId()
}
