package evteren.ui.splash.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.logD
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.allavio.base.ui.widget.BaseAppUploadDialog
import com.allavio.base.utils.KLogger
import com.allavio.edit.utils.EditorPrefs
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.AdData
import com.allavio.provider.data.bean.ShareFileData
import com.allavio.provider.utils.AdDispatchHelper
import com.allavio.provider.utils.AppUpdateInfoUtil
import evteren.common.EvteRenApplication
import evteren.mine.utils.UserPrefs
import evteren.mine.widget.ProtocolDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.SplashActivityBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 启动页面
 */
@Route(path = "/EvteRen/splash")
class SplashActivity : BaseVBActivity<SplashActivityBinding>(R.layout.splash_activity) {

    companion object {
        private const val MIN_WAIT_TIME = 2000
    }

    private var mAdItem: AdData.AdItem? = null

    init {
        // Runs at construction, before any lifecycle callback.
        AppStatusManager.setAppStatusNormal()
    }

    /**
     * Left public as a plain field so the generated injector can assign it.
     */
    @JvmField
    var mShareFileData: ShareFileData? = null

    @JvmField
    var mNFCMac: String? = null

    //tbi_invite_code
    @JvmField
    var mAppCode: String? = null

    //tbi_app_id
    @JvmField
    var mAppId: String? = null

    /**
     * Taken at construction and used as the start of the minimum wait.
     */
    private val mStartTime = System.currentTimeMillis()
    internal val mSplashVM: SplashViewModel by viewModel()

    override fun initView() {
        overridePendingTransition(0, 0)
        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
        mBinding.vm = mSplashVM
        try {
            // If adding the status bar margin fails, the error is only printed and the layout
            // stays as it is.
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.statusDivider)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mBinding.tvSkip.clickWithTrigger {
            nextView()
        }
        mBinding.tvDetail.clickWithTrigger {
            mAdItem?.let {
                // An empty user id is passed when no user is loaded.
                AdDispatchHelper.dispatch(App.userEntity.value?.userId ?: "", it)
            }
        }

        // Closes every activity except the newest, so none of them stay behind the splash.
        ActivityUtils.finishAllActivitiesExceptNewest()
    }

    override fun initData() {
        UserPrefs.readProtocolChecked().apply {
            // Privacy-related SDKs and data loading start only once the protocol is accepted.
            // Otherwise the dialog asks first.
            if (this) {
                (application as EvteRenApplication).initPrivacyRelatedSdk()
                mSplashVM.initData()
            } else {
                mProtocolDialog.showDialog()
            }
        }
    }

