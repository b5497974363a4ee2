package com.allavio.edit.ui.activity.edit

import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.ui.activity.MvpActivity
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
import com.vise.log.ViseLog
import hprt.com.evteren.R
import kotlinx.coroutines.Dispatchers

// Selection-driven updates of the editor: text alignment, colour, orientation, sweep angle,
// increments, fonts, widths and the element binding dialog.
class EditActivity : MvpActivity<EditPresenter>(), IEditView,
    MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener,
    AttributeTextFragment.OnFragmentInteractionListener,
    AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener,
    AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener,
    AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener,
    AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener {

    lateinit var editorPanel: EditorPanel

    /**
     * 文本对齐方式
     * @param textAlign Int
     * @param selectGraphical BaseGraphical?
     * @return Boolean
     */
    private fun modifyTextAlign(textAlign: Int, selectGraphical: BaseGraphical?): Boolean {
        // Returns true when nothing is selected or the type has no text alignment, and false only
        // after the alignment was applied and logged.
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        if (selectGraphical is GraphicalText) {
            selectGraphical.setAlignType(textAlign)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalBarcode) {
            selectGraphical.setTextAlign(textAlign)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalQRCode) {
            selectGraphical.setTextAlign(textAlign)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalTable) {
            selectGraphical.setAlignType(textAlign)
            // Tables push the new alignment into their cells before the panel redraws, or the
            // cells keep the old layout.
            selectGraphical.refreshCell()
            editorPanel.refresh()
        } else return true
        // The four types handled above are all cast to BaseIncrementalGraphical here; a handled
        // type outside that hierarchy would throw instead of being logged.
        BuriedPointUtils.editItemOperation(
            (selectGraphical as BaseIncrementalGraphical).graphicalType,
            "text_align",
            textAlign.toString()
        )
        return false
    }

    /**
     * 修改双色
     * @param doubleColor String
     */
    override fun modifyDoubleColor(doubleColor: String) {
        // Status 1 acts on the single selectGraphical and is the only branch here that calls
        // saveAction.
        if (editorPanel.status == 1) {
            modifyDoubleColor(doubleColor, editorPanel.selectGraphical)
            editorPanel.saveAction()
        } else {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            // A lastSelectGraphicalType of -1 means no type is recorded for the selection, so
            // nothing is changed.
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            // Only graphics of the last selected type change; in a mixed selection the other types
            // keep their colour.
            selectGraphics.forEach {
                if (it.graphicalType == lastSelectGraphicalType) {
                    modifyDoubleColor(doubleColor, it)
                }
            }
        }
    }

    /**
     * 修改文本方向
     * @param position Int
     */
    override fun modifyTextOrientation(position: Int) {
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType == lastSelectGraphicalType) {
                    if (it is GraphicalText) {
                        // Position 1 turns auto font size off and sets the initial auto-size flag
                        // before the orientation changes.
                        if (position == 1) {
                            it.setAutoFontSize(false)
                            it.setInitAutoFontSize(true)
                        }
                        it.setTextOrientation(position)
                    }
                    // Every match resets isDoubleTap and overwrites selectBaseGraphical, so the
                    // last matching graphic is published, including non-text ones.
                    editViewModel.isDoubleTap.value = false
                    editViewModel.selectBaseGraphical.value = it
                }
            }
            editorPanel.refresh()
            editorPanel.saveAction()
            // Analytics labels for 0, 1 and 2; any other position is reported with the label for
            // 0.
            val result = when (position) {
                0 -> "水平"
                1 -> "垂直"
                2 -> "弧形"
                else -> "水平"
            }
            BuriedPointUtils.editItemOperation(
                lastSelectGraphicalType, "text_orientation", result
            )
        } else {
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical is GraphicalText) {
                if (position == 1) {
                    selectGraphical.setAutoFontSize(false)
                    selectGraphical.setInitAutoFontSize(true)
                }
                selectGraphical.setTextOrientation(position)
                editorPanel.refresh()
                editorPanel.saveAction()
                editViewModel.isDoubleTap.value = false
                // postValue delivers on the main thread later, unlike the value assignment in the
                // multi-select branch.
                editViewModel.selectBaseGraphical.postValue(selectGraphical)
                val result = when (position) {
                    0 -> "水平"
                    1 -> "垂直"
                    2 -> "弧形"
                    else -> "水平"
                }
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType,
                    "text_orientation",
                    result
                )
            }
        }
    }

    /**
     * 弧形角度
     * @param progress Int
     */
    override fun modifyTextSweepAngle(progress: Int) {
        // Changes are ignored until isInit is set.
        if (isInit) {
            try {
                val selectGraphical = editorPanel.selectGraphical
                if (selectGraphical is GraphicalText) {
                    (selectGraphical).setSweepAngle(progress)
                    editorPanel.refresh()
                }
            } catch (e: Exception) {
                // Errors are not rethrown; the message is logged on an IO scope, and an exception
                // without a message is not logged.
                e.message?.let { scope(Dispatchers.IO) { ViseLog.e(it) } }
            }
        }
    }

    /**
     * 自增次数
     * @param incCount Int
     */
    override fun modifyTableIncrementCount(incCount: Int) {
        // Read before the branch but used only when status is not 2.
        val selectGraphical = editorPanel.selectGraphical
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType == lastSelectGraphicalType) {
                    if (it is BaseIncrementalGraphical) {
                        it.setIncCount(incCount)
                    }
                }
            }
        } else {
            if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.setIncCount(incCount)
            }
        }
    }

    /**
     * 自动字号
     * @param checked Boolean
     */
    override fun modifyAutoFont(checked: Boolean) {
        val selectGraphical = editorPanel.selectGraphical
        if (selectGraphical is GraphicalText) {
            selectGraphical.setAutoFontSize(checked)
            editorPanel.refresh()
        }
    }

    /**
     * 显示元素集合的dialog
     * @param showTip Int
     */
    override fun showElementDialog(showTip: Int) {
        val elementsDialog = getElementsDialog()
        // A showTip of 0 turns the tip on; any other value turns it off.
        elementsDialog.setShowTip(showTip == 0)
        val canBindGraphics =
            editorPanel.getCanBindGraphics(editorPanel.selectGraphical?.id ?: -1L)
        elementsDialog.addGraphics(canBindGraphics)
        elementsDialog.bindId = editorPanel.selectGraphical?.bindId ?: -1L
        elementsDialog.addOnItemClickListener {
            // Picking an element binds the selection to its id and copies that element's content
            // into it.
            editorPanel.selectGraphical?.let { selectGraphical ->
                selectGraphical.bindId = it.id
                (selectGraphical as BaseIncrementalGraphical).setContent(it.getContent())
            }
        }
        elementsDialog.addOnDismissListener {
            // A bindId of zero or less counts as unbound and resets the data type; otherwise the
            // bound graphic is dispatched again.
            if (editorPanel.selectGraphical.bindId <= 0L) {
                resetDataType()
            } else {
                dispatchGraph(editorPanel.selectGraphical, false)
            }
        }
        elementsDialog.showDialog()
    }

    /**
     * 是否显示字段名
     * @param showFieldName Boolean
     */
    override fun modifyShowColumnName(showFieldName: Boolean) {
        editorPanel.selectGraphical?.let { selectGraphical ->
            if (selectGraphical is GraphicalTable) {
                val currentClickCell = selectGraphical.currentClickCell
                // Only the clicked cell changes; with no clicked cell the panel still redraws
                // unchanged.
                currentClickCell?.setShowColumnName(showFieldName)
                editorPanel.refresh()
            } else if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.setShowColumnName(showFieldName)
                editorPanel.refresh()
            }
        }
    }

    /**
     * 自动换行(文本)
     * @param wordWrap Boolean
     */
    override fun modifyTextWordWrap(wordWrap: Boolean) {
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType == lastSelectGraphicalType) {
                    if (it is GraphicalText) {
                        it.setWordBreak(wordWrap)
                    }
                }
            }
            editorPanel.refresh()
            // Publishes the first selected graphic, which may not be of lastSelectGraphicalType,
            // or null when the selection is empty.
            editViewModel.selectBaseGraphical.value = selectGraphics.firstOrNull()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical is GraphicalText) {
                selectGraphical.setWordBreak(wordWrap)
                editorPanel.refresh()
            }
            // Published even when the selection is not text, including null.
            editViewModel.selectBaseGraphical.value = selectGraphical
        }

    }

    /**
     * 宽度自适应(适合条码)
     * @param checked Boolean
     */
    override fun modifyAutoWidth(checked: Boolean) {
        val selectGraphical = editorPanel.selectGraphical
        if (selectGraphical is GraphicalBarcode) {
            selectGraphical.apply {
                setFitWidth(checked)
                // The barcode recomputes itself before the panel redraws, so the new fitted width
                // is drawn.
                refresh()
            }
            editorPanel.refresh()
        }
    }

    /**
     * 宽度倍数(条码)
     * @param multiple Float
     */
    override fun modifyWidthMultiple(multiple: Float) {
        val selectGraphical = editorPanel.selectGraphical
        if (selectGraphical is GraphicalBarcode) {
            selectGraphical.setCurrentWidthMultipleWithAnim(multiple)
        }
    }
}
