/*
 * Shows a centered popup listing three connection steps as rows. beforeShow rebuilds the rows and
 * hides both buttons. updateStep then changes one row's status and text and decides which buttons
 * to show. Confirm closes the popup through dismiss, which notifies the listener's onCancelClick.
 * Help closes it and then calls onHelpClick. onCreate assigns the binding, so it must run before
 * beforeShow or updateStep touch the views.
 */
package com.allavio.print.ui.widget

import android.content.Context
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.print.data.bean.ConnectStep
import com.allavio.print.data.bean.StepStatus
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogDistributionNetworkProgressBinding

class DistributionNetworkProgressDialog(private val mContext: Context) : CenterPopupView(mContext) {
    private var isInit = false
    private var steps: MutableList<ConnectStep> = arrayListOf()
    private var clickListener: OnClickListener? = null
    private lateinit var binding: DialogDistributionNetworkProgressBinding

    override fun onCreate() {
        super.onCreate()
        // The view comes from the layout returned by getImplLayoutId.
        binding = DialogDistributionNetworkProgressBinding.bind(popupImplView)
        binding.rvStepView.linear().setup {
            addType<ConnectStep>(R.layout.item_distribution_network_step)
        }
        binding.tvConfirm.clickWithTrigger { dismiss() }
        binding.tvHelp.clickWithTrigger {
            dismissWith {
                clickListener?.onHelpClick()
            }
        }
        isInit = true
    }

    /**
     * An index outside the list is ignored; with three rows, step 3 or -1 returns at once.
     */
    fun updateStep(step: Int, status: StepStatus, text: String? = null) {
        if (step < 0 || step >= steps.size) return
        steps[step].status = status
        if (text != null) {
            steps[step].text = text
        }
        // Redraws only this row's bound item instead of resetting the adapter's models.
        steps[step].notifyChange()

        /*有错的话判断是否展示底部按钮*/
        if (checkError()) {
            binding.tvHelp.visibility = VISIBLE
        } else {
            binding.tvHelp.visibility = GONE
        }

        // These later checks override the one above; for example, step 2 SUCCESS hides help even
        // if row 0 still holds ERROR.
        if (step == 2 && status == StepStatus.SUCCESS) {
            binding.tvConfirm.visibility = VISIBLE
            binding.tvHelp.visibility = GONE
        }

        if (status == StepStatus.ERROR){
            binding.tvConfirm.visibility = VISIBLE
            binding.tvHelp.visibility = VISIBLE
        }
    }


    fun setClickListener(listener: OnClickListener? = null): DistributionNetworkProgressDialog {
        this.clickListener = listener
        return this
    }

    private fun checkError(): Boolean {
        // Returns on the first ERROR found, so an empty list gives false.
        for (step in steps) {
            if (step.status == StepStatus.ERROR) {
                return true
            }
        }
        return false
    }

    override fun dismiss() {
        super.dismiss()
        // Confirm also ends here, so onCancelClick fires for confirm as well as cancel.
        clickListener?.onCancelClick()
        isInit = false
    }

    override fun beforeShow() {
        super.beforeShow()

        // A new list on every show means a reopened dialog starts again from the first row LOADING
        // and the rest NORMAL.
        steps = mutableListOf<ConnectStep>().apply {
            add(ConnectStep().apply {
                text = mContext.getString(R.string.base_connecting_bluetooth)
                status = StepStatus.LOADING
            })
            add(ConnectStep().apply {
                text = mContext.getString(R.string.base_network_distribution_in_progress)
                status = StepStatus.NORMAL
                step = 1
            })
            add(ConnectStep().apply {
                text = context.getString(R.string.base_connect_device)
                status = StepStatus.NORMAL
                step = 2
                lastOne = true
            })
        }
        // updateStep indexes into this same list, so row positions match its order.
        binding.rvStepView.bindingAdapter.setModels(steps)

        binding.tvConfirm.visibility = GONE
        binding.tvHelp.visibility = GONE

    }

    fun showDialog() {
        // Touching outside and pressing back are disabled, so only the buttons close the popup.
        XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_distribution_network_progress
    }

    interface OnClickListener {
        fun onCancelClick()
        fun onHelpClick()
    }

}
