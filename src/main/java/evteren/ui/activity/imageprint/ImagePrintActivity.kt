/*
 * Lets the user pick up to nine images, adjust each one for label printing, and send them to a
 * connected printer. Picked images live as items in a horizontal, page-snapping RecyclerView, and
 * currentSelectPosition and totalPicCount are kept in step with that adapter. changeState copies
 * the selected item's size, threshold and display mode back into the controls, and the controls
 * write changes back into the adapter. Printing first checks for a kept device. It then processes
 * every item into a bitmap on an IO coroutine and passes the list to the bound DeviceService
 * binder. Results come back as EventBus events, which close the progress dialog and may offer to
 * resume.
 */
package evteren.ui.activity.imageprint

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.evbelor.ucrop.UCrop
import com.evbelor.ucrop.util.FileUtils
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.utils.ImageUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.allavio.base.common.DeviceHelper
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KButtonGroup
import com.allavio.base.ui.widget.KLineProgressDialog
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.DateUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.attribute.ArrangeByHolder
import com.allavio.edit.attribute.ImageTypeHolder
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.event.BuriedPointUtils
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterSettingEvent
import com.allavio.print.ui.ext.setEnable
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.GlideEngine
import com.allavio.provider.utils.ThreadHelper
import com.allavio.provider.widget.GTipDialog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import evteren.ui.activity.scan.code.ScanCodeViewModel
import evteren.ui.adapter.CustomGlideImageLoader
import evteren.ui.adapter.QDRecyclerViewAdapter
import evteren.ui.dialog.ChangeLabelSizePopup

import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityImagePrintBinding

import java.io.File

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with the router under this path, so other screens open it by path instead of by
 * class.
 */
@Route(path = "/EvteRen/ImgPrintActivity")
class ImagePrintActivity : BaseVBActivity<ActivityImagePrintBinding>(R.layout.activity_image_print) {

    private val mScanCodeVM: ScanCodeViewModel by viewModel()
    private val imagePrintVM: ImagePrintViewModel by viewModel()
    /**
     * Mirrors the adapter's item count. It is refreshed only after images are added or deleted,
     * and the page buttons and page counter rely on it.
     */
    private var totalPicCount = 0
    /**
     * Index of the image shown in the pager. The snap listener, the page buttons and the clamping
     * in deletePic all update it, and changeState reads adapter items at this index.
     */
    internal var currentSelectPosition = 0
    private var mRecyclerView: RecyclerView? = null
    private lateinit var mPagerLayoutManager: LinearLayoutManager
    internal var mRecyclerViewAdapter: QDRecyclerViewAdapter? = null
    private lateinit var mSnapHelper: SnapHelper
    internal lateinit var progressDialog: KLineProgressDialog
    /**
     * Passed to the binder on the next print. It is set to true only when the user chooses to
     * resume after a printer warning, and it is reset to false once that print has been
     * dispatched.
     */
    internal var keepPrintWhenOutOfPaper = false

    private var editDialog: EditDialog? = null

    /**
     * Input filters for the print-copies dialog, applied together with the signed-number input
     * type.
     */
    private val intentFilters = arrayOf(
        DecimalInputFilter.create(), NumLengthInputFilter.create()
    )

    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    internal var deviceBinder: DeviceService.DeviceBinder? = null
    /**
     * Set before either bindService call, so onDestroy unbinds both connections even if no binder
     * ever arrived.
     */
    private var servicesBound = false
    private var deviceService: DeviceService? = null

