/*
 * Lists the paired Bluetooth devices whose major class is peripheral and lets the user pick one as
 * the scan gun. Both initData and the refresh button call loadScanGuns. It reads the bonded
 * devices, marks the one whose address matches App.scanDeviceInfo, and fills the recycler view and
 * the found-count text. A tap on a row stores that row's DeviceInfo in App.scanDeviceInfo, calls
 * App.changeDeviceStatus and closes the screen.
 */
package com.allavio.print.ui.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.bean.BlueDeviceInfo
import com.allavio.provider.common.App
import evteren.ui.activity.ScanGunServiceSetupActivity
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityScanGunListBinding

/**
 * Lists the paired Bluetooth scanners (keyboard-like peripherals). Choosing one makes it the scan
 * gun the app and its mini programs report; the help button leads to turning on the scan-gun
 * listening service.
 */
@Route(path = "/PrintModule/ScanGunListActivity")
class ScanGunListActivity : BaseVBActivity<ActivityScanGunListBinding>(R.layout.activity_scan_gun_list) {

    override fun initView() {
        mBinding.run {
            ivBack.clickWithTrigger { finish() }
            ivConnectHelp.clickWithTrigger {
                startActivity(Intent(this@ScanGunListActivity, ScanGunServiceSetupActivity::class.java))
            }
            ivScanGunRefresh.clickWithTrigger { loadScanGuns() }
            rvScanGunList.linear().setup {
                addType<BlueDeviceInfo>(R.layout.item_bluetooth_list)
                onClick(R.id.item) {
                    App.scanDeviceInfo.value = getModel<BlueDeviceInfo>().deviceInfo
                    App.changeDeviceStatus()
                    finish()
                }
            }
        }
    }

    override fun startObserve() {}

    override fun initData() {
        loadScanGuns()
    }

    @SuppressLint("MissingPermission")
    private fun loadScanGuns() {
        // This is null when no scan gun is chosen. Kotlin's equals with a null argument is then
        // false, so no row is marked connected.
        val current = App.scanDeviceInfo.value?.address
        val devices = try {
            // With no adapter the set is empty. Devices with no class, or with another major
            // class, are dropped.
            BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty()
                .filter { it.bluetoothClass?.majorDeviceClass == BluetoothClass.Device.Major.PERIPHERAL }
        } catch (e: SecurityException) {
            // When the Bluetooth permission is missing, a SecurityException is thrown here and the
            // screen shows an empty list.
            emptyList()
        }
        val models = devices.map {
            val deviceInfo = DeviceInfo(it)
            // The address is compared ignoring case, so "aa:bb" matches "AA:BB".
            BlueDeviceInfo(deviceInfo.name, it.address, deviceInfo = deviceInfo,
                isConnected = it.address.equals(current, ignoreCase = true))
        }
        mBinding.rvScanGunList.models = models
        // The count is the filtered list's size, e.g. 2 for two paired peripherals.
        mBinding.tvConnectFoundDevice.text = getString(R.string.base_connect_device_found2, models.size.toString())
    }
}
