/*
 * Runs the password-reset screen for an account passed in under the "account" route extra.
 * initData injects that extra and copies it into the forget view model, which the layout binds to.
 * The code button asks the code view model to prepare a type-2 request. A state carrying a captcha
 * stores its session id and shows a captcha dialog, and confirming that dialog sends the answer
 * with the stored id. A shared countdown gates the code button, and the reset button hands off to
 * the forget view model, whose success state shows a toast and leaves the screen.
 */
package evteren.mine.ui.account.forget

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.provider.common.App
import com.allavio.provider.widget.ZTipDialog

import evteren.mine.ui.account.code.AccountCodeViewModel
import evteren.mine.widget.VerificationCodeDialog

import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserAccountForgetActivityBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reset forget account's password
 */
@Route(path = "/UserModule/accountForget")
class AccountForgetActivity :
    BaseVBActivity<UserAccountForgetActivityBinding>(R.layout.user_account_forget_activity) {

    /**
     * Filled by ARouter's inject in initData from the "account" extra; without the extra it keeps
     * its default.
     */
    @Autowired(name = "account")
    @JvmField
    var mAccount: String = ""

    /**
     * Replaced by each captcha state, so onConfirm always pairs the typed answer with the most
     * recently shown image.
     */
    private var mSessionId: String = ""

    private val mForgetVM by viewModel<AccountForgetViewModel>()
    private val mCodeVM by viewModel<AccountCodeViewModel>()

    private val mProgressDialog by lazy { KCircleProgressDialog(this) }

    private val mTipDialog by lazy { ZTipDialog(this) }

    /**
     * Both callbacks read the account from the form when they run, not mAccount, so edits made to
     * the field are the ones used.
     */
    private val mCaptchaDialog by lazy {
        VerificationCodeDialog(this).apply {
            setOnClickListener(object : VerificationCodeDialog.OnClickListener {
                // Request a new captcha image
                override fun onRefresh() {
                    mCodeVM.prepareGetCode(mForgetVM.account.get(), 2)
                }

                // Request the verification code with the entered captcha
                override fun onConfirm(code: String) {
                    mCodeVM.getCode(mForgetVM.account.get(), 2, mSessionId, code)
                }
            })
        }
    }


    override fun initView() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        mBinding.apply {
            try {
                // If this throws, the exception is only printed and the rest of the setup still
                // runs.
                BarUtils.addMarginTopEqualStatusBarHeight(statusBarLine)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            vm = mForgetVM
            ivBack.clickWithTrigger {
                onBackPressedDispatcher.onBackPressed()
            }
            tvCode.clickWithTrigger {
                mCodeVM.prepareGetCode(mForgetVM.account.get(), 2)
            }
            tvReset.clickWithTrigger {
                mForgetVM.resetPassword()
            }
            // A null value also fails this check, so only an explicit false switches to the email
            // hint.
            if (App.isCN.value == false) {
                etAccount.setHint(R.string.user_email_hint)
            }
        }
    }

    override fun initData() {
        // Must run before the next line; otherwise mAccount still holds its default when copied.
        ARouter.getInstance().inject(this)
        mForgetVM.account.set(mAccount)
    }

    override fun startObserve() {
        //监听获取验证码计时回调事件
        AccountCodeViewModel.queryLeft.observe(this) {
            mBinding.tvCode.isEnabled = it <= 0
            mBinding.tvCode.text =
                if (it <= 0) getString(R.string.user_account_get_code) else getString(
                    R.string.user_account_re_get_code_after_sec,
                    it.toString()
                )
        }
        //监听获取验证码请求回调事件
        mCodeVM.uiState.observe(this) {
            // Both observers drive this one dialog, so a hide from one state also ends loading
            // shown for the other.
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            if (it.errorMsg != null) mTipDialog.tipMsg(it.errorMsg)
                .operation(R.string.base_i_know)
                .show()
            it.toastMsg?.apply { Toaster.showShort(it.toastMsg) }
            it.captcha?.apply {
                // Inside this apply, it still names the state, which is why captcha is read
                // through it.
                mSessionId = it.captcha.sessionId
                mCaptchaDialog.setUrl(it.captcha.image)
                mCaptchaDialog.clearEditText()
                // A refresh only swaps the image and clears the input when the dialog is already
                // open.
                if (!mCaptchaDialog.isShowing) mCaptchaDialog.show()
            }
            if (it.getCodeSuccess) {
                // The captcha is no longer needed once the code has been sent.
                mCaptchaDialog.dismiss()
                Toaster.showShort(R.string.user_account_get_code_success)
            }
        }
        //重置密码监听
        mForgetVM.uiState.observe(this) {
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            if (it.errorMsg != null) mTipDialog.tipMsg(it.errorMsg)
                .operation(R.string.base_i_know)
                .show()
            if (it.resetSuccess) {
                Toaster.showShort(R.string.user_account_password_reset_success)
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Returns the account currently in the form, not the one passed in, as the "account" extra
     * with RESULT_CANCELED: leaving this screen logs no one in.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val intent = Intent().apply {
            putExtra("account", mForgetVM.account.get())
        }
        // The result is set before the dispatcher call so the caller can read it.
        setResult(RESULT_CANCELED, intent)
        onBackPressedDispatcher.onBackPressed()
    }
}
