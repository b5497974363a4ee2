/*
 * Turns system Bluetooth broadcasts into EventBus posts and calls on one BluetoothListener.
 * Nothing happens until setBluetoothListener supplies a non-null listener. For each handled
 * action, the receiver posts the event first and then calls the matching listener method. Found
 * devices reach both only if they have a name and a peripheral or imaging major class. After that
 * dispatch, a second pass over adapter state changes only writes log lines.
 */
package com.allavio.print.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import com.bhm.ble.utils.BleLogger
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.event.BluetoothBoundStateChangeEvent
import com.allavio.print.event.BluetoothDiscoveryFinish
import com.allavio.print.event.BluetoothFoundEvent
import com.allavio.print.event.BluetoothLostEvent
import com.allavio.print.event.BluetoothStartDiscoveryEvent
import com.allavio.print.event.BluetoothStateChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * 蓝牙广播接收器
 */
class BluetoothReceiver : BroadcastReceiver() {

    /**
     * 回调监听
     */
    private var listener: BluetoothListener? = null

    /**
     * Passing null switches the receiver off: onReceive then returns early and posts no EventBus
     * events either.
     */
    fun setBluetoothListener(listener: BluetoothListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        //设备监听
        if (null == listener) {
            return
        }
        // An intent without an action is ignored.
        val action = intent.action ?: return
        when (action) {
            //搜索开始
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                EventBus.getDefault().post(BluetoothStartDiscoveryEvent())
                listener?.onDiscoveryStart()
            }
            //找到设备
            BluetoothDevice.ACTION_FOUND -> {
                var bluetoothDevice:BluetoothDevice? =null
                try {
                    // API 33 adds the typed getParcelableExtra overload. Older levels use the
                    // untyped call and keep the result only if it is a BluetoothDevice.
                    bluetoothDevice = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,BluetoothDevice::class.java)
                    } else {
                        val parcelableExtra = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE)
                        if (parcelableExtra is BluetoothDevice) {
                            parcelableExtra
                        }else {
                            null
                        }
                    }
                }catch (e:Throwable){//<------捕获Throwable可以捕获到所有的异常（包括处理错误）
                    e.printStackTrace()
                }
                // bluetoothDevice is null when the extra is missing, has the wrong type, or the
                // lookup threw.
                val device = bluetoothDevice ?: return//如果为空，停止当前的方法，不执行下面
                // A device that reports no BluetoothClass is dropped, since the class filter below
                // needs it.
                val bluetoothClass = device.bluetoothClass?:return//如果为空，停止当前的方法，不执行下面

                Log.i("avv", "onReceive: "+device.name+"--"+device.bluetoothClass.majorDeviceClass+"--"+device.address)
                if (device.name == null) {
                    return  //过滤无名称设备
                }
                // Only PERIPHERAL or IMAGING major classes pass. For example, a device that
                // reports IMAGING is kept, while one that reports PHONE is dropped.
                if (!(BluetoothClass.Device.Major.PERIPHERAL == bluetoothClass.majorDeviceClass
                    || BluetoothClass.Device.Major.IMAGING == bluetoothClass.majorDeviceClass)) {
                    return  //过滤非指定类型设备
                }
                val deviceInfo = DeviceInfo(device)
                deviceInfo.majorDeviceClass = bluetoothClass.majorDeviceClass
                // EXTRA_RSSI is a short signal strength, and Bundle.getShort yields 0 if the key
                // is absent. Without extras, distance keeps whatever value DeviceInfo starts with.
                if (intent.extras != null) {
                    deviceInfo.distance =
                        DeviceHelper.bluetoothPower2Distance(
                            intent.extras!!.getShort(BluetoothDevice.EXTRA_RSSI))
                }
                EventBus.getDefault().post(BluetoothFoundEvent(deviceInfo))
                listener?.onDeviceFound(deviceInfo)
            }
            //搜索结束
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                EventBus.getDefault().post(BluetoothDiscoveryFinish())
                listener?.onDiscoveryFinish()
            }
            //连接丢失或断开
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                // This branch reads the extra with the untyped getParcelableExtra on every API
                // level.
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val lostDevice = DeviceInfo(device)
                EventBus.getDefault().post(BluetoothLostEvent(lostDevice))
                listener?.onDeviceLost(lostDevice)
            }
            //绑定状态改变
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // If the extra is missing, -1 is passed on unchanged to both the event and the
                // listener.
                val state: Int = intent.getIntExtra(
                    BluetoothDevice.EXTRA_BOND_STATE,
                    -1
                )
                EventBus.getDefault().post(BluetoothBoundStateChangeEvent(state))
                listener?.onDeviceBondStateChange(state)
            }
            //蓝牙开关状态
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // If the extra is missing, BluetoothAdapter.ERROR is passed on unchanged.
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR
                )
                EventBus.getDefault().post(BluetoothStateChangeEvent(state))
                listener?.onBluetoothStateChange(state)
            }
            else -> {}
        }



        // This runs after the listener call for the same intent and only logs. It reads
        // EXTRA_STATE a second time.
        when (action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                val blueState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR)
                when (blueState) {
                    BluetoothAdapter.STATE_TURNING_ON -> BleLogger.i("系统蓝牙打开中...")
                    BluetoothAdapter.STATE_ON -> BleLogger.i("系统蓝牙打开了")
                    BluetoothAdapter.STATE_TURNING_OFF -> BleLogger.i("系统蓝牙关闭中...")
                    BluetoothAdapter.STATE_OFF -> BleLogger.i("系统蓝牙关闭了!")
                    2 -> BleLogger.i("蓝牙连接成功")
                    0 -> BleLogger.i("蓝牙断开连接")
                }
            }
            else -> {}
        }
    }

    /**
     * Each method is called right after the matching EventBus post, from inside onReceive.
     */
    interface BluetoothListener {
        /**
         * 搜索开始
         */
        fun onDiscoveryStart()

        /**
         * 搜索结束
         */
        fun onDiscoveryFinish()

        /**
         * 查找到设备
         *
         * @param deviceInfo 设备
         */
        fun onDeviceFound(deviceInfo: DeviceInfo)

        /**
         * 断开连接
         *
         * @param device 设备
         */
        fun onDeviceLost(device: DeviceInfo)

        /**
         * 绑定状态改变
         *
         * @param state `BluetoothDevice.BOND_NONE` `BluetoothDevice.BOND_BONDING` `BluetoothDevice.BOND_BONDED`
         */
        fun onDeviceBondStateChange(state: Int)

        /**
         * 蓝牙状态改变
         *
         * @param state `BluetoothAdapter.STATE_TURNING_OFF` `BluetoothAdapter.STATE_ON`
         */
        fun onBluetoothStateChange(state: Int)
    }
}
