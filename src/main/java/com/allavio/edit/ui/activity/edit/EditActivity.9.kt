package com.allavio.edit.ui.activity.edit

import android.graphics.Typeface
import android.text.InputType
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalShape
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.KTipDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UniTaskStackManager
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.attribute.BarCodeModeHolder
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
import com.allavio.edit.rule.PositionRule
import com.allavio.edit.rule.TextSizeRule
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
import com.allavio.provider.common.App
import com.allavio.provider.event.PreviewEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.DatabaseHelper
import hprt.com.evteren.R
import java.io.File
import org.greenrobot.eventbus.EventBus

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

    internal lateinit var editorPanel: EditorPanel
    private lateinit var tvLabelName: TextView
    private var tipDialog: KTipDialog? = null
    private var mBackgroundPath: String? = null
    private var batchCount = 0//批量打印数量
    private var uniAppData: String? = null
    private var origin: Int = 0

    private fun toPreview() {
        kCircleProgressDialog.showLoading()
        val previewEvent = PreviewEvent()
        previewEvent.origin = origin
        previewEvent.uniAppData = uniAppData
        // Only a background chosen here replaces the panel's path; null keeps whatever the panel
        // already holds.
        if (mBackgroundPath != null)
            editorPanel.attribute.backgroundImagePath = mBackgroundPath
        previewEvent.tagAttribute = editorPanel.attribute
        previewEvent.mementos = editorPanel.mementos
        previewEvent.selectMemento = editorPanel.selectMemento
        previewEvent.selectMementos = editorPanel.selectMementos
        // Panel status 2 is read as multiple-selection mode.
        previewEvent.isMultipleChoice = editorPanel.status == 2
        previewEvent.isChangeTemplate = editorPanel.isChange
        App.templateOpen.value?.editChange = editorPanel.isChange
        previewEvent.isPrintBackground = editorPanel.attribute.isPrintBackground
        // Zero means no batch count was set, so the event's own default is left in place.
        if (batchCount != 0)
            previewEvent.increasePrintCount = batchCount
        val maxIncreaseGraphicalIndex = editorPanel.maxIncreaseGraphicalIndex
        // An Excel-driven incremental element with more than one row overrides any batch count.
        // For example, batchCount 5 with index 12 sends 12 copies, flagged as an Excel increase.
        if (maxIncreaseGraphicalIndex > 1) {
            previewEvent.increasePrintCount = maxIncreaseGraphicalIndex
            previewEvent.isExcelIncrease = true
        }

        // Graphics removed during editing are deleted from the database before the print screen
        // opens.
        val deleteGraphics = editorPanel.deleteGraphics
        DatabaseHelper.deleteLabelGraphical(deleteGraphics)

        UniTaskStackManager.startActivity(this, "/PrintModule/printActivity")
        // Posted as sticky so the print screen still gets the event if it subscribes only after
        // this post, since the activity is started just before.
        EventBus.getDefault().postSticky(previewEvent)
        kCircleProgressDialog.hideLoading()
    }

    private fun saveAsTemplate() {
        // A label with no graphics and no background image cannot be saved.
        if (isEmpty()) {
            showTip(getString(R.string.edit_empty_label) + "," + getString(R.string.base_can_not_save))
            return
        }
        val currentTemplate = editorPanel.attribute.name
        editDialog.setInputContent(currentTemplate)
            .setDialogTitle(R.string.edit_toolbar_save_local)
            .setInputHint(R.string.edit_hint_input_template_name)
            .setTipType(getString(R.string.edit_template_name_cant_be_null))
            .setInputType(InputType.TYPE_CLASS_TEXT, null)
            .setBeforeCompleteListener {
                // Returning false keeps the dialog open while the overwrite confirmation is shown.
                // Confirming saves under the same name and closes the dialog itself, because the
                // complete listener does not run on this path.
                if (checkLocalTemplate(it)) {
                    ActivityUtils.showConfirm(
                        this, getString(R.string.base_tip),
                        getString(R.string.edit_local_have_the_same_template_name_tip)
                    ) {
                        tvLabelName.text = it
                        mLabelNames[it] = it
                        editorPanel.attribute.name = it
                        presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, true, true)
                        editDialog.dismiss()
                    }
                    return@setBeforeCompleteListener false
                }
                // No local file has this name, so the complete listener saves it.
                return@setBeforeCompleteListener true
            }
            .setOnCompleteListener {
                tvLabelName.text = it
                mLabelNames[it] = it
                editorPanel.attribute.name = it
                presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, true, true)
            }
            .setOnCancelListener { hideLoading() }
        editDialog.showDialog()
    }


    /**
     * True if a local template file with this name exists under either the .tprt or the .tprts
     * extension.
     */
    private fun checkLocalTemplate(name: String): Boolean {
        var fileTprt =
            File(AppUtils.getRootFilesDir("template/local/file").absolutePath + File.separator + name + ".tprt")
        if (!fileTprt.exists()) {
            fileTprt =
                File(AppUtils.getRootFilesDir("template/local/file").absolutePath + File.separator + name + ".tprts")
        }
        return fileTprt.exists()
    }

    private fun isEmpty(): Boolean {
        // A background image alone counts as content. With no background, a null graphics list
        // counts as empty.
        return if (editorPanel.backgroundImage != null) {
            false
        } else {
            editorPanel.graphics.isNullOrEmpty()
        }
    }

    private fun toTemplateView() {
        ARouter.getInstance().build("/TemplateModule/historyTemplateActivity").withInt(
            "pageNow", 1
        )
            .navigation()
    }


    private fun insertGraphical(graphical: BaseGraphical) {
        if (graphical is GraphicalBarcode) {
            // New barcodes get a minimum width multiple of 3. Fit-to-width is off unless the
            // stored preference enables it.
            graphical.setMinWidthMultiple(3)
            val fitBarcodeWidth =
                SPUtils.getInstance().getBoolean("sp_barcode_fit_width", false)
            graphical.isFitWidth = fitBarcodeWidth
        }

        // Incremental elements skip printing the first line unless the preference is turned off,
        // so the first column row is treated as a heading.
        if (graphical is BaseIncrementalGraphical) {
            graphical.notPrintFirstLine = SPUtils.getInstance()
                .getBoolean("sp_show_first_column_content_as_column_name", true)
        }

        editorPanel.insertGraphicalToCenterTop(
            graphical,
            100f
        )

        // Saved before the selection change, so the inserted element is recorded before it becomes
        // selected.
        editorPanel.saveAction()
        // 1: single-select mode
        if (1 == editorPanel.status) {
            clickGraphical(graphical)
        } else {
            // A new element can only be selected in single-select mode, so other modes are
            // switched over and the user is told.
            editorPanel.changeStatusToSingleSelect()
            tipDialog?.show(R.string.edit_ope_change_choice_single_mode)
            clickGraphical(graphical)
        }
        showInsertGuide()
    }

    override fun insertText() {
        val graphicalText = GraphicalText(this)
        graphicalText.moveTo(PositionRule.getStartXInPx(), PositionRule.getStartYInPx())
        graphicalText.setFont(
            getString(R.string.provide_font_default_albb_pht),
            Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
        )
        graphicalText.textSize = TextSizeRule.defaultSizeInPx()
        graphicalText.content = getString(R.string.edit_default_text_element_content)
        // Width is checked against the label before wrapping is turned off and the default width
        // is reset. The label size then caps the text box.
        graphicalText.checkMaxWidth(editorPanel.widthInPx)
        graphicalText.autoLine = false
        graphicalText.resetDefaultWidth()
        graphicalText.maxWidth = editorPanel.widthInPx
        graphicalText.maxHeight = editorPanel.heightInPx
        insertGraphical(graphicalText)
        BuriedPointUtils.editInsertText()
    }

    private fun insertExcelText() {
        val graphicalText = GraphicalText(this)
        graphicalText.moveTo(PositionRule.getStartXInPx(), PositionRule.getStartYInPx())
        graphicalText.setFont(
            getString(R.string.provide_font_default_albb_pht),
            Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
        )
        graphicalText.textSize = TextSizeRule.defaultSizeInPx()
        graphicalText.content = getString(R.string.edit_default_text_element_content)
        // 3: content comes from Excel
        graphicalText.dataType = 3
        graphicalText.resetDefaultWidth()
        insertGraphical(graphicalText)
        BuriedPointUtils.editInsertText()
    }

    override fun insertBarCode(codeType: Int) {
        val graphicalBarcode = GraphicalBarcode(
            this,
            PositionRule.getStartXInPx(),
            PositionRule.getStartYInPx(),
            PositionRule.getBarCodeWidth(),
            PositionRule.getBarCodeHeight()
        )
        graphicalBarcode.codeType = codeType
        //使用默认文本
        val barCodeModeHolder = BarCodeModeHolder(context)
        val defaultCodeContent =
            barCodeModeHolder.getCodeModeDefaultText(barCodeModeHolder.getSelectTextByCodeMode(codeType))
        graphicalBarcode.content = defaultCodeContent
        insertGraphical(graphicalBarcode)
        BuriedPointUtils.editInsertBarcode()
        editorPanel.refresh()
    }

    override fun insertQrCode(codeType: Int) {
        var qrCode = GraphicalQRCode(
            this,
            PositionRule.getStartXInPx(),
            PositionRule.getStartYInPx(),
            PositionRule.getQrCodeWidth(),
            PositionRule.getQrCodeWidth()
        )
        // Code type 9 gets a box three times as wide as it is tall, with ecl 1. For example, a
        // 100px base gives 300×100.
        if (codeType == 9) {
            qrCode = GraphicalQRCode(
                this,
                PositionRule.getStartXInPx(),
                PositionRule.getStartYInPx(),
                PositionRule.getQrCodeWidth() * 3,
                PositionRule.getQrCodeWidth()
            )
            qrCode.ecl = 1
        } else {
            // All other types stay square. Code type 10 additionally uses ecl 7.
            qrCode.width = qrCode.height
            if (codeType == 10)
                qrCode.ecl = 7
        }
        qrCode.codeType = codeType
        insertGraphical(qrCode)
        BuriedPointUtils.editInsertQrcode()
        editorPanel.refresh()
    }

    override fun insertImage(imgPath: String, imageMode: Int) {
        presenter!!.createBitmap(imgPath, false, false, imageMode)
        BuriedPointUtils.editInsertIcon()
    }

    override fun insertLogo(imgPath: String) {
        // Logos always use image mode 2.
        presenter!!.createBitmap(imgPath, false, true, 2)
        BuriedPointUtils.editInsertIcon()
    }

    //直线
    override fun insertLine() {
        val startXInPx = PositionRule.getStartXInPx()
        val startYInPx = PositionRule.getStartYInPx()
        val endXInPx = PositionRule.getEndXInPx()
        val endYInPx = PositionRule.getEndYInPx()
        val graphicalLine =
            GraphicalLine(this, startXInPx, startYInPx, endXInPx, endYInPx)
        // The 0.4 mm stroke is converted to pixels so its printed thickness does not depend on
        // screen density.
        graphicalLine.setLineWidth(UnitHelper.mm2pxFloat(0.4f))
        insertGraphical(graphicalLine)
        BuriedPointUtils.editInsertLine()
    }

    //形状
    override fun insertShape() {
        val graphicalShape =
            GraphicalShape(
                this,
                PositionRule.getStartXInPx(),
                PositionRule.getStartYInPx(),
                PositionRule.getElementWidthInpX(),
                PositionRule.getElementWidthInpX().toFloat() * 3 / 4f
            )
        graphicalShape.setLineWidth(UnitHelper.mm2pxFloat(0.4f))
        BuriedPointUtils.editInsertShape()
        insertGraphical(graphicalShape)
    }
}
