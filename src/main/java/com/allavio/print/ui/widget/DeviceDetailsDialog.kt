/*
 * A full-screen popup that shows one printer's details in four lists (info, parameters, other
 * settings, consumables) and forwards the user's actions to the code that opened it. Callers pass
 * in the device with setDevice, a click handler with setClickProxy and a command sender with
 * addOnSendCommandListener, then call showDialog. onCreate binds the views and sets up the
 * adapters once, and beforeShow fills them through initView. refreshData rebuilds the lists only
 * while the popup is showing, as tracked by isInit. Rows are built from DeviceInfo,
 * LocalConnectDeviceInfo and live values on App, so setDevice must run before the popup is shown.
 */
package com.allavio.print.ui.widget

import android.content.Context
import android.os.Build
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.bean.Hash
import com.allavio.print.data.bean.Param
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.data.bean.SettingData
import com.allavio.print.listener.OnSendCommandListener
import com.allavio.provider.common.App
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogDeviceDetailsBinding
import hprt.com.evteren.databinding.ItemBaseTextBinding

/**
 * The popup instance is reused: the caller can show it, dismiss it, feed it new data and show it
 * again.
 */
class DeviceDetailsDialog(private val mContext: Context) : FullScreenPopupView(mContext) {
    private var clickProxy: OnClickProxy? = null
    private var deviceInfo: DeviceInfo? = null
    private var localConnectDeviceInfo: LocalConnectDeviceInfo? = null
    /**
     * True from beforeShow until dismiss; refreshData redraws only while it is set.
     */
    private var isInit = false
    private lateinit var binding: DialogDeviceDetailsBinding
    private lateinit var printerInfoAdapter: BindingAdapter
    private lateinit var printerParameterAdapter: BindingAdapter
    private lateinit var otherSettingsAdapter: BindingAdapter
    private lateinit var otherConsumablesAdapter: BindingAdapter
    private var listener: OnSendCommandListener? = null

