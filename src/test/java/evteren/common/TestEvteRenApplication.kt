package evteren.common

import com.blankj.utilcode.util.SPUtils
import server.BackendServer

/**
 * Robolectric runs this in place of EvteRenApplication (its "Test" name): before the app starts, it
 * starts the backend stand-in on loopback and points the app at it through the app's own `net_url`
 * setting, which a build whose version name says "debug" keeps.
 */
class TestEvteRenApplication : EvteRenApplication() {
    override fun onCreate() {
        SPUtils.getInstance().put("net_url", server.url())
        super.onCreate()
    }

    companion object {
        val server: BackendServer by lazy { BackendServer.start(0) }
    }
}
