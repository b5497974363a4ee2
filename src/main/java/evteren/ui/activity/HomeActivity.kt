/*
 * Runs the app's main screen: a three-page pager driven by a bottom bar, a center "add" popup, and
 * the hub that binds the printer services and reacts to EventBus connection, print and
 * mini-program events. initView builds the pages, LiveData observers and the Bluetooth scanner
 * monitor. startObserve then calls loadData, which registers for EventBus, handles the launch
 * intent's extras and installs the mini-program event callback. onResume rebinds services and
 * rechecks the clipboard, pending app codes and the daily invite each time the screen returns. The
 * print paths share the editor panel held in cloudModel, the global UnitHelper mm-to-px scale, and
 * dcUniMPJSCallback, which is replaced on every mini-program event.
 */
package evteren.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import NorneZo.HPRTPrinterHelper
import NorneZo.WiFiOperator

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evteren.uniapp.IUniMPCallback
import com.evteren.uniapp.UnimpCompatProvider
import com.evteren.uniapp.UnimpConfigFactory
import com.evteren.uniapp.UnimpManagerCompat
import com.evbelor.lib.analytics.UmengAnalyticsFactory
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.StateEvent
import com.evbelor.pay.HprtPayHelper
import com.evbelor.pay.PayResult
import com.evbelor.pay.PayResultWatcher
import com.evbelor.pay.ResultCode
import com.evbelor.security.HprtSecurity
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.common.AppManager
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.event.ExcelEvent
import com.allavio.base.event.StartEvent
import com.allavio.base.event.UniAppBase64ImagePrintEvent
import com.allavio.base.event.UniAppTipDialogEvent
import com.allavio.base.ui.activity.ImagePreviewActivity
import com.allavio.base.ui.activity.TipDialogActivity
import com.allavio.base.ui.activity.UniTipConfig
import com.allavio.base.ui.widget.BottomNavigationBar
import com.allavio.base.ui.widget.CustomCreateLabelBottomPopup
import com.allavio.base.utils.AppIntentUtil
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.ExcelHelper
import com.allavio.base.utils.FileUtils
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.KLogger
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.base.utils.UniAppManager
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.VerificationUtils
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.data.bean.OcrCountLimit
import com.allavio.edit.event.ShareExcelEvent
import com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel
import com.allavio.edit.utils.EditorPrefs
import com.allavio.edit.utils.setCanvasImage
import com.allavio.event.BuriedPointUtils
import com.allavio.print.event.BluetoothStateChangeEvent
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterAutoConnectEvent
import com.allavio.print.event.RFIDInfoEvent
import com.allavio.print.event.ReShowEvent
import com.allavio.print.event.ReStartWifiEvent
import com.allavio.print.event.WifiCloseEvent
import com.allavio.print.receiver.BluetoothReceiver
import com.allavio.print.ui.service.AutoConnectService
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.utils.BluetoothScannerMonitor
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.print.utils.PrinterStatusUtils
import com.allavio.print.utils.ScanGunManager
import com.allavio.print.utils.safeName
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.ShareFileData
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.data.database.PDFHistory
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.database.UpdateInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.event.CreateTemplateEvent
import com.allavio.provider.event.LoginEvent
import com.allavio.provider.event.PDFOpenEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.provider.IHistoryProvider
import com.allavio.provider.provider.IPrintProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.ActivityUtils.hideHmLoading
import com.allavio.provider.utils.ActivityUtils.showTip
import com.allavio.provider.utils.AdDispatchHelper
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.GTipDialog
import com.allavio.provider.widget.InviteOnceDialog
import com.allavio.provider.widget.VipTipDialog
import com.allavio.provider.widget.ZTipDialog
import com.allavio.template.ui.viewmodel.TemplateCloudViewModel
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evteren.mine.ui.cloud.main.CloudViewModel
import evteren.mine.ui.product.ProductInfoViewModel
import evteren.ui.dialog.AiScanDialog
import evteren.ui.dialog.VideoGuideDialog
import evteren.ui.fragment.AppViewModel
import evteren.ui.fragment.HomeFragment
import evteren.ui.fragment.HomeViewModel
import evteren.ui.fragment.MineViewModel
import evteren.ui.widget.HomeAddPopup
import evteren.ui.widget.HomeAddPopup.HomeAddType

import hprt.com.evteren.BR
import hprt.com.evteren.R

import java.io.File
import java.util.Locale

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/EvteRen/home")
class HomeActivity : BaseActivity() {
    private lateinit var viewPager2: ViewPager2
    private lateinit var bottomNavigationBar: BottomNavigationBar

    private val homeViewModel: HomeViewModel by viewModel()
    private val appViewModel: AppViewModel by viewModel()
    private val mineViewModel: MineViewModel by viewModel()
    private val productVM: ProductInfoViewModel by viewModel()
    /**
     * Its editorPanel LiveData holds the editor view that initView looks up. Label loading, AI
     * scan saving and printing all read it with !!, so it must be assigned before any of them run.
     */
    val cloudModel: TemplateCloudViewModel by viewModel()
    private val connectViewModel: ConnectViewModel by viewModel()
    private val takePictureViewModel: TakePictureOcrResultViewModel by viewModel()
    private val cloudVM: CloudViewModel by viewModel()
    /**
     * Created on first use. The aiUiState observer checks isShow and isDismiss on it to tell
     * whether the user is still waiting for a scan.
     */
    private val aiScan by lazy { AiScanDialog(this) }

    /**
     * Set to true after a print started from a mini-program. The ConnectionEvent handler only
     * toasts print results and forwards them to the mini-program while this is true and this
     * activity is on top.
     */
    var isUniAppPrint = false
    /**
     * The order sets the pager positions: 0 is home, 1 is the app list, 2 is mine. The adapter and
     * showFragment both index into this list, so the order must not change.
     */
    internal lateinit var fragmentHolder: MutableList<Fragment>
    /**
     * Time of the last back press, in milliseconds. doubleClickExit compares against it.
     */
    private var time = 0L
    private var tabNewFragment: Fragment? = null
    private var tabAppFragment: Fragment? = null
    private var tabMeFragment: Fragment? = null
    private var receiver: BluetoothReceiver? = null
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var bluetoothConnection: ServiceConnection? = null
    private var autoConnection: ServiceConnection? = null
    /**
     * Filled by deviceConnection once DeviceService binds and cleared when it disconnects. All
     * calls go through ?. and do nothing while the service is unbound.
     */
    var deviceBinder: DeviceService.DeviceBinder? = null
    private var autoBinder: AutoConnectService.AutoConnectBinder? = null
    private var wifiBinder: WifiService.WifiBinder? = null
    private var wifiConnection: ServiceConnection? = null

    /**
     * Set by onKeepPrint when the user chooses to resume printing. It is passed as isKeepPrint to
     * the next print call, and bluetoothPrint resets it to false after each attempt.
     */
    private var keepPrintWhenOutOfPaper: Boolean = false
    private lateinit var ivAddCenter: ImageView
    private lateinit var list: MutableList<HomeAddPopup.HomeAddItem>
    private lateinit var homeAddAlertView: HomeAddPopup
    /**
     * Label attributes from the create-label dialog's AI scan. launcherAI uses their width and
     * height before falling back to the stored label size.
     */
    private var aiAttr: TagAttribute? = null
    private var tipDialog: ZTipDialog? = null
    /**
     * Replaced on every mini-program event, even events later dropped for an empty key or name.
     * Image-print and payment results therefore go to the callback of the most recent event.
     */
    private var dcUniMPJSCallback: IUniMPCallback? = null // jsCallback
    /**
     * Posts to the main thread, so the delayed clipboard read in onResume can touch views and
     * start coroutines.
     */
    private val clipHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Preference key holding the yyyyMMdd date on which the invite dialog was confirmed with an
     * app code.
     */
    private val inviteCheckKey = "invite_check_last_day"
    /**
     * These three fields guard canStartPrintPreview. The flag blocks every new preview until
     * resetPrintPreviewState clears it. The id and time block a repeat of the same template within
     * 800 ms.
     */
    private var isPrintPreviewHandling: Boolean = false
    private var lastPrintPreviewTemplateId: String? = null
    private var lastPrintPreviewAt: Long = 0L

