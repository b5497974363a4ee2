/*
 * Lists the user's product (variable) templates and lets them set one as the default, edit it,
 * delete it, or create new ones within a configured count limit. Setting a default downloads the
 * template's preview image and label file into a fixed local folder, tells the view model, and
 * converts the parsed label into an EditorPanel held in cloudModel.editorPanel. On PDA devices the
 * activity binds the Bluetooth and device services and listens for scanner broadcasts between
 * onResume and onPause. Each scan either writes the code into the panel's graphics or goes to
 * ScanCodeViewModel, whose product result fills graphics by name; both paths then print.
 * bluetoothPrint picks cloud printing, a connection flow or a local print job, and EventBus events
 * report results and let the user resume a stopped print.
 */
package evteren.mine.ui.product.template

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.allavio.base.common.DeviceHelper
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.base.ui.widget.CustomCreateLabelBottomPopup
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.KHeaderBar
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.VerificationUtils
import com.allavio.event.BuriedPointUtils
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.FinishEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.utils.TemplateInfoPrefs
import com.allavio.provider.widget.GTipDialog
import com.allavio.provider.widget.VipTipDialog
import com.allavio.provider.widget.ZOperationDialog
import com.allavio.template.ui.viewmodel.TemplateCloudViewModel
import evteren.mine.widget.PdaTipDialog
import evteren.ui.activity.scan.code.ScanCodeViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.math.roundToInt

@Route(path = "/UserModule/NativeProductTemplateActivity")
class ProductTemplateActivity : BaseActivity() {
    private val viewModel by viewModel<ProductTemplateViewModel>()
    private val cloudModel by viewModel<TemplateCloudViewModel>()
    private val mScanCodeVM by viewModel<ScanCodeViewModel>()

    /**
     * Three-action dialog (set default, edit, delete), shown for items whose delete flag is not 0.
     */
    private lateinit var kAlertView: KAlertView
    /**
     * One-action dialog with only "set default", shown for items whose delete flag is 0.
     */
    private lateinit var defaultKAlertView: KAlertView
    /**
     * Item last tapped, or the current default found by the list observer; the dialog listeners
     * dereference it with !!, so it must be set before either dialog opens.
     */
    private var defaultSelect: TemplateVariable? = null
    private lateinit var mOperationDialog: ZOperationDialog
    /**
     * Read from the "changeTemplateKey" extra; when it is 2, onBackPressed sets result 200.
     */
    private var key = 0
    /**
     * Set and cleared by serviceConnection; null or a disconnected binder makes bluetoothPrint
     * open the connection flow instead of printing.
     */
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private lateinit var adapter: ProductTemplateAdapter
    /**
     * Invoked by the header's right text; it requests the configuration, whose answer arrives as
     * uiState.configuration and drives the create-limit check.
     */
    private lateinit var rightListener: () -> Unit
    /**
     * Set after ConnectManager.open so that its callback retries the print once; the callback
     * clears it first so a later callback does nothing.
     */
    private var waitPrint = false

    /**
     * 保留当缺纸、开盖情况下再次点击恢复打印
     */
    private var keepPrintWhenOutOfPaper = false
    private var deviceBinder: DeviceService.DeviceBinder? = null
    /**
     * Set before binding; onDestroy unbinds both connections only when this is true.
     */
    private var servicesBound = false
    /**
     * Only ever cleared here, in deviceConnection's disconnect callback.
     */
    private var deviceService: DeviceService? = null

    /**
     * Type codes for downloadToEditTemplate: EDIT opens the editor, SET_LOCAL stores the file
     * locally and makes the template the default.
     */
    companion object {
        //设置为本地模板
        const val DOWNLOAD_TYPE_SET_LOCAL = 17

        //编辑
        const val DOWNLOAD_TYPE_EDIT = 18
    }

