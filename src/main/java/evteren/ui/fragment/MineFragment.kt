/*
 * Builds the account page as an ARouter-registered fragment, tying shared view models and global
 * App state to its views. initView binds the layout and sets up the click handlers, most of which
 * send logged-out users to a login prompt before routing elsewhere. initData starts the banner and
 * user-info requests. startObserve turns banner state, user and VIP data, the selected home tab,
 * device info and the app list into view updates. The app list and the shared progress dialog are
 * only used outside the CN build, because initView and startObserve both return early when
 * App.isCn() is true.
 */
package evteren.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.core.net.toUri

import coil.load
import coil.transform.CircleCropTransformation

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.brv.utils.linear
import com.drake.brv.utils.grid
import com.drake.brv.utils.divider
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.evteren.uniapp.UnimpConfigFactory
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.actionWithTrigger
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.extendDefaultCallbacks
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.allavio.base.data.bean.AppGroup
import com.allavio.base.data.bean.AppItem
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.base.utils.UrlHolder
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.edit.utils.EditorPrefs
import com.allavio.event.BuriedPointUtils
import com.allavio.print.utils.ConnectManager
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.database.UpdateInfo
import com.allavio.provider.exception.UnInstalledException
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.ShareHelper
import com.allavio.provider.widget.AppDownLoadDialog
import com.allavio.provider.widget.BannerErrorCallback
import com.allavio.provider.widget.BannerLoadingCallback
import com.allavio.template.ui.widget.AppShareDialog
import com.youth.banner.indicator.CircleIndicator

import evteren.mine.adapter.BannerAdapter

import hprt.com.evteren.BR
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ItemAppGroupBinding
import hprt.com.evteren.databinding.UserMineFragmentBinding

import java.util.Date

import kotlinx.coroutines.Dispatchers

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.litepal.LitePal

import per.goweii.layer.core.Layer
import per.goweii.layer.guide.GuideLayer

/**
 * ARouter registers the fragment under this path, so other modules can fetch it without a
 * compile-time reference.
 */
@Route(path = "/UserModule/meFragment")
class MineFragment : BaseVBFragment<UserMineFragmentBinding>(R.layout.user_mine_fragment) {

    /**
     * Assigned in initView when LoadSir wraps the banner. The show*Status helpers use a safe call,
     * so anything they do before that point is a no-op.
     */
    private var mBannerLoadService: LoadService<*>? = null
    /**
     * sharedViewModel gives the instance scoped to the host activity, so it is shared with other
     * fragments in that activity. homeVM provides the selected tab, and appViewModel provides the
     * app list state.
     */
    private val mMineVM: MineViewModel by sharedViewModel()
    private val homeVM: HomeViewModel by sharedViewModel()

    private val appViewModel: AppViewModel by sharedViewModel()
    /**
     * Progress track color used by setColor while cloud usage stays under 80% of the total.
     */
    private val mBlueProgressColor by lazy {
        Color.parseColor("#3F80F5")
    }
    /**
     * Progress track color used by setColor once cloud usage reaches 80% of the total or more.
     */
    private val mRedProgressColor by lazy {
        Color.parseColor("#F31A00")
    }

    /**
     * Adds the two banner-specific callbacks on top of the default set. The builder is only used
     * in initView, where it is registered against the banner view.
     */
    private val mBannerLoadSir by lazy {
        LoadSir.beginBuilder()
            .extendDefaultCallbacks()
            .addCallback(BannerLoadingCallback())
            .addCallback(BannerErrorCallback())
            .build()
    }

    private val mBannerAdapter by lazy {
        BannerAdapter().apply {
            // Each tap reports an analytics event with the banner id under the "mine" position. It
            // then passes the item to BannerDispatchHelper with the user id, or an empty id when
            // no user is logged in.
            setOnBannerListener { data, _ ->
                mBinding.banner.actionWithTrigger {
                    BuriedPointUtils.adBanner("mine", data.id)
                    val userId = App.userEntity.value?.userId ?: ""
                    BannerDispatchHelper.dispatch(userId, data, "")
                }
            }
        }
    }

    /**
     * One dialog is shared by the self-repair token request, the app list loading state and the
     * uniapp download progress, so any of them can dismiss what another one showed.
     */
    val mProgressDialog:KCircleProgressDialog by lazy { KCircleProgressDialog(requireContext()) }