    /**
     * Called once on creation, before startObserve. The editor panel is stored before any observer
     * that loads a label. The fragments are resolved before the adapter reads fragmentHolder.
     */
    override fun initView() {
        // Closes every other activity so this screen is the only one left in the stack.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivitiesExceptNewest()
        // ⬇️ 后台删除日志文件
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Unit>() {
            override fun doInBackground() {
                try {
                    // Only plain files at the top of the external "log" directory are deleted;
                    // subdirectories stay. Any exception is printed and not rethrown, so startup
                    // goes on.
                    File(getExternalFilesDir("log")?.absolutePath ?: "").takeIf { logDir ->
                        logDir.exists() && logDir.isDirectory
                    }?.listFiles()?.forEach { file ->
                        if (file.isFile) file.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccess(result: Unit?) {
            }
        })
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        // Clears per-session preference flags so values from an earlier run are not acted on.
        // onResume, for example, reopens a mini-program when navigationToThirdApp is true.
        SPUtils.getInstance().put("checkTemplate", false)
        SPUtils.getInstance().put("navigationToThirdApp", false)
        SPUtils.getInstance().put("disConnectSelf", false)
        SPUtils.getInstance().put("is_connect_activity", false)
        SPUtils.getInstance().remove("currentRecommendTemplateCode")
        App.templateOpen.postValue(null)

        // With no kept printer, the stored RFID model is blanked so consumable data from an
        // earlier printer is not reused.
        if (DeviceHelper.getDeviceKeep() == null) {
            SPUtils.getInstance().put("rfid_model", "")
        }
        // Sets the default font names before any editor text is drawn.
        TextTypefaceHolder.init(
            getString(R.string.base_system_font),
            getString(R.string.provide_font_default_albb_pht)
        )
        initThirdPartString()
        tipDialog = ZTipDialog(this@HomeActivity)
        // Publishes this screen's editor view. onPrtLabel, onCreateImage and the print paths draw
        // labels into this shared panel.
        cloudModel.editorPanel.value = findViewById(R.id.editorPanel)
        // Pages restored by the adapter after recreation carry the tag "f" + position; they are
        // reused so these references stay the pages on screen.
        tabNewFragment = supportFragmentManager.findFragmentByTag("f0")
            ?: ARouter.getInstance().build("/EvteRen/HomeFragment").navigation() as Fragment
        tabAppFragment = supportFragmentManager.findFragmentByTag("f1")
            ?: ARouter.getInstance().build("/EvteRen/AppFragment").navigation() as Fragment
        tabMeFragment = supportFragmentManager.findFragmentByTag("f2")
            ?: ARouter.getInstance().build("/UserModule/meFragment").navigation() as Fragment
        fragmentHolder = mutableListOf()
        viewPager2 = findViewById(R.id.evteren_vp_operation)
        bottomNavigationBar = findViewById(R.id.evteren_bnb_bottom_bar)
        // Outside Cn builds, bar items 1 and 3 are hidden. selectTab maps them to the app list and
        // the store. The config observer below may show them again.
        if (!App.isCn()) {
            bottomNavigationBar.changeItemVisibility(1, View.GONE)
            bottomNavigationBar.changeItemVisibility(3, View.GONE)
            bottomNavigationBar.invalidate()
        }
        ivAddCenter = findViewById(R.id.iv_add_center)
        // The separate center button starts hidden. Center taps still reach clickCenterAdd through
        // the bar's onCenterClick.
        ivAddCenter.visibility = View.GONE
        ivAddCenter.clickWithTrigger {
            clickCenterAdd()
        }

        // The elvis chains above always yield a fragment or throw on the cast, so these !! never
        // see null.
        fragmentHolder.add(tabNewFragment!!)
        fragmentHolder.add(tabAppFragment!!)
        fragmentHolder.add(tabMeFragment!!)
        // Swiping is off, so pages change only through showFragment.
        viewPager2.isUserInputEnabled = false
        // The adapter hands back the held instances instead of creating new ones, so
        // tabNewFragment and the others stay the pages on screen.
        viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentHolder.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentHolder[position]
            }
        }
        homeAddAlertView = HomeAddPopup(this)
        list = mutableListOf()
        homeAddAlertView.setOnOperationListener(object : HomeAddPopup.OnOperationListener {
            // Branches that return skip bottomNavigationBar.reset() at the end: AI scan while
            // logged out, a camera permission already refused, and consumables when a recommended
            // template exists. A null recommended template falls through to the reset.
            override fun onClick(position: Int, type: HomeAddType) {
                when (type) {
                    HomeAddType.AI_SCAN -> {
                        if (App.userEntity.value == null) {
                            ActivityUtils.showConfirm(
                                this@HomeActivity,
                                getString(R.string.base_tip),
                                getString(R.string.base_login_get_more_action)
                            ) {
                                ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                            }
                            return
                        }
                        // Asks for the OCR quota of type 3. The answer arrives through the
                        // ocrCount observer, and ocrCountResult decides whether to open the
                        // camera.
                        takePictureViewModel.getCount(App.userId, 3)
                    }

                    HomeAddType.NEW_LABEL_PAPER -> {
                        ARouter.getInstance().build("/TemplateModule/ConsumablesActivity").navigation()
                    }

                    HomeAddType.NEW_LABEL -> {
                        val dialog = CustomCreateLabelBottomPopup(this@HomeActivity)
                        dialog.setShowLabelUnit(true)
                        dialog.setOnAiScanListener {
                            // The chosen size is stored before the login check, so a later scan
                            // uses it.
                            aiAttr = it
                            if (App.userEntity.value == null) {
                                ActivityUtils.showConfirm(
                                    this@HomeActivity,
                                    getString(R.string.base_tip),
                                    getString(R.string.base_login_get_more_action)
                                ) {
                                    ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                                }
                                return@setOnAiScanListener
                            }
                            // Fetches the upload token ahead of time so the image upload after the
                            // camera step does not wait for it.
                            connectViewModel.preloadQiNiuToken()
                            takePictureViewModel.getCount(App.userId, 3)
                        }
                        dialog.showDialog()
                    }

                    HomeAddType.MY_TEMPLATE -> {
                        ARouter.getInstance().build("/TemplateModule/historyTemplateActivity")
                            .withInt("pageNow", 0).navigation()
                        BuriedPointUtils.cloudTemplate("cloud_template_enter", "enter_from_history")
                    }

                    HomeAddType.SCAN_CODE -> {
                        // The camera opens at once if permission is held. If the stored
                        // refuseCamera flag is set, only a manual-grant hint is shown. Otherwise
                        // permission is requested, and the scanner opens only when every requested
                        // permission is granted; a denial does nothing.
                        if (XXPermissions.isGranted(this@HomeActivity, Permission.CAMERA)) {
                            ARouter.getInstance().build("/EvteRen/ScanCode").withInt("scanCodeType", 11)
                                .navigation()
                        } else if (SPUtils.getInstance().getBoolean("refuseCamera", false)) {
                            Toaster.showShort(
                                getString(
                                    R.string.common_permission_manual_assign_fail_hint,
                                    getString(R.string.common_permission_camera)
                                )
                            )
                            return
                        } else {
                            XXPermissions.with(this@HomeActivity)
                                .permission(Permission.CAMERA)
                                .interceptor(PermissionInterceptor(R.string.base_permission_description_camera))
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        all: Boolean
                                    ) {
                                        if (all) {
                                            ARouter.getInstance().build("/EvteRen/ScanCode")
                                                .withInt("scanCodeType", 11)
                                                .navigation()
                                        }
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        never: Boolean
                                    ) {
                                    }
                                })
                        }
                    }

                    HomeAddType.INDUSTRY_TEMPLATE -> {
                        ARouter.getInstance().build("/TemplateModule/openActivity").navigation()
                    }

                    HomeAddType.CONSUMABLES -> {
                        // Builds an editor label from the recommended consumable. The size is set
                        // only when both strings are present, so "40" and "30" give 40x30 mm. The
                        // name falls back to a default. A thumbnail group is preferred over the
                        // single thumbnail. Column count is at least 1.
                        App.recommendTemplate.value?.let {
                            val attr = TagAttribute()
                            if (it.sizeWidth.isNotEmpty() && it.sizeHeight.isNotEmpty()) {
                                attr.width = it.sizeWidth.toFloat()
                                attr.height = it.sizeHeight.toFloat()
                            }
                            if (it.cName.isEmpty()) {
                                attr.name = getString(R.string.base_create_label_new)
                            } else {
                                attr.name = it.cName
                            }
                            if (it.thumbnailGroup.isNullOrEmpty()) {
                                if (!it.thumbnail.isNullOrEmpty()) {
                                    attr.canvasList = mutableListOf(it.thumbnail)
                                }
                            } else {
                                attr.canvasList = it.thumbnailGroup
                            }
                            App.recommendTemplate.value?.let { tagAttribute ->
                                attr.columnCount =
                                    if (tagAttribute.columnsNum > 0) tagAttribute.columnsNum else 1
                                attr.columnPadding = tagAttribute.columnsGap
                                attr.shapeType = tagAttribute.getShapeType()
                            }

                            attr.labelType = 1
                            // Posted sticky before navigating so the editor receives it when it
                            // registers, after this call returns.
                            EventBus.getDefault().postSticky(StartEvent(attr))
                            ARouter.getInstance().build("/EditModule/editView").navigation()
                            return
                        }
                    }
                }
                bottomNavigationBar.reset()
            }