    /**
     * Builds the dialogs used later by the observers; runs before getDataBindingConfig reads
     * adapter, which would otherwise throw as an uninitialised lateinit.
     */
    override fun initViewModel() {
        mOperationDialog = ZOperationDialog(this)
        mOperationDialog
            .titleMsg(R.string.base_add_new)
            .operationMsg(getString(R.string.base_select_add_product_template))
            .cancelable(true)
            .hideTitle(true)
            .operationL(getString(R.string.base_edit_by_hand)) {
                val popup = CustomCreateLabelBottomPopup(this)
                popup.setEditType("edit_type_template")
                popup.showDialog()
            }
            .operationR(getString(R.string.base_download_template)) {
                ARouter.getInstance()
                    .build("/TemplateModule/openActivity")
                    .withString("edit_type", "edit_type_template")
                    .navigation()
            }

        rightListener = {
            viewModel.getConfiguration()
        }

        // Order matters: the names, the icons and the indices 0, 1, 2 handled in kAlertView's
        // listener must line up.
        val nameList = arrayListOf<String>().apply {
            add(getString(R.string.base_set_default))
            add(getString(R.string.base_edit))
            add(getString(R.string.base_delete))
        }
        adapter = ProductTemplateAdapter(this)
        kAlertView = KAlertView(
            this,
            nameList,
            mutableListOf(
                R.drawable.base_svg_set_default,
                R.drawable.base_svg_edit_squ,
                R.drawable.base_svg_delete_circle
            ),
            false
        )
        defaultKAlertView = KAlertView(
            this,
            nameList.subList(0, 1),
            mutableListOf(
                R.drawable.base_svg_set_default
            ),
            false
        )
    }

    /**
     * Binds the layout to the view model and the adapter created in initViewModel.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // 19: view model binding variable, 1: adapter binding variable
        return DataBindingConfig(
            R.layout.activity_product_template,
            BR.vm,
            viewModel
        ).addBindingParam(BR.adapter, adapter)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        key = intent.getIntExtra("changeTemplateKey", 0)
        (ViewFindUtils.find(window.decorView, R.id.edit_k_header_bar) as KHeaderBar).setOnRightTextListener {
            rightListener.invoke()
        }

        // The PDA tip is shown until the user ticks "no more tip"; the stored isPdaCopy choice
        // later decides how ScanReceiver handles a scan.
        if (App.isPda() && !SPUtils.getInstance().getBoolean("isPdaNoMoreTip", false)) {
            PdaTipDialog(this).setOnConfirmListener(object : PdaTipDialog.OnConfirmListener {
                override fun onConfirm(isCopy: Boolean, noMoreTip: Boolean) {
                    SPUtils.getInstance().put("isPdaNoMoreTip", noMoreTip)
                    SPUtils.getInstance().put("isPdaCopy", isCopy)
                }
            }).showDialog()
        }
    }

    /**
     * Registration here is paired with unregisterReceiver in onPause, so scans reach only the
     * resumed activity.
     */
    override fun onResume() {
        super.onResume()
        if (App.isPda()) {
            // Called on every resume, but it returns early once both binders are connected.
            bindService()
            val filter = IntentFilter()
            filter.addAction("com.kte.scan.result")
            filter.addAction("android.intent.ACTION_DECODE_DATA")
            filter.addAction("android.intent.action.prt.SCANRESULT")
            filter.addAction("android.intent.action.SCANRESULT")
            // From Android 13 a dynamic receiver needs an export flag; RECEIVER_EXPORTED lets
            // scanner broadcasts from other apps arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(scanReceiver, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(scanReceiver, filter)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (App.isPda()) {
            unregisterReceiver(scanReceiver)
        }
    }

    /**
     * Binders arrive asynchronously through the two ServiceConnection callbacks, so until both
     * have connected each call binds again.
     */
    private fun bindService() {
        if (bluetoothBinder != null && deviceBinder != null) {
            return
        }
        servicesBound = true

        bindService(
            Intent(AppUtils.getContext(), BluetoothService::class.java),
            serviceConnection,
            BIND_AUTO_CREATE
        )

        bindService(
            Intent(AppUtils.getContext(), DeviceService::class.java),
            deviceConnection,
            BIND_AUTO_CREATE
        )
    }