    override fun startObserve() {
        AdDispatchHelper.adSplashEntity.observe(this) {
            // The event is consumed once. When it is null or already handled, the ad branch is
            // skipped and the page goes straight to home. The launched Job is never null, so
            // nextView runs only in that case.
            it?.getContentIfNotHandledOrReturnNull()?.let {
                mSplashVM.showAdOb.set(true)
                mAdItem = it.second
                KLogger.d("item.cachePath -> ${it.second.cachePath}")
                Glide
                    .with(this)
                    .asBitmap()
                    .load(it.second.cachePath?:it.second.file)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            mBinding.ivPreview.setImageBitmap(resource)
                            // Scales the image to the screen width and returns the height left
                            // below it, with integer math. A 1080x2340 screen and a 1080x1920
                            // image give 2340 - 1920*1080/1080 = 420 px for the launcher strip.
                            // Multiplying before dividing keeps the precision.
                            val bottomHeight =
                                ScreenUtils.getScreenHeight() - resource.height * ScreenUtils.getScreenWidth() / resource.width

                            // If the scaled image fills or overflows the screen, there is no room
                            // below it, so the app icon is hidden.
                            if (bottomHeight > 0) {
                                mBinding.flLauncher.layoutParams.height = bottomHeight
                            } else {
                                mBinding.splashAppIcon.visibility = View.GONE
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                lifecycleScope.launch(Dispatchers.IO) {
                    // Counts from the ad time down to 0 inclusive, so a time of 5 gives six labels
                    // about a second apart. The loop only updates the label. Leaving the page is
                    // done by tapping tvSkip.
                    var countDownTime = it.first.time
                    if (countDownTime != 0) {
                        // 倒计时：每秒刷新一次跳过按钮
                        while (countDownTime >= 0) {
                            withContext(Dispatchers.Main) {
                                mBinding.tvSkip.text =
                                    SpannableStringBuilder(String.format("%ds %s", countDownTime, getString(R.string.text_skip)))
                                        .apply {
                                            // Blacks out the digits plus the "s". For "5s Skip"
                                            // the span covers indices 0 to 2, which is "5s".
                                            setSpan(
                                                ForegroundColorSpan(Color.BLACK),
                                                0,
                                                countDownTime.toString().length + 1,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                            }
                            delay(1000)
                            countDownTime--
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            mBinding.tvSkip.text =
                                SpannableStringBuilder(String.format("%ds %s", 0, getString(R.string.text_skip)))
                                    .apply {
                                        setSpan(
                                            ForegroundColorSpan(Color.BLACK),
                                            0,
                                            0.toString().length + 1,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                        }
                    }
                }
            } ?: nextView()
        }
        mSplashVM.uiState
            .observe(this) {
                if (it.initSuccess) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The update prompt is shown only after the home guide was seen and only
                        // in the CN region. Both buttons continue to home.
                        val updateInfo = if (EditorPrefs.homeGuideStatus && App.isCN.value == true) {
                            AppUpdateInfoUtil.getUpdateInfoWithIgnore()
                        } else null
                        if (updateInfo != null) {
                            mBinding.run {
                                ivPreview.postDelayed({
                                    BaseAppUploadDialog(this@SplashActivity)
                                        .setAppUpdateInfo(updateInfo)
                                        .setOnClickListener(object : BaseAppUploadDialog.OnClickListener {
                                            override fun onCancel() {
                                                nextView()
                                            }

                                            override fun onConfirm() {
                                                nextView()
                                            }
                                        })
                                        .showDialog()
                                }, 1000L)
                            }
                        } else {
                            val duration = System.currentTimeMillis() - mStartTime
                            // Keeps the splash up for at least MIN_WAIT_TIME from construction. If
                            // startup took 700 ms, it waits 1300 more. If startup took longer, it
                            // does not wait at all.
                            val endTime = MIN_WAIT_TIME - duration
                            "duration -> $endTime".logD()
                            if (endTime > 0) {
                                delay(endTime)
                            }
                            // If an ad entity was posted, the ad flow decides when to leave
                            // instead.
                            if (AdDispatchHelper.adSplashEntity.value == null) {
                                nextView()
                            }
                        }
                    }
                }
            }
    }

    private val mProtocolDialog by lazy {
        ProtocolDialog(this).apply {
            setOnApplyClickListener(object : ProtocolDialog.OnApplyClickListener {
                override fun onApplyClick(apply: Boolean) {
                    UserPrefs.saveProtocolChecked(apply)
                    SPUtils.getInstance().put("intelLocaleSave", apply)
                    // Declining exits the app. Accepting runs the same startup as an
                    // already-accepted protocol.
                    if (apply) {
                        (application as EvteRenApplication).initPrivacyRelatedSdk()
                        mSplashVM.initData()
                    } else {
                        AppUtils.exitApp()
                    }
                }
            })
        }
    }

    internal fun nextView() {
        KLogger.d("mShareFileData -> $mShareFileData")
        ARouter.getInstance()
            .build("/EvteRen/home")
            .withParcelable("shareFile", mShareFileData)
            .withString("mac", mNFCMac)
            .withString("tbi_invite_code", mAppCode)
            .withString("tbi_app_id", mAppId)
            .navigation()
    }
}
