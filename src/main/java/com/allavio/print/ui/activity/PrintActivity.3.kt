package com.allavio.print.ui.activity

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SPUtils
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lee.editorpanel.EditorPanel
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.print.utils.PaperPositionPrefs
import com.allavio.provider.common.App
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPrintBinding

class PrintActivity : BaseActivity() {
    companion object {
        var IMAGE_PATH: String = ""
    }

    var mBinding: PrintActivityPrintBinding? = null
    private lateinit var ivPreview: SubsamplingScaleImageView
    private lateinit var editorPanel: EditorPanel

    private lateinit var bgPaperPosition: KButtonGroupNew

    var minScrollViewHeight = 0
    var maxScrollViewHeight = 0
    var actualHeight = 0
    var itemCount = 0

    private fun initAdvanceSetting() {
        val density = resources.getDimensionPixelSize(R.dimen.normal_300dp)
        // Starts at six rows, and each hidden row below lowers the count used for the expanded
        // height.
        itemCount = 6
        mBinding?.llPaperType?.visibility = View.VISIBLE
        mBinding?.llDensity?.visibility = View.VISIBLE
        mBinding?.llPaperPosition?.visibility = View.VISIBLE
        val deviceInfo = App.deviceInfo.value
        deviceInfo?.let { it ->
            it.printerBean?.loadingPosition?.split(",")?.let { paperPos ->
                if (paperPos.size <= 1) {
                    // With at most one loading position, the row is hidden. The setting is forced
                    // to that position, or to 1 if none is reported, and then saved.
                    itemCount--
                    if (paperPos.size == 1) {
                        // toInt throws NumberFormatException if the reported value is not an
                        // integer.
                        printSettingVM.paperPosition.value = paperPos[0].toInt()
                    } else {
                        printSettingVM.paperPosition.value = 1
                    }
                    printSettingVM.savePrintSetting()
                    mBinding?.llPaperPosition?.visibility = View.GONE
                }
            }
            val paperTypes = it.printerBean?.paperType

            // The paper type row is hidden for a single paper type or a cloud printer.
            if (paperTypes?.split(",")?.size == 1 || it.printerBean?.isCloudPrinter() == true) {
                mBinding?.llPaperType?.visibility = View.GONE
                itemCount--
            }
            when {
                it.isMTSeries() -> {
                    mBinding?.llDensity?.visibility = View.VISIBLE
                }

                it.printerBean?.havePrintDensitySetting == true && it.printerBean?.isCloudPrinter() != true -> {
                    mBinding?.llDensity?.visibility = View.VISIBLE
                    // Outside the MT series, the density row stays visible only when isPoli or
                    // openSetDensity is true.
                    if (!App.isPoli() && !App.openSetDensity()) {
                        mBinding?.llDensity?.visibility = View.GONE
                        itemCount--
                    }
                }

                else -> {
                    mBinding?.llDensity?.visibility = View.GONE
                    itemCount--
                }
            }
        } ?: run {
            mBinding?.llPaperType?.visibility = View.GONE
            mBinding?.llDensity?.visibility = View.GONE
            mBinding?.llPaperPosition?.visibility = View.GONE
            // Without a connected device, all three optional rows are hidden.
            itemCount = 3
        }
        val llAdvancedSettingContainer: LinearLayout = findViewById(R.id.print_ll_advanced_setting_container)
        val ivAdvanceSetting: ImageView = findViewById(R.id.print_iv_advanced_setting)
        val nsAdvancedSetting: NestedScrollView = findViewById(R.id.print_ns_advanced_setting)
        val llPrinterContainer: LinearLayout = findViewById(R.id.print_ll_printer_container)

        val itemHeight = resources.getDimensionPixelSize(R.dimen.normal_88dp)

        // A rotation of 0 marks the panel as collapsed. Otherwise the panel is reset to collapsed
        // before the heights are re-measured.
        if (ivAdvanceSetting.rotation == 0f) {
            llAdvancedSettingContainer.layoutParams.height = itemHeight
        } else {
            actualHeight = maxScrollViewHeight
            llAdvancedSettingContainer.layoutParams.height = itemHeight
            llAdvancedSettingContainer.requestLayout()
            nsAdvancedSetting.layoutParams.height = minScrollViewHeight
            nsAdvancedSetting.requestLayout()
            ivAdvanceSetting.rotation = 0f
        }

        // Posted so that the scroll view has been measured before its height is read.
        llPrinterContainer.post {
            minScrollViewHeight = nsAdvancedSetting.measuredHeight
            // Full expanded height is the collapsed height plus one row per visible setting. For
            // example, a measured 200 px with four rows of 176 px gives 904 px.
            maxScrollViewHeight = minScrollViewHeight + itemCount * itemHeight
            actualHeight = maxScrollViewHeight
        }
        mBinding?.printLlAdvancedSetting?.clickWithTrigger {
            if (ivAdvanceSetting.rotation == 0f) {
                ivAdvanceSetting.rotation = 180f
                val valueAnimator = ValueAnimator.ofInt(minScrollViewHeight, maxScrollViewHeight)
                // Longer lists get a longer animation.
                valueAnimator.duration = (if (itemCount > 3) 400 else 300).toLong()
                valueAnimator.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    if (ivPreview.measuredHeight <= density) {
                        // When the preview is at most 300dp tall, the scroll view is resized only
                        // while actualHeight still equals the full expanded height.
                        if (minScrollViewHeight + itemCount * itemHeight == actualHeight) {
                            actualHeight = animatedValue
                            nsAdvancedSetting.layoutParams.height = animatedValue
                            nsAdvancedSetting.requestLayout()
                        }
                    } else {
                        nsAdvancedSetting.layoutParams.height = animatedValue
                        nsAdvancedSetting.requestLayout()
                    }

                    // The container grows by the same amount as the scroll view, starting from one
                    // row. At minScrollViewHeight it is exactly itemHeight.
                    llAdvancedSettingContainer.layoutParams.height =
                        animatedValue - minScrollViewHeight + itemHeight
                    llAdvancedSettingContainer.requestLayout()

                    if (animatedValue == maxScrollViewHeight) {
                        // Records the height actually reached, which the collapse animation starts
                        // from.
                        actualHeight = nsAdvancedSetting.measuredHeight
                    }
                }
                valueAnimator.start()
            } else {
                ivAdvanceSetting.rotation = 0f
                val valueAnimator2 = ValueAnimator.ofInt(actualHeight, minScrollViewHeight)
                valueAnimator2.duration = (if (itemCount > 3) 400 else 300).toLong()
                valueAnimator2.addUpdateListener { valueAnimator ->
                    val intValue = valueAnimator.animatedValue as Int
                    // Collapsing only ever shrinks the scroll view below the last recorded
                    // expanded height.
                    if (intValue <= actualHeight) {
                        nsAdvancedSetting.layoutParams.height = intValue
                        nsAdvancedSetting.requestLayout()
                    }
                    llAdvancedSettingContainer.layoutParams.height =
                        intValue - minScrollViewHeight + itemHeight
                    llAdvancedSettingContainer.requestLayout()
                }
                valueAnimator2.start()
            }
        }
    }

    private fun checkRfidSize(it: RecommendTemplate) {
        if (TemplateHelper.instance.theSameSize(
                it, editorPanel
            )
        ) return
        // The dialog is shown only when the template size differs from the editor's label.
        GTipDialog(this)
            .tipTitle(R.string.base_new_consumables_detected)
            .tipMsg(R.string.base_currunt_rfid_model_change_tip)
            .confirmText(R.string.base_confirm).canceledOnTouchOutside(false)
            .confirmClick { dialog ->
                dialog.dismiss()
                // Confirming leaves this screen and records that the label size should change.
                // Cancelling records false.
                onBackPressedDispatcher.onBackPressed()
                SPUtils.getInstance().put("changePrintLabelSize", true)
            }.cancelText(R.string.base_cancel).cancelClick {
                SPUtils.getInstance().put("changePrintLabelSize", false)
                true
            }.show()
    }

    fun createShowBitmapWithNoLoadView(editorPanel: EditorPanel) {
        // Takes the first bitmap rendered at scale 1.0. The !! throws if it is null.
        val printBitmap = editorPanel.getRedrawBitmap(1.0)[0]
        setShowBitmap(printBitmap!!)
    }

    private fun createShowBitmap(editorPanel: EditorPanel) {
        val printBitmap = editorPanel.getRedrawBitmap(1.0)[0]
        setShowBitmap(printBitmap!!)
    }

    private fun saveDirection(position: Int) {
        val attribute = editorPanel.attribute
        // The UI position is 0-based and the stored direction is 1-based, so position 0 is stored
        // as 1.
        attribute.printDirection = position + 1
        editorPanel.setAttribute(attribute)
        printSettingData.setPrintDirection(position + 1)
        printSettingVM.direction.value = position + 1
        // Settings are persisted only when no template is open.
        if (App.openTemplate.value == null) {
            printSettingVM.savePrintSetting()
            PaperPositionPrefs.savePaperPosition(position)
        }
    }

    val paperPositions = mutableListOf<String>()
    private fun setPaperPosition() {
        paperPositions.clear()
        val deviceInfo = App.deviceInfo.value
        deviceInfo?.printerBean?.loadingPosition?.split(",")?.forEach {
            when (it) {
                "0" -> {
                    // The list always ends up ordered left, mid, right, whatever order the printer
                    // reports. For example, "2,0,1" gives left, mid, right. Unrecognised values
                    // are skipped, and a repeated value is added twice.
                    if (paperPositions.isEmpty()) {
                        paperPositions.add(getString(R.string.provider_print_position_left))
                    } else {
                        paperPositions.add(0, getString(R.string.provider_print_position_left))
                    }
                }

                "1" -> {
                    if (paperPositions.isEmpty()) {
                        paperPositions.add(getString(R.string.provider_print_position_mid))
                    } else if (paperPositions.size == 1) {
                        paperPositions.add(getString(R.string.provider_print_position_mid))
                    } else {
                        paperPositions.add(1, getString(R.string.provider_print_position_mid))
                    }
                }

                "2" -> {
                    paperPositions.add(getString(R.string.provider_print_position_right))
                }

                else -> {

                }
            }
        }

        if (paperPositions.isEmpty()) {
            // No usable loading positions reported: offer all three
            paperPositions.add(getString(R.string.provider_print_position_left))
            paperPositions.add(getString(R.string.provider_print_position_mid))
            paperPositions.add(getString(R.string.provider_print_position_right))
        }
        // A single option leaves nothing to choose, so the group is hidden.
        if (paperPositions.size == 1) {
            bgPaperPosition.visibility = View.GONE
        } else {
            bgPaperPosition.visibility = View.VISIBLE
        }
        bgPaperPosition.adapter = object : KButtonGroupNew.KButtonAdapter() {
            override val count: Int
                get() = paperPositions.size

            override fun getViewText(position: Int): String {
                return paperPositions[position]
            }
        }
        // Stored value 1 means mid and 2 means right. Anything else, including null, selects left.
        val currentSelected = when (printSettingVM.paperPosition.value) {
            1 -> getString(R.string.provider_print_position_mid)
            2 -> getString(R.string.provider_print_position_right)
            else -> getString(R.string.provider_print_position_left)
        }
        if (paperPositions.size > 1) {
            // Matched by text, so the index follows the sorted list rather than the stored number.
            paperPositions.forEachIndexed { index, it ->
                if (it == currentSelected) {
                    bgPaperPosition.setItemPosition(index)
                }
            }
        }
    }
}