    /**
     * Wires the whole page once. If the app is the CN build, it returns before the app list
     * adapter is set up, which leaves that list hidden.
     */
    override fun initView() {
        with(mBinding) {
            // Exposes mMineVM to the data-binding layout, which reads fields such as deviceName,
            // user and vipStatus from it.
            setVariable(BR.vm, mMineVM)
            (banner.setBannerRound2(ConvertUtils.dp2px(5f).toFloat()))
                .setAdapter(mBannerAdapter)
                .addBannerLifecycleObserver(this@MineFragment)
                .setIndicator(CircleIndicator(requireContext()))

            //云扩容
            tvCloudSpaceExp.clickWithTrigger {
                ARouter.getInstance().build("/UserModule/CloudExpansionActivity")
                    .navigation()
            }

            // A logged-out user goes straight to fast login without a confirm dialog. A logged-in
            // user opens account management.
            ivAvatar.clickWithTrigger {
                if (App.userEntity.value == null) {
                    ARouter.getInstance().build("/UserModel/accountFastLogin")
                        .navigation()
                    return@clickWithTrigger
                }
                ARouter.getInstance().build("/UserModule/accountManage").navigation()
            }

            llConnectPrinter.clickWithTrigger {
                ConnectManager.open(
                    requireActivity(),
                    mutableMapOf("connect_from" to "mine")
                )
                BuriedPointUtils.mineOperation("click_my_device")
            }
            //云数据
            tvOpeCloudData.clickWithTrigger {
                // Cloud data needs a login, so a logged-out user first sees a confirm dialog and
                // only goes to fast login on confirm. If the fragment is detached, activity is
                // null and nothing is shown.
                if (App.userEntity.value == null) {
                    activity?.let {
                        ActivityUtils.showConfirm(
                            it,
                            getString(R.string.base_tip),
                            getString(R.string.base_login_get_more_tip)
                        ) {
                            ARouter.getInstance()
                                .build("/UserModel/accountFastLogin").navigation()
                        }
                    }
                    return@clickWithTrigger
                }
                ARouter.getInstance().build("/UserModule/CloudActivity").navigation()
            }

            tvProductInfo.clickWithTrigger {
                if (App.userEntity.value == null) {
                    activity?.let {
                        ActivityUtils.showConfirm(
                            it,
                            getString(R.string.base_tip),
                            getString(R.string.base_login_get_more_tip)
                        ) {
                            ARouter.getInstance()
                                .build("/UserModel/accountFastLogin").navigation()
                        }
                    }
                    return@clickWithTrigger
                }
                // On a PDA, or when App.productLimitShow() is true, the native product page
                // replaces the default one. clickItem applies the same swap to routes that come
                // from the app list.
                if (App.isPda() || App.productLimitShow()) {
                    ARouter.getInstance()
                        .build("/UserModule/NativeProductInfoActivity")
                        .navigation()
                    return@clickWithTrigger
                }
                ARouter.getInstance()
                    .build("/UserModule/ProductInfoActivity")
                    .navigation()
            }

            tvProductTemplate.clickWithTrigger {
                if (App.userEntity.value == null) {
                    activity?.let {
                        ActivityUtils.showConfirm(
                            it,
                            getString(R.string.base_tip),
                            getString(R.string.base_login_get_more_tip)
                        ) {
                            ARouter.getInstance()
                                .build("/UserModel/accountFastLogin").navigation()
                        }
                    }
                    return@clickWithTrigger
                }
                // Uses the same login gate and the same PDA/productLimitShow switch as product
                // info, with the template routes.
                if (App.isPda() || App.productLimitShow()) {
                    ARouter.getInstance()
                        .build("/UserModule/NativeProductTemplateActivity")
                        .navigation()
                    return@clickWithTrigger
                }
                ARouter.getInstance()
                    .build("/UserModule/ProductTemplateActivity")
                    .navigation()

            }

            //使用教程
            tvOpeGuide.clickWithTrigger {
                // Loads the tutorial data asynchronously and dispatches only the first item, as a
                // banner item titled with the group name. An empty list does nothing, while the
                // two analytics events below fire immediately whatever the callback returns.
                GuideUtils.getTutorialUrl(requireActivity()) { datas ->
                    if (datas.dataList.isNotEmpty()) {
                        val userId = App.userEntity.value?.userId ?: ""
                        BannerDispatchHelper.dispatch(
                            userId,
                            datas.dataList[0] as BannerData.BannerItem,
                            datas.name
                        )

                    }
                }
                BuriedPointUtils.mineUseIntroduce()
                BuriedPointUtils.mineOperation("click_tutorial")
            }

            //常见问题指南
            tvOpeCommonGuide.clickWithTrigger {
                // Follows the same path as the tutorial entry, but with the common-problem data.
                // Both entries report mineUseIntroduce, and only the operation name differs.
                GuideUtils.getCommonProblemUrl(requireActivity()) { datas ->
                    if (datas.dataList.isNotEmpty()) {
                        val userId = App.userEntity.value?.userId ?: ""
                        BannerDispatchHelper.dispatch(
                            userId,
                            datas.dataList[0] as BannerData.BannerItem,
                            datas.name
                        )
                    }
                }
                BuriedPointUtils.mineUseIntroduce()
                BuriedPointUtils.mineOperation("click_common_guide")

            }
            //开发者文档

            tvOpeDeveloper.clickWithTrigger {
                // Performs the same tutorial lookup and dispatch as tvOpeGuide, without sending
                // any analytics event.
                GuideUtils.getTutorialUrl(requireActivity()) { datas ->
                    if (datas.dataList.isNotEmpty()) {
                        val userId = App.userEntity.value?.userId ?: ""
                        BannerDispatchHelper.dispatch(
                            userId,
                            datas.dataList[0] as BannerData.BannerItem,
                            datas.name
                        )

                    }
                }
            }

            //问题反馈

            llOpeFeedback.clickWithTrigger {
                ARouter.getInstance().build("/UserModule/feedbackActivity").navigation()
                BuriedPointUtils.mineOperation("click_feedback")
            }
            // A single helper instance serves every share target that the dialog below can report.
            val shareHelper = ShareHelper()

            // 分享好友
            if (App.isCn()) {
                // Only the CN build switches the share row to visible; otherwise the layout's own
                // visibility is kept.
                llShare.visibility = View.VISIBLE
            }

            llShare.clickWithTrigger {
                val shareContent =
                    getString(R.string.base_https_hm_hprt_com_download)
                // This branch runs only if the layout leaves llShare visible outside CN. In that
                // case the text is handed to the system share intent instead of the custom dialog.
                if (!App.isCn()) {
                    startActivity(IntentUtils.getShareTextIntent(shareContent))
                    return@clickWithTrigger
                }

                AppShareDialog(requireActivity()).apply {
                    setOnOperationListener {
                        try {
                            // The dialog reports the tapped icon as its drawable id. Most targets
                            // copy the text to the clipboard before handing it off, while WeChat,
                            // QQ and the copy-text option call the helper directly. An
                            // UnInstalledException from the helper turns into a short toast.
                            when (it) {
                                R.drawable.base_svg_wechat -> {
                                    shareHelper.shareWechat(shareContent)
                                }
                                R.drawable.base_svg_wechat_intro -> {
                                    ClipboardUtils.copyText(shareContent)
                                    shareHelper.shareWechatIntro(shareContent)
                                }
                                R.drawable.base_svg_dingding -> {
                                    ClipboardUtils.copyText(shareContent)
                                    shareHelper.shareDingDing(shareContent)
                                }
                                R.drawable.base_svg_facebook -> {
                                    ClipboardUtils.copyText(shareContent)
                                    shareHelper.shareFacebook(shareContent)
                                }
                                R.drawable.base_svg_qq -> {
                                    shareHelper.shareQQ(shareContent)
                                }
                                R.drawable.base_svg_line -> {
                                    ClipboardUtils.copyText(shareContent)
                                    shareHelper.shareLine(shareContent)
                                }
                                R.drawable.base_svg_whatsapp -> {
                                    ClipboardUtils.copyText(shareContent)
                                    shareHelper.shareWhatsApp(shareContent)
                                }
                                R.drawable.base_svg_copy_text -> {
                                    shareHelper.copyToClipboard(shareContent)
                                }
                            }
                        } catch (it: UnInstalledException) {
                            Toaster.showShort(context.getString(R.string.base_this_app_is_not_installed))
                        }
                    }


                }.showDialog()
            }
            //关于我们
            llOpeAboutUs.clickWithTrigger {
                ARouter.getInstance().build("/UserModule/AboutUsActivity").navigation()
                BuriedPointUtils.mineOperation("click_about_us")
            }
            //自助报障

            llOpeAutoRepair.clickWithTrigger {
                // Self-repair uses the same login gate as the other entries, but its prompt text
                // is base_login_get_more_action.
                if (App.userEntity.value == null) {
                    activity?.let {
                        ActivityUtils.showConfirm(it,
                            getString(R.string.base_tip),
                            getString(R.string.base_login_get_more_action)
                        ) {
                            ARouter.getInstance()
                                .build("/UserModel/accountFastLogin").navigation()
                        }
                    }
                    return@clickWithTrigger
                }
                // The user id is substituted into the URL format held in UrlHolder, and it is also
                // passed separately to the token request.
                val H5_BASE = UrlHolder.SELF_REPAIR_H5_BASE
                val title = getString(R.string.user_mine_ope_self_repair)
                val userId = App.userEntity.value?.userId ?: ""

                // The loading dialog with text is shown on the main thread before the IO work
                // starts, so it is visible during the token request.
                mProgressDialog.showLoadingText(true)
                mProgressDialog.showLoading()
                // The user's token is fetched on IO; the dialog is dismissed and the page opened
                // back on Main.
                scope(Dispatchers.IO) {
                    requestTokenAndOpenH5(userId, this@MineFragment, String.format(H5_BASE, userId), title)
                }



            }

            tvOpeSettings.clickWithTrigger {
                ARouter.getInstance().build("/UserModule/appSettingActivity").navigation()
            }
            //开通/升级
            llUpgradeVip.clickWithTrigger {
                // Opening or upgrading VIP needs a login, and its prompt uses the VIP-specific tip
                // text.
                if (App.userEntity.value == null) {
                    activity?.let {
                        ActivityUtils.showConfirm(
                            it,
                            getString(R.string.base_tip),
                            getString(R.string.base_login_get_more_vip_tip)
                        ) {
                            ARouter.getInstance()
                                .build("/UserModel/accountFastLogin").navigation()
                        }
                    }
                    return@clickWithTrigger
                }

                ARouter.getInstance().build("/UserModule/accountVip").navigation()

            }

            //Banner 加载状态页
            mBannerLoadService = mBannerLoadSir.register(mBinding.banner) {
                mMineVM.getBanner()
            }


            //未登录登录
            llMineLogin.clickWithTrigger {
                // This row acts only while logged out. After login, taps on it do nothing, and
                // tvName handles navigation instead.
                if (App.userEntity.value == null) {
                    ARouter.getInstance().build("/UserModel/accountFastLogin")
                        .navigation()
                }
            }

            //登录过
            tvName.clickWithTrigger {
                ARouter.getInstance().build("/UserModule/accountManage").navigation()
            }


            // The CN build hides the app list and ends initView here, so nothing below this point
            // runs for it.
            if (App.isCn()) {
                rvAppList.visibility = View.GONE
                return
            }
            // The outer list is linear with one AppModel group per row. Each row holds a 4-column
            // grid of AppItem entries, with a grid divider and no start or end edge.
            rvAppList.linear().setup {
                addType<AppModel>(R.layout.item_app_group)
                // The inner grid and its adapter are built once per row view holder, in onCreate.
                // onBind then only swaps the models, so recycled rows reuse the same grid setup.
                onCreate {
                    getBinding<ItemAppGroupBinding>().rvAppGroupItem.grid(4)
                        .divider {
                            setDrawable(R.drawable.divider_grid_9dp)
                            orientation = DividerOrientation.GRID
                            startVisible = false
                            endVisible = false
                        }.setup {
                            addType<AppItem>(R.layout.item_app)
                            // A tap on an app cell routes through clickItem, which applies the
                            // login gate and the type-specific launch.
                            onClick(R.id.item) {
                                clickItem(getModel<AppItem>())
                            }
                        }

                }

                onBind {
                    val data = getModel<AppModel>()
                    getBinding<ItemAppGroupBinding>().rvAppGroupItem.setModels(data.appGroup.apps)
                }
            }

        }
    }



