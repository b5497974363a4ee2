/*
 * Full-screen popup that lists Bluetooth devices reported by an outside scan, sorted by distance,
 * with a highlighted count of devices found. The host registers an OnDeviceClickListener, calls
 * showDialog, then feeds results through addDevice and stops the spinner with stopFoundDevice.
 * isInit, set in beforeShow and cleared in dismiss, is checked with isShow so that updates
 * arriving before showing or after dismissal are dropped. Tapping a row hands its DeviceInfo back
 * to the listener, and refresh clears the list and asks the listener to scan again.
 */
package com.allavio.print.ui.widget

import android.bluetooth.BluetoothManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.bean.BlueDeviceInfo
import evteren.ui.ext.toIntlFloat
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogBluetoothListBinding

class BlueToothListDialog(private val mContext: Context) : FullScreenPopupView(mContext) {

    /**
     * True only between beforeShow and dismiss; addDevice, stopFoundDevice and
     * startFoundDeviceAnim do nothing while it is false.
     */
    private var isInit = false
    private lateinit var adapter: BindingAdapter
    private lateinit var binding: DialogBluetoothListBinding
    private var listener: OnDeviceClickListener? = null

    override fun onCreate() {
        super.onCreate()
        // The non-null assertion requires dialog_bluetooth_list to be a data-binding layout, or
        // this throws.
        binding = DataBindingUtil.bind<DialogBluetoothListBinding>(popupImplView)!!
        adapter = binding.rvBluetoothList.grid(1).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<BlueDeviceInfo>(R.layout.item_bluetooth_list)
            // Each row's model is a BlueDeviceInfo wrapping the DeviceInfo passed to addDevice, so
            // the listener gets that same DeviceInfo.
            onClick(R.id.item) {
                var model = getModel<BlueDeviceInfo>()
                listener?.onConnectClick(model.deviceInfo)
            }
        }

        binding.ivBluetoothRefresh.clickWithTrigger {
            binding.ivBluetoothRefresh.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.printer_anim_refresh
                )
            )
            binding.tvConnectFoundDevice.text =
                mContext.getString(R.string.base_connect_device_found2, "0")
            // The list and the count text are both reset before onRefreshClick, so the count shown
            // stays in step with the rows.
            adapter.models = mutableListOf()
            listener?.onRefreshClick()

        }

        binding.ivBack.clickWithTrigger {
            dismiss()
        }

        binding.ivConnectHelp.clickWithTrigger {
            listener?.onHelpClick()
        }

        binding.tvMore.clickWithTrigger {
            listener?.onMoreClick()
        }

    }

    override fun beforeShow() {
        super.beforeShow()
        // Resets on every show, since the same instance can be shown again after a dismiss.
        adapter.models = mutableListOf()
        binding.tvConnectFoundDevice.text =
            mContext.getString(R.string.base_connect_device_found2, "0")
        isInit = true
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // The spinner runs once the popup is visible, until stopFoundDevice or dismiss clears it.
        binding.ivBluetoothRefresh.startAnimation(
            AnimationUtils.loadAnimation(
                mContext,
                R.anim.printer_anim_refresh
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bluetooth_list
    }


    fun addDevice(deviceInfo: DeviceInfo) {
        if (!isShow || !isInit) return
        val list = adapter._data
        // The unit "m" is stripped before parsing, so "3.5m" becomes "3.5"; a null distance stays
        // null.
        val distance = deviceInfo.distance?.run {
            replace("m", "").toIntlFloat()
        }
        // 插入到第一个距离更远的设备之前
        var index = -1
        if (list != null) {
            // Finds the first row that is farther than the new device. With rows at 1 and 4 and a
            // new device at 2, index becomes 1 and the order becomes 1, 2, 4. An equal distance
            // never matches, so ties go after existing rows.
            for ((i, item) in list.withIndex()) {
                if (item is BlueDeviceInfo) {
                    val current = item.deviceInfo.distance?.run {
                        replace("m", "").toIntlFloat()
                    }
                    if (distance != null && current != null && distance < current) {
                        index = i
                        break
                    }
                }
            }
        }

        // When the new distance is unknown or no row is farther, the device is appended at the
        // end.
        if (index != -1) {
           adapter.addModels(mutableListOf(BlueDeviceInfo(deviceInfo.name, deviceInfo = deviceInfo)),index=index)
        } else {
            adapter.addModels(mutableListOf(BlueDeviceInfo(deviceInfo.name, deviceInfo = deviceInfo)))
        }

        // The count is taken from the adapter after the insert, so it includes this device.
        val foundCount = adapter.itemCount.toString()
        val source = mContext.getString(R.string.base_connect_device_found2, foundCount)
        val span = SpannableString(source)
        val highlightColor = ContextCompat.getColor(mContext, R.color.BaseColorNew)
        val backgroundColor = ContextCompat.getColor(mContext, R.color.BaseBackgroundColor)
        // Only the first occurrence of the count text in the formatted string is coloured, with
        // the text colour and background colour set.
        span.setSpan(
            object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.color = highlightColor
                    tp.bgColor = backgroundColor
                }
            },
            source.indexOf(foundCount),
            source.indexOf(foundCount) + foundCount.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvConnectFoundDevice.text = span
    }

    /**
     * 停止刷新动画
     */
    fun stopFoundDevice() {
        if (!isShow || !isInit) return
        binding.ivBluetoothRefresh.clearAnimation()

    }

    override fun dismiss() {
        // Every dismissal, including the back button, reports onCancelClick and clears isInit, so
        // later scan results are ignored.
        binding.ivBluetoothRefresh.clearAnimation()
        listener?.onCancelClick()
        isInit = false
        super.dismiss()
    }

    fun showDialog() {
        val bluetoothManager =
            context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // Returns silently when an adapter exists but is turned off; with no adapter at all, the
        // dialog still shows.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
            return
        }
        XPopup.Builder(mContext)
            .isLightStatusBar(true)
            .customAnimator(LeftEnterRightOutAnimator())
            .asCustom(this)
            .show()

    }


    fun setOnDeviceClickListener(listener: OnDeviceClickListener) {
        this.listener = listener
    }

    /**
     * The callbacks are invoked only from this popup's own click handlers and dismiss, and each is
     * skipped while no listener is set.
     */
    interface OnDeviceClickListener {
        fun onRefreshClick()
        fun onConnectClick(deviceInfo: DeviceInfo)
        fun onHelpClick()
        fun onMoreClick()
        fun onCancelClick()
    }

    /**
     * 开始刷新动画
     */
    fun startFoundDeviceAnim() {
        if (!isShow || !isInit) return
        binding.ivBluetoothRefresh.startAnimation(
            AnimationUtils.loadAnimation(
                mContext,
                R.anim.printer_anim_refresh
            )
        )

    }


}