    override fun onCreate() {
        super.onCreate()
        // The binding is taken from the view that the base class inflated from getImplLayoutId;
        // the !! throws if that layout is not a data-binding layout.
        binding = DataBindingUtil.bind(popupImplView)!!

        binding.KHeaderBar3.setOnBackListener {
            this.dismiss()
        }

        // View.setOnScrollChangeListener needs API 23, so on older devices the divider keeps
        // whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.dampingReboundNestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { nestedScrollView,
                                                                                                         scrollX,
                                                                                                         scrollY,
                                                                                                         oldScrollX,
                                                                                                         oldScrollY ->
                if (scrollY > 0) {
                    // The divider appears once the content has scrolled away from the top and
                    // hides again at scrollY 0.
                    binding.topDivider.visibility = View.VISIBLE
                } else {
                    binding.topDivider.visibility = View.GONE
                }
            })
        }

        // onBind sets the level of each row's background drawable to imageLevel; for example, a
        // battery row with imageLevel 60 gets level 60. Rows that never set imageLevel still get
        // its default value.
        binding.rvPrinterInfo.linear().setup {
            addType<SettingData>(R.layout.item_base_text)
            onBind {
                val s = getModel<SettingData>()
                val itemBaseTextBinding = getBinding<ItemBaseTextBinding>()
                val ivElectricity = itemBaseTextBinding.ivElectricity
                val drawable = ivElectricity.background
                drawable.level = s.imageLevel
            }
            onClick(R.id.item) {}
            // tvRight1 only has text on the firmware row built when an update is available, so
            // this forwards the update request.
            onClick(R.id.tvRight1) {
                clickProxy?.updateFirmware()
            }
        }.also { printerInfoAdapter = it }

        binding.rvPrinterParameter.linear().setup {
            addType<SettingData>(R.layout.item_base_text)
            onClick(R.id.item) {
            }
        }.also { printerParameterAdapter = it }

        binding.rvOtherSetting.linear().setup {
            addType<SettingData>(R.layout.item_base_text)

            // Only rows whose Param is writable react to a tap; other rows ignore it.
            onClick(R.id.item) {
                val model = getModel<SettingData>()
                if (model.param?.isWrite == true) {
                    val param = model.param!!
                    if (param.isPaperType) {
                        // The hash lists of every paper-type parameter are merged. If the merged
                        // list is empty, the command is sent directly; otherwise the proxy gets
                        // the choices to offer.
                        val hashList = mutableListOf<Hash>()
                        deviceInfo?.printerBean?.otherParams?.forEach {
                            if (it.isPaperType) {
                                hashList.addAll(it.hashList)
                            }
                        }
                        if (hashList.isEmpty()) {
                            // commandType is stored as text, and a value that is not a number is
                            // sent as command 0.
                            listener?.send(
                                param.commandType.toIntOrNull() ?: 0,
                                param.commandValue,
                                name = param.name
                            )
                        } else {
                            clickProxy?.changePaperType(hashList, param)
                        }
                    } else {
                        if (!param.remark.isNullOrEmpty()) {
                            // When the parameter has a remark, send runs inside the callback
                            // passed to showConfirm instead of right away. The dialog gets the
                            // name as its title and the remark as its text.
                            ActivityUtils.showConfirm(mContext, param.name, param.remark, {
                                listener?.send(
                                    param.commandType.toIntOrNull() ?: 0,
                                    param.commandValue,
                                    name = param.name
                                )
                            })
                        } else {
                            listener?.send(
                                param.commandType.toIntOrNull() ?: 0,
                                param.commandValue,
                                name = param.name
                            )
                        }
                    }
                }
            }
        }.also { otherSettingsAdapter = it }

        binding.rvConsumablesSetting.linear().setup {
            addType<SettingData>(R.layout.item_base_text)

        }.also { otherConsumablesAdapter = it }

        binding.tvRemoveDevice.clickWithTrigger {
            // Nothing happens if no local connection record has been set.
            localConnectDeviceInfo?.let { clickProxy?.remove(it) }
        }
        // The cast throws ClassCastException if the context is not a LifecycleOwner. Status
        // updates refresh only the consumables list, and only for the MT series; the battery row
        // in the info list updates only on initView.
        App.mtPrinterStatus.observeSticky(mContext as LifecycleOwner) {
            if (deviceInfo?.isMTSeries == true) {
                otherConsumablesAdapter.models = getConsumablesSettings()
            }
        }

    }

    override fun beforeShow() {
        super.beforeShow()
        // The lists are rebuilt on every show, so a popup that is reopened after setDevice shows
        // the new device.
        initView()
        isInit = true
        LogUtils.d("localConnectDeviceInfo:${localConnectDeviceInfo}")
    }


    /**
     * Gives the layout the device, a new ClickProxy and the connection record, rebuilds all four
     * lists, and then sets section visibility from the same data.
     */
    private fun initView() {
        binding.setDevice(deviceInfo)
        binding.setClick(ClickProxy())
        binding.localDeviceInfo = localConnectDeviceInfo
        printerInfoAdapter.models = getPrinterInfo()
        printerParameterAdapter.models = getPrinterParameter()
        val otherSettingList = getOtherSettings()
        otherSettingsAdapter.models = otherSettingList
        otherConsumablesAdapter.models = getConsumablesSettings()

        // The section is hidden when the list is empty, which happens for a cloud printer or when
        // no parameter is writable.
        binding.llOtherSetting.visibility = if (otherSettingList.isEmpty()) View.GONE else View.VISIBLE

        if (App.haveConnectCloudPrinter()) {
            binding.llBaseParameterSettings.visibility = View.GONE
        }

        // The status text replaces the address only when the device is connected and checkStatus
        // is false. A disconnected device always shows its address.
        if (localConnectDeviceInfo?.isConnect == true) {
            if (localConnectDeviceInfo?.checkStatus == true) {
                binding.tvAddress.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.GONE
            } else {
                binding.tvAddress.visibility = View.GONE
                binding.tvStatus.visibility = View.VISIBLE
            }
        } else {
            binding.tvAddress.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.GONE
        }
        binding.llConsumablesSetting.visibility =
            if (deviceInfo?.isMTSeries == true) View.VISIBLE else View.GONE

    }


    /**
     * Builds one row per writable entry of otherParams, in their order. The list is empty when a
     * cloud printer is connected or no printerBean is set.
     */
    private fun getOtherSettings(): MutableList<SettingData> {
        val list = mutableListOf<SettingData>()
        if (App.haveConnectCloudPrinter()) {
            return list
        }
        deviceInfo?.printerBean?.let { printerBean ->
            printerBean.otherParams?.forEach {
                if (it.isWrite) {
                    val settingData = SettingData()
                    settingData.title = it.name
                    settingData.showRightArrow = true
                    settingData.param = it
                    list.add(settingData)
                }
            }
        }
        return list
    }

    /**
     * Builds the rows for print type, DPI and the optional paper type. It then stops early for
     * connectType 2, and otherwise adds density and speed.
     */
    private fun getPrinterParameter(): MutableList<SettingData> {
        val list = mutableListOf<SettingData>()
        SettingData().also {
            it.title = mContext.getString(R.string.print_text_print_type)
            it.showRight2Text = true
            it.right2Text = deviceInfo?.instruct ?: "—"
            list.add(it)
        }
        SettingData().also {
            it.title = mContext.getString(R.string.base_device_dpi)
            it.showRight2Text = true
            it.right2Text = "${deviceInfo?.printerDpi} DPI"
            list.add(it)
        }
        deviceInfo?.let {
            // split always returns at least one element, so the paper-type row appears whenever
            // paperType is non-null, and for any MT-series device.
            val paperTypes = it.printerBean?.paperType?.split(",")
            if (!paperTypes.isNullOrEmpty() || it.isMTSeries) {
                SettingData().also { data ->
                    data.title = mContext.getString(R.string.print_text_paper_type)
                    data.showRight2Text = true
                    data.right2Text = if (deviceInfo?.isMTSeries == true) {
                        // MT devices read paper type from the live status: mode 0 gives thermal
                        // paper, and any other mode, or a missing status, gives A4.
                        if (App.mtPrinterStatus.value?.mode == 0) {
                            mContext.getString(R.string.base_thermal_paper)
                        } else {
                            mContext.getString(R.string.base_a4_paper)
                        }
                    } else {
                        deviceInfo?.paperTypeValue
                    }
                    list.add(data)
                }
            }
        }

        // Connect type 2 shows no density or speed rows
        if (deviceInfo?.connectType == 2) {
            return list
        }

        SettingData().also {
            it.title = mContext.getString(R.string.print_set_printer_density)
            it.showRight2Text = true
            it.right2Text = deviceInfo?.getDensity()
            list.add(it)
        }

        SettingData().also {
            it.title = mContext.getString(R.string.base_print_speed)
            it.showRight2Text = true
            // A speed that is zero or unknown shows a dash. For example, speed 80 with a null
            // speedUnit shows "80 mm/s".
            if ((deviceInfo?.speed ?: 0) > 0) {
                it.right2Text = "${deviceInfo?.speed ?: "—"} ${deviceInfo?.speedUnit ?: "mm/s"}"
            } else {
                it.right2Text = "—"
            }
            list.add(it)
        }
        return list
    }

    /**
     * Builds the info rows: serial number, then the Bluetooth name for connectType 0, an optional
     * battery row and, except for connectType 2, the firmware row.
     */
    private fun getPrinterInfo(): MutableList<SettingData> {
        val list = mutableListOf<SettingData>()
        SettingData().also {
            it.title = mContext.getString(R.string.base_print_sn)
            it.showRight2Text = true
            it.right2Text = deviceInfo?.sn ?: "—"
            list.add(it)
        }
        if (localConnectDeviceInfo?.connectType == 0) {
            SettingData().also {
                it.title = mContext.getString(R.string.base_bluetooth_name)
                it.showRight2Text = true
                it.right2Text =
                    localConnectDeviceInfo?.deviceName ?: localConnectDeviceInfo?.printerName ?: "—"
                list.add(it)
            }
        }
        deviceInfo?.let {
            if ((it.printerBean != null && it.printerBean!!.showElectricQuantity) || it.isMTSeries) {
                SettingData().also { it ->
                    it.title = mContext.getString(R.string.base_remaining_power)
                    it.showRightImage1 = true
                    it.showRight2Text = true
                    // MT devices take the battery from the live status, defaulting to 100 when
                    // there is none. Other devices use deviceInfo.battery, defaulting to 0. The
                    // value only drives the drawable level in onBind.
                    val battery =
                        if (deviceInfo?.isMTSeries == true) App.mtPrinterStatus.value?.battery
                            ?: 100 else deviceInfo?.battery ?: 0
                    it.imageLevel = battery
                    list.add(it)
                }
            }
        }
        if (deviceInfo?.connectType == 2) {
            return list
        }
        deviceInfo?.let { devInfo ->
            if (devInfo.haveNewFirmware && localConnectDeviceInfo?.isConnect == true) {
                SettingData().also {
                    it.title = mContext.getString(R.string.base_firmware_version)
                    it.showLeft1Text = true
                    it.left1Text = deviceInfo?.firmwareVersion
                    it.showRight1Text = true
                    it.right1Text = mContext.getString(R.string.print_update_firmware)
                    list.add(it)
                }
                return list
            }

        }

        SettingData().also {
            it.title = mContext.getString(R.string.base_firmware_version)
            it.showRight2Text = true
            it.right2Text = deviceInfo?.firmwareVersion ?: "—"
            list.add(it)
        }

        return list
    }

    /**
     * Builds the four consumables rows from App's live status and device values. The status
     * observer in onCreate calls this again for MT devices.
     */
    private fun getConsumablesSettings(): MutableList<SettingData> {
        val list = mutableListOf<SettingData>()
        SettingData().also {
            it.title = mContext.getString(R.string.base_supplies_status)
            it.showRight2Text = true
            // State codes map to message strings: 5 and 9 share one string, 6 and 8 share another,
            // and any other code, or no status at all, shows the abnormal-status text.
            it.right2Text = when (App.mtPrinterStatus.value?.state) {
                1 -> mContext.getString(R.string.base_the_temperature_is_too_high)
                2 -> mContext.getString(R.string.base_print_low_battery)
                3 -> mContext.getString(R.string.base_open_the_lid)
                4 -> mContext.getString(R.string.base_carbon_ribbon_exhausted)
                5, 9 -> mContext.getString(R.string.base_carbon_ribbon_mismatch)
                6, 8 -> mContext.getString(R.string.base_density_level_3)
                7 -> mContext.getString(R.string.base_the_paper_is_crooked)
                else -> mContext.getString(R.string.base_printer_status_abnormal)
            }

            list.add(it)
        }
        SettingData().also {
            it.title = mContext.getString(R.string.base_consumable_model)
            it.showRight2Text = true
            it.right2Text = App.deviceInfo.value?.carbonNo
            list.add(it)
        }
        SettingData().also {
            it.title = mContext.getString(R.string.base_remaining_amount_of_consumables)
            it.showRight2Text = true
            // Tracing a stored remain of 1500: the first value becomes "150.0", and dividing by
            // 297 gives 5.05, which is truncated to 5. With no device, both values fall back to
            // zero.
            val consumablesRemain =
                App.deviceInfo.value?.consumablesRemain?.let { (it / 10f).toString() }
                    ?: "0"
            val remainM =
                (App.deviceInfo.value?.consumablesRemain?.toDouble()?.div(297))?.toInt() ?: 0
            it.right2Text = mContext.getString(
                R.string.base_consumable_remain,
                consumablesRemain,
                remainM.toString()
            )
            list.add(it)
        }
        SettingData().also {
            it.title = mContext.getString(R.string.base_template_consumables_type)
            it.showRight2Text = true
            val mode = App.mtPrinterStatus.value?.mode
            it.right2Text = if (mode == 0) {
                mContext.getString(R.string.base_thermal_paper)
            } else {
                mContext.getString(R.string.base_a4_paper)
            }
            list.add(it)
        }
        return list
    }

    @Suppress("unused")
    inner class ClickProxy {

        fun disconnect() {
            // The disconnect callback runs through dismissWith, so it fires after the popup has
            // been dismissed.
            dismissWith {
                localConnectDeviceInfo?.let {
                    clickProxy?.disconnect(it)
                }
            }

        }

        fun changeBasicSetting() {
            localConnectDeviceInfo?.let {
                // The proxy gets a new mutable copy of params, or an empty list when there are
                // none. Nothing happens without a connection record.
                clickProxy?.changeBasicSetting(deviceInfo?.printerBean?.params?.toMutableList() ?: mutableListOf(), it)
            }
        }

        fun showError() {
            // When getDeviceKeep returns null, no state sheet is shown.
            DeviceHelper.getDeviceKeep()?.apply {
                val s = PrinterStatus(statusValue)
                App.showBottomDeviceState(s)
            }
        }

    }


    /**
     * Only stores the data; the views change on the next beforeShow.
     */
    fun setDevice(device: DeviceInfo, localConnectDeviceInfo: LocalConnectDeviceInfo) {
        this.deviceInfo = device
        this.localConnectDeviceInfo = localConnectDeviceInfo
    }

    fun setClickProxy(clickProxy: OnClickProxy) {
        this.clickProxy = clickProxy
    }

    fun addOnSendCommandListener(listener: OnSendCommandListener) {
        this.listener = listener
    }


    /**
     * While the popup is showing, the views are rebuilt at once. Otherwise the data is only stored
     * for the next show.
     */
    fun refreshData(device: DeviceInfo, localConnectDeviceInfo: LocalConnectDeviceInfo) {
        this.deviceInfo = device
        this.localConnectDeviceInfo = localConnectDeviceInfo
        if (isInit) {
            initView()
        }
    }

    override fun dismiss() {
        // Clearing isInit keeps refreshData from touching the views while the popup is hidden.
        super.dismiss()
        isInit = false
    }


    /**
     * The host implements these callbacks; remove, disconnect, changeBasicSetting, updateFirmware
     * and changePaperType are the ones reached from this popup.
     */
    interface OnClickProxy {
        fun disconnect(info: LocalConnectDeviceInfo)
        fun remove(info: LocalConnectDeviceInfo)
        fun changeBasicSetting(params: MutableList<Param>, localConnectDeviceInfo: LocalConnectDeviceInfo)
        fun updateFirmware()
        fun changePaperType(hashs: List<Hash>, param: Param)
        fun changePrintSpeed()
        fun changePrintMode()
        fun changeDensity()
        fun showError()
    }

    fun showDialog() {
        // An early return keeps a second show from stacking while the popup is already visible.
        if (isShow) {
            return
        }
        // A tap outside does not close the popup; the header's back action calls dismiss.
        XPopup.Builder(mContext)
            .isLightStatusBar(true).dismissOnTouchOutside(false)
            .customAnimator(LeftEnterRightOutAnimator())
            .asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        // The base class inflates this layout, and onCreate binds it to
        // DialogDeviceDetailsBinding.
        return R.layout.dialog_device_details
    }
}