    /**
     * Sets the seek bar's track color by writing its private mProgressTrackColor field through
     * reflection, then redraws. getDeclaredField only looks at the runtime class itself. If the
     * field is not found or cannot be set, the stack trace is printed and the color stays as it
     * was.
     */
    private fun setColor(color: Int) {
        try {
            val field = mBinding.sbProgress.javaClass.getDeclaredField("mProgressTrackColor")
            field.isAccessible = true
            field[mBinding.sbProgress] = color
            mBinding.sbProgress.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the initial requests. User info is fetched only if a user is already logged in, and
     * isCN is copied into the view model for the layout to read.
     */
    override fun initData() {
        mMineVM.getBanner()
        App.userEntity.value?.let {
            mMineVM.getUserInfo(it)
        }
        // postValue delivers the value on the main thread later, so an observer of mMineVM.isCN
        // sees it after this call returns.
        mMineVM.isCN.postValue(App.isCN.value)
        mBinding.tvVipOpe.text = getString(R.string.user_mine_vip_open_now)

        // Outside CN the banner area starts hidden. The banner observer still sets it visible when
        // banner data arrives.
        if (!App.isCn()) {
            mBinding.areaBanner.visibility = View.GONE
        }


    }

    /**
     * Registers every observer against the fragment's lifecycle. App list observation is added
     * only outside CN, because of the early return further down.
     */
    override fun startObserve() {
        with(mBinding) {
            // The three state fields are checked independently, so one state can drive more than
            // one status. Any state without banner data hides the whole banner area, even when it
            // carries a loading or error message.
            mMineVM.uiMineBannerState.observe(this@MineFragment) {
                if (it.loadMsg != null) {
                    showBannerLoadingStatus()
                }
                if (it.errorMsg != null) {
                    showBannerErrorStatus()
                }

                if (it.mineBannerData != null) {
                    showBannerSuccessStatus()
                    areaBanner.visibility = View.VISIBLE
                    banner.setDatas(it.mineBannerData)
                } else {
                    areaBanner.visibility = View.GONE
                }
            }
            // This handle is captured by both the tab observer and the layout listener. Either of
            // them can dismiss the guide that the other one showed last.
            var guideCommHandle: Layer? = null

            // On tab 4 the guide cache key is cleared and any visible guide is dismissed. A new
            // guide is then shown unless the prefs say it was already seen. The guide is posted so
            // llConnectPrinter has been laid out and the guide can anchor to its position.
            homeVM.selectTab.observeSticky(this@MineFragment) {
                if (it == null) return@observeSticky
                if (it == 4) {
                    GuideUtils.map.remove("showMyDeviceGuide")
                    guideCommHandle?.let { guid ->
                        if (guid is GuideLayer) {
                            if (guid.isShown) {
                                guid.dismiss()
                            }
                        }
                    }
                    if (EditorPrefs.getMyDeviceGuideState()) {
                        return@observeSticky
                    }

                    mBinding.llConnectPrinter.post {
                        guideCommHandle = GuideUtils.showMyDeviceGuide(
                            requireActivity(),
                            mBinding.llConnectPrinter
                        ) {
                            // When the guide is finished it is marked as seen. The connect screen
                            // opens only if no printer is connected yet, and here this does not
                            // depend on the region.
                            EditorPrefs.setMyDeviceGuideState(true)
                            if (App.deviceInfo.value == null) {
                                ConnectManager.open(
                                    requireActivity(),
                                    mutableMapOf("connect_from" to "mine")
                                )
                            }
                        }

                    }
                }
            }

            // top minus oldTop is the downward shift of this layout. For example, moving from 120
            // to 300 gives 180, which rebuilds the guide at the new anchor position. A zero or
            // upward shift leaves the guide unchanged. The re-show also requires tab 4 and an
            // unseen guide, and its finish callback opens connect only in CN.
            linearLayout32.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft,
                                                       oldTop, oldRight, oldBottom ->
                val scrollHeight = top - oldTop
                Log.d(
                    "MineFragment",
                    "top${top} oldTop${oldTop} top - oldTop${top - oldTop} ",
                )
                if (scrollHeight > 0) {
                    GuideUtils.map.remove("showMyDeviceGuide")
                    guideCommHandle?.let { guid ->
                        if (guid is GuideLayer) {
                            if (guid.isShown) {
                                guid.dismiss()
                            }
                        }
                    }
                    Log.d(
                        "MineFragment",
                        "1top${top} oldTop${oldTop} top - oldTop${top - oldTop} ",
                    )
                    if ((homeVM.selectTab.value) == 4 && !EditorPrefs.getMyDeviceGuideState()) {
                        mBinding.llConnectPrinter.post {
                            guideCommHandle = GuideUtils.showMyDeviceGuide(
                                requireActivity(),
                                mBinding.llConnectPrinter
                            ) {
                                EditorPrefs.setMyDeviceGuideState(true)
                                if ((App.deviceInfo.value == null) && App.isCn()) {
                                    ConnectManager.open(
                                        requireActivity(),
                                        mutableMapOf("connect_from" to "mine")
                                    )
                                }
                            }
                        }

                    }
                }
            }

            // The notification is an event wrapper that hands out its content once. A true value
            // refreshes the user info a single time, and sticky replays after that get null.
            App.cloudSpaceUpdateNotify.observeSticky(this@MineFragment) {
                if (it.getContentIfNotHandledOrReturnNull() == true) {
                    App.userEntity.value?.let {
                        mMineVM.getUserInfo(it)
                    }
                }
            }
            // Every user change is forwarded to the view model. Being logged out resets the avatar
            // and all VIP texts to their defaults. Outside CN, a logged-in user does not see the
            // upgrade row.
            App.userEntity.observeSticky(this@MineFragment) {
                mMineVM.user.postValue(it)
                if (it == null) {
                    ivAvatar.load(R.drawable.base_svg_default_head)
                    tvVipTitle.text = getString(R.string.base_mine_open_vip)
                    tvVipTip.text = getString(R.string.user_mine_vip_no_tip)
                    tvVipOpe.text = getString(R.string.user_mine_vip_open_now)
                    llUpgradeVip.visibility = View.VISIBLE
                    ivVipTip.visibility = View.GONE


                } else {
                    //非国内版
                    if (App.isCN.value == false) {
                        llUpgradeVip.visibility = View.GONE
                    }
                }
                //用户信息
                it?.userDetail?.let { userdetail ->
                    tvName.text =
                        if (userdetail.nickName.length == 0) userdetail.userName else userdetail.nickName
                    // The name shown just above falls back to userName when nickName is empty. The
                    // avatar is circle-cropped, and the default head image is used both while it
                    // loads and if the load fails.
                    ivAvatar.load(userdetail.headUrl) {
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.base_svg_default_head)
                        error(R.drawable.base_svg_default_head)
                    }
                }

                //会员信息
                it?.vipInfo?.let { vipinfo ->

                    tvName.isSelected = vipinfo.isVip

                    // Values below 1 are shown in KB after multiplying by 1024, so 0.25 shows as
                    // "256.0KB". Larger values stay in MB, so 2.5 shows as "2.5MB", always with
                    // one decimal place.
                    tvCloudSpaceUsed.text = if (vipinfo.cloudUseSpace < 1) {
                        val format = String.format("%.1f", vipinfo.cloudUseSpace * 1024);
                        "${format}KB"
                    } else {
                        val format = String.format("%.1f", vipinfo.cloudUseSpace);
                        "${format}MB"
                    }
                    tvCloudSpaceTotal.text =
                        String.format("%.1f", vipinfo.cloudTotalSpace).plus("MB")
                    mMineVM.vipStatus.postValue(vipinfo.isVip)
                    // The bar's max is the total space and its progress is the used space, so the
                    // filled fraction equals the usage ratio. The progress is set through the
                    // helper that does not notify change listeners.
                    sbProgress.max = vipinfo.cloudTotalSpace
                    sbProgress.setProgressNotNoticeChange(vipinfo.cloudUseSpace)

                    // A ratio of 0.8 or more picks the red track color. For example, 40 used of 50
                    // total gives exactly 0.8 and shows red, while 39 of 50 stays blue.
                    setColor(
                        if ((vipinfo.cloudUseSpace / vipinfo.cloudTotalSpace) >= 0.8f)
                            mRedProgressColor else mBlueProgressColor
                    )
                    //刷新VIP 信息
                    if (vipinfo.isVip && App.isCN.value == true) {
                        // expireTime is multiplied by 1000 because Date expects milliseconds. The
                        // expiry line is shown only for VIP users in CN, and every other case uses
                        // the non-VIP texts.
                        tvVipTip.text = getString(
                            R.string.user_account_vip_expire,
                            TimeUtils.date2String(
                                Date(vipinfo.expireTime * 1000),
                                "yyyy.MM.dd"
                            )
                        )
                        tvVipOpe.text = getString(R.string.user_mine_vip_renewal)
                        tvVipTitle.text = getString(R.string.user_mine_vip_look_more)
                        ivVipTip.visibility = View.VISIBLE
                    } else {
                        tvVipTip.text = getString(R.string.user_mine_vip_no_tip)
                        tvVipOpe.text = getString(R.string.user_mine_vip_open_now)
                        tvVipTitle.text = getString(R.string.user_mine_vip_open_now)
                        ivVipTip.visibility = View.GONE
                    }
                }
            }
            // A missing device clears the name to null. A connected device with no printerName
            // shows an empty string instead.
            App.deviceInfo.observe(this@MineFragment) {
                if (it == null) {
                    mMineVM.deviceName.postValue(null)
                } else {
                    mMineVM.deviceName.postValue(it?.printerName ?: "")
                }
            }

            // App list observation and the uniapp launch flow only exist outside CN, matching the
            // early return in initView.
            if (App.isCn()) return

            appViewModel.uiState.observeSticky(this@MineFragment) {

                // Rebuilds the group list from scratch on every state. Each app is tagged in place
                // with its group title as parentName.
                var appgroupList = arrayListOf<AppModel>()
                it.appList?.forEach { item ->
                    val itemApp = AppGroup(
                        item.id,
                        item.groupTitle,
                        item.apps,
                        item.description,
                        item.parentId
                    )
                    val itemAppList = arrayListOf<AppItem>()

                    item.apps?.forEach { childitem ->
                        childitem.parentName = item.groupTitle
                        // Type 4 apps are kept only when downloadUrlKey is JSON whose "android"
                        // field is itself a JSON string, and whose "key" route resolves through
                        // checkPath. Anything else, including a parse error swallowed by the
                        // catch, drops the app. The return@forEach makes sure a type 4 item is
                        // never added a second time below.
                        if (childitem.type == 4) {
                            //4转h5，3跳转外部浏览器
                            if (childitem.downloadUrlKey.isNotEmpty() && childitem.downloadUrlKey.contains(
                                    "{"
                                )
                            ) {
                                try {
                                    // Two levels are parsed: the outer object's "android" value is
                                    // a string that is parsed again, and it holds the "key" route
                                    // and its "value" extras.
                                    val androidMap =
                                        JSONObject(childitem.downloadUrlKey).optString("android");

                                    if (androidMap.isNotEmpty()) {
                                        val jsonObject = JSONObject(androidMap);

                                        val path = jsonObject.optString("key");
                                        val checkPath = checkPath(path);
                                        if (checkPath) {

                                            if (path == "/WebModule/webActivity") {
                                                val extJson = jsonObject.getJSONObject("value");
                                                // 添加数据
                                                extJson.put(
                                                    "url",
                                                    extJson.optString("url") + "&platform=android"
                                                )
                                            }
                                            itemAppList.add(childitem)
                                        }

                                    }
                                } catch (e: Exception) {

                                }
                            }
                            return@forEach
                        }
                        itemAppList.add(childitem)
                    }

                    itemApp.apps = itemAppList
                    // A group whose apps were all filtered out is not added, so empty groups never
                    // get a row.
                    if (!itemApp.apps.isNullOrEmpty()) {
                        appgroupList.add(AppModel(itemApp))

                    }
                }
                // The list is replaced only when the state carries an appList. A loading-only or
                // error-only state leaves the rows already shown. When there are several groups,
                // only the first one is shown; for example, 3 groups produce subList(0, 1).
                if (it.appList != null) {
                    if (appgroupList.size > 1) {
                        rvAppList.setModels(appgroupList.subList(0, 1))
                    } else {
                        rvAppList.setModels(appgroupList)
                    }
                }
                // The loading flag drives the shared progress dialog, so this state can close a
                // dialog that was opened by another flow.
                if (it.isLoading) {
                    mProgressDialog.showLoading()
                } else {
                    mProgressDialog.dismiss()
                }

                it.errMsg?.let {
                    Toaster.showShort(it)

                }

                // A state that carries update info starts the uniapp download and launch through
                // openUniApp.
                it.updateInfo?.let {
                    openUniApp(it)
                }
            }
        }
    }

