/*
 * Shows and edits the attributes of the barcode graphical currently selected in the editor. It
 * watches the shared EditViewModel's selection, and when a barcode is chosen, fresh copies its
 * fields into the widgets. Every user edit, whether from the content popup, the code mode picker,
 * the steppers, the seek bar or a switch, goes to the host activity through
 * OnFragmentInteractionListener, which onAttach requires. The handlers share fragment state:
 * lastDataType, the remembered default texts, the change flag and inputFlag, which tells the one
 * shared editDialog what its result means. loadData uses the holders and views that initView
 * assigns, so initView has to run before it.
 */
package com.allavio.edit.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scopeLife
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.DrawableTextView
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.base.ui.widget.KImageGroupNew
import com.allavio.base.ui.widget.LongClickImageView
import com.allavio.base.utils.ExcelUtils
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.KLogger
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.edit.attribute.BarCodeModeHolder
import com.allavio.edit.attribute.DataTypeHolder
import com.allavio.edit.attribute.TextAiHolder
import com.allavio.edit.attribute.TextAlignHolder
import com.allavio.edit.attribute.TextPositionHolder
import com.allavio.edit.rule.IncrementRule
import com.allavio.edit.rule.TextSizeRule
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.ui.dialog.EditOperationPopup
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.edit.ui.widget.CustomEditTextBottomPopup
import com.allavio.edit.ui.widget.GCommonPickerPopup
import com.allavio.edit.utils.BarcodeTypePrefs
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentAttributeBarCodeBinding

import java.util.ArrayList

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import razerdp.basepopup.BasePopupWindow

/**
 * Implements IAttributeFragment's showModifyDialog and cancelModifyDialog, and takes its view
 * binding from the edit_fragment_attribute_bar_code layout.
 */
