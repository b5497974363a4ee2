/*
 * Loads plans, benefits, configuration, VIP info and space purchase records, posting each outcome
 * to uiState, uiInsState or config. A purchase is a chain of requests: create an order, keep its
 * id in orderSN, fetch pay parameters for that id, then hand them to the payment helper. One flag
 * picks the space or the VIP endpoints for both the order and the pay step. queryPayResult reads
 * orderSN later, so it relies on a buy having stored an order id first.
 */
package evteren.mine.ui.account.vip

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.pay.HprtPayHelper
import com.evbelor.pay.weixin.WxPayRequest
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.Configuration
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.PrepareOrderPayInfo
import com.allavio.provider.data.bean.ServiceOrder
import com.allavio.provider.data.bean.VipConfigInfo
import com.allavio.provider.data.bean.VipServiceItem
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.data.bean.PurchaseRecord
import evteren.mine.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

/**
 * VIP and cloud-space plans, the user's VIP state, space purchase records, and buying a plan
 * through the payment helper (order -> pay parameters -> WeChat Pay; the result is queried again
 * when the payment app reports back).
 */
class AccountVipViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * Internal so the response and error handlers in this package can post to it directly.
     */
    internal val _uiState = MutableLiveData<AccountVipUiState>()
    val uiState: LiveData<AccountVipUiState> get() = _uiState

    /**
     * Kept apart from uiState, so a benefits reply or error never replaces the plan list or the
     * loading state.
     */
    internal val _uiInsState = MutableLiveData<AccountVipInsUiState>()
    val uiInsState: LiveData<AccountVipInsUiState> get() = _uiInsState

    val config = UnPeekLiveData<Configuration>()

    /** Order id of the payment under way, for queryPayResult. */
    var orderSN: String = ""
        /**
         * Only buy writes it, once for each order it creates. It stays "" until then, and each
         * later order overwrites it.
         */
        private set

    fun getVipService() {
        launchOnUI {
            userRepository.getVipService()
                .catch { ServiceFlowErrorHandler(this@AccountVipViewModel)(this, it) }
                .collectLatest { ServiceResponseHandler(this@AccountVipViewModel)(it) }
        }
    }

    fun getVipSpaceInfo() {
        launchOnUI {
            userRepository.getVipSpaceInfo()
                .catch { SpaceServiceFlowErrorHandler(this@AccountVipViewModel)(this, it) }
                .collectLatest { SpaceServiceResponseHandler(this@AccountVipViewModel)(it) }
        }
    }

    fun getConfigIns() {
        launchOnUI {
            userRepository.getConfigIns()
                .catch { _uiInsState.postValue(AccountVipInsUiState(isError = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest { ConfigInsResponseHandler(this@AccountVipViewModel)(it) }
        }
    }

    fun getConfig() {
        launchOnUI {
            userRepository.getConfiguration()
                .catch { ConfigErrorHandler(this@AccountVipViewModel)(it) }
                .collectLatest { ConfigResponseHandler(this@AccountVipViewModel)(it) }
        }
    }

    /**
     * isTip is only passed through to the response handler.
     */
    fun queryVipInfo(userId: String, isTip: Boolean) {
        launchOnUI {
            userRepository.getVipInfo(userId)
                .catch { VipInfoErrorHandler(this@AccountVipViewModel)(it) }
                .collectLatest { QueryVipInfoResponseHandler(isTip, this@AccountVipViewModel).handle(it) }
        }
    }

    fun queryCloudSpacePurchaseRecord(userId: String) {
        launchOnUI {
            userRepository.getSpacePurchaseRecord(userId)
                .catch { _uiState.postValue(AccountVipUiState(errorMessage = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest { CloudSpaceRecordResponseHandler(this@AccountVipViewModel)(it) }
        }
    }

    /**
     * Buys a VIP plan (space = false) or a cloud-space plan (space = true).
     */
    fun buy(context: Context, userId: String, serviceId: String, space: Boolean) {
        launchOnUI {
            // The same flag picks the pay endpoint below, so an order is always paid through the
            // endpoint of its own kind.
            val orderFlow = if (space) userRepository.createServiceSpaceOrder(userId, serviceId)
            else userRepository.createServiceOrder(userId, serviceId)
            // Loading is posted only here. The first good pay reply posts a default state, which
            // turns it off.
            orderFlow.onStart { _uiState.postValue(AccountVipUiState(showLoad = true)) }
                .catch { PayResultErrorHandler(this@AccountVipViewModel)(it) }
                .collectLatest {
                    it.doSuccess { order ->
                        orderSN = orderId(order)
                        val payFlow = if (space) userRepository.preparePaySpace(userId, orderSN)
                        else userRepository.preparePayOrder(userId, orderSN)
                        // pay is suspended inside the collector, so the order flow's collection
                        // waits until the pay flow has been fully collected.
                        pay(context, payFlow)
                    }.doError { msg ->
                        _uiState.postValue(AccountVipUiState(errorMessage = msg))
                    }
                }
        }
    }

    /**
     * Turns pay parameters into a WeChat Pay request. The payment outcome arrives later through
     * the helper's result watchers, not here.
     */
    private suspend fun pay(context: Context, payFlow: Flow<BusinessResponse<PrepareOrderPayInfo>>) {
        payFlow.catch { PayResultErrorHandler(this@AccountVipViewModel)(it) }
            .collectLatest {
                it.doSuccess { pre ->
                    _uiState.postValue(AccountVipUiState())
                    // A good reply with no data only clears loading and starts no payment.
                    if (pre != null) {
                        HprtPayHelper.wxPay(
                            context,
                            WxPayRequest(pre.appId, pre.mchId, pre.prepayId, pre.nonceStr, pre.timeStamp, pre.paySign)
                        )
                    }
                }.doError { msg ->
                    _uiState.postValue(AccountVipUiState(errorMessage = msg))
                }
            }
    }

    /**
     * Asks the server whether the order under way was paid.
     */
    fun queryPayResult(userId: String) {
        launchOnUI {
            // Uses the id kept by the last buy, which is "" if no order was created.
            userRepository.queryOrderResult(userId, orderSN)
                .catch { PayResultErrorHandler(this@AccountVipViewModel)(it) }
                .collectLatest { PayResultResponseHandler(this@AccountVipViewModel, userId)(it) }
        }
    }

    /**
     * Serialises the order with Gson and reads the field named o_id. A null order or a missing
     * field gives "".
     */
    private fun orderId(order: ServiceOrder?): String =
        if (order == null) "" else JSONObject(GsonUtils.toJson(order)).optString("o_id")
}

/**
 * Every field has a default, so AccountVipUiState() means not loading and nothing to show. The
 * three error fields are filled by different calls.
 */
data class AccountVipUiState(
    val showLoad: Boolean = false,
    val vipServiceList: List<VipServiceItem>? = null,
    val isError: String? = null,
    val errorMessage: String? = null,
    val errorMsg: String? = null,
    val isTipSuccessMsg: Boolean = false,
    val cloudSpaceRecords: List<PurchaseRecord>? = null
) {
    /**
     * Another name for cloudSpaceRecords; both return the same list.
     */
    val spacePurchaseRecord: List<PurchaseRecord>? get() = cloudSpaceRecords
}

data class AccountVipInsUiState(
    val vipConfigList: List<VipConfigInfo>? = null,
    val isError: String? = null
)
