/*
 * Drives the attribute panel for a selected two-dimensional code graphical and turns each edit
 * into a call on the host's OnFragmentInteractionListener. When the shared EditViewModel selects a
 * QR-code graphical, fresh copies its content, data type, code type, increment settings, color,
 * text size and error level into the views. User actions change those views and report the change
 * to the host. Text size moves through three units: the seek bar works in pt, the size label shows
 * mm, and the host receives px. lastDataType, defaultText and defaultIncreaseText carry state
 * across the content popup and the data-type menu, and every host call is skipped while the
 * fragment is detached.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.binding.visible
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.DrawableTextView
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalQRCode
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KImageGroupNew
import com.allavio.base.ui.widget.LongClickImageView
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.edit.attribute.DataTypeHolder
import com.allavio.edit.attribute.QrCodeModeHolder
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
import com.allavio.edit.utils.QrCodeTypePrefs
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentAttributeQrCodeBinding
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import razerdp.basepopup.BasePopupWindow

/**
 * Gets its view binding from BaseVBFragment, which builds it from the given layout. Views the
 * generated binding does not expose as fields are looked up by id in initView, which must run
 * before loadData wires any listeners.
 */
class AttributeQrCodeFragment :
    BaseVBFragment<EditFragmentAttributeQrCodeBinding>(
        hprt.com.evteren.R.layout.edit_fragment_attribute_qr_code
    ),
    IAttributeFragment {

    /**
     * Set in onAttach and cleared in onDetach. Most handlers check it for null first, so edits
     * made while the fragment is detached change nothing on the host.
     */
    internal var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * Both holders are created in loadData. fresh and the pickers read from them, so they must
     * exist before the first selection arrives.
     */
    private lateinit var dataTypeHolder: DataTypeHolder
    private lateinit var qrCodeModeHolder: QrCodeModeHolder

    private lateinit var tvCurrentContent: TextView
    private lateinit var tvIncrement: TextView
    private lateinit var llIncrementArea: LinearLayout
    private lateinit var lvIncrementAdd: LongClickImageView
    private lateinit var lvIncrementSub: LongClickImageView

    private lateinit var ivDoubleColorMapping: TextView
    private lateinit var tvCodeMode: TextView
    private lateinit var ivDefaultColor: ImageView
    private lateinit var ivDoubleColor: ImageView

    private lateinit var tvTextSize: TextView

    private lateinit var swShowColumnName: SwitchButton

    /**
     * Data type last chosen through changeDataType: 2 means increment, so edited content must be
     * able to grow, and 3 means Excel, so the content cannot be edited by hand. fresh sets this
     * field and the graphical's own lastDataType from the selected graphical's data type.
     */
    private var lastDataType: Int = 0

    /**
     * Used for the increment value and increment copies. Each opener sets inputFlag first so that
     * dispatchContent can tell which value the typed text belongs to.
     */
    private val editDialog: EditDialog by lazy {
        EditDialog(requireContext())
    }

    /**
     * The lazy popups need requireContext, so they can only be built once the fragment is
     * attached.
     */
    private val codeModePickerPopup: CommonPickerPopup by lazy {
        GCommonPickerPopup(requireContext())
            .setItemTextSize(16)
    }

    /**
     * Shows qrCodeLevels for code type 10. levelsPickerPopup2 shows levels for code type 9, so
     * each popup keeps its own list and current item.
     */
    private val levelsPickerPopup: CommonPickerPopup by lazy {
        GCommonPickerPopup(requireContext())
            .setItemTextSize(16)
    }

    private val levelsPickerPopup2: CommonPickerPopup by lazy {
        GCommonPickerPopup(requireContext())
            .setItemTextSize(16)
    }

    /**
     * For code type 9 the graphical's ecl is used directly as an index here, so ecl 3 shows "L3"
     * and picking index 3 sends 3 to the host.
     */
    private val levels = arrayOf("L0", "L1", "L2", "L3", "L4", "L5", "L6", "L7")
    /**
     * For code type 10 fresh maps a stored percentage onto this list, for example ecl 15 shows
     * "M(15%)".
     */
    private val qrCodeLevels = arrayOf("L(7%)", "M(15%)", "Q(25%)", "H(30%)")

    /**
     * 0x02 marks the increment value and 0x0A marks the increment copies. dispatchContent throws
     * for any other value, so it must be set before editDialog is shown.
     */
    private var inputFlag: Int = 0

    private lateinit var ivScan: ImageView
    private lateinit var sbTextSize: IndicatorSeekBar
    private lateinit var ivTextSizeMapping: TextView

    private lateinit var lvTextSizeAdd: LongClickImageView

    private lateinit var lvTextSizeSub: LongClickImageView


    private lateinit var popupView: CustomEditTextBottomPopup

    private lateinit var textPositionHolder: TextPositionHolder

    private lateinit var textAlignHolder: TextAlignHolder

    private lateinit var textAiHolder: TextAiHolder

    private lateinit var kbgTextPosition: KImageGroupNew
    private lateinit var kbgTextAlign: KImageGroupNew
    /**
     * Koin's sharedViewModel gives the instance scoped to the host activity, so this fragment sees
     * the same selection the canvas changes.
     */
    private val editViewModel: EditViewModel by sharedViewModel()

    /**
     * Finds the views the rest of the fragment keeps in fields, binds the text position and
     * alignment button groups to their holders, and sets up the text-size seek bar.
     */
    override fun initView() {
        ivScan = mBinding.root.findViewById(R.id.edit_iv_scan_to_input)
        tvCurrentContent = mBinding.root.findViewById(R.id.edit_tv_current_content)
        tvIncrement = mBinding.root.findViewById(R.id.edit_tv_increment)
        llIncrementArea = mBinding.root.findViewById(R.id.edit_ll_increment_area)
        lvIncrementAdd = mBinding.root.findViewById(R.id.edit_lv_increment_add)
        lvIncrementSub = mBinding.root.findViewById(R.id.edit_lv_increment_sub)

        tvCodeMode = mBinding.root.findViewById(R.id.edit_tv_code_mode)
        ivDoubleColorMapping = mBinding.root.findViewById(R.id.edit_tv_double_color_mapping)
        ivDefaultColor = mBinding.root.findViewById(R.id.edit_iv_default_color)
        ivDoubleColor = mBinding.root.findViewById(R.id.edit_iv_double_color)

        tvTextSize = mBinding.root.findViewById(R.id.edit_tv_text_size)
        kbgTextPosition = mBinding.root.findViewById(R.id.edit_k_btn_group_text_position)
        kbgTextAlign = mBinding.root.findViewById(R.id.edit_k_btn_group_text_align)
        lvTextSizeAdd = mBinding.root.findViewById(R.id.edit_lv_text_size_add)
        lvTextSizeSub = mBinding.root.findViewById(R.id.edit_lv_text_size_sub)
        ivTextSizeMapping = mBinding.root.findViewById(R.id.edit_tv_text_size_title)


        sbTextSize = mBinding.root.findViewById(R.id.edit_isb_text_size)
        swShowColumnName = mBinding.root.findViewById(R.id.edit_sw_show_column_name)
        textPositionHolder = TextPositionHolder(context)
        textAlignHolder = TextAlignHolder(context)
        textAiHolder = TextAiHolder(context)
        // The adapter reads the holder's drawable and text lists by position, so both lists must
        // have the same order.
        kbgTextPosition.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return textPositionHolder.getDrawableRes().size
            }

            override fun getView(position: Int): Int {
                return textPositionHolder.getDrawableRes()[position]
            }

            override fun getText(position: Int): String {
                return textPositionHolder.getTextPositions()[position]
            }
        })
        // getCount reports one entry fewer than the holder's align list, so the group shows only
        // the first size-1 entries. setTextAlignView must pick indexes below that count.
        kbgTextAlign.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return textAlignHolder.getTextAlign().size - 1
            }

            override fun getView(position: Int): Int {
                return textAlignHolder.getDrawableRes()[position]
            }

            override fun getText(position: Int): String {
                return textAlignHolder.getTextAlign()[position]
            }
        })
        // Starts on the first alignment until fresh applies the graphical's own value.
        kbgTextAlign.setItemPosition(0)
        // Both bounds are kept in mm elsewhere and converted to pt here, because the seek bar's
        // progress is read as pt in every listener below.
        sbTextSize.setMax(UnitConvertUtils.convertMmToPt(EditActivity.maxTextSize))
        sbTextSize.setMin(UnitConvertUtils.convertMmToPt(TextSizeRule.getTextSizeChange()))
        sbTextSize.setDecimalScale(1)// one decimal place
        // While the thumb moves, only the text size is sent to the host. checkTextSize is sent
        // once, when the touch ends.
        sbTextSize.setOnSeekChangeListener(object : OnSeekChangeListener {
            // The progress is converted twice, pt to mm to px for the host and pt to mm for the
            // label, so the label always shows mm while the bar shows pt.
            override fun onSeeking(seekParams: SeekParams) {
                if (onFragmentInteractionListener != null) {
                    val convertPtToMm = UnitConvertUtils.convertPtToMm(seekParams.progressFloat)
                    //mm转px，修改当前字体大小
                    val textSize = UnitHelper.mm2pxFloat(convertPtToMm)
                    onFragmentInteractionListener?.modifyTextSize(textSize)
                    //修改textView的显示
                    tvTextSize.text =
                        UnitConvertUtils.convertPtToMm(
                            seekParams.progressFloat
                        ).toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            // The value is converted the same way as in onSeeking, so checkTextSize receives the
            // same px value as the last modifyTextSize call.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val textSize = UnitHelper.mm2pxFloat(
                    UnitConvertUtils.convertPtToMm(
                        seekBar.progressFloat
                    )
                )
                onFragmentInteractionListener?.checkTextSize(textSize)
            }
        })
    }


    /**
     * All listeners are wired from here. The views they use were found in initView, which must run
     * first.
     */
    override fun initData() {
        loadData()
    }

    /**
     * Observes the shared selection. Only graphicals whose type is GRAPHICAL_QR_CODE reach fresh,
     * so selecting other elements leaves this panel as it was.
     */
    override fun startObserve() {
        editViewModel.selectBaseGraphical.observeSticky(this) { op ->
            if (op != null && op.graphicalType == BaseGraphical.GRAPHICAL_QR_CODE) {
                fresh(op)
            }
        }
    }

    /**
     * Creates the holders and wires every click, long-press, picker and popup listener. The
     * lambdas read shared fields such as lastDataType at the time they run, not when they were set
     * up.
     */
    fun loadData() {
        qrCodeModeHolder = QrCodeModeHolder(context)
        dataTypeHolder = DataTypeHolder(context)

        // Shared by both numeric dialogs, increment value and increment copies.
        val inputFilter = arrayOf<InputFilter>(
            DecimalInputFilter.create(),
            NumLengthInputFilter.create()
        )


        // Picking a code mode first resets the content to the placeholder, on both the label and
        // the host, and only then sends the new code type. The host therefore never applies the
        // old content to the new type.
        codeModePickerPopup.setPickerData(qrCodeModeHolder.getCodeModes())
            .setCommonPickerListener(object :
                CommonPickerListener {
                override fun onItemSelected(index: Int, selectText: String?) {
                    tvCodeMode.text = selectText
                    //改类型，清除原有内容
                    if (onFragmentInteractionListener != null) {
                        // The chosen type is also saved through QrCodeTypePrefs, so it outlives
                        // the current graphical.
                        val codeType = qrCodeModeHolder.getCodeModeBySelect(selectText)
                        QrCodeTypePrefs.saveCodeType(codeType)
                        tvCurrentContent.text = "2D Barcode"
                        onFragmentInteractionListener?.modifyCurrentContent(
                            "2D Barcode",
                            BaseGraphical.GRAPHICAL_QR_CODE
                        )
                        // selectText is forced non-null here, so the picker must always pass text
                        // along with the index.
                        BuriedPointUtils.editQrcodeTypeSelect(selectText!!)
                        onFragmentInteractionListener!!.modifyQrCodeType(codeType)
                    }
                }

                override fun onCancel() {

                }

            })

        // The content popup reports each text change live. Its confirm and dismiss checks enforce
        // the increment rule: while the data type is increment, content that
        // StringUtils.stringCanGrowth rejects is replaced with defaultIncreaseText and the popup
        // stays open.
        popupView = CustomEditTextBottomPopup(requireContext())
        popupView.setOnTextChangedListener {
            if (onFragmentInteractionListener != null) {
                // Empty input shows and sends the "2D Barcode" placeholder in place of an empty
                // string.
                val text = if (it.isEmpty()) "2D Barcode" else it
                tvCurrentContent.text = text
                val dataType =
                    dataTypeHolder.getDataTypeBySelectText(mBinding.editTvDataType.text.toString())
                // The data type used for saving comes from the label, while the guard uses
                // lastDataType. In increment mode only growable text becomes the new
                // defaultIncreaseText, so a half-typed invalid value is not kept.
                if (lastDataType != BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION || StringUtils.stringCanGrowth(text.toString())) {
                    saveDefaultContent(dataType, text.toString())
                }
                onFragmentInteractionListener?.modifyCurrentContent(
                    text.toString(),
                    BaseGraphical.GRAPHICAL_QR_CODE
                )
            }
        }
        // The popup is dismissed only when the content passes the check. On failure the content is
        // rolled back and the popup stays open for correction.
        popupView.setOnConfirmListener { bottomPopup, content ->
            if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION) {
                if (!StringUtils.stringCanGrowth(content)) {
                    Toaster.showShort(requireContext().getString(R.string.edit_element_cant_be_increment))
                    tvCurrentContent.text = defaultIncreaseText
                    popupView.setContent(defaultIncreaseText)
                    onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, BaseGraphical.GRAPHICAL_QR_CODE)
                } else {
                    bottomPopup.dismiss()
                }
            } else {
                bottomPopup.dismiss()
            }
        }
            .setOnDismissCheckListener {

                // Returning false stops the dismissal. Closing the popup by other means runs the
                // same growth check and rollback as confirming.
                if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION) {

                    return@setOnDismissCheckListener if (!StringUtils.stringCanGrowth(it)) {
                        Toaster.showShort(requireContext().getString(R.string.edit_element_cant_be_increment))
                        tvCurrentContent.text = defaultIncreaseText
                        popupView.setContent(defaultIncreaseText)
                        onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, BaseGraphical.GRAPHICAL_QR_CODE)
                        false
                    } else {
                        true
                    }
                }
                return@setOnDismissCheckListener true
            }
        // Opens the four-entry data-type menu below the data type label.
        mBinding.editLlDataType.clickWithTrigger {
            showDataTypeDialog(mBinding.editTvDataType)
        }
        mBinding.editLlErrorCorrectLevel.clickWithTrigger {
            showErrorCorrectLevelDialog(mBinding.editTvErrorCorrectLevel)
        }

        //打开元素文档
        mBinding.editIvElementHelpTip.clickWithTrigger {
            // The 0 and 1 passed to showElementDialog differ only as the argument. The help icon
            // and the element row share one host method.
            onFragmentInteractionListener?.showElementDialog(0)
        }
        //打开元素窗口
        mBinding.editLlElementContent.clickWithTrigger {
            onFragmentInteractionListener?.showElementDialog(1)
        }
        //扫码录入内容
        ivScan.clickWithTrigger {
            // Starts the scan screen through ARouter with a flag that marks the scan as coming
            // from data input.
            ARouter.getInstance()
                .build("/ScanModule/scanContentView")
                .withString("flag_scan_key", "flag_scan_from_data_input")
                .navigation()
        }
        //修改QrCode内容
        tvCurrentContent.clickWithTrigger {
            // Content from Excel cannot be edited by hand, so a tap only shows a toast.
            if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
                Toaster.showShort(getString(R.string.edit_excel_can_not_change_tip))
            } else {
                showModifyDialog()
            }
        }

        //修改QrCode码制
        tvCodeMode.clickWithTrigger {
            XPopup.Builder(context)
                .borderRadius(30F)
                .asCustom(codeModePickerPopup)
                .show()
        }


        //修改递增值
        tvIncrement.clickWithTrigger {
            // Signed numbers are allowed, so the increment can be negative and step the content
            // downward.
            inputFlag = 0x02
            editDialog.setInputContent(tvIncrement.text.toString())
                .setDialogTitle(R.string.edit_hint_input_increment)
                .setInputHint(R.string.edit_hint_input_increment)
                .setUnit(R.string.base_empty_text)
                .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, inputFilter)
                .showDialog()
        }
        //修改递增份数
        mBinding.editTvIncrementCopies.clickWithTrigger {
            // Signed input is allowed here too, but dispatchContent rejects values outside
            // defaultIntCount to maxIntCount.
            inputFlag = 0x0A
            editDialog.setInputContent(mBinding.editTvIncrementCopies.text.toString())
                .setDialogTitle(R.string.edit_hint_input_ins_count)
                .setInputHint(R.string.edit_hint_input_ins_count)
                .setUnit(R.string.base_empty_text)
                .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, inputFilter)
                .showDialog()
        }
        // One listener serves both dialogs. It is routed by the inputFlag set when the dialog was
        // opened.
        editDialog.setOnCompleteListener { content ->
            dispatchContent(content)
        }
        lvIncrementAdd.setLongClickRepeatListener {
            incrementAdd()
        }
        lvIncrementSub.setLongClickRepeatListener {
            incrementSub()
        }
        // Taps use a 10 ms trigger window, so quick repeated taps each count. Holding the button
        // repeats through the long-click listener.
        lvIncrementAdd.clickWithTrigger(10L) {
            incrementAdd()
        }
        lvIncrementSub.clickWithTrigger(10L) {
            incrementSub()
        }

        mBinding.editLvIncrementCopiesAdd.clickWithTrigger(10L) {
            incrementCountAdd()
        }
        mBinding.editLvIncrementCopiesSub.clickWithTrigger(10L) {
            incrementCountSub()
        }
        mBinding.editLvIncrementCopiesAdd.setLongClickRepeatListener {
            incrementCountAdd()
        }
        mBinding.editLvIncrementCopiesSub.setLongClickRepeatListener {
            incrementCountSub()
        }
        ivDoubleColorMapping.clickWithTrigger {
            ARouter.getInstance().build("/EditModule/DoubleColorPrintTipActivity").navigation()
        }

        // Both color icons toggle the same flag whichever one is tapped. The host gets the fixed
        // DOUBLE_COLOR string when double color is on, or null to clear it.
        ivDefaultColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) DOUBLE_COLOR else null)
        }
        ivDoubleColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) DOUBLE_COLOR else null)
        }

        // Starts on the default color until fresh reads the graphical's doubleColor.
        changeDoubleColorState(false)


        // The Excel file and column rows both send data type 3 to the host again, without changing
        // any view state here.
        mBinding.editLlExcelFile.clickWithTrigger {
            onFragmentInteractionListener?.modifyDataType(3)
        }

        mBinding.editLlSelectCol.clickWithTrigger {
            onFragmentInteractionListener?.modifyDataType(3)
        }



        kbgTextPosition.setOnItemClickListener { text, position ->
            onFragmentInteractionListener?.modifyTextPosition(
                textPositionHolder.getTextPositionBySelectText(
                    text
                )
            )
        }

        kbgTextAlign.setOnItemClickListener { text, position ->
            onFragmentInteractionListener?.modifyTextAlign(
                textAlignHolder.getTextPositionBySelectText(
                    text
                )
            )
        }

        ivTextSizeMapping.clickWithTrigger {
            onFragmentInteractionListener?.showTextSizeInfo(tvCurrentContent.text.toString(), null)
        }

        lvTextSizeAdd.setLongClickRepeatListener {
            textSizeAdd()
        }
        lvTextSizeSub.setLongClickRepeatListener {
            textSizeSub()
        }
        lvTextSizeAdd.clickWithTrigger(10L) {
            textSizeAdd()
        }
        lvTextSizeSub.clickWithTrigger(10L) {
            textSizeSub()
        }

        // The switch state goes to the host and is also saved in SPUtils under
        // "sp_barcode_fit_width".
        mBinding.editSbAutoWidth.clickWithTrigger {
            onFragmentInteractionListener?.modifyAutoWidth(mBinding.editSbAutoWidth.isChecked)
            SPUtils.getInstance().put("sp_barcode_fit_width", mBinding.editSbAutoWidth.isChecked)
        }

        // Steps the width multiple down by 1 but never below 3. For example, "5.0" becomes 4.0,
        // while "3.0" would become 2.0 and is ignored. Text that is not a number counts as 1.0.
        mBinding.editLvMultipleSub.clickWithTrigger {
            val multipleStr = mBinding.tvMultiple.text.toString()
            val multiple = multipleStr.toFloatOrNull() ?: 1.0f
            val sub = multiple - 1.0f
            if (sub >= 3.0f) {
                mBinding.tvMultiple.text = "$sub"
                onFragmentInteractionListener?.modifyWidthMultiple(sub)
            }
        }
        // Steps the multiple up by 1 and stops at 10. An unparsable label counts as 1.0 and
        // becomes 2.0. The label shows the float, for example "4.0".
        mBinding.editLvMultipleAdd.clickWithTrigger {
            val multipleStr = mBinding.tvMultiple.text.toString()
            val multiple = multipleStr.toFloatOrNull() ?: 1.0f
            val add = multiple + 1
            if (add <= 10) {
                mBinding.tvMultiple.text = "$add"
                onFragmentInteractionListener?.modifyWidthMultiple(add)
            }
        }
        // The width multiple row and its divider are shown only when App.isDebugOrBeta is true.
        if (App.isDebugOrBeta()) {
            mBinding.editLlMultiple.visibility = View.VISIBLE
            mBinding.autoWidthLine.visibility = View.VISIBLE
        } else {
            mBinding.editLlMultiple.visibility = View.GONE
            mBinding.autoWidthLine.visibility = View.GONE
        }

        // Sent to the host on every checked change. fresh sets the switch with setCheckedNoEvent,
        // so loading a graphical does not send this back.
        swShowColumnName.setOnCheckedChangeListener { buttonView, isChecked ->
            onFragmentInteractionListener?.modifyShowColumnName(isChecked)
        }
    }

    /**
     * Reads the current selection rather than a cached graphical. No selection, a non-QR
     * graphical, or a code type other than 9 or 10 opens nothing.
     */
    private fun showErrorCorrectLevelDialog(editTvErrorCorrectLevel: TextView) {
        val value = editViewModel.selectBaseGraphical.value ?: return
        if (value is GraphicalQRCode) {
            // Type 10 uses a separate listener object given the label view and this fragment. How
            // it turns a pick into a level is decided there.
            if (value.codeType == 10) {
                levelsPickerPopup.setPickerData(qrCodeLevels.toMutableList())
                    .setCommonPickerListener(ErrorCorrectLevelMappedListener(editTvErrorCorrectLevel, this))
                XPopup.Builder(context)
                    .borderRadius(30F)
                    .asCustom(levelsPickerPopup)
                    .show()
            } else if (value.codeType == 9) {
                // For type 9 the picked index goes to the host as the level, matching how fresh
                // indexes levels with ecl.
                levelsPickerPopup2.setPickerData(levels.toMutableList())
                    .setCommonPickerListener(object :
                        CommonPickerListener {
                        override fun onItemSelected(index: Int, selectText: String) {
                            editTvErrorCorrectLevel.text = selectText
                            onFragmentInteractionListener?.modifyErrorCorrectLevel(index)
                        }

                        override fun onCancel() {

                        }

                    })
                XPopup.Builder(context)
                    .borderRadius(30F)
                    .asCustom(levelsPickerPopup2)
                    .show()
            }

        }
    }


    /**
     * These remember the last manual text and the last increment text, so switching data type in
     * the menu can restore them. Both start with placeholders before any graphical is loaded.
     */
    private var defaultIncreaseText = "01"
    private var defaultText = "2D Barcode"


    //修改默认值
    private fun saveDefaultContent(dataType: Int, currentContent: String) {
        // Only the manual-input and increment types are remembered. Other data types leave both
        // defaults unchanged.
        when (dataType) {
            BaseIncrementalGraphical.DATA_TYPE_MANUAL_INPUT -> {
                defaultText = currentContent
            }

            BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION -> {
                defaultIncreaseText = currentContent
            }
        }
    }

    /**
     * Builds one menu entry for each of the holder's first four data types and marks as selected
     * the one whose text equals the current label. Each entry ends in changeDataType with its own
     * text.
     */
    private fun showDataTypeDialog(view: DrawableTextView) {
        val dataTypeList = arrayListOf<EditOperationItem>()

        val selectText = view.text.toString()

        // Choosing manual input always restores defaultText, even if the current content would
        // also be valid.
        dataTypeList.add(
            EditOperationItem(
                dataTypeHolder.getDataTypes()[0]
            ) {
                tvCurrentContent.text = defaultText
                onFragmentInteractionListener?.modifyCurrentContent(defaultText, 1)
                val strRes = it.strRes
                if (strRes is String) {
                    changeDataType(strRes)
                }
            }.apply {
                isSelect = selectText == dataTypeHolder.getDataTypes()[0]
                this.selectMode = 1
            })


        dataTypeList.add(
            EditOperationItem(
                dataTypeHolder.getDataTypes()[1]
            ) {
                // Choosing increment keeps the current content if it can grow. For example, "A7"
                // may stay while a value that cannot grow falls back to defaultIncreaseText, "01"
                // at first.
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
                this.selectMode = 1
            })


        dataTypeList.add(
            EditOperationItem(
                dataTypeHolder.getDataTypes()[2]
            ) {
                val strRes = it.strRes
                if (strRes is String) {
                    changeDataType(strRes)
                }
            }.apply {
                isSelect = selectText == dataTypeHolder.getDataTypes()[2]
                this.selectMode = 1
            })

        dataTypeList.add(
            EditOperationItem(
                dataTypeHolder.getDataTypes()[3]
            ) {
                val strRes = it.strRes
                if (strRes is String) {
                    changeDataType(strRes)
                }
            }.apply {
                isSelect = selectText == dataTypeHolder.getDataTypes()[3]
                this.selectMode = 1
            })


        // The arrow turns to -180 degrees while the menu is open and back to 0 on dismiss, each
        // over 200 ms.
        EditOperationPopup(requireContext(), dataTypeList)
            .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    mBinding.editIvDataTypeArrow.animate()
                        .rotation(0f)
                        .setDuration(200)
                        .start()
                }


            })
            .showPopupWindow(mBinding.editTvDataType)
        mBinding.editIvDataTypeArrow.animate()
            .rotation(-180f)
            .setDuration(200)
            .start()
    }

    /**
     * lastDataType is updated before the null check, so the popup rules follow the new type even
     * while no host is attached.
     */
    private fun changeDataType(text: String) {
        lastDataType = dataTypeHolder.getDataTypeBySelectText(text)

        // Only the element and increment rows are toggled here. The Excel rows are handled by
        // setDataTypeView when fresh runs again.
        if (onFragmentInteractionListener != null) {
            if (dataTypeHolder.isElement(text)) {
                //元素
                mBinding.editLlElementContent.visibility = View.VISIBLE
                mBinding.editLlDataSource.visibility = View.GONE
                mBinding.editVDataTypeLine.visibility = View.VISIBLE
            } else {
                //不是元素
                mBinding.editLlElementContent.visibility = View.GONE
                mBinding.editLlDataSource.visibility = View.VISIBLE
                mBinding.editVDataTypeLine.visibility = View.GONE
            }
            if (dataTypeHolder.isTransmutation(text)) {
                //选中递增
                llIncrementArea.visibility = View.VISIBLE
                mBinding.editLlIncrementCopiesArea.visibility = View.VISIBLE
            } else {
                //非递增
                llIncrementArea.visibility = View.GONE
                mBinding.editLlIncrementCopiesArea.visibility = View.GONE
            }
            mBinding.editTvDataType.text = text

            onFragmentInteractionListener?.modifyDataType(lastDataType)
        }
    }

    /**
     * Applies the dialog's text to the value named by inputFlag. Invalid input shows a toast and
     * changes neither the label nor the host.
     */
    private fun dispatchContent(content: String) {
        when (inputFlag) {
            0x02 -> {
                // The toIntOrNull check also rejects integers that do not fit in an Int, for
                // example "3000000000".
                if (StringUtils.isInteger(content) && content.toIntOrNull() != null) {
                    incrementChange(Integer.parseInt(content))
                } else {
                    Toaster.showShort(requireContext().getString(R.string.edit_increment_values_is_invalid))
                }
            }
            0x0A -> {
                // Accepts counts from defaultIntCount through maxIntCount inclusive. A larger
                // number gets the max-copies toast, and anything else gets the generic failure
                // toast.
                if (StringUtils.isInteger(content)
                    && content.toLong() >= EditActivity.defaultIntCount
                    && content.toLong() <= EditActivity.maxIntCount
                ) {
                    mBinding.editTvIncrementCopies.text = content
                    onFragmentInteractionListener?.modifyTableIncrementCount(
                        Integer.parseInt(
                            content
                        )
                    )
                } else {
                    val count = content.toLongOrNull()
                    if (count != null && count > EditActivity.maxIntCount) {
                        Toaster.showShort(
                            requireContext().getString(
                                R.string.base_max_print_copies,
                                EditActivity.maxIntCount.toString()
                            )
                        )
                    } else {
                        Toaster.showShort(
                            requireContext().getString(
                                R.string.base_value_set_fail,
                                requireContext().getString(R.string.base_edit_increment_copies)
                            )
                        )
                    }
                }
            }
            else -> {
                // Reached only if the dialog completes before any opener set inputFlag, since it
                // starts at 0.
                throw IllegalArgumentException("UnKnow InputFlag")
            }
        }
    }

    /**
     * Kept in step with the two icons' selected state by changeDoubleColorState, and read by the
     * click handlers to flip it.
     */
    private var doubleColor: Boolean = false


    private companion object {
        private const val DOUBLE_COLOR = "#FF0000"
    }

    /**
     * Exactly one of the two color icons is selected at any time.
     */
    private fun changeDoubleColorState(dbColor: Boolean) {
        this.doubleColor = dbColor
        if (doubleColor) {
            ivDefaultColor.isSelected = false
            ivDoubleColor.isSelected = true
        } else {
            ivDefaultColor.isSelected = true
            ivDoubleColor.isSelected = false
        }
    }


    /**
     * Parses the increment label and steps it with IncrementRule. A label that cannot be parsed is
     * caught and logged, and nothing changes.
     */
    private fun incrementAdd() {
        try {
            val current = tvIncrement.text.toString()
            val currentInt = Integer.parseInt(current)
            val increment = IncrementRule.add(currentInt)
            incrementChange(increment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun incrementSub() {
        try {
            val current = tvIncrement.text.toString()
            val currentInt = Integer.parseInt(current)
            val increment = IncrementRule.sub(currentInt)
            incrementChange(increment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Values whose absolute value is above 200000000 are refused with a toast. For example,
     * 200000000 is accepted but -200000001 is not.
     */
    private fun incrementChange(increment: Int) {
        if (onFragmentInteractionListener != null) {
            if (abs(increment) <= 200000000) {
                tvIncrement.text = increment.toString()
                onFragmentInteractionListener?.modifyIncrement(increment)
            } else {
                Toaster.showShort(getString(R.string.edit_increment_values_is_invalid))
            }
        }
    }

    /**
     * Copies every field of a QR-code graphical into the panel. Any other graphical type returns
     * at once, so views keep their earlier values.
     */
    private fun fresh(baseGraphical: BaseGraphical) {
        if (baseGraphical !is GraphicalQRCode) {
            return
        }

        tvCurrentContent.text = baseGraphical.content
        saveDefaultContent(baseGraphical.dataType, baseGraphical.content)
        tvIncrement.text = baseGraphical.increment.toString()
        mBinding.editTvIncrementCopies.text = baseGraphical.incCount.toString()

        // Aligns the graphical's lastDataType with its current data type. The fragment's
        // lastDataType is set from the same value so the popup rules match the loaded graphical.
        baseGraphical.lastDataType = baseGraphical.dataType
        lastDataType = baseGraphical.dataType

        setDataTypeView(baseGraphical.dataType)
        setCodeTypeView(baseGraphical.codeType)

        // Any non-empty doubleColor string counts as double color on.
        changeDoubleColorState(!TextUtils.isEmpty(baseGraphical.doubleColor))


        mBinding.editTvElementContent.text = baseGraphical.content

        mBinding.editTvExcelFileName.text = baseGraphical.excelName
        mBinding.editTvSelectCol.text = baseGraphical.columnName

        //是否显示标题
        swShowColumnName.setCheckedNoEvent(baseGraphical.isShowColumnName)
        // The label shows mm and the seek bar shows pt, both derived from the graphical's px text
        // size.
        tvTextSize.text =
            UnitHelper.px2mmSecondFloat(baseGraphical.textSize).toString()
        sbTextSize.setProgressNotNoticeChange(
            UnitHelper.px2pt(baseGraphical.textSize)
        )//固定展示pt
        setTextPositionView(baseGraphical.textPosition)
        setTextAlignView(baseGraphical.textAlign)
        // The error-level row and its divider appear only for code types 9 and 10, which are the
        // only types with a level picker.
        mBinding.editLlErrorCorrectLevel.visible(baseGraphical.codeType == 9 || baseGraphical.codeType == 10)
        mBinding.editVCodeModeLine.visible(baseGraphical.codeType == 9 || baseGraphical.codeType == 10)
        // For type 9, ecl must be a valid index into levels, 0 through 7.
        mBinding.editTvErrorCorrectLevel.text =
            when (baseGraphical.codeType) {
                9 -> {
                    levels[baseGraphical.ecl]
                }
                10 -> {
                    // For QR (codeType 10) the stored ecl is a percentage, 7, 15, 25 or 30, not an
                    // index. Any other value shows an empty label.
                    when (baseGraphical.ecl) {
                        7 -> qrCodeLevels[0]
                        15 -> qrCodeLevels[1]
                        25 -> qrCodeLevels[2]
                        30 -> qrCodeLevels[3]
                        else -> ""
                    }

                }
                else -> {
                    ""
                }
            }
    }


    /**
     * Hides every optional row first and then shows only the rows for the given type, so switching
     * graphicals never leaves rows from the previous type visible.
     */
    private fun setDataTypeView(dataType: Int) {
        llIncrementArea.visibility = View.GONE
        mBinding.editLlIncrementCopiesArea.visibility = View.GONE
        mBinding.editLlElementContent.visibility = View.GONE
        mBinding.editLlDataSource.visibility = View.VISIBLE
        mBinding.editVDataTypeLine.visibility = View.GONE
        mBinding.editLlExcelFile.visibility = View.GONE
        mBinding.editLlSelectCol.visibility = View.GONE
        mBinding.editLlShowFieldName.visibility = View.GONE

        // Each known type sets the label from the holder's index for it. Any other value is
        // treated as element: the element row is shown and the data source row is hidden.
        if (BaseIncrementalGraphical.DATA_TYPE_MANUAL_INPUT == dataType) {
            //内容
            mBinding.editTvDataType.text =
                dataTypeHolder.getDataTypes()[dataTypeHolder.getManualInputIndex()]
        } else if (BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION == dataType) {
            //递增
            llIncrementArea.visibility = View.VISIBLE
            mBinding.editLlIncrementCopiesArea.visibility = View.VISIBLE
            mBinding.editTvDataType.text =
                dataTypeHolder.getDataTypes()[dataTypeHolder.getTransmutationIndex()]
        } else if (BaseIncrementalGraphical.DATA_TYPE_EXCEL == dataType) {
            //Excel
            mBinding.editTvDataType.text =
                dataTypeHolder.getDataTypes()[dataTypeHolder.getExcelIndex()]
            mBinding.editLlExcelFile.visibility = View.VISIBLE
            mBinding.editLlSelectCol.visibility = View.VISIBLE
            mBinding.editLlShowFieldName.visibility = View.VISIBLE

        } else {
            //元素
            mBinding.editLlElementContent.visibility = View.VISIBLE
            mBinding.editLlDataSource.visibility = View.GONE
            mBinding.editVDataTypeLine.visibility = View.VISIBLE
            mBinding.editTvDataType.text =
                dataTypeHolder.getDataTypes()[dataTypeHolder.getElementIndex()]
        }
    }

    /**
     * Shows the label for code types 9 through 15 and moves the picker to match. Any other value
     * leaves both as they were.
     */
    private fun setCodeTypeView(codeType: Int) {
        if (10 == codeType) {
            tvCodeMode.text = qrCodeModeHolder.getQrCode()
            codeModePickerPopup.setCurrentItem(qrCodeModeHolder.getQrCodeIndex())
        } else if (9 == codeType) {
            tvCodeMode.text = qrCodeModeHolder.getPdf147()
            codeModePickerPopup.setCurrentItem(qrCodeModeHolder.getPdf147Index())
        } else if (11 == codeType) {
            tvCodeMode.text = qrCodeModeHolder.getDataMatrix()
            codeModePickerPopup.setCurrentItem(qrCodeModeHolder.getDataMatrixIndex())
        } else if (12 == codeType) {
            tvCodeMode.text = qrCodeModeHolder.getAztec()
            codeModePickerPopup.setCurrentItem(qrCodeModeHolder.getAztecIndex())
        } else if (13 == codeType) {
            tvCodeMode.text = qrCodeModeHolder.getMaxiCode()
            codeModePickerPopup.setCurrentItem(qrCodeModeHolder.getMaxiCodeIndex())
        } else if (14 == codeType) {
            tvCodeMode.text = qrCodeModeHolder.getRss14()
            codeModePickerPopup.setCurrentItem(qrCodeModeHolder.getRss14Index())
        } else if (15 == codeType) {
            tvCodeMode.text = qrCodeModeHolder.getMicroQRCode()
            codeModePickerPopup.setCurrentItem(qrCodeModeHolder.getMicroQRCodeIndex())
        }
    }

    /**
     * Adds one copy when the result stays within defaultIntCount to maxIntCount, otherwise shows
     * the failure toast. The label is expected to hold an integer.
     */
    private fun incrementCountAdd() {
        val current = mBinding.editTvIncrementCopies.text.toString()
        val currentInt = Integer.parseInt(current)
        val increment = currentInt + 1
        if (increment >= EditActivity.defaultIntCount && increment <= EditActivity.maxIntCount) {
            mBinding.editTvIncrementCopies.text = increment.toString()
            onFragmentInteractionListener?.modifyTableIncrementCount(increment)
        } else {
            Toaster.showShort(
                requireContext().getString(
                    R.string.base_value_set_fail,
                    requireContext().getString(R.string.base_edit_increment_copies)
                )
            )
        }
    }

    /**
     * Mirrors incrementCountAdd. For example, at defaultIntCount a step down is refused and the
     * label is unchanged.
     */
    private fun incrementCountSub() {
        val current = mBinding.editTvIncrementCopies.text.toString()
        val currentInt = Integer.parseInt(current)
        val increment = currentInt - 1
        if (increment >= EditActivity.defaultIntCount && increment <= EditActivity.maxIntCount) {
            mBinding.editTvIncrementCopies.text = increment.toString()
            onFragmentInteractionListener?.modifyTableIncrementCount(increment)

        } else {
            Toaster.showShort(
                requireContext().getString(
                    R.string.base_value_set_fail,
                    requireContext().getString(R.string.base_edit_increment_copies)
                )
            )
        }
    }

    /**
     * Does nothing while the popup is already showing. Otherwise it loads the selected graphical's
     * current content, not the label text, before showing.
     */
    override fun showModifyDialog() {
        if (!popupView.isShow()) {
            val value = editViewModel.selectBaseGraphical.value ?: return
            if (value is GraphicalQRCode) {
                popupView.setContent(value.content)
                popupView.showDialog()
            }
        }
    }

    override fun cancelModifyDialog() {

    }


    /**
     * The host activity must implement OnFragmentInteractionListener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException(context.toString() + " must implement AttributeBarCodeFragment.OnFragmentInteractionListener")
        } else {
            onFragmentInteractionListener = context
        }

    }

    /**
     * Clears the host reference and closes any open input dialog or code mode picker, so no
     * handler reports to a detached host.
     */
    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
        if (editDialog.isShow()) {
            editDialog.dismiss()
        }
        if (codeModePickerPopup.isShow) {
            codeModePickerPopup.dismiss()
        }

    }

    /**
     * tvTextSize holds mm, so TextSizeRule steps in mm and textSizeChange converts the result for
     * the bar and the host.
     */
    private fun textSizeSub() {
        try {
            val content = tvTextSize.text.toString()
            val fontSize = StringUtils.parseFloat(content)
            val sub = TextSizeRule.sub(fontSize)
            textSizeChange(sub)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun textSizeAdd() {
        try {
            val content = tvTextSize.text.toString()
            val fontSize = StringUtils.parseFloat(content)
            val sub = TextSizeRule.add(fontSize)
            textSizeChange(sub)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the seek bar, each step sends both modifyTextSize and checkTextSize right away. The
     * label is formatted by FormatUtils.formatFloatSecond.
     */
    private fun textSizeChange(textSize: Float) {
        if (onFragmentInteractionListener != null) {
            tvTextSize.text = FormatUtils.formatFloatSecond(textSize).toString()
            sbTextSize.setProgressNotNoticeChange(UnitConvertUtils.convertMmToPt(textSize))
            onFragmentInteractionListener?.modifyTextSize(UnitHelper.mm2pxFloat(textSize))
            onFragmentInteractionListener?.checkTextSize(UnitHelper.mm2pxFloat(textSize))
        }
    }

    /**
     * 0 selects the no-text button and 2 selects the upper position. Any other value, including
     * negative or unknown ones, selects the lower position.
     */
    private fun setTextPositionView(textPosition: Int) {
        //设置文字位置
        if (textPosition == 0) {
            kbgTextPosition.setItemPosition(textPositionHolder.getNoTextIndex())
        } else if (2 == textPosition) {
            kbgTextPosition.setItemPosition(textPositionHolder.getPositionUpIndex())
        } else {
            kbgTextPosition.setItemPosition(textPositionHolder.getPositionDownIndex())
        }
    }

    /**
     * Maps stored alignment values to button positions: 1 to 0, 2 to 2, 3 to 3, and anything else
     * to 1. For example, textAlign 0 selects the second button.
     */
    private fun setTextAlignView(textAlign: Int) {
        //设置文字对齐
        when (textAlign) {
            1 -> {
                kbgTextAlign.setItemPosition(0)
            }
            2 -> {
                kbgTextAlign.setItemPosition(2)
            }
            3 -> {
                kbgTextAlign.setItemPosition(3)
            }

            else -> {
                kbgTextAlign.setItemPosition(1)
            }
        }


    }

    /**
     * Everything this panel changes goes through these calls to the host. Sizes are passed in px,
     * the error level as an index, and double color as a color string or null.
     */
    interface OnFragmentInteractionListener {
        fun showElementDialog(showTip: Int)
        fun modifyDataType(dataType: Int)
        fun modifyCurrentContent(text: String?, graphicalType: Int)

        fun modifyQrCodeType(codeType: Int)

        fun modifyIncrement(increment: Int)

        fun modifyWidthMultiple(multiple: Float)

        fun modifyDoubleColor(doubleColor: String?)

        fun modifyErrorCorrectLevel(errorCorrectionLevelL: Int)

        fun modifyTextPosition(textPosition: Int)

        fun modifyTextSize(textSizeInPx: Float)

        fun modifyAutoWidth(checked: Boolean)

        fun modifyTextAlign(textAlign: Int)

        fun modifyShowColumnName(showColumnName: Boolean)

        fun modifyTableIncrementCount(incCount: Int)

        fun checkTextSize(textSizeInPx: Float)

        fun showTextSizeInfo(content: String?, fontFamily: String?)
    }

}
