/*
 * Shows a bottom sheet that lists template groups with one row checked at a time, and reports the
 * group the user confirms. Callers fill the list with setTGroupList, may preselect a row with
 * setCurrentGroup, register a listener with addCallBack and then call showDialog. onCreate wires
 * the list adapter and the buttons, and beforeShow loads groupList and checks the preselected row
 * on each show. notifyChangeGroup appends a newly created group and selects it.
 */
package com.allavio.template.ui.widget

import android.content.Context
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.template.data.bean.TemplateGroup
import hprt.com.evteren.R
import hprt.com.evteren.databinding.XpopupCustomTemplateOprationBinding

class TemplateOperationPopupView(context: Context) : BottomPopupView(context) {
    private val context: Context = context
    private var binding: XpopupCustomTemplateOprationBinding? = null
    private var onOperationListener: OnOperationListener? = null
    private var groupList = ArrayList<TemplateGroup>()
    /**
     * Index into groupList of the row checked on show; -1 means not set or name not found, and
     * beforeShow turns it into 0.
     */
    private var selectGroupPosition = -1
    override fun onCreate() {
        super.onCreate()
        binding = XpopupCustomTemplateOprationBinding.bind(popupImplView)
        val list =
            binding?.rvList?.linear()?.setup {
                addType<TemplateGroup>(R.layout.item_template_operation)
                // A tap flips the model's flag and routes it through setChecked, so single mode
                // clears the other row and onChecked keeps every model's flag in step with the
                // adapter.
                R.id.item.onFastClick {
                    val model = getModel<TemplateGroup>()
                    model.isSelect = !model.isSelect
                    @Suppress("DEPRECATION")
                    setChecked(layoutPosition, model.isSelect)
                }
                onChecked { position, checked, _ ->
                    val model = getModel<TemplateGroup>(position)
                    model.isSelect = checked
                    model.notifyChange()
                }
                onToggle { position, toggleMode, _ ->
                    val model = getModel<TemplateGroup>(position)
                    model.isSelect = toggleMode
                    model.notifyChange()
                }
            }
        list?.singleMode = true
        binding?.btnOperationLeft?.clickWithTrigger {
            onOperationListener?.onCreateGroupClick()
        }
        binding?.btnOperationRight?.clickWithTrigger {
            // Takes the first group whose flag is set, and the labelled return stops the scan
            // after it. dismissWith calls the listener only once the sheet has closed. If no group
            // is selected, the tap does nothing.
            groupList.forEach {
                if (it.isSelect) {
                    dismissWith {
                        onOperationListener?.onOperationClick(it.groupName)
                    }
                    return@clickWithTrigger
                }
            }
        }
        binding?.ivCancel?.clickWithTrigger {
            dismiss()
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // Reloading here means groups set since the last show appear.
        binding?.rvList?.setModels(groupList)
        if (selectGroupPosition == -1) {
            selectGroupPosition = 0
        }
        binding?.rvList?.bindingAdapter?.setChecked(selectGroupPosition, true)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_custom_template_opration
    }

    /**
     * Skips the first entry of list, so ["x","a","b"] yields groups a and b. An empty list leaves
     * the current groups as they are. A one-entry list clears them and adds none.
     */
    fun setTGroupList(list: List<String>) {
        if (list.isNotEmpty()) {
            groupList.clear()
            val subListTemp = list.subList(1, list.size)
            subListTemp.forEach {
                groupList.add(TemplateGroup(it))
            }
        }
    }

    /**
     * Searches groupList, so it must follow setTGroupList.
     */
    fun setCurrentGroup(groupName: String) {
        selectGroupPosition = groupList.indexOfFirst { it.groupName == groupName }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 60% of screen height; 2400 px gives 1440 px.
        return (context.resources.displayMetrics.heightPixels * .6).toInt()
    }

    fun showDialog() {
        XPopup.Builder(context).enableDrag(false).autoOpenSoftInput(false)
            .isCoverSoftInput(false)
            .moveUpToKeyboard(false)
            .asCustom(this).show()
    }

    open class OnOperationListener {
        open fun onCreateGroupClick() {

        }

        open fun onOperationClick(groupName: String) {

        }
    }

    fun addCallBack(onOperationListener: OnOperationListener) {
        this.onOperationListener = onOperationListener
    }

    /**
     * Appends at index size-1, so with 3 groups the new one lands at 3, is checked and is scrolled
     * to. Before onCreate has set binding, nothing happens.
     */
    fun notifyChangeGroup(groupName: String) {
        binding?.apply {
            groupList.add(TemplateGroup(groupName))
            rvList.bindingAdapter.notifyItemInserted(groupList.size - 1)
            rvList.bindingAdapter.setChecked(groupList.size - 1, true)
            rvList.scrollToPosition(groupList.size - 1)
        }
    }
}
