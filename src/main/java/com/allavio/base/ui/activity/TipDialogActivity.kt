/*
 * Shows a tip dialog as an activity whose parts are shown, hidden and filled from a UniTipConfig
 * passed in the starting intent under "config". Pressing cancel or confirm posts a
 * UniAppTipDialogEvent on the default EventBus, carrying the intent's "event" string and
 * "imagePrint" flag, then finishes the activity. The config must be read from the intent before
 * changeVisible runs, because that method applies it to the bound views.
 */
package com.allavio.base.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.event.UniAppTipDialogEvent
import hprt.com.evteren.R
import hprt.com.evteren.databinding.BaseDialogUniappTipBinding
import org.greenrobot.eventbus.EventBus

class TipDialogActivity : BaseCheckOActivity() {
    private lateinit var mBinding: BaseDialogUniappTipBinding
    /**
     * Starts as an all-default config so it is never uninitialised; onCreate replaces it with the
     * one from the intent.
     */
    private var config = UniTipConfig()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.base_dialog_uniapp_tip, null, false) as BaseDialogUniappTipBinding
        setContentView(mBinding.root)
        // The typed getParcelableExtra overload exists only from API 33, so older versions use the
        // deprecated untyped one. In both branches a missing extra gives a default config: title
        // row, content text and both buttons shown, with no side icons or progress.
        config = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("config", UniTipConfig::class.java) ?: UniTipConfig()
        } else {
            @Suppress("DEPRECATION")
            (intent.getParcelableExtra<UniTipConfig>("config") ?: UniTipConfig())
        }
        // May be null when the extra is absent; it is forwarded unchanged in both the cancel and
        // the confirm event.
        val event = intent.getStringExtra("event")
        mBinding.run {
            ivTopLeft.clickWithTrigger { }
            tvTipTitle.clickWithTrigger { }
            ivTopRight.clickWithTrigger { }
            tvContent.clickWithTrigger { }
            // Each posted event sets exactly one of cancel or confirm to true. imagePrint is read
            // from the intent at click time and defaults to false. The activity finishes right
            // after posting.
            tvCancel.clickWithTrigger {
                EventBus.getDefault().post(
                    UniAppTipDialogEvent(
                        event,
                        cancel = true,
                        imagePrint = intent.getBooleanExtra("imagePrint", false)
                    )
                )
                finish()
            }
            tvConfirm.clickWithTrigger {
                EventBus.getDefault().post(
                    UniAppTipDialogEvent(
                        event,
                        confirm = true,
                        imagePrint = intent.getBooleanExtra("imagePrint", false)
                    )
                )
                finish()
            }
        }
        changeVisible()
    }
    private fun changeVisible(){
        mBinding.rlTipTitle.visibility = if (config.showTop) View.VISIBLE else View.GONE
        mBinding.ivTopLeft.visibility = if (config.showTopLeft) View.VISIBLE else View.GONE
        mBinding.ivTopRight.visibility = if (config.showTopRight) View.VISIBLE else View.GONE
        mBinding.tvContent.visibility = if (config.showContent) View.VISIBLE else View.GONE
        mBinding.llProgress.visibility = if (config.showProgress) View.VISIBLE else View.GONE
        mBinding.tvCancel.visibility = if (config.showCancel) View.VISIBLE else View.GONE
        mBinding.tvConfirm.visibility = if (config.showConfirm) View.VISIBLE else View.GONE
        // A null text leaves the layout's own text in place, so only the strings the caller
        // supplied override it.
        config.mTipTitle?.let {
            mBinding.tvTipTitle.text = it
        }
        config.mTipMsg?.let {
            mBinding.tvContent.text = it
        }
        config.mCancelText?.let {
            mBinding.tvCancel.text = it
        }
        config.mConfirmText?.let {
            mBinding.tvConfirm.text = it
        }
    }
}
