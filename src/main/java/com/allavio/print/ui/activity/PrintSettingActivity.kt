/*
 * Shows and edits the connected printer's print settings: paper type, density, direction, paper
 * position and offsets. It also downloads firmware and sends it to the printer. The screen binds
 * to DeviceService and BluetoothService. The device binder carries printer commands, firmware
 * updates and status listening. The Bluetooth binder, which is shared with ConnectViewModel,
 * connects, disconnects and runs paper learning. The settings live in PrintSettingViewModel.
 * PrintSettingClickProxy handlers write them, and the sticky observers in startObserve copy them
 * into the KButtonGroupNew widgets. EventBus events from the services refresh the connection state
 * and firmware progress, and a PrinterSaveEvent ends in saveAndClose. onResume re-reads the kept
 * device and the stored settings, then rebuilds the button groups.
 */
package com.allavio.print.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.liulishuo.okdownload.OkDownloadProvider
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.EncryptionUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.base.utils.VerificationUtils
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.event.BuriedPointUtils
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterSaveEvent
import com.allavio.print.event.PrinterSettingEvent
import com.allavio.print.listener.FirmwareDownloadListener
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.ui.vm.PrintSettingViewModel
import com.allavio.print.ui.widget.UpdateFirmwareDialog
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.PaperLearnHelper
import evteren.ui.activity.scan.code.ScanCodeViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import java.io.File
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/PrintModule/PrintSettingActivity")
class PrintSettingActivity : BaseActivity() {
    /**
     * Progress dialog for the firmware update. An UPDATE_FIRMWARE_PROGRESS event opens it and
     * updates it, and the success or fail events dismiss it.
     */
    private lateinit var updateFirmwareDialog: UpdateFirmwareDialog

    /**
     * Built in initView with a fixed title and message. It is shown for an invalid firmware URL, a
     * failed download or a failed update, so none of these may happen before initView.
     */
    private lateinit var updateErrorDialog: NotifyDialog

    /**
     * Paper type group. Its index is stored in psVM.paperType and has two items on A200U and three
     * otherwise, so stored values are clamped against adapter.count.
     */
    private lateinit var bgPaperType: KButtonGroupNew

    private lateinit var bgDensity: KButtonGroupNew

    private lateinit var bgDirection: KButtonGroupNew

    private lateinit var bgPaperPosition: KButtonGroupNew

    /**
     * Set once DeviceService binds and cleared when it disconnects. Every call goes through ?., so
     * printer commands, firmware updates and status listening are skipped silently until the bind
     * completes.
     */
    private var deviceBinder: DeviceService.DeviceBinder? = null

    /**
     * Copied into vm.bluetoothBinder in both connection callbacks, so this activity and
     * ConnectViewModel see the same binder.
     */
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null

    /**
     * The OkDownload task for the current firmware URL. updateFirmware reuses an existing task for
     * that URL instead of creating a new one.
     */
    private var downloadTask: DownloadTask? = null

    /**
     * Download callbacks: on finish, the loading dialog is hidden and the file goes to
     * prepareUpdateFirmware; on error, the loading dialog is hidden and updateErrorDialog is
     * shown.
     */
    private val firmwareDownloadListener = object : FirmwareDownloadListener() {
        override fun onFinish(file: File, progress: Progress) {
            super.onFinish(file, progress)
            hideLoadingDialog()
            prepareUpdateFirmware(file)
        }

        override fun onError(progress: Progress) {
            super.onError(progress)
            hideLoadingDialog()
            updateErrorDialog.showDialog()
        }
    }

    private lateinit var clickProxy: PrintSettingClickProxy

    /**
     * Filled by ARouter.inject in initView; "0" is the default. When a device is kept, any other
     * value hides the paper type and direction rows. When the value is empty and the intent has
     * extras, onConnectClick takes the uni-app connect path.
     */
    @JvmField
    @Autowired
    var labelType = "0"

    private val psVM: PrintSettingViewModel by viewModel()

    private val vm: ConnectViewModel by viewModel()

    private lateinit var deviceStatus: TextView

    private val scanCodeVM:ScanCodeViewModel by viewModel()

    private lateinit var notifyDialog: NotifyDialog

    private lateinit var editDialog: EditDialog

