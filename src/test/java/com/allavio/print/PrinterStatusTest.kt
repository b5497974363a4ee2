package com.allavio.print

import NorneZo.HPRTPrinterHelper
import com.allavio.base.common.DeviceHelper
import com.allavio.provider.common.App
import com.blankj.utilcode.util.ActivityUtils
import evteren.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: the last printer is connected again when the app starts, and its status is shown. */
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
        host.run(7000)
        assertEquals("00:11:22:33:44:55", DeviceHelper.getDeviceKeep()?.address)
        assertTrue(HPRTPrinterHelper.isConnected())
    }

    /** The app closed (its link gone) and started again, as a new process with its saved data. */
    private fun restart(host: AppHost): AppHost {
        ActivityUtils.finishAllActivities()
        while (host.front != null) host.front!!.finish().also { host.run(50) }
        DeviceHelper.deviceKeep = null
        HPRTPrinterHelper.disconnect()
        App.lastConnectDeviceInfo.value = null
        return home()
    }
}