    /**
     * Receives the BluetoothService binder. The binder is cleared when the service disconnects
     * unexpectedly.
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
     * Receives the DeviceService binder. Printing and printer-status listening call through it,
     * and those calls do nothing while it is null.
     */
    private val deviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            deviceBinder = iBinder as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            deviceBinder = null
            deviceService = null
        }
    }

    /**
     * Besides styling the status bar, watches help/banner results from the scan view model. When a
     * result has banners, only the first one is dispatched.
     */
    override fun startObserve() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init();

        mScanCodeVM.uiState.observe(this) {
            it.banners?.run {
                if (isNotEmpty()) {
                    BannerDispatchHelper.dispatch(App.userEntity.value?.userId ?: "", get(0), it.bannerName ?: "")
                }
            }

            // Clears the state after each emission has been handled.
            mScanCodeVM.uiState.clean()
        }
    }

    /**
     * Builds the image pager in code and places it inside pagerWrap. It then works out the label
     * size, gives that size to the view model and the editor panel, and hooks page changes to
     * changeState.
     */
    override fun initView() {
        editDialog = EditDialog(this)
        progressDialog = KLineProgressDialog(this)
        progressDialog.setLoadingMsg(R.string.print_sending)
        mRecyclerView = RecyclerView(this)
        mPagerLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView?.layoutManager = mPagerLayoutManager
        mRecyclerViewAdapter = QDRecyclerViewAdapter()
        // Tapping a page opens a full-screen viewer for that item's showUrl. The viewer is
        // anchored on the item's textView and uses a translucent black backdrop.
        mRecyclerViewAdapter?.setOnItemClickListener { _, view, position, _ ->
            view?.apply {
                val dataList = mRecyclerViewAdapter!!.items

                XPopup.Builder(this@ImagePrintActivity)
                    .isLightStatusBar(true)
                    .asImageViewer(
                        findViewById<ImageView>(R.id.textView),
                        dataList[position].showUrl,
                        false, 0, 0, 0, false, Color.parseColor("#80000000"),
                        CustomGlideImageLoader(R.mipmap.base_icon_image), null
                    ).show()
            }
        }
        mRecyclerView?.adapter = mRecyclerViewAdapter
        // PagerSnapHelper makes each swipe stop on exactly one image, and the page-change helper
        // uses it to report which position is selected.
        mSnapHelper = PagerSnapHelper()

        mBinding.also {
            it.vm = imagePrintVM
            it.click = ClickProxy()
            it.pagerWrap.addView(mRecyclerView)
        }
        mSnapHelper.attachToRecyclerView(mRecyclerView)

        // Starts from the last saved label size, with defaults of 75 × 50.
        val tagAttribute = TagAttribute().apply {
            width = SPUtils.getInstance().getFloat("labelWidth", 75f)
            height = SPUtils.getInstance().getFloat("labelHeight", 50f)
        }
        //如果设备信息里有纸张尺寸，则以设备信息里的为准
        App.deviceInfo.value?.run {
            printerBean?.run {
                if (!TextUtils.isEmpty(creationDimension.replace(" ", ""))) {
                    // Expects "width*height", for example "40*30" gives 40 and 30. Any other
                    // number of parts is ignored, and a part that does not parse keeps the earlier
                    // value.
                    val split = creationDimension.split("*")
                    if (split.size == 2) {
                        tagAttribute.width = split[0].toFloatOrNull() ?: tagAttribute.width
                        tagAttribute.height = split[1].toFloatOrNull() ?: tagAttribute.height
                    }
                }
            }
        }
        imagePrintVM.labelWidth.value = tagAttribute.width
        imagePrintVM.labelHeight.value = tagAttribute.height
        mBinding.editorPanel.setAttribute(tagAttribute)
        imagePrintVM.editorPanel.value = mBinding.editorPanel
        // Set up only after the editor panel has its attribute, so it pairs the label width with
        // the panel's pixel width.
        UnitHelper.init(tagAttribute.getWidth(), mBinding.editorPanel.getWidthInPx())

        mBinding.tvDefinitionValue.text = imagePrintVM.threshold.value.toString()

        mRecyclerView?.addOnScrollListener(
            RecyclerViewPageChangeListenerHelper(
                mSnapHelper, object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

                    override fun onPageSelected(position: Int) {
                        currentSelectPosition = position
                        changeState()
                    }

                }
            )
        )
        changePrinterState()
    }

    /**
     * Shows the kept device's printer name when one exists. Otherwise it marks the printer as
     * disconnected with the "unconnected" text. It runs at startup, on every resume and on every
     * connect event.
     */
    private fun changePrinterState() {
        val keepDevice = DeviceHelper.getDeviceKeep()
        if (keepDevice != null) {
            imagePrintVM.connect.value = true
            imagePrintVM.deviceName.value = keepDevice.printerName
        } else {
            imagePrintVM.connect.value = false
            imagePrintVM.deviceName.value = getString(R.string.provider_un_connected)
        }
    }

    //切换图片时判断标签尺寸部分界面状态
    private fun changeState() {
        // Always refreshes the page buttons and counter first. The rest only runs when the adapter
        // has items, because it indexes the list at currentSelectPosition.
        changePicSelectState(mBinding)
        mRecyclerViewAdapter?.items?.apply {
            if (this.size > 0) {
                val data = this[currentSelectPosition]
                // Label size is stored in millimetres. In inch mode each side is converted and
                // suffixed with a double-quote mark.
                mBinding.tvLabelSize.text = if (App.isInchUnit()) {
                    getString(
                        R.string.base_tip_width_and_height_inch,
                        UnitConvertUtils.convertMmToInch(data.width) + "\"",
                        UnitConvertUtils.convertMmToInch(data.height) + "\""
                    )
                } else {
                    getString(
                        R.string.base_text_label_size,
                        UnitConvertUtils.round(data.width.toString()).toString(),
                        UnitConvertUtils.round(data.height.toString()).toString()
                    )
                }
                mBinding.tvDefinitionValue.text = data.threshold.toString()
                mBinding.isbThreshold.setProgressNotNoticeChange(data.threshold)
                mBinding.kbgImageMode.setItemPosition(data.displayMode)
                // Only display mode 1 uses a manual threshold, so the seek bar is enabled and
                // fully opaque only in that mode. In other modes it is half transparent.
                mBinding.isbThreshold.isEnabled = data.displayMode == 1
                mBinding.isbThreshold.alpha = if (data.displayMode == 1) 1f else .5f
            }
        }
    }

    //图片预览，根据当前图片是否能切换，决定是否禁用切换按钮
    private fun changePicSelectState(binding: ActivityImagePrintBinding) {
        // By the click handlers below, ibFirstPage jumps to index 0 and ibLastPage steps back one.
        // Both are disabled on the first image. ibPrevPage jumps to the end and ibNextPage steps
        // forward, and both are disabled on the final image. With 3 images at index 0, the counter
        // reads 1 and 3 and only the forward pair is enabled.
        binding.ibFirstPage.isEnabled = currentSelectPosition != 0
        binding.ibLastPage.isEnabled = currentSelectPosition != 0
        binding.ibPrevPage.isEnabled = currentSelectPosition != totalPicCount - 1
        binding.ibNextPage.isEnabled = currentSelectPosition != totalPicCount - 1
        binding.tvPageNum.text = getString(R.string.base_format_ratio, (currentSelectPosition + 1).toString(), totalPicCount.toString())
    }

    override fun initData() {
        mBinding.apply {
            ivBack.clickWithTrigger {
                onBackPressedDispatcher.onBackPressed()
            }
            tvHelp.clickWithTrigger {
                mScanCodeVM.getImagePrintHelp()
            }
            ivSetting.clickWithTrigger { //打印设置
                ARouter.getInstance().build("/PrintModule/PrintSettingActivity")
                    .navigation(this@ImagePrintActivity)
            }
            printLlPrinterName.clickWithTrigger { //连接打印机，断开打印机
                ConnectManager.open(this@ImagePrintActivity)
            }

            // Shows the starting label size before any image is picked. A null width or height
            // appears as 0 in inch mode.
            tvLabelSize.text = if (App.isInchUnit()) {
                getString(
                    R.string.base_tip_width_and_height_inch,
                    "${imagePrintVM.labelWidth.value?.let { UnitConvertUtils.convertMmToInch(it) } ?: 0f}\"",
                    "${imagePrintVM.labelHeight.value?.let { UnitConvertUtils.convertMmToInch(it) } ?: 0f}\""
                )
            } else {
                getString(
                    R.string.base_text_label_size,
                    UnitConvertUtils.round(imagePrintVM.labelWidth.value.toString()).toString(),
                    UnitConvertUtils.round(imagePrintVM.labelHeight.value.toString()).toString()
                )
            }
            // The scroll-to-end arrow is hidden once the preview has reached its end and shown
            // again otherwise.
            esvPreview.setOnScrollEndListener {
                if (it) ivScrollToEnd.visibility = View.GONE else ivScrollToEnd.visibility = View.VISIBLE
            }
            ivScrollToEnd.clickWithTrigger {
                esvPreview.scrollToEnd()
            }

            val arrangeByHolder = ArrangeByHolder(this@ImagePrintActivity)
            kbArrangeBy.setAdapter(object : KButtonGroup.KButtonAdapter {
                override fun getCount(): Int = arrangeByHolder.arrangeText.size

                override fun getViewText(position: Int) = arrangeByHolder.arrangeText[position]
            })
            // Starts on arrangement option 2. Each choice is forwarded to the adapter as a scale
            // type, and printing later reads it through each item's scaleType.
            kbArrangeBy.setItemPosition(2)
            kbArrangeBy.apply {
                setOnItemClickListener { _, position ->
                    mRecyclerViewAdapter?.changeScaleType(position)
                }
            }
            val imageTypeHolder = ImageTypeHolder(this@ImagePrintActivity)
            kbgImageMode.setAdapter(object : KButtonGroup.KButtonAdapter {
                override fun getCount(): Int = imageTypeHolder.imageText.size

                override fun getViewText(position: Int) = imageTypeHolder.imageText[position]
            })
            // Image mode starts at option 0. A choice is stored in the view model so later picks
            // inherit it, is applied to every adapter item, and enables the threshold bar only for
            // mode 1.
            kbgImageMode.setItemPosition(0)
            kbgImageMode.apply {
                setOnItemClickListener { _, position ->
                    imagePrintVM.imageMode.value = position
                    mRecyclerViewAdapter?.changeDisplayMode(position)
                    isbThreshold.isEnabled = position == 1
                    isbThreshold.alpha = if (position == 1) 1f else .5f
                }
            }
            dtvImageEffect.clickWithTrigger(2000) {
                mScanCodeVM.getPicPrintEffectHelp()
            }
            lbDecPrintCopies.clickWithTrigger {
                decPrintCount()
            }
            // Holding a button keeps stepping the count through the same helpers that single taps
            // use.
            lbDecPrintCopies.setLongClickRepeatListener {
                decPrintCount()
            }
            lbIncPrintCopies.clickWithTrigger {
                incPrintCount()
            }
            lbIncPrintCopies.setLongClickRepeatListener {
                incPrintCount()
            }

            // Opens the edit dialog with the current count filled in, using a signed-number input
            // and the filters above. The completion listener writes the entered text straight back
            // into tvPrintCopies.
            tvPrintCopies.clickWithTrigger {
                editDialog!!.setInputContent(tvPrintCopies.text.toString())
                    .setDialogTitle(R.string.edit_hint_input_increment)
                    .setInputHint(R.string.edit_hint_input_increment)
                    .setUnit(R.string.base_empty_text)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, intentFilters).showDialog()
            }
            editDialog?.setOnCompleteListener {
                tvPrintCopies.text = it
            }

            //------------------------底部标签操作板------------------------
            rlNoImage.visibility = View.VISIBLE
            printLlPage.visibility = View.GONE
            llChangePage.visibility = View.GONE
            // Returns to the first image, scrolls the pager without animation, and refreshes the
            // controls.
            ibFirstPage.clickWithTrigger {
                currentSelectPosition = 0
                mRecyclerView?.scrollToPosition(currentSelectPosition)
                changeState()
            }
            ibPrevPage.clickWithTrigger {
                // Jumps straight to the final image.
                currentSelectPosition = totalPicCount - 1
                mRecyclerView?.scrollToPosition(currentSelectPosition)
                changeState()
            }
            ibNextPage.clickWithTrigger {
                // Moves forward one image only if it is not already on the final one. Controls are
                // refreshed either way.
                if (currentSelectPosition < totalPicCount - 1) {
                    currentSelectPosition += 1
                    mRecyclerView?.scrollToPosition(currentSelectPosition)
                }
                changeState()
            }
            ibLastPage.clickWithTrigger {
                // Steps back one image when it is not already on the first one.
                if (currentSelectPosition > 0) {
                    currentSelectPosition -= 1
                    mRecyclerView?.scrollToPosition(currentSelectPosition)
                }
                changeState()
            }
            // Crops the original url of the selected item, not an earlier crop. A content string
            // is parsed as a Uri, and anything else is treated as a file path.
            tvEdit.clickWithTrigger {
                val imageData = mRecyclerViewAdapter?.items?.get(currentSelectPosition)
                imageData?.run {
                    val uri = if (PictureMimeType.isContent(url)) {
                        Uri.parse(url)
                    } else {
                        Uri.fromFile(File(url))
                    }
                    startCrop(uri)
                }
            }
            // Asks for confirmation first. deletePic runs only after confirm, and the dialog is
            // dismissed before it.
            tvDelete.clickWithTrigger {
                GTipDialog(this@ImagePrintActivity)
                    .tipTitle(R.string.base_tip)
                    .tipMsg(getString(R.string.base_sure_to_delete_image))
                    .cancelText(R.string.base_cancel)
                    .confirmText(R.string.base_confirm)
                    .confirmClick {
                        it.dismiss()
                        deletePic()
                    }
                    .show()
            }

            //---------------------二值-图样关系---------------------
            isbThreshold.setOnSeekChangeListener(object : OnSeekChangeListener {
                // The number label follows the bar in every mode, but the current item's threshold
                // only changes while the image mode is 1.
                override fun onSeeking(seekParams: SeekParams) {
                    mBinding.tvDefinitionValue.text = seekParams.progress.toString()
                    if (imagePrintVM.imageMode.value == 1) {
                        mRecyclerViewAdapter?.changeThreshold(seekParams.progress, currentSelectPosition)
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}

            })

            // Passes every item's original url, never its cropped copy, to the image viewer screen
            // as the "imageList" string list.
            tvShowAll.clickWithTrigger {
                //预览图片
                val imageList: List<QDRecyclerViewAdapter.Data>? = mRecyclerViewAdapter?.items
                val realImageList = ArrayList<String>()
                imageList?.run {
                    for (i in 0 until this.size) {
                        realImageList.add(this[i].url)
                    }
                }
                ARouter.getInstance().build("/EvteRen/ImageShowActivity").withStringArrayList("imageList", realImageList).navigation()
            }
            tvPrint.clickWithTrigger {
                // Prints with the first entry of the saved print settings.
                bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
            }
            // Binds the Bluetooth and device services once the screen is wired. Printing depends
            // on deviceBinder, which arrives asynchronously.
            bindService()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Deletes leftover crop copies from earlier sessions on a pool thread, so the main thread
        // does not wait on file I/O. Only direct children of the folder are removed, and nothing
        // happens if the folder does not exist.
        ThreadHelper.getThreadPool().execute {
            val cropDir = File(AppUtils.getRootFilesDir("crop/image").absolutePath)
            if (cropDir.exists()) {
                cropDir.listFiles()?.forEach {
                    it.delete()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is guarded because onResume runs on every return to the screen. The
        // subscription is only removed in onDestroy, so events also arrive while the screen is
        // paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        changePrinterState()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Unbinds whenever the services were bound, whether or not a binder arrived.
        if (servicesBound) unbindService(serviceConnection)
        if (servicesBound) unbindService(deviceConnection)
        super.onDestroy()
    }

    /**
     * Removes the selected item and re-reads the count. If the removed item was the last one, the
     * position is clamped: deleting index 2 of 3 leaves 2 items and moves to index 1. It always
     * re-enables adding, since the list can no longer be full.
     */
    private fun deletePic() {
        mRecyclerViewAdapter?.removeItem(currentSelectPosition)
        totalPicCount = mRecyclerViewAdapter!!.itemCount
        // With zero items left the position is not changed, which is harmless because changeState
        // skips its indexing when the list is empty.
        if (totalPicCount <= currentSelectPosition && totalPicCount != 0) {
            currentSelectPosition = totalPicCount - 1
        }

        mBinding.apply {
            if (mRecyclerViewAdapter!!.itemCount > 0) {
                rlNoImage.visibility = View.GONE
                printLlPage.visibility = View.VISIBLE
                llChangePage.visibility = View.VISIBLE
            } else {
                rlNoImage.visibility = View.VISIBLE
                printLlPage.visibility = View.GONE
                llChangePage.visibility = View.GONE
            }

            if (!tvAdd.isEnabled) {
                tvAdd.setEnabled(true)
                tvAdd.setAlpha(1f)
            }
        }

        changeState()
    }

    /**
     * If either media or camera permission is missing, it requests them and calls itself again
     * only when all are granted. The current call returns so the gallery is never opened without
     * permission.
     */
    private fun selectPic() {
        if (!XXPermissions.isGranted(this, "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")) {
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                .interceptor(PermissionInterceptor(R.string.base_permission_description_storage))
                .request { _, all ->
                    if (all) {
                        selectPic()
                    }
                }
            return
        }
        val printSettingData = PrintSettingUtils.getPrintSettingData().first()

        PictureSelector.create(this@ImagePrintActivity)
            .openGallery(PictureMimeType.getMimeType(""))
            .setImageEngine(GlideEngine.createEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(9 - (this.mRecyclerView?.adapter?.itemCount ?: 0))
            .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
            .setImageSpanCount(3)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    val dataList: MutableList<QDRecyclerViewAdapter.Data> = ArrayList()
                    result.forEach {
                        dataList.add(
                            QDRecyclerViewAdapter.Data(it.availablePath).apply {
                                width = imagePrintVM.labelWidth.value!!.toFloat()
                                height = imagePrintVM.labelHeight.value!!.toFloat()
                                threshold = 128
                                degree = ((printSettingData.printDirection - 1) * 90).toFloat()
                                type = 2
                                displayMode = imagePrintVM.imageMode.value ?: 0
                            }
                        )
                    }
                    mRecyclerViewAdapter?.addData(dataList)
                    val count = mRecyclerViewAdapter!!.itemCount
                    // Visibility is set twice: first by whether there is more than one image, then
                    // set visible again whenever count is above 0.
                    mBinding.printLlPage.visibility = if (count <= 1) View.GONE else View.VISIBLE
                    mBinding.llChangePage.visibility = View.VISIBLE

                    if (count > 0) {
                        mBinding.rlNoImage.visibility = View.GONE
                        mBinding.printLlPage.visibility = View.VISIBLE
                        // Reaching exactly 9 images disables and dims the add button. deletePic is
                        // what turns it back on.
                        if (count == 9) {
                            mBinding.tvAdd.setEnable(false)
                            mBinding.tvAdd.alpha = .5f
                        }
                    } else {
                        mBinding.rlNoImage.visibility = View.VISIBLE
                        mBinding.printLlPage.visibility = View.GONE
                        mBinding.llChangePage.visibility = View.GONE
                    }
                    totalPicCount = mRecyclerViewAdapter!!.itemCount
                    changeState()
                }

                override fun onCancel() {}
            })
    }

    /**
     * The popup starts from the current size in millimetres. A confirmed size is stored in the
     * view model in millimetres, saved to the same keys initView reads, and pushed to every
     * adapter item.
     */
    private fun showChangeDialog() {
        val changeDialog = ChangeLabelSizePopup(this)
        val originWidth = imagePrintVM.labelWidth.value!!
        val originHeight = imagePrintVM.labelHeight.value!!
        changeDialog.initSize(originWidth, originHeight)
        changeDialog.setCancelListener {
        }
        changeDialog.setConfirmListener { width, height, dialog ->
            val labelWidth = width.toFloat()
            val labelHeight = height.toFloat()
            val text = if (App.isInchUnit()) {
                // In inch mode the entered value is converted back to millimetres and rounded. For
                // example, 2 inches is 50.8 mm before that rounding.
                imagePrintVM.labelWidth.value = UnitConvertUtils.convertInchToMmRound(labelWidth).toFloat()
                imagePrintVM.labelHeight.value = UnitConvertUtils.convertInchToMmRound(labelHeight).toFloat()
                getString(R.string.base_tip_width_and_height_inch, labelWidth.toString().removeZeros() + "\"", labelHeight.toString().removeZeros() + "\"")
            } else {
                imagePrintVM.labelWidth.value = labelWidth
                imagePrintVM.labelHeight.value = labelHeight
                getString(R.string.base_text_label_size, labelWidth.toString(), UnitConvertUtils.round(labelHeight.toString()).toString())
            }
            mBinding.tvLabelSize.text = text
            SPUtils.getInstance().put("labelWidth", imagePrintVM.labelWidth.value!!.toFloat())
            SPUtils.getInstance().put("labelHeight", imagePrintVM.labelHeight.value!!.toFloat())

            mRecyclerViewAdapter?.changeItemSize(imagePrintVM.labelWidth.value!!.toFloat(), imagePrintVM.labelHeight.value!!.toFloat())
            dialog.dismiss()
        }
        changeDialog.showDialog()
    }

    /**
     * Lowers the count but never below 1. "3" becomes "2", and "1" or "0" becomes "1".
     */
    private fun decPrintCount() {
        val printData = mBinding.tvPrintCopies.text.toString().toInt()
        if (printData <= 1) {
            mBinding.tvPrintCopies.text = "1"
            return
        }
        mBinding.tvPrintCopies.text = (printData - 1).toString()
    }

    /**
     * Raises the count with no upper bound.
     */
    private fun incPrintCount() {
        val printData = mBinding.tvPrintCopies.text.toString().toInt()
        mBinding.tvPrintCopies.text = (printData + 1).toString()
    }

    /**
     * Skips binding only when both binders have already arrived. Otherwise both services are bound
     * again with BIND_AUTO_CREATE.
     */
    private fun bindService() {
        if (bluetoothBinder != null && deviceBinder != null) return
        servicesBound = true
        bindService(Intent(AppUtils.getContext(), BluetoothService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)

        bindService(Intent(AppUtils.getContext(), DeviceService::class.java), deviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * 打印设置更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPrinterSettingReceive(event: PrinterSettingEvent) {
        if (event.haveChange) {
            val printerSettingDataList = PrintSettingUtils.getPrintSettingData()
            mRecyclerViewAdapter?.setDegree(((printerSettingDataList.first().printDirection - 1) * 90).toFloat())
        }
    }

    /**
     * 打印机连接事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectReceive(connectEvent: ConnectEvent) {
        changePrinterState()
        if (connectEvent.isConnect)
            deviceBinder?.addPrinterStatusLister()
        else
            deviceBinder?.stopPrinterStatusListener()
        deviceBinder?.openDataFilter(connectEvent.isConnect)
    }

    /**
     * 打印机服务事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionEventReceive(event: ConnectionEvent) {
        // Any connection event ends the sending dialog before the action is checked, including
        // actions that have no branch below.
        progressDialog.hideLoading()
        event.intent?.run {
            when (action) {
                "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS" -> {        //数据发送成功广播接收
                    Toaster.showShort(getString(R.string.print_send_success))
                }

                "com.allavio.print.ui.service.MSG_IMAGE_POSITION_ERROR" -> {

                    // Offers to resume. Confirming sets keepPrintWhenOutOfPaper and prints again,
                    // so the binder receives the flag on that retry.
                    GTipDialog(this@ImagePrintActivity)
                        .tipTitle(R.string.base_tip)
                        .tipMsg(R.string.print_image_position_error_tips)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick {
                            it.dismiss()
                            keepPrintWhenOutOfPaper = true
                            bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                        }
                        .show()
                }

                "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                    // The extra carries the maximum size in millimetres, and 10 is taken off
                    // before it is shown. For example, 60 gives "50mm". A missing extra defaults
                    // to -1, which gives -11 and the message without a value.
                    val extraMaxSize = getFloatExtra("com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE", -1f)
                    val maxTips = extraMaxSize - 10
                    val maxSize = if (App.isInchUnit()) {
                        UnitConvertUtils.convertMmToInch(maxTips) + "\""
                    } else {
                        "${maxTips.roundToInt()}mm"
                    }
                    val tips = if (maxTips > 0f) {
                        getString(R.string.print_text_print_max_size_tips_with_value, maxSize)
                    } else {
                        getString(R.string.print_text_print_max_size_tips_without_value)
                    }
                    GTipDialog(this@ImagePrintActivity)
                        .tipTitle(R.string.base_tip)
                        .tipMsg(tips)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick {
                            it.dismiss()
                            keepPrintWhenOutOfPaper = true
                            bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                        }
                        .show()
                }

                "com.allavio.print.ui.service.MSG_DATA_SEND_ERROR" -> {        //数据发送失败广播接收
                    Toaster.showShort(getString(R.string.print_send_failed))
                }

                "com.allavio.print.ui.service.MSG_DATA_OUT_OF_COUNT" -> {     //当前耗材剩余打印范围不足时广播
                    Toaster.showShort(getString(R.string.print_image_out_of_count))
                }

                "com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR" -> {
                    NotifyDialog(this@ImagePrintActivity)
                        .setNotifyTitle(R.string.base_tip)
                        .setContent(R.string.print_hint_set_paper_type_failed)
                        .showDialog()
                }

                "com.allavio.print.ui.service.SET_DENSITY_FAIL" -> {
                    Toaster.showShort(getString(R.string.print_set_density_fail))
                }

                "com.allavio.print.ui.service.SET_DENSITY_SUCCESS" -> {

                }
            }
        }
    }

    /**
     * With no device info it opens the connect flow and retries once that result is RESULT_OK.
     * Otherwise it records analytics, shows the dialog and prepares the print manager for the kept
     * device. It then stops with a toast if there are no images, and builds and sends bitmaps on
     * an IO coroutine.
     */
    private fun bluetoothPrint(printerSetting: PrinterSettingData) {
        if (App.deviceInfo.value != null) {
            BuriedPointUtils.printData(
                14, imagePrintVM.labelWidth.value!!.toFloat(), imagePrintVM.labelHeight.value!!.toFloat(),
                DeviceHelper.getDeviceKeep().name ?: "", DeviceHelper.getDeviceKeep().instruct, printerSetting.paperType,
                if (printerSetting.printDensity == -1) "\u4e0d\u8bbe\u7f6e" else printerSetting.printDensity.toString(),
                "${(printerSetting.printDirection - 1) * 90}\u00b0", printerSetting.printPaperPosition,
                printerSetting.printHorizontalOffset, printerSetting.printVerticalOffset, true,
                mBinding.tvPrintCopies.text.toString().toIntOrNull() ?: 1
            )
            // Both analytics calls and the dialog run before the empty-list check, so that check
            // has to hide the dialog itself.
            BuriedPointUtils.printCount(imagePrintVM.labelWidth.value!!.toInt(), imagePrintVM.labelHeight.value!!.toInt(), DeviceHelper.getDeviceKeep().name ?: "", 1)
            progressDialog.showLoading()
            // 创建打印管理实例
            PrintManagerFacade.getInstance().creteInstance(DeviceHelper.getDeviceKeep())
            val dataList = mRecyclerViewAdapter?.items
            dataList?.run {
                // This return leaves bluetoothPrint itself, so no coroutine is started.
                if (size == 0) {
                    Toaster.showShort(getString(R.string.base_tip_add_pic))
                    progressDialog.hideLoading()
                    return
                }
            }
            scope(Dispatchers.IO) {

                val bitmapList: MutableList<Bitmap> = ArrayList()
                dataList?.forEach {
                    // A cropped copy takes priority over the original picture.
                    val cropUrl = if (!it.cropUrl.isNullOrEmpty()) {
                        it.cropUrl
                    } else {
                        it.url
                    }
                    val uri = if (PictureMimeType.isContent(cropUrl)) {
                        Uri.parse(cropUrl)
                    } else {
                        Uri.fromFile(File(cropUrl))
                    }
                    // A path that cannot be resolved skips the item. If every item is skipped, the
                    // empty-list branch below reports a load failure.
                    val compressPath = getFilePathFromUrl(this@ImagePrintActivity, uri)
                    compressPath?.run {
                        var bitmap = BitmapFactory.decodeFile(this)
                        when (it.displayMode) {
                            1 -> {  //二値化处理
                                // A threshold from 1 to 255 is applied as a fixed cut-off. Any
                                // other value falls back to automatic OTSU binarisation. Mode 2
                                // uses Floyd–Steinberg greyscale dithering, and every other mode
                                // keeps the decoded bitmap.
                                bitmap = if (it.threshold in 1..255) {
                                    //转换为具体阈值二值化图片
                                    ImageUtils.changeThreshold(this@ImagePrintActivity, bitmap, it.threshold)
                                } else {
                                    //自动二值化处理
                                    ImageUtils.convertBinaryImgByOTSU(bitmap)
                                }
                            }

                            2 -> {  //灰度处理
                                bitmap = ImageUtils.convertToGreyImgByFloydSteinberg(bitmap)
                            }
                        }
                        // First fits the image into the label's width and height by the item's
                        // scale type. It then resizes to width × dpm by height × dpm, so a 50 × 30
                        // label with a dpm of 8 becomes 400 × 240.
                        bitmap = ImageUtils.getBitmapByScaleType(bitmap, it.width, it.height, it.scaleType)
                        bitmap = ImageUtils.scaleBitmap(bitmap, it.width * App.deviceInfo.value!!.dpm, it.height * App.deviceInfo.value!!.dpm)
                        bitmap?.run { bitmapList.add(this) }
                    }
                }

                if (bitmapList.isEmpty()) {
                    // UI work from the IO coroutine is posted back to the main thread.
                    this@ImagePrintActivity.runOnUiThread {
                        progressDialog.hideLoading()
                        Toaster.showShort(getString(R.string.base_tip_load_pic_fail))
                    }
                    return@scope
                }
                // Cloud printers take the bitmaps, copies, rotation, label width and resume flag.
                // The local path also sends the paper position, whether paper type is 3, and the
                // label height.
                if (App.haveConnectCloudPrinter()) {
                    deviceBinder?.toPrintCloudBitmap(bitmapList, mBinding.tvPrintCopies.text.toString().toInt(), (printerSetting.printDirection - 1) * 90,
                        imagePrintVM.labelWidth.value!!.toFloat(), keepPrintWhenOutOfPaper)
                } else {
                    val cutValue = deviceBinder?.toPrintBitmap(
                        bitmapList, mBinding.tvPrintCopies.text.toString().toInt(), printerSetting.printPaperPosition - 1,
                        (printerSetting.printDirection - 1) * 90, printerSetting.paperType == 3, imagePrintVM.labelWidth.value!!.toFloat(),
                        imagePrintVM.labelHeight.value!!.toFloat(), keepPrintWhenOutOfPaper
                    )
                    // A result of 0 is reported as a send success through the same handler as
                    // service events, which also closes the dialog.
                    if (cutValue == 0) {
                        val eventIntent = Intent("com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS")
                        this@ImagePrintActivity.runOnUiThread {
                            onConnectionEventReceive(ConnectionEvent(eventIntent))
                        }
                    }
                }
                // Reached after both cloud and local dispatch, so a resume request only affects
                // the next print.
                keepPrintWhenOutOfPaper = false
            }
        } else {
            ConnectManager.open(
                this@ImagePrintActivity, mutableMapOf(localClassName to localClassName), 2,
                launcherKey = this.launcherKey
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                }
            }
        }
    }

    /**
     * For content URIs it reads the first row's DATA column from the media store, and the cursor
     * is closed whenever one was returned. For file URIs it uses the path. Any other scheme, or an
     * empty query, gives null.
     */
    internal fun getFilePathFromUrl(context: Context, uri: Uri): String? {
        var filePath: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(0)
            }
            cursor?.close()
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            filePath = uri.path
        }
        return filePath
    }

    /**
     * The crop is locked to the label's aspect ratio and saved as PNG to one fixed cache file.
     * handleCropResult copies that file out, because the next crop overwrites it.
     */
    private fun startCrop(uri: Uri) {
        val destinationUri = Uri.fromFile(File(cacheDir, "CropImage.png"))
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setRootViewBackgroundColor(Color.WHITE)
        options.setFreeStyleCropEnabled(true)
        UCrop.of(uri, destinationUri).withAspectRatio(imagePrintVM.labelWidth.value!!.toFloat(), imagePrintVM.labelHeight.value!!.toFloat())
            .withOptions(options)
            .start(this)
    }

    /**
     * Only crop results are handled. Other request codes are ignored, and a null data Intent skips
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // UCrop result
            69 -> data?.run { handleCropResult(this) }
        }
    }

    /**
     * Copies the crop output to a timestamped file in the crop/image folder, so each item keeps
     * its own copy, and links that copy to the current item. onCreate clears this folder on the
     * next launch.
     */
    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result)
        val picPath = StringUtils.builder(
            AppUtils.getRootFilesDir("crop/image").absolutePath, "/", "CropImage_",
            DateUtils.getInstance().format(System.currentTimeMillis()), ".png"
        )
        if (resultUri != null) {
            FileUtils.copyFile(FileUtils.getPath(this, resultUri), picPath)
            mRecyclerViewAdapter?.saveCropUri(currentSelectPosition, picPath)
        } else {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dividing by 25.4 turns millimetres into inches, so the result is printer dots per screen
     * pixel. For example, 203 dpi × 50 mm / (400 px × 25.4) ≈ 0.999.
     */
    private fun calculatePrinterRatioDeviceInPX(printDpi: Int, labelWidth: Float, labelWidthInPx: Int): Float {
        return printDpi * labelWidth / (labelWidthInPx * 25.4f)
    }

    /**
     * Bound to the layout as its click variable, so the layout's bindings open the label-size
     * popup or the image picker.
     */
    inner class ClickProxy {
        fun changeSize() {
            showChangeDialog()
        }

        fun addPic() {
            selectPic()
        }
    }

}
