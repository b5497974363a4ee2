/*
 * Account settings screen that shows the user's avatar, nickname, account, industry and
 * third-party login bindings, and lets the user edit each one. Edits go to AccountManageViewModel,
 * and their results come back through its uiState, which startObserve renders as loading, error
 * and success feedback. The sticky App.userEntity observer redraws the header whenever the stored
 * user changes. Binding works in two steps: a tapped row is kept in currentThirdLoginItem, Google
 * sign-in is launched with request code 1, and onActivityResult passes the returned openId to
 * bindNetThirdLogin. That method posts the openId and then updates the kept row. Unbinding posts
 * straight away from the confirm dialog.
 */
package evteren.mine.ui.account.manage

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.google.GoogleServiceFactory
import com.evbelor.lib.google.GoogleServiceAdapter
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.IndustryItem
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.GlideEngine
import com.allavio.provider.utils.ImageFileCropEngine
import com.allavio.provider.widget.UInputPopup
import com.allavio.provider.widget.ZOperationDialog
import com.allavio.provider.widget.ZTipDialog
import evteren.mine.data.bean.ThirdLoginItem
import evteren.mine.ui.account.code.AccountCodeViewModel
import evteren.mine.ui.account.login.AccountLoginViewModel
import evteren.mine.widget.AccountManageSelectIndustryPopup
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserAccountManageActivityBinding
import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * desc：账户管理
 *
 */
