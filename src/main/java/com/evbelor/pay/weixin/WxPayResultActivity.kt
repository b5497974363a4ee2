/*
 * Receives the WeChat SDK callback for a payment, turns the pay response into a PayResult and
 * hands it to HprtPayHelper. onCreate builds the SDK handle and feeds it the launching intent.
 * onNewIntent feeds later intents to the same handle, and the SDK then calls onResp on this
 * activity.
 */
package com.evbelor.pay.weixin

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evbelor.pay.Channel
import com.evbelor.pay.HprtPayHelper
import com.evbelor.pay.PayResult
import com.evbelor.pay.ResultCode
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

// 微信支付结果回调 Activity，处理 IWXAPIEventHandler 的回调。
open class WxPayResultActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onNewIntent reuses this handle through a safe call, so it must be created before any
        // intent is handled.
        api = WXAPIFactory.createWXAPI(this, "")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent means later reads of intent return the latest callback rather
        // than the one that first launched the activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) = Unit

    /**
     * A null response or one of another type leaves result null, so nothing is forwarded to
     * HprtPayHelper.
     */
    override fun onResp(resp: BaseResp?) {
        // 5：微信支付的响应类型
        val result = resp?.takeIf { it.type == 5 }?.let {
            val isSuccess = it.errCode == BaseResp.ErrCode.ERR_OK
            val resultCode = when (it.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> ResultCode.PAY_RESULT_CANCEL  // 用户取消
                BaseResp.ErrCode.ERR_OK -> ResultCode.PAY_RESULT_SUCCESS
                else -> ResultCode.PAY_RESULT_FAILED
            }
            // The last argument holds the transaction on success and errStr otherwise, with null
            // turned into an empty string; for example, a user cancel gives isSuccess false,
            // PAY_RESULT_CANCEL and the error string.
            PayResult(
                Channel.WX,
                isSuccess,
                resultCode,
                if (isSuccess) it.transaction ?: "" else it.errStr ?: ""
            )
        }

        if (result != null) {
            HprtPayHelper.onPayResult(result)
        }
    }

    companion object {
        private const val CODE_SUCCESS = 0
    }
}
