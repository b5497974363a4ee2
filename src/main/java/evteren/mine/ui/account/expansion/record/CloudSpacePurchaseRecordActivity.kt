/*
 * Shows the signed-in user's cloud-space purchase history as a one-column list. initData asks
 * AccountVipViewModel to query records for the current user id, and startObserve reacts to the
 * view model's uiState. When that state holds a non-null record list, each record gets labelled
 * display strings, the list is bound to the RecyclerView, and either the list or the empty layout
 * is shown. initView only styles the status bar.
 */
package evteren.mine.ui.account.expansion.record

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.allavio.provider.common.App
import evteren.mine.data.bean.PurchaseRecord
import evteren.mine.ui.account.vip.AccountVipViewModel
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityCloudSpacePurchaseRecordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/UserModule/CloudSpacePurchaseRecordActivity")
class CloudSpacePurchaseRecordActivity :
    BaseVBActivity<ActivityCloudSpacePurchaseRecordBinding>(R.layout.activity_cloud_space_purchase_record) {
    /**
     * Koin-provided view model, so initData's query and startObserve's observer both work on the
     * same uiState.
     */
    private val mVipVM by viewModel<AccountVipViewModel>()
    override fun startObserve() {
        mVipVM.uiState.observe(this) {
            // A null record list leaves the screen as it is, while an empty list still reaches the
            // empty-layout branch below.
            it.spacePurchaseRecord?.let { recordList ->
                val list = mutableListOf<PurchaseRecord>()
                // The copy holds the same record objects, so the label strings written below are
                // also set on the records kept in uiState.
                list.addAll(recordList)
                list.forEach { r ->
                    r.purchaseName =
                        "${getString(R.string.base_purchase_space)}: ${r.spaceSize}M"
                    r.purchaseDate =
                        "${getString(R.string.base_purchase_date)}: ${r.purchaseTime}"
                    r.purchaseValidityPeriod =
                        "${getString(R.string.base_validity_period)}: ${r.expireTime}"
                }
                // Each uiState emission configures the RecyclerView again, and setModels replaces
                // the whole model list rather than appending.
                mBinding.rvPurchaseRecord.grid(
                    1
                )
                    .divider {
                        setDrawable(R.drawable.divider_grid)
                        orientation = DividerOrientation.GRID
                        includeVisible = true
                    }
                    .setup {
                        addType<SpacePurchaseModel>(R.layout.item_cloud_space_purchase_record)
                    }.setModels(list.map { SpacePurchaseModel(it) })
                // Exactly one of the empty layout and the list is visible.
                if (list.isEmpty()) {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                    mBinding.rvPurchaseRecord.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.GONE
                    mBinding.rvPurchaseRecord.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
        }.init()
    }

    override fun initData() {
        val userInfo = App.userEntity.value
        // A null user, null id or empty id all become "", so the query is still sent.
        val userId = userInfo?.userId.takeIf { !it.isNullOrEmpty() }.orEmpty()
        mVipVM.queryCloudSpacePurchaseRecord(userId)
    }
}
