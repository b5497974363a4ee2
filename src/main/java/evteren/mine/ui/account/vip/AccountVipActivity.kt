/*
 * Shows the user's VIP state from the shared user entity, a horizontal row of plans to pick from,
 * and a list of benefits. The lists are filled from the view model's two state streams. Buying
 * sends the chosen plan's id to the view model, which starts the payment. The payment helper then
 * calls the registered watcher, and on success the watcher asks the view model to check the order.
 * The watcher is added in initView and removed in onDestroy, so it is registered only while this
 * screen lives.
 */
package evteren.mine.ui.account.vip

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.pay.HprtPayHelper
import com.evbelor.pay.PayResult
import com.evbelor.pay.PayResultWatcher
import com.evbelor.pay.ResultCode
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.VipConfigInfo
import com.allavio.provider.data.bean.VipServiceItem
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserAccountVipAcitivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * VIP 会员: the user's VIP state, the plans and benefits; buying a plan goes through the payment
 * helper, and a paid order is checked with the server before the VIP state is read again.
 */
@Route(path = "/UserModule/accountVip")
class AccountVipActivity : BaseVBActivity<UserAccountVipAcitivityBinding>(R.layout.user_account_vip_acitivity) {

    private val mVipVM by viewModel<AccountVipViewModel>()
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }
    /**
     * Kept beside the adapter's models so the buy button can read the chosen plan. It is replaced
     * whenever a state carries a plan list.
     */
    private var mPlans: List<VipServiceItem> = emptyList()
    /**
     * Index into mPlans. It starts at the first plan and is not reset when a new list arrives, so
     * it can point past the end of a shorter list; the buy button then does nothing.
     */
    private var mChosen = 0

    private val mPayWatcher = object : PayResultWatcher {
        override fun onPayResult(payResult: PayResult) {
            // Only a success status leads to the server check. Every other status just shows the
            // failure toast.
            if (payResult.statusCode == ResultCode.PAY_RESULT_SUCCESS) {
                mVipVM.queryPayResult(App.userId)
            } else {
                Toaster.showShort(R.string.user_pay_fail_info)
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        mBinding.tbTitle.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        mBinding.rvVipService.linear(orientation = LinearLayoutManager.HORIZONTAL).setup {
            addType<VipServiceItem>(R.layout.user_account_vip_service_item)
            onBind {
                val item = getModel<VipServiceItem>()
                findView<android.widget.TextView>(R.id.tv_service_name).text = planField(item, "name")
                findView<android.widget.TextView>(R.id.tv_service_price).text = planField(item, "price")
                // Selection is drawn from mChosen, so a tap sets the index and redraws every row
                // rather than toggling one view.
                itemView.isSelected = modelPosition == mChosen
            }
            onClick(R.id.item) {
                mChosen = modelPosition
                mBinding.rvVipService.adapter?.notifyDataSetChanged()
            }
        }
        mBinding.rvVipRight.linear().setup {
            addType<VipConfigInfo>(R.layout.user_account_vip_right_item)
            onBind {
                val item = getModel<VipConfigInfo>()
                findView<android.widget.TextView>(R.id.tv_right_name).text = planField(item, "name")
                findView<android.widget.TextView>(R.id.tv_right_ordinary).text = planField(item, "ordinary")
                findView<android.widget.TextView>(R.id.tv_right_member).text = planField(item, "member")
            }
        }
        mBinding.tvBuy.clickWithTrigger {
            // Does nothing until a plan list has arrived and the index falls inside it.
            val plan = mPlans.getOrNull(mChosen) ?: return@clickWithTrigger
            // false selects the VIP order and pay path rather than the cloud-space one. The plan
            // id is read by its server field name.
            mVipVM.buy(this, App.userId, planField(plan, "id"), false)
        }
        mBinding.tvExchange.clickWithTrigger {
            ARouter.getInstance().build("/UserModule/accountVipExchange").navigation()
        }
        HprtPayHelper.addResultWatcher(mPayWatcher)
    }

    override fun initData() {
        showVipState()
        mVipVM.getVipService()
        mVipVM.getConfigIns()
    }

    override fun startObserve() {
        mVipVM.uiState.observe(this) {
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            (it.errorMessage ?: it.errorMsg ?: it.isError)?.let { msg -> Toaster.showShort(msg) }
            it.vipServiceList?.let { list ->
                mPlans = list
                mBinding.rvVipService.models = list
            }
            if (it.isTipSuccessMsg) Toaster.showShort(R.string.user_modify_success)
        }
        mVipVM.uiInsState.observe(this) {
            it.vipConfigList?.let { list -> mBinding.rvVipRight.models = list }
            it.isError?.let { msg -> Toaster.showShort(msg) }
        }
        // Redraws the VIP line whenever the shared user entity changes.
        App.userEntity.observe(this) { showVipState() }
    }

    private fun showVipState() {
        val vip = App.userEntity.value?.vipInfo
        mBinding.tvVipState.text = if (vip?.isVip == true) {
            // expireTime is treated as seconds and multiplied by 1000 into milliseconds before
            // formatting, e.g. 1700000000 becomes 1700000000000.
            getString(R.string.user_vip_member_until, TimeUtils.millis2String(vip.expireTime * 1000, "yyyy-MM-dd"))
        } else getString(R.string.user_vip_not_member)
    }

    override fun onDestroy() {
        // Removed before super so the helper holds no callback into the destroyed screen.
        HprtPayHelper.removeResultWatcher(mPayWatcher)
        super.onDestroy()
    }
}
