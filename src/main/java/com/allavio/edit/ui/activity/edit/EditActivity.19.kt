package com.allavio.edit.ui.activity.edit

import android.graphics.Typeface
import android.text.TextUtils
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.lxj.xpopup.XPopup
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.attribute.BarCodeModeHolder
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
import com.allavio.edit.ui.widget.TextSizeMappingDialog
import com.allavio.event.BuriedPointUtils
import hprt.com.evteren.R
import java.io.File

/**
 * Receives callbacks from the insert, align and attribute fragments and applies each one to the
 * selected items of the editor panel.
 */
class EditActivity : MvpActivity<EditPresenter>(), IEditView,
    MenuInsertFragment.OnFragmentInteractionListener, MenuAlignFragment.OnFragmentInteractionListener,
    AttributeTextFragment.OnFragmentInteractionListener, AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener, AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener, AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener, AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener {

    /**
     * Must be assigned before any fragment callback runs, since every edit goes through it.
     */
    lateinit var editorPanel: EditorPanel

    /**
     * Returns true when nothing was changed (no selection, or not a QR code) and false once the QR
     * code is updated, so a caller can skip saving an undo step.
     */
    private fun modifyQrCodeType(codeType: Int, baseGraphical: BaseGraphical?): Boolean {
        if (baseGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        if (baseGraphical is GraphicalQRCode) {
            // Code type 9 is three times as wide as high; every other type is square
            if (codeType == 9) {
                // Keeps the height and derives the width from it; a height of 20 gives a width of
                // 60.
                baseGraphical.width = baseGraphical.height * 3
                baseGraphical.ecl = 1
            } else {
                baseGraphical.width = baseGraphical.height
                // Type 10 forces ecl to 7; other square types keep whatever ecl the item already
                // had.
                if (codeType == 10) {
                    baseGraphical.ecl = 7
                }
            }
            baseGraphical.codeType = codeType
            editorPanel.refresh()

            BuriedPointUtils.editItemOperation(baseGraphical.graphicalType,"encode_mode",codeType.toString())
            return false
        }
        return true
    }

    override fun modifyBarCodeType(codeType: Int) {
        if (editorPanel.isMultiSelect) {
            editorPanel.selectGraphics.forEach {
                modifyBarCodeType(codeType, it)
            }
            // In multi-select the per-item results are ignored; one undo step is saved even if no
            // barcode was among the selection.
            editorPanel.saveAction()
        } else {
            // A true result means nothing changed, so no undo step is saved for it.
            if (modifyBarCodeType(codeType, editorPanel.selectGraphical)) return
            editorPanel.saveAction()
        }
    }

    private fun modifyBarCodeType(codeType: Int, baseGraphical: BaseGraphical?): Boolean {
        if (baseGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        if (baseGraphical is GraphicalBarcode) {
            baseGraphical.codeType = codeType
            // The default sample text replaces the content only while the user has not edited it,
            // so typed content survives a type change.
            if (!baseGraphical.isChangeContent) {
                val barCodeModeHolder = BarCodeModeHolder(this)
                baseGraphical.content = barCodeModeHolder.getCodeModeDefaultText(
                    barCodeModeHolder.getSelectTextByCodeMode(codeType)
                )
            }
            editorPanel.refresh()
            return false
        }
        return true
    }

    override fun modifyTimeType(timeType: String) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            // A value of -1 means no item type is recorded for the selection; the change is
            // refused and no undo step is saved.
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                // Only items of the same type as the last selected one are changed; the rest of a
                // mixed selection is left as is.
                if (it.graphicalType != lastSelectGraphicalType) return@forEach
                modifyTimeType(timeType, it)
            }
            editorPanel.saveAction()
        } else {
            // With nothing selected the helper only shows a toast, yet an undo step is still saved
            // here.
            modifyTimeType(timeType, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    private fun modifyTimeType(timeType: String, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (selectGraphical is GraphicalDate) {
            selectGraphical.timeType = timeType
            editorPanel.refresh()
        }
    }

    override fun modifyTextStyle(textStyle: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType != lastSelectGraphicalType) return@forEach
                modifyTextStyle(textStyle, it)
            }
            editorPanel.saveAction()
        } else {
            modifyTextStyle(textStyle, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    private fun modifyTextStyle(textStyle: Int, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (selectGraphical is GraphicalText) {
            // Each style code toggles one text attribute
            if (1 == textStyle) {
                selectGraphical.isBold = !selectGraphical.isBold
            } else if (2 == textStyle) {
                selectGraphical.isItalic = !selectGraphical.isItalic
            } else if (3 == textStyle) {
                selectGraphical.isUnderline = !selectGraphical.isUnderline
            } else if (4 == textStyle) {
                selectGraphical.isDeleteLine = !selectGraphical.isDeleteLine
            } else if (5 == textStyle) {
                selectGraphical.isMirror = !selectGraphical.isMirror
            } else if (6 == textStyle) {
                selectGraphical.isBlankMirror = !selectGraphical.isBlankMirror
            }
            // An unknown style code toggles nothing, but the panel is still refreshed and the
            // event still logged.
            editorPanel.refresh()

            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType,"text_style",textStyle.toString())
        }
    }

    override fun modifyTextTypeface(fontFamily : String?,typeface: Typeface?) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType != lastSelectGraphicalType) return@forEach
                modifyTextTypeface(fontFamily,typeface,it)
            }
            editorPanel.saveAction()
        } else {
            modifyTextTypeface(fontFamily,typeface,editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    override fun showTextFontList(currentFontName : String) {
        // An empty current font name opens no font list.
        if(TextUtils.isEmpty(currentFontName)) return
        fontListDialog.setDefaultFont(currentFontName)
        fontListDialog.showDialog()
    }

    private fun modifyTextTypeface(fontFamily: String?,typeface: Typeface?, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        val isText = selectGraphical is GraphicalText
        if (isText) {
            (selectGraphical as GraphicalText).setFont(fontFamily, typeface)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalTable) {
            (selectGraphical as GraphicalTable).setFont(fontFamily, typeface)
            (selectGraphical as GraphicalTable).refreshCell()
            editorPanel.refresh()
        }
        // Logged for any selected item, even one that is neither text nor table; a null font
        // family is logged as "null".
        BuriedPointUtils.editItemOperation(selectGraphical.graphicalType,"text_font",fontFamily.toString())
    }

    override fun showTextSizeInfo(content: String?, fontFamily: String?) {
        val textSizeMappingDialog = TextSizeMappingDialog(this)
        content?.let {
            textSizeMappingDialog.setContent(it)
        }
        fontFamily?.let {
            // The font is expected by file name in the app's "font" files directory; with no
            // family the dialog gets no font path.
            textSizeMappingDialog.setFontPath(AppUtils.getRootFilesDir("font").absolutePath +
                    File.separator + it)
        }
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(textSizeMappingDialog)
            .show()
    }

    override fun modifyTextLineSpacing(lineSpacing: Float) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                if (lastSelectGraphicalType != it.graphicalType)return@forEach
                modifyTextLineSpacing(lineSpacing,it)
            }
            editorPanel.saveAction()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyTextLineSpacing(lineSpacing, selectGraphical)
            // Only the single-select path publishes the edited item, so views observing the
            // selection can show the new spacing.
            editViewModel.getSelectBaseGraphical().postValue(selectGraphical)
            editorPanel.saveAction()
        }
    }

    private fun modifyTextLineSpacing(lineSpacing: Float, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        val isText = selectGraphical is GraphicalText
        if (isText) {
            (selectGraphical as GraphicalText).setLineSpacing(UnitHelper.mm2pxFloat(lineSpacing))
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalTable) {
            (selectGraphical as GraphicalTable).setLineSpacing(UnitHelper.mm2pxFloat(lineSpacing))
            (selectGraphical as GraphicalTable).refreshCell()
            editorPanel.refresh()
        }
        BuriedPointUtils.editItemOperation(selectGraphical.graphicalType,"text_line_spacing",lineSpacing.toString())
    }

    override fun modifyTextDayOffset(parseInt: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                // Like the other multi-select edits, the day offset is applied only to items
                // matching the last selected type.
                if (lastSelectGraphicalType != it.graphicalType)return@forEach
                modifyTextDayOffset(parseInt,it)
            }
            editorPanel.saveAction()
        } else {
            modifyTextDayOffset(parseInt, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }


}
