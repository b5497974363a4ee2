/*
 * Lets the user bind a phone number or e-mail to the account, using a code sent to it. Two view
 * models feed the screen: mCodeVM only fetches the picture captcha, while mBindVM sends the code
 * and performs the bind. The captcha reply fills mSessionId and opens the captcha dialog, and
 * confirming the dialog hands the typed text and that session id back to mBindVM.sendCode. Each
 * state either view model posts sets a single field, so the observers act on one outcome per post,
 * and any post other than the loading one hides the progress dialog.
 */
package evteren.mine.ui.account.bind

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.VerificationUtils
import com.allavio.provider.common.App
import com.allavio.provider.widget.ZTipDialog
import evteren.mine.ui.account.code.AccountCodeViewModel
import evteren.mine.widget.VerificationCodeDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserAccountChangeBindContactActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 绑定手机/邮箱: the phone number or e-mail of the account, checked with a code; a third-party
 * sign-in passes its openId and thirdType.
 */
@Route(path = "/UserModule/accountBind")
class AccountBindActivity :
    BaseVBActivity<UserAccountChangeBindContactActivityBinding>(R.layout.user_account_change_bind_contact_activity) {

    /**
     * Filled from the "openId" extra by the ARouter inject in initData; a null value is sent as an
     * empty string when binding.
     */
    @JvmField
    @Autowired(name = "openId")
    var mOpenId: String? = null

    /**
     * Third-party kind from the "thirdType" extra, 0 when the extra is absent; passed unchanged to
     * both the code request and the bind.
     */
    @JvmField
    @Autowired(name = "thirdType")
    var mThirdType: Int = 0

    private val mBindVM by viewModel<AccountBindViewModel>()
    private val mCodeVM by viewModel<AccountCodeViewModel>()
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }
    private val mTipDialog by lazy { ZTipDialog(this) }
    /**
     * Session of the captcha image on show. It is empty until the first captcha reply and is
     * replaced by each refresh, so the typed text is checked against the latest image.
     */
    private var mSessionId: String = ""

    /**
     * Created on first use and then reused, so each new captcha only swaps its picture and clears
     * the typed text.
     */
    private val mCaptchaDialog by lazy {
        VerificationCodeDialog(this).apply {
            setOnClickListener(object : VerificationCodeDialog.OnClickListener {
                override fun onRefresh() {
                    mCodeVM.getImgCode(mBindVM.account.get())
                }

                override fun onConfirm(enter: String) {
                    mBindVM.sendCode(enter, mSessionId, mThirdType)
                }
            })
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
        mBinding.apply {
            try {
                // Wrapped so that a failure here only leaves the bar without its top margin,
                // instead of stopping the rest of the setup.
                BarUtils.addMarginTopEqualStatusBarHeight(statusBarLine)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            vm = mBindVM
            tvCurrentAccount.text = App.userEntity.value?.savedAccount
            ivBack.clickWithTrigger { onBackPressedDispatcher.onBackPressed() }
            tvCode.clickWithTrigger {
                val account = mBindVM.account.get()
                // An e-mail gets its code at once; a phone number first needs the picture captcha.
                if (VerificationUtils.isEmail(account)) mBindVM.sendCode("", "", mThirdType)
                else mCodeVM.getImgCode(account)
            }
            tvBind.clickWithTrigger { mBindVM.bind(mOpenId ?: "", mThirdType) }
        }
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun startObserve() {
        mCodeVM.uiState.observe(this) {
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            it.errorMsg?.let { msg -> mTipDialog.tipMsg(msg).operation(R.string.base_i_know).show() }
            it.toastMsg?.let { msg -> Toaster.showShort(msg) }
            it.captcha?.let { captcha ->
                mSessionId = captcha.sessionId ?: ""
                mCaptchaDialog.setUrl(captcha.image ?: "")
                mCaptchaDialog.clearEditText()
                // A refresh arrives while the dialog is already open, so the dialog is shown only
                // when it is hidden.
                if (!mCaptchaDialog.isShowing) mCaptchaDialog.show()
            }
        }
        mBindVM.uiState.observe(this) {
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            it.errorMsg?.let { msg -> mTipDialog.tipMsg(msg).operation(R.string.base_i_know).show() }
            // The captcha dialog closes only once the code has been sent; an error leaves it open
            // for another try.
            if (it.codeSent) {
                mCaptchaDialog.dismiss()
                Toaster.showShort(R.string.user_account_get_code_success)
            }
            // A successful bind whose reply has no user leaves this screen open.
            it.userInfo?.let {
                Toaster.showShort(R.string.user_modify_success)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
