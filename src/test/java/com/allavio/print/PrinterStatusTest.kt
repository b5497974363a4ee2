package com.allavio.print

import NorneZo.HPRTPrinterHelper
import android.content.Intent
import com.allavio.base.common.DeviceHelper
import com.allavio.provider.common.App
import com.blankj.utilcode.util.ActivityUtils
import evteren.AppHost
import hprt.com.evteren.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The last printer is connected again when the app starts, and its status is shown. */
@RunWith(RobolectricTestRunner::class)
class PrinterStatusTest {
    private var host: AppHost? = null

    @After
    fun leave() = leave(host)

    @Test
    fun lastPrinterIsReconnectedAtStart() {
        var host = home()
        connect(host)
        host = restart(host).also { this.host = it }
        reconnected(host)
        assertEquals("00:11:22:33:44:55", DeviceHelper.getDeviceKeep()?.address)
        assertTrue(HPRTPrinterHelper.isConnected())
    }

    @Test
    fun printerDisconnectedByTheUserIsNotReconnected() {
        val host = home().also { this.host = it }
        connect(host)
        host.clickId(R.id.llMore).run(500).click(host.app.getString(R.string.print_disconnect)).run(1000)
        host.front!!.onBackPressed()
        host.run(7000)
        assertNull(DeviceHelper.getDeviceKeep())
        assertFalse(HPRTPrinterHelper.isConnected())
    }
}

/** The app closed (its link gone) and started again (by [intent]) as a new process with its saved data
 * (consent given before); the splash leads on to the home screen. */
fun restart(host: AppHost, intent: Intent? = null): AppHost {
    ActivityUtils.finishAllActivities()
    while (host.front != null) host.front!!.finish().also { host.run(50) }
    DeviceHelper.deviceKeep = null
    HPRTPrinterHelper.disconnect()
    App.lastConnectDeviceInfo.value = null
    evteren.mine.freshInstall()
    return (if (intent == null) AppHost().launch() else AppHost().launch(intent)).run(4500)
}

/** Waits until the start's auto-connect has connected the kept printer (up to 30 s, six of its 5 s rounds). */
fun reconnected(host: AppHost) =
    repeat(60) { if (DeviceHelper.getDeviceKeep() == null || !HPRTPrinterHelper.isConnected()) host.run(500) }
