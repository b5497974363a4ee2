package evteren.common

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import org.koin.core.context.stopKoin
import server.BackendServer

/**
 * Robolectric runs this in place of EvteRenApplication (its "Test" name): before the app starts, it
 * starts the backend stand-in on loopback and points the app at it through the app's own `net_url`
 * setting, which a build whose version name says "debug" keeps; the network check pings this machine
 * (`ping_host`), not the address the code names.
 */
class TestEvteRenApplication : EvteRenApplication() {
    override fun onCreate() {
        // Koin and ARouter keep their state in statics, which outlive one test's Application.
        stopKoin()
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        LogisticsCenter.suspend()
        SPUtils.getInstance().put("net_url", server.url())
        SPUtils.getInstance().put("ping_host", "127.0.0.1")
        super.onCreate()
    }

    companion object {
        val server: BackendServer by lazy { BackendServer.start(0) }
    }
}
