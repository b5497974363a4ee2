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

/**
 * J55: buying cloud space (the payment stand-in never pays) and the purchase records. Outside the CN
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
        host.tap("Buy", 3000)
        val order = stored("orders").single { it.get("user_id").asString == uid }
        assertEquals("space", order.get("kind").asString)
        assertEquals(0, order.get("status").asInt)
        assertEquals(100f, App.userEntity.value!!.vipInfo.cloudTotalSpace)
        host.tap(R.id.tv_record, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is CloudSpacePurchaseRecordActivity)
    }
}
