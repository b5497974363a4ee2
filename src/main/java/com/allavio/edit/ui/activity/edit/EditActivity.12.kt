package com.allavio.edit.ui.activity.edit

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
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
 * Hosts the editor panel and receives callbacks from the insert, align and attribute fragments, so
 * each listener method below acts on the panel's current selection.
 */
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
    /**
     * Must be assigned before any method below runs, or lateinit access throws.
     */
    internal lateinit var editorPanel: EditorPanel
    private lateinit var tvOpeLock: TextView
    private lateinit var tvOpeChoice: TextView
    private lateinit var alignFragment: MenuAlignFragment

    /**
     * Brings the lock button's icon and label in line with the panel's lock state. Call it after
     * every lock toggle.
     */
    private fun checkLock() {
        if (editorPanel.isLock()) {
            tvOpeLock.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.drawable.edit_ope_unlock_selector),
                null,
                null
            )
            tvOpeLock.setText(R.string.edit_ope_lock_on)
        } else {
            tvOpeLock.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.drawable.edit_ope_lock_selector),
                null,
                null
            )
            tvOpeLock.setText(R.string.edit_ope_lock_off)
        }
    }

    /**
     * The choice button is marked selected only while the panel is in single-select mode.
     */
    private fun checkChoice() {
        if (editorPanel.isMultiSelect()) {
            tvOpeChoice.isSelected = false
            tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.drawable.edit_ope_single_choice_selector),
                null,
                null
            )
            tvOpeChoice.setText(R.string.edit_ope_choice_single)
        } else {
            tvOpeChoice.isSelected = true
            tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.drawable.edit_ope_mult_choice_selector),
                null,
                null
            )
            tvOpeChoice.setText(R.string.edit_ope_choice_multi)
        }
    }

    /**
     * Deletes either the single selection or the multi-selection. If neither exists, it only shows
     * a hint.
     */
    private fun realDelete() {
        if (editorPanel.selectGraphical != null ||
            editorPanel.selectGraphics.isNotEmpty()
        ) {
            editorPanel.deleteSelectGraphical()
            // Reset before refresh so the redraw already uses the cleared value.
            editorPanel.showRuler = 0
            editorPanel.refresh()
            changeMenuState()
            // Saved after deletion and the menu update, so the stored state already lacks the
            // removed graphics.
            editorPanel.saveAction(false)
            // Leave multi-select mode once nothing is left on the panel
            if (editorPanel.isMultiSelect() && editorPanel.graphics.isEmpty()) {
                editorPanel.changeStatusToSingleSelect()
                alignFragment.showSingleMode()
                // Same icon and label that checkChoice shows for single-select mode, set directly
                // because the mode changed here.
                tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(this, R.drawable.edit_ope_mult_choice_selector),
                    null,
                    null
                )
                tvOpeChoice.setText(R.string.edit_ope_choice_multi)
            }
            // Tracked only when something was actually deleted.
            BuriedPointUtils.editMenuDelete()
        } else {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
        }
    }

    /**
     * Every alignment and distribution handler follows this order: lock, then selection, then the
     * operation. Checking lock first means a locked panel shows the unlock tip even when nothing
     * is selected.
     */
    override fun horizontalLeftJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            // A false return means the operation was not applied. It shows a hint and saves
            // nothing.
            !editorPanel.alignSelectionLeft() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                // Saved only after a successful alignment, so a refused operation adds no saved
                // state and no tracking event.
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuHorizontalLeftJustified()
            }
        }
    }

    override fun horizontalCenterJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionMidHorizontal() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuHorizontalCenterJustified()
            }
        }
    }

    override fun horizontalRightJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionRight() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuHorizontalRightJustified()
            }
        }
    }

    override fun verticalTopJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionTop() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuVerticalTopJustified()
            }
        }
    }

    override fun verticalCenterJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionMidVertical() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuVerticalCenterJustified()
            }
        }
    }

    override fun verticalBottomJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionBottom() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuVerticalBottomJustified()
            }
        }
    }

    /**
     * Vertical distribution maps to alignSelectionIsometric, the variant without a direction
     * suffix.
     */
    override fun verticalTopDistribution() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionIsometric() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuVerticalTopDistribution()
            }
        }
    }

    /**
     * Horizontal distribution maps to alignSelectionIsometricHorizontal.
     */
    override fun horizontalLeftDistribution() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionIsometricHorizontal() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuHorizontalLeftDistribution()
            }
        }
    }
}