    /**
     * Wires every observer and listener; the dialogs and adapter built in initViewModel must
     * already exist.
     */
    override fun startObserve() {
        viewModel.getTemplates()

        // Each printBitmap value prints the current panel with the first stored print setting.
        cloudModel.printBitmap.observeSticky(this) {
            bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
        }
        adapter.setOnItemClickListener { _, item, _ ->
            defaultSelect = item

            // A delete flag of 0 marks an item that cannot be edited or deleted, so it gets the
            // set-default-only dialog.
            if (item.delete == 0) {
                defaultKAlertView.showDialog()
            } else {
                kAlertView.showDialog()
            }
        }
        kAlertView.setOnOperationListener {
            when (it) {
                0 -> {
                    downloadToEditTemplate(defaultSelect!!, DOWNLOAD_TYPE_SET_LOCAL)
                }
                1 -> {
                    downloadToEditTemplate(defaultSelect!!, DOWNLOAD_TYPE_EDIT)
                }
                2 -> {
                    // A null templateId is sent as "0".
                    viewModel.deleteProductsTemplate((defaultSelect?.templateId ?: 0).toString())
                }
            }
        }
        defaultKAlertView.setOnOperationListener {
            downloadToEditTemplate(defaultSelect!!, DOWNLOAD_TYPE_SET_LOCAL)
        }

        // Sticky observer, so a state posted before this activity observed it is still handled on
        // start.
        viewModel.uiState.observeSticky(this) { state ->
            if (state == null) {
                return@observeSticky
            }
            if (!state.errorMsg.isNullOrEmpty()) {
                Toaster.showShort(state.errorMsg)
            }
            if (!state.deleteMsg.isNullOrEmpty()) {
                Toaster.showShort(state.deleteMsg)
                // A delete message means the server list changed, so the templates are reloaded.
                viewModel.getTemplates()
            }
            // On success only defaultSelect keeps default = 1 and every other item gets 0;
            // list.value!! assumes the list has already loaded.
            if (!state.successMsg.isNullOrEmpty()) {
                (viewModel.list.value!!).forEach {
                    it.default = if (it.templateId == defaultSelect?.templateId){
                        1
                    }else{
                        0
                    }
                }

                viewModel.refresh.postValue(true)
            }
            // Create limit: VIP users are checked against m_variable_count, others against
            // variable_count. If the list is not loaded its size counts as 2, so with
            // variable_count 3 the create dialog opens (2 < 3), and with 2 the limit tip shows.
            state.configuration?.let {
                val userEntity = App.userEntity.value
                if (userEntity?.isVip() == true) {
                    if ((viewModel.list.value?.size ?: 2) < it.m_variable_count) {
                        mOperationDialog.show()
                    } else {
                        Toaster.showShort(
                            getString(R.string.user_var_template_create_limit_vip_tip)
                        )
                    }
                } else {
                    if ((viewModel.list.value?.size ?: 2) < it.variable_count) {
                        mOperationDialog.show()
                    } else {
                        // Non-VIP users over the limit get a tip that routes to the VIP account
                        // screen.
                        VipTipDialog(this)
                            .tipMsg(
                                getString(
                                    R.string.user_var_template_create_limit_tip,
                                    it.m_variable_count
                                )
                            )
                            .operation {
                                ARouter.getInstance()
                                    .build("/UserModule/accountVip")
                                    .navigation()
                            }.showDialog()
                    }
                }
            }
        }

        // Empty lists are skipped, which is how onFinishEvent's cleared list avoids any default
        // handling.
        viewModel.list.observeSticky(this) {
            if (it.isNotEmpty()) {

                var index = 0
                var changed = false
                // The loop does not break, so with several items flagged default the last one
                // wins; with none, index stays 0.
                for (i in it.indices) {
                    if (it[i].default == 1) {
                        index = i
                        changed = true
                    }
                }
                // This only notifies the adapter; the list itself is not reordered, and with index
                // 0 nothing moves.
                adapter.notifyItemMoved(0, index)
                // When no item is the default, the first item is downloaded and made the default.
                if (!changed) {
                    downloadToEditTemplate(it.first(), DOWNLOAD_TYPE_SET_LOCAL)
                }
                defaultSelect = it[index]

                // On a PDA the default template is downloaded and converted off the main thread so
                // that scans can print right away.
                if (App.isPda()) {
                    scopeLife {
                        cloudModel.editorPanel.value = withIO {
                            changeTemplateNetToEditorPanel(defaultSelect!!)
                        }
                    }
                }
            }
        }

        // Handles lookups made by mScanCodeVM.printByCode from ScanReceiver.
        mScanCodeVM.uiState.observeSticky(this) {
            if (it == null) return@observeSticky
            if (!it.errorMsg.isNullOrEmpty()) {
                Toaster.showShort(it.errorMsg)
            }
            it.templateProduct?.let { template ->
                val productJsonObject = JSONObject(GsonUtils.toJson(template))
                cloudModel.editorPanel.value?.apply {
                    for (graphical in graphics) {
                        if (graphical is BaseIncrementalGraphical) {
                            if (productJsonObject.has(graphical.name)) {
                                graphical.content =
                                    productJsonObject.optString(graphical.name, graphical.content)
                                graphical.resetFirstContent()
                            }
                        }
                    }
                }
                // Prints even when no panel is loaded, but bluetoothPrint returns early in that
                // case.
                bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
            }
        }

        // A change of measuring unit reloads the templates.
        App.unitPos.observeSticky(this) {
            viewModel.getTemplates()
        }

        // The guard prevents a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Downloads the label file's bytes, finds the file type from the URL, parses it into a
     * PrtLabel, converts that into an EditorPanel and refreshes it, logging each phase's duration;
     * element.fileUrl!! throws when the URL is null.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    internal suspend fun changeTemplateNetToEditorPanel(element: TemplateVariable): EditorPanel {
        val startTime = System.currentTimeMillis()
        //下载模板
        val bytes = withIO {
            Get<ByteString>(element.fileUrl!!).await()
        }
        LogUtils.e("下载时间：${System.currentTimeMillis() - startTime}")
        val parseStartTime = System.currentTimeMillis()
        val fileType = TemplateHelper.getInstance().getFileType(element.fileUrl!!)
        val prtLabel = TemplateHelper.getInstance().getPrtLabel(
            bytes,
            fileType
        )
        LogUtils.e("解析时间：${System.currentTimeMillis() - parseStartTime}")
        val convertStartTime = System.currentTimeMillis()
        val editorPanel = TemplateConvert.getInstance()
            .convertToEditorPanel(
                this,
                prtLabel
            )
        LogUtils.e("转换时间：${System.currentTimeMillis() - convertStartTime}")
        editorPanel.refresh()
        return editorPanel
    }

    /**
     * When the data-binding template screen finishes, the list is emptied (so the list observer
     * skips it), a refresh is posted and the templates reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(finishEvent: FinishEvent){
        if(StringUtils.equals(finishEvent.tag, "/TemplateModule/dataBindingNativeActivity")){
            viewModel.list.postValue(arrayListOf())
            viewModel.refresh.postValue(true)
            viewModel.getTemplates()

        }
    }

    /**
     * Loading is hidden first for every event, because a print started by bluetoothPrint shows it
     * and any printer answer ends that wait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionEventReceive(event: ConnectionEvent) {
        ActivityUtils.hideHmLoading(this)
        val intent = event.intent ?: return
        when (intent.action) {
            "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS" -> {
                Toaster.showShort(getString(R.string.print_send_success))
            }

            "com.allavio.print.ui.service.MSG_DATA_SEND_ERROR" -> {
                Toaster.showShort(getString(R.string.print_send_failed))
            }

            "com.allavio.print.ui.service.MSG_IMAGE_POSITION_ERROR" -> {
                GTipDialog(this)
                    .tipTitle(R.string.base_tip)
                    .tipMsg(R.string.print_image_position_error_tips)
                    .cancelText(R.string.base_cancel_printing)
                    .confirmText(R.string.base_resume_printing)
                    .confirmClick {
                        it.dismiss()
                        // Setting this makes the next bluetoothPrint pass the resume flag to the
                        // print call; bluetoothPrint clears it again after sending.
                        keepPrintWhenOutOfPaper = true
                        bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                    }
                    .show()
            }

            "com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR" -> {
                NotifyDialog(this)
                    .setNotifyTitle(R.string.base_tip)
                    .setContent(R.string.print_hint_set_paper_type_failed)
                    .showDialog()
            }

            "com.allavio.print.ui.service.SET_DENSITY_SUCCESS" ->{

            }

            "com.allavio.print.ui.service.SET_DENSITY_FAIL" -> {
                Toaster.showShort(getString(R.string.print_set_density_fail))
            }

            "com.allavio.print.ui.service.MSG_DATA_OUT_OF_COUNT" -> {
                val toastText = getString(R.string.print_image_out_of_count)
                Toaster.showShort(toastText)
            }

            "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                // 10 is subtracted from the size in the extra before it is shown, e.g. 58 gives
                // "48mm" (or the inch value). A missing extra gives -1 - 10 = -11, which picks the
                // message without a value.
                val maxSize = intent.getFloatExtra("com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE", -1f) - 10
                val maxSizeStr = if (App.isInchUnit()) {
                    "${UnitConvertUtils.convertMmToInch(maxSize)}\""
                } else {
                    "${maxSize.roundToInt()}mm"
                }
                val tips = if (maxSize > 0) {
                    getString(R.string.print_text_print_max_size_tips_with_value, maxSizeStr)
                } else {
                    getString(R.string.print_text_print_max_size_tips_without_value)
                }
                GTipDialog(this)
                    .tipTitle(R.string.base_tip)
                    .tipMsg(tips)
                    .cancelText(R.string.base_cancel_printing)
                    .confirmText(R.string.base_resume_printing)
                    .confirmClick {
                        it.dismiss()
                        // Same resume path as the image-position error above.
                        keepPrintWhenOutOfPaper = true
                        bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                    }
                    .show()
            }

        }
    }


    /**
     * 下载模板并进入变量模板编辑
     */
    private fun downloadToEditTemplate(templateVariable: TemplateVariable, type: Int) {

        // Both URLs must be valid before anything is downloaded; otherwise only a toast is shown.
        val templateName = templateVariable.templateName
        val fileUrl = templateVariable.fileUrl
        val imgUrl = templateVariable.imageUrl

        if (!VerificationUtils.isUrl(fileUrl) || !VerificationUtils.isUrl(imgUrl)) {
            Toaster.showShort(R.string.base_url_invalid)
            return
        }
        scopeLife {
            runMain { showLoadingDialog() }
            try {
                // The preview image goes to a fixed file name in the default folder with MD5
                // checking, so each new default replaces the last image.
                imgUrl?.let {
                    val nestedFile = Get<File>(imgUrl) {
                        setDownloadFileName("default_variable_template_img")
                        setDownloadDir(
                            AppUtils.getRootFilesDir("template/variable/default").absolutePath
                        )
                        setDownloadMd5Verify()
                    }.await()
                    if (nestedFile.exists()) {
                        LogUtils.d("变量模板图片下载成功")
                    }
                }

                fileUrl ?: return@scopeLife
                // A null result means the file could not be parsed and ends the flow with the
                // invalid-template toast.
                val prtLabel = TemplateHelper.getInstance().getAesPrtLabel(fileUrl)

                // Loading is hidden here, before the branches; the set-local path that follows
                // does not show it again.
                hideLoadingDialog()
                if (null == prtLabel) {
                    Toaster.showShort(getString(R.string.template_local_invalid_template))
                    return@scopeLife
                }
                // Labels with no name take the list entry's templateName.
                if (prtLabel.fileInfo.labelName.isNullOrEmpty()) {
                    prtLabel.fileInfo.labelName = templateName
                }

                // The edit path stops here: it does not download the label file or change the
                // default.
                if (type == DOWNLOAD_TYPE_EDIT) {
                    toEditVariableTemplate(prtLabel, templateVariable.templateId)
                    return@scopeLife
                }
                // The downloaded file keeps the ".tprts" suffix when the URL has it and otherwise
                // gets ".tprt".
                val fileNameSuffix = if (fileUrl.endsWith(".tprts")) {
                    ".tprts"
                } else {
                    ".tprt"
                }
                val fileName = "default_variable_template$fileNameSuffix"
                // Both possible earlier default files are deleted before the download.
                val filePath =
                    AppUtils.getRootFilesDir("template/variable/default").absolutePath + File.separator + "default_variable_template.tprt"
                val sprtsFilePath =
                    AppUtils.getRootFilesDir("template/variable/default").absolutePath + File.separator + "default_variable_template.tprts"

                val tprtFile = File(filePath)
                if (tprtFile.exists()) {
                    tprtFile.delete()
                }
                val tprtsFile = File(sprtsFilePath)
                if (tprtsFile.exists()) {
                    tprtsFile.delete()
                }

                val nestedFile = Get<File>(fileUrl) {
                    setDownloadFileName(fileName)
                    setDownloadDir(
                        AppUtils.getRootFilesDir("template/variable/default").absolutePath
                    )
                    setDownloadMd5Verify()
                }.await()

                if (nestedFile.exists()) {
                    LogUtils.d("变量模板下载成功")
                }
                TemplateInfoPrefs.saveVariableTemplateName(templateName)

                // With a null templateId the file is still saved, but defaultSelect and the server
                // default are left unchanged.
                templateVariable.templateId?.let {
                    defaultSelect = templateVariable
                    viewModel.setDefaultUse(it)
                }
                // The conversion runs on the IO dispatcher; the result becomes the panel used for
                // printing and scans.
                cloudModel.editorPanel.value = withIO {
                    TemplateConvert.getInstance()
                        .convertToEditorPanel(this@ProductTemplateActivity, prtLabel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toaster.showShort(getString(R.string.base_file_no_found_exception))
                hideLoadingDialog()
            }
        }
    }

    /**
     * Builds the editor's page attributes from the label's file info, posts them with the label as
     * a sticky TemplateEvent and then opens the editor. Because the event is sticky, the editor
     * still receives it after it registers. Paper type 3 and print direction 1 are always used.
     * Missing or non-numeric shape type, column count and column padding fall back to 1, 1 and 2,
     * so a column count of "abc" becomes 1.
     */
    internal fun toEditVariableTemplate(
        prtLabel: PrtLabel,
        templateId: String?
    ) {
        val tagAttribute = TagAttribute()
        tagAttribute.name = prtLabel.fileInfo.labelName
        tagAttribute.width = java.lang.Float.valueOf(prtLabel.fileInfo.width)
        tagAttribute.height = java.lang.Float.valueOf(prtLabel.fileInfo.height)
        tagAttribute.paperType = 3
        tagAttribute.printDirection = 1
        tagAttribute.isShowBackground = "yes" == prtLabel.fileInfo.printBackground
        tagAttribute.shapeType = prtLabel.fileInfo.shapeType?.toIntOrNull() ?: 1
        tagAttribute.columnCount = prtLabel.fileInfo.columnCount?.toIntOrNull() ?: 1
        tagAttribute.columnPadding = prtLabel.fileInfo.columnPadding?.toIntOrNull() ?: 2
        tagAttribute.canvasList =
            StringUtils.getListByStringWithComma(prtLabel.fileInfo.canvasUrl)

        val backgroundType = prtLabel.fileInfo.backgroundType
        // imageType is set only when a background type exists; a non-numeric value becomes 0.
        if (!TextUtils.isEmpty(backgroundType)) {
            tagAttribute.imageType = backgroundType.toString().toIntOrNull() ?: 0
        }

        val templateEvent = TemplateEvent()
        templateEvent.from = 1
        templateEvent.tagAttribute = tagAttribute
        templateEvent.background = prtLabel.fileInfo.background
        templateEvent.prtLabel = prtLabel
        templateEvent.templateId = templateId
        templateEvent.tDataType = "3"

        EventBus.getDefault().postSticky(templateEvent)

        ARouter.getInstance()
            .build("/EditModule/editView")
            .withString("edit_type", "edit_type_template")
            .navigation()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (key == 2) {
            setResult(200)
        }
        super.onBackPressed()
    }

    /**
     * EventBus is unregistered first so no event reaches a destroyed activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (App.isPda()) {
            if (servicesBound) {
                unbindService(serviceConnection)
            }
            if (servicesBound) {
                unbindService(deviceConnection)
            }
        }
        super.onDestroy()
    }

    /**
     * Keeps bluetoothBinder in step with the Bluetooth service's binding.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            bluetoothBinder = iBinder as BluetoothService.BluetoothBinder
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bluetoothBinder = null
        }
    }

    /**
     * Keeps deviceBinder in step with the device service; it is the binder that sends print jobs.
     */
    private val deviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            deviceBinder = iBinder as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            deviceBinder = null
            deviceService = null
        }
    }

    /**
     * Three paths, checked in order: a connected cloud printer prints through
     * deviceBinder.toPrintCloud; a missing or disconnected Bluetooth binder opens the connection
     * flow; otherwise the panel goes to the local printer. Every path needs
     * cloudModel.editorPanel, and the two paths that send a job clear keepPrintWhenOutOfPaper
     * afterwards.
     */
    private fun bluetoothPrint(data: PrinterSettingData) {
        scopeLife {
            if (App.haveConnectCloudPrinter()) {
                if (cloudModel.editorPanel.value == null) return@scopeLife
                deviceBinder?.apply {
                    toPrintCloud(
                        this@ProductTemplateActivity,
                        1, data.printDirection - 1,
                        cloudModel.editorPanel.value!!,
                        UnitHelper.calculatePrinterRatioDeviceInPX(
                            App.deviceInfo.value?.printerBean?.dpi?.split(",")?.get(0)?.toInt() ?: 203,
                            cloudModel.editorPanel.value!!.attribute.width,
                            cloudModel.editorPanel.value!!.widthInPx
                        ),
                        keepPrintWhenOutOfPaper,
                        7
                    )
                }
                keepPrintWhenOutOfPaper = false
                return@scopeLife
            }
            if (bluetoothBinder == null || !bluetoothBinder!!.connectionStatus){
                // The connection screen reports back through the callback; waitPrint makes it
                // retry the print once, and only when device info is now present.
                ConnectManager.open(this@ProductTemplateActivity, mutableMapOf<String, Any>(this@ProductTemplateActivity.localClassName to this@ProductTemplateActivity.localClassName),
                    type = 2,
                    launcherKey = this@ProductTemplateActivity.launcherKey,
                    callback = {
                        if (waitPrint){
                            waitPrint = false
                            if (App.deviceInfo.value != null) {
                                bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                            } else {
                                ActivityUtils.hideHmLoading(this@ProductTemplateActivity)
                            }
                        }
                    })
                waitPrint = true
                keepPrintWhenOutOfPaper = false
                return@scopeLife
            }

            // Analytics are sent only when both a panel and a kept device exist. Rotation is
            // (direction − 1) × 90, so direction 2 records 90°, and density −1 is recorded as the
            // not-set label.
            if (cloudModel.editorPanel.value != null && DeviceHelper.getDeviceKeep() != null) {
                cloudModel.editorPanel.value!!.let { template ->
                    BuriedPointUtils.printData(
                        11,
                        template.attribute.width,
                        template.attribute.height,
                        DeviceHelper.getDeviceKeep().name ?: "",
                        DeviceHelper.getDeviceKeep().instruct,
                        data.paperType,
                        if (data.printDensity == -1) "不设置" else data.printDensity.toString(),
                        "${(data.printDirection - 1) * 90}°",
                        data.printPaperPosition,
                        data.printHorizontalOffset,
                        data.printVerticalOffset,
                        true,
                        1
                    )
                    BuriedPointUtils.printCount(
                        template.width.toInt(),
                        template.height.toInt(),
                        DeviceHelper.getDeviceKeep().name ?: "",
                        1
                    )
                }
            }

            // Without a kept device nothing is sent and loading is hidden.
            val deviceInfo = DeviceHelper.getDeviceKeep()
            if (deviceInfo == null) {
                Toaster.showShort(R.string.print_printer_un_connection)
                ActivityUtils.hideHmLoading(this@ProductTemplateActivity)
                return@scopeLife
            }

            // A device whose instruction check fails is refused with a tip.
            when (deviceInfo.checkInstruct()) {
                false -> {
                    Toaster.showShort(R.string.base_print_get_instruct_error_tip)
                    ActivityUtils.hideHmLoading(this@ProductTemplateActivity)
                    return@scopeLife
                }
                else -> {}
            }

            if (cloudModel.editorPanel.value == null) return@scopeLife
            // Loading stays visible until onConnectionEventReceive hides it on the printer's
            // answer.
            ActivityUtils.showHmLoading(this@ProductTemplateActivity)
            deviceBinder?.apply {
                toPrint(
                    this@ProductTemplateActivity,
                    1, data.printPaperPosition - 1,
                    (data.printDirection - 1) * 90, data.paperType == 3,
                    cloudModel.editorPanel.value!!,
                    UnitHelper.calculatePrinterRatioDeviceInPX(
                        DeviceHelper.getDeviceKeep().printerDpi,
                        cloudModel.editorPanel.value!!.attribute.width,
                        cloudModel.editorPanel.value!!.widthInPx
                    ),
                    keepPrintWhenOutOfPaper,
                    7
                )
            }
            keepPrintWhenOutOfPaper = false
        }

    }

    /**
     * Reads the scan from the "code" extra, or from "value" when that is empty, stripping line
     * breaks.
     */
    inner class ScanReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (App.isPda()) {
                val code = intent.getStringExtra("code")?.replace("\n", "")?.replace("\r", "")
                val result = if (code.isNullOrEmpty()) {
                    intent.getStringExtra("value")?.replace("\n", "")?.replace("\r", "")
                } else {
                    code
                }
                val isCopy = SPUtils.getInstance().getBoolean("isPdaCopy", false)
                if (result != null) {
                    // In copy mode the whole scan is written into every incremental graphic whose
                    // name is non-empty and does not contain "Graphical_", then it prints at once.
                    if (isCopy) {
                        LogUtils.e("扫码结果：$result")
                        cloudModel.editorPanel.value?.apply {
                            for (graphical in graphics) {
                                val name = graphical.name
                                if (name.isNullOrEmpty()) {
                                    continue
                                }
                                if (name.contains("Graphical_")) {
                                    continue
                                }
                                if (graphical is BaseIncrementalGraphical) {
                                    graphical.content = result
                                    graphical.resetFirstContent()
                                }
                                LogUtils.e("元素名称：${graphical.name}")
                            }
                        }
                        bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                        return
                    }

                    // Otherwise the code is looked up by mScanCodeVM, and its result is handled by
                    // the mScanCodeVM.uiState observer.
                    mScanCodeVM.printByCode(result, true)
                }
            }
        }
    }

    /**
     * A single instance, so onPause unregisters the same receiver that onResume registered.
     */
    private val scanReceiver = ScanReceiver()

}