    /**
     *
     * 显示Banner 加载中
     */
    private fun showBannerLoadingStatus() {
        // These three helpers switch the LoadSir view registered around the banner. They do
        // nothing until initView has registered it.
        mBannerLoadService?.showCallback(BannerLoadingCallback::class.java)
    }

    private fun showBannerErrorStatus() {
        mBannerLoadService?.showCallback(BannerErrorCallback::class.java)
    }

    private fun showBannerSuccessStatus() {
        mBannerLoadService?.showSuccess()
    }


    /**
     * Items flagged isLogIn == 1 show the login prompt when nobody is logged in. Otherwise the
     * item is dispatched by type: 1 checks for a uniapp update, 2 launches an installed app, 3
     * opens the browser and 4 starts a routed page. Any other type does nothing after the
     * analytics call.
     */
    private fun clickItem(appItem: AppItem) {


        if (appItem.isLogIn == 1) {
            if (App.userEntity.value == null) {
                toShowLogin()
                return
            }
        }

        // A type 2 click is not reported here. openAppTip reports it only when the user actually
        // opens the download link.
        if (appItem.type != 2) {
            BuriedPointUtils.appClick("${appItem.id}")

        }

        when (appItem.type) {
            1 -> {
                // The locally stored UpdateInfo row whose appName equals downloadUrlKey supplies
                // the installed version. "0.0" is passed when no row matches.
                val model =
                    LitePal.where("appName = ?", appItem.downloadUrlKey)
                        .findFirst(UpdateInfo::class.java)
                appViewModel.queryAppUpdateVersion(model?.version ?: "0.0", appItem)
            }
            2 -> {
                // 打开已安装的应用
                val jsonSkipUrl = JSONObject(appItem.skipUrl).optString("android")
                if (AppUtils.isAppInstalled(jsonSkipUrl)) {
                    AppUtils.launchApp(jsonSkipUrl)
                } else {
                    openAppTip(appItem)
                }
            }
            3 -> {
                //外部浏览器跳转
                try {

                    if (!appItem.skipUrl.startsWith("http")) {
                        // 如果不是则补齐
                        appItem.skipUrl = "https://${appItem.skipUrl}"
                    }
                    var intent = Intent("android.intent.action.VIEW", appItem.skipUrl.toUri());
                    // The NEW_TASK flag lets the start work from App.CONTEXT even though that
                    // context is not this fragment's Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    App.CONTEXT.startActivity(intent)
                } catch (t: Throwable) {
                    // 处理异常
                    t.printStackTrace();
                }
            }
            4 -> {
                //h5
                // 检查downloadUrlKey是否为空
                if (appItem.downloadUrlKey.isEmpty()) return
                // JSON解析
                val jsonObject = JSONObject(appItem.downloadUrlKey)
                // 获取android属性值
                val androidStr = jsonObject.optString("android")
                // 再次JSON解析
                val jsonObjectAndroid = JSONObject(androidStr)
                // 解析key作为路由路径
                var key = jsonObjectAndroid.optString("key")
                // Applies the same PDA/productLimitShow swap to the native product pages that the
                // fixed product entries in initView use.
                if (App.isPda() || App.productLimitShow()) {
                    if (key == "/UserModule/ProductTemplateActivity") {
                        key = "/UserModule/NativeProductTemplateActivity"
                    } else if (key == "/UserModule/ProductInfoActivity") {
                        key = "/UserModule/NativeProductInfoActivity"
                    }
                }
                // 通过路由路径查找目标页面
                val postcard = ARouter.getInstance().build(key)
                // completion looks up the route table and fills in the destination Activity class,
                // which the explicit Intent below needs.
                LogisticsCenter.completion(postcard)
                // 获取目标Activity类
                val destination = postcard.destination
                // 构建Intent
                val intent = Intent(context, destination)
                // 解析值并添加到Intent中
                val valueObj = JSONObject(androidStr).optJSONObject("value")
                // "page?id=1" becomes "page?id=1&platform=android", "page" becomes
                // "page?platform=android".
                if (key == "/WebModule/webActivity" && valueObj != null) {
                    // 添加数据
                    val url = valueObj.optString("url")
                    valueObj.put("url", url + (if (url.contains("?")) "&" else "?") + "platform=android")
                }
                valueObj?.let {
                    // Each entry of "value" becomes an Intent extra chosen by its runtime class
                    // name. Nested objects, arrays and JSON nulls match no branch and are skipped.
                    val keys = it.keys()
                    // 遍历值对象
                    while (keys.hasNext()) {
                        // 获取键值
                        val valueKey = keys.next()
                        // 获取当前值
                        val value = it[valueKey]
                        // 检查值类型并添加Intent额外数据
                        when (value.javaClass.simpleName) {
                            "String" -> intent.putExtra(valueKey, value as String)
                            "Integer" -> intent.putExtra(valueKey, value as Int)
                            "Long" -> intent.putExtra(valueKey, value as Long)
                            "Float" -> intent.putExtra(valueKey, value as Float)
                            "Boolean" -> intent.putExtra(valueKey, value as Boolean)
                            "Double" -> intent.putExtra(valueKey, value as Double)
                        }
                    }
                }
                // 使用Activity的环境中发起意图
                startActivity(intent)
            }
        }
    }


