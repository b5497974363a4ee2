package com.allavio.edit.ui.activity.edit

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalShape
import com.allavio.base.ui.activity.MvpActivity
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
import com.allavio.provider.data.bean.TemplateInfoNew
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus

// This file shows part 21 of 22 of the EditActivity class. This part holds the handlers that
// change the selected graphic's line style, orientation, fill and shape, plus the destroy,
// back-press, key and activity-result handling. The members it uses from other parts are:
//   private val excelDataDialog: ExcelDataDialog
//   private val exitDialog: ExitDialog
//   private val saveDialog: SaveDialog
//   private val editDialog: EditDialog
//   val mLabelNames: MutableMap<String, String>
//   private fun resetLabelSize(labelSettingsData: LabelSettingsData)
//   companion object { fun modifyLineThickness(widthInPx: Float, selectGraphical: BaseGraphical?): Boolean }
class EditActivity : MvpActivity<EditPresenter>(), IEditView, MenuInsertFragment.OnFragmentInteractionListener,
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
    private var editType: String? = null
    private var templateData: String? = null
    private var templateId: String? = null
    private var dataType: Int = 0
    private var info: TemplateInfoNew? = null
    private lateinit var tvLabelName: TextView

    /**
     * 修改线段
     * [lineType] 线段类型 5实线 6虚线 7点画线
     * @return true 不满足条件
     */
    private fun modifyLineType(lineType: Int, selectGraphical: BaseGraphical?): Boolean {
        // Returning true tells the caller the change was not made, so it skips refresh and saving.
        selectGraphical ?: run {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }

        if (selectGraphical is GraphicalLine) {
            when (lineType) {
                5 -> selectGraphical.dashList = null
                // Dash and gap both equal the current line width, so lineWidth 3 gives {3, 3}.
                6 -> selectGraphical.dashList = floatArrayOf(selectGraphical.lineWidth,
                    selectGraphical.lineWidth)
                // Dot-dash pattern of dash 2w, gap w, dash 6w, gap w. For lineWidth 2 this gives
                // {4, 2, 12, 2}. The values come from lineWidth at the time of this call.
                7 -> selectGraphical.dashList = floatArrayOf(selectGraphical.lineWidth * 2,
                    selectGraphical.lineWidth, selectGraphical.lineWidth * 6,
                    selectGraphical.lineWidth)
            }

            // A lineType other than 5, 6 or 7 leaves dashList unchanged but is still logged as a
            // solid line.
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "line_style",
                when (lineType) {
                    5 -> "实线"
                    6 -> "虚线"
                    7 -> "点画线"
                    else -> "实线"
                })
        } else if (selectGraphical is GraphicalShape) {
            when (lineType) {
                5 -> selectGraphical.dashList = null
                6 -> selectGraphical.dashList = floatArrayOf(selectGraphical.lineWidth,
                    selectGraphical.lineWidth)
                7 -> selectGraphical.dashList = floatArrayOf(selectGraphical.lineWidth * 2,
                    selectGraphical.lineWidth, selectGraphical.lineWidth * 6,
                    selectGraphical.lineWidth)
            }

            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "shape_style",
                when (lineType) {
                    5 -> "实线"
                    6 -> "虚线"
                    7 -> "点画线"
                    else -> "实线"
                })
        }
        // This runs for any selected graphic, even one that is neither a line nor a shape, and the
        // method still returns false.
        editorPanel.refresh()
        return false
    }

    override fun modifyLineThickness(widthInPx: Float) {

        if (editorPanel.isMultiSelect) {
            //多选状态
            val selectGraphics = editorPanel.selectGraphics
            selectGraphics ?: run {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                // The first graphic that fails stops the loop with no refresh or saveAction, but
                // graphics earlier in the list keep their new thickness.
                if (modifyLineThickness(widthInPx, graphical)) return
            }
            editorPanel.refresh()
            editorPanel.saveAction()
        } else {
            // Single selection only refreshes here; unlike the multi-select branch it does not
            // call saveAction.
            if (!modifyLineThickness(widthInPx, editorPanel.selectGraphical)) {
                editorPanel.refresh()
            }
        }
    }

    override fun modifyLineOrientation(lineOrientation: Int) {

        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            if (selectGraphics == null || selectGraphics.isEmpty()) return
            //对比类型一致
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            // A value of -1 means no common type is recorded for the selection, so nothing is
            // changed.
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }

            for (graphical in selectGraphics) {
                // Only graphics of the remembered type are changed; the rest of the selection is
                // left as it is.
                if (lastSelectGraphicalType != graphical.graphicalType) continue

                modifyLineOrientation(lineOrientation, graphical)
            }

            editorPanel.refresh()
            editorPanel.saveAction()
        } else {
            // The helper also returns false for a graphic that is not a line, so saveAction still
            // runs when nothing was changed.
            if (!modifyLineOrientation(lineOrientation, editorPanel.selectGraphical)) {
                editorPanel.saveAction()
            }
        }
    }

    /**
     * 修改线段方向
     * [lineOrientation] 线段方向 0横线 90竖线 45左斜线 -45右斜线
     *
     * @return true 不满足条件
     */
    private fun modifyLineOrientation(lineOrientation: Int, selectGraphical: BaseGraphical?): Boolean {
        selectGraphical ?: run {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        // A graphic of another type returns false without a toast, so the wrong type is silently
        // ignored.
        return if (selectGraphical is GraphicalLine) {
            selectGraphical.lineOrientation = lineOrientation

            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "line_type",
                when (lineOrientation) {
                    0 -> "横线"
                    90 -> "竖线"
                    45 -> "左斜线"
                    -45 -> "右斜线"
                    else -> {
                        "横线"
                    }
                })
            editorPanel.refresh()
            false
        } else false
    }

    override fun modifyShapeFilled(isFill: Boolean) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            if (selectGraphics == null || selectGraphics.isEmpty()) return
            //对比类型一致
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType != graphical.graphicalType) continue

                modifyShapeFilled(isFill, graphical)
            }

            editorPanel.refresh()
            editorPanel.saveAction()
        } else {
            if (!modifyShapeFilled(isFill, editorPanel.selectGraphical)) {
                editorPanel.saveAction()
            }
        }
    }

    /**
     * 修改图形是否填充
     * [isFill] true 填充
     * @return true 不满足条件
     */
    private fun modifyShapeFilled(isFill: Boolean, selectGraphical: BaseGraphical?): Boolean {
        selectGraphical ?: run {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        return if (selectGraphical is GraphicalShape) {
            selectGraphical.isFill = isFill
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "shape_fill",
                isFill.toString())
            false
        } else false
    }

    override fun modifyGraphShape(graphShape: Int) {
        if (editorPanel.isMultiSelect) {
            //多选状态
            val selectGraphics = editorPanel.selectGraphics
            //对比类型一致
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }

            for (index in selectGraphics.indices) {
                val graphical = selectGraphics[index]
                if (lastSelectGraphicalType != graphical.graphicalType) continue
                modifyGraphShape(graphShape, graphical)
            }
        }

        modifyGraphShape(graphShape, editorPanel.selectGraphical)
        editorPanel.saveAction()
    }

    /**
     * 修改图形样式
     * [graphShape] 图形类型 1矩形 2圆角矩形 3椭圆 4菱形 5三角形
     */
    private fun modifyGraphShape(graphShape: Int, selectGraphical: BaseGraphical?) {
        selectGraphical ?: run {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (selectGraphical is GraphicalShape) {
            selectGraphical.shape = graphShape
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "shape_type",
                when (graphShape) {
                    1 -> "矩形"
                    2 -> "圆角矩形"
                    3 -> "椭圆"
                    4 -> "菱形"
                    5 -> "三角形"
                    else -> "矩形"
                })
        }

    }

    override fun onDestroy() {
        // The check lets onDestroy run whether or not this activity was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // Open dialogs are dismissed before super.onDestroy so none of their windows outlive the
        // activity.
        if (editDialog.isShow) {
            editDialog.dismiss()
        }
        if (exitDialog.isShow) {
            exitDialog.dismiss()
        }
        if (saveDialog.isShow) {
            saveDialog.dismiss()
        }
        if (excelDataDialog.isShow) {
            excelDataDialog.dismiss()
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Template editing always leaves without asking to save.
        if ("edit_type_template" == editType) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            // The exit prompt appears only when the panel has changes and the need-save flag is
            // set. An empty canvas leaves directly.
            if (editorPanel.isChange && SPUtils.getInstance()
                    .getBoolean("KEY_EDIT_NEED_SAVE", false)
            ) {

                if (editorPanel.graphics.isEmpty()) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    exitDialog.showDialog()
                }
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // This shows the exit dialog for every key code, not only back. It returns false, so the
        // key event is reported as not handled.
        if (editorPanel.isChange) {
            exitDialog.showDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.apply {
                        // The label settings screen returns new label data, and the size is reset
                        // only when that extra is present.
                        if (274 == requestCode) {
                            val parcelableExtra =
                                getParcelableExtra<LabelSettingsData>("flag_label_settings_data")

                            parcelableExtra?.let {
                                resetLabelSize(it)
                            }
                        } else if (276 == requestCode) {
                            // The flag is cleared before finishing so it does not carry over to
                            // the next edit session.
                            if (SPUtils.getInstance().getBoolean("KEY_EDIT_NEED_SAVE", false)) {
                                SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE", false)
                                finish()
                            } else {
                                // A failure reading the extra is only logged. Fields assigned
                                // before the failure keep their new values.
                                try {
                                    info =
                                        getParcelableExtra("result_code_cloud_upload")
                                    info?.let {
                                        editorPanel.attribute.name = it.name
                                        tvLabelName.text = it.name
                                        // The map is keyed and valued by the same name.
                                        mLabelNames[it.name] = it.name
                                        // From here on the label is tied to the uploaded
                                        // template's id and its JSON form.
                                        dataType = 2
                                        templateId = it.id.toString()

                                        templateData = GsonUtils.toJson(info)
                                        // Marking the panel unchanged keeps onBackPressed and
                                        // onKeyDown from showing the exit dialog for this
                                        // just-uploaded state.
                                        editorPanel.isChange = false
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