class AttributeBarCodeFragment : BaseVBFragment<EditFragmentAttributeBarCodeBinding>(R.layout.edit_fragment_attribute_bar_code),
    IAttributeFragment {

    companion object {
        /**
         * Values for inputFlag; the editDialog result handler compares against these two, and the
         * copies dialog uses the literal 10 as a third value.
         */
        private const val FLAG_TEXT_SIZE = 1
        private const val FLAG_INCREMENT = 2
    }

    /**
     * Set just before editDialog is shown and read when it completes. The starting value 0 matches
     * none of the handler's branches, so a result that arrives then is ignored.
     */
    private var inputFlag = 0
    private val editViewModel by sharedViewModel<EditViewModel>()
    /**
     * One dialog is reused for both the increment value and the copies count; inputFlag tells the
     * two apart.
     */
    private val editDialog by lazy { EditDialog(requireContext()) }
    /**
     * Created lazily; its picker data and selection listener are attached in loadData, and
     * setCodeTypeView moves its current item.
     */
    private val codeModePickerPopup by lazy {
        GCommonPickerPopup(requireContext()).setItemTextSize(16)
    }
    private lateinit var kbgTextPosition: KImageGroupNew
    private lateinit var kbgTextAi: KButtonGroupNew
    private lateinit var kbgTextAlign: KImageGroupNew
    /**
     * Assigned in loadData and passed to both numeric editDialog inputs.
     */
    private lateinit var intentFilters: Array<InputFilter>
    /**
     * Data type of the barcode being edited, set by fresh and changeDataType. Content edits check
     * it: for the increment type, text that StringUtils.stringCanGrowth rejects is refused.
     * Tapping the content is blocked for the Excel type.
     */
    private var lastDataType = 0

    private lateinit var popupView: CustomEditTextBottomPopup

    private lateinit var ivScan: ImageView
    private lateinit var tvCurrentContent: TextView
    private lateinit var tvTextSize: TextView
    private lateinit var tvIncrement: TextView
    private lateinit var lvTextSizeAdd: LongClickImageView
    private lateinit var lvTextSizeSub: LongClickImageView
    private lateinit var llIncrementArea: LinearLayout
    private lateinit var lvIncrementAdd: LongClickImageView
    private lateinit var lvIncrementSub: LongClickImageView
    private lateinit var ivTextSizeMapping: TextView
    private lateinit var tvCodeMode: TextView
    private lateinit var editIvAiShow: ImageView
    private lateinit var ivDoubleColorMapping: TextView

    /**
     * Mirrors which of the two color icons is selected; changeDoubleColorState is the only writer.
     */
    private var doubleColor = false
    private lateinit var ivDefaultColor: ImageView
    private lateinit var ivDoubleColor: ImageView
    private lateinit var llTextAiShow: LinearLayout

    /**
     * Last content seen while the data type was manual input; switching back to manual input
     * restores it.
     */
    private var defaultText: String = "1234567890"
    /**
     * Last content seen while the data type was increment. It is restored whenever increment
     * content is rejected, and used when switching to increment with content that cannot grow.
     */
    private var defaultIncreaseText: String = "1234567890"
    /**
     * Copied from the barcode's isChangeContent in fresh. While it is true, choosing a new code
     * mode keeps the current content instead of loading that mode's default text.
     */
    private var change = false

    /**
     * Set in onAttach and cleared in onDetach. Nearly every handler goes through a null check, so
     * while the fragment is detached no edit reaches the host.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private lateinit var barCodeModeHolder: BarCodeModeHolder
    private lateinit var dataTypeHolder: DataTypeHolder
    private lateinit var textPositionHolder: TextPositionHolder
    private lateinit var textAiHolder: TextAiHolder
    private lateinit var textAlignHolder: TextAlignHolder
    private lateinit var sbTextSize: IndicatorSeekBar
    private lateinit var swShowColumnName: SwitchButton

    /**
     * Looks up the views, builds the holders and group adapters, and sets the text size seek bar's
     * range and listener. It attaches no click handlers; loadData does that.
     */
    override fun initView() {
        val contentView = mBinding.root
        kbgTextPosition = contentView.findViewById(R.id.edit_k_btn_group_text_position)
        kbgTextAi = contentView.findViewById(R.id.edit_k_btn_group_ai_type)
        kbgTextAlign = contentView.findViewById(R.id.edit_k_btn_group_text_align)
        ivDefaultColor = contentView.findViewById(R.id.edit_iv_default_color)
        ivDoubleColor = contentView.findViewById(R.id.edit_iv_double_color)
        llTextAiShow = contentView.findViewById(R.id.ll_ai_show)
        ivDoubleColorMapping = contentView.findViewById(R.id.edit_tv_double_color_mapping)

        // Each holder supplies the labels and indices that the groups and pickers show, and maps a
        // selected label back to a stored value.
        textPositionHolder = TextPositionHolder(context)
        textAlignHolder = TextAlignHolder(context)
        barCodeModeHolder = BarCodeModeHolder(context)
        dataTypeHolder = DataTypeHolder(context)
        textAiHolder = TextAiHolder(context)
        kbgTextPosition.adapter = object : KImageGroupNew.KImageAdapter {
            override fun getCount() = textPositionHolder.drawableRes.size
            override fun getView(position: Int) = textPositionHolder.drawableRes[position]
            override fun getText(position: Int) = textPositionHolder.getTextPositions()[position]
        }
        kbgTextAi.adapter = object : KButtonGroupNew.KButtonAdapter {
            override fun getCount() = textAiHolder.textAiTypes.size
            override fun getViewText(position: Int) = textAiHolder.textAiTypes[position]
        }
        // The count is one less than the holder's textAlign list, so the last entry of that list
        // never appears as a button.
        kbgTextAlign.adapter = object : KImageGroupNew.KImageAdapter {
            override fun getCount() = textAlignHolder.textAlign.size - 1
            override fun getView(position: Int) = textAlignHolder.drawableRes[position]
            override fun getText(position: Int) = textAlignHolder.getTextAlign()[position]
        }
        // Starting selection only; fresh replaces it with the barcode's own alignment through
        // setTextAlignView.
        kbgTextAlign.setItemPosition(0)
        ivScan = contentView.findViewById(R.id.edit_iv_scan_to_input)
        tvCurrentContent = contentView.findViewById(R.id.edit_tv_current_content)
        tvTextSize = contentView.findViewById(R.id.edit_tv_text_size)
        tvIncrement = contentView.findViewById(R.id.edit_tv_increment)
        lvTextSizeAdd = contentView.findViewById(R.id.edit_lv_text_size_add)
        lvTextSizeSub = contentView.findViewById(R.id.edit_lv_text_size_sub)
        llIncrementArea = contentView.findViewById(R.id.edit_ll_increment_area)
        lvIncrementAdd = contentView.findViewById(R.id.edit_lv_increment_add)
        lvIncrementSub = contentView.findViewById(R.id.edit_lv_increment_sub)
        ivTextSizeMapping = contentView.findViewById(R.id.edit_tv_text_size_title)
        tvCodeMode = contentView.findViewById(R.id.edit_tv_code_mode)
        editIvAiShow = contentView.findViewById(R.id.edit_iv_ai_show)

        sbTextSize = contentView.findViewById(R.id.edit_isb_text_size)
        swShowColumnName = contentView.findViewById(R.id.edit_sw_show_column_name)

        // The seek bar works in points. Its bounds are converted from millimetres, with
        // EditActivity.maxTextSize as the top and TextSizeRule.textSizeChange as the bottom.
        sbTextSize.max = UnitConvertUtils.convertMmToPt(EditActivity.maxTextSize)
        sbTextSize.min = UnitConvertUtils.convertMmToPt(TextSizeRule.textSizeChange)
        sbTextSize.setDecimalScale(1) // 小数位数
        // While dragging, each progress value goes points to millimetres to pixels and is sent
        // live through modifyTextSize. checkTextSize runs only once, on release.
        sbTextSize.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                onFragmentInteractionListener?.let {
                    val currentTextSize = seekParams.progressFloat
                    val textSizeMm = UnitConvertUtils.convertPtToMm(currentTextSize)
                    val holeTextSize = UnitHelper.mm2pxFloat(textSizeMm)
                    Log.e("TextSize", "onSeeking: $holeTextSize  ${seekParams.progressFloat}")
                    it.modifyTextSize(holeTextSize)
                    // Shows the millimetre value straight from the conversion, without the
                    // formatFloatSecond rounding that textSizeChange applies.
                    tvTextSize.text = UnitConvertUtils.convertPtToMm(seekParams.progressFloat).toString()
                }
            }

            // Repeats the same points to millimetres to pixels chain on the final position so that
            // the host validates the size only once per drag.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val textSizeMm = UnitConvertUtils.convertPtToMm(seekBar.progressFloat)
                val holeTextSize = UnitHelper.mm2pxFloat(textSizeMm)
                onFragmentInteractionListener?.checkTextSize(holeTextSize)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }
        })
    }

    override fun initData() {
        loadData()
    }

    /**
     * Null selections and non-barcode graphicals are ignored here; fresh also returns early unless
     * the object is a GraphicalBarcode.
     */
    override fun startObserve() {
        editViewModel.selectBaseGraphical.observeSticky(this) { baseGraphical: BaseGraphical? ->
            if (baseGraphical != null && baseGraphical.graphicalType == BaseGraphical.GRAPHICAL_BARCODE) {
                fresh(baseGraphical)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadData() {
        intentFilters = arrayOf(DecimalInputFilter.create(), NumLengthInputFilter.create())
        // Throws when the fragment has no context, because every popup built below needs one.
        if (context == null) {
            throw NullPointerException("Context is null")
        } else {
            popupView = CustomEditTextBottomPopup(requireContext())
            // On selection, the picker updates the label at once. The rest runs only with a
            // listener: it shows the AI row for code type 16, loads the mode's default text unless
            // change is set, stores the type in BarcodeTypePrefs, logs the choice and forwards the
            // type.
            codeModePickerPopup.setPickerData(barCodeModeHolder.getCodeModes()).setCommonPickerListener(object : CommonPickerListener {
                override fun onItemSelected(index: Int, selectText: String?) {
                    tvCodeMode.text = selectText
                    onFragmentInteractionListener?.let {
                        val codeTypeBySelectText = barCodeModeHolder.getCodeModeBySelectText(selectText)
                        // Code type 16 is the value that setCodeTypeView maps to the holder's
                        // getGs128 text; fresh applies the same test to the AI row.
                        if (16 == codeTypeBySelectText) {
                            llTextAiShow.visibility = View.VISIBLE
                        } else {
                            llTextAiShow.visibility = View.GONE
                        }
                        if (!change) {
                            tvCurrentContent.text = barCodeModeHolder.getCodeModeDefaultText(selectText)
                        }
                        BarcodeTypePrefs.saveCodeType(codeTypeBySelectText)
                        // The non-null assertion assumes the picker always passes a text.
                        BuriedPointUtils.editBarcodeTypeSelect(selectText!!)
                        it.modifyBarCodeType(codeTypeBySelectText)
                    }
                }

                override fun onCancel() {

                }
            })
            // Runs on each text change in the popup. For empty input the label shows "1234567890",
            // but modifyCurrentContent still receives the empty string.
            popupView.setOnTextChangedListener { charSequence: CharSequence ->
                KLogger.d(charSequence.toString())
                onFragmentInteractionListener?.let {
                    var content = charSequence
                    if (charSequence.length == 0) {
                        content = "1234567890"
                    }
                    tvCurrentContent.text = content
                    // The default is updated unless the type is increment and the text cannot
                    // grow, so defaultIncreaseText always holds growable text. The data type is
                    // looked up from the label's current text, not from lastDataType.
                    if (lastDataType != BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION || StringUtils.stringCanGrowth(charSequence.toString())) {
                        saveDefaultContent(
                            dataTypeHolder.getDataTypeBySelectText(mBinding.editTvDataType.text.toString()),
                            charSequence.toString()
                        )
                    }
                    it.modifyCurrentContent(charSequence.toString(), BaseGraphical.GRAPHICAL_BARCODE)
                }
            }
            // Confirming increment content that cannot grow shows a toast and puts
            // defaultIncreaseText back in the label, the popup and the graphical. The popup then
            // stays open. Any other text closes it.
            popupView.setOnConfirmListener { custom: CustomEditTextBottomPopup, textContent: String ->
                if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION && !StringUtils.stringCanGrowth(textContent)) {
                    Toaster.showShort(requireContext().getString(R.string.edit_element_cant_be_increment))
                    tvCurrentContent.text = defaultIncreaseText
                    popupView.setContent(defaultIncreaseText)
                    onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, BaseGraphical.GRAPHICAL_BARCODE)
                } else {
                    custom.dismiss()
                }
            }.setOnDismissCheckListener { textContent: String ->
                if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION && !StringUtils.stringCanGrowth(textContent)) {
                    // Same restore as on confirm. false is returned only for increment content
                    // that cannot grow; all other content returns true.
                    Toaster.showShort(requireContext().getString(R.string.edit_element_cant_be_increment))
                    tvCurrentContent.text = defaultIncreaseText
                    popupView.setContent(defaultIncreaseText)
                    onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, BaseGraphical.GRAPHICAL_BARCODE)
                    return@setOnDismissCheckListener false
                }
                true
            }
            mBinding.editLlDataType.clickWithTrigger {
                showDataTypeDialog(mBinding.editTvDataType)
            }
            // Both open the host's element dialog: the help icon passes 0 and the element content
            // row passes 1.
            mBinding.editIvElementHelpTip.clickWithTrigger { onFragmentInteractionListener?.showElementDialog(0) }
            mBinding.editLlElementContent.clickWithTrigger { onFragmentInteractionListener?.showElementDialog(1) } //元素内容选择

            // The selected label is turned back into a stored position value through the holder
            // before it is sent; the index argument is not used.
            kbgTextPosition.setOnItemClickListener { selectText: String?, index: Int? ->
                onFragmentInteractionListener?.let {
                    BuriedPointUtils.editBarcodeTextPosition(selectText!!)
                    it.modifyTextPosition(textPositionHolder.getTextPositionBySelectText(selectText))
                }
            }
            kbgTextAlign.setOnItemClickListener { selectText: String?, index: Int? ->
                onFragmentInteractionListener?.let {
                    BuriedPointUtils.editBarcodeTextAlign(selectText!!)
                    it.modifyTextAlign(textAlignHolder.getTextPositionBySelectText(selectText))
                }
            }
            // Unlike the position and align groups, this one records no analytics event before
            // forwarding.
            kbgTextAi.setOnItemClickListener { selectText: String?, index: Int? ->
                onFragmentInteractionListener?.let {
                    it.modifyAiTextShowType(textAiHolder.getTextPositionBySelectText(selectText))
                }
            }

            ivScan.clickWithTrigger {
                // Only opens the scan screen with its source flag; no result is handled in this
                // fragment.
                ARouter.getInstance().build("/ScanModule/scanContentView").withString(
                    "flag_scan_key", "flag_scan_from_data_input"
                ).navigation()
            }
            // Excel-sourced content cannot be edited here; a toast explains that instead of
            // opening the popup.
            tvCurrentContent.clickWithTrigger {
                if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
                    Toaster.showShort(getString(R.string.edit_excel_can_not_change_tip))
                } else showModifyDialog()
            }

            tvCodeMode.clickWithTrigger {
                XPopup.Builder(context).borderRadius(30f).asCustom(codeModePickerPopup).show()
            }
            // inputFlag is set before the dialog opens, so the shared completion handler treats
            // the result as an increment. Input is a signed integer, prefilled with the current
            // value.
            tvIncrement.clickWithTrigger {
                inputFlag = FLAG_INCREMENT
                editDialog.setInputContent(tvIncrement.text.toString()).setDialogTitle(R.string.edit_hint_input_increment)
                    .setInputHint(R.string.edit_hint_input_increment).setUnit(R.string.base_empty_text)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, intentFilters).showDialog()
            }

            mBinding.editTvIncrementCopies.clickWithTrigger {
                // The value 10 routes the shared dialog's result to the increment copies branch
                // below.
                inputFlag = 10
                editDialog.setInputContent(mBinding.editTvIncrementCopies.text.toString())
                    .setDialogTitle(R.string.edit_hint_input_ins_count)
                    .setInputHint(R.string.edit_hint_input_ins_count)
                    .setUnit(R.string.base_empty_text)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, intentFilters)
                    .showDialog()
            }

            // Picks the branch from inputFlag. Nothing runs, not even the error toasts, when no
            // listener is attached.
            editDialog.setOnCompleteListener { value: String ->
                onFragmentInteractionListener?.let {
                    if (FLAG_TEXT_SIZE == inputFlag) {
                        // Accepts millimetres in the range from just above 0 up to
                        // EditActivity.maxTextSize. For example, "5" becomes textSizeChange(5f),
                        // while "0" or a value over the maximum shows the invalid-size toast.
                        if (StringUtils.parseFloat(value) > 0 && StringUtils.parseFloat(value) <= EditActivity.maxTextSize) {
                            textSizeChange(StringUtils.parseFloat(value))
                        } else {
                            Toaster.showShort(getString(R.string.edit_text_size_is_invalid))
                        }
                    } else if (FLAG_INCREMENT == inputFlag) {
                        if (StringUtils.isInteger(value)) {
                            // incrementChange checks the size again and refuses magnitudes above
                            // 200000000.
                            incrementChange(value.toInt())
                        } else {
                            Toaster.showShort(getString(R.string.edit_increment_values_is_invalid))
                        }
                    } else if (inputFlag == 10) {
                        // Accepted only when it is an integer between EditActivity.defaultIntCount
                        // and EditActivity.maxIntCount inclusive. The comparison is done on the
                        // Long value, and the value is narrowed to Int only after it passes.
                        if (StringUtils.isInteger(value) && value.toLong() >= EditActivity.defaultIntCount && value.toLong() <= EditActivity.maxIntCount) {
                            mBinding.editTvIncrementCopies.text = value
                            it.modifyTableIncrementCount(value.toInt())
                        } else {
                            // A number above the maximum gets the toast that names maxIntCount.
                            // Non-numbers and values below the minimum get the generic set-failed
                            // message.
                            val parsedValue = value.toLongOrNull()
                            if (parsedValue != null && parsedValue > EditActivity.maxIntCount) {
                                Toaster.showShort(requireContext().getString(R.string.base_max_print_copies, EditActivity.maxIntCount.toString()))
                            } else
                                Toaster.showShort(
                                    requireContext().getString(
                                        R.string.base_value_set_fail, requireContext()
                                            .getString(R.string.base_edit_increment_copies)
                                    )
                                )
                        }
                    }
                }
            }


            // Long press repeats the step and a plain tap runs it once; both call the same step
            // functions, so the same limits apply.
            lvTextSizeAdd.setLongClickRepeatListener { textSizeAdd() }
            lvTextSizeSub.setLongClickRepeatListener { textSizeSub() }
            lvIncrementAdd.setLongClickRepeatListener { incrementAdd() }
            lvIncrementSub.setLongClickRepeatListener { incrementSub() }

            lvTextSizeAdd.clickWithTrigger(10) { textSizeAdd() }
            lvTextSizeSub.clickWithTrigger(10) { textSizeSub() }
            lvIncrementAdd.clickWithTrigger(10) { incrementAdd() }
            lvIncrementSub.clickWithTrigger(10) { incrementSub() }

            // Same wiring for the copies stepper; incrementCountAdd and incrementCountSub enforce
            // the copies range.
            mBinding.editLvIncrementCopiesAdd.clickWithTrigger(10) { incrementCountAdd() }
            mBinding.editLvIncrementCopiesSub.clickWithTrigger(10) { incrementCountSub() }
            mBinding.editLvIncrementCopiesAdd.setLongClickRepeatListener { incrementCountAdd() }
            mBinding.editLvIncrementCopiesSub.setLongClickRepeatListener { incrementCountSub() }
            ivTextSizeMapping.clickWithTrigger {
                onFragmentInteractionListener?.let {
                    val content = tvCurrentContent.text.toString()
                    // Passes the displayed content and a null font family to the host's text size
                    // info.
                    it.showTextSizeInfo(content, null as String?)
                }
            }

            editIvAiShow.clickWithTrigger { onFragmentInteractionListener?.showGs1AiInfo() }

            ivDoubleColorMapping.clickWithTrigger {
                ARouter.getInstance().build("/EditModule/DoubleColorPrintTipActivity").navigation()
            }

            // 单色
            ivDefaultColor.clickWithTrigger {
                // Both color icons toggle the state rather than set it, so tapping either one
                // flips between single and double color. The host gets the fixed color string when
                // double color is on and null when it is off.
                changeDoubleColorState(!doubleColor)
                onFragmentInteractionListener?.let {
                    it.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
                }
            }

            // 双色
            ivDoubleColor.clickWithTrigger {
                changeDoubleColorState(!doubleColor)
                onFragmentInteractionListener?.let {
                    it.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
                }
            }

            // Starts in single color; fresh later sets the barcode's real state.
            changeDoubleColorState(false)
            // Both the Excel file row and the column row send the literal data type 3 straight to
            // the host. They bypass changeDataType, so lastDataType and the data type label stay
            // unchanged here.
            mBinding.editLlExcelFile.clickWithTrigger {
                onFragmentInteractionListener?.let {
                    it.modifyDataType(3)
                }
            }

            mBinding.editLlSelectCol.clickWithTrigger {
                onFragmentInteractionListener?.let {
                    it.modifyDataType(3)
                }
            }

            mBinding.editSbAutoWidth.clickWithTrigger {
                onFragmentInteractionListener?.let {
                    // Reads isChecked after the click has toggled it, forwards it, and stores the
                    // same value under the sp_barcode_fit_width preference.
                    it.modifyAutoWidth(mBinding.editSbAutoWidth.isChecked)
                }
                SPUtils.getInstance().put(
                    "sp_barcode_fit_width",
                    mBinding.editSbAutoWidth.isChecked
                )
            }

            mBinding.editLvMultipleSub.clickWithTrigger {
                // An unreadable label counts as 1. The lower bound is 3: for example 4.0 steps
                // down to 3.0, while 3.0 would give 2.0 and is ignored. The label shows the Float
                // form, such as "3.0".
                val currentWidthMultiple = mBinding.tvMultiple.text.toString().toFloatOrNull() ?: 1f
                val targetMultiple = currentWidthMultiple - 1
                if (targetMultiple >= 3f) {
                    mBinding.tvMultiple.text = targetMultiple.toString()
                    onFragmentInteractionListener?.let {
                        it.modifyWidthMultiple(targetMultiple)
                    }
                }
            }

            mBinding.editLvMultipleAdd.clickWithTrigger {
                val currentWidthMultiple = mBinding.tvMultiple.text.toString().toFloatOrNull() ?: 1f
                // The upper bound is 10: 9.0 steps to 10.0 and 10.0 is ignored. If the label
                // cannot be read, the 1 fallback steps to 2.0 and is accepted.
                val targetMultiple = currentWidthMultiple + 1
                if (targetMultiple <= 10f) {
                    mBinding.tvMultiple.text = targetMultiple.toString()
                    onFragmentInteractionListener?.let {
                        it.modifyWidthMultiple(targetMultiple)
                    }
                }
            }

            // The width multiple row and its divider are shown only in debug or beta builds; the
            // handlers above are wired either way.
            if (App.isDebugOrBeta()) {
                mBinding.editLlMultiple.visibility = View.VISIBLE
                mBinding.autoWidthLine.visibility = View.VISIBLE
            } else {
                mBinding.editLlMultiple.visibility = View.GONE
                mBinding.autoWidthLine.visibility = View.GONE
            }

            // fresh sets this switch with setCheckedNoEvent, so only user taps reach
            // modifyShowColumnName.
            swShowColumnName.setOnCheckedChangeListener { _, isChecked ->
                onFragmentInteractionListener?.modifyShowColumnName(isChecked)
            }
        }
    }

    /* ===== 以下是弹出窗口，选择数据类型 =========================================================*/
    private fun showDataTypeDialog(view: DrawableTextView) {
        // Builds one popup item for each of the first four holder data types, in holder order. An
        // item is marked selected when its text equals the current label. Every item ends by
        // passing its text to changeDataType.
        val viewInfoList: MutableList<EditOperationItem> = ArrayList()

        val selectText = view.text.toString()
        viewInfoList.add(EditOperationItem(dataTypeHolder.getDataTypes()[0]) {
            // Switching to the first type restores defaultText. It is sent with graphical type 1,
            // while content edits elsewhere use BaseGraphical.GRAPHICAL_BARCODE.
            tvCurrentContent.text = defaultText
            onFragmentInteractionListener?.modifyCurrentContent(defaultText, 1)
            val strRes = it.strRes
            if (strRes is String) {
                changeDataType(strRes)
            }
        }.apply {
            isSelect = selectText == dataTypeHolder.getDataTypes()[0]
            selectMode = 1
        })

        viewInfoList.add(EditOperationItem(dataTypeHolder.getDataTypes()[1]) {
            // Content is replaced with defaultIncreaseText only when the current text cannot grow;
            // growable text is kept as it is.
            if (!StringUtils.stringCanGrowth(tvCurrentContent.text.toString())) {
                tvCurrentContent.text = defaultIncreaseText
                onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, 1)
            }
            val strRes = it.strRes
            if (strRes is String) {
                changeDataType(strRes)
            }
        }.apply {
            isSelect = selectText == dataTypeHolder.getDataTypes()[1]
            selectMode = 1
        })

        // The remaining two types only change the data type and leave the content as it is.
        viewInfoList.add(EditOperationItem(dataTypeHolder.getDataTypes()[2]) {
            val strRes = it.strRes
            if (strRes is String) {
                changeDataType(strRes)
            }
        }.apply {
            isSelect = selectText == dataTypeHolder.getDataTypes()[2]
            selectMode = 1
        })

        viewInfoList.add(EditOperationItem(dataTypeHolder.getDataTypes()[3]) {
            val strRes = it.strRes
            if (strRes is String) {
                changeDataType(strRes)
            }
        }.apply {
            isSelect = selectText == dataTypeHolder.getDataTypes()[3]
            selectMode = 1
        })

        // The arrow turns to -180 degrees when the popup opens and back to 0 when it is dismissed,
        // each over 200 ms.
        val popupWindow = EditOperationPopup(requireContext(), viewInfoList)
        popupWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mBinding.editIvDataTypeArrow.animate().rotation(0f).setDuration(200).start()
            }
        }).showPopupWindow(mBinding.editTvDataType)
        mBinding.editIvDataTypeArrow.animate().rotation(-180f).setDuration(200).start()
    }

    private fun changeDataType(selectText: String) {
        // lastDataType is updated even without a listener; the view changes and the host update
        // need one.
        val dataType = dataTypeHolder.getDataTypeBySelectText(selectText)
        lastDataType = dataType
        onFragmentInteractionListener?.let {
            // Element types show the element content row and hide the data source row. Increment
            // types show both increment areas. The Excel rows are not touched here;
            // setDataTypeView handles them when fresh runs.
            if (dataTypeHolder.isElement(selectText)) { //是否是元素
                mBinding.editLlElementContent.visibility = View.VISIBLE
                mBinding.editLlDataSource.visibility = View.GONE
                mBinding.editVDataTypeLine.visibility = View.VISIBLE
            } else {
                mBinding.editLlElementContent.visibility = View.GONE
                mBinding.editLlDataSource.visibility = View.VISIBLE
                mBinding.editVDataTypeLine.visibility = View.GONE
            }
            if (dataTypeHolder.isTransmutation(selectText)) {
                llIncrementArea.visibility = View.VISIBLE
                mBinding.editLlIncrementCopiesArea.visibility = View.VISIBLE
            } else {
                llIncrementArea.visibility = View.GONE
                mBinding.editLlIncrementCopiesArea.visibility = View.GONE
            }
            mBinding.editTvDataType.text = selectText
            it.modifyDataType(dataType)
        }
    }
    /* ===== 以上是弹出窗口，选择数据类型 =======================================================*/

    private fun changeDoubleColorState(dbColor: Boolean) {
        // Exactly one of the two icons is selected at any time, matching doubleColor.
        doubleColor = dbColor
        if (doubleColor) {
            ivDefaultColor.isSelected = false
            ivDoubleColor.isSelected = true
        } else {
            ivDefaultColor.isSelected = true
            ivDoubleColor.isSelected = false
        }
    }


    /**
     * Reads the millimetre label, lets TextSizeRule take one step, and applies the result. Any
     * exception, such as an unreadable label, is printed and the step does nothing.
     */
    private fun textSizeSub() {
        try {
            val textSize = StringUtils.parseFloat(tvTextSize.text.toString())
            textSizeChange(TextSizeRule.sub(textSize))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun textSizeAdd() {
        try {
            val textSize = StringUtils.parseFloat(tvTextSize.text.toString())
            textSizeChange(TextSizeRule.add(textSize))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the increment label as Int; a parse failure is caught and the step is skipped.
     * IncrementRule decides the step, and incrementChange bounds the result.
     */
    private fun incrementAdd() {
        try {
            val increment = tvIncrement.text.toString().toInt()
            incrementChange(IncrementRule.add(increment))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun incrementSub() {
        try {
            val increment = tvIncrement.text.toString().toInt()
            incrementChange(IncrementRule.sub(increment))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun incrementCountAdd() {
        // One step up from the label. It is accepted only inside defaultIntCount to maxIntCount
        // inclusive; for example, at maxIntCount the step shows the set-failed toast and the label
        // stays.
        val incCount = mBinding.editTvIncrementCopies.text.toString().toInt() + 1
        if (incCount >= EditActivity.defaultIntCount && incCount <= EditActivity.maxIntCount) {
            mBinding.editTvIncrementCopies.text = incCount.toString()
            onFragmentInteractionListener?.modifyTableIncrementCount(incCount)
        } else {
            Toaster.showShort(requireContext().getString(R.string.base_value_set_fail, requireContext().getString(R.string.base_edit_increment_copies)))
        }
    }

    private fun incrementCountSub() {
        // The same range check one step down, so at defaultIntCount the step is refused.
        val incCount = mBinding.editTvIncrementCopies.text.toString().toInt() - 1
        if (incCount >= EditActivity.defaultIntCount && incCount <= EditActivity.maxIntCount) {
            mBinding.editTvIncrementCopies.text = incCount.toString()
            onFragmentInteractionListener?.modifyTableIncrementCount(incCount)
        } else {
            Toaster.showShort(requireContext().getString(R.string.base_value_set_fail, requireContext().getString(R.string.base_edit_increment_copies)))
        }
    }

    private fun incrementChange(increment: Int) {
        // Magnitudes up to 200000000 are accepted, with either sign: -5 and 200000000 pass,
        // 300000000 shows the invalid-increment toast.
        if (200000000 >= abs(increment)) {
            tvIncrement.text = increment.toString()
            onFragmentInteractionListener?.modifyIncrement(increment)
        } else {
            Toaster.showShort(getString(R.string.edit_increment_values_is_invalid))
        }
    }

    private fun textSizeChange(textSize: Float) {
        // Takes millimetres. The label gets formatFloatSecond's value and the seek bar gets points
        // through setProgressNotNoticeChange. The host gets pixels for both the change and the
        // check. Without a listener nothing changes, the label included.
        onFragmentInteractionListener?.let {
            tvTextSize.text =
                FormatUtils.formatFloatSecond(textSize).toString()
            sbTextSize.setProgressNotNoticeChange(UnitConvertUtils.convertMmToPt(textSize))
            it.modifyTextSize(UnitHelper.mm2pxFloat(textSize))
            it.checkTextSize(UnitHelper.mm2pxFloat(textSize))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fresh(baseGraphical: BaseGraphical) {
        // change and the content are copied first. saveDefaultContent then records the content
        // under the barcode's own data type, so switching type later restores it.
        if (baseGraphical !is GraphicalBarcode) return
        val barcode = baseGraphical
        change = barcode.isChangeContent
        tvCurrentContent.text = barcode.content
        saveDefaultContent(barcode.dataType, barcode.content ?: "")
        // The barcode stores its text size in pixels; the label shows millimetres and the seek bar
        // uses points.
        tvTextSize.text = UnitHelper.px2mmSecondFloat(barcode.textSize).toString()
        sbTextSize.setProgressNotNoticeChange(UnitHelper.px2pt(barcode.textSize))
        // Records the barcode's current type as its lastDataType on the barcode object and in
        // this fragment's own lastDataType field.
        barcode.lastDataType = barcode.dataType
        lastDataType = barcode.dataType
        setDataTypeView(barcode.dataType)
        tvIncrement.text = barcode.increment.toString()
        mBinding.editTvIncrementCopies.text = barcode.incCount.toString()
        setTextPositionView(barcode.textPosition)
        setTextAlignView(barcode.textAlign)
        setCodeTypeView(barcode.codeType)

        // Same code type 16 test as in the picker listener, so the AI row follows the selected
        // barcode.
        if (16 == barcode.codeType) {
            llTextAiShow.visibility = View.VISIBLE
        } else {
            llTextAiShow.visibility = View.GONE
        }

        // aiType is used directly as the button position in the AI group.
        kbgTextAi.setItemPosition(barcode.aiType)

        // Any non-empty doubleColor on the barcode counts as double color.
        changeDoubleColorState(!TextUtils.isEmpty(barcode.doubleColor))
        // The Excel file name is looked up on the IO dispatcher and written to both the barcode
        // and the label on Main. For other sources, or an empty connection string, the label is
        // cleared.
        scopeLife(dispatcher = Dispatchers.IO) { //处理Excel文件名称
            if (barcode.dataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL && barcode.connectionStr.isNotEmpty()) {
                barcode.excelName = ExcelUtils.getExcelFileName(barcode.connectionStr)
                withContext(Dispatchers.Main) {
                    mBinding.editTvExcelFileName.text = barcode.excelName
                }
            } else {
                withContext(Dispatchers.Main) {
                    mBinding.editTvExcelFileName.text = ""
                }
            }
        }
        mBinding.editTvElementContent.text = barcode.content
        // This runs before the background lookup finishes, so the label first shows the stored
        // excelName and the lookup may replace it afterwards.
        mBinding.editTvExcelFileName.text = barcode.excelName
        mBinding.editTvSelectCol.text = barcode.columnName
        // Both switches are set without firing events, so refreshing the panel sends no modify
        // callbacks back to the host.
        swShowColumnName.setCheckedNoEvent(barcode.isShowColumnName)
        mBinding.editSbAutoWidth.setCheckedNoEvent(barcode.isFitWidth)
        mBinding.tvMultiple.text = barcode.currentWidthMultiple.toString()
    }


    private fun saveDefaultContent(dataType: Int, currentContent: String) {
        // Only the manual input and increment types keep a remembered default; any other data type
        // leaves both fields as they are.
        when (dataType) {
            BaseIncrementalGraphical.DATA_TYPE_MANUAL_INPUT -> defaultText = currentContent
            BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION -> defaultIncreaseText = currentContent
        }
    }

    private fun setDataTypeView(dataType: Int) {
        // Resets every data-source row to its base state, then the branch below turns on what the
        // type needs, so rows from a previous type never stay visible.
        llIncrementArea.visibility = View.GONE //递增区域
        mBinding.editLlIncrementCopiesArea.visibility = View.GONE //递增每条数据打印份数
        mBinding.editLlElementContent.visibility = View.GONE //元素的区域
        mBinding.editLlDataSource.visibility = View.VISIBLE //数据源（人工输入，递增，Excel）3种
        mBinding.editVDataTypeLine.visibility = View.GONE //数据源下面的分隔线
        mBinding.editLlExcelFile.visibility = View.GONE //Excel文件名
        mBinding.editLlSelectCol.visibility = View.GONE   //列名
        mBinding.editLlShowFieldName.visibility = View.GONE   //展示字段名

        if (BaseIncrementalGraphical.DATA_TYPE_MANUAL_INPUT == dataType) { //人工输入
            mBinding.editTvDataType.text = dataTypeHolder.getDataTypes()[dataTypeHolder.getManualInputIndex()]
        } else if (BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION == dataType) { //递增
            llIncrementArea.visibility = View.VISIBLE // 展示递增区域
            mBinding.editLlIncrementCopiesArea.visibility = View.VISIBLE // 展示递增每条数据打印份数
            mBinding.editTvDataType.text = dataTypeHolder.getDataTypes()[dataTypeHolder.getTransmutationIndex()]
        } else if (BaseIncrementalGraphical.DATA_TYPE_EXCEL == dataType) { //Excel
            mBinding.editTvDataType.text = dataTypeHolder.getDataTypes()[dataTypeHolder.getExcelIndex()]
            mBinding.editLlExcelFile.visibility = View.VISIBLE //excel文件
            mBinding.editLlSelectCol.visibility = View.VISIBLE   //列名
            mBinding.editLlShowFieldName.visibility = View.VISIBLE   //展示字段名
        } else {
            mBinding.editLlElementContent.visibility = View.VISIBLE
            mBinding.editLlDataSource.visibility = View.GONE
            mBinding.editVDataTypeLine.visibility = View.VISIBLE
            mBinding.editTvDataType.text = dataTypeHolder.getDataTypes()[dataTypeHolder.getElementIndex()]
        }
    }

    private fun setTextPositionView(textPosition: Int) {
        // Stored 0 selects the no-text button and 2 the top button; every other value, 1 included,
        // selects the bottom button.
        if (textPosition == 0) { //无文本
            kbgTextPosition.setItemPosition(textPositionHolder.getNoTextIndex())
        } else if (2 == textPosition) {
            kbgTextPosition.setItemPosition(textPositionHolder.getPositionUpIndex())
        } else {
            kbgTextPosition.setItemPosition(textPositionHolder.getPositionDownIndex())
        }
    }

    private fun setTextAlignView(textAlign: Int) {
        // Maps the stored alignment to a button index: 1 goes to 0, 2 and 3 keep their numbers,
        // and anything else goes to 1.
        when (textAlign) {
            1 -> kbgTextAlign.setItemPosition(0)
            2 -> kbgTextAlign.setItemPosition(2)
            3 -> kbgTextAlign.setItemPosition(3)
            else -> kbgTextAlign.setItemPosition(1)
        }
    }


    private fun setCodeTypeView(codeType: Int) {
        // Each known code type sets both the label and the picker's current item. An unlisted
        // value leaves both as they were.
        when (codeType) {
            4 -> {
                tvCodeMode.text = barCodeModeHolder.getItf()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getItfIndex())
            }
            2 -> {
                tvCodeMode.text = barCodeModeHolder.getEn8()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getEn8Index())
            }
            3 -> {
                tvCodeMode.text = barCodeModeHolder.getEn13()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getEn13Index())
            }
            0 -> {
                tvCodeMode.text = barCodeModeHolder.getUpca()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getUpcaIndex())
            }
            1 -> {
                tvCodeMode.text = barCodeModeHolder.getUpce()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getUpceIndex())
            }
            6 -> {
                tvCodeMode.text = barCodeModeHolder.getCode39()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getCode39Index())
            }
            5 -> {
                tvCodeMode.text = barCodeModeHolder.getCodaBar()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getCodaBarIndex())
            }
            8 -> {
                tvCodeMode.text = barCodeModeHolder.getCode128()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getCode128Index())
            }
            16 -> {
                tvCodeMode.text = barCodeModeHolder.getGs128()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getGs1128Index())
            }
            7 -> {
                tvCodeMode.text = barCodeModeHolder.getCode93()
                codeModePickerPopup.setCurrentItem(barCodeModeHolder.getCode93Index())
            }
        }
    }

    override fun showModifyDialog() {
        // The popup is created in loadData, so this must not run before it. A second call while
        // the popup is showing does nothing; otherwise the popup opens with the label's current
        // text.
        if (popupView.isShow) return
        popupView.setContent(tvCurrentContent.text.toString())
        popupView.showDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the listener; any other host throws at attach time.
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException(
                context
                    .toString() + " must implement " + "AttributeBarCodeFragment" + "." + "OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is cleared first, so late callbacks find no host. The editDialog and the
        // code mode picker are dismissed if still showing.
        onFragmentInteractionListener = null
        if (editDialog.isShow) editDialog.dismiss()
        if (codeModePickerPopup.isShow) codeModePickerPopup.dismiss()
    }

    override fun cancelModifyDialog() {}

    /**
     * The host side of every edit. Text sizes are always passed in pixels, converted from
     * millimetres in this fragment.
     */
    interface OnFragmentInteractionListener {
        fun modifyCurrentContent(text: String?, graphicalType: Int)
        fun modifyBarCodeType(codeType: Int)
        fun modifyTextPosition(textPosition: Int)
        fun modifyTextSize(textSizeInPx: Float)
        fun modifyTextAlign(textAlign: Int)
        fun modifyIncrement(increment: Int)
        fun modifyDataType(dataType: Int)
        fun modifyAiTextShowType(aiType: Int)
        /**
         * Receives the copies count only after it has passed the defaultIntCount to maxIntCount
         * check.
         */
        fun modifyTableIncrementCount(incCount: Int)

        /**
         * Receives the fixed color string for double color, or null for single color.
         */
        fun modifyDoubleColor(doubleColor: String?)

        fun modifyAutoWidth(checked: Boolean)
        fun modifyWidthMultiple(multiple: Float)
        fun modifyShowColumnName(showColumnName: Boolean)
        fun checkTextSize(textSizeInPx: Float)
        fun showTextSizeInfo(content: String?, fontFamily: String?)

        fun showGs1AiInfo()
        /**
         * Receives 0 from the help icon and 1 from the element content row.
         */
        fun showElementDialog(showTip: Int)
    }
}