    /**
     * The confirm button goes to fast login, and the cancel button only closes the dialog. Nothing
     * is shown when the fragment has no activity.
     */
    private fun toShowLogin() {
        activity?.let {
            ActivityUtils.showConfirm(it,
                getString(R.string.base_tip),
                getString(R.string.base_login_get_more_action),
                getString(R.string.base_cancel),
                getString(R.string.base_confirm),
                {
                    ARouter.getInstance()
                        .build("/UserModel/accountFastLogin").navigation()
                },
                {

                })
        }
    }

    /**
     * 打开 uniapp
     */

    private fun openUniApp(updateInfo: UpdateInfo) {
        // The launch config carries the login data under "initLogin" and uses the app item's
        // skipUrl as its start path. App.updateWgt then downloads and releases the package, and
        // reports back through the listener below.
        val config = UnimpConfigFactory.createOpenConfiguration()
        UnimpConfigFactory.putExtraData(
            config,
            "initLogin",
            UniAppManager.getLoginConfig()
        )
        UnimpConfigFactory.setPath(config, updateInfo.appItem?.skipUrl)
        this@MineFragment.context?.let { context ->
            try {
                App.updateWgt(
                    context,
                    updateInfo,
                    true,
                    config,
                    object : App.OnUniAppDownloadListener {
                        // Listener callbacks can arrive off the main thread, so each one hops to
                        // the UI thread through the activity. A callback is dropped when the
                        // fragment has no activity.
                        override fun onDownloadStart() {
                            activity?.runOnUiThread {
                                mProgressDialog.showLoadingText(true)
                                mProgressDialog.showLoading()
                            }
                        }

                        // The context check stops getString from running on a fragment that is no
                        // longer attached. For example, progress 42 shows the loading text
                        // followed by "42%".
                        override fun onDownloading(progress: Int) {
                            activity?.runOnUiThread {

                                if (this@MineFragment.context != null) {
                                    mProgressDialog.updateLoading(getString(R.string.base_text_loading) + "${progress}%")
                                }
                            }
                        }

                        override fun onDownloadFailed() {
                            activity?.runOnUiThread {
                                mProgressDialog.dismiss()
                            }
                        }

                        override fun onDownloadSuccess() {

                        }

                        // Releasing the package, whether it succeeds or fails, closes the dialog.
                        // The onDownloadSuccess callback leaves it open until that step.
                        override fun onReleaseWgtToRunPath(code: Int, msg: String) {
                            activity?.runOnUiThread {
                                mProgressDialog.dismiss()
                            }
                        }

                        override fun onReleaseWgtError(msg: String) {
                            activity?.runOnUiThread {
                                mProgressDialog.dismiss()
                            }
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Shown when a type 2 app is not installed. Confirming opens the "android" URL taken from
     * downloadUrlKey with a VIEW intent and reports the click. An empty value shows a toast
     * instead, because optString returns an empty string for a missing key.
     */
    private fun openAppTip(appItem: AppItem) {
        requireContext().let {
            val downDialog = AppDownLoadDialog(it, appItem)
            downDialog.setClickBlock {
                downDialog.dismiss()
                val parseAndroid =
                    JSONObject(appItem.downloadUrlKey).optString("android")
                if (parseAndroid != null && parseAndroid.isNotEmpty()) {
                    val uris = parseAndroid
                    val intent =
                        Intent("android.intent.action.VIEW", uris.toUri());
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    App.CONTEXT.startActivity(intent)

                    BuriedPointUtils.appClick("${appItem.id}")
                } else {

                    Toaster.showShort("\u4e0b\u8f7d\u5730\u5740\u4e3a\u7a7a")
                }

            }
            downDialog.setCancelBlock {
                downDialog.dismiss()
            }

            downDialog.showDialog()
        }
    }


    //路由检验
    private fun checkPath(path: String): Boolean {
        try {
            val androidStr = path
            // 取路径的第一段作为分组
            val lastIndex =
                androidStr.substring(1, androidStr.indexOf("/", startIndex = 1))
            val postcard = Postcard(path, lastIndex)
            LogisticsCenter.completion(postcard)
            return true
        } catch (e: java.lang.Exception) {
            return false
        }


    }


}