            override fun onCancel() {
                bottomNavigationBar.reset()
            }

        })
        // Null quota results are ignored. The others run ocrCountResult, which either launches the
        // camera or shows a limit dialog.
        takePictureViewModel.ocrCount.observe(this) {
            it?.run {
                ocrCountResult(it)
            }
        }
        bottomNavigationBar.setOnListener(object : BottomNavigationBar.onBottomNavClickListener {
            override fun onIconClick(viewId: Int, i: Int) {
                // Switches the page, then publishes the bar index so fragments observing selectTab
                // can react.
                selectTab(i)
                homeViewModel.selectTab.value = i
            }

            override fun onCenterClick(select: Boolean) {
                if (select) {
                    clickCenterAdd()
                }
            }

        })
        // Shows the home page first. On that page showFragment also requests ad data for a
        // logged-in user.
        showFragment(tabNewFragment!!)
        AdDispatchHelper.adHomeEntity.observeSticky(this) {
            // The event wrapper yields its content only once, so a sticky redelivery does not
            // reopen the same ad. The first item of the pair gives the countdown and the second
            // the ad item.
            it.getContentIfNotHandledOrReturnNull()?.also { pair ->
                ARouter.getInstance().build("/Provider/Ad")
                    .withParcelable("adItem", pair.second)
                    .withInt("countdown", pair.first.time)
                    .navigation()
            }
        }
        homeViewModel.config.observeSticky(this){
            // Stores the server config globally, then shows or hides bar items 1 and 3 together
            // according to App.showStore.
            App.configuration.value = it
            val showStore = App.showStore()
            if (showStore) {
                bottomNavigationBar.changeItemVisibility(1,View.VISIBLE)
                bottomNavigationBar.changeItemVisibility(3,View.VISIBLE)
            } else {
                bottomNavigationBar.changeItemVisibility(1,View.GONE)
                bottomNavigationBar.changeItemVisibility(3,View.GONE)
            }
            bottomNavigationBar.invalidate()
        }
        productVM.save.observe(this) { value ->
            value ?: return@observe
            if (value) {
                if (UniAppManager.getRunningAppId() == "__UNI__4037531") {
                    App.sendMsgToUniApp("tag-file", true)
                } else {
                    App.sendMsgToUniApp("uni-file", true)
                }
            } else {
                if (UniAppManager.getRunningAppId() == "__UNI__4037531") {
                    App.sendMsgToUniApp("tag-file", true, true)
                } else {
                    App.sendMsgToUniApp("uni-file", true, true)
                }
            }
            // Reset to null so a re-observed value does not send the message twice.
            productVM.save.postValue(null)
        }
        cloudVM.parseUrls.observeSticky(this) {
            // Only the first parsed URL goes to the mini-program. The list is then emptied so a
            // sticky redelivery sends nothing.
            if (!it.isNullOrEmpty()) {
                App.sendMsgToUniApp(
                    "uni-import-file", true,
                    content = it.first()
                )
                cloudVM.parseUrls.postValue(emptyList())
            }
        }
        App.recommendTemplate.observeSticky(this) {
            it ?: return@observeSticky
            // Pushes the new consumable's paper type to the printer once DeviceService is bound.
            deviceBinder?.changePaperType(it)
        }
        homeViewModel.showAddGuide.observe(this) {
            if (it) {
                checkAddGuide()
            }
        }
        homeViewModel.startSearch.observeSticky(this) {
            if (it) {
                autoBinder?.startConnect()
            }
        }
        // Turns the AI label response into a saved local template. An error shows a tip, closes
        // the scan dialog and is reported. Processing then stops if the user already closed the
        // dialog or no templates arrived. One scan use is counted. The first template must have a
        // non-empty file_web URL.
        connectViewModel.aiUiState.observeSticky(this) {
            it.errMsg?.let { errMsg ->
                showTip(errMsg)
                if (aiScan.isShow()) {
                    aiScan.dismiss()
                }
                BuriedPointUtils.aiLabel(false, it.errMsg, null)
            }
            if (aiScan.isDismiss()) return@observeSticky
            if (it.templates == null) return@observeSticky
            App.userEntity.value?.userId?.let {
                takePictureViewModel.addCount(it, 3, false)
            }
            if (it.templates!!.isEmpty()) {
                BuriedPointUtils.aiLabel(false, "数据为空", null)
                runMain {
                    aiScan.dismiss()
                }
                return@observeSticky
            }
            val fileWeb = it.templates!![0].file_web
            if (fileWeb.isEmpty()) {
                BuriedPointUtils.aiLabel(false, "数据为空", null)
                runMain {
                    aiScan.dismiss()
                }
                return@observeSticky
            }
            val name = getString(R.string.base_create_label_new)
            var path: String
            var tprtsPath: String
            var i = 1
            var fileName = name
            // The extension comes from the last dot of the URL, so ".../a.tprts" gives ".tprts".
            // It names the download and the saved file.
            val suffix = fileWeb.substring(fileWeb.lastIndexOf("."))
            path = AppUtils.getRootFilesDir("template/local/file").absolutePath +
                    File.separator + fileName + ".tprt"
            tprtsPath = AppUtils.getRootFilesDir("template/local/file").absolutePath +
                    File.separator + fileName + ".tprts"
            // Finds a free name in both formats. With "X.tprt" present it tries "X_1", then "X_2",
            // until neither "X_n.tprt" nor "X_n.tprts" exists.
            while (File(path).exists() || File(tprtsPath).exists()) {
                fileName = "${name}_${i++}"
                path = AppUtils.getRootFilesDir("template/local/file").absolutePath +
                        File.separator + fileName + ".tprt"
                tprtsPath = AppUtils.getRootFilesDir("template/local/file").absolutePath +
                        File.separator + fileName + ".tprts"
            }

            val state = it
            // The callback gets the parsed label, or null when the download failed, which closes
            // the dialog with a save-failed toast.
            TemplateHelper.getInstance()
                .download(fileWeb, fileName + suffix) { downloaded ->
                    if (downloaded == null) {
                        runMain {
                            aiScan.dismiss()
                            Toaster.showShort(R.string.base_save_fail)
                        }
                        return@download
                    }
                    var prtLabel: PrtLabel = downloaded
                    var isUpdate = false

                    // Loads the label into the shared editor panel synchronously, so the widths
                    // checked below are already laid out.
                    onCreateImage(prtLabel)
                    cloudModel.editorPanel.value?.apply {
                        val width = this.widthInPx
                        // Any text item wider than the panel is switched to auto line wrap,
                        // clamped to the panel width and moved to x 0 with its y kept. Such a
                        // change marks the file for rewriting.
                        this.graphics.forEach {
                            if (it is GraphicalText) {
                                if (it.width > width) {
                                    it.setAutoLine(true)
                                    it.width = width.toFloat()
                                    it.moveTo(
                                        0f,
                                        it.measure.startY
                                    )
                                    isUpdate = true
                                }
                            }
                        }
                        refresh()
                        prtLabel.fileInfo?.labelName = fileName
                        // When text was reflowed, the label XML is rebuilt from the panel's
                        // graphics and the fresh preview image is copied to the template image
                        // folder under fileName.
                        if (isUpdate) {
                            //更新文件
                            prtLabel = TemplateConvert.getInstance().convertToXml(
                                prtLabel.fileInfo,
                                this.graphics
                            )
                            FileUtils.copyFile(
                                StringUtils.builder(
                                    AppUtils.getContext().filesDir,
                                    "/",
                                    this.attribute.previewImagePath
                                ),
                                StringUtils.builder(
                                    AppUtils.getRootFilesDir("template/local/image").absolutePath,
                                    "/", fileName
                                )
                            )
                        }
                        // Writes the label file into template/local/file. It uses ".tprts" when
                        // the source URL ends with it, and ".tprt" otherwise.
                        TemplateHelper.getInstance().create(
                            prtLabel,
                            fileName,
                            AppUtils.getRootFilesDir("template/local/file").absolutePath,
                            if (fileWeb.endsWith(".tprts")) ".tprts" else ".tprt"
                        )
                    }
                    // The preview image is copied to template/local/image/<fileName>. Whether that
                    // copy succeeds decides between saving the record and reporting a failure.
                    cloudModel.editorPanel.value?.also { panel ->
                        panel.saveImagesInPanel(true)
                        val imagePath = StringUtils.builder(
                            AppUtils.getRootFilesDir("template/local/image").absolutePath,
                            "/", fileName
                        )
                        val imageSave = FileUtils.copyFile(
                            StringUtils.builder(
                                AppUtils.getContext().filesDir,
                                "/",
                                panel.attribute.previewImagePath
                            ), imagePath
                        )
                        runMain {
                            if (imageSave) {
                                val saveFile = StringUtils.builder(
                                    AppUtils.getRootFilesDir("template/local/file").absolutePath,
                                    "/", fileName, suffix
                                )
                                val info = RecentlyUseInfo()
                                info.name = fileName
                                info.url = saveFile
                                info.localUrl = saveFile
                                info.imageUrl = imagePath
                                info.localImageUrl = imagePath
                                info.dataType = 1
                                info.updateTime = System.currentTimeMillis()
                                // Width and height come from UnitConvertUtils.getNumber on the
                                // label's size strings, with 0 when a size is missing.
                                info.width = prtLabel.fileInfo.width?.let {
                                    UnitConvertUtils.getNumber(it)
                                } ?: 0f
                                info.height = prtLabel.fileInfo.height?.let {
                                    UnitConvertUtils.getNumber(it)
                                } ?: 0f
                                // If the scan dialog is still open, the recent-use record is
                                // saved, a sticky CreateTemplateEvent is posted and fonts are
                                // checked after the dialog closes. If the user closed it
                                // meanwhile, both saved files are deleted so a cancelled scan
                                // leaves nothing behind.
                                if (aiScan.isDismiss().not()) {
                                    info.save()
                                    EventBus.getDefault().postSticky(CreateTemplateEvent())
                                    aiScan.dismissWith {
                                        TemplateHelper.getInstance()
                                            .checkFont(prtLabel)//检查字体
                                    }
                                } else {
                                    File(saveFile).takeIf { it.exists() }?.delete()
                                    File(imagePath).takeIf { it.exists() }?.delete()
                                }
                                BuriedPointUtils.aiLabel(true, null, null)
                            } else {
                                Toaster.showShort(R.string.base_save_fail)
                                BuriedPointUtils.aiLabel(
                                    false,
                                    getString(R.string.base_save_fail),
                                    state.templates!![0].id.toString()
                                )
                                aiScan.dismiss()
                            }
                        }
                    }
                }
        }

        App.deviceInfo.observeSticky(this) {
            // Keeps the title's device name in step with the connected device, or shows the
            // not-connected text.
            if (it != null) {
                homeViewModel.deviceName.postValue(it.effectName)
            } else {
                homeViewModel.deviceName.postValue(getString(R.string.provider_un_connected))
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.home_view)) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 设置底部导航栏边距，使其不被系统导航栏遮挡
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = systemBarsInsets.left
                bottomMargin = systemBarsInsets.bottom
                rightMargin = systemBarsInsets.right
            }
            WindowInsetsCompat.CONSUMED
        }
        // An added device becomes the scanned device. A removed device clears it only when it
        // matches the current one, and then the device status is refreshed.
        monitor = BluetoothScannerMonitor(this) { device, isAdd ->
            if (isAdd) {
                App.scanDeviceInfo.value = DeviceInfo(device)
                App.changeDeviceStatus()
            } else {
                // 仅当存在扫描信息时并且地址匹配才清空，避免不相关的移除干扰
                App.scanDeviceInfo.value?.let { current ->
                    val addr = device.address
                    // A match means both addresses are non-empty and equal ignoring case, or the
                    // current entry has a name but no address and the device's safe name equals it
                    // ignoring case. For example, a current "AA:BB" matches a removed "aa:bb".
                    val same = (!current.address.isNullOrEmpty() && !addr.isNullOrEmpty()) &&
                            current.address.equals(addr, ignoreCase = true)
                            || (!current.name.isNullOrEmpty() && current.address.isNullOrEmpty() && device.safeName(this)?.equals(current.name, ignoreCase = true) == true)
                    if (same) {
                        App.scanDeviceInfo.value = null
                        App.changeDeviceStatus()
                    }
                }
            }
        }
        // The monitor starts below Android 12, or on 12 and later once BLUETOOTH_CONNECT is
        // granted, since that runtime permission gates Bluetooth device access there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || XXPermissions.isGranted(
                this,
                Permission.BLUETOOTH_CONNECT
            )
        ) {
            monitor?.start()
        }
    }

    /**
     * Rebuilds the popup's items on each open. It returns at once while the popup is showing, so a
     * second tap does not reset the list under it.
     */
    private fun clickCenterAdd() {
        if (homeAddAlertView.isShow()) return
        list.clear()
        // let returns the result of list.add, which is always true, so the elvis branch runs only
        // when there is no recommended template. Then "new label by paper" takes the first row
        // instead of the consumables row.
        App.recommendTemplate.value?.let {
            list.add(
                HomeAddPopup.HomeAddItem(
                    HomeAddType.CONSUMABLES,
                    getString(R.string.home_text_recent_printing_consumables),
                    String.format("%s %s", it.cName, it.getLabelSize()),
                    0,
                    R.drawable.base_shape_white_corners_8dp_alpha_52,
                    0,
                    0,
                    0f,
                    0,
                    null,
                    0,
                    false,
                    R.mipmap.base_icon_edit

                ).apply {
                    if (it.thumbnailGroup.isNullOrEmpty()) {
                        setIcon(it.thumbnail ?: R.drawable.base_shape_white_corners)
                    } else {
                        setThumbnails(it.thumbnailGroup)
                    }
                    setIconBgIcon(R.drawable.base_shape_white_corners)
                })
        } ?: list.add(
            HomeAddPopup.HomeAddItem(
                HomeAddType.NEW_LABEL_PAPER,
                getString(R.string.base_create_label_by_paper),
                getString(R.string.base_choose_a_label_paper_style_to_create),
                R.mipmap.base_icon_create_label_paper
            )
        )
        list.add(
            HomeAddPopup.HomeAddItem(
                HomeAddType.INDUSTRY_TEMPLATE,
                getString(R.string.template_open_template),
                getString(R.string.base_find_more_template),
                R.mipmap.base_icon_induc_template
            )
        )
        list.add(
            HomeAddPopup.HomeAddItem(
                HomeAddType.SCAN_CODE,
                getString(R.string.scan_code_mold_title),
                getString(R.string.base_scan_model_intel),
                R.mipmap.base_icon_scan_model
            )
        )
        list.add(
            HomeAddPopup.HomeAddItem(
                HomeAddType.MY_TEMPLATE,
                getString(R.string.home_enter_my_template),
                getString(R.string.base_enter_personal_model),
                R.mipmap.base_icon_my_model
            )
        )
        App.showAiScan()
        // The highlighted new-label row with a gradient background and white text is always added
        // last.
        list.add(
            HomeAddPopup.HomeAddItem(
                HomeAddType.NEW_LABEL,
                getString(R.string.base_create_label_new),
                getString(R.string.base_custom_label),
                R.mipmap.base_icon_create_label,
                R.drawable.base_gradient_blue_bg_8dp,
                R.color.BaseColorWhite,
                R.color.BaseColorWhite,
                0.72f,
                ContextCompat.getColor(
                    this,
                    R.color.BaseColorWhite
                )
            )
        )
        // The popup gets the same list object that the next open clears and refills.
        homeAddAlertView.setAdapter(list)
        homeAddAlertView.showDialog()
    }

    /**
     * Called from startObserve, after initView. It does one-time setup for the launch intent and
     * the mini-program SDK.
     */
    fun loadData() {
        // Runs the history database update on a plain background thread. It is skipped if no
        // IHistoryProvider is registered.
        thread {
            ARouter.getInstance().navigation(IHistoryProvider::class.java)
                ?.let { it.updateDatabase() }
        }

        // Guarded because EventBus throws when one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Handles launch extras: a printer MAC to connect to, and a shared file to import.
        toConnectMac(intent)
        toPrintPdfOrXls(intent)

        // Handles mini-program events that UniAppManager.checkEventCallback lets through. The
        // event name selects the branch, and the data string is parsed as a JSON object first.
        val onUniAPPManagerCallback = object : UniAppManager.OnUniAPPManagerCallBack {
            override fun doAction(event: String, data: String, appId: String) {
                val objectData = JSONObject(data)
                when (event) {
                    "uni-import-file" -> {
                        // The channel value picks which sharing app opens for a file import. Other
                        // channel values do nothing.
                        val type = objectData.optString("return_type")
                        val value = objectData.optString("channel")
                        val source = objectData.optString("type")
                        when (value) {
                            "wechat" -> {
                                AppIntentUtil.getWechatApi(this@HomeActivity, "file_import_uniapp_uni_file")
                            }
                            "qq" -> {
                                AppIntentUtil.getQQApi(this@HomeActivity, "file_import_uniapp_uni_file")
                            }
                        }
                    }

                    "uni-editor" -> {
                        // Editor and batch-print requests run as coroutines through the
                        // openPrintTemplate and doAction helpers.
                        scope { openPrintTemplate(objectData, this@HomeActivity, appId, event, data) }
                    }

                    "uni-batch-print" -> {
                        scope { this@HomeActivity.doAction(objectData) }
                    }

                    "uni-preview-image" -> {
                        // The preview file is temp<index>.png in template/print/temp, so index 2
                        // opens temp2.png. It is launched in the mini-program's own task.
                        val dir = AppUtils.getRootFilesDir("template/print/temp")
                        val imageFile = File(dir.absolutePath, objectData.optInt("index").run {
                            StringUtils.buffer("temp", this, ".png")
                        })
                        val previewIntent = Intent(this@HomeActivity, ImagePreviewActivity::class.java).apply {
                            putExtra("filepath", imageFile.absolutePath)
                        }
                        UnimpManagerCompat.startActivityForUniMPTask(appId, previewIntent)
                    }
                    "uni-create-image" -> {
                        // The output file is named after the last URL segment inside the temp
                        // folder.
                        val url = objectData.optJSONObject("template").optString("Url")
                        val printArr = objectData.optJSONArray("printArr")
                        val count = objectData.optString("count")
                        val index = objectData.optJSONArray("index")
                        val dir = AppUtils.getRootFilesDir("template/print/temp")
                        val absoluteFile = dir.absoluteFile
                        val urlPath = url.substringAfterLast("/")
                        val filePath = StringUtils.builder(absoluteFile, File.separator, urlPath)
                        val imageFile = File(filePath)
                        // isCreate is true when the file was missing and has just been created, or
                        // when the text of the index array contains "0", in which case the file is
                        // recreated empty. For example [0,1] recreates it and [1,2] keeps it.
                        val isCreate = when {
                            imageFile.exists().not() -> {
                                //创建模板文件
                                imageFile.createNewFile()
                                true
                            }
                            index.toString().contains("0") -> {
                                imageFile.delete()
                                imageFile.createNewFile()
                                true
                            }
                            else -> false
                        }
                        val images = mutableListOf<String>()
                        // A BooleanRef carries isCreate into the task, which runs on the cached
                        // thread pool.
                        ThreadUtils.executeByCached(HomeActivityDoActionTask(this@HomeActivity, kotlin.jvm.internal.Ref.BooleanRef().apply { element = isCreate }, url, imageFile, printArr, images, dir, index))
                    }
                }
            }
        }

        val sdkInstance = UnimpManagerCompat.getDCUniMPSDKInstance()
        UnimpManagerCompat.setOnUniMPEventCallBack(sdkInstance) { unimpKey, event, o, jsCallback ->
            LogUtils.d("event", "appid:$unimpKey event:$event data:$o")
            // Wraps the raw JS callback so the rest of this class can call invoke without SDK
            // types. A null callback becomes null.
            val adaptedCallback: IUniMPCallback? = if (jsCallback != null) {
                object : IUniMPCallback {
                    override fun invoke(data: Any?) {
                        UnimpManagerCompat.invokeJSCallback(jsCallback, data)
                    }
                }
            } else null
            // Stored before the key and event checks below, so even a discarded event replaces the
            // callback.
            dcUniMPJSCallback = adaptedCallback
            if (unimpKey.isNullOrEmpty()) return@setOnUniMPEventCallBack
            if (event.isNullOrEmpty()) return@setOnUniMPEventCallBack
            // 校验事件Callback
            UniAppManager.checkEventCallback(
                this@HomeActivity,
                unimpKey,
                event,
                o.toString(),
                adaptedCallback,
                onUniAPPManagerCallback
            )
        }

        // Payment results reach watcher from now on. onDestroy removes it.
        HprtPayHelper.addResultWatcher(watcher)

        // Reads the stored version of the fixed mini-program on the IO dispatcher. With no record,
        // "0.0.0" is sent as the current version.
        scope(Dispatchers.IO) {
            val updateInfo = LitePal.where("appName=?", "__UNI__3E1659B")
                .findFirst(UpdateInfo::class.java)
            if (updateInfo == null) {
                getStoreUpdateInfo("0.0.0")
            } else {
                getStoreUpdateInfo(updateInfo.version!!)
            }
        }
        mineViewModel.getNewFontList()
        homeViewModel.getAllModels()
    }

    /**
     * A pending app id in the intent opens that mini-program. While logged out, only a login
     * prompt appears and the extra stays, so the next onResume tries again. openUniApp clears it.
     */
    private fun checkAppCode() {
        val code = intent.getStringExtra("tbi_invite_code")
        val openApp = intent.getStringExtra("tbi_app_id")
        if (openApp.isNullOrEmpty()) return
        if (App.userEntity.value == null) {
            ActivityUtils.showConfirm(
                this@HomeActivity,
                getString(R.string.base_tip),
                getString(R.string.base_login_get_more_action)
            ) {
                ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
            }
            return
        }
        // CheckAppCodeLambda runs in a coroutine with an empty code when none was passed.
        scope { CheckAppCodeLambda(openApp, this@HomeActivity, code ?: "")(this) }
    }

    /**
     * Opens a mini-program with a login config built from appCode and the item's skip path.
     * App.updateWgt may download it first, and the listener shows download progress in the loading
     * dialog.
     */
    fun openUniApp(updateInfo: UpdateInfo, appCode: String) {
        // Blanks the pending app id first so checkAppCode on the next resume does not open the
        // mini-program again.
        intent.putExtra("tbi_app_id", "")
        val options = UnimpConfigFactory.createOpenConfiguration()
        UnimpConfigFactory.putExtraData(
            options,
            "initLogin",
            UniAppManager.getLoginConfig(appCode)
        )
        UnimpConfigFactory.setPath(options, updateInfo.appItem?.skipUrl)
        try {
            App.updateWgt(
                this@HomeActivity,
                updateInfo,
                true,
                options,
                object : App.OnUniAppDownloadListener {
                    override fun onDownloadStart() {
                        runMain {
                            ActivityUtils.getLoading(this@HomeActivity)?.apply {
                                this.showLoadingText(true)
                                this.showLoading()
                            }
                        }
                    }

                    override fun onDownloading(progress: Int) {
                        // Progress is shown as the loading text followed by the value, such as
                        // 45%.
                        runMain {
                            ActivityUtils.getLoading(this@HomeActivity)
                                ?.updateLoading("${getString(R.string.base_text_loading)}$progress%")
                        }
                    }

                    override fun onDownloadSuccess() {
                    }

                    override fun onDownloadFailed() {
                        runMain {
                            ActivityUtils.getLoading(this@HomeActivity)?.dismiss()
                        }
                    }

                    override fun onReleaseWgtToRunPath(code: Int, msg: String) {
                        runMain {
                            ActivityUtils.getLoading(this@HomeActivity)?.dismiss()
                        }
                    }

                    override fun onReleaseWgtError(msg: String) {
                        runMain {
                            ActivityUtils.getLoading(this@HomeActivity)?.dismiss()
                        }
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the signed update-check request. The timestamp is in whole seconds, so 1700000000123
     * ms becomes "1700000000". is_overseas is "1" only when isCN is exactly true; false and null
     * both send "2".
     */
    private fun getStoreUpdateInfo(version: String) {
        val map = HashMap<String, String>()
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        val isCN = App.isCN.value
        map["is_overseas"] = if (isCN == true) "1" else "2"
        map["appid"] = "YOUR_APP_ID"
        map["app_type"] = "5"
        map["version"] = version
        map["app_package_name"] = "__UNI__3E1659B"
        map["language"] = LanguageHelper.getLanguageHeaderNew()
        // The signature covers the whole map, so any field added after this line would not be
        // signed.
        val data = HprtSecurity.businessApiSign(map)
        // Passes the request to the three-argument getStoreUpdateInfo on the IO dispatcher.
        scope(Dispatchers.IO) { getStoreUpdateInfo(this, version, data) }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout's vm variable to homeViewModel.
        return DataBindingConfig(
            R.layout.evteren_activity_home,
            BR.vm,
            homeViewModel
        )
    }

    override fun startObserve() {
        // Push setup runs first, then loadData.
        UmengAnalyticsFactory.getAdapter().initPush(this)
        loadData()
    }

    /**
     * Runs on every return to this screen, so each step here either runs again harmlessly or is
     * guarded against repeats.
     */
    override fun onResume() {
        super.onResume()
        setupScanGunListener()
        (tabNewFragment as? HomeFragment)?.onMainResume()
        // After the home guide is done, the clipboard is read after a 1000 ms delay. The text
        // between the first and the last double quote is treated as a shared template code.
        if (EditorPrefs.getHomeGuideStatus()) {
            clipHandler.postDelayed({
                val text = ClipboardUtils.getText()
                var clipString = if (text.isNullOrEmpty()) {
                    return@postDelayed
                } else {
                    text.toString()
                }
                // For example, copy "AB12cd" here gives AB12cd. Text with no quotes, one quote, or
                // an empty pair is ignored.
                val start = clipString.indexOf("\"", 0)
                val end = clipString.lastIndexOf("\"")
                if (start == -1 || end == -1 || end <= start) {
                    return@postDelayed
                }
                clipString = clipString.subSequence(start + 1, end).toString()
                if (clipString.isNotEmpty()) {
                    scope(Dispatchers.IO) { requestSharedTemplate(clipString, this@HomeActivity) }
                    // Cleared after the request starts so the same code is not requested again on
                    // the next resume.
                    ClipboardUtils.clear()
                }
            }, 1000)
        }
        // This flag is set when the user left for a mini-program. It is reset first so this block
        // runs once per return.
        if (SPUtils.getInstance().getBoolean("navigationToThirdApp", false)) {
            SPUtils.getInstance().put("navigationToThirdApp", false)
            val json = SPUtils.getInstance().getString("storeUpdateInfo")
            val updateInfo = GsonUtils.fromJson(json, UpdateInfo::class.java)
            try {
                val appId = updateInfo.appId
                // Only the mini-program opened last is reopened. An installed one is opened, shown
                // and sent the login config; otherwise showUpdateInfo installs it.
                if (appId != UniAppManager.getLastAppId()) return
                if (UnimpCompatProvider.getCompat().isExistsApp(appId)) {
                    val options = UnimpConfigFactory.createOpenConfiguration()
                    UnimpConfigFactory.putExtraData(
                        options,
                        "initLogin",
                        UniAppManager.getLoginConfig()
                    )
                    UnimpCompatProvider.getCompat().openUniMP(this, appId, options)?.apply {
                        UnimpCompatProvider.getCompat().showUniMP(this)
                        UnimpCompatProvider.getCompat()
                            .sendUniMPEvent(this, "initLogin", UniAppManager.getLoginConfig())
                    }
                } else {
                    showUpdateInfo(updateInfo!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while reading or opening falls back to the store, using the stored
                // update JSON.
                App.openStore(this@HomeActivity, SPUtils.getInstance().getString("storeUpdateInfo"), "")
            }
        }
        homeViewModel.queryConfig()
        checkAddGuide()
        TemplateHelper.getInstance().checkOpenHistory()
        // Safe to repeat: bindService registers the receiver once and binds only services that
        // have no binder yet.
        bindService()
        App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
        if (App.userEntity.value != null) {
            App.initBindData()
        }
        checkAppCode()
        // The invite check runs only for logged-in users, and at most until it is confirmed on the
        // current day.
        if (App.userEntity.value != null && shouldCheckInviteToday()) {
            checkInviteOncePerDay()
        }
    }

    /**
     * True unless the stored date equals today's yyyyMMdd string. The date is stored only when the
     * invite dialog is confirmed with a non-empty app code, so dismissing it leaves the check
     * active for the next resume.
     */
    private fun shouldCheckInviteToday(): Boolean {
        return DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString() !=
                SPUtils.getInstance().getString(inviteCheckKey, "")
    }

    /**
     * Fetches the user's invite info and shows a dialog once there is text to show. Network and
     * parse errors are only logged.
     */
    private fun checkInviteOncePerDay() {
        scope {
            try {
                val params = BusinessRequestMap.create(
                    "user_id" to (App.userEntity.value?.userId ?: "")
                )

                val response = Post<String>("/api/tem.tbi_web_api/getUserInviteInfo") {
                    json(params)
                }.await()

                // A body that is not valid JSON becomes an empty object, which has no data and so
                // ends the check.
                val rootJson = try {
                    JSONObject(response)
                } catch (e: Exception) {
                    JSONObject()
                }

                val dataObj = rootJson.optJSONObject("data")
                val today = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString()
                if (dataObj == null) return@scope

                // 统一处理字段："null" 或 "<UNK>" 当作空
                fun String?.clean(): String {
                    // Treats a missing value, "null" in any case, and "<UNK>" as empty.
                    val s = this ?: return ""
                    return if (s.equals("null", true) || s == "<UNK>") "" else s
                }

                val code = dataObj.optString("app_id", "").clean()
                val imageUrl = dataObj.optString("image", "").clean()
                val content = dataObj.optString("remark", "").clean().trim()

                // With no remark text no dialog appears, even when an app id is present.
                if (content.isEmpty()) return@scope

                runMain {
                    InviteOnceDialog(this@HomeActivity, imageUrl, content)
                        .setOnConfirm {
                            // Confirming stores the app id as pending, records today so the check
                            // stops for the day, and runs checkAppCode to open it.
                            if (code.isNotEmpty()) {
                                intent.putExtra("tbi_invite_code", "")
                                intent.putExtra("tbi_app_id", code)
                                SPUtils.getInstance().put(inviteCheckKey, today)
                                checkAppCode()
                            }
                        }
                        .showDialog()
                }
            } catch (e: Exception) {
                KLogger.e("invite check error: ${e.message}")
            }
        }
    }

    private fun checkAddGuide() {
        // The add-button guide appears only after the home guide and the print-function guide are
        // done and before it has been seen. Finishing it records that and asks the home view model
        // for the template guide next.
        if (EditorPrefs.getHomeGuideStatus() && EditorPrefs.getHomeGuidePrintFunStatus() && !EditorPrefs.getHomeAddGuideStatus()) {
            GuideUtils.showAddGuide(this, findViewById(R.id.addGuide)) {
                EditorPrefs.saveHomeAddGuideStatus(true)
                homeViewModel.showTemplateGuide.postValue(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReShowEvent(event: ReShowEvent) {
        // Redraws the bottom device state from the current printer status.
        App.showBottomDeviceState(App.mtPrinterStatus.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginReceive(event: LoginEvent) {
        // Removed first so the same sticky event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event)
        if (App.userEntity.value == null) return
        if (isFinishing || isDestroyed) return
        // Shown only when a user is logged in. The dialog cannot be dismissed by tapping outside,
        // and its button opens fast login.
        GTipDialog(this)
            .tipTitle(R.string.base_tip)
            .tipMsg(R.string.base_relogin_tip)
            .canceledOnTouchOutside(false)
            .confirmClick {
                it.dismiss()
                ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
            }
            .show()
        // The session is cleared right after the dialog is shown.
        App.userEntity.value = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectReceive(event: ConnectionEvent) {
        val intent = event.intent
        val topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        // Print-result actions only act for a mini-program print while this screen is on top.
        // CONNECT_DEVICE_SUCCESS is handled in every case.
        when (intent.action) {
            "com.allavio.print.ui.service.SET_DENSITY_SUCCESS" -> {
            }

            "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS" -> {
                if (isUniAppPrint && topActivity is HomeActivity) {
                    Toaster.showShort(getString(R.string.print_send_success))
                    hideHmLoading()
                    // On success the print is recorded and both picture-print and batch-print
                    // listeners in the mini-program are notified.
                    App.updatePrint()
                    App.sendMsgToUniApp("uni-pic-print")
                    App.sendMsgToUniApp("uni-batch-print")
                }
            }

            "com.allavio.print.ui.service.MSG_DATA_SEND_ERROR" -> {
                if (isUniAppPrint && topActivity is HomeActivity) {
                    Toaster.showShort(getString(R.string.print_send_failed))
                    hideHmLoading()
                }
            }

            "com.allavio.print.ui.service.SET_DENSITY_FAIL" -> {
                if (isUniAppPrint && topActivity is HomeActivity) {
                    hideHmLoading()
                    Toaster.showShort(getString(R.string.print_set_density_fail))
                }
            }

            "com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR" -> {
                if (isUniAppPrint && topActivity is HomeActivity) {
                    hideHmLoading()
                    Toaster.showShort(R.string.print_hint_set_paper_type_failed)
                }
            }

            "com.allavio.print.ui.service.MSG_DATA_OUT_OF_COUNT" -> {
                if (isUniAppPrint && topActivity is HomeActivity) {
                    hideHmLoading()
                    Toaster.showShort(getString(R.string.print_image_out_of_count))
                }
            }

            "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                if (isUniAppPrint && topActivity is HomeActivity) {
                    hideHmLoading()
                    // The maximum size in the extra is reduced by 10 for the message. For example
                    // 80 shows "70.0". A missing extra gives -11, which selects the text without a
                    // value.
                    val maxSize = intent.getFloatExtra("com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE", -1f) - 10
                    val tipMsg = if (maxSize > 0) getString(
                        R.string.print_text_print_max_size_tips_with_value,
                        maxSize.toString()
                    ) else getString(R.string.print_text_print_max_size_tips_without_value)
                    // The tip opens in the mini-program's task with event "event-print" and the
                    // ImagePrint flag, so confirming it reaches onKeepPrint and replays the right
                    // kind of print.
                    UniAppManager.startUniAppActivity(
                        Intent(this, TipDialogActivity::class.java).apply {
                            putExtra(
                                "config",
                                (UniTipConfig()).apply {
                                    mTipTitle = getString(R.string.base_tip)
                                    mTipMsg = tipMsg
                                    mCancelText = getString(R.string.base_cancel)
                                    mConfirmText = getString(R.string.base_resume_printing)
                                }
                            )
                            putExtra("event", "event-print")
                            putExtra(
                            "ImagePrint",
                            intent.getBooleanExtra("ImagePrint", false)
                            )
                        }
                    )
                }
            }

            "com.allavio.print.ui.service.MSG_IMAGE_POSITION_ERROR" -> {
                if (isUniAppPrint && topActivity is HomeActivity) {
                    hideHmLoading()

                    UniAppManager.startUniAppActivity(
                        Intent(this, TipDialogActivity::class.java).apply {
                            putExtra(
                                "config",
                                (UniTipConfig()).apply {
                                    mTipTitle = getString(R.string.base_tip)
                                    mTipMsg = getString(R.string.print_image_position_error_tips)
                                    mCancelText = getString(R.string.base_cancel)
                                    mConfirmText = getString(R.string.base_resume_printing)
                                }
                            )
                            putExtra("event", "event-print")
                            putExtra(
                            "ImagePrint",
                            intent.getBooleanExtra("ImagePrint", false)
                            )
                        }
                    )
                }
            }

            "com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS" -> {
                val deviceKeep = DeviceHelper.getDeviceKeep()
                // When a device is kept, its info is recorded in the background. The video guide
                // ad is fetched only while the per-printer flag is false and a user is logged in.
                if (deviceKeep != null) {
                    clearLogsAndRecordDeviceInfo(deviceKeep)
                    if (!SPUtils.getInstance()
                            .getBoolean("show_VideoGuide_" + deviceKeep.printerName, false)
                    ) {
                        App.userEntity.value?.let {
                            AdDispatchHelper.getAdData(it.userId, 4, deviceKeep.printerName) { ad ->
                                VideoGuideDialog(this).addAdData(ad).showDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectReceive(connectEvent: ConnectEvent) {
        KLogger.d("connectEvent:${connectEvent}")
        setPrinterConnectState()
        val deviceKeep = DeviceHelper.getDeviceKeep()
        App.deviceInfo.postValue(deviceKeep)
        // A connection starts printer status polling. A disconnection stops it, and if this screen
        // is on top it reconnects by type: 0 through auto connect, 1 through Wi-Fi.
        if (connectEvent.isConnect) {
            deviceBinder?.addPrinterStatusLister()
        } else {
            deviceBinder?.stopPrinterStatusListener()
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is HomeActivity) {
                if (connectEvent.connectType == 0) {
                    autoBinder?.startConnect()
                } else if (connectEvent.connectType == 1) {
                    wifiBinder?.reConnectWifi()
                }
            }
        }
        // The data filter follows the connection state in both cases, and the connect spinner
        // always stops.
        deviceBinder?.openDataFilter(connectEvent.isConnect)
        homeViewModel.connectLoading.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onConnectReceive(rfidInfoEvent: RFIDInfoEvent) {
        LogUtils.e("rfidInfoEvent:home ${rfidInfoEvent.model}")
        // The RFID model is stored and the sticky event consumed only while this screen is on top;
        // otherwise it stays for later subscribers. An empty model triggers the no-UID dialog
        // unless the consumable limit is disabled.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is HomeActivity) {
            rfidInfoEvent.model?.let {
                SPUtils.getInstance().put("rfid_model", it)
            }
            if (rfidInfoEvent.model.isNullOrEmpty() && !App.disableConsumablePrintingLimit()) {
                PrinterStatusUtils.showNoUidDialog(this, getString(R.string.base_check_consumables_no_uid),
                    getString(R.string.base_no_offical_consumables_tip))
            }
            EventBus.getDefault().removeStickyEvent(rfidInfoEvent)
        }
        // A null model clears the recommended consumable wherever the user is.
        if (rfidInfoEvent.model == null) App.recommendTemplate.postValue(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrtLabel(prtLabel: PrtLabel) {
        // Remembered so onKeepPrint can reload the same label.
        cloudModel.selectPrtLabel.value = prtLabel
        val attribute = prtLabel.fileInfo.convertTagAttribute()
        val memento = attribute.memento
        val editorPanel = cloudModel.editorPanel.value!!
        editorPanel.clearContent()
        editorPanel.refresh()
        editorPanel.attribute = TagAttribute(memento)
        // 初始化mm转px的比例
        UnitHelper.init(attribute.width, editorPanel.widthInPx)
        editorPanel.setShowBackground(attribute.isShowBackground)
        // The Base64 background is decoded into the panel's bitmap cache. A label without a
        // background clears the cache so an earlier image does not remain.
        if (prtLabel.fileInfo.background != null) {
            val decode = Base64.decode(prtLabel.fileInfo.background, Base64.DEFAULT)
            editorPanel.setBackgroundImageCache(BitmapFactory.decodeByteArray(decode, 0, decode.size))
        } else {
            editorPanel.setBackgroundImageCache(null)
        }
        editorPanel.resetBackgroundImage()
        editorPanel.setCanvasImage()
        // Graphics are converted on the cached pool with flag true, then set and redrawn on the
        // main thread. The panel is therefore briefly blank after this method returns.
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Unit>() {
            override fun doInBackground() {
                val graphics = TemplateConvert.getInstance().convertToGraphList(prtLabel, true)
                runMain {
                    editorPanel.setGraphics(graphics)
                    editorPanel.refresh()
                }
            }

            override fun onSuccess(result: Unit?) {
            }
        })
    }

    /**
     * Does the same panel setup as onPrtLabel, but converts the graphics synchronously with flag
     * false and leaves selectPrtLabel unchanged. The AI download callback relies on the graphics
     * being present right after the call.
     */
    fun onCreateImage(prtLabel: PrtLabel) {
        val attribute = prtLabel.fileInfo.convertTagAttribute()
        val memento = attribute.memento
        val editorPanel = cloudModel.editorPanel.value!!
        editorPanel.clearContent()
        editorPanel.refresh()
        editorPanel.attribute = TagAttribute(memento)
        UnitHelper.init(attribute.width, editorPanel.widthInPx)
        editorPanel.setShowBackground(attribute.isShowBackground)
        if (prtLabel.fileInfo.background != null) {
            val decode = Base64.decode(prtLabel.fileInfo.background, Base64.DEFAULT)
            editorPanel.setBackgroundImageCache(BitmapFactory.decodeByteArray(decode, 0, decode.size))
        } else {
            editorPanel.setBackgroundImageCache(null)
        }
        editorPanel.resetBackgroundImage()
        editorPanel.setCanvasImage()
        val graphics = TemplateConvert.getInstance().convertToGraphList(prtLabel, false)
        editorPanel.setGraphics(graphics)
        editorPanel.refresh()
    }

    /**
     * The last image-print payload, kept so onKeepPrint can replay it after an out-of-size or
     * position tip.
     */
    private var base64Data: String = ""
    private  var monitor: BluetoothScannerMonitor? = null
    /**
     * Sticky, so a payload posted before registration is still printed. The JSON holds the base64
     * image and a copy count num.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onImagePrint(event: UniAppBase64ImagePrintEvent) {
        base64Data = event.data
        when (event.event) {
            "uni-pic-print" -> {
                val decode = JSONObject(base64Data)
                // A data URL prefix is stripped by keeping the part after the last comma, so
                // "data:image/png;base64,AAA" becomes "AAA". Plain base64 passes unchanged.
                val base64 = decode.optString("base64").let {
                    it.takeIf {
                        it.contains(",")
                    }?.run {
                        split(",").last()
                    } ?: it
                }
                val num = decode.optInt("num")
                val bitmapByte = Base64.decode(base64, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.size)
                val printSetting = PrintSettingUtils.getPrintSettingData().first()
                // The DPI is taken from the kept device, then from the current device info,
                // ignoring values of 0 or less, and defaults to 203.
                val deviceDpi = DeviceHelper.getDeviceKeep()
                    ?.printerDpi
                    ?.takeIf { it > 0 }
                    ?: App.deviceInfo.value?.printerDpi?.takeIf { it > 0 }
                    ?: 203
                //计算打印机dpi  转换分辨率
                val printer = bitmap.width * 25.4f / deviceDpi
                val snapshot = UnitHelper.snapshot()
                // The bitmap width in mm is width * 25.4 / dpi, so 384 px at 203 dpi gives about
                // 48.05 mm. Pointing UnitHelper at that pair makes px2mmSecondFloat return the
                // physical size. The snapshot is restored in finally, even if printing throws.
                UnitHelper.init(printer, bitmap.width)
                try {
                    // A cloud printer receives the bitmap with the panel's width. A local printer
                    // receives roll = paper position - 1, rotation = (direction - 1) * 90
                    // (direction 2 gives 90), black-label mode when paperType is 3, and the mm
                    // size. A num of 0 prints one copy.
                    val result: Any? = if (App.haveConnectCloudPrinter()) {
                        deviceBinder?.toPrintCloudBitmap(
                            toPrintList = mutableListOf(bitmap),
                            copyCount = if (num == 0) 1 else num,
                            rotation = (printSetting.printDirection - 1) * 90,
                            widthMm = cloudModel.editorPanel.value!!.attribute.width,
                            isPrtFile = true
                        )
                    } else {
                        deviceBinder?.toPrintBitmap(
                            bitmap = mutableListOf(bitmap),
                            copyCount = if (num == 0) 1 else num,
                            roll = printSetting.printPaperPosition - 1,
                            rotation = (printSetting.printDirection - 1) * 90,
                            isBlackLabel = printSetting.paperType == 3,
                            widthMm = UnitHelper.px2mmSecondFloat(bitmap.width),
                            heightMm = UnitHelper.px2mmSecondFloat(bitmap.height),
                            isPrtFile = true
                        )
                    }
                    val jsonObject = JSONObject()
                    // The binder's result is compared with the success action string. The
                    // mini-program callback then gets {"state":"ok"} or {"state":"fail"} as a JSON
                    // string.
                    if (result == "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS") {
                        jsonObject.put("state", "ok")
                    } else jsonObject.put("state", "fail")

                    dcUniMPJSCallback?.invoke(jsonObject.toString())
                } finally {
                    UnitHelper.restore(snapshot)
                }
                // Marks the print as mini-program driven so later ConnectionEvent results are
                // toasted here.
                isUniAppPrint = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeepPrint(event: UniAppTipDialogEvent) {
        // Acts only on a confirmed "event-print" tip. It sets the resume flag, then reloads the
        // selected label into the panel through onPrtLabel, which needs selectPrtLabel to be set,
        // or replays the stored image payload.
        if (event.confirm && event.event == "event-print") {
            keepPrintWhenOutOfPaper = true
            if (!event.imagePrint) {
                onPrtLabel(cloudModel.selectPrtLabel.value!!)
            } else {
                onImagePrint(UniAppBase64ImagePrintEvent("uni-pic-print", base64Data))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWifiClose(event: WifiCloseEvent) {
        // Disconnects only when the active printer is the Wi-Fi one, so a Bluetooth connection is
        // left alone.
        if (HPRTPrinterHelper.getPrinter() is WiFiOperator) {
            wifiBinder?.toDisConnectDevice()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWifiStart(event: ReStartWifiEvent) {
        // Rebuilds the device from the record saved for this IP. A missing record or unparsable
        // JSON falls back to a type-1 DeviceInfo, and the event's IP is always applied.
        val info = LitePal.where("deviceAddress = ?", event.ip)
            .findFirst(LocalConnectDeviceInfo::class.java)
        val deviceInfo = if (info?.deviceInfo != null) {
            try {
                GsonUtils.fromJson(info.deviceInfo, DeviceInfo::class.java).apply {
                    address = event.ip
                }
            } catch (e: Exception) {
                DeviceInfo(1).apply {
                    address = event.ip
                }
            }
        } else DeviceInfo(1).apply {
            address = event.ip
        }
        // The current Wi-Fi device is dropped before connecting to the other one.
        wifiBinder?.disconnectDevice()
        wifiBinder?.toConnectAnotherDevice(deviceInfo!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoConnectEvent(event: PrinterAutoConnectEvent) {
        // The spinner follows the auto-connect state, and the title shows not-connected when auto
        // connect stops.
        homeViewModel.connectLoading.postValue(event.isAutoConnect)
        if (event.isAutoConnect.not()) {
            homeViewModel.deviceName.postValue(getString(R.string.provider_un_connected))
        }
    }

    private fun initThirdPartString() {
        // Sets the refresh header's static text fields to localized strings. Being static, they
        // apply to every refresh header created afterwards.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.srl_header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(com.drake.brv.R.string.srl_footer_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.srl_header_release)
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.srl_header_finish)
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.srl_header_failed)
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.srl_header_pulling)
    }

    private val deviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            deviceBinder = iBinder as DeviceService.DeviceBinder
            // Posts a Bluetooth state event with value 1 once the device binder exists, so
            // subscribers can act on the bound service.
            EventBus.getDefault().post(BluetoothStateChangeEvent(1))
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            deviceBinder = null
        }
    }

    /**
     * 绑定蓝牙服务(用于匹配蓝牙)
     */
    private fun bindService() {
        // The receiver is created and registered only once. Its listener reacts to one callback
        // only: a lost device stops the connect spinner.
        if (receiver == null) {
            receiver = BluetoothReceiver()
            receiver!!.setBluetoothListener(object : BluetoothReceiver.BluetoothListener {
                override fun onBluetoothStateChange(state: Int) {}

                override fun onDeviceBondStateChange(state: Int) {}

                override fun onDiscoveryStart() {

                }

                override fun onDeviceFound(deviceInfo: DeviceInfo) {
                }

                override fun onDeviceLost(device: DeviceInfo) {
                    homeViewModel.connectLoading.postValue(false)
                }

                override fun onDiscoveryFinish() {
                }
            })
            val intentFilter = IntentFilter()
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED) //开始搜索蓝牙设备
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED) //搜索蓝牙设备完成
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND) //发现设备
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED) //设备绑定状态改变(未绑定/已绑定)

            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED) //蓝牙状态改变：打开/打开中/关闭/关闭中

            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED) //远程设备断开连接（断开物理连接）
            // From Android O the flags overload registers the receiver as exported; older versions
            // use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(receiver, intentFilter, RECEIVER_EXPORTED)
            } else {
                @SuppressLint("UnspecifiedRegisterReceiverFlag")
                registerReceiver(receiver, intentFilter)
            }
        }
        // Connection objects are created once and reused. Each sets its binder on connect and
        // clears it on disconnect.
        if (bluetoothConnection == null) bluetoothConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                bluetoothBinder = service as BluetoothService.BluetoothBinder
            }

            override fun onServiceDisconnected(name: ComponentName) {
                bluetoothBinder = null
            }
        }
        if (autoConnection == null) autoConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                autoBinder = service as AutoConnectService.AutoConnectBinder
            }

            override fun onServiceDisconnected(name: ComponentName) {
                autoBinder = null
            }
        }
        // Services are bound only while their binder is null, since onResume calls this every
        // time.
        if (bluetoothBinder == null) {
            val intent = Intent(this, BluetoothService::class.java)
            bindService(intent, bluetoothConnection!!, BIND_AUTO_CREATE)
        }
        if (deviceBinder == null) {
            val intent = Intent(this, DeviceService::class.java)
            bindService(intent, deviceConnection, BIND_AUTO_CREATE)
        }
        if (wifiConnection == null) wifiConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                wifiBinder = service as WifiService.WifiBinder
            }

            override fun onServiceDisconnected(name: ComponentName) {
                wifiBinder = null
            }
        }
        // Must come after wifiConnection is created above, because bindWifiService dereferences it
        // with !!.
        bindWifiService()
        if (autoBinder == null) {
            val intent = Intent(this, AutoConnectService::class.java)
            bindService(intent, autoConnection!!, BIND_AUTO_CREATE)
        }
    }

    private fun bindWifiService() {
        // Without fine location permission the Wi-Fi service is not bound, and Wi-Fi binder calls
        // do nothing.
        if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
            return
        }
        if (wifiBinder == null) {
            val intent = Intent(this, WifiService::class.java)
            bindService(intent, wifiConnection!!, BIND_AUTO_CREATE)
        }
    }

    private fun toConnectMac(intent: Intent) {
        // Connects to the MAC from the intent unless it is already the current device with connect
        // type 0.
        val mac = intent.getStringExtra("mac")
        if (mac.isNullOrEmpty()) return
        val deviceKeep = App.deviceInfo.value
        val value = mutableMapOf<String, Any>(
            "mac" to mac,
            "connect_from" to "home"
        )
        if (deviceKeep != null && deviceKeep.address == mac && deviceKeep.connectType == 0) {
            return
        } else {
            ConnectManager.open(this@HomeActivity, map = value)
        }
    }

    private fun toPrintPdfOrXls(intent: Intent) {
        // Reads the shared file from the intent and routes it by content and by the import source
        // recorded when the user started an import.
        val shareFile: ShareFileData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "shareFile",
                    ShareFileData::class.java
                )
            } else {
                intent.getParcelableExtra("shareFile")
            }
        KLogger.d("mShareFileData -> $shareFile")
        shareFile?.run {
            // A file error shows a dialog, but processing still continues when a path is present.
            if (this.hasError) {
                tipDialog!!
                    .tipMsg(R.string.base_file_no_found_exception)
                    .operation(R.string.base_i_know) {
                    }
                    .show()
            }
            //识别文件内容
            val filePath = this.filePath ?: return
            File(filePath).also { localFile ->
                val byteArray = ByteArray(10)
                try {
                    val filterInputStream = localFile.inputStream()
                    filterInputStream.read(byteArray)
                    filterInputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val byteString = ConvertUtils.bytes2HexString(byteArray)
                KLogger.d("byteString -> $byteString")
                // pdf==255044
                val fileImportFrom = SPUtils.getInstance().getString("file_import_from")
                val lastShareFileTime = SPUtils.getInstance().getLong("file_import_from_time", 0L)
                // Whole minutes since the import began. 5 min 59 s gives 5, which is still
                // accepted; 6 is rejected. A time of 0 gives a large value, so only the default
                // routes apply.
                val minuteDiffer = (System.currentTimeMillis() - lastShareFileTime) / 1000 / 60
                val isCanOperateShareFile = minuteDiffer <= 5
                // The file counts as a PDF when its hex header starts with the signature or its
                // name ends in ".pdf", ignoring case.
                if (!byteString.startsWith("255044") && !filePath.lowercase(Locale.getDefault())
                        .endsWith(".pdf")
                ) {
                    when {
                        // Moves the file into share/doc, replacing any copy of the same name,
                        // deletes the source and opens PDF history.
                        isCanOperateShareFile && "file_import_from_pdf_history" == fileImportFrom -> {
                            val toDirPath = AppUtils.getRootFilesDir("share/doc")
                            if (!toDirPath.exists()) {
                                toDirPath.mkdirs()
                            }
                            val targetFile = File(toDirPath, localFile.name)
                            //如果目标文件已存在，则先删除再执行
                            if (targetFile.exists()) {
                                targetFile.delete()
                            }
                            localFile.copyTo(targetFile)
                            //拷贝完成，清除临时文件
                            if (localFile.exists()) {
                                localFile.delete()
                            }
                            ARouter.getInstance().build("/TemplateModule/pdfHistoryActivity").navigation()
                        }
                        isCanOperateShareFile && "file_import_from_product_excel" == fileImportFrom -> {
                            ARouter.getInstance()
                                .build("/UserModule/NativeProductInfoActivity")
                                .withString(
                                    "key_import_excel_file_path",
                                    shareFile.filePath
                                )
                                .navigation()
                        }
                        isCanOperateShareFile && "file_import_from_product_excel_flutter" == fileImportFrom -> {
                            ARouter.getInstance()
                                .build("/UserModule/ProductInfoActivity")
                                .withString(
                                    "key_import_excel_file_path",
                                    shareFile.filePath
                                )
                                .navigation()
                        }
                        // Only the first sheet is used and its first row is skipped as a header.
                        // The remaining rows go to productVM for the mini-program.
                        isCanOperateShareFile && "file_import_uniapp_tag_file" == fileImportFrom -> {
                            val rightFile = localFile.absolutePath
                            ExcelHelper.analyse(
                                rightFile,
                                object : ExcelHelper.OnExcelAnalyseCallback {
                                    override fun onSuccess(sheetDataMap: MutableMap<String, Array<Array<String>>>) {
                                        sheetDataMap.entries.firstOrNull()?.let {
                                            val dataList =
                                                mutableListOf<Array<String>>()
                                            it.value.forEachIndexed { index, strings ->
                                                if (index != 0)
                                                    dataList.add(strings)
                                            }
                                            productVM.addUniAppData(dataList.toTypedArray())
                                        }
                                    }

                                    override fun onFailed(
                                        failFlag: Int,
                                        failMessage: String
                                    ) {
                                        this@HomeActivity.hideHmLoading()
                                        Toaster.showShort(R.string.base_excel_ani_fail)
                                    }
                                })
                        }
                        isCanOperateShareFile && "file_import_uniapp_uni_file" == fileImportFrom -> {
                            // The import source is cleared right away here; the common clear below
                            // also runs.
                            cloudVM.uploadExcelFile(listOf(filePath))
                            SPUtils.getInstance().put("file_import_from", "")
                        }
                        // A path containing ".tprt", which also covers ".tprts", is read as a
                        // template; any other file is read as a spreadsheet.
                        localFile.absolutePath.contains(".tprt") -> {
                            analyseTemplate(localFile)
                        }
                        else -> {
                            analyseExcel(localFile)
                        }
                    }
                } else {
                    KLogger.d("name -> ${localFile.name}")
                    val pdfPath = localFile.name
                    val pdfHis = PDFHistory()
                    pdfHis.name = pdfPath
                    pdfHis.path = localFile.absolutePath
                    // For a recent PDF-history import the file is moved into share/doc; otherwise
                    // it opens in the PDF editor with a JSON-encoded open event.
                    if (isCanOperateShareFile && "file_import_from_pdf_history" == fileImportFrom) {
                        val toDirPath = AppUtils.getRootFilesDir("share/doc")
                        if (!toDirPath.exists()) {
                            toDirPath.mkdirs()
                        }
                        val targetFile = File(toDirPath, pdfPath)
                        //如果目标文件已存在，则先删除再执行
                        if (targetFile.exists()) {
                            targetFile.delete()
                        }
                        localFile.copyTo(targetFile)
                        //拷贝完成，清除临时文件
                        if (localFile.exists()) {
                            localFile.delete()
                        }
                        ARouter.getInstance().build("/TemplateModule/pdfHistoryActivity").navigation()
                        SPUtils.getInstance().put("file_import_from", "")
                    } else {
                        ARouter.getInstance().build("/PrintModule/PDFEditActivity")
                            .withString("pdfPath", GsonUtils.toJson(PDFOpenEvent(pdfHis)))
                            .navigation()
                    }
                }
                // Both keys are cleared after every shared file, so a later share is not routed by
                // a stale source.
                SPUtils.getInstance().put("file_import_from", "")
                SPUtils.getInstance().put("file_import_from_time", 0L)
            }
        }
    }

    internal fun analyseTemplate(file: File, toPreview: Boolean = false) {
        // The top activity, or this one when there is none, hosts the loading dialog and is passed
        // to the IO helper that parses the template.
        val hostActivity = getDialogHostActivity()
        // The font check opens the label as its loading closes: a shared file comes with none shown yet.
        ActivityUtils.showHmLoading(hostActivity)
        scope(Dispatchers.IO) { analyseTemplate(file, hostActivity, toPreview) }
    }

    private fun analyseExcel(localFile: File) {
        // The loading dialog stays up until the handler receives the sheets or the analysis fails.
        ActivityUtils.showHmLoading(this)
        ExcelHelper.analyse(
            localFile.absolutePath,
            object : ExcelHelper.OnExcelAnalyseCallback {
                override fun onSuccess(sheetDataMap: MutableMap<String, Array<Array<String>>>) {
                    // The sheets and the file name go through handler, which runs on the main
                    // looper, before the editor is opened.
                    handler.apply {
                        Message().apply {
                            obj = sheetDataMap
                            data = Bundle().apply {
                                putString("fileName", localFile.name)
                            }
                        }.also {
                            sendMessage(it)
                        }
                    }
                }

                override fun onFailed(failFlag: Int, failMessage: String) {
                    this@HomeActivity.hideHmLoading()
                    Toaster.showShort(R.string.base_excel_ani_fail)
                }
            })
    }

    //导入标签文档数据
    private fun excelDataToEditActivity(
        fileName: String,
        sheetDataMap: Map<String, Array<Array<String>>>
    ) {
        // A shared spreadsheet opens in a default 75x50 mm label with paper type 3 and print
        // direction 1.
        val attr = TagAttribute()
        attr.name = "label"
        attr.width = 75f
        attr.height = 50f
        attr.paperType = 3
        attr.printDirection = 1
        val excelEvent = ExcelEvent()
        // The event name is the text before the first dot, so "stock.list.xlsx" gives "stock".
        excelEvent.name = fileName.split(".")[0]
        excelEvent.data = sheetDataMap
        // Both events are posted sticky before navigation so the editor finds them when it
        // registers. isShare tells it this is a spreadsheet import.
        EventBus.getDefault().postSticky(StartEvent(attr))
        EventBus.getDefault().postSticky(ShareExcelEvent(excelEvent))
        ARouter.getInstance().build("/EditModule/editView")
            .withBoolean("isShare", true)
            .navigation()
    }

    /**
     * Runs on the main looper. It closes the loading dialog and opens the editor with the sheets
     * passed in msg.obj.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            this@HomeActivity.hideHmLoading()
            @Suppress("UNCHECKED_CAST")
            val sheetDataMap = msg.obj as Map<String, Array<Array<String>>>
            msg.data.getString("fileName")?.let {
                excelDataToEditActivity(it, sheetDataMap)
            }
        }
    }

    private fun selectTab(pos: Int) {
        // Bar index 0 shows home, 1 the app list, 3 the store and 4 mine. Other indices, such as
        // 2, change nothing here.
        if (pos == 0) {
            showFragment(tabNewFragment!!)
            return
        } else if (pos == 1) {
            //应用列表
            showFragment(tabAppFragment!!)
            return
        } else if (pos == 3) {
            //应用商店
            val localUpdateInfoStr = SPUtils.getInstance().getString("storeUpdateInfo")
            val versionName = com.blankj.utilcode.util.AppUtils.getAppVersionName()
            val updateInfo = GsonUtils.fromJson(
                localUpdateInfoStr,
                UpdateInfo::class.java
            )
            // The store needs stored update info. If the mini-program is not installed it is
            // installed first. Debug and beta builds always open it. Otherwise a config with
            // is_show_shop 2 stops it.
            if (updateInfo != null) {
                if (!UnimpCompatProvider.getCompat().isExistsApp(updateInfo.appId)) {
                    App.updateWgt(this@HomeActivity, updateInfo)
                    return
                }
                if (versionName.contains("debug") || versionName.contains("beta")) {
                    App.openStore(this@HomeActivity, localUpdateInfoStr)
                    return
                }
                if (localUpdateInfoStr.isNullOrEmpty()) return
                if (this.homeViewModel.config.value != null) {
                    if (this.homeViewModel.config.value!!.is_show_shop == 2) {
                        return
                    }
                }
                App.openStore(this@HomeActivity, localUpdateInfoStr)
            }
        } else if (pos == 4) {
            showFragment(tabMeFragment!!)
        }
    }

    private fun showFragment(showFragment: Fragment) {
        // The page index comes from the fragment's position in fragmentHolder. Changing pages is
        // not animated.
        viewPager2.setCurrentItem(fragmentHolder.indexOf(showFragment), false)
        App.userEntity.value?.also {
            val index = fragmentHolder.indexOf(showFragment)
            // Home ad data is requested only for logged-in users.
            if (index == 0) {
                AdDispatchHelper.getAdData(it.userId, 2)
            }
        }
        // Checks run in order. Position 1 on Cn builds and position 2 on other builds reload the
        // app list. Only otherwise does the mine page fetch its banner and refresh cloud space, so
        // on non-Cn builds the mine page at position 2 takes the app-list branch.
        if (fragmentHolder.indexOf(showFragment) == 1 && App.isCn()) {
            appViewModel.queryAppList()
        } else if (fragmentHolder.indexOf(showFragment) == 2 && !App.isCn()) {
            appViewModel.queryAppList()
        } else if (showFragment == tabMeFragment) {
            mineViewModel.getBanner()
            App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
        }
    }

    fun setPrinterConnectState() {
        App.changeDeviceStatus()
    }

    fun setShareTemplateData(shareTemplateData: TemplateNet) {
        downLoadTemplate(shareTemplateData)
    }

    internal fun downLoadTemplate(templateNet: TemplateNet, toPreview: Boolean = false) {
        val templateName = templateNet.templateName
        val templateFileUrl = templateNet.fileUrl
        val templateImgUrl = templateNet.imageUrl
        // Both the file URL and the image URL must be valid. Otherwise the preview guard is
        // released so the user can try again.
        if (!VerificationUtils.isUrl(templateFileUrl) || !VerificationUtils.isUrl(templateImgUrl)) {
            Toaster.showShort(R.string.base_url_invalid)
            resetPrintPreviewState()
            return
        }
        // hostActivity is captured here but not passed to the download helper or its listener
        // below.
        val hostActivity = getDialogHostActivity()
        TemplateDownloadHelper()
            .setFileFolderPath("template/share/file")
            .setImgFolderPath("template/share/image")
            .setOnDownListener(object : TemplateDownloadHelper.OnDownListener {
                override fun onStart() {
                }

                // A label that cannot be parsed releases the preview guard. A parsed one opens
                // either the preview or the editor.
                override fun onDownloadSuccess(file: File) {
                    val prtLabel = TemplateHelper.getInstance().analyse(file.absolutePath)
                    if (prtLabel == null) {
                        resetPrintPreviewState()
                    } else if (toPreview) {
                        toPreViewActivity(prtLabel)
                    } else {
                        toEditActivity(prtLabel)
                    }
                }

                override fun onError() {
                    resetPrintPreviewState()
                }
            })
            .download(templateName, templateFileUrl, templateImgUrl)
    }

    fun toEditActivity(prtLabel: PrtLabel) {
        val fileInfo = prtLabel.fileInfo
        val convertTagAttribute = fileInfo.convertTagAttribute()
        // Posted sticky with origin 0 and from 1 before navigation so the editor reads the label
        // when it starts.
        TemplateEvent().apply {
            origin = 0
            from = 1
            tagAttribute = convertTagAttribute
            background = fileInfo.background
            this.prtLabel = prtLabel
            EventBus.getDefault().postSticky(this)
        }
        ARouter.getInstance().build("/EditModule/editView").navigation()
    }

    internal fun canStartPrintPreview(templateNet: TemplateNet?): Boolean {
        // For example, two taps on the same template 500 ms apart start only one preview. Any tap
        // is refused while a preview is being handled, until resetPrintPreviewState runs.
        val now = SystemClock.elapsedRealtime()
        val templateId = templateNet?.templateId

        val duplicateClick = !templateId.isNullOrEmpty() && templateId == lastPrintPreviewTemplateId
        if (isPrintPreviewHandling) return false
        // The 800 ms window applies only when the template id is non-empty and matches the
        // previous one; a different template is accepted at once.
        if (duplicateClick && now - lastPrintPreviewAt < 800L) return false

        // Records the accepted attempt and locks further previews.
        isPrintPreviewHandling = true
        lastPrintPreviewAt = now
        lastPrintPreviewTemplateId = templateId
        return true
    }

    internal fun resetPrintPreviewState() {
        // Called on every failure path of downLoadTemplate, so a failed preview does not block
        // later ones.
        isPrintPreviewHandling = false
    }

    /**
     * Falls back to this activity when no top activity is known.
     */
    private fun getDialogHostActivity(): Activity =
        com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: this

    internal fun toPreViewActivity(prtLabel: PrtLabel) {
        val hostActivity = getDialogHostActivity()
        val fileInfo = prtLabel.fileInfo
        val attr = fileInfo.convertTagAttribute()
        // An id of -1 is set on the preview attributes.
        attr.id = -1
        // The global scale is set before the preview work starts on the IO dispatcher.
        initRadio(attr)
        scope(Dispatchers.IO) { prepareAndOpenPreview(fileInfo, attr, this@HomeActivity, prtLabel, hostActivity) }
    }

    internal fun bluetoothPrint(printSetting: PrinterSettingData) {
        // A cloud printer gets one copy with rotation set to printDirection - 1, and a DPI from
        // the first comma-separated value of printerBean.dpi ("300,203" gives 300), defaulting to
        // 203. The function then returns without trying a local connection.
        if (App.haveConnectCloudPrinter()) {
            deviceBinder?.toPrintCloud(
                context = this,
                copyCount = 1,
                rotation = (printSetting.printDirection - 1),
                editorPanel = cloudModel.editorPanel.value!!,
                printerRatioDeviceInPX = calculatePrinterRatioDeviceInPX(
                    App.deviceInfo.value?.printerBean?.dpi?.split(",")?.get(0)?.toInt() ?: 203,
                    cloudModel.editorPanel.value!!.attribute.width, cloudModel.editorPanel.value!!.widthInPx
                ),
                isKeepPrint = keepPrintWhenOutOfPaper,
                networkSpeed = 7
            )
            isUniAppPrint = true
            keepPrintWhenOutOfPaper = false
            return
        }
        //尝试连接逻辑
        if (bluetoothBinder != null && bluetoothBinder!!.connectionStatus) {//已经连接
            // When a kept device exists, the label size, printer model and settings are reported
            // for analytics before printing.
            cloudModel.selectPrtLabel.value?.fileInfo?.takeIf { DeviceHelper.getDeviceKeep() != null }?.run {
                val width = this.width?.let {
                    UnitConvertUtils.getNumber(it)
                } ?: 0f
                val height = this.height?.let {
                    UnitConvertUtils.getNumber(it)
                } ?: 0f
                val model: String = DeviceHelper.getDeviceKeep().name ?: ""
                val paperType = DeviceHelper.getDeviceKeep().instruct
                val thickness = printSetting.paperType
                // A density of -1 is reported as a fixed text label instead of a number.
                val printDensity = if (printSetting.printDensity == -1) "不设置" else "${printSetting.printDensity}"
                val printDirection = "${(printSetting.printDirection - 1) * 90}°"
                val printPaperPosition = printSetting.printPaperPosition
                val printHorizontalOffset = printSetting.printHorizontalOffset
                val printVerticalOffset = printSetting.printVerticalOffset
                // Copies are the sum of the panel's per-page copies, so [2,3] gives 5. Without a
                // panel the count is 1.
                val copies = cloudModel.editorPanel.value?.printCopies?.sum() ?: 1
                BuriedPointUtils.printData(
                    printType = 13,
                    width, height, model, paperType, thickness,
                    printDensity, printDirection, printPaperPosition, printHorizontalOffset, printVerticalOffset, true, copies
                )
                BuriedPointUtils.printCount(width.toInt(), height.toInt(), DeviceHelper.getDeviceKeep().name ?: "", 1)
            }
            // Printing needs a kept device with valid instructions; otherwise a toast explains why
            // nothing printed.
            val deviceInfo = DeviceHelper.getDeviceKeep()
            if (deviceInfo == null) {
                Toaster.showShort(R.string.print_printer_un_connection)
                return
            }
            if (!deviceInfo.checkInstruct()) {
                Toaster.showShort(R.string.base_print_get_instruct_error_tip)
                return
            }
            // The loading dialog stays until a ConnectionEvent result hides it, and isUniAppPrint
            // makes those results show here.
            ActivityUtils.showHmLoading(this)
            deviceBinder?.toPrint(
                context = this,
                copyCount = 1,
                roll = printSetting.printPaperPosition - 1,
                rotation = (printSetting.printDirection - 1) * 90,
                isBlackLabel = printSetting.paperType == 3,
                editorPanel = cloudModel.editorPanel.value!!,
                printerRatioDeviceInPX = calculatePrinterRatioDeviceInPX(DeviceHelper.getDeviceKeep().printerDpi, cloudModel.editorPanel.value!!.attribute.width, cloudModel.editorPanel.value!!.widthInPx),
                isKeepPrint = keepPrintWhenOutOfPaper
            )
            isUniAppPrint = true
            keepPrintWhenOutOfPaper = false
            return
        }
        // With no Bluetooth connection, the connect screen opens in launcher mode. When it returns
        // with a kept device, bluetoothPrint runs again with the first saved settings.
        ConnectManager.open(
            this@HomeActivity,
            map = mutableMapOf<String, Any>().apply {
                put(localClassName, localClassName)
            },
            type = ConnectManager.TYPE_LAUNCHER,
            launcherKey = launcherKey
        ) {
            if (DeviceHelper.getDeviceKeep() != null) {
                this.bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
            }
        }
        keepPrintWhenOutOfPaper = false
    }

    /**
     * Printer dots per editor pixel: dpi * label width mm / (editor width px * 25.4). For example
     * 203 dpi, 50 mm and 1000 px give about 0.40.
     */
    private fun calculatePrinterRatioDeviceInPX(printerDpi: Int, tagWidth: Float, editorWidth: Int): Float {
        return printerDpi * tagWidth / (editorWidth * 25.4f)
    }

    private fun initRadio(tagAttribute: TagAttribute) {
        // Uses the 660dp dimension as the reference editor width, independent of the real panel
        // width.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.normal_660dp)
        UnitHelper.init(tagAttribute.width, dimensionPixelSize)
        // The printer ratio uses the DPI reported by the print provider, with the same formula as
        // calculatePrinterRatioDeviceInPX.
        Information.setPrinterRatioDeviceInPX(ARouter.getInstance().navigation(IPrintProvider::class.java).printerDpi * tagAttribute.width / (dimensionPixelSize * 25.4f))
    }

    //显示升级信息
    fun showUpdateInfo(updateInfo: UpdateInfo) {
        // Nothing happens if the stored info has the same version and that mini-program is
        // installed. Otherwise the new info is stored and installed.
        val saveValue = SPUtils.getInstance().getString("storeUpdateInfo")
        if (!TextUtils.isEmpty(saveValue)) {
            val oldUpdateInfo = GsonUtils.fromJson<UpdateInfo>(
                saveValue,
                UpdateInfo::class.java
            )
            val uniApp = UnimpCompatProvider.getCompat().isExistsApp(oldUpdateInfo.appId)
            if (oldUpdateInfo.version == updateInfo.version && uniApp) {
                return
            }
        }
        SPUtils.getInstance().put("storeUpdateInfo", GsonUtils.toJson(updateInfo))
        App.updateWgt(this@HomeActivity, updateInfo)
    }

    private fun ocrCountResult(ocrCountLimit: OcrCountLimit) {
        // The field named remain is read as usedCount.
        val vipLimit = ocrCountLimit.vipCount.toInt()
        val normalLimit = ocrCountLimit.normalUserCount.toInt()
        val usedCount = ocrCountLimit.remain.toInt()
        val isVip = App.userEntity.value!!.vipInfo?.isVip() == true
        // True when the value is non-zero and within the limit for the user's tier. For example, a
        // normal limit of 3 with 2 for a non-VIP user opens the camera; 0 never does.
        val hasUsageLeft = usedCount != 0 &&
                (usedCount <= normalLimit || isVip) &&
                (usedCount <= vipLimit || !isVip)
        if (hasUsageLeft) {
            launcherAI.launch(0)
        } else {
            // A VIP who reached the limit only sees a notice. Other users get an upgrade dialog
            // that opens the VIP page.
            val tipText = if (isVip) {
                ActivityUtils.showConfirm(
                    this,
                    getString(R.string.base_tip),
                    getString(R.string.edit_ocr_had_use_today_tip, ocrCountLimit.vipCount)
                ) {
                }
                return
            } else {
                getString(R.string.edit_ocr_use_more_todo_tip, ocrCountLimit.vipCount)
            }
            VipTipDialog(this).tipMsg(tipText + getString(R.string.home_ai_scan))
                .operation {
                    ARouter.getInstance().build("/UserModule/accountVip").navigation()
                }.showDialog()
        }
    }

    private val watcher = object : PayResultWatcher {
        override fun onPayResult(payResult: PayResult) {
            // 监听支付结果
            when (payResult.statusCode) {
                // Success sends {"state":"ok"} to the latest mini-program callback. Every other
                // result sends an empty JSON object. Both are passed as JSONObject, not as
                // strings.
                ResultCode.PAY_RESULT_SUCCESS -> {
                    // 支付成功
                    val json = JSONObject()
                    json.put("state", "ok")
                    dcUniMPJSCallback?.invoke(json)
                }
                ResultCode.PAY_RESULT_FAILED -> {
                    // 支付失败
                    dcUniMPJSCallback?.invoke(JSONObject())
                }
                ResultCode.PAY_RESULT_CANCEL -> {
                    // 支付取消
                    dcUniMPJSCallback?.invoke(JSONObject())
                }
                ResultCode.PAY_RESULT_WX_NOT_INSTALLED -> {
                    // 手机未安装微信
                    dcUniMPJSCallback?.invoke(JSONObject())
                }
                else -> {
                    // 其他结果
                    dcUniMPJSCallback?.invoke(JSONObject())
                }
            }
        }

    }

    /**
     * Opens the editor module's camera page in "ai_scan" mode by resolving the route to its
     * activity class. The result string is the returned "data" extra, or "{}".
     */
    private val launcherAI = registerForActivityResult(object : ActivityResultContract<Int, String>() {
        override fun createIntent(
            context: Context,
            input: Int
        ): Intent {
            val postcard = ARouter.getInstance().build("/EditModule/TakePictureActivity")
            LogisticsCenter.completion(postcard)
            return Intent(this@HomeActivity, postcard.destination).apply {
                putExtra("type", "ai_scan")
            }
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ) = intent?.getStringExtra("data") ?: "{}"
    }) {
        // An empty or missing path, as after cancelling, leaves the scan dialog closed.
        val path = JSONObject(it).optString("path", "")
        if (TextUtils.isEmpty(path)) {
            return@registerForActivityResult
        }
        aiScan.setScanImage(path)
        aiScan.updateScanCount(takePictureViewModel.ocrCount.value ?: OcrCountLimit())
        aiScan.showDialog()
        // The size comes from the create-label dialog's choice, then the stored label size
        // (default 75x50 mm). A recommended consumable with both sizes set overrides both. The
        // values are cut to whole mm for the upload.
        var width: Float = aiAttr?.width ?: SPUtils.getInstance().getFloat("labelWidth", 75f)
        var height: Float = aiAttr?.height ?: SPUtils.getInstance().getFloat("labelHeight", 50f)
        App.recommendTemplate.value?.run {
            if (sizeWidth.isNotEmpty() and sizeHeight.isNotEmpty()) {
                width = sizeWidth.toFloat()
                height = sizeHeight.toFloat()
            }
        }
        connectViewModel.uploadAiImage(mutableListOf(path), width.toInt(), height.toInt())
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back never finishes just this activity; it goes through the double-press exit.
        doubleClickExit()
    }

    private fun clearLogsAndRecordDeviceInfo(deviceInfo: DeviceInfo) {
        // Runs on the single background executor so log clearing and recording do not block the
        // main thread.
        ThreadUtils.executeBySingle(ClearLogsDeviceInfoTask(deviceInfo))
    }

    private fun doubleClickExit() {
        val curTime = System.currentTimeMillis()
        // A first press shows a hint and stores the time. A second press within 2000 ms finishes
        // all activities. For example, presses 1.5 s apart exit, while presses 2.5 s apart only
        // show the hint again.
        if (curTime - time > 2000) {
            Toaster.showShort(R.string.base_click_again_for_exit)
            time = curTime
        } else {
            //退出app
            AppManager.getInstance().finishAllActivity()
            finish()
        }
    }

    /**
     * Set on every resume, replacing the previous listener, and cleared in onDestroy. The received
     * data is shown in a toast on the UI thread.
     */
    private fun setupScanGunListener() {
        // 设置扫码数据监听
        ScanGunManager.setOnScanDataReceived { scanData ->
            // 在主线程中处理扫码数据
            runOnUiThread {
                LogUtils.d("HomeActivity", "收到扫码数据: $scanData")
                Toaster.show("扫描到: $scanData")
            }
        }
    }

    /**
     * Teardown runs inside one try so a failed unbind or unregister does not stop super.onDestroy.
     * The scanner monitor stops outside it.
     */
    override fun onDestroy() {
        try {
            // 清理扫码工具监听器
            ScanGunManager.setOnScanDataReceived(null)
            //停止状态监听
            deviceBinder?.stopPrinterStatusListener()
            //关闭自动连接服务绑定
            autoBinder?.let {
                // Each service is unbound only when its binder exists, and its connection is set
                // to null afterwards.
                unbindService(autoConnection!!)
                autoConnection = null
            }
            //关闭蓝牙服务绑定
            bluetoothBinder?.let {
                unbindService(bluetoothConnection!!)
                bluetoothConnection = null
            }
            //关闭wifi服务绑定
            wifiBinder?.let {
                unbindService(wifiConnection!!)
                wifiConnection = null
            }
            //关闭蓝牙监听
            receiver?.let {
                unregisterReceiver(receiver)
            }
            //解绑设备服务
            unbindService(deviceConnection)

            HprtPayHelper.removeResultWatcher(watcher)
            // Unregisters only when registered, because loadData may not have registered yet.
            EventBus.getDefault()?.let { if (it.isRegistered(this)) it.unregister(this) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        monitor?.stop()
        super.onDestroy()
    }

    override fun initViewModel() {

    }

    /**
     * Does not call super, so the view hierarchy's saved state is not restored. Restored pages are
     * still found by tag in initView.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After a permission result, if storage access is held, the launch intent's shared file is
        // processed again.
        if (EasyPermissions.hasPermissions(this, Permission.WRITE_EXTERNAL_STORAGE)) {
            toPrintPdfOrXls(intent)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Saves whether the navigation bar is visible each time focus changes, so other screens
        // can read it from preferences.
        val navBar = BarUtils.isNavBarVisible(this@HomeActivity)
        SPUtils.getInstance().put("KEY_NAV_BAR_VISIBLE", navBar)
    }
}
