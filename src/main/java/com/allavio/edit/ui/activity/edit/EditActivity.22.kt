package com.allavio.edit.ui.activity.edit

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalImage
import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalShape
import com.lee.editorpanel.item.GraphicalTable
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.QMUIFloatLayout
import com.allavio.base.utils.ImageLoader
import com.allavio.edit.data.bean.LabelSettingsData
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

class EditActivity : MvpActivity<EditPresenter>(), IEditView,
    MenuInsertFragment.OnFragmentInteractionListener, MenuAlignFragment.OnFragmentInteractionListener,
    AttributeTextFragment.OnFragmentInteractionListener, AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener, AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener, AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener, AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener {

    override fun setContentView() = R.layout.edit_activity_label_edit

    companion object {

        /**
         * These are companion vars, so one value is shared by all EditActivity instances for as
         * long as the process lives.
         */
        var defaultRowHeight = 5f
        var defaultColWidth = 15f

        /**
         * 是否对已有元素修改高度
         */
        private fun modifyRowHeight(value: Float, selectGraphical: BaseGraphical?): Boolean {
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalTable) {
                // Only the first selected cell is used, so the table needs at least one selected
                // cell. Returns false once applied to a table, and true when nothing is selected
                // or the selection is not a table.
                val cell = selectGraphical.selectCells[0]
                selectGraphical.setRowHeight(cell, value)
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "table_row_height",
                    value.toString()
                )
                return false
            }
            return true
        }

        /**
         * 是否对已有元素修改宽度
         */
        private fun modifyColWidth(value: Float, selectGraphical: BaseGraphical?): Boolean {
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalTable) {
                // Uses only the first selected cell, as in modifyRowHeight. Returns false once
                // applied to a table, true otherwise.
                val cell = selectGraphical.selectCells[0]
                selectGraphical.setColWidth(cell, value)
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "table_column_width",
                    value.toString()
                )
                return false
            }
            return true
        }

        /**
         * 是否对已有元素修改线宽
         */
        private fun modifyLineWidth(value: Float, selectGraphical: BaseGraphical?): Boolean {
            // Returns false only when a table took the new width. A null selection and any other
            // element type both return true.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return true
            } else if (selectGraphical is GraphicalTable) {
                selectGraphical.lineWidth = value
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "table_stroke_width",
                    value.toString()
                )
                return false
            }
            return true
        }

        /**
         * 是否对已有元素修改增量
         */
        private fun modifyIncrement(increment: Int, selectGraphical: BaseGraphical?) {
            // Elements that are not incremental are skipped without a toast, and no tracking event
            // is sent here.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.increment = increment
            }
        }

        /**
         * 是否对已有元素修改缩放类型
         */
        private fun modifyScaleType(scaleType: Int, selectGraphical: BaseGraphical?) {
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalImage) {
                selectGraphical.scaleType = scaleType
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType,
                    "proportional_scaling",
                    scaleType.toString()
                )
            }
        }

        /**
         * 是否对已有元素修改ai条码显示类型
         */
        private fun modifyAiTextShowType(aiType: Int, selectGraphical: BaseGraphical?) {
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalBarcode) {
                selectGraphical.aiType = aiType
            }
        }

        /**
         * 是否对已有元素修改图片的显示模式
         */
        private fun modifyDisplayMode(displayMode: Int, selectGraphical: BaseGraphical?) {
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalImage) {
                // Maps the option index to the stored mode: 0 gives 1280, 1 gives 512, -1 gives
                // 768, and any other value gives 0. Only options 0 and 1 send a tracking event.
                when (displayMode) {
                    0 -> {
                        selectGraphical.displayMode = 1280
                        BuriedPointUtils.editInsertIconLocalAntiBlank()
                    }
                    1 -> {
                        selectGraphical.displayMode = 512
                        BuriedPointUtils.editInsertIconLocalGrayscale()
                    }
                    -1 -> selectGraphical.displayMode = 768
                    else -> selectGraphical.displayMode = 0
                }
            }
        }

        /**
         * 是否对已有元素修改直线的线宽
         */
        private fun modifyLineThickness(widthInPx: Float, selectGraphical: BaseGraphical?): Boolean {
            // Returns true only when nothing is selected. Lines, shapes and every other element
            // type return false, even when nothing was changed.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return true
            } else if (selectGraphical is GraphicalLine) {
                selectGraphical.lineWidth = widthInPx
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "line_thickness",
                    widthInPx.toString()
                )
            } else if (selectGraphical is GraphicalShape) {
                selectGraphical.lineWidth = widthInPx
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "shape_thickness",
                    widthInPx.toString()
                )
            }
            return false
        }
    }

    lateinit var editorPanel: EditorPanel
    private lateinit var qmuiFloatLayout: QMUIFloatLayout

    /**
     * 背景图片路径
     */
    private var mBackgroundPath: String? = null

    private fun resetLabelSize(labelSettingsData: LabelSettingsData) {
        val attribute = editorPanel.attribute
        attribute.name = labelSettingsData.name
        attribute.width = labelSettingsData.width
        attribute.height = labelSettingsData.height
        attribute.backgroundImagePath = labelSettingsData.backgroundPath
        attribute.canvasList = labelSettingsData.canvasUrls
        attribute.shapeType = labelSettingsData.shapeType
        attribute.columnCount = labelSettingsData.columnCount
        attribute.columnPadding = labelSettingsData.columnPadding
        attribute.canvasRotate = labelSettingsData.canvasRotate
        mBackgroundPath = labelSettingsData.backgroundPath
        attribute.printBackground = labelSettingsData.printBackground //预览、打印背景
        // Background display is turned on on every reset, whatever the label settings say.
        editorPanel.attribute.showBackground = true
        editorPanel.attribute = attribute
        // Existing canvas thumbnails are removed before the editor data is set up again, so
        // entries from the previous label do not build up.
        qmuiFloatLayout.removeAllViews()
        attribute.imageType = labelSettingsData.imageType
        // The scale is reset before initEditData, and the background image and ruler are rebuilt
        // after it, so they follow the new width and height.
        editorPanel.resetScale()
        initEditData(attribute)
        editorPanel.resetBackgroundImage()
        initRuler()
    }

    private fun setCanvasUrls(canvasUrls: List<String>?) {
        // A null or empty list adds no thumbnails.
        if (!canvasUrls.isNullOrEmpty()) {
            canvasUrls.forEachIndexed { index, s ->
                addItemToFloatLayout(s, index)
            }
        }
    }

    private fun addItemToFloatLayout(url: String, pos: Int) {
        // With a null parent, the layout params from the item's root are not applied, so the float
        // layout uses its own defaults.
        val inflate = LayoutInflater.from(this).inflate(R.layout.edit_item_canvas, null, false)
        ImageLoader.displayImageDefault(this, inflate.findViewById<ImageView>(R.id.iv_edit_item_canvas_image), url)
        // Labels count from one, so position 0 shows "1".
        inflate.findViewById<TextView>(R.id.tv_edit_item_canvas_text).text = (pos + 1).toString()
        qmuiFloatLayout.addView(inflate)
    }

    override fun changeMirror(type: Int) {
        var lastSelectGraphicalType: Int
        if (editorPanel.isMultiSelect) {
            val graphics = editorPanel.selectGraphics
            lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            // A value of -1 means no last selected type, so the method returns before saveAction
            // and nothing is recorded.
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in graphics) {
                // In multi-select, only elements whose type matches the last selected type are
                // mirrored. For example, with two texts and a barcode selected after a text, only
                // the two texts change.
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyMirror(type, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            // saveAction runs even when modifyMirror only showed the toast because nothing was
            // selected.
            modifyMirror(type, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    private fun modifyMirror(mirrorMode: Int, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
        } else {
            selectGraphical.run {
                //修改镜像
                mirrorType = mirrorMode
                // The new mirror type is drawn only after refresh.
                refresh()
            }
            // The event key is "text_mirror" for every element type.
            BuriedPointUtils.editItemOperation(
                selectGraphical.graphicalType,
                "text_mirror",
                mirrorMode.toString()
            )
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus change, gained or lost, and overwrites the stored flag each
        // time.
        val navBarVisible = BarUtils.isNavBarVisible(this)
        SPUtils.getInstance().put("KEY_NAV_BAR_VISIBLE", navBarVisible)
    }
}
