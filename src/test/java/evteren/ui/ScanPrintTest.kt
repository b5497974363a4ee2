package evteren.ui

import NorneZo.HPRTPrinterHelper
import android.Manifest
import com.allavio.print.found
import com.allavio.print.printerInRange
import com.allavio.print.ui.activity.BlueToothListActivity
import com.allavio.print.leave
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.VipInfo
import com.allavio.edit.ui.activity.edit.EditActivity
import com.google.gson.Gson
import com.lee.editorpanel.item.BaseIncrementalGraphical
import evteren.AppHost
import evteren.mine.AppTest
import evteren.mine.account
import evteren.mine.logIn
import evteren.mine.product
import evteren.mine.productTemplate
import evteren.mine.shows
import evteren.mine.started
import evteren.mine.tap
import evteren.mine.withNativeProductPages
import evteren.ui.activity.scan.code.ScanCodeActivity
import evteren.ui.activity.scan.result.ScanCodeResultActivity
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A product's code scanned from the home tab's "scan print" (CN region) and its label printed with the
 * default product template. The camera's decoder isn't run here: the scanner gets the code as its frame
 * processor hands a decoded one on.
 */
@RunWith(RobolectricTestRunner::class)
class ScanPrintTest : AppTest() {
    private var host: AppHost? = null

    @After
    fun back() {
        leave(host)
        App.isCN.value = false
    }

    @Test
    fun printingAScannedProductIsForVipOnly() = withNativeProductPages {
        val host = scanned("sam@example.com")
        val before = HPRTPrinterHelper.printedJobs().size
        host.tap(R.id.productTvToPrintList, 1500)
        assertTrue(host.texts().toString(), host.shows("Upgrade to VIP for more services"))
        assertEquals(before, HPRTPrinterHelper.printedJobs().size)
    }

    @Test
    fun aVipUserGetsTheScannedProductsLabel() = withNativeProductPages {
        val host = scanned("tia@example.com")
        val result = host.front!!
        val before = HPRTPrinterHelper.printedJobs().size
        // A user who paid for VIP before (the payment stand-in never pays).
        App.userEntity.value!!.vipInfo = Gson().fromJson("{\"isVip\":true}", VipInfo::class.java)
        // No printer yet: the print opens the printer search, where the user connects one, and prints again.
        val device = printerInRange(host, "Label Printer_4455")
        host.tap(R.id.productTvToPrintList, 3000)
        assertTrue("${host.front} ${host.texts()}", host.front is BlueToothListActivity)
        found(host, device)
        host.tap("Label Printer_4455", 3000)
        while (host.front != result) host.front!!.onBackPressed().also { host.run(500) }
        host.tap(R.id.productTvToPrintList, 4000)
        assertEquals(host.texts().toString(), before + 1, HPRTPrinterHelper.printedJobs().size)
    }

    @Test
    fun aProductNameHoldingNullGoesToItsLabel() = withNativeProductPages {
        val host = scanned("ursula@example.com", "Annulled stamp")
        // A user who paid for VIP before (the payment stand-in never pays).
        App.userEntity.value!!.vipInfo = Gson().fromJson("{\"isVip\":true}", VipInfo::class.java)
        host.tap(R.id.productTvToEditView, 3000)
        val editor = host.front as? EditActivity ?: error("${host.front} ${host.texts()}")
        // The label's text bound to the product field "name" holds the product's name.
        assertEquals("Annulled stamp", editor.editorPanel.graphics.filterIsInstance<BaseIncrementalGraphical>().single { it.name == "name" }.content)
    }

    /** A user with a default product template and a product, logged in; the product's code scanned. */
    private fun scanned(email: String, name: String = "Green tea"): AppHost {
        App.isCN.value = true
        account(email, "pass-scan")
        productTemplate(email, "Shelf", default = true)
        product(email, name, "6901234567892")
        val host = started().logIn(email, "pass-scan").also { this.host = it }
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        host.tap(R.id.ll_tab_home, 1000).tap(host.app.getString(R.string.scan_code_print_title), 1500)
        val scanner = host.front as? ScanCodeActivity ?: error("${host.front} ${host.texts()}")
        ScanCodeActivity::class.java.getDeclaredMethod("dispatchScanResult", String::class.java)
            .apply { isAccessible = true }.invoke(scanner, "6901234567892")
        host.run(3000)
        assertTrue("${host.front} ${host.texts()}", host.front is ScanCodeResultActivity)
        return host
    }
}