@Route(path = "/UserModule/accountManage")
class AccountManageActivity : BaseVBActivity<UserAccountManageActivityBinding>(
    R.layout.user_account_manage_activity
) {
    /**
     * Created on first use. The callback receives the chosen item and extra text and sends the
     * item's id to modifyIndustry under the current userId, or under an empty string when no user
     * is loaded.
     */
    private val mIndustryPopup by lazy {
        AccountManageSelectIndustryPopup(this) { item, extra ->
            mManageVM.modifyIndustry(
                App.userEntity.value?.userId.orEmpty(), item.id, extra
            )
        }
    }
    private val mInputPopup by lazy {
        UInputPopup(this)
    }
    /**
     * Shown and hidden only by the showLoad flag of each uiState emission.
     */
    private val mProgressDialog by lazy {
        KCircleProgressDialog(this)
    }
    private val mTipDialog by lazy {
        ZTipDialog(this)
    }

    private val mOperationDialog by lazy {
        ZOperationDialog(this)
    }

    private val mManageVM: AccountManageViewModel by viewModel()
    /**
     * Used here only to receive the account string returned under REQUEST_CODE in
     * onActivityResult.
     */
    private val mLoginVM: AccountLoginViewModel by viewModel()
    private val mCodeVM: AccountCodeViewModel by viewModel()
    private val mGoogleAdapter: GoogleServiceAdapter by lazy{GoogleServiceFactory.getAdapter()}
    /**
     * The row whose bind button was tapped last. It is set before any bind or unbind starts, and
     * bindNetThirdLogin reads its openIdType later, so it must still point at the Google row when
     * the sign-in result arrives.
     */
    internal var currentThirdLoginItem: ThirdLoginItem? = null
    override fun initView() {
        // White status bar with dark icons to match the white toolbar.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.BaseColorWhite)
            statusBarDarkFont(true)
        }.init()
        mBinding.apply {
            setSupportActionBar(tbTitle)
            vm = mManageVM
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            tbTitle.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // Both media-image and camera permissions are needed. If they are already granted, the
            // picker opens at once. Otherwise it opens only when the request grants all of them,
            // so a partial grant does nothing.
            clOpeAvatar.clickWithTrigger {
                if (XXPermissions.isGranted(
                        this@AccountManageActivity, Permission.READ_MEDIA_IMAGES, Permission.CAMERA
                    )
                ) {
                    selectPicture()
                } else {
                    XXPermissions.with(this@AccountManageActivity)
                        .permission(
                            Permission.READ_MEDIA_IMAGES, Permission.CAMERA,
                        )
                        .interceptor(
                            PermissionInterceptor(
                                R.string.base_permission_description_camera_and_storage
                            )
                        )
                        .request { permissions, allGranted ->
                            if (allGranted) {
                                selectPicture()
                            }
                        }
                }
            }
            llOpeNickName.clickWithTrigger {
                // Outside the CN region any user may rename. Inside it, renaming is limited to VIP
                // users.
                if( !App.isCn()){
                    mInputPopup.titleMsg(R.string.user_account_manage_modify_nick_name_title)
                        .hintMsg(R.string.user_account_manage_modify_nick_name_hint)
                        .operationL(R.string.base_cancel).operationR(R.string.base_confirm) { nickName ->
                            mManageVM.modifyNickName(
                                App.userEntity.value?.userId.orEmpty(), nickName
                            )
                            BuriedPointUtils.mineModifyNickname()
                        }
                        .show()
                }else{
                    // The safe cast yields null when the stored user is not a UserInfo, and that
                    // user is then treated as non-VIP and sent to the VIP offer.
                    val userInfo = App.userEntity.value as? UserInfo
                    if (userInfo?.isVip == true) {
                        mInputPopup.titleMsg(R.string.user_account_manage_modify_nick_name_title)
                            .hintMsg(R.string.user_account_manage_modify_nick_name_hint)
                            .operationL(R.string.base_cancel).operationR(R.string.base_confirm) { nickName ->
                                mManageVM.modifyNickName(
                                    App.userEntity.value?.userId.orEmpty(), nickName
                                )
                                BuriedPointUtils.mineModifyNickname()
                            }
                            .show()
                    }else{
                        mOperationDialog
                            .operationMsg(R.string.user_fun_is_vip_right)
                            .operationL(R.string.base_cancel)
                            .operationR(R.string.user_go_to_open) {
                                ARouter.getInstance().build("/UserModule/accountVip").navigation()
                            }
                            .show()
                    }
                }

            }
            // Initial account label from the provider's stored user: the telephone if it is
            // non-empty, otherwise the email. The userEntity observer later overwrites it with
            // savedAccount.
            var userinfo=ARouter.getInstance().navigation(IUserProvider::class.java).readUserInfo()
            if(!userinfo.telephone.isNullOrEmpty()){
                tvAccount.text=userinfo.telephone
            }else{
                tvAccount.text=userinfo.email
            }
            llOpeIndustry.clickWithTrigger {
                // The popup opens only after the industry list is cached, which initData or the
                // uiState observer does. Until then the click does nothing. The current
                // industryId, or 0, is passed as the preselection.
                if (App.industryList.isNotEmpty()) {
                    mIndustryPopup.setData(
                        App.industryList, App.userEntity.value?.userDetail?.industryId ?: 0
                    ).showPopupWindow()
                    BuriedPointUtils.mineOperation("click_industry")
                    BuriedPointUtils.mineModifyIndustry()
                }
            }
            llResetPassword.clickWithTrigger {
                BuriedPointUtils.mineModifyPassword()
                // Prefills the reset screen with the saved account.
                ARouter.getInstance().build("/UserModule/accountForget")
                    .withString("account", App.userEntity.value?.savedAccount)
                    .navigation(this@AccountManageActivity)
            }
            llAccount.clickWithTrigger {
                BuriedPointUtils.mineModifyAccount()
                ARouter.getInstance().build("/UserModule/accountBind").navigation()
            }
            // One row per ThirdLoginItem from getThirdLoginPerforms. A bound row asks for
            // confirmation before unbinding, and an unbound row starts binding. Either way the row
            // is first stored in currentThirdLoginItem.
            bindThirdLoginRecyclerView.linear().setup {
                addType<ThirdLoginItem>(R.layout.user_account_manage_item_third_login_bind)
                onClick(R.id.tvBind) {
                    val model = getModel<ThirdLoginItem>()
                    currentThirdLoginItem = model
                    if (model.bind) {
                        ActivityUtils.showConfirm(
                            this@AccountManageActivity, getString(
                                R.string.base_unbind_account,
                                model.name
                            ), getString(
                                R.string.base_unbind_account_tip,
                                model.name
                            )
                        ) {
                            unbindThirdLogin(model)
                        }
                    } else {
                        bindThirdLogin(model)
                    }
                }
            }.models = getThirdLoginPerforms()
        }
    }

    /**
     * Acts only for the row named exactly "Google", which getThirdLoginPerforms creates outside
     * the CN region.
     */
    private fun bindThirdLogin(model: ThirdLoginItem) {
        if (model.name == "Google") {
            val signInIntent = GoogleServiceFactory.getAdapter().getSignInIntent(this)
            if (signInIntent != null) {
                // The literal 1 equals RC_SIGN_IN, so the result is routed to the Google adapter
                // in onActivityResult. When no intent is available nothing launches, but the
                // tracking event below is still sent.
                startActivityForResult(signInIntent, 1)
            }
            BuriedPointUtils.mineModifyBindGoogle()
        }
    }

    /**
     * Runs in a lifecycle-bound scope, so leaving the screen cancels the request. The body carries
     * the userId, the openId and the openIdType of currentThirdLoginItem. A null item sends a null
     * third_type and skips the local update on success.
     */
    fun bindNetThirdLogin(openId: String) {
        this.scopeLife {
            val params = AtlasRequestMap.create(
                "User", "bindThirdToUser",
                "userId" to App.userEntity.value?.userId,
                "openid" to openId,
                "third_type" to currentThirdLoginItem?.openIdType
            )
            try {
                val msg = Post<String>("/api/tem.distInterface/distData") {
                    json(params)
                }.await()
                val jsonObject = JSONObject(msg)
                // Success requires a "code" key equal to 200. A numeric-less or missing code shows
                // the server message instead. A reply that is not JSON throws here and its error is
                // shown in a toast, unless leaving the screen cancelled the request.
                if (jsonObject.has("code") && jsonObject.optInt("code") == 200) {
                    Toaster.showShort(R.string.print_bind_success)
                    // The kept item is the list's own model, so changing it and calling
                    // notifyChange refreshes the row's bound state without reloading the list.
                    currentThirdLoginItem?.bind = true
                    currentThirdLoginItem?.openId = openId
                    currentThirdLoginItem?.notifyChange()
                } else {
                    Toaster.showShort(jsonObject.optString("message"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) Toaster.showShort(e.dispatchNetExceptionMsg(this@AccountManageActivity))
            }
        }
    }



    /**
     * The parameter key comes from the row's own openIdKey, so each provider sends its id under
     * its own name. Success is judged as in bindNetThirdLogin, by a code of 200.
     */
    private fun unbindThirdLogin(model: ThirdLoginItem) {
        this.scopeLife {
            val params = AtlasRequestMap.create(
                "User", "unbindThirdCode",
                "userId" to App.userEntity.value?.userId,
                model.openIdKey to model.openId
            )
            try {
                val msg = Post<String>("/api/tem.distInterface/distData") {
                    json(params)
                }.await()
                val jsonObject = JSONObject(msg)
                if (jsonObject.has("code") && jsonObject.optInt("code") == 200) {
                    Toaster.showShort(R.string.print_unbind_success)
                    model.bind = false
                    // Clearing the openId as well keeps the row consistent with the rule used when
                    // building rows: bound means a non-empty openId.
                    model.openId = null
                    model.notifyChange()
                } else {
                    Toaster.showShort(jsonObject.optString("message"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) Toaster.showShort(e.dispatchNetExceptionMsg(this@AccountManageActivity))
            }
        }
    }
    /**
     * CN users get WeChat and QQ rows, everyone else gets a single Google row. Each row counts as
     * bound when its stored openId is non-empty, so a googleOpenId of "" or null gives an unbound
     * Google row.
     */
    private fun getThirdLoginPerforms(): List<ThirdLoginItem> {
        return if(App.isCn()){
            var wxOpenId = App.userEntity.value?.userDetail?.wxOpenId
            var qqOpenId = App.userEntity.value?.userDetail?.qqOpenId
            listOf(
                ThirdLoginItem(
                    R.drawable.base_svg_wechat, getString(R.string.base_wechat),
                    !wxOpenId.isNullOrEmpty(),
                    wxOpenId
                ),
                ThirdLoginItem(
                    R.drawable.base_svg_qq, getString(R.string.base_qq),
                    !qqOpenId.isNullOrEmpty(),
                    qqOpenId
                ),
            )
        }else{
            var googleOpenId = App.userEntity.value?.userDetail?.googleOpenId
            listOf(
                ThirdLoginItem(
                    R.drawable.base_svg_google, "Google",
                    !googleOpenId.isNullOrEmpty(),
                    googleOpenId
                ),
            )
        }


    }

    override fun initData() {

        // Fetches the industry list only when the app-wide cache is empty. A cached list is
        // rendered at once and skips the request.
        if (App.industryList.isEmpty()) {
            mManageVM.getIndustryList()
        } else {
            setIndustryInfo(App.industryList)
        }
        // postValue delivers the region flag on the main thread later, not at once.
        mManageVM.isCN.postValue(App.isCN.value)
    }

    override fun startObserve() {
        mBinding.apply {
            // Sticky observation also delivers the current user at subscription time, so the
            // header is filled on open and refreshed after every profile change.
            App.userEntity.observeSticky(this@AccountManageActivity) {
                it?.userDetail?.let { userDetail ->
                    val ivAvatar: ImageView = ivAvatar
                    // Loads the avatar with Coil, cropped to a circle. The default head is shown
                    // both while loading and when the load fails.
                    val coil: ImageLoader = Coil.imageLoader(ivAvatar.context)
                    val request: ImageRequest = ImageRequest.Builder(ivAvatar.context)
                        .data(userDetail.headUrl)
                        .target(ivAvatar)
                        .apply {
                            transformations(CircleCropTransformation())
                            placeholder(R.drawable.base_svg_default_head)
                            error(R.drawable.base_svg_default_head)
                        }.build()
                    coil.enqueue(request)
                    // An empty nickname falls back to the userName. For example, nickName "" and
                    // userName "abc" shows "abc".
                    tvNickName.text =
                        if (userDetail.nickName.isEmpty()) userDetail.userName else userDetail.nickName
                    tvAccount.text = it.savedAccount
                }
                it?.let {
                    // The selected state comes from the VIP flag and is set even when userDetail
                    // is null.
                    tvNickName.isSelected = it.isVip
                }

            }
            // Each emission is handled in full: the loading state, then any error dialog, then the
            // industry list, then the success toasts.
            mManageVM.uiState.observe(this@AccountManageActivity) { uiState ->
                if (uiState.showLoad) {
                    mProgressDialog.showLoading()
                } else {
                    mProgressDialog.hideLoading()
                }
                uiState.errorMsg?.let {
                    mTipDialog.tipMsg(it).operation(R.string.base_i_know).show()
                }
                uiState.industryList?.let {
                    // Clears and refills the shared list in place instead of replacing it, so
                    // other readers of App.industryList see the new items.
                    App.industryList.clear()
                    App.industryList.addAll(it)
                    setIndustryInfo(it)
                }
                if (uiState.modifyNameSuccess) {
                    Toaster.showShort(R.string.user_modify_success)
                }
                if (uiState.modifyIndustrySuccess) {
                    Toaster.showShort(R.string.user_modify_success)
                    // Re-renders from the cache after a successful change, because setIndustryInfo
                    // reads the industry from the current user.
                    if (App.industryList.isNotEmpty()) {
                        setIndustryInfo(App.industryList)
                    }
                }
                if (uiState.modifyAvatarUrlSuccess) {
                    Toaster.showShort(R.string.user_modify_success)
                }
            }
        }
    }

    /**
     * Does nothing when no userDetail is loaded. It looks up the user's industryId in the given
     * list and shows the hint when no entry matches.
     */
    private fun setIndustryInfo(industryList: List<IndustryItem>) {
        App.userEntity.value?.userDetail?.let { userDetail ->
            val industryItem = industryList.find { it.id == userDetail.industryId }
            if (industryItem == null) {
                mBinding.tvIndustry.setText(
                    R.string.user_account_manage_modify_select_industry_hint
                )
                return
            } else if (industryItem.id == 0) {
                if (userDetail.industryExtra.isEmpty()) {
                    mBinding.tvIndustry.setText(
                        R.string.user_account_manage_modify_select_industry_hint
                    )
                } else {
                    mBinding.tvIndustry.text =
                        "${industryItem.name}-${userDetail.industryExtra}"
                }
            } else {
                mBinding.tvIndustry.text = industryItem.name
            }
        }
    }

    /**
     * 选择图片
     */
    private fun selectPicture() {
        // Single-selection gallery with three columns, a crop step, and Glide as the image loader.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.getMimeType(""))
            .setImageEngine(GlideEngine.createEngine())
            .setCropEngine(ImageFileCropEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
            .setImageSpanCount(3)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single mode returns one entry, and its availablePath is uploaded as the new
                    // avatar under the current userId.
                    mManageVM.modifyAvatar(
                        App.userEntity.value?.userId.orEmpty(),
                        result.first().availablePath
                    )
                    BuriedPointUtils.mineOperation("click_head")
                    BuriedPointUtils.mineModifyAvatar()
                }

                override fun onCancel() {}
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This first block handles only REQUEST_CODE with RESULT_OK and a non-null Intent. It
        // places a returned account string into the login view model.
        if (RESULT_OK == resultCode) {

            if (null != data && REQUEST_CODE == requestCode) {

                val account = data.getStringExtra("account")

                account?.let { mLoginVM.account.set(it) }

            }
        }
        Log.d("AccountManageActivity", "onActivityResult:" + requestCode + ":" + resultCode + ":" + data)
        // Dispatches again on the same result by request code, independent of the block above.
        when (requestCode) {

            // Passed to the adapter whatever the resultCode, so the adapter decides success and
            // the callback always goes through handleGoogleSignIn.
            RC_SIGN_IN -> mGoogleAdapter.handleSignInResult(data) { success, openId, email -> handleGoogleSignIn(success, openId, email) }

            RC_CREDENTIALS_READ -> {
                // Both credential results clear the resolving flag before the outcome is checked.
                mIsResolving = false
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("AccountManageActivity", "Credentials read successful")
                }
            }
            RC_CREDENTIALS_SAVE -> {
                mIsResolving = false
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show()
                } else {
                    Log.w("AccountManageActivity", "Credential save failed.")
                }
            }
        }
    }



    /**
     * A bind request is sent only when sign-in succeeded and produced an openId. Any other outcome
     * shows the text before the first comma of the hint string, so "A,B" shows "A".
     */
    private fun handleGoogleSignIn(success: Boolean, openId: String?, email: String?) {
        Log.d("AccountManageActivity", "handleGoogleSignIn: success=$success, openId=$openId, email=$email")

        if (success && openId != null) {
            val welcomeMsg = String.format("Signed in as %s", email ?: "Unknown")
            bindNetThirdLogin(openId)
        } else {
            val hint = getString(R.string.common_permission_fail_hint)
           Toaster.showShort(hint.split(",")[0])
        }
    }

    /**
     * Starts a silent sign-in only when an email is present.
     */
    private fun handleCredential(email: String?) {
        Log.d("AccountManageActivity", "handleCredential: $email")
        if( email != null){
            googleSilentSignIn()
        }
    }
    // 定义 Activity 结果的请求码
    companion object {
        private const val TAG = "AccountManageActivity"
        /**
         * These three codes drive the when in onActivityResult. RC_SIGN_IN must keep the value 1
         * used when the sign-in intent is launched.
         */
        private const val RC_SIGN_IN = 1
        private const val RC_CREDENTIALS_READ = 2
        private const val RC_CREDENTIALS_SAVE = 3
        /**
         * Equal to 17. It is checked only in the first block of onActivityResult.
         */
        private const val REQUEST_CODE = 0x11
        private const val KEY_CREDENTIAL = "key_credential"
        private const val KEY_CREDENTIAL_TO_SAVE = "key_credential_to_save"
        private const val KEY_IS_RESOLVING = "is_resolving"
    }
    private fun buildClients(accountName: String) {
        // 调用适配器初始化 Google 服务
        GoogleServiceFactory.getAdapter().initGoogleService(this)
    }

    // 静默登录
    private fun googleSilentSignIn() {
        // Same outcome handling as handleGoogleSignIn: an openId on success is bound, and anything
        // else shows the first comma-separated part of the hint.
        GoogleServiceFactory.getAdapter().silentSignIn(this) { success, openId ->
            if (success && openId != null) {
                bindNetThirdLogin(openId)
            } else {
                val hint = getString(R.string.common_permission_fail_hint)
                Toaster.showShort(hint.split(",")[0])
            }
        }
    }

    private var mCredential: String? = null
    /**
     * Cleared whenever a credential read or save result arrives.
     */
    private var mIsResolving = false
}