    /**
     * Once DeviceService binds on an A200U, the printer's paper type is requested. The reply is
     * moved to the UI thread because onPrinterSettingEvent sets view model values directly.
     */
    private val deviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            deviceBinder = iBinder as DeviceService.DeviceBinder
            if(PrintSettingUtils.isA200U()){
                deviceBinder?.getPrinterSettingPaperType {
                    runOnUiThread { onPrinterSettingEvent(it)}
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            deviceBinder = null
        }
    }

    /**
     * Reads a "mac" extra and, if it is non-empty, asks the Bluetooth binder to connect a
     * DeviceInfo(0) with that address. Its only caller is onServiceConnected, so bluetoothBinder
     * is already set when the !! is used.
     */
    private fun connectMac(intent:Intent){
        val extras = intent.extras
        if (extras != null) {
            val address =
                extras.getString("mac", "")
            if (!TextUtils.isEmpty(address)) {
                val info = DeviceInfo(0)
                info.address = address
                bluetoothBinder!!.toConnectAnotherDevice(info)
            }
        }
    }

    /**
     * When the service connects, the binder is stored here and in the view model. A connection is
     * then tried to the MAC passed in the launching intent, if there is one.
     */
    private val bluetoothConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            bluetoothBinder = service as BluetoothService.BluetoothBinder
            vm.bluetoothBinder = bluetoothBinder
            connectMac(intent)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bluetoothBinder = null
            vm.bluetoothBinder = null
        }
    }

    /**
     * Left empty; the view models are created lazily by Koin through the by viewModel() delegates.
     */
    override fun initViewModel() {

    }

    /**
     * clickProxy is created here because the layout binds it as the click variable, and the
     * listeners set up in initKButtonG call it.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        clickProxy = PrintSettingClickProxy()
        // 19: view model binding variable, 2: click proxy binding variable
        return DataBindingConfig(R.layout.activity_print_setting, BR.vm, psVM)
            .addBindingParam(BR.click, clickProxy)
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        // labelType must be injected before changePaperTypeState reads it.
        ARouter.getInstance().inject(this)
        // EventBus throws if the same subscriber registers twice, hence the check. onDestroy
        // unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both services are bound with BIND_AUTO_CREATE, and both are unbound in onDestroy. Their
        // binders arrive asynchronously, so the binder fields can still be null while the screen
        // is first shown.
        bindService(
            Intent(AppUtils.getContext(), DeviceService::class.java),
            deviceConnection,
            BIND_AUTO_CREATE
        )
        bindService(
            Intent(AppUtils.getContext(), BluetoothService::class.java),
            bluetoothConnection,
            BIND_AUTO_CREATE
        )
        notifyDialog = NotifyDialog(this)
        editDialog = EditDialog(this)
        updateErrorDialog = NotifyDialog(this)
            .setNotifyTitle(R.string.base_tip)
            .setContent(R.string.print_text_update_firmware_failed_tips)
        updateFirmwareDialog = UpdateFirmwareDialog(this)
    }

    /**
     * Paper-learn picker. The list order (continuous, label, blank) differs from bgPaperType
     * (label, continuous, blank). The blank entry is left out when a device is kept and it is an
     * A200U.
     */
    private fun showSelectList() {
        val items = mutableListOf<String>()
        items.add(getString(R.string.provider_label_set_continuous_paper))
        items.add(getString(R.string.base_label_set_label_paper))
        if(DeviceHelper.getDeviceKeep() == null || !PrintSettingUtils.isA200U()){
            items.add(getString(R.string.provider_label_set_blank_paper))
        }
        ActivityUtils.showBottomList(this, items.toTypedArray()) { position, _ ->
            if (position == 0) {
                notifyDialog.setNotifyTitle(R.string.base_tip)
                    .setContent(R.string.print_text_continuous_paper_learn_hint)
                    .setOnClickListener {
                        if(vm.bluetoothBinder != null){
                            // The continuous entry, at list position 0, maps to bgPaperType index
                            // 1. toSetPaperLearn still receives the list position 0.
                            psVM.paperType.value = 1
                            psVM.savePrintSetting()
                            vm.bluetoothBinder?.toSetPaperLearn(position)
                        }else{
                            Toaster.showShort(R.string.print_hint_connect_bluetooth_service_failed)
                        }
                    }
                    .showDialog()
            } else {
                notifyDialog.setNotifyTitle(R.string.base_tip)
                    .setContent(if (position == 1) R.string.print_text_label_paper_learn_hint else R.string.print_text_blackmark_paper_learn_hint)
                    .setOnClickListener {
                        if(vm.bluetoothBinder != null){
                            // Maps the list position to a bgPaperType index: position 1 (label)
                            // becomes 0, and position 2 (blank) stays 2. toSetPaperLearn gets the
                            // list position.
                            psVM.paperType.value = if (position == 1)  0 else position
                            psVM.savePrintSetting()
                            vm.bluetoothBinder?.toSetPaperLearn(position)
                        }else{
                            Toaster.showShort(R.string.print_hint_connect_bluetooth_service_failed)
                        }
                    }
                    .showDialog()
            }
        }
    }

    override fun startObserve() {
        // Must run first: it assigns the lateinit views that the sticky observers below write into
        // as soon as they are registered.
        initKButtonG()
        psVM.firmwareFile.observeSticky(this, {prepareUpdateFirmware(it)} )
        psVM.firmwareFilePath.observeSticky(this, {updateFirmware(it)} )
        psVM.labelLearn.observeSticky(this) { needLearn-> findViewById<View>(R.id.view3).visibility = if(needLearn) View.VISIBLE else View.GONE }
        // Clamps out-of-range values. For example, paperType 2 on an A200U group with count 2
        // fails 2 > 2, so item 0 is selected and 0 is written back.
        psVM.paperType.observeSticky(this){paperType->
            if(bgPaperType.adapter.count > paperType ){
                bgPaperType.setItemPosition(paperType)
            }else{
                bgPaperType.setItemPosition(0)
                psVM.paperType.value = 0
            }
        }
        psVM.density.observeSticky(this) { density-> bgDensity.setItemPosition(density) }
        // Direction is stored 1-based (1..4) while the group is 0-based. Stored 2 selects item 1
        // (90 degrees), and the click handler adds the 1 back.
        psVM.direction.observeSticky(this) { direction-> bgDirection.setItemPosition(direction - 1) }
        psVM.paperPosition.observeSticky(this) { paperPosition-> bgPaperPosition.setItemPosition(paperPosition) }
        psVM.device.observeSticky(this) { device->
            if(device == null){
                deviceStatus.text = getString(R.string.provider_un_connected)
            }else{
                deviceStatus.text = device.effectName
            }
            deviceStatus.isSelected = device != null
        }
        // Dispatches the first banner from a help request and then clears the state, so the sticky
        // observer does not dispatch it again later.
        scanCodeVM.uiState.observeSticky(this){state->
            if(!state.banners.isNullOrEmpty()){
                // Falls back to empty strings when there is no logged-in user id or no banner
                // name.
                BannerDispatchHelper.dispatch(App.userEntity.value?.userId?:"",state.banners[0],state.bannerName?: "")
            }
            scanCodeVM.uiState.clean()
        }
    }

    private fun initKButtonG() {
        deviceStatus =
            ViewFindUtils.find(window.decorView,R.id.tv_print_device_status) as TextView
        bgPaperType =
            ViewFindUtils.find(window.decorView,R.id.print_bg_paper_type) as KButtonGroupNew
        bgDensity =
            ViewFindUtils.find(window.decorView,R.id.print_bg_density) as KButtonGroupNew
        bgDirection =
            ViewFindUtils.find(window.decorView,R.id.print_bg_direction) as KButtonGroupNew
        bgPaperPosition =
            ViewFindUtils.find(window.decorView,R.id.print_bg_paper_position) as KButtonGroupNew
        changePaperTypeState()
        deviceStatus.clickWithTrigger {
            clickProxy.onConnectClick()
        }
        resetPaperType()
        bgPaperType.setOnItemClickListener { _, position ->
            clickProxy.onClickPaperType(position)
        }

        // Tapping the paper type label asks scanCodeVM for help content. The answer comes back
        // through the uiState observer in startObserve.
        ViewFindUtils.find<View>(window.decorView,R.id.tv_paper_type).clickWithTrigger {
            scanCodeVM.getPrintParamsSetHelp()
        }

        resetDensity()
        bgDensity.setOnItemClickListener { _, position -> clickProxy.onDensitySelectClick(position) }
        val directionList = mutableListOf<String>()
        directionList.add(getString(R.string.provider_label_set_degree_0))
        directionList.add(getString(R.string.provider_label_set_degree_90))
        directionList.add(getString(R.string.provider_label_set_degree_180))
        directionList.add(getString(R.string.provider_label_set_degree_270))
        bgDirection.setAdapter(object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = directionList.size

            override fun getViewText(position: Int): String = directionList[position]
        })
        bgDirection.setOnItemClickListener { _, position ->
            clickProxy.onDirectionSelectClick(position + 1)
            // Records in SPUtils that the user has changed the print direction at least once.
            SPUtils.getInstance().put("havaChangePrintDirection",true)
        }
        val paperPositionList = mutableListOf<String>()
        paperPositionList.add(getString(R.string.provider_print_position_left))
        paperPositionList.add(getString(R.string.provider_print_position_mid))
        paperPositionList.add(getString(R.string.provider_print_position_right))
        bgPaperPosition.setAdapter(object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = paperPositionList.size

            override fun getViewText(position: Int): String = paperPositionList[position]
        })
        // On an A200U, any position other than 2 is refused. Posting 2 back makes the
        // paperPosition observer reselect item 2.
        bgPaperPosition.setOnItemClickListener { _, position ->
            if(PrintSettingUtils.isA200U() && position != 2){
                Toaster.showShort(getString(R.string.base_text_only_allow_right))
                psVM.paperPosition.postValue(2)
            }else{
                clickProxy.onPaperPositionSelectClick(position)
            }
        }
    }

    /**
     * Sets row visibility in two passes. The first pass uses the kept device and labelType. The
     * second pass uses the connected printer's printerBean and can override the first; for
     * example, it shows the paper type row again even when labelType hid it.
     */
    private fun changePaperTypeState(){
        val llPaperType = ViewFindUtils.find(window.decorView,R.id.llPaperType) as LinearLayout
        val llDirection = ViewFindUtils.find(window.decorView,R.id.llDirection) as LinearLayout
        if(DeviceHelper.getDeviceKeep() != null){
            llPaperType.visibility = if("0" == labelType) View.VISIBLE else View.GONE
            llDirection.visibility = if("0" == labelType) View.VISIBLE else View.GONE
        }else{
            llPaperType.visibility =  View.VISIBLE
            llDirection.visibility =  View.VISIBLE
        }
        val llDensity = ViewFindUtils.find(window.decorView,R.id.llDensity) as LinearLayout
        val llPaperPosition = ViewFindUtils.find(window.decorView,R.id.llPaperPosition) as LinearLayout
        val value = App.deviceInfo.value
        if(value != null){
            value.printerBean?.let { t->
                llPaperType.visibility = View.VISIBLE
                // A single-entry list hides the row; an empty string also splits into one element.
                // The row is also hidden when a cloud printer is connected.
                if(t.paperType.split(",").size == 1 || App.haveConnectCloudPrinter()){
                    llPaperType.visibility = View.GONE
                }
                // Density is hidden if the printer has no density setting, or if neither isPoli
                // nor openSetDensity holds.
                llDensity.visibility = if(!t.havePrintDensitySetting || (!App.isPoli() && !App.openSetDensity())){
                    View.GONE
                }else{
                    View.VISIBLE
                }
                // For example, "1,2,3" splits into three entries and the row stays visible, while
                // "2" or "" splits into one entry and hides it.
                if(t.loadingPosition.split(",").size <= 1){
                    llPaperPosition.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rebuilds the paper type adapter for the current model, then reapplies the stored index using
     * the same clamp-to-0 rule as the paperType observer.
     */
    private fun resetPaperType() {//--------设置---------纸张类型
        val paperTypeList = mutableListOf<String>()
        paperTypeList.add(getString(R.string.base_label_set_label_paper))
        paperTypeList.add(getString(R.string.provider_label_set_continuous_paper))
        if(!PrintSettingUtils.isA200U()){
            paperTypeList.add(getString(R.string.provider_label_set_blank_paper))
        }
        bgPaperType.setAdapter(object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = paperTypeList.size

            override fun getViewText(position: Int): String = paperTypeList[position]
        })
        psVM.paperType.value?.let { t ->
            if(bgPaperType.adapter.count > t){
                bgPaperType.setItemPosition(t)
            }else{
                bgPaperType.setItemPosition(0)
                psVM.paperType.value = 0
            }
        }
    }

    /**
     * Builds the density labels, and psVM.density stores the index. TL31W and D25RBT get fixed
     * 0..3 plus a not-set label at index 4. Other printers use the printer's density list, or
     * 1,2,3,4,0 when it is empty. A "0" entry is shown as the not-set label, so with the default
     * list index 4 is not-set.
     */
    private fun resetDensity() {
        val densityList = mutableListOf<String>()
        var printerDensitys = mutableListOf<String>()
        // Works on a copy, so the defaults added below never touch the printerBean list.
        App.deviceInfo.value?.printerBean?.densitys?.toMutableList()?.let {
            printerDensitys = it
        }
        if(PrintSettingUtils.isTL31W() || PrintSettingUtils.isD25RBT()){
            densityList.add("0")
            densityList.add("1")
            densityList.add("2")
            densityList.add("3")
            densityList.add(getString(R.string.base_text_no_set))
        }else{
            if(printerDensitys.isEmpty()){
                printerDensitys.add("1")
                printerDensitys.add("2")
                printerDensitys.add("3")
                printerDensitys.add("4")
                printerDensitys.add("0")
            }
            printerDensitys.forEach {
                if (it == "0") {
                    densityList.add(getString(R.string.base_text_no_set))
                } else {
                    densityList.add(it)
                }
            }
        }
        bgDensity.setAdapter(object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = densityList.size

            override fun getViewText(position: Int): String = densityList[position]
        })
        psVM.density.value?.let { t -> bgDensity.setItemPosition(t) }
    }

    /**
     * Device service broadcasts arrive on the main thread. Connection changes refresh the device
     * and rebuild the rows and groups, because the visible options depend on the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceive(event: ConnectionEvent) {
        when (event.intent.action) {
            "com.allavio.print.ui.service.START_CONNECT_DEVICE",
            "com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS",
            "com.allavio.print.ui.service.CONNECT_DEVICE_FAIL",
            "com.allavio.print.ui.service.LOST_DEVICE" -> {
                psVM.device.postValue(DeviceHelper.getDeviceKeep())
                // The as? cast skips the visibility change when the view is missing or is not a
                // LinearLayout. A200U hides this row.
                val llPaperPosition = ViewFindUtils.find<View>(window.decorView,R.id.linearLayout9)
                (llPaperPosition as? LinearLayout)?.let {
                    it.visibility = if(PrintSettingUtils.isA200U()) View.GONE else View.VISIBLE
                }
                changePaperTypeState()
                resetPaperType()
                resetDensity()
            }
            "com.allavio.print.ui.service.UPDATE_FIRMWARE_PROGRESS" -> {
                // The progress extra uses the action string as its key and defaults to 0f when it
                // is absent.
                val progress = event.intent.getFloatExtra("com.allavio.print.ui.service.UPDATE_FIRMWARE_PROGRESS", 0f)
                updateFirmwareDialog.setProgress(progress)
                if (!updateFirmwareDialog.isShow) {
                    updateFirmwareDialog.showDialog()
                }
            }
            "com.allavio.print.ui.service.UPDATE_FIRMWARE_FAIL" -> {
                Toaster.showShort(R.string.print_firmware_update_fail)
                // The progress dialog is dismissed before the error dialog opens, so the two
                // dialogs never show at the same time here.
                updateFirmwareDialog.dismiss()
                updateErrorDialog.showDialog()
            }
            "com.allavio.print.ui.service.UPDATE_FIRMWARE_SUCCESS" -> {
                if (updateFirmwareDialog.isShow) {
                    updateFirmwareDialog.dismiss()
                }
                Toaster.showShort(R.string.print_firmware_update_success)
            }
        }
    }

    /**
     * Printer status listening starts on connect and stops on disconnect, and openDataFilter
     * follows the same flag. On connect, the shown device and the density options are also
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectEvent(event: ConnectEvent) {
        if(event.isConnect){
            psVM.device.postValue(DeviceHelper.getDeviceKeep())
            resetDensity()
        }
        if(event.isConnect){
            deviceBinder?.addPrinterStatusLister()
        }else{
            deviceBinder?.stopPrinterStatusListener()
        }
        deviceBinder?.openDataFilter(event.isConnect)
    }

    /**
     * Called by the firmwareFilePath observer. A string that fails the URL check shows the error
     * dialog without starting a download.
     */
    private fun updateFirmware(url: String) {
        if (!VerificationUtils.isUrl(url)) {
            updateErrorDialog.showDialog()
            return
        }
        showLoadingDialog()
        downloadTask = OkDownload.getInstance().getTask(
            url
        )
        if (downloadTask == null) {
            // The file is saved under the "firmware" files folder and named by the MD5 of the URL,
            // so the same URL always maps to the same file name.
            downloadTask = OkDownload.request(url, OkGo.get(url))
                .folder(AppUtils.getRootFilesDir("firmware").absolutePath)
                .fileName(EncryptionUtils.getMD5(url))
                .save()
        }
        downloadTask?.register(firmwareDownloadListener)
        downloadTask?.start()
    }

    /**
     * Nothing happens if the file is absent. Otherwise the device binder is handed the file, and
     * progress comes back as UPDATE_FIRMWARE_* events.
     */
    private fun prepareUpdateFirmware(file: File) {
        if (file.exists()) {
            Toaster.showShort(R.string.print_firmware_download_success)
            deviceBinder?.toUpdateFirmware(file)
        }
    }

    override fun onResume() {
        super.onResume()
        val deviceKeep = DeviceHelper.getDeviceKeep()
        // Set directly rather than posted, so the device observer and the calls below already see
        // the kept device.
        psVM.device.value = deviceKeep
        if (deviceKeep != null) {
            psVM.labelLearn.postValue( PaperLearnHelper.needPaperLearn(deviceKeep))
            // The latest firmware is only looked up while a device is kept. Without a device, the
            // paper-learn hint row is hidden.
            psVM.getLastFirmware()
        } else {
            psVM.labelLearn.postValue(false)
        }
        psVM.getPrintSetting()
        val llPaperPosition = ViewFindUtils.find<View>(window.decorView,R.id.linearLayout9)
        (llPaperPosition as? LinearLayout)?.let {
            it.visibility = if(PrintSettingUtils.isA200U()) View.GONE else View.VISIBLE
        }
        changePaperTypeState()
        resetPaperType()
        resetDensity()
    }


    /**
     * Sticky subscription, so a PrinterSaveEvent posted before registration is delivered when the
     * screen registers. Save codes 0 and 4 save and close; any other code shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun savePrintSetting(event: PrinterSaveEvent) {
        when (event.save) {
            0 -> saveAndClose()
            4 -> {
                saveAndClose()
            }
            else -> Toaster.showShort(R.string.base_save_fail)
        }
    }

    /**
     * Handles the paper type reported by an A200U; -1 means none was reported. The first stored
     * record is copied, all records are deleted and one record is saved, so at least one record
     * must exist. Printer 0 becomes UI 1 and stored 1, printer 1 becomes UI 2 and stored 4, and
     * printer 2 becomes UI 0 and stored 3. Any other value keeps the copied paperType.
     */
    fun onPrinterSettingEvent(paperType: Int) {
        if (paperType == -1) return
        val setting = PrintSettingUtils.getPrintSettingData()
        val temp: PrinterSettingData = setting.first().copy()
        setting.forEach {
            it.delete()
        }
        when (paperType) {
            0 -> {
                psVM.paperType.value = 1
                temp.paperType = 1
            }
            1 -> {
                psVM.paperType.value = 2
                temp.paperType = 4
            }
            2 -> {
                psVM.paperType.value = 0
                temp.paperType = 3
            }
        }
        temp.save()
    }

    override fun onDestroy() {
        // Unbinding both services and unregistering EventBus here matches the binds and the
        // registration done in initView.
        downloadTask?.unRegister("FirmwareDownloadListener")
        unbindService(deviceConnection)
        unbindService(bluetoothConnection)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Needs both a kept device and a bound Bluetooth service. Each missing piece gets its own
     * toast, and no disconnect is sent.
     */
    fun disconnectDevice() {
        if (DeviceHelper.getDeviceKeep() == null) {
            Toaster.showShort(OkDownloadProvider.context.getString(R.string.print_no_connection_now))
            return
        }
        if (vm.bluetoothBinder==null) {
            Toaster.showShort(R.string.print_hint_connect_bluetooth_service_failed)
            return
        }
        // As the connect screen's lists do: a disconnect by the user is not undone by the auto-connect service.
        SPUtils.getInstance().put("disConnectSelf", true)
        vm.bluetoothBinder?.toDisConnectDevice()
    }


    /**
     * Accepts signed decimals within ±10. For example, "-10" and "9.5" are posted, while "10.5",
     * an empty string or text that cannot be read as a float only shows the invalid toast.
     */
    private fun clickVerticalOffSet() {
        val label: InputFilter = NumLengthInputFilter.create()
        editDialog.setInputContent(psVM.verticalOffset.value.toString())
            .setDialogTitle(R.string.print_input_vertical_offset)
            .setInputHint(R.string.print_input_vertical_offset)
            .setUnit(R.string.base_empty_text)
            .setInputType(
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED,
                label
            )
            .setOnCompleteListener { content ->
                if (TextUtils.isEmpty(content) || !StringUtils.canChangToFloat(content)) {
                    Toaster.showShort(R.string.print_vertical_offset_invalid)
                } else {
                    val value = content.toFloat()
                    if (abs(value) <= 10f) {
                        psVM.verticalOffset.postValue(value)
                    } else {
                        Toaster.showShort(R.string.print_vertical_offset_invalid)
                    }
                }
            }.showDialog()

    }

    private fun clickHorizontalOffSet() {
        val label: InputFilter = NumLengthInputFilter.create()

        // Release builds (version name without "debug" or "beta") get signed integers. Debug and
        // beta builds get decimals without the signed flag.
        val versionName  = com.blankj.utilcode.util.AppUtils.getAppVersionName()
        val inputType = if (!versionName.contains("debug") && !versionName.contains("beta")) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        editDialog.setInputContent(psVM.horizontalOffset.value.toString())
            .setDialogTitle(R.string.print_input_horizontal_offset)
            .setInputHint(R.string.print_input_horizontal_offset)
            .setUnit(R.string.base_empty_text)
            .setInputType(
                inputType,
                label
            )
            .setOnCompleteListener { content ->
                if (TextUtils.isEmpty(content) || !StringUtils.canChangToFloat(content)) {
                    Toaster.showShort(R.string.print_horizontal_offset_invalid)
                } else {
                    val value = content.toFloat()
                    if (abs(value) <= 10f) {
                        psVM.horizontalOffset.postValue(value)
                    } else {
                        Toaster.showShort(R.string.print_horizontal_offset_invalid)
                    }
                }
            }.showDialog()

    }

    /**
     * Saves first. Next, the uni-app is notified for each setup extra present. A sticky
     * PrinterSettingEvent is then posted so screens created later still receive it, and the screen
     * closes through the back dispatcher.
     */
    private fun saveAndClose() {
        psVM.savePrintSetting()
        if(getIntent().getStringExtra("waste-setup")!=null){
            App.sendMsgToUniApp("waste-setup")
        }
        if(getIntent().getStringExtra("uni-setup")!=null){
            App.sendMsgToUniApp("uni-setup")
        }
        EventBus.getDefault().postSticky(PrinterSettingEvent(true))
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Bound to the layout as the click variable. Its handlers write view model values or call the
     * activity's private helpers.
     */
    inner class PrintSettingClickProxy {
        fun onBackClick() {
            onBackPressedDispatcher.onBackPressed()
        }

        fun onClickPaperType(position: Int) {
            // The UI value changes even when nothing is connected. The printer and stored records
            // are only updated while the Bluetooth binder reports a connection.
            psVM.paperType.value = position
            if(bluetoothBinder != null && bluetoothBinder?.connectionStatus == true){
                if(!PrintSettingUtils.isTL31W() && !PrintSettingUtils.isD25RBT()){
                    PrintSettingUtils.changePaperType(psVM.device.value,psVM.paperType.value?:0)
                }
                if(PrintSettingUtils.isA200U()){
                    PrintSettingUtils.getPrintSettingData().forEach {
                        // Maps UI index to stored value: 0 becomes 3, 2 becomes 4, and anything
                        // else becomes 1, the same as onPrinterSettingEvent and savePrintSetting.
                        it.paperType = if(psVM.paperType.value == 0){
                            3
                        }else if(psVM.paperType.value == 2){
                            4
                        }else{
                            1
                        }
                        it.save()
                    }
                }
            }
        }

        fun onDensitySelectClick(position: Int) {
            psVM.density.postValue(position)
        }

        fun onDirectionSelectClick(position: Int) {
            psVM.direction.postValue(position)
        }

        fun onPaperPositionSelectClick(position: Int){
            psVM.paperPosition.postValue(position)
        }

        fun onLabelLearnClick() {
            showSelectList()
        }

        fun onConnectClick() {
            // The elvis operator binds tighter than >, so this means "extras are non-empty and
            // labelType is empty". In that case the connect screen opens with the running uni-app
            // id; otherwise it opens normally and the tap is tracked.
            if (intent.extras?.size() ?: 0 > 0 && labelType.isEmpty()) {
                ConnectManager.open(this@PrintSettingActivity,mutableMapOf(),1,UniAppManager.getRunningAppId())
            } else {
                ConnectManager.open(this@PrintSettingActivity)
                BuriedPointUtils.connectSelectInPrintSetting()
            }
        }

        fun disConnect(){
            if(psVM.device.value != null){
                disconnectDevice()
            }
        }

        /**
         * For D25RBT and TL31W, the stored values are first turned into UI indices and compared
         * with the view model. A fixed command string is queued for each changed paper type or
         * density. With no changes, the screen saves and closes. Otherwise the commands go to the
         * device binder, and this path does not close the screen itself. If no record is stored,
         * nothing happens.
         */
        fun savePrintSetting() {
            if(PrintSettingUtils.isD25RBT() || PrintSettingUtils.isTL31W()){
                val commands = mutableListOf<String>()
                val setting = PrintSettingUtils.getPrintSettingData()
                if(setting.isNotEmpty()){
                    val printSetting = setting[0]
                    // Stored 3 becomes index 0, stored 4 becomes index 2, and anything else
                    // becomes index 1.
                    val paperType = if(printSetting.paperType == 3){
                        0
                    }else if(printSetting.paperType == 4){
                        2
                    }else{
                        1
                    }
                    // Stored -1 becomes index 4, the not-set entry. Any stored n ≥ 1 becomes n -
                    // 1, so stored 3 becomes 2, and 0 or other negatives become 0.
                    val printDensity = if(printSetting.printDensity == -1){
                        4
                    }else if((printSetting.printDensity -1) >= 0){
                        printSetting.printDensity -1
                    }else 0
                    if(paperType != psVM.paperType.value){
                        when(psVM.paperType.value){
                            0 -> commands.add("1B 1C 26 20 56 31 20 73 65 74 6B 65 79 0D 0A 01 CE 00 01 02")
                            1 -> commands.add("1B 1C 26 20 56 31 20 73 65 74 6B 65 79 0D 0A 01 CE 00 01 00")
                            2 -> commands.add("1B 1C 26 20 56 31 20 73 65 74 6B 65 79 0D 0A 01 CE 00 01 01")
                        }
                    }
                    if(printDensity != psVM.density.value){
                        // Index 4 (not set) has no branch, so choosing it queues no command.
                        when(psVM.density.value){
                            0 -> commands.add("1B 1C 26 20 56 31 20 73 65 74 6B 65 79 0D 0A 01 CB 00 01 00")
                            1 -> commands.add("1B 1C 26 20 56 31 20 73 65 74 6B 65 79 0D 0A 01 CB 00 01 01")
                            2 -> commands.add("1B 1C 26 20 56 31 20 73 65 74 6B 65 79 0D 0A 01 CB 00 01 02")
                            3 -> commands.add("1B 1C 26 20 56 31 20 73 65 74 6B 65 79 0D 0A 01 CB 00 01 03")
                        }
                    }
                    if(commands.isEmpty()){
                        saveAndClose()
                    }else{
                        deviceBinder?.savePrintSetting(commands )
                    }
                }
            }else{
                saveAndClose()
            }

        }

        /**
         * Asks the view model to start a firmware update. The download URL comes back through
         * firmwareFilePath, which calls updateFirmware.
         */
        fun onUpdateFirmware() {
            psVM.updateFirmware()
        }

        /**
         * The step buttons change the offsets inside the view model. The two OffSetClick handlers
         * below open the typed-input dialogs instead.
         */
        fun onAddVerticalOffSet() {
            psVM.addVerticalOffSet()
        }

        fun onSubVerticalOffSet() {
            psVM.subVerticalOffSet()
        }

        fun onAddHorizontalOffSet() {
            psVM.addHorizontalOffSet()
        }

        fun onSubHorizontalOffSet() {
            psVM.subHorizontalOffSet()
        }

        fun verticalOffSetClick() {
            clickVerticalOffSet()
        }

        fun horizontalOffSetClick() {
            clickHorizontalOffSet()
        }
    }
}
