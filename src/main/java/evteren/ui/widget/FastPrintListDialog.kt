/*
 * Bottom sheet that lists the selected templates for quick printing, each with an editable print
 * count. Callers chain addPrintList and addRemoveListener, then call showDialog. onCreate binds
 * the layout and sets up a one-column list, and beforeShow hands the stored templates to it. Count
 * edits write straight into the TemplateNet objects, and unselecting a row removes it, reports it
 * to the listener and closes the sheet once nothing is left.
 */
package evteren.ui.widget

import android.content.Context
import android.text.TextWatcher
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.evbelor.lib.mvvm.binding.visible
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.provider.data.bean.TemplateNet
import evteren.mine.ui.product.loadImageByGlide
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogFastPrintListBinding
import hprt.com.evteren.databinding.EvterenItemFastPrintPreviewBinding

class FastPrintListDialog(private val mContext: Context) : BottomPopupView(mContext) {

    /**
     * Row removal deletes from this list by the index found in the adapter list.
     */
    private val templates = mutableListOf<TemplateNet>()
    private var removeListener: ((TemplateNet) -> Unit)? = null
    private lateinit var mBinding: DialogFastPrintListBinding

    override fun getImplLayoutId() = R.layout.dialog_fast_print_list

    /**
     * Caps the sheet at three quarters of the screen height, for example 1800 px on a 2400 px
     * screen.
     */
    override fun getMaxHeight() = ScreenUtils.getScreenHeight() * 3 / 4

    override fun onCreate() {
        super.onCreate()
        // mBinding must be set here, because beforeShow reads it.
        mBinding = DataBindingUtil.bind(popupImplView)!!
        mBinding.run {
            rvPrintList.grid(1)
                .divider {
                    setDrawable(R.drawable.divider_grid)
                    orientation = DividerOrientation.GRID
                    includeVisible = true
                }
                .setup {
                    addType<TemplateNet>(R.layout.evteren_item_fast_print_preview)
                    onBind {
                        val m = getModel<TemplateNet>()
                        // With no row binding, all of the row setup below is skipped.
                        val binding: EvterenItemFastPrintPreviewBinding? = getBindingOrNull()
                        binding?.run {
                            templateIvTemplateImg.loadImageByGlide(m.imageUrl)
                            templateTvTemplateTitle.text = m.templateName
                            templateTvTemplateSize.text = m.getLabelSize()
                            templateTvTemplateBrief.text = m.templateBrief
                            templateTvTemplateBrief.visible(!(m.templateBrief.isNullOrEmpty()))
                            templateHaveSelect.visible(m.isSelect)
                            templateTvTemplateGroup.isSelected = m.isSelect
                            (etNum.tag as? TextWatcher)?.let { etNum.removeTextChangedListener(it) }
                            // The watcher stored in the tag by an earlier bind was just removed,
                            // so this setText cannot write into the template the recycled row
                            // showed before.
                            etNum.setText(m.printCount.toString())
                            // Only text that parses as an Int is stored; empty or non-numeric
                            // input leaves the count as it was. The count goes to the template
                            // bound to the row when the text changes.
                            etNum.tag = etNum.addTextChangedListener(afterTextChanged = { text ->
                                text?.toString()?.toIntOrNull()?.let { count -> getModel<TemplateNet>().printCount = count }
                            })
                            liSub.clickWithTrigger(10) {
                                // Lowers the count by one but never below 1: 3 becomes 2, and 1
                                // stays 1.
                                m.printCount = (m.printCount - 1).coerceAtLeast(1)
                                etNum.setText(m.printCount.toString())
                                m.notifyChange()
                            }
                            liAdd.clickWithTrigger(10) {
                                // Raises the count by one up to 9999: 9998 becomes 9999, and 9999
                                // stays 9999.
                                m.printCount = (m.printCount + 1).coerceAtMost(9999)
                                etNum.setText(m.printCount.toString())
                                m.notifyChange()
                            }

                            // Uses the same step and the same 1 to 9999 range as the tap handlers.
                            liSub.setLongClickRepeatListener {
                                m.printCount = (m.printCount - 1).coerceAtLeast(1)
                                etNum.setText(m.printCount.toString())
                                m.notifyChange()
                            }

                            liAdd.setLongClickRepeatListener {
                                m.printCount = (m.printCount + 1).coerceAtMost(9999)
                                etNum.setText(m.printCount.toString())
                                m.notifyChange()
                            }

                            templateHaveSelect.clickWithTrigger {
                                // Rows only hold templates that addPrintList kept as selected, so
                                // this turns isSelect off.
                                m.isSelect = !m.isSelect
                                m.notifyChange()
                                // If the template is already gone from the adapter list, indexOf
                                // gives -1 and nothing is removed or reported.
                                val index = rvPrintList.mutable.indexOf(m)
                                if (index != -1) {
                                    templates.removeAt(index)
                                    rvPrintList.mutable.remove(index)
                                    rvPrintList.bindingAdapter.notifyItemRemoved(index)
                                    // The sheet closes before the listener runs, but the listener
                                    // is still called for the last template removed.
                                    if (templates.isEmpty()) dismiss()
                                    removeListener?.invoke(m)
                                }
                            }
                        }

                        // Both buttons only dismiss.
                        ivClose.clickWithTrigger { dismiss() }
                        btnConfirm.clickWithTrigger {
                            dismiss()
                        }
                    }
                }
        }

    }

    fun addPrintList(templates: List<TemplateNet>): FastPrintListDialog {
        this.templates.clear()
        // Replaces any earlier list: given three templates with two selected, two rows are kept.
        this.templates.addAll(templates.filter { it.isSelect })
        return this
    }

    fun addRemoveListener(listener: ((TemplateNet) -> Unit)? = null): FastPrintListDialog {
        this.removeListener = listener
        return this
    }

    override fun beforeShow() {
        super.beforeShow()
        mBinding.rvPrintList.models = templates
    }

    fun showDialog() {
        XPopup.Builder(mContext)
            .isViewMode(true)
            .enableDrag(false)
            .isThreeDrag(false)
            .asCustom(this)
            .show()
    }
}
