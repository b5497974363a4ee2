package evteren.mine

import com.alibaba.android.arouter.launcher.ARouter
import com.allavio.provider.common.App
import evteren.mine.ui.account.expansion.CloudExpansionActivity
import evteren.mine.ui.account.expansion.record.CloudSpacePurchaseRecordActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * Buying cloud space (the payment stand-in never pays) and the purchase records. Outside the CN
 * region the page opens from the "cloud space full" prompt, by its route, as here.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSpaceTest : AppTest() {
    @Test
    fun spaceOrderStaysUnpaid() {
        val email = account("jon@example.com", "pass-jon")
        val host = started().logIn(email, "pass-jon")
        ARouter.getInstance().build("/UserModule/CloudExpansionActivity").navigation()
        host.run(2500)
        assertTrue("${host.front} ${host.texts()}", host.front is CloudExpansionActivity)
        assertTrue(host.texts().toString(), host.shows("1 GB"))
        val uid = App.userId
        host.tap("5 GB", 500).tap("Buy", 3000)
        val order = stored("orders").single { it.get("user_id").asString == uid }
        assertEquals("space", order.get("kind").asString)
        assertEquals(0, order.get("status").asInt)
        assertEquals("Pay failed info", ShadowToast.getTextOfLatestToast())
        assertEquals(100f, App.userEntity.value!!.vipInfo.cloudTotalSpace)
        // Paid, as only a test can make it: the purchase records show its space and validity.
        order.addProperty("status", 1)
        host.tap(R.id.tv_record, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is CloudSpacePurchaseRecordActivity)
        assertTrue(host.texts().toString(), host.shows("Purchase space: 5120M"))
        assertTrue(host.texts().toString(), host.shows("Validity period: " + LocalDate.now().plusDays(365)))
    }
}
