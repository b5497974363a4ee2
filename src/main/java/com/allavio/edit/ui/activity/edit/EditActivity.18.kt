package com.allavio.edit.ui.activity.edit

import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalShape
import com.lee.editorpanel.item.GraphicalTable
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
import hprt.com.evteren.R

/**
 * Activity that drives the editor panel and applies user edits such as
 * column width, date type, increment, text style, degree, rotation and
 * QR code type to the selected graphics.
 */
class EditActivity : MvpActivity<EditPresenter>(),
    IEditView,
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

    /**
     * Must be assigned before any fragment callback runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editorPanel:EditorPanel

    override fun modifyColWidth(colWidth: Float) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            // -1 means no type to match against; the edit is refused and no undo step is saved.
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                // Only graphics of the same type as the last selected one are changed; the others
                // in the selection are left untouched.
                if (graphical.graphicalType != lastSelectGraphicalType) continue
                modifyColWidth(colWidth, graphical)
            }
            editorPanel.saveAction()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            // A true result skips saveAction, so no undo step is recorded for this edit.
            if (modifyColWidth(colWidth, selectGraphical)) return
            editorPanel.saveAction()
        }
    }

    override fun modifyTextDateType(dataType: Int) {
        // status 2: several graphics are selected
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (graphical.graphicalType != lastSelectGraphicalType) continue
                modifyTextDateType(dataType, graphical)
            }
            editorPanel.saveAction()
        } else {
            modifyTextDateType(dataType, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    private fun modifyTextDateType(dateType: Int, selectGraphical: BaseGraphical?) {
        if (null == selectGraphical) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (selectGraphical is GraphicalDate) {
            // The current timestamp is passed back, so only the time source changes and the stored
            // time stays.
            selectGraphical.setTimeSource(dateType, selectGraphical.getTimeStamp())
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "date_type", dateType.toString())
        }
    }

    override fun modifyIncrement(increment: Int) {
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType != graphical.graphicalType) continue
                modifyIncrement(increment, graphical)
            }
            editorPanel.saveAction()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyIncrement(increment, selectGraphical)
            editorPanel.saveAction()
        }
    }

    override fun modifyTextStyle(textStyle: Int, select: Boolean) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (graphical.graphicalType != lastSelectGraphicalType) continue
                modifyTextStyle(textStyle, select, graphical)
            }
            editorPanel.saveAction()
        } else {
            if (modifyTextStyle(textStyle, select, editorPanel.selectGraphical)) return
            editorPanel.saveAction()
        }
    }

    /**
     * Returns true only when nothing is selected. Non-table graphics return false without change,
     * so the caller still saves an undo step.
     */
    private fun modifyTextStyle(textStyle: Int, select: Boolean, selectGraphical: BaseGraphical?): Boolean {
        if (null == selectGraphical) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        if (selectGraphical is GraphicalTable) {
            // Codes 1 to 6 map to bold, italic, underline, strike-through, mirror and blank
            // mirror; any other code changes no flag but the cells are still refreshed.
            if (1 == textStyle) {
                selectGraphical.setBold(select)
            } else if (2 == textStyle) {
                selectGraphical.setItalic(select)
            } else if (3 == textStyle) {
                selectGraphical.setUnderline(select)
            } else if (4 == textStyle) {
                selectGraphical.setDeleteLine(select)
            } else if (5 == textStyle) {
                selectGraphical.setMirror(select)
            } else if (6 == textStyle) {
                selectGraphical.setBlankMirror(select)
            }
            // The cells are rebuilt before the panel redraws, so the new style shows.
            selectGraphical.refreshCell()
            editorPanel.refresh()
        }
        return false
    }

    override fun modifyTextDegree(degree: Float) {
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (graphical.graphicalType != lastSelectGraphicalType) continue
                modifyTextDegree(degree, graphical)
            }
            editorPanel.saveAction()
        } else {
            modifyTextDegree(degree, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    private fun modifyTextDegree(degree: Float, baseGraphical: BaseGraphical?) {
        // A null graphic gets a message instead of a change; the callers still call saveAction
        // afterwards.
        if (null != baseGraphical) {
            baseGraphical.modifyDegree(degree)
            editorPanel.refresh()
        } else {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
        }
    }


    override fun modifyRotation(rotationAngle: Int, isFragmentClick: Boolean) {
        // A locked panel rejects rotation before any selection is inspected, so nothing is rotated
        // or saved.
        if (editorPanel.isLock) {
            Toaster.showShort(getString(R.string.edit_tip_unlock))
            return
        }
        // status 1: a single graphic is selected
        if (1 == editorPanel.status) {
            val selectGraphical = editorPanel.selectGraphical
            if (null != selectGraphical) {
                // Lines and shapes are refused only when the rotation does not come from the
                // fragment; a fragment click rotates them.
                if (!isFragmentClick) {
                    if (selectGraphical is GraphicalLine) {
                        Toaster.showShort(getString(R.string.edit_tip_line_can_not_rotate))
                        return
                    } else if (selectGraphical is GraphicalShape) {
                        Toaster.showShort(getString(R.string.edit_tip_shape_can_not_rotate))
                        return
                    }
                }
                selectGraphical.rotate(rotationAngle)
                editorPanel.refresh()
                editorPanel.saveAction()
            } else {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
        } else {
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            editorPanel.saveAction()
            var hasLine = false
            var hasShape = false
            for (graphical in editorPanel.selectGraphics) {
                // When the call did not come from the fragment, the type filter is bypassed and
                // every selected graphic is considered; lines and shapes are skipped either way.
                if (graphical.graphicalType == lastSelectGraphicalType || !isFragmentClick) {
                    if (graphical is GraphicalLine) {
                        hasLine = true
                        continue
                    } else if (graphical is GraphicalShape) {
                        hasShape = true
                        continue
                    }
                    graphical.rotate(rotationAngle)
                    editorPanel.refresh()
                }
            }
            // Each warning is shown at most once after the loop, however many lines or shapes were
            // skipped.
            if (hasLine) Toaster.showShort(getString(R.string.edit_tip_line_can_not_rotate))
            if (hasShape) Toaster.showShort(getString(R.string.edit_tip_shape_can_not_rotate))
            editorPanel.saveAction()
        }
        // Recorded whenever no early return was taken, including the single-select path with
        // nothing selected.
        BuriedPointUtils.editMenuRotation()
    }

    override fun modifyRotationDirection() {
        // Only acts on a single selected line; any other status or graphic type is ignored without
        // a message.
        if (1 == editorPanel.status) {
            val selectGraphical = editorPanel.selectGraphical
            if (null != selectGraphical) {
                if (selectGraphical is GraphicalLine) {
                    editorPanel.refresh()
                    editorPanel.saveAction()
                }
            } else {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
        }
    }

    override fun modifyQrCodeType(codeType: Int) {
        if (editorPanel.isMultiSelect) {
            // Unlike the other batch edits, every selected graphic is passed on, whatever its
            // type.
            for (graphical in editorPanel.selectGraphics) {
                modifyQrCodeType(codeType, graphical)
            }
            editorPanel.saveAction()
        } else {
            // A true result skips saveAction, as in the other single-select edits.
            if (modifyQrCodeType(codeType, editorPanel.selectGraphical)) return
            editorPanel.saveAction()
        }
    }
}
