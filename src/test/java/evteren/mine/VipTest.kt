package evteren.mine

import com.alibaba.android.arouter.launcher.ARouter
import com.allavio.provider.common.App
import evteren.AppHost
import evteren.mine.ui.account.vip.AccountVipActivity
import evteren.mine.ui.account.vip.exchange.VipExchangeActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * VIP purchase and redeeming a code. Outside the CN region a logged-in user reaches the VIP page
 * from the app's "VIP only" prompts, which open it by its route, as here. Payment is a stand-in that
 * never pays.
 */
@RunWith(RobolectricTestRunner::class)
class VipTest : AppTest() {
    @Test
    fun buyingAPlanLeavesAnUnpaidOrderAndNoVip() {
        val email = account("hal@example.com", "pass-hal")
        val host = started().logIn(email, "pass-hal").vipPage()
        assertTrue("${host.front} ${host.texts()}", host.front is AccountVipActivity)
        assertTrue(host.texts().toString(), host.shows("Not a VIP member"))
        assertTrue(host.texts().toString(), host.shows("1 month"))
        val uid = App.userId
        host.tap("12 months", 500).tap("Buy", 3000)
        val order = stored("orders").single { it.get("user_id").asString == uid }
        assertEquals("vip", order.get("kind").asString)
        assertEquals("2", order.get("plan_id").asString)
        assertEquals(0, order.get("status").asInt)
        // The order is handed to the payment stand-in, which answers unpaid.
        assertEquals("Pay failed info", ShadowToast.getTextOfLatestToast())
        assertFalse(App.userEntity.value!!.isVip)
        assertTrue(host.texts().toString(), host.shows("Not a VIP member"))
    }

    @Test
    fun aCodeThatIsNotValidIsRefused() {
        val email = account("ivy@example.com", "pass-ivy")
        val host = started().logIn(email, "pass-ivy").vipPage().tap("Redeem a code")
        assertTrue("${host.front} ${host.texts()}", host.front is VipExchangeActivity)
        host.type(R.id.et_code, "FREE-VIP-2024").tap("Confirm", 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is VipExchangeActivity)
        assertFalse(host.texts().toString(), host.shows("FREE-VIP-2024"))
        assertFalse(App.userEntity.value!!.isVip)
    }

    private fun AppHost.vipPage(): AppHost {
        ARouter.getInstance().build("/UserModule/accountVip").navigation()
        return run(2500)
    }
}
