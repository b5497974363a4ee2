/*
 * Runs the table attribute panel. It copies the clicked cell of a selected GraphicalTable into its
 * widgets and passes user edits to the host through OnFragmentInteractionListener, which onAttach
 * requires the host context to implement. Selections come from the Koin-shared EditViewModel and
 * fresh writes them into the views. After that the text views hold the current values that the
 * stepper buttons read, change and write back. Lengths are shown in mm and sent to the host in px,
 * while the text size seek bar works in pt. One shared EditDialog serves every numeric field, with
 * inputFlag recording which field opened it.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.DrawableTextView
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalTable
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KImageGroupNew
import com.allavio.base.ui.widget.LongClickImageView
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.KLogger
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.edit.attribute.DataTypeHolder
import com.allavio.edit.attribute.TableOperateHolder
import com.allavio.edit.attribute.TextAlignHolder
import com.allavio.edit.attribute.TextStyleHolder
import com.allavio.edit.rule.IncrementRule
import com.allavio.edit.rule.TextSizeRule
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.ui.dialog.EditOperationPopup
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.edit.ui.widget.CustomEditTextBottomPopup
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.common.App
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentAttributeTableBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import razerdp.basepopup.BasePopupWindow
import kotlin.math.abs

/**
 * 表格属性面板
 *
 */
class AttributeTableFragment : BaseVBFragment<EditFragmentAttributeTableBinding>(R.layout.edit_fragment_attribute_table), IAttributeFragment {

    /**
     * The view fields are looked up from the root view in initView, so no handler may touch them
     * before initView has run.
     */
    private lateinit var kbgTableOperate: KImageGroupNew
    private lateinit var kbgTextStyle: KImageGroupNew
    private lateinit var kbgTextAlign: KImageGroupNew
    private lateinit var tvIncrement: TextView
    private lateinit var llIncrementArea: LinearLayout
    private lateinit var lvIncrementAdd: LongClickImageView
    private lateinit var lvIncrementSub: LongClickImageView
    private lateinit var tvLineWidth: TextView
    private lateinit var tvRowHeight: TextView
    private lateinit var tvColWidth: TextView
    private lateinit var tvTextSize: TextView
    private lateinit var llLineWidth: LinearLayout
    private lateinit var llRowHeight: LinearLayout
    private lateinit var llColWidth: LinearLayout
    private lateinit var ivScan: ImageView
    private lateinit var tvCurrentContent: TextView
    private lateinit var lvLineWidthAdd: LongClickImageView
    private lateinit var lvLineWidthSub: LongClickImageView
    private lateinit var lvRowHeightAdd: LongClickImageView
    private lateinit var lvRowHeightSub: LongClickImageView
    private lateinit var lvColWidthAdd: LongClickImageView
    private lateinit var lvColWidthSub: LongClickImageView
    private lateinit var lvTextSizeAdd: LongClickImageView
    private lateinit var lvTextSizeSub: LongClickImageView
    private lateinit var lvTextSpacingAdd: LongClickImageView
    private lateinit var lvTextSpacingSub: LongClickImageView
    private lateinit var lvTextLineSpacingAdd: LongClickImageView
    private lateinit var lvTextLineSpacingSub: LongClickImageView
    private lateinit var ivTextSizeMapping: TextView
    private lateinit var tvTypeface: TextView
    private lateinit var tvWordSpacing: TextView
    private lateinit var tvLineSpacing: TextView
    private lateinit var ivDoubleColorMapping: TextView
    private lateinit var ivDefaultColor: ImageView
    private lateinit var ivDoubleColor: ImageView
    private lateinit var sbTextSize: IndicatorSeekBar
    private lateinit var sbWordSpacing: IndicatorSeekBar
    private lateinit var sbLineSpacing: IndicatorSeekBar
    private lateinit var swShowColumnName: SwitchButton

    //绑定逻辑
    private lateinit var tableOperateHolder: TableOperateHolder
    /**
     * The holders give the label and icon lists for the button groups and map a selected label
     * back to the code the host expects.
     */
    private lateinit var textStyleHolder: TextStyleHolder
    private lateinit var textAlignHolder: TextAlignHolder
    private lateinit var dataTypeHolder: DataTypeHolder
    /**
     * Double color state kept only in this fragment; fresh never resets it, so it carries over
     * from one selected table to the next.
     */
    private var doubleColor = false
    private val editViewModel: EditViewModel by sharedViewModel()
    /**
     * Set in onAttach and cleared in onDetach. Most edit paths are wrapped in a null check on it,
     * so edits made while detached are dropped without any change to the views.
     */
    private var onFragmentInteractionListener: AttributeTableFragment.OnFragmentInteractionListener? = null
    /**
     * Latest text typed in the content popup, stored before it is saved as a default and sent to
     * the host.
     */
    private var content = ""
    private var isInitView = false
    private lateinit var popupView: CustomEditTextBottomPopup
    private lateinit var intentFilters: Array<InputFilter>
    /**
     * Fallback content for the incrementing data type. It is restored whenever the typed or
     * current text fails StringUtils.stringCanGrowth, and saveDefaultContent replaces it with the
     * selected cell's content.
     */
    private var defaultIncreaseText = "01"
    /**
     * Fallback content for the manual input type. initView loads it from a string resource, and
     * both saveDefaultContent and fresh may replace it.
     */
    private var defaultText = ""
    /**
     * Data type code of the clicked cell or of the last type chosen in the popup. The content
     * popup checks it, and so does the content tap that blocks editing for Excel data.
     */
    private var lastDataType: Int = 0

    /**
     * 弹窗
     * 1 文本大小
     * 2 增量
     * 3 字符间距
     * 4 行间距
     * 7 表格线宽
     * 8 表格行高
     * 9 表格列宽
     * 10 递增份数
     */
    private var inputFlag = 0

    /**
     * Created on first access from requireContext, so it must first be touched while attached.
     * Every numeric input reuses this one dialog, and setRepeatAndClick routes its completion to
     * dispatchContent.
     */
    private val editDialog: EditDialog by lazy {
        EditDialog(requireContext())
    }

