package com.allavio.edit.ui.activity.edit

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.GraphicalImage
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.KTipDialog
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
import com.allavio.edit.ui.fragment.AttributeBarCodeFragment
import com.allavio.edit.ui.fragment.AttributeDatetimeFragment
import com.allavio.edit.ui.fragment.AttributeImageFragment
import com.allavio.edit.ui.fragment.AttributeLineFragment
import com.allavio.edit.ui.fragment.AttributeMirrorsFragment
import com.allavio.edit.ui.fragment.AttributeQrCodeFragment
import com.allavio.edit.ui.fragment.AttributeShapeFragment
import com.allavio.edit.ui.fragment.AttributeTableFragment
import com.allavio.edit.ui.fragment.AttributeTextFragment
import com.allavio.edit.ui.fragment.MenuAlignFragment
import com.allavio.edit.ui.fragment.MenuAttributeFragment
import com.allavio.edit.ui.fragment.MenuInsertFragment
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.event.UploadEvent
import com.allavio.provider.utils.MemoryUtils
import evteren.ui.widget.CustomSelectBubbleAttachPopup
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus

class EditActivity : MvpActivity<EditPresenter>(), IEditView, MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener, AttributeTextFragment.OnFragmentInteractionListener,
    AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener,
    AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener,
    AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener,
    AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener {

    private lateinit var vpMenu: ViewPager2
    private var fragmentList: List<Fragment> = emptyList()
    private lateinit var insertFragment: MenuInsertFragment
    private lateinit var alignFragment: MenuAlignFragment
    private lateinit var attributeFragment: MenuAttributeFragment

    private lateinit var editorPanel: EditorPanel
    private var origin = 0
    private var dataType = 0

    private lateinit var tvOpeChoice: TextView
    private var tipDialog: KTipDialog? = null

    private fun showUploadTip() {
        hideLoading()
        val event = UploadEvent()
        event.from = 1
        // The suffix depends on App.showCreateTemplateTorts(), so the template type follows that
        // setting.
        event.suffix = if (App.showCreateTemplateTorts()) ".tprts" else ".tprt"
        event.templateName = editorPanel.attribute.name
        event.editorPanel = editorPanel
        event.dataType = dataType
        event.origin = origin
        BuriedPointUtils.editLabelUploadTemplate()
        // The event is posted sticky before navigating, so the upload screen can still receive it
        // after it starts.
        EventBus.getDefault().postSticky(event)
        // Request code 276 identifies this upload in the result callback.
        ARouter.getInstance().build("/TemplateModule/uploadActivity").navigation(this, 276)
    }

    private fun realCopy() {
        if (!editorPanel.isMultiSelect) {
            // With no selected element the copy stops here and no copy event is recorded.
            editorPanel.selectGraphical?.let {
                // type 3 is an image element
                if (it.graphicalType == 3) {
                    // An image element is copied only if its original, cached and displayed
                    // bitmaps together fit in free memory. For example, three 4 MB bitmaps need at
                    // least 12 MB free.
                    val imgData = (it as GraphicalImage).originImage.byteCount +
                        it.cacheImage.byteCount + it.displayImage.byteCount
                    if (imgData >= MemoryUtils.getFreeMemory()) {
                        // 粘贴空间不够
                        showTip(R.string.edit_text_out_of_memory)
                        return
                    }
                }

            } ?: kotlin.run { return }

            editorPanel.copySelection()
            editorPanel.saveAction(false)
        } else {
            // Multi-select saves both before and after copying, while single-select saves only
            // after.
            editorPanel.saveAction()
            editorPanel.copySelections()
            editorPanel.saveAction(false)
        }
        BuriedPointUtils.editMenuCopy()
    }

    private fun realChoice() {
        // The tip dialog is created once and reused on later toggles.
        if (null == tipDialog) {
            tipDialog = KTipDialog.create(this, 265L)
        }

        // This toggles the mode, so the check below sees the mode just entered, not the previous
        // one.
        if (editorPanel.isMultiSelect) {
            editorPanel.changeStatusToSingleSelect()
        } else {
            editorPanel.changeStatusToBatchSelect()
        }

        if (editorPanel.isMultiSelect) {
            tvOpeChoice.isSelected = false
            tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(this, R.drawable.edit_ope_single_choice_selector),
                null, null
            )
            tvOpeChoice.setText(R.string.edit_ope_choice_single)
            // When entering multi-select from the attribute page, the menu moves to the insert
            // page and the ruler is set to 0.
            if (vpMenu.currentItem == fragmentList.indexOf(attributeFragment)) {
                vpMenu.setCurrentItem(fragmentList.indexOf(insertFragment), false)
                editorPanel.setShowRuler(0)
            }

            // The align menu switches to multi mode only when more than two elements are selected.
            if (editorPanel.selectGraphics.size > 2) {
                alignFragment.showMultiMode()
            } else {
                alignFragment.showSingleMode()
            }
            alignFragment.changeSelectAllText(editorPanel.isSelectAll)
            BuriedPointUtils.editMultipleChoice()
            // 传入判断的文本元素 (type 1 is a text element)
            val graphical = editorPanel.graphics.firstOrNull {
                it.graphicalType == 1
            }
            // The select-all-text option is offered only when at least one element has type 1.
            CustomSelectBubbleAttachPopup(this)
                .setShowAllText(graphical != null)
                .addSelectAllClickListener {
                    editorPanel.selectAll()
                    // first() throws if selectAll leaves nothing selected, so this relies on at
                    // least one element being selected.
                    getEditViewModel().selectBaseGraphical.value = editorPanel.selectGraphics.first()
                    vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
                }.addSelectAllTextClickListener {
                    editorPanel.selectAll(1)
                    getEditViewModel().selectBaseGraphical.value = editorPanel.selectGraphics.first()
                    vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
                }.showDialog(tvOpeChoice)
        } else {
            tvOpeChoice.isSelected = true
            tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(this, R.drawable.edit_ope_mult_choice_selector),
                null, null
            )
            tvOpeChoice.setText(R.string.edit_ope_choice_multi)
            tipDialog?.show(R.string.edit_ope_change_choice_single_mode)
            alignFragment.showSingleMode()
            alignFragment.changeSelectAllText(editorPanel.hasSelectOne())
            BuriedPointUtils.editSingleChoice()
        }
    }

    private fun realLock() {
        var select = false
        if (editorPanel.isMultiSelect) {
            val listGraphic = editorPanel.selectGraphics
            for (i in 0 until listGraphic.size) {
                if (listGraphic[i].isSelect) {
                    select = true
                    break
                }
            }

            if (!select) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
        }
        // In single-select mode, locking needs a selected element. Without one the user is told
        // and nothing changes.
        if (!editorPanel.isMultiSelect && editorPanel.selectGraphical == null) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }

        // Multi-select saves before locking, and both modes save again after the lock is toggled.
        if (editorPanel.isMultiSelect) {
            editorPanel.saveAction()
        }
        editorPanel.onSelectionLockClick()
        editorPanel.saveAction(false)
        changeMenuState()
        checkLock()

        BuriedPointUtils.editMenuLock()
    }

}
