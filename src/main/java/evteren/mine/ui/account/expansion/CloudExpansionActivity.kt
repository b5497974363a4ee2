/*
 * Shows the cloud space in use and the plans that add more, and buys the chosen plan. The plan
 * list arrives through mVipVM.uiState and is kept both in mPlans and in the RecyclerView, so
 * mChosen indexes the same list in both. Buying goes through mVipVM.buy. The outcome comes back to
 * mPayWatcher, which is registered with HprtPayHelper in initView and removed in onDestroy. A paid
 * plan triggers a query of the pay result and a notice on App.cloudSpaceUpdateNotify.
 */
package evteren.mine.ui.account.expansion

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.StateEvent
import com.evbelor.pay.HprtPayHelper
import com.evbelor.pay.PayResult
import com.evbelor.pay.PayResultWatcher
import com.evbelor.pay.ResultCode
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.VipServiceItem
import evteren.mine.ui.account.vip.AccountVipViewModel
import evteren.mine.ui.account.vip.planField
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityVipExpansionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 云空间扩容: the cloud space in use, the space plans, buying one through the payment helper, and
 * the purchase records.
 */
@Route(path = "/UserModule/CloudExpansionActivity")
class CloudExpansionActivity : BaseVBActivity<ActivityVipExpansionBinding>(R.layout.activity_vip_expansion) {

    private val mVipVM by viewModel<AccountVipViewModel>()
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }
    private var mPlans: List<VipServiceItem> = emptyList()
    /**
     * Index of the chosen plan; 0 selects the first plan by default.
     */
    private var mChosen = 0

    private val mPayWatcher = object : PayResultWatcher {
        override fun onPayResult(payResult: PayResult) {
            if (payResult.statusCode == ResultCode.PAY_RESULT_SUCCESS) {
                mVipVM.queryPayResult(App.userId)
                App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
            } else {
                Toaster.showShort(R.string.user_pay_fail_info)
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        mBinding.tbTitle.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        mBinding.rvSpaceService.linear().setup {
            addType<VipServiceItem>(R.layout.user_account_vip_expansion_item)
            onBind {
                val item = getModel<VipServiceItem>()
                findView<android.widget.TextView>(R.id.tv_service_name).text = planField(item, "name")
                findView<android.widget.TextView>(R.id.tv_service_price).text = planField(item, "price")
                // Each row compares its position with mChosen, so the highlight follows that index
                // after every rebind.
                itemView.isSelected = modelPosition == mChosen
            }
            onClick(R.id.item) {
                mChosen = modelPosition
                // All rows are rebound so the previously chosen row loses its highlight.
                mBinding.rvSpaceService.adapter?.notifyDataSetChanged()
            }
        }
        mBinding.tvBuy.clickWithTrigger {
            // Before the list has loaded, or when it is empty, the tap does nothing.
            val plan = mPlans.getOrNull(mChosen) ?: return@clickWithTrigger
            mVipVM.buy(this, App.userId, planField(plan, "id"), true)
        }
        mBinding.tvRecord.clickWithTrigger {
            ARouter.getInstance().build("/UserModule/CloudSpacePurchaseRecordActivity").navigation()
        }
        HprtPayHelper.addResultWatcher(mPayWatcher)
    }

    override fun initData() {
        val vip = App.userEntity.value?.vipInfo
        // Reads the user cached in App; with no vip info both figures show as "0.0". The observer
        // below does not update this text when getVipSpaceInfo answers.
        mBinding.tvSpaceState.text = getString(
            R.string.user_cloud_space_used,
            (vip?.cloudUseSpace ?: 0f).toString(),
            (vip?.cloudTotalSpace ?: 0f).toString()
        )
        mVipVM.getVipSpaceInfo()
    }

    override fun startObserve() {
        mVipVM.uiState.observe(this) {
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            (it.errorMessage ?: it.errorMsg ?: it.isError)?.let { msg -> Toaster.showShort(msg) }
            it.vipServiceList?.let { list ->
                mPlans = list
                mBinding.rvSpaceService.models = list
            }
        }
    }

    override fun onDestroy() {
        // Removed before the activity goes away, so the helper no longer holds this watcher.
        HprtPayHelper.removeResultWatcher(mPayWatcher)
        super.onDestroy()
    }
}
