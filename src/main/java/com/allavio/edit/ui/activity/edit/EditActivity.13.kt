package com.allavio.edit.ui.activity.edit

import android.graphics.Bitmap
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.KTipDialog
import com.allavio.base.utils.UnitHelper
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
import com.allavio.edit.ui.fragment.MenuInsertFragment
import com.allavio.event.BuriedPointUtils
import hprt.com.evteren.R

class EditActivity : MvpActivity<EditPresenter>(), IEditView, MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener, AttributeTextFragment.OnFragmentInteractionListener, AttributeBarCodeFragment.OnFragmentInteractionListener, AttributeQrCodeFragment.OnFragmentInteractionListener,
    AttributeImageFragment.OnFragmentInteractionListener, AttributeLineFragment.OnFragmentInteractionListener, AttributeShapeFragment.OnFragmentInteractionListener, AttributeDatetimeFragment.OnFragmentInteractionListener,
    AttributeTableFragment.OnFragmentInteractionListener, AttributeMirrorsFragment.OnFragmentInteractionListener {

    lateinit var editorPanel: EditorPanel

    private lateinit var tvOpeCopy: TextView
    private lateinit var tvOpeChoice: TextView
    private lateinit var alignFragment: MenuAlignFragment

    private var tipDialog: KTipDialog? = null

    private fun move(valueXInMM: Float, valueYInMM: Float) {
        if (editorPanel.isLock) {
            Toaster.showShort(getString(R.string.edit_tip_unlock))
            return
        }
        // When status is 1 only selectGraphical moves; otherwise every graphic in selectGraphics
        // moves. A null list moves nothing.
        if (1 == editorPanel.status) {
            editorPanel.selectGraphical?.move(valueXInMM, valueYInMM)
        } else {
            for (graphical in editorPanel.selectGraphics ?: return) {
                graphical.move(valueXInMM, valueYInMM)
            }
        }
    }

    override fun moveUp() {
        // The step passed is pixels converted from 0.2 mm, and negative y moves up.
        move(0f, -UnitHelper.mm2pxFloat(0.2f))
    }

    override fun moveDown() {
        move(0f, UnitHelper.mm2pxFloat(0.2f))
    }

    override fun moveLeft() {
        move(-UnitHelper.mm2pxFloat(0.2f), 0f)
    }

    override fun moveRight() {
        move(UnitHelper.mm2pxFloat(0.2f), 0f)
    }

    override fun selectAllGraphical(selectAll: Boolean) {
        if (!editorPanel.isMultiSelect) {
            if (editorPanel.graphics.size > 1 && selectAll) {
                // The dialog is created on first use and reused afterwards.
                if (tipDialog == null) {
                    tipDialog = KTipDialog.create(this, 265)
                }
                tipDialog?.show(R.string.edit_ope_change_choice_multi_mode)
            }
        }
        if (selectAll) {
            editorPanel.selectAll()
        } else {
            editorPanel.unSelectAll()
            changeMenuState()
            clickGraphical(null)
        }
        editorPanel.refresh()
        // With several graphics in multi-select, the choice button shows its single-choice state
        // and copy is disabled.
        if (editorPanel.isMultiSelect) {
            if (editorPanel.graphics.size > 1) {
                tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this, R.drawable.edit_ope_single_choice_selector),
                        null,
                        null)
                tvOpeChoice.isSelected = false
                tvOpeChoice.setText(R.string.edit_ope_choice_single)
                tvOpeCopy.isEnabled = false
            }
        }
        // Multi mode needs more than two selected graphics; with two or fewer the single layout is
        // shown.
        if (editorPanel.selectGraphics.size > 2) {
            alignFragment.showMultiMode()
        } else {
            alignFragment.showSingleMode()
        }
    }

    override fun horizontalLeftDistributionAddOrSub(value: Int) {
        if (editorPanel.isLock) {
            Toaster.showShort(getString(R.string.edit_tip_unlock))
            return
        }
        if (!editorPanel.hasSelect()) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }
        // A value of 1 widens the spacing by 1 mm; any other value narrows it. Only a successful
        // change is saved, with saveAction(false); a failed one only shows a toast.
        if (value == 1) {
            if (editorPanel.alignSelectionIsometricHorizontalAdd(UnitHelper.mm2pxFloat(1f))) {
                editorPanel.saveAction(false)
            } else {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
        } else {
            if (editorPanel.alignSelectionIsometricHorizontalSub(UnitHelper.mm2pxFloat(1f))) {
                editorPanel.saveAction(false)
            } else {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
        }
    }

    override fun verticalTopDistributionAddOrSub(value: Int) {
        if (editorPanel.isLock) {
            Toaster.showShort(getString(R.string.edit_tip_unlock))
            return
        }
        if (!editorPanel.hasSelect()) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }
        if (value == 1) {
            if (editorPanel.alignSelectionIsometricAdd(UnitHelper.mm2pxFloat(1f))) {
                editorPanel.saveAction(false)
            } else {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
        } else {
            if (editorPanel.alignSelectionIsometricSub(UnitHelper.mm2pxFloat(1f))) {
                editorPanel.saveAction(false)
            } else {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
        }
    }

    override fun addBackgroundImage(bitmap: Bitmap) {
        // The cache is set before resetBackgroundImage, which is given no bitmap argument. The
        // panel is then marked changed.
        editorPanel.backgroundImageCache = bitmap
        editorPanel.resetBackgroundImage()
        editorPanel.isChange = true
    }

    /**
     * With one selection the given graphicalType is ignored. With several, only graphics whose
     * graphicalType equals it are changed, and -1 means no type was chosen. saveAction runs once
     * after the loop, even when nothing matched.
     */
    override fun modifyCurrentContent(text: String?, graphicalType: Int) {
        if (!editorPanel.isMultiSelect) {
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical == null) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            modifyCurrentContent(text, selectGraphical)
            editorPanel.saveAction()
            return
        }
        val selectGraphics = editorPanel.selectGraphics
        if (graphicalType == -1) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }
        for (i in 0 until selectGraphics.size) {
            // Null entries in the selection are skipped.
            val graphical = selectGraphics[i] ?: continue
            if (graphicalType == graphical.graphicalType) {
                modifyCurrentContent(text, graphical)
            }
        }
        editorPanel.saveAction()
    }

    private fun modifyCurrentContent(text: String?, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null) {
            selectGraphical.buildCache()
            if (selectGraphical is GraphicalDate) {
                var timeStamp = 0L
                try {
                    // Text must be a whole number of milliseconds as a string. Only a parse
                    // failure is caught here: it shows a toast and returns before the timestamp,
                    // cache reset or refresh.
                    timeStamp = text!!.toLong()
                } catch (e: NumberFormatException) {
                    Toaster.showShort("设置的时间格式不正确")
                    return
                }
                selectGraphical.timeStamp = timeStamp
            } else if (selectGraphical is GraphicalText) {
                selectGraphical.content = text
            } else if (selectGraphical is GraphicalBarcode) {
                // The barcode is flagged as changed before its content is replaced.
                selectGraphical.setChangeContent(true)
                selectGraphical.content = text
            } else if (selectGraphical is GraphicalQRCode) {
                selectGraphical.content = text
            } else if (selectGraphical is GraphicalTable) {
                selectGraphical.content = text
            }
            // A table resets its data source from the clicked cell's data type and resets only
            // that cell's first page. Other incremental graphics reset their first content and
            // then their data source from their own type.
            if (selectGraphical is GraphicalTable) {
                selectGraphical.resetIncreaseDataSource(selectGraphical.currentClickCell.dataType)
                selectGraphical.currentClickCell.resetFirstPageContent()
            } else if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.resetFirstContent()
                selectGraphical.resetIncreaseDataSource(selectGraphical.dataType);
            }
            // postValue delivers on the main thread, so it can be called from any thread. In a
            // multi-select loop several posts may land before dispatch, and observers then see
            // only the last graphic.
            getEditViewModel().selectBaseGraphical.postValue(selectGraphical)
            editorPanel.refresh()
        }
    }

    /**
     * Unlike modifyCurrentContent, the multi-select path filters by lastSelectGraphicalType rather
     * than by a passed type. With one selection a null graphic is ignored, but saveAction still
     * runs.
     */
    override fun modifyCurrentContentLeft(contentLeft: String) {
        if (!editorPanel.isMultiSelect) {
            modifyCurrentContentLeft(contentLeft, editorPanel.selectGraphical)
            editorPanel.saveAction()
            return
        }
        val selectGraphics = editorPanel.selectGraphics
        val selectType = editorPanel.lastSelectGraphicalType
        if (selectType == -1) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }
        for (i in 0 until selectGraphics.size) {
            val graphical = selectGraphics[i]
            if (selectType == graphical.graphicalType) {
                modifyCurrentContentLeft(contentLeft, graphical)
            }
        }
        editorPanel.saveAction()
    }

    private fun modifyCurrentContentLeft(contentLeft: String, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null) {
            selectGraphical.buildCache()
            if (selectGraphical is GraphicalText) {
                selectGraphical.contentLeft = contentLeft
            }
            editorPanel.refresh()
            // This is logged for every non-null graphic, including ones that are not GraphicalText
            // and whose prefix was not set.
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "text_prefix", contentLeft)
        }
    }
}
