package com.allavio.print

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.view.KeyEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.allavio.base.service.ScanGunAccessibilityService
import com.allavio.base.utils.UniAppManager
import com.allavio.print.ui.activity.ScanGunListActivity
import com.allavio.provider.common.App
import com.evteren.uniapp.IUniMPCallback
import evteren.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A barcode scanner. What it types reaches the home screen through the scan-gun accessibility service;
 * a Bluetooth scanner that connects becomes the scan gun; a paired one is chosen on the scan-gun list.
 */
@RunWith(RobolectricTestRunner::class)
class ScanGunTest {
    private val mac = "00:11:22:33:66:77"
    private var host: AppHost? = null

    @After
    fun leave() {
        leave(host)
        App.scanDeviceInfo.value = null
        App.uniAppsCallbacks.value?.clear()
    }

    @Test
    fun scannedCodeReachesHome() {
        val host = home().also { this.host = it }
        scan("6901234567892")
        host.run(500)
        assertEquals("扫描到: 6901234567892", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun scannedCodeReachesTheMiniProgramThatListens() {
        val host = home().also { this.host = it }
        // A mini-program asks for the scan gun's data (its call into the app, as the runtime hands it on).
        val received = mutableListOf<Any?>()
        UniAppManager.checkEventCallback(host.front!!, "__UNI__SCAN", UniAppManager.UNI_SCAN_DATA, "{}",
            IUniMPCallback { received += it })
        scan("6901234567892")
        assertEquals("6901234567892", received.last())
    }

    /** The system hands the service (turned on in the accessibility settings) the keys the scan gun types. */
    private fun scan(code: String) {
        val service = Robolectric.buildService(ScanGunAccessibilityService::class.java).create().get()
        for (key in code.map { KeyEvent.KEYCODE_0 + (it - '0') } + KeyEvent.KEYCODE_ENTER) {
            ReflectionHelpers.callInstanceMethod<Boolean>(service, "onKeyEvent",
                ClassParameter.from(KeyEvent::class.java, KeyEvent(KeyEvent.ACTION_DOWN, key)))
        }
    }

    @Test
    fun connectedScannerBecomesTheScanGun() {
        // Home watches scanners when the app may talk to Bluetooth devices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val host = home().also { this.host = it }
        val scanner = scanner(host)
        host.app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, scanner))
        host.run(300)
        assertEquals(mac, App.scanDeviceInfo.value?.address)
        host.app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, scanner))
        host.run(300)
        assertNull(App.scanDeviceInfo.value)
    }

    @Test
    fun pairedScannerIsChosenOnTheList() {
        val host = home().also { this.host = it }
        val adapter = host.app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setBondedDevices(setOf(scanner(host), printerInRange(host, "Label Printer_4455")))
        // The connect screen's menu offers the list in debug builds; the app opens it by its route.
        ARouter.getInstance().build("/PrintModule/ScanGunListActivity").navigation()
        host.run(1000)
        val list = host.front as? ScanGunListActivity ?: error("${host.front} in front: ${host.texts()}")
        assertTrue(host.texts().none { it.startsWith("Label Printer") })
        host.click("Scanner S1").run(500)
        assertEquals(mac, App.scanDeviceInfo.value?.address)
        assertTrue(list.isFinishing)
    }

    /** A Bluetooth scanner (a keyboard-like peripheral) in range. */
    private fun scanner(host: AppHost): BluetoothDevice {
        printerInRange(host, "Scanner S1", BluetoothClass.Device.Major.PERIPHERAL, mac)
        return host.app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(mac)
    }
}
