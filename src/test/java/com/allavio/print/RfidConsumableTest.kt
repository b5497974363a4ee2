package com.allavio.print

import NorneZo.HPRTPrinterHelper
import com.allavio.provider.common.App
import android.widget.TextView
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.print.ui.activity.PrintActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import evteren.AppHost
import evteren.common.TestEvteRenApplication.Companion.server
import evteren.mine.tap
import evteren.mine.store
import evteren.mine.stored
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A printer model that checks its consumables reads the tag's UID and mileage and asks the server
 * before it prints: an issued tag prints, another one gets the "not official consumables" tip.
 */
@RunWith(RobolectricTestRunner::class)
class RfidConsumableTest {
    private var host: AppHost? = null

    @After
    fun leave() {
        // What this test printed goes, so a later test counting the printer's jobs starts from none.
        HPRTPrinterHelper.printedJobs().forEach { it.delete() }
        // The printer last used is kept app-wide; the device service would link it again in the next test.
        App.lastConnectDeviceInfo.value = null
        App.deviceInfo.value = null
        leave(host)
        HPRTPrinterHelper.loadConsumable(null, 0)
    }

    @Test
    fun issuedTagPrints() {
        store("rfid", JsonObject().apply { addProperty("id", "04A1B2C3"); addProperty("remaining", "500") })
        val host = atPreview("04A1B2C3")
        val before = HPRTPrinterHelper.printedJobs().size
        host.clickId(R.id.printTvBluetoothPrint).run(4000)
        assertEquals("${host.texts()}", before + 1, HPRTPrinterHelper.printedJobs().size)
        val tag = stored("rfid").single { it["id"].asString == "04A1B2C3" }
        assertEquals("420", tag["remaining"].asString)
        assertEquals("001122334455", tag["sn"].asString)
    }

    @Test
    fun otherTagIsRefused() {
        val host = atPreview("0BADF00D")
        val print = host.front!!
        val before = HPRTPrinterHelper.printedJobs().size
        host.clickId(R.id.printTvBluetoothPrint).run(4000)
        // The tip is set and the print page closes; nothing is printed and the tag stays unknown.
        assertEquals(host.app.getString(R.string.base_no_offical_consumables_tip),
            print.findViewById<TextView>(R.id.tvRfidTip).text.toString())
        assertTrue(print.isFinishing)
        assertEquals(before, HPRTPrinterHelper.printedJobs().size)
        assertTrue(stored("rfid").none { it["id"].asString == "0BADF00D" })
    }

    /** The industry page (a server app of the Me tab), "RFID print": a label made there prints once saved as history. */
    @Test
    fun rfidLabelGoesToThePreview() {
        val apps = content().getAsJsonArray("app_groups")[0].asJsonObject.getAsJsonArray("apps")
        val app = JsonParser.parseString("""{"id": 9, "appName": "Industry", "type": 4, "skipUrl": "",
            "downloadUrlKey": "{\"android\": {\"key\": \"/UserModule/featuresManagerActivity\"}}"}""")
        apps.add(app)
        try {
            val host = home().also { this.host = it }
            connect(host, "RFID Printer_7788")
            host.front!!.onBackPressed()
            host.run(500).tap("Me", 2500).tap("Industry").tap("RFID print", 1000)
            host.clickId(R.id.edit_tv_label_set_new).run(3000)
            val edit = host.front as? EditActivity ?: error("${host.front} in front: ${host.texts()}")
            edit.insertText()
            host.run(1000).clickId(R.id.edit_iv_bottom_print).run(3000)
            assertTrue("${host.front} in front: ${host.texts()}", host.front is PrintActivity)
        } finally {
            apps.remove(app)
        }
    }

    /** The backend stand-in's content file, as it serves it. */
    private fun content(): JsonObject {
        val c = server.javaClass.getDeclaredField("content").apply { isAccessible = true }.get(server)
        return c.javaClass.getDeclaredMethod("json", String::class.java).apply { isAccessible = true }.invoke(c, "content") as JsonObject
    }

    /** A printer of the checking model connected, a consumable with this tag in it, a new label's print preview. */
    private fun atPreview(uid: String): AppHost {
        val host = home().also { this.host = it }
        connect(host, "RFID Printer_7788")
        HPRTPrinterHelper.loadConsumable(uid, 420)
        online(host)
        host.front!!.onBackPressed()
        host.run(500)
        toPreview(host)
        return host
    }
}