    /**
     * Binds the views, builds the holders and button-group adapters, and sets the seek bar ranges
     * and listeners. The popup and the input filters are created later in loadData.
     */
    override fun initView() {
        val rootView = mBinding.root
        // Starts the manual-input fallback as the default element text resource, until a cell or
        // typed content replaces it.
        defaultText = getText(R.string.edit_default_text_element_content).toString()
        kbgTableOperate = rootView.findViewById(R.id.edit_k_btn_group_table_operate)
        kbgTextStyle = rootView.findViewById(R.id.edit_k_btn_group_text_style)
        kbgTextAlign = rootView.findViewById(R.id.edit_k_btn_group_text_align)
        tvIncrement = rootView.findViewById(R.id.edit_tv_increment)
        llIncrementArea = rootView.findViewById(R.id.edit_ll_increment_area)
        lvIncrementAdd = rootView.findViewById(R.id.edit_lv_increment_add)
        lvIncrementSub = rootView.findViewById(R.id.edit_lv_increment_sub)

        // The holders must exist before setAdapter, because the adapters read their lists.
        textStyleHolder = TextStyleHolder(context)
        textAlignHolder = TextAlignHolder(context)
        dataTypeHolder = DataTypeHolder(context)
        tableOperateHolder = TableOperateHolder(context)
        setAdapter()

        // Turns the tapped alignment label into an alignment code through textAlignHolder. It logs
        // an analytics event first, and only while a listener is attached.
        kbgTextAlign.setOnItemClickListener(KImageGroupNew.OnItemClickListener { text, position ->
            onFragmentInteractionListener?.let {
                BuriedPointUtils.editTextAlign("Text", text)
                onFragmentInteractionListener?.modifyTextAlign(textAlignHolder.getTextPositionBySelectText(text))
            }
        })
        // Item 0 is a toggle whose state decides whether the row height and column width rows are
        // shown: selected hides them. Items 1 to 4 are reset to unselected on every tap, so they
        // act as one-shot buttons. Every tapped position, including 0, is then passed to
        // modifyTable, e.g. tapping item 3 calls modifyTable(3) and leaves item 3 deselected.
        kbgTableOperate.setOnItemClickListener(KImageGroupNew.OnItemClickListener { text, position ->
            if (position == 0) {
                val state = kbgTableOperate.getItemPositionState(position)
                llRowHeight.visibility = if (state) View.GONE else View.VISIBLE
                llColWidth.visibility = if (state) View.GONE else View.VISIBLE
            }
            kbgTableOperate.setItemPositionState(1, false)
            kbgTableOperate.setItemPositionState(2, false)
            kbgTableOperate.setItemPositionState(3, false)
            kbgTableOperate.setItemPositionState(4, false)
            onFragmentInteractionListener?.modifyTable(position)
        })
        // Opens the shared dialog for a signed whole number; inputFlag 2 makes dispatchContent
        // check it with isInteger and send it through incrementChange.
        tvIncrement.clickWithTrigger {
            inputFlag = 2
            editDialog.setInputContent(tvIncrement.text.toString())
                    .setDialogTitle(R.string.edit_hint_input_increment)
                    .setInputHint(R.string.edit_hint_input_increment)
                    .setUnit(R.string.base_empty_text)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, intentFilters)
                    .showDialog()
        }
        tvLineWidth = rootView.findViewById(R.id.edit_tv_line_width)
        tvRowHeight = rootView.findViewById(R.id.edit_tv_row_height)
        tvColWidth = rootView.findViewById(R.id.edit_tv_col_width)
        tvTextSize = rootView.findViewById(R.id.edit_tv_text_size)
        llLineWidth = rootView.findViewById(R.id.edit_ll_line_width)
        llRowHeight = rootView.findViewById(R.id.edit_ll_row_height)
        llColWidth = rootView.findViewById(R.id.edit_ll_col_width)
        ivScan = rootView.findViewById(R.id.edit_iv_scan_to_input)
        tvCurrentContent = rootView.findViewById(R.id.edit_tv_current_content)
        lvLineWidthAdd = rootView.findViewById(R.id.edit_lv_line_width_add)
        lvLineWidthSub = rootView.findViewById(R.id.edit_lv_line_width_sub)
        lvRowHeightAdd = rootView.findViewById(R.id.edit_lv_row_height_add)
        lvRowHeightSub = rootView.findViewById(R.id.edit_lv_row_height_sub)
        lvColWidthAdd = rootView.findViewById(R.id.edit_lv_col_width_add)
        lvColWidthSub = rootView.findViewById(R.id.edit_lv_col_width_sub)
        lvTextSizeAdd = rootView.findViewById(R.id.edit_lv_text_size_add)
        lvTextSizeSub = rootView.findViewById(R.id.edit_lv_text_size_sub)
        lvTextSpacingAdd = rootView.findViewById(R.id.edit_lv_text_spacing_add)
        lvTextSpacingSub = rootView.findViewById(R.id.edit_lv_text_spacing_sub)
        lvTextLineSpacingAdd = rootView.findViewById(R.id.edit_lv_text_line_spacing_add)
        lvTextLineSpacingSub = rootView.findViewById(R.id.edit_lv_text_line_spacing_sub)
        ivTextSizeMapping = rootView.findViewById(R.id.edit_tv_text_size_title)
        tvTypeface = rootView.findViewById(R.id.edit_tv_text_typeface)
        tvWordSpacing = rootView.findViewById(R.id.edit_tv_text_spacing_size)
        tvLineSpacing = rootView.findViewById(R.id.edit_tv_line_spacing_size)
        ivDoubleColorMapping = rootView.findViewById(R.id.edit_tv_double_color_mapping)
        ivDefaultColor = rootView.findViewById(R.id.edit_iv_default_color)
        ivDoubleColor = rootView.findViewById(R.id.edit_iv_double_color)
        sbTextSize = rootView.findViewById(R.id.edit_isb_text_size)
        // The seek bar runs in pt: its top is EditActivity.maxTextSize (mm) converted to pt and
        // its bottom is the TextSizeRule step size converted to pt, with one decimal place.
        sbTextSize.max = UnitConvertUtils.convertMmToPt(EditActivity.maxTextSize)
        sbTextSize.min = UnitConvertUtils.convertMmToPt(TextSizeRule.getTextSizeChange())
        sbTextSize.setDecimalScale(1)
        sbTextSize.setOnSeekChangeListener(object : OnSeekChangeListener {
            // While dragging, the pt progress is turned into mm for the label and into px for the
            // host, so the canvas follows the drag live.
            override fun onSeeking(seekParams: SeekParams) {
                onFragmentInteractionListener?.let {
                    val convertMmToPx: Float = UnitHelper.mm2pxFloat(UnitConvertUtils.convertPtToMm(seekParams.progressFloat))
                    Log.e("TextSize", "onSeeking: ${convertMmToPx}  ${UnitConvertUtils.convertPtToMm(seekParams.progressFloat)}")
                    onFragmentInteractionListener?.modifyTextSize(convertMmToPx)
                    tvTextSize.text = UnitConvertUtils.convertPtToMm(seekParams.progressFloat).toString()
                }

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            // The size check runs only when the finger lifts, so it happens once per drag rather
            // than once per step.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                //松手后检查字号
                val convertMmToPx: Float = UnitHelper.mm2pxFloat(UnitConvertUtils.convertPtToMm(seekBar.progressFloat))
                onFragmentInteractionListener?.checkTextSize(convertMmToPx)
            }
        })
        sbWordSpacing = rootView.findViewById(R.id.edit_isb_text_spacing)
        // Word spacing uses the same mm range as line spacing, with two decimal places.
        sbWordSpacing.max = EditActivity.maxSpacingSize
        sbWordSpacing.min = EditActivity.minSpacingSize
        sbWordSpacing.setDecimalScale(2)
        sbWordSpacing.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                onFragmentInteractionListener?.let {
                    // The text size is read back from the label, so the spacing is measured
                    // against the size currently on screen.
                    val allCharacterSize = StringUtils.parseFloat(tvTextSize.text.toString())
                    // Sends spacing as a fraction of the text size: the times 10 and divide by 10
                    // cancel out. If 1 mm were 8 px, 1 mm of spacing at 4 mm text gives 80 / 32 /
                    // 10 = 0.25. fresh multiplies cell.textSize by this fraction to get the
                    // spacing back.
                    val textSpaceInPx = (UnitHelper.mm2pxFloat(seekParams.progressFloat) * 10).toFloat() / UnitHelper.mm2pxFloat(allCharacterSize)/10
                    onFragmentInteractionListener?.modifyTextSpacing(textSpaceInPx)
                    tvWordSpacing.text = seekParams.progressFloat.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }
        })
        sbLineSpacing = rootView.findViewById(R.id.edit_isb_line_spacing)
        sbLineSpacing.max = EditActivity.maxSpacingSize
        sbLineSpacing.min = EditActivity.minSpacingSize
        sbLineSpacing.setDecimalScale(2)
        sbLineSpacing.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                onFragmentInteractionListener?.let {
                    // Line spacing is sent as the mm progress itself, with no px conversion.
                    onFragmentInteractionListener?.modifyTextLineSpacing(seekParams.progressFloat)
                }
                tvLineSpacing.text = seekParams.progressFloat.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        swShowColumnName = rootView.findViewById(R.id.edit_sw_show_column_name)
        // Outside the CN build both spacing seek bars are hidden and the value labels are widened
        // and made tappable. This is the only place inputFlag 3 and 4 are set, so the spacing
        // dialogs exist only in that build.
        if (!App.isCn()) {
            sbWordSpacing.visibility = View.GONE
            tvWordSpacing.visibility = View.VISIBLE
            sbLineSpacing.visibility = View.GONE
            tvLineSpacing.visibility = View.VISIBLE
            mBinding.editTvWordSpacing.layoutParams.width = resources.getDimensionPixelSize(R.dimen.normal_200dp)
            mBinding.editTvLineSpacing.layoutParams.width = resources.getDimensionPixelSize(R.dimen.normal_200dp)
            tvWordSpacing.layoutParams.width = resources.getDimensionPixelSize(R.dimen.normal_100dp)
            tvLineSpacing.layoutParams.width = resources.getDimensionPixelSize(R.dimen.normal_100dp)
            tvWordSpacing.clickWithTrigger {
                inputFlag = 3
                editDialog.setInputContent(tvWordSpacing.text.toString())
                        .setDialogTitle(R.string.edit_tip_enter_wordspacing)
                        .setInputHint(R.string.edit_tip_enter_wordspacing)
                        .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, intentFilters)
                        .showDialog()
            }
            tvLineSpacing.clickWithTrigger {
                inputFlag = 4
                editDialog.setInputContent(tvLineSpacing.text.toString())
                        .setDialogTitle(R.string.edit_tip_enter_line_spacing)
                        .setInputHint(R.string.edit_tip_enter_line_spacing)
                        .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, intentFilters)
                        .showDialog()
            }
        }
        // Both the Excel file row and the column row send the same code 3 through modifyDataType,
        // and the host decides what follows.
        mBinding.editLlExcelFile.clickWithTrigger {
            onFragmentInteractionListener?.modifyDataType(3)
        }
        mBinding.editLlSelectCol.clickWithTrigger {
            onFragmentInteractionListener?.modifyDataType(3)
        }
        // fresh sets this switch with setCheckedNoEvent, so only a user toggle reaches
        // modifyShowColumnName.
        swShowColumnName.setOnCheckedChangeListener { _, isChecked ->
            onFragmentInteractionListener?.modifyShowColumnName(isChecked)
        }
    }

    /**
     * loadData creates popupView and intentFilters, which click handlers bound in initView and
     * loadData depend on.
     */
    override fun initData() {
        loadData()
    }

    /**
     * Each value of the shared selection is checked: null and non-table graphics are ignored, and
     * the panel keeps its last values until a table is selected.
     */
    override fun startObserve() {
        editViewModel.selectBaseGraphical.observeSticky(this) {
            if (it == null) {
                return@observeSticky
            }
            if (it.graphicalType == BaseGraphical.GRAPHICAL_TABLE) {
                fresh(it)
            }
        }
    }

    /**
     * In each group the count comes from one holder list and the icons and labels are indexed from
     * the others. Each holder's lists must therefore be the same length, or getView or getText
     * would index past the end.
     */
    private fun setAdapter() {
        kbgTableOperate.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return tableOperateHolder.textOperate.size
            }

            override fun getView(position: Int): Int {
                return tableOperateHolder.drawableRes[position]
            }

            override fun getText(position: Int): String {
                return tableOperateHolder.textOperate[position]
            }
        })
        kbgTextStyle.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return textStyleHolder.drawableRes.size
            }

            override fun getView(position: Int): Int {
                return textStyleHolder.drawableRes[position]
            }

            override fun getText(position: Int): String {
                return textStyleHolder.textStyles[position]
            }
        })
        kbgTextAlign.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return textAlignHolder.drawableRes.size
            }

            override fun getView(position: Int): Int {
                return textAlignHolder.drawableRes[position]
            }

            override fun getText(position: Int): String {
                return textAlignHolder.textAlign[position]
            }
        })
    }

    /**
     * Builds the input filters and the content popup and wires the remaining handlers. It throws
     * NullPointerException when called while the fragment has no context.
     */
    fun loadData() {
        // One filter array is shared by every numeric dialog, signed integer inputs included.
        intentFilters = arrayOf(DecimalInputFilter.create(), NumLengthInputFilter.create())
        if (context == null) {
            throw NullPointerException("Context is null")
        }
        popupView = CustomEditTextBottomPopup(requireContext())
        // Runs on each edit in the content popup. Trimmed text longer than 999 characters is cut
        // to 999, put back into the popup, and followed by a toast and a return. Otherwise the
        // label, content and host are updated at once.
        popupView.setOnTextChangedListener { cs ->
            KLogger.d(cs.toString())
            onFragmentInteractionListener?.let {
                val text = if (cs.isEmpty()) "" else cs
                if (text.toString().trim { it <= ' ' }.length > 999) {
                    popupView.setContent(text.toString().trim { it <= ' ' }.substring(0, 999))
                    Toaster.showShort(requireContext().getString(R.string.edit_max_input_tip, 999))
                    return@setOnTextChangedListener
                }
                tvCurrentContent.text = text
                content = text.toString()
                // The default is saved unless the type is incrementing and the text cannot grow,
                // so defaultIncreaseText always holds the last text that could. The type used for
                // saving comes from the data type label, not from lastDataType.
                if (lastDataType != BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION || StringUtils.stringCanGrowth(content)) {
                    saveDefaultContent(dataTypeHolder.getDataTypeBySelectText(mBinding.editTvDataType.text.toString()), content)
                }
                onFragmentInteractionListener?.modifyCurrentContent(content, BaseGraphical.GRAPHICAL_TABLE)
            }

        }
        // Under the incrementing type, confirming text that cannot grow shows a toast and puts
        // defaultIncreaseText back into the label, the popup and the host, and the popup stays
        // open. Any other text, or any other type, closes it.
        popupView.setOnConfirmListener { dismiss, text ->
            if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION) {
                if (!StringUtils.stringCanGrowth(text)) {
                    Toaster.showShort(requireContext().getString(R.string.edit_element_cant_be_increment))
                    tvCurrentContent.text = defaultIncreaseText
                    popupView.setContent(defaultIncreaseText)
                    onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, BaseGraphical.GRAPHICAL_TABLE)
                } else {
                    dismiss.dismiss()
                }
            } else {
                dismiss.dismiss()
            }
        }
                .setOnDismissCheckListener { text ->
                    if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION) {
                        // The dismiss check repeats the confirm rule: returning false keeps the
                        // popup open after the content has been reset to defaultIncreaseText, and
                        // true lets it close.
                        if (!StringUtils.stringCanGrowth(text)) {
                            Toaster.showShort(requireContext().getString(R.string.edit_element_cant_be_increment))
                            tvCurrentContent.text = defaultIncreaseText
                            popupView.setContent(defaultIncreaseText)
                            onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, BaseGraphical.GRAPHICAL_TABLE)
                            return@setOnDismissCheckListener false
                        }
                    }
                    return@setOnDismissCheckListener true
                }
        // Opens the scan page through ARouter with a flag naming data input as the source; this
        // fragment does not handle the scan result.
        ivScan.clickWithTrigger {
            ARouter.getInstance().build("/ScanModule/scanContentView")
                    .withString("flag_scan_key", "flag_scan_from_data_input")
                    .navigation()
        }

        // Excel-sourced content cannot be edited here, so a tap only shows a toast while
        // lastDataType is the Excel type.
        tvCurrentContent.clickWithTrigger {
            if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
                Toaster.showShort(getString(R.string.edit_excel_can_not_change_tip))
                return@clickWithTrigger
            }
            showModifyDialog()
        }
        // Calls the private function of this name, not the lazy dialog property; it wires the line
        // width, row height and column width rows.
        this.editDialog()
        mBinding.editLlDataType.clickWithTrigger {
            showDataTypeDialog(mBinding.editTvDataType)
        }
        // Passes the style code with the item's state after the tap, so the host can apply or
        // remove that style.
        kbgTextStyle.setOnItemClickListener(KImageGroupNew.OnItemClickListener { text, position ->
            onFragmentInteractionListener?.let {
                BuriedPointUtils.editFontChoice("TableText", text)
                onFragmentInteractionListener?.modifyTextStyle(textStyleHolder.getTextStyleBySelectText(text), kbgTextStyle.getItemPositionState(position))
            }
        })
        this.setRepeatAndClick()
        ivTextSizeMapping.clickWithTrigger {
            onFragmentInteractionListener?.showTextSizeInfo(tvCurrentContent.text.toString(), tvTypeface.text.toString())
        }
        tvTypeface.clickWithTrigger {
            onFragmentInteractionListener?.showTextFontList(tvTypeface.text.toString())
        }
        ivDoubleColorMapping.clickWithTrigger {
            ARouter.getInstance().build("/EditModule/DoubleColorPrintTipActivity").navigation()
        }
        // Both color icons flip the same flag rather than each choosing its own state. Starting
        // from false, a tap on either icon sends the fixed color string, and the next tap on
        // either sends null.
        ivDefaultColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
        }
        ivDoubleColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
        }
        // Opens the shared dialog for the increment copy count; inputFlag 10 has dispatchContent
        // check it against defaultIntCount and maxIntCount.
        mBinding.editTvIncrementCopies.clickWithTrigger {
            inputFlag = 10
            editDialog.setInputContent(mBinding.editTvIncrementCopies.text.toString())
                    .setDialogTitle(R.string.edit_hint_input_ins_count)
                    .setInputHint(R.string.edit_hint_input_ins_count)
                    .setUnit(R.string.base_empty_text)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, intentFilters)
                    .showDialog()
        }
        // Starts with the default color icon selected without calling the host.
        this.changeDoubleColorState(false)
        isInitView = true
    }

    /**
     * Routes dialog results to dispatchContent. Each stepper responds to both a long-press repeat
     * and a single tap, with 10 passed to clickWithTrigger for the taps.
     */
    private fun setRepeatAndClick() {
        editDialog.setOnCompleteListener { content -> dispatchContent(content) }
        lvTextSizeAdd.setLongClickRepeatListener { textSizeAdd() }
        lvTextSizeSub.setLongClickRepeatListener { textSizeSub() }
        lvTextSpacingAdd.setLongClickRepeatListener { textSpacingAdd() }
        lvTextSpacingSub.setLongClickRepeatListener { textSpacingSub() }
        lvTextLineSpacingAdd.setLongClickRepeatListener { textLineSpacingAdd() }
        lvTextLineSpacingSub.setLongClickRepeatListener { textLineSpacingSub() }
        lvLineWidthAdd.setLongClickRepeatListener { lineWidthAdd() }
        lvLineWidthSub.setLongClickRepeatListener { lineWidthSub() }
        lvRowHeightAdd.setLongClickRepeatListener { rowHeightAdd() }
        lvRowHeightSub.setLongClickRepeatListener { rowHeightSub() }
        lvColWidthAdd.setLongClickRepeatListener { colWidthAdd() }
        lvColWidthSub.setLongClickRepeatListener { colWidthSub() }
        lvIncrementAdd.setLongClickRepeatListener { incrementAdd() }
        lvIncrementSub.setLongClickRepeatListener { incrementSub() }

        lvLineWidthAdd.clickWithTrigger(10) { lineWidthAdd() }
        lvLineWidthSub.clickWithTrigger(10) { lineWidthSub() }
        lvRowHeightAdd.clickWithTrigger(10) { rowHeightAdd() }
        lvRowHeightSub.clickWithTrigger(10) { rowHeightSub() }
        lvColWidthAdd.clickWithTrigger(10) { colWidthAdd() }
        lvColWidthSub.clickWithTrigger(10) { colWidthSub() }
        lvTextSizeAdd.clickWithTrigger(10) { textSizeAdd() }
        lvTextSizeSub.clickWithTrigger(10) { textSizeSub() }
        lvTextSpacingAdd.clickWithTrigger(10) { textSpacingAdd() }
        lvTextSpacingSub.clickWithTrigger(10) { textSpacingSub() }
        lvTextLineSpacingAdd.clickWithTrigger(10) { textLineSpacingAdd() }
        lvTextLineSpacingSub.clickWithTrigger(10) { textLineSpacingSub() }
        lvIncrementAdd.clickWithTrigger(10) { incrementAdd() }
        lvIncrementSub.clickWithTrigger(10) { incrementSub() }
        mBinding.editLvIncrementCopiesAdd.clickWithTrigger(10) { incrementCountAdd() }
        mBinding.editLvIncrementCopiesSub.clickWithTrigger(10) { incrementCountSub() }
        mBinding.editLvIncrementCopiesAdd.setLongClickRepeatListener { incrementCountAdd() }
        mBinding.editLvIncrementCopiesSub.setLongClickRepeatListener { incrementCountSub() }
    }

    /**
     * Builds a three-item data type popup, marks the item whose label matches the current one, and
     * rotates the arrow to -180 degrees while open and back to 0 on dismiss, each over 200 ms.
     */
    private fun showDataTypeDialog(view: DrawableTextView) {
        val items: MutableList<EditOperationItem> = ArrayList()
        val selectText: String = (view).text.toString()
        items.add(EditOperationItem(dataTypeHolder.dataTypes[0]) {
            // The first item resets the content to the manual-input fallback and sends it with
            // graphical type 1 before switching type.
            tvCurrentContent.text = defaultText
            onFragmentInteractionListener?.modifyCurrentContent(defaultText, 1)
            val strRes = it.strRes
            if (strRes is String) {
                changeDataType(strRes)
            }
        }.apply {
            isSelect = selectText == dataTypeHolder.dataTypes[0]
            selectMode = 1
        })
        items.add(EditOperationItem(dataTypeHolder.dataTypes[1]) {
            // The second item keeps the current content only if it can grow; otherwise the content
            // is replaced with defaultIncreaseText before the type switches.
            if (!StringUtils.stringCanGrowth(tvCurrentContent.text.toString())) {
                tvCurrentContent.text = defaultIncreaseText
                onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, 1)
            }
            val strRes = it.strRes
            if (strRes is String) {
                changeDataType(strRes)
            }
        }.apply {
            isSelect = selectText == dataTypeHolder.dataTypes[1]
            selectMode = 1
        })
        // The third item changes only the type and leaves the content as it is.
        items.add(EditOperationItem(dataTypeHolder.dataTypes[2]) {
            val strRes = it.strRes
            if (strRes is String) {
                changeDataType(strRes)
            }
        }.apply {
            isSelect = selectText == dataTypeHolder.dataTypes[2]
            selectMode = 1
        })
        val popUpDataType = EditOperationPopup(requireContext(), items).setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mBinding.editIvDataTypeArrow.animate().rotation(0f).setDuration(200L).start()
            }
        })
        popUpDataType.showPopupWindow(mBinding.editTvDataType)
        mBinding.editIvDataTypeArrow.animate().rotation(-180f).setDuration(200L).start()
    }

    /**
     * lastDataType is updated even when no listener is attached, but the visibility, label and
     * host update happen only while one is. Unlike setDataTypeView, this leaves the field-name row
     * untouched.
     */
    private fun changeDataType(result: String) {
        lastDataType = dataTypeHolder.getDataTypeBySelectText(result)
        onFragmentInteractionListener?.let {
            // Element types show the content editor and hide the data source row; every other type
            // does the opposite.
            if (dataTypeHolder.isElement(result)) {
                mBinding.editLlElementContent.visibility = View.VISIBLE
                mBinding.editLlDataSource.visibility = View.GONE
                mBinding.editVDataTypeLine.visibility = View.VISIBLE
            } else {
                mBinding.editLlElementContent.visibility = View.GONE
                mBinding.editLlDataSource.visibility = View.VISIBLE
                mBinding.editVDataTypeLine.visibility = View.GONE
            }

            if (dataTypeHolder.isTransmutation(result)) {
                llIncrementArea.visibility = View.VISIBLE
                mBinding.editLlIncrementCopiesArea.visibility = View.VISIBLE
            } else {
                llIncrementArea.visibility = View.GONE
                mBinding.editLlIncrementCopiesArea.visibility = View.GONE
            }

            if (dataTypeHolder.isExcel(result)) {
                mBinding.editLlExcelFile.visibility = View.VISIBLE
                mBinding.editLlSelectCol.visibility = View.VISIBLE
            } else {
                mBinding.editLlExcelFile.visibility = View.GONE
                mBinding.editLlSelectCol.visibility = View.GONE
            }
            mBinding.editTvDataType.text = result
            onFragmentInteractionListener?.modifyDataType(lastDataType)
        }
    }

    /**
     * Keeps exactly one of the two color icons selected, matching the stored flag.
     */
    private fun changeDoubleColorState(dbColor: Boolean) {
        doubleColor = dbColor
        if (dbColor) {
            ivDefaultColor.isSelected = false
            ivDoubleColor.isSelected = true
        } else {
            ivDefaultColor.isSelected = true
            ivDoubleColor.isSelected = false
        }
    }

    /**
     * The three table size rows open the shared dialog in mm with decimal input; flags 7, 8 and 9
     * choose the range check in dispatchContent.
     */
    private fun editDialog() {
        llLineWidth.clickWithTrigger {
            inputFlag = 7
            editDialog.setInputContent(tvLineWidth.text.toString())
                    .setDialogTitle(R.string.edit_enter_table_line_width_tip)
                    .setInputHint(R.string.edit_enter_table_line_width_tip)
                    .setUnit(R.string.base_units_mm)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, intentFilters)
                    .showDialog()
        }
        llRowHeight.clickWithTrigger {
            inputFlag = 8
            editDialog.setInputContent(tvRowHeight.text.toString())
                    .setDialogTitle(R.string.edit_enter_table_row_height_tip)
                    .setInputHint(R.string.edit_enter_table_row_height_tip)
                    .setUnit(R.string.base_units_mm)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, intentFilters)
                    .showDialog()
        }
        llColWidth.clickWithTrigger {
            inputFlag = 9
            editDialog.setInputContent(tvColWidth.text.toString())
                    .setDialogTitle(R.string.edit_enter_table_col_width_tip)
                    .setInputHint(R.string.edit_enter_table_col_width_tip)
                    .setUnit(R.string.base_units_mm)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, intentFilters)
                    .showDialog()
        }
    }

    /**
     * Adds 1 mm to the shown row height and checks the result in px against
     * EditActivity.maxRowHeight. The label is rewritten from px so it shows the rounded mm value.
     * This path sends the unrounded px, while the other steppers round it to two decimals.
     */
    private fun rowHeightAdd() {
        onFragmentInteractionListener?.let {
            val rowHeightInPx = UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvRowHeight.text.toString()) + 1f)
            if (rowHeightInPx < 0 || rowHeightInPx > UnitHelper.mm2pxFloat(EditActivity.maxRowHeight)) {
                Toaster.showShort(requireContext().getString(R.string.base_value_set_fail, requireContext().getString(R.string.eidt_table_row_height)))
                return
            }
            tvRowHeight.text = UnitHelper.px2mmSecondFloat(rowHeightInPx).toString()
            onFragmentInteractionListener?.modifyRowHeight(rowHeightInPx)
        }
    }

    private fun rowHeightSub() {
        onFragmentInteractionListener?.let {
            // A 1 mm step down is refused when it reaches zero or goes above maxRowHeight.
            val rowHeightInPx = UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvRowHeight.text.toString()) - 1f)
            if (rowHeightInPx <= 0 || rowHeightInPx > UnitHelper.mm2pxFloat(EditActivity.maxRowHeight)) {
                Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.eidt_table_row_height)))
                return
            }
            tvRowHeight.text = UnitHelper.px2mmSecondFloat(rowHeightInPx).toString()
            onFragmentInteractionListener?.modifyRowHeight(FormatUtils.formatFloatSecond(rowHeightInPx).toFloat())
        }
    }

    /**
     * Adds 1 mm to the shown column width, rejects results above EditActivity.maxColWidth with a
     * toast, and sends px rounded to two decimals.
     */
    private fun colWidthAdd() {
        onFragmentInteractionListener?.let {
            val colWidthInPx = UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvColWidth.text.toString()) + 1f)
            if (colWidthInPx < 0 || colWidthInPx > UnitHelper.mm2pxFloat(EditActivity.maxColWidth)) {
                Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.edit_table_col_width)))
                return
            }
            tvColWidth.text = UnitHelper.px2mmSecondFloat(colWidthInPx).toString()
            onFragmentInteractionListener?.modifyColWidth(FormatUtils.formatFloatSecond(colWidthInPx).toFloat())
        }
    }

    /**
     * Takes 1 mm off the shown width, so a width of 1.0 mm becomes 0 and is rejected, which keeps
     * the column width above zero.
     */
    private fun colWidthSub() {
        onFragmentInteractionListener?.let {
            val colWidthInMm = StringUtils.parseFloat(tvColWidth.text.toString()) - 1f
            LogUtils.e("colWidthSub: $colWidthInMm")
            val colWidthInPx = UnitHelper.mm2pxFloat(colWidthInMm)
            if (colWidthInPx <= 0 || colWidthInPx > UnitHelper.mm2pxFloat(EditActivity.maxColWidth)) {
                Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.edit_table_col_width)))
                return
            }
            tvColWidth.text = UnitHelper.px2mmSecondFloat(colWidthInPx).toString()
            onFragmentInteractionListener?.modifyColWidth(FormatUtils.formatFloatSecond(colWidthInPx).toFloat())
        }
    }

    /**
     * Steps the line width down by 0.1 mm. Results outside minLineWidth to maxLineWidth are
     * dropped with no toast, unlike the row and column steppers.
     */
    private fun lineWidthSub() {
        onFragmentInteractionListener?.let {
            val lineWidth = UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvLineWidth.text.toString()) - 0.1f)
            if (lineWidth < UnitHelper.mm2pxFloat(EditActivity.minLineWidth) || lineWidth > UnitHelper.mm2pxFloat(EditActivity.maxLineWidth)) {
                return
            }
            tvLineWidth.text = UnitHelper.px2mmSecondFloat(lineWidth).toString()
            onFragmentInteractionListener?.modifyLineWidth(FormatUtils.formatFloatSecond(lineWidth).toFloat())
        }

    }

    /**
     * Steps the line width up by 0.1 mm with the same silent bounds as lineWidthSub.
     */
    private fun lineWidthAdd() {
        onFragmentInteractionListener?.let {
            val lineWidth = UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvLineWidth.text.toString()) + 0.1f)
            if (lineWidth < UnitHelper.mm2pxFloat(EditActivity.minLineWidth) || lineWidth > UnitHelper.mm2pxFloat(EditActivity.maxLineWidth)) {
                return
            }
            tvLineWidth.text = UnitHelper.px2mmSecondFloat(lineWidth).toString()
            onFragmentInteractionListener?.modifyLineWidth(FormatUtils.formatFloatSecond(lineWidth).toFloat())
        }
    }

    /**
     * Steps line spacing down by spacingStepSize and drops results outside the spacing range. It
     * sends the value parsed back from the label and moves the seek bar without firing its
     * listener, so the host is not told twice.
     */
    private fun textLineSpacingSub() {
        onFragmentInteractionListener?.let {
            var lineSpace = StringUtils.parseFloat(tvLineSpacing.text.toString()) - EditActivity.spacingStepSize
            if (lineSpace < EditActivity.minSpacingSize || lineSpace > EditActivity.maxSpacingSize) {
                return
            }
            tvLineSpacing.text = lineSpace.toString()
            onFragmentInteractionListener?.modifyTextLineSpacing(StringUtils.parseFloat(tvLineSpacing.text.toString()))
            setProgressNotNoticeChange(sbLineSpacing, lineSpace)
        }
    }

    /**
     * Mirror of textLineSpacingSub in the other direction, with the same bounds and seek bar sync.
     */
    private fun textLineSpacingAdd() {
        onFragmentInteractionListener?.let {
            var lineSpace = StringUtils.parseFloat(tvLineSpacing.text.toString()) + EditActivity.spacingStepSize
            if (lineSpace < EditActivity.minSpacingSize || lineSpace > EditActivity.maxSpacingSize) {
                return
            }
            tvLineSpacing.text = lineSpace.toString()
            onFragmentInteractionListener?.modifyTextLineSpacing(StringUtils.parseFloat(tvLineSpacing.text.toString()))
            setProgressNotNoticeChange(sbLineSpacing, lineSpace)
        }
    }

    /**
     * A label that does not parse as an Int throws NumberFormatException, which is caught and
     * printed, so the stepper does nothing.
     */
    private fun incrementAdd() {
        try {
            incrementChange(IncrementRule.add(tvIncrement.text.toString().toInt()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun incrementSub() {
        try {
            incrementChange(IncrementRule.sub(tvIncrement.text.toString().toInt()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copy count steps are checked against defaultIntCount through maxIntCount; an out-of-range
     * step shows a toast and leaves the label unchanged.
     */
    private fun incrementCountAdd() {
        val increaseCount = mBinding.editTvIncrementCopies.text.toString().toInt() + 1
        if (increaseCount < EditActivity.defaultIntCount || increaseCount > EditActivity.maxIntCount) {
            Toaster.showShort(requireContext().getString(R.string.base_value_set_fail,
                    requireContext().getString(R.string.base_edit_increment_copies)))
            return
        }
        mBinding.editTvIncrementCopies.setText(increaseCount.toString())
        onFragmentInteractionListener?.modifyTableIncrementCount(increaseCount)
    }

    private fun incrementCountSub() {
        val increaseCount = mBinding.editTvIncrementCopies.text.toString().toInt() - 1
        if (increaseCount < EditActivity.defaultIntCount || increaseCount > EditActivity.maxIntCount) {
            Toaster.showShort(requireContext().getString(R.string.base_value_set_fail,
                    requireContext().getString(R.string.base_edit_increment_copies)))
            return
        }
        mBinding.editTvIncrementCopies.setText(increaseCount.toString())
        onFragmentInteractionListener?.modifyTableIncrementCount(increaseCount)
    }

    /**
     * Rejects any increment whose magnitude is above 200000000, so 200000000 and -200000000 are
     * accepted and -200000001 is not. This covers stepper results and typed values alike.
     */
    private fun incrementChange(increment: Int) {
        onFragmentInteractionListener?.let {
            if (200000000 < abs(increment)) {
                Toaster.showShort(getString(R.string.edit_increment_values_is_invalid))
                return
            }
            tvIncrement.text = increment.toString()
            onFragmentInteractionListener?.modifyIncrement(increment)
        }
    }

    /**
     * Unlike the line spacing steppers, this clamps instead of refusing. If the minimum were 0 and
     * the step 0.1, a shown 0.05 would become 0 rather than stay put. Every branch then sends
     * spacing as a fraction of the shown text size and syncs the seek bar without firing it.
     */
    private fun textSpacingSub() {
        onFragmentInteractionListener?.let {
            var allSize = StringUtils.parseFloat(tvTextSize.text.toString())
            var textSpaceSize = StringUtils.parseFloat(tvWordSpacing.text.toString()) - EditActivity.spacingStepSize
            if (textSpaceSize >= EditActivity.minSpacingSize && textSpaceSize <= EditActivity.maxSpacingSize) {
                tvWordSpacing.text = textSpaceSize.toString()
                onFragmentInteractionListener?.modifyTextSpacing(((UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvWordSpacing.text.toString())) * 10).toFloat() / UnitHelper.mm2pxFloat(allSize) / 10))
            } else if (textSpaceSize < EditActivity.minSpacingSize) {
                textSpaceSize = EditActivity.minSpacingSize
                tvWordSpacing.text = textSpaceSize.toString()
                onFragmentInteractionListener?.modifyTextSpacing(((UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvWordSpacing.text.toString())) * 10).toFloat() / UnitHelper.mm2pxFloat(allSize) / 10))
            } else {
                textSpaceSize = EditActivity.maxSpacingSize
                tvWordSpacing.text = textSpaceSize.toString()
                onFragmentInteractionListener?.modifyTextSpacing(((UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvWordSpacing.text.toString())) * 10).toFloat() / UnitHelper.mm2pxFloat(allSize) / 10))
            }
            setProgressNotNoticeChange(sbWordSpacing, textSpaceSize)
        }
    }

    /**
     * Same clamping as textSpacingSub, approached from the other side: a step past the maximum is
     * set to the maximum and sent.
     */
    private fun textSpacingAdd() {
        onFragmentInteractionListener?.let {
            var textSpaceSize = StringUtils.parseFloat(tvWordSpacing.text.toString()) + EditActivity.spacingStepSize
            val allSize = StringUtils.parseFloat(tvTextSize.text.toString())
            if (textSpaceSize < EditActivity.minSpacingSize) {
                textSpaceSize = EditActivity.minSpacingSize
                tvWordSpacing.text = textSpaceSize.toString()
                onFragmentInteractionListener?.modifyTextSpacing(((UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvWordSpacing.text.toString())) * 10).toFloat() / UnitHelper.mm2pxFloat(allSize) / 10))
            } else if (textSpaceSize > EditActivity.maxSpacingSize) {
                textSpaceSize = EditActivity.maxSpacingSize
                tvWordSpacing.text = textSpaceSize.toString()
                onFragmentInteractionListener?.modifyTextSpacing(((UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvWordSpacing.text.toString())) * 10).toFloat() / UnitHelper.mm2pxFloat(allSize) / 10))
            } else {
                tvWordSpacing.text = textSpaceSize.toString()
                onFragmentInteractionListener?.modifyTextSpacing(((UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvWordSpacing.text.toString())) * 10).toFloat() / UnitHelper.mm2pxFloat(allSize) / 10))
            }
            setProgressNotNoticeChange(sbWordSpacing, textSpaceSize)
        }
    }

    /**
     * TextSizeRule.sub chooses the next smaller size, and the result goes straight to
     * textSizeChange; only the add path checks bounds here. A parse or rule exception is caught
     * and printed.
     */
    private fun textSizeSub() {
        try {
            val textSize = StringUtils.parseFloat(tvTextSize.text.toString())
            val minus: Float = TextSizeRule.sub(textSize)
            textSizeChange(minus)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Accepts a stepped-up size only when it is above 0 and at most EditActivity.maxTextSize mm;
     * otherwise it shows a toast and makes no change.
     */
    private fun textSizeAdd() {
        try {
            val textSize = StringUtils.parseFloat(tvTextSize.text.toString())
            val minus: Float = TextSizeRule.add(textSize)
            if (minus <= 0 || minus > EditActivity.maxTextSize) {
                Toaster.showShort(getString(R.string.edit_text_size_is_invalid))
                return
            }
            textSizeChange(minus)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 文本大小修改
     *
     * @param textSize mm
     */
    private fun textSizeChange(textSize: Float) {
        // Shows the size in mm with two decimals and sends it in px first for the change and then
        // for the check, in that order. The seek bar is then moved in pt.
        onFragmentInteractionListener?.let {
            tvTextSize.text = "" + FormatUtils.formatFloatSecond(textSize)
            onFragmentInteractionListener?.modifyTextSize(UnitHelper.mm2pxFloat(textSize))
            onFragmentInteractionListener?.checkTextSize(UnitHelper.mm2pxFloat(textSize))
            //只调整和不直接通知外部数据变化
            val pt = UnitConvertUtils.convertMmToPt(textSize)
            setProgressNotNoticeChange(sbTextSize, pt)

        }
    }

    /**
     * Handles a completed dialog according to the field that opened it. inputFlag stays 0 until
     * one of the known dialogs sets it, and any value without a branch throws
     * IllegalArgumentException.
     */
    private fun dispatchContent(content: String) {
        when (inputFlag) {
            1 -> {
                // Text size typed in mm must be above 0 and at most maxTextSize.
                if (StringUtils.parseFloat(content) <= 0 || StringUtils.parseFloat(content) > EditActivity.maxTextSize) {
                    Toaster.showShort(getString(R.string.edit_text_size_is_invalid))
                    return
                }
                textSizeChange(StringUtils.parseFloat(content))
            }
            3 -> {//字符间距
                // Typed word spacing must parse as a float within the spacing range. It is then
                // sent as spacing px over text size px, the same fraction the seek bar sends
                // without the cancelling factors.
                if (!StringUtils.canChangToFloat(content) || (StringUtils.parseFloat(content) < EditActivity.minSpacingSize || StringUtils.parseFloat(content) > EditActivity.maxSpacingSize)) {
                    Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.edit_attribute_word_spacing)))
                    return
                }
                onFragmentInteractionListener?.let {
                    tvWordSpacing.text = content
                    val allCharacterSize = StringUtils.parseFloat(tvTextSize.text.toString())
                    val textSpaceInPx = (UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvWordSpacing.text.toString())).toFloat()) / (UnitHelper.mm2pxFloat(allCharacterSize)).toFloat()
                    onFragmentInteractionListener?.modifyTextSpacing(textSpaceInPx)
                }
            }
            4 -> {//行间距
                // Typed line spacing is range-checked in mm and sent as that mm value, as the seek
                // bar does.
                if (!StringUtils.canChangToFloat(content) || (StringUtils.parseFloat(content) < EditActivity.minSpacingSize || StringUtils.parseFloat(content) > EditActivity.maxSpacingSize)) {
                    Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.edit_attribute_line_spacing)))
                    return
                }
                onFragmentInteractionListener?.let {
                    tvLineSpacing.text = content
                    onFragmentInteractionListener?.modifyTextLineSpacing(StringUtils.parseFloat(tvLineSpacing.text.toString()))
                }
            }
            7 -> {//表格线宽
                // Typed line width may equal either bound; it is shown as typed and sent in px.
                if (!StringUtils.canChangToFloat(content) || (StringUtils.parseFloat(content) < EditActivity.minLineWidth || StringUtils.parseFloat(content) > EditActivity.maxLineWidth)) {
                    Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.edit_table_line_width)))
                    return
                }
                onFragmentInteractionListener?.let {
                    tvLineWidth.text = content
                    onFragmentInteractionListener?.modifyLineWidth(UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvLineWidth.text.toString())).toFloat())
                }
            }
            8 -> {//表格行高
                // Row height must be above 0 and at most maxRowHeight. The label keeps the typed
                // text as entered, e.g. "12.345", instead of the rounded value the steppers write.
                if (!StringUtils.canChangToFloat(content) || (StringUtils.parseFloat(content) <= 0 || StringUtils.parseFloat(content) > EditActivity.maxRowHeight)) {
                    Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.eidt_table_row_height)))
                    return
                }
                onFragmentInteractionListener?.let {
                    tvRowHeight.text = content
                    onFragmentInteractionListener?.modifyRowHeight(UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvRowHeight.text.toString())).toFloat())
                }
            }
            9 -> {

                // Column width follows the same rule as row height, with maxColWidth as the upper
                // bound.
                if (!StringUtils.canChangToFloat(content) || (StringUtils.parseFloat(content) <= 0 || StringUtils.parseFloat(content) > EditActivity.maxColWidth)) {
                    Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.edit_table_col_width)))
                    return
                }
                onFragmentInteractionListener?.let {
                    tvColWidth.text = content
                    onFragmentInteractionListener?.modifyColWidth(UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvColWidth.text.toString())).toFloat())
                }
            }
            2 -> {
                // isInteger gates the parse, and incrementChange then applies the magnitude limit.
                if (!StringUtils.isInteger(content)) {
                    Toaster.showShort(getString(R.string.edit_increment_values_is_invalid))
                    return
                }
                incrementChange(content.toInt())
            }
            10 -> {
                // The value is parsed as Long so that values too large for an Int fail the range
                // check instead of throwing. A whole number above maxIntCount gets a toast naming
                // the maximum; anything else invalid, such as "abc" or a value below
                // defaultIntCount, gets the generic toast.
                if (!StringUtils.isInteger(content) || content.toLong() < EditActivity.defaultIntCount || content.toLong() > EditActivity.maxIntCount) {
                    if (StringUtils.isInteger(content) && content.toLong() > EditActivity.maxIntCount) {
                        Toaster.showShort(requireContext().getString(R.string.base_max_print_copies, EditActivity.maxIntCount.toString()))
                        return
                    }
                    Toaster.showShort(requireContext().getString(R.string.base_value_set_fail,
                            requireContext().getString(R.string.base_edit_increment_copies)))
                    return
                }
                mBinding.editTvIncrementCopies.setText(content)
                onFragmentInteractionListener?.modifyTableIncrementCount(content.toInt())
            }
            else -> {
                throw IllegalArgumentException("UnKnow InputFlag")
            }
        }
    }

    /**
     * 刷新控件
     */
    private fun fresh(graphical: BaseGraphical) {
        // Only GraphicalTable is handled, and nothing changes when no cell has been clicked. All
        // sizes read from the cell are px and are shown as mm with two decimals.
        if (graphical is GraphicalTable) {
            val cell = graphical.getCurrentClickCell() ?: return
            val lineWidth = graphical.lineWidth
            val multipleChoice = graphical.isSingleChoice
            // A merge exists when several cells are selected or the single selected cell spans
            // several rects, e.g. one cell with two rects gives true.
            var hasMerged = graphical.selectCells.size > 1
            hasMerged = hasMerged or (graphical.selectCells.size == 1 && graphical.selectCells[0].rectFs.size > 1)

            tvCurrentContent.setText(cell.content)
            // Refreshes the fallback content for the cell's data type, so later type switches
            // restore this cell's text.
            saveDefaultContent(cell.dataType, cell.content ?: "")
            tvTextSize.text = UnitHelper.px2mmSecondFloat(cell.textSize).toString()
            setProgressNotNoticeChange(sbTextSize, UnitHelper.px2pt(cell.textSize))
            tvLineWidth.text = UnitHelper.px2mmSecondFloat(lineWidth).toString()
            tvRowHeight.text = UnitHelper.px2mmSecondFloat(cell.height).toString()
            tvColWidth.text = UnitHelper.px2mmSecondFloat(cell.width).toString()
            tvIncrement.text = cell.increment.toString()
            mBinding.editTvIncrementCopies.text = cell.incCount.toString()
            // Item 0 is set to the inverse of isSingleChoice. Items 1 to 4 are cleared as on a
            // tap. Item 5 reflects whether the clicked cell spans several rects, with hasMerged
            // passed as the third argument.
            kbgTableOperate.setItemPositionState(0, !multipleChoice)
            kbgTableOperate.setItemPositionState(1, false)
            kbgTableOperate.setItemPositionState(2, false)
            kbgTableOperate.setItemPositionState(3, false)
            kbgTableOperate.setItemPositionState(4, false)
            kbgTableOperate.setItemPositionState(5, cell.rectFs.size > 1, hasMerged)
            kbgTextStyle.setItemPositionState(textStyleHolder.boldIndex, cell.isBold)
            kbgTextStyle.setItemPositionState(textStyleHolder.italicIndex, cell.isItalic)
            kbgTextStyle.setItemPositionState(textStyleHolder.underlineIndex, cell.isUnderline)
            kbgTextStyle.setItemPositionState(textStyleHolder.strikeThroughIndex, cell.isDeleteLine)
            kbgTextStyle.setItemPositionState(textStyleHolder.blankMirrorIndex, cell.isBlankMirror)

            // Alignment codes 0 and 1 map to group items 1 and 0; any other code is used directly
            // as the item index.
            when (cell.alignType) {
                0 -> {
                    kbgTextAlign.setItemPosition(1)
                }
                1 -> {
                    kbgTextAlign.setItemPosition(0)
                }
                else -> {
                    kbgTextAlign.setItemPosition(cell.alignType)
                }
            }
            // lastDataType must be set before the next content edit so the popup checks use the
            // cell's type.
            lastDataType = cell.dataType
            setDataTypeView(cell.dataType)
            // wordSpacing is stored as a fraction of the text size, so it is multiplied back, e.g.
            // a 32 px size at 0.25 gives 8 px, then shown in mm.
            val textSpaceInMm = UnitHelper.px2mmSecondFloat(cell.textSize * cell.wordSpacing)
            tvWordSpacing.text = textSpaceInMm.toString()
            setProgressNotNoticeChange(sbWordSpacing, textSpaceInMm)
            val lineSpaceInMm = UnitHelper.px2mmSecondFloat(cell.lineSpacing)
            tvLineSpacing.text = lineSpaceInMm.toString()
            setProgressNotNoticeChange(sbLineSpacing, lineSpaceInMm)

            tvTypeface.text = cell.fontFamily
            tvTypeface.typeface = TextTypefaceHolder.getTypefaceByFontFamily(cell.fontFamily)
            mBinding.editTvExcelFileName.text = cell.excelName
            mBinding.editTvSelectCol.text = cell.columnName
            // Sets the switch without firing its listener, so loading a cell does not send
            // modifyShowColumnName back to the host.
            swShowColumnName.setCheckedNoEvent(cell.isShowColumnName)
        }
    }

    /**
     * Manual input content becomes defaultText and incrementing content becomes
     * defaultIncreaseText; other data types leave both unchanged.
     */
    private fun saveDefaultContent(dataType: Int, currentContent: String,) {
        when (dataType) {
            BaseIncrementalGraphical.DATA_TYPE_MANUAL_INPUT -> {
                defaultText = currentContent
            }
            BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION -> {
                defaultIncreaseText = currentContent
            }
            else -> return
        }
    }

    /**
     * First hides every type-specific row and shows the data source row, then turns on what the
     * given type needs. Only the Excel type shows the field-name row; unknown codes fall to the
     * element layout.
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
        if (BaseIncrementalGraphical.DATA_TYPE_MANUAL_INPUT == dataType) {
            mBinding.editTvDataType.text = dataTypeHolder.dataTypes[dataTypeHolder.manualInputIndex]
        } else if (BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION == dataType) {
            llIncrementArea.visibility = View.VISIBLE
            mBinding.editLlIncrementCopiesArea.visibility = View.VISIBLE
            mBinding.editTvDataType.text = dataTypeHolder.dataTypes[dataTypeHolder.transmutationIndex]
        } else if (BaseIncrementalGraphical.DATA_TYPE_EXCEL == dataType) {
            mBinding.editTvDataType.text = dataTypeHolder.dataTypes[dataTypeHolder.excelIndex]
            mBinding.editLlExcelFile.visibility = View.VISIBLE
            mBinding.editLlSelectCol.visibility = View.VISIBLE
            mBinding.editLlShowFieldName.visibility = View.VISIBLE
        } else {
            mBinding.editLlElementContent.visibility = View.VISIBLE
            mBinding.editLlDataSource.visibility = View.GONE
            mBinding.editVDataTypeLine.visibility = View.VISIBLE
            mBinding.editTvDataType.text = dataTypeHolder.dataTypes[dataTypeHolder.elementIndex]
        }
    }

    /**
     * The host context must implement the listener, or attaching throws RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AttributeTableFragment.OnFragmentInteractionListener) {
            this.onFragmentInteractionListener = context
        } else {
            throw RuntimeException("$this must implement AttributeTableFragment.OnFragmentInteractionListener")
        }
    }

    /**
     * Clearing the listener stops further host calls, and an open numeric dialog is closed with
     * the fragment.
     */
    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
        if (editDialog.isShow) {
            editDialog.dismiss()
        }
    }

    /**
     * Host callbacks. As called from this fragment, line width, row height, column width and text
     * size arrive in px, word spacing as a fraction of text size, line spacing in mm, and
     * modifyTable gets the tapped operation position.
     */
    interface OnFragmentInteractionListener {
        fun modifyTable(flag: Int)
        fun modifyTextAlign(textAlign: Int)
        fun modifyTextStyle(textStyle: Int, select: Boolean)
        fun modifyLineWidth(lineWidth: Float)
        fun modifyRowHeight(rowHeight: Float)
        fun modifyColWidth(colWidth: Float)
        fun modifyTextSize(textSizeInPx: Float)
        fun checkTextSize(textSizeInPx: Float)
        fun modifyIncrement(increment: Int)
        fun modifyTextSpacing(textSpacing: Float)
        fun modifyTextLineSpacing(lineSpacing: Float)
        fun showTextSizeInfo(content: String?, fontFamily: String?)
        fun showTextFontList(currentFontName: String?)
        fun modifyTextTypeface(fontFamily: String?, typeface: Typeface)
        fun modifyDoubleColor(doubleColor: String?)
        fun modifyDataType(dataType: Int)
        fun modifyCurrentContent(text: String?, graphicalType: Int)
        fun modifyTableIncrementCount(incCount: Int)
        fun modifyShowColumnName(showColumnName: Boolean)
    }

    /**
     * Does nothing if the popup is already open; otherwise it loads the shown content into the
     * popup. It needs loadData to have created popupView.
     */
    override fun showModifyDialog() {
        if (popupView.isShow) {
            return
        }
        popupView.setContent(tvCurrentContent.text.toString())
        popupView.showDialog()
    }

    override fun cancelModifyDialog() {

    }
}
