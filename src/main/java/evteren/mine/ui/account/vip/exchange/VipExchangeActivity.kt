package evteren.mine.ui.account.vip.exchange

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityVipExchangeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/UserModule/accountVipExchange")
class VipExchangeActivity :
    BaseVBActivity<ActivityVipExchangeBinding>(layoutResId = R.layout.activity_vip_exchange) {

    private val viewModel: AccountVipExchangeViewModel by viewModel()
    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.BaseColorWhite)
            statusBarDarkFont(true)
        }.init()
        mBinding.run {
            setSupportActionBar(tbTitle)
            val bar = supportActionBar
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(true)
                bar.setDisplayShowTitleEnabled(false)
            }
            tbTitle.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            tvExchange.clickWithTrigger {
                val code = etCode.text.toString()
                if (code.isEmpty()) {
                    Toaster.show(getString(R.string.user_text_please_enter_exchange_code))
                    return@clickWithTrigger
                }
                viewModel.exchangeVip(code)
                // Disabled until the observer receives a result, so one code is not submitted
                // twice while the request runs.
                tvExchange.isEnabled = false
            }
            tvExchange.isEnabled = false
            etCode.addTextChangedListener(InitViewTextWatcher(mBinding))
        }

    }

    override fun startObserve() {
        viewModel.uiState.observeSticky(this) {
            if (it.errorMsg != null) {
                Toaster.show(it.errorMsg)
                // A rejected code is cleared so a new one can be typed.
                mBinding.etCode.setText("")
            }
            if (it.successMsg != null) {
                Toaster.show(it.successMsg)
                // Result code 100 tells the caller that the exchange succeeded.
                setResult(100)
                onBackPressedDispatcher.onBackPressed()
            }
            // Any result, success or error, re-enables the button.
            mBinding.tvExchange.isEnabled = true
        }
    }

    override fun initData() {

    }


}
