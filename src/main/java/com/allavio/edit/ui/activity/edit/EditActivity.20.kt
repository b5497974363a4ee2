package com.allavio.edit.ui.activity.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalImage
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.utils.KeyBoardUtil
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
import com.allavio.edit.rule.PositionRule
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
 * Editor screen that handles menu and attribute callbacks from its fragments and applies each one
 * to the graphics selected in editorPanel.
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
     * Set by setBackgroundInit before the file is decoded, so the path is kept even if decoding
     * yields no bitmap.
     */
    private var mBackgroundPath: String? = null
    lateinit var editorPanel: EditorPanel

    override fun addGraphicalImage(bitmap: Bitmap, imageMode: Int) {
        // Must run first: the start position and size getters below are read from the dimensions
        // stored here.
        PositionRule.setBitmapAttr(bitmap.width, bitmap.height)
        val newImage = ImageUtils.scaleBitmap(bitmap, 1.0f)
        val graphicalImage = GraphicalImage(
                this,
                PositionRule.getStartXInPx(),
                PositionRule.getStartYInPx(),
                PositionRule.getBitmapWidthInPx(),
                PositionRule.getBitmapHeightInPx(),
                newImage
        )
        // Mode 0 maps to 1280, mode 1 to 512 and anything else to 768. modifyGraphicalImage uses
        // the same mapping, so change both together.
        when (imageMode) {
            0 -> {
                graphicalImage.setDisplayMode(1280)
                BuriedPointUtils.editInsertIconLocalAntiBlank()
            }
            1 -> {
                graphicalImage.setDisplayMode(512)
                BuriedPointUtils.editInsertIconLocalGrayscale()
            }
            else -> {
                graphicalImage.setDisplayMode(768)
            }
        }
        insertGraphical(graphicalImage)
    }

    override fun addLogoImage(bitmap: Bitmap) {
        PositionRule.setBitmapAttr(bitmap.width, bitmap.height)
        val newImage = ImageUtils.scaleBitmap(bitmap, 1.0f)
        val graphicalImage = GraphicalImage(
                this,
                PositionRule.getStartXInPx(),
                PositionRule.getStartYInPx(),
                PositionRule.getBitmapWidthInPx(),
                PositionRule.getBitmapHeightInPx(),
                newImage
        )
        // Logos always use 1280 when inserted, whatever mode the caller has.
        graphicalImage.setDisplayMode(1280)
        insertGraphical(graphicalImage)
    }

    override fun setBackgroundInit(backgroundPath: String) {
        mBackgroundPath = backgroundPath
        // BitmapFactory.decodeFile returns null when the path cannot be decoded, and that null is
        // passed on unchanged.
        val bitmap = BitmapFactory.decodeFile(backgroundPath)
        editorPanel.setBackgroundImageCache(bitmap)
        editorPanel.resetBackgroundImage()
        editorPanel.refresh()
    }

    override fun modifyTextMinuteOffset(value: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics

            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            // -1 means no common type is recorded for the selection. Nothing is changed and
            // nothing is saved.
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            // Only graphics of the last selected type are changed. Mixed types in the selection
            // are skipped.
            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyTextMinuteOffset(value, graphical)
                }
            }

            // Called once after the loop, so the whole batch is saved as one action.
            editorPanel.saveAction()
        } else {
            modifyTextMinuteOffset(value, editorPanel.selectGraphical)

            editorPanel.saveAction()
        }
    }

    private fun modifyTextMinuteOffset(value: Int, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }

        // Graphics that are not dates are ignored here, but the caller still calls saveAction.
        if (selectGraphical is GraphicalDate) {
            val graphicalDate = selectGraphical
            graphicalDate.setMinuteOffSet(value)
            editorPanel.refresh()

            BuriedPointUtils.editItemOperation(
                    graphicalDate.graphicalType,
                    "minute_offset", value.toString()
            )
        }
    }

    private fun modifyTextDayOffset(value: Int, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }

        if (selectGraphical is GraphicalDate) {
            val graphicalDate = selectGraphical
            graphicalDate.setDayOffSet(value)
            editorPanel.refresh()

            BuriedPointUtils.editItemOperation(
                    graphicalDate.graphicalType,
                    "day_offset", value.toString()
            )
        }
    }

    override fun modifyTextSpacing(value: Float) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics

            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyTextSpacing(value, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyTextSpacing(value, selectGraphical)
            // Only the single-select path publishes the selection to the view model.
            getEditViewModel().selectBaseGraphical.postValue(selectGraphical)

            editorPanel.saveAction()
        }
    }

    private fun modifyTextSpacing(value: Float, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }

        // Tables also call refreshCell before the panel redraws. Other graphic types are left
        // unchanged.
        if (selectGraphical is GraphicalText) {
            selectGraphical.setWordSpacing(value)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalTable) {
            selectGraphical.setWordSpacing(value)
            selectGraphical.refreshCell()
            editorPanel.refresh()
        }

        // This is logged for any non-null selection, even one that is neither text nor table.
        BuriedPointUtils.editItemOperation(
                selectGraphical.graphicalType,
                "text_word_spacing", value.toString()
        )
    }

    override fun onStop() {
        super.onStop()

        // Hides the soft keyboard whenever the screen stops, so it does not stay open over the
        // next screen.
        KeyBoardUtil.hideSoftInput(this)
    }

    override fun modifyGraphicalImage(bitmap: Bitmap, imageMode: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics

            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyGraphicalImage(bitmap, imageMode, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            // A true result means nothing was selected and a toast was shown. saveAction is then
            // skipped.
            if (modifyGraphicalImage(bitmap, imageMode, editorPanel.selectGraphical)) {
                return
            }

            editorPanel.saveAction()
        }
    }

    /**
     * Returns true only when the selection is null. A graphic that is not an image returns false
     * but is left unchanged.
     */
    private fun modifyGraphicalImage(
        bitmap: Bitmap,
        imageMode: Int,
        selectGraphical: BaseGraphical?
    ): Boolean {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }

        if (selectGraphical is GraphicalImage) {
            val graphicalImage = selectGraphical
            // The new bitmap replaces the origin image before the display mode is set again from
            // imageMode.
            graphicalImage.setOriginImage(bitmap)
            when (imageMode) {
                0 -> {  // anti-blank
                    graphicalImage.setDisplayMode(1280)
                }
                1 -> {  // grayscale
                    graphicalImage.setDisplayMode(512)
                }
                else -> {
                    graphicalImage.setDisplayMode(768)
                }
            }
            editorPanel.refresh()
        }
        return false
    }

    override fun modifyLogoImage(bitmap: Bitmap) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics

            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyLogoImage(bitmap, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            if (modifyLogoImage(bitmap, editorPanel.selectGraphical)) {
                return
            }

            editorPanel.saveAction()
        }
    }

    /**
     * Returns true only for a null selection. Logos are always switched to mode 768 when their
     * image is replaced.
     */
    private fun modifyLogoImage(bitmap: Bitmap, selectGraphical: BaseGraphical?): Boolean {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }

        if (selectGraphical is GraphicalImage) {
            val graphicalImage = selectGraphical
            graphicalImage.setDisplayMode(768)
            graphicalImage.setOriginImage(bitmap)
            editorPanel.refresh()
        }
        return false
    }

    override fun modifyImage(imgPath: String, isLogo: Boolean, imageMode: Int) {
        // Throws if the presenter is null. The bitmap is built by the presenter, which calls back
        // with the result.
        presenter!!.createBitmap(imgPath, true, isLogo, imageMode)
    }

    override fun modifyLineType(lineType: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            // The toast is shown for a null or empty selection, as well as for an unknown type.
            if (selectGraphics != null && selectGraphics.isNotEmpty() && lastSelectGraphicalType != -1) {
                for (it in selectGraphics) {
                    if (it.graphicalType == lastSelectGraphicalType) {
                        // A true result stops the loop early, so graphics after it are not changed
                        // and saveAction is not called.
                        if (modifyLineType(lineType, it)) {
                            return
                        }
                    }
                }

                editorPanel.saveAction()
            } else {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            }
        } else {
            if (modifyLineType(lineType, editorPanel.selectGraphical)) {
                return
            }

            editorPanel.saveAction()
        }
    }
}
