/*
 * Keeps the attribute panel of a text element in step with the editor in both directions. When the
 * shared EditViewModel reports a selection, fresh fills the labels, seek bars and switches, moving
 * the seek bars through setProgressNotNoticeChange and setting the switches with
 * setCheckedNoEvent. Edits from taps, seek bars, switches, the content popup and the one shared
 * input dialog are checked here and then passed to the host activity through
 * OnFragmentInteractionListener. Between events the fragment remembers the shown data type, the
 * last typed and serial contents, which dialog field is open, and the colour mode. The host must
 * implement the listener: onAttach requires it, and after onDetach clears it most edits do
 * nothing.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KImageGroupNew
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.edit.attribute.DataTypeHolder
import com.allavio.edit.attribute.TextAlignHolder
import com.allavio.edit.attribute.TextOrientationHolder
import com.allavio.edit.attribute.TextStyleHolder
import com.allavio.edit.rule.IncrementRule
import com.allavio.edit.rule.TextSizeRule
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.ui.dialog.EditOperationPopup
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.edit.ui.widget.CustomEditTextBottomPopup
import com.allavio.provider.attribute.TextTypefaceHolder
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.hjq.toast.Toaster
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalText
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentAttributeTextBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import razerdp.basepopup.BasePopupWindow
import kotlin.math.abs

/**
 * Attribute panel of a text element: content and where it comes from (typed, serial number,
 * Excel column, another element), prefix and suffix, size, font, style, alignment, direction,
 * spacing, line breaking and colour. It shows the selected GraphicalText and reports every edit
 * through OnFragmentInteractionListener; sizes go out in px.
 */
class AttributeTextFragment :
    BaseVBFragment<EditFragmentAttributeTextBinding>(R.layout.edit_fragment_attribute_text),
    IAttributeFragment {

    /**
     * Keys stored in inputFlag so that onInputComplete can tell which field the single shared
     * EditDialog was opened for.
     */
    companion object {
        private const val FLAG_TEXT_SIZE = 1
        private const val FLAG_INCREMENT = 2
        private const val FLAG_INCREMENT_COPIES = 3
        private const val FLAG_CONTENT_LEFT = 4
        private const val FLAG_CONTENT_RIGHT = 5
    }

    /**
     * Shared with the activity and the other panels, so a selection made anywhere in the editor
     * reaches this panel.
     */
    private val editViewModel by sharedViewModel<EditViewModel>()
    /**
     * Created on first use, which needs the fragment to be attached because of requireContext.
     */
    private val editDialog by lazy { EditDialog(requireContext()) }
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    /**
     * Assigned in initData, so showModifyDialog and cancelModifyDialog rely on initData having run
     * first.
     */
    private lateinit var popupView: CustomEditTextBottomPopup
    private lateinit var dataTypeHolder: DataTypeHolder
    private lateinit var textStyleHolder: TextStyleHolder
    private lateinit var textAlignHolder: TextAlignHolder
    private lateinit var textOrientationHolder: TextOrientationHolder
    /**
     * The decimal and length filters used by every numeric input; text inputs get an empty filter
     * array instead (see showInput).
     */
    private lateinit var intentFilters: Array<InputFilter>

    /**
     * Which value the shared edit dialog is asking for (one of the FLAG_ constants).
     */
    private var inputFlag = 0
    /**
     * The data type the panel currently shows, compared against the BaseIncrementalGraphical
     * constants. The popup listeners, the content click and saveDefaultContent all use it to
     * decide which content rules apply. It starts at 1 and is reset by fresh and changeDataType.
     */
    private var lastDataType = 1
    /**
     * Mirrors which colour icon is selected. It is written only through changeDoubleColorState,
     * and toggleDoubleColor reads it to decide what to send.
     */
    private var doubleColor = false

    /**
     * The last typed content and the last serial-number content, restored when the user switches
     * back to that data type.
     */
    private var defaultText = ""
    /**
     * Starts at "1", so the serial-number type has something to fall back on before any serial
     * content has been seen.
     */
    private var defaultIncreaseText = "1"

    /**
     * Builds the attribute holders and gives each image group an adapter that reads its count,
     * icons and labels from the matching holder by position.
     */
    override fun initView() {
        dataTypeHolder = DataTypeHolder(requireContext())
        textStyleHolder = TextStyleHolder(requireContext())
        textAlignHolder = TextAlignHolder(requireContext())
        textOrientationHolder = TextOrientationHolder(requireContext())
        // DecimalInputFilter and NumLengthInputFilter are applied together to each numeric dialog
        // opened by showInput.
        intentFilters = arrayOf(DecimalInputFilter.create(), NumLengthInputFilter.create())
        mBinding.editKBtnGroupTextStyle.setAdapter(object : KImageGroupNew.KImageAdapter {
            // The style group takes its count from the label list, while the align and orientation
            // groups take theirs from their drawable lists.
            override fun getCount() = textStyleHolder.textStyles.size
            override fun getView(position: Int) = textStyleHolder.drawableRes[position]
            override fun getText(position: Int) = textStyleHolder.textStyles[position]
        })
        mBinding.editKBtnGroupTextAlign.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount() = textAlignHolder.drawableRes.size
            override fun getView(position: Int) = textAlignHolder.drawableRes[position]
            override fun getText(position: Int) = textAlignHolder.textAlign[position]
        })
        mBinding.editKBtnGroupTextOrientation.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount() = textOrientationHolder.drawableRes.size
            override fun getView(position: Int) = textOrientationHolder.drawableRes[position]
            override fun getText(position: Int) = textOrientationHolder.textOrientation[position]
        })
        // The size seek bar works in pt, the label in mm and the listener in px.
        mBinding.editIsbTextSize.max = mmToPt(EditActivity.maxTextSize)
        mBinding.editIsbTextSize.min = mmToPt(TextSizeRule.textSizeChange)
        // The size bar keeps one decimal place. The spacing bars below keep two, so each step they
        // report is that fine.
        mBinding.editIsbTextSize.setDecimalScale(1)
        mBinding.editIsbTextSpacing.max = EditActivity.maxSpacingSize
        mBinding.editIsbTextSpacing.min = EditActivity.minSpacingSize
        mBinding.editIsbTextSpacing.setDecimalScale(2)
        mBinding.editIsbLineSpacing.max = EditActivity.maxSpacingSize
        mBinding.editIsbLineSpacing.min = EditActivity.minSpacingSize
        mBinding.editIsbLineSpacing.setDecimalScale(2)
        // The arc angle bar runs over a full turn, from 0 to 360 degrees.
        mBinding.editIsbRadian.max = 360f
        mBinding.editIsbRadian.min = 0f
    }

    /**
     * Wires every control to a handler. Most handlers go through onFragmentInteractionListener, so
     * edits are dropped while no host is attached.
     */
    override fun initData() {
        popupView = CustomEditTextBottomPopup(requireContext())
        // Fires on each keystroke in the content popup. It echoes the text to the label and to the
        // host straight away.
        popupView.setOnTextChangedListener { cs ->
            onFragmentInteractionListener?.let {
                val text = cs.toString()
                mBinding.editTvCurrentContent.text = text
                // The text is stored as the default for the current type, except for a serial
                // number that cannot count up. This keeps defaultIncreaseText from taking unusable
                // input while the user types.
                if (lastDataType != BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION || StringUtils.stringCanGrowth(text)) {
                    saveDefaultContent(lastDataType, text)
                }
                it.modifyCurrentContent(text, BaseGraphical.GRAPHICAL_TEXT)
            }
        }
        // On confirm, a serial-number text that cannot count up is replaced by defaultIncreaseText
        // everywhere (label, popup and host) and the popup stays open. Any other text simply
        // closes the popup.
        popupView.setOnConfirmListener { popup, text ->
            // A serial number must end in something that can count up.
            if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION && !StringUtils.stringCanGrowth(text)) {
                Toaster.showShort(R.string.edit_element_cant_be_increment)
                mBinding.editTvCurrentContent.text = defaultIncreaseText
                popup.setContent(defaultIncreaseText)
                onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, BaseGraphical.GRAPHICAL_TEXT)
            } else {
                popup.dismiss()
            }
        }
        // Content bound to an Excel column cannot be typed over, so a tap on it only shows a tip.
        mBinding.editTvCurrentContent.clickWithTrigger {
            if (lastDataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
                Toaster.showShort(R.string.edit_excel_can_not_change_tip)
            } else {
                showModifyDialog()
            }
        }
        // Opens the scan screen through ARouter, with an extra that marks the scan as coming from
        // data input.
        mBinding.editIvScanToInput.clickWithTrigger {
            ARouter.getInstance().build("/ScanModule/scanContentView")
                .withString("flag_scan_key", "flag_scan_from_data_input")
                .navigation()
        }
        mBinding.editTvDataType.clickWithTrigger { showDataTypeDialog() }
        mBinding.editLlElementContent.clickWithTrigger { onFragmentInteractionListener?.showElementDialog(1) }
        mBinding.editIvElementHelpTip.clickWithTrigger { onFragmentInteractionListener?.showElementDialog(0) }
        // Both Excel rows ask the host for data type 3 again rather than changing anything
        // locally.
        mBinding.editLlExcelFile.clickWithTrigger { onFragmentInteractionListener?.modifyDataType(3) }
        mBinding.editLlSelectCol.clickWithTrigger { onFragmentInteractionListener?.modifyDataType(3) }
        mBinding.editSwShowColumnName.setOnCheckedChangeListener { _, isChecked ->
            onFragmentInteractionListener?.modifyShowColumnName(isChecked)
        }

        // Add and subtract pass the current increment through IncrementRule, then through
        // incrementChange's range check. A long press repeats the same step.
        mBinding.editLvIncrementAdd.clickWithTrigger(10) { incrementChange(IncrementRule.add(currentIncrement())) }
        mBinding.editLvIncrementSub.clickWithTrigger(10) { incrementChange(IncrementRule.sub(currentIncrement())) }
        mBinding.editLvIncrementAdd.setLongClickRepeatListener { incrementChange(IncrementRule.add(currentIncrement())) }
        mBinding.editLvIncrementSub.setLongClickRepeatListener { incrementChange(IncrementRule.sub(currentIncrement())) }
        // Copies move by one. incrementCountChange rejects any result outside EditActivity's count
        // bounds, so stepping stops at either end.
        mBinding.editLvIncrementCopiesAdd.clickWithTrigger(10) { incrementCountChange(currentIncrementCount() + 1) }
        mBinding.editLvIncrementCopiesSub.clickWithTrigger(10) { incrementCountChange(currentIncrementCount() - 1) }
        mBinding.editTvIncrement.clickWithTrigger {
            // The increment may be negative (signed number input). The copies count below accepts
            // plain digits only.
            showInput(FLAG_INCREMENT, mBinding.editTvIncrement.text.toString(), R.string.edit_hint_input_increment,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
        }
        mBinding.editTvIncrementCopies.clickWithTrigger {
            showInput(FLAG_INCREMENT_COPIES, mBinding.editTvIncrementCopies.text.toString(),
                R.string.base_edit_increment_copies, InputType.TYPE_CLASS_NUMBER)
        }
        mBinding.editTvCurrentContentLeft.clickWithTrigger {
            showInput(FLAG_CONTENT_LEFT, mBinding.editTvCurrentContentLeft.text.toString(),
                R.string.edit_text_prefix, InputType.TYPE_CLASS_TEXT)
        }
        mBinding.editTvCurrentContentRight.clickWithTrigger {
            showInput(FLAG_CONTENT_RIGHT, mBinding.editTvCurrentContentRight.text.toString(),
                R.string.edit_text_suffix, InputType.TYPE_CLASS_TEXT)
        }
        mBinding.editTvTextSize.clickWithTrigger {
            showInput(FLAG_TEXT_SIZE, mBinding.editTvTextSize.text.toString(), R.string.edit_text_size_mapping_title,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        // One dialog serves five fields; the result is routed by the inputFlag that showInput
        // stored.
        editDialog.setOnCompleteListener { value: String -> onInputComplete(value) }

        mBinding.editLvTextSizeAdd.clickWithTrigger(10) { textSizeStep(true) }
        mBinding.editLvTextSizeSub.clickWithTrigger(10) { textSizeStep(false) }
        mBinding.editLvTextSizeAdd.setLongClickRepeatListener { textSizeStep(true) }
        mBinding.editLvTextSizeSub.setLongClickRepeatListener { textSizeStep(false) }
        // The bar's pt value is turned into mm for the label and into px for the host. For
        // example, 28.35 pt becomes about 10 mm. Unlike textSizeChange, this path does not call
        // checkTextSize.
        mBinding.editIsbTextSize.setOnSeekChangeListener(seekListener { params ->
            val mm = ptToMm(params.progressFloat)
            mBinding.editTvTextSize.text = FormatUtils.formatFloatSecond(mm).toString()
            onFragmentInteractionListener?.modifyTextSize(UnitHelper.mm2pxFloat(mm))
        })
        // Sends the shown content and the font name so the host can explain how the size maps to
        // the printed text.
        mBinding.editTvTextSizeTitle.clickWithTrigger {
            onFragmentInteractionListener?.showTextSizeInfo(
                mBinding.editTvCurrentContent.text.toString(),
                mBinding.editTvTextTypeface.text.toString()
            )
        }
        mBinding.editTvTextTypeface.clickWithTrigger {
            onFragmentInteractionListener?.showTextFontList(mBinding.editTvTextTypeface.text.toString())
        }

        // The group reports the tapped label text, and the holder turns it into the style code the
        // host expects.
        mBinding.editKBtnGroupTextStyle.setOnItemClickListener { text, _ ->
            onFragmentInteractionListener?.modifyTextStyle(textStyleHolder.getTextStyleBySelectText(text))
        }
        mBinding.editKBtnGroupTextAlign.setOnItemClickListener { text, _ ->
            onFragmentInteractionListener?.modifyTextAlign(textAlignHolder.getTextPositionBySelectText(text))
        }
        // The orientation index is sent as is, and the same index picks which rows stay visible.
        mBinding.editKBtnGroupTextOrientation.setOnItemClickListener { _, index ->
            onFragmentInteractionListener?.modifyTextOrientation(index)
            setOrientationView(index)
        }
        // The integer progress is used for both the label and the host, so fractional angles never
        // leave this bar.
        mBinding.editIsbRadian.setOnSeekChangeListener(seekListener { params ->
            mBinding.editTvTextOrientationPathRadian.text = params.progress.toString()
            onFragmentInteractionListener?.modifyTextSweepAngle(params.progress)
        })

        // The label shows the raw bar value in mm, and sendTextSpacing turns it into a share of
        // the text size.
        mBinding.editIsbTextSpacing.setOnSeekChangeListener(seekListener { params ->
            mBinding.editTvTextSpacingSize.text = params.progressFloat.toString()
            sendTextSpacing(params.progressFloat)
        })
        // The line spacing value from the bar is passed to the host unchanged.
        mBinding.editIsbLineSpacing.setOnSeekChangeListener(seekListener { params ->
            mBinding.editTvLineSpacingSize.text = params.progressFloat.toString()
            onFragmentInteractionListener?.modifyTextLineSpacing(params.progressFloat)
        })
        mBinding.editLvTextSpacingAdd.clickWithTrigger(10) { spacingStep(true, true) }
        mBinding.editLvTextSpacingSub.clickWithTrigger(10) { spacingStep(true, false) }
        mBinding.editLvTextLineSpacingAdd.clickWithTrigger(10) { spacingStep(false, true) }
        mBinding.editLvTextLineSpacingSub.clickWithTrigger(10) { spacingStep(false, false) }

        // fresh sets these switches through setCheckedNoEvent, which keeps them from sending the
        // element's own values back to the host.
        mBinding.editSwAutoFont.setOnCheckedChangeListener { _, isChecked ->
            onFragmentInteractionListener?.modifyAutoFont(isChecked)
        }
        mBinding.editSwAutoLine.setOnCheckedChangeListener { _, isChecked ->
            onFragmentInteractionListener?.modifyTextAutoLine(isChecked)
        }
        mBinding.editSwWordWrap.setOnCheckedChangeListener { _, isChecked ->
            onFragmentInteractionListener?.modifyTextWordWrap(isChecked)
        }

        mBinding.editTvDoubleColorMapping.clickWithTrigger {
            ARouter.getInstance().build("/EditModule/DoubleColorPrintTipActivity").navigation()
        }
        // Both icons toggle the mode; neither sets a fixed state.
        mBinding.editIvDefaultColor.clickWithTrigger { toggleDoubleColor() }
        mBinding.editIvDoubleColor.clickWithTrigger { toggleDoubleColor() }
        // The panel starts in the default colour, without telling the host.
        changeDoubleColorState(false)
    }

    override fun startObserve() {
        // Sticky: a selection made before this panel observed is shown too. Type 1 is plain text
        // (dates have their own panel).
        editViewModel.selectBaseGraphical.observeSticky(this) { graphical: BaseGraphical? ->
            if (graphical != null && graphical.graphicalType == BaseGraphical.GRAPHICAL_TEXT) {
                // Panels for other types get the same selection events; only text elements reach
                // fresh.
                fresh(graphical)
            }
        }
    }

    /**
     * Copies one text element into every row of the panel. Sizes are converted from px to mm for
     * the labels and to pt for the size bar. Seek bars are moved without notifying their
     * listeners.
     */
    private fun fresh(graphical: BaseGraphical) {
        // Only a GraphicalText carries the fields read below; any other object is ignored.
        if (graphical !is GraphicalText) return
        val text = graphical
        lastDataType = text.dataType
        mBinding.editTvCurrentContent.text = text.content
        // A null content is stored as an empty default, so a later switch back to typed input
        // restores "".
        saveDefaultContent(text.dataType, text.content ?: "")
        mBinding.editTvCurrentContentLeft.text = text.contentLeft
        mBinding.editTvCurrentContentRight.text = text.contentRight
        setDataTypeView(text.dataType)
        mBinding.editTvIncrement.text = text.increment.toString()
        mBinding.editTvIncrementCopies.text = text.incCount.toString()
        mBinding.editTvElementContent.text = text.content
        mBinding.editTvExcelFileName.text = text.excelName
        mBinding.editTvSelectCol.text = text.columnName
        mBinding.editSwShowColumnName.setCheckedNoEvent(text.isShowColumnName)

        // The label gets the rounded mm value, while the bar is set directly from px converted to
        // pt, not from that rounded label.
        val sizeInMm = UnitHelper.px2mmSecondFloat(text.textSize)
        mBinding.editTvTextSize.text = sizeInMm.toString()
        mBinding.editIsbTextSize.setProgressNotNoticeChange(UnitHelper.px2pt(text.textSize))
        mBinding.editTvTextTypeface.text = text.fontFamily
        mBinding.editTvTextTypeface.typeface = text.fontFamily?.let { TextTypefaceHolder.getTypefaceByFontFamily(it) }

        // Each style flag is set on its own index, so several styles can be on at once.
        mBinding.editKBtnGroupTextStyle.setItemPositionState(textStyleHolder.boldIndex, text.isBold)
        mBinding.editKBtnGroupTextStyle.setItemPositionState(textStyleHolder.italicIndex, text.isItalic)
        mBinding.editKBtnGroupTextStyle.setItemPositionState(textStyleHolder.underlineIndex, text.isUnderline)
        mBinding.editKBtnGroupTextStyle.setItemPositionState(textStyleHolder.strikeThroughIndex, text.isDeleteLine)
        mBinding.editKBtnGroupTextStyle.setItemPositionState(textStyleHolder.blankMirrorIndex, text.isBlankMirror)
        // The panel lists left before centre, the element numbers centre 0 and left 1.
        mBinding.editKBtnGroupTextAlign.setItemPosition(
            when (text.alignType) {
                // An alignType of 2 or above falls through to the else branch and uses its own
                // number as the position.
                1 -> 0
                0 -> 1
                else -> text.alignType
            }
        )
        mBinding.editKBtnGroupTextOrientation.setItemPosition(text.textOrientation)
        setOrientationView(text.textOrientation)
        mBinding.editIsbRadian.setProgressNotNoticeChange(text.sweepAngle)
        // The label truncates the angle; 90.7 is shown as "90".
        mBinding.editTvTextOrientationPathRadian.text = text.sweepAngle.toInt().toString()

        // wordSpacing is stored as a share of the text size. Multiplying by the px size gives the
        // spacing in px, which is shown in mm. For example, a share of 0.1 at a size of 40 px
        // gives 4 px. This reverses what sendTextSpacing sends.
        val wordSpacing = UnitHelper.px2mmSecondFloat(text.wordSpacing * text.textSize)
        mBinding.editTvTextSpacingSize.text = wordSpacing.toString()
        mBinding.editIsbTextSpacing.setProgressNotNoticeChange(wordSpacing)
        val lineSpacing = UnitHelper.px2mmSecondFloat(text.lineSpacing)
        mBinding.editTvLineSpacingSize.text = lineSpacing.toString()
        mBinding.editIsbLineSpacing.setProgressNotNoticeChange(lineSpacing)

        mBinding.editSwAutoLine.setCheckedNoEvent(text.isAutoLine)
        mBinding.editSwWordWrap.setCheckedNoEvent(text.isWordBreak)
        mBinding.editSwAutoFont.setCheckedNoEvent(text.isAutoFontSize)
        // The auto-font row appears only when the element allows it and the text runs in
        // orientation 0.
        mBinding.editLlAutoFont.visibility =
            if (text.isInitAutoFontSize && text.textOrientation == 0) View.VISIBLE else View.GONE
        // Any non-empty doubleColor string switches the panel to double-colour mode; null or ""
        // shows the default colour.
        changeDoubleColorState(!TextUtils.isEmpty(text.doubleColor))
    }

    /**
     * Arc text (direction 2) shows its angle row instead of the line-break switches.
     */
    private fun setOrientationView(orientation: Int) {
        val arc = orientation == 2
        mBinding.editLlOrientationPathRadian.visibility = if (arc) View.VISIBLE else View.GONE
        mBinding.editLlAutoLine.visibility = if (arc) View.GONE else View.VISIBLE
        mBinding.editLlWordWrap.visibility = if (arc) View.GONE else View.VISIBLE
    }

    /**
     * Shows the rows of the data type: 1 typed, 2 serial number, 3 Excel column, else an
     * element's value.
     */
    private fun setDataTypeView(dataType: Int) {
        // Every optional row is hidden first and the data-source row is shown, so rows from the
        // previous type never remain. Only the element-value branch then hides the data-source
        // row.
        mBinding.editLlIncrementArea.visibility = View.GONE
        mBinding.editLlIncrementCopiesArea.visibility = View.GONE
        mBinding.editLlElementContent.visibility = View.GONE
        mBinding.editLlDataSource.visibility = View.VISIBLE
        mBinding.editVDataTypeLine.visibility = View.GONE
        mBinding.editLlExcelFile.visibility = View.GONE
        mBinding.editLlSelectCol.visibility = View.GONE
        mBinding.editLlShowFieldName.visibility = View.GONE
        when (dataType) {
            BaseIncrementalGraphical.DATA_TYPE_MANUAL_INPUT -> mBinding.editTvDataType.text = dataTypeHolder.dataTypes[dataTypeHolder.manualInputIndex]
            BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION -> {
                mBinding.editLlIncrementArea.visibility = View.VISIBLE
                mBinding.editLlIncrementCopiesArea.visibility = View.VISIBLE
                mBinding.editTvDataType.text = dataTypeHolder.dataTypes[dataTypeHolder.transmutationIndex]
            }
            BaseIncrementalGraphical.DATA_TYPE_EXCEL -> {
                mBinding.editTvDataType.text = dataTypeHolder.dataTypes[dataTypeHolder.excelIndex]
                mBinding.editLlExcelFile.visibility = View.VISIBLE
                mBinding.editLlSelectCol.visibility = View.VISIBLE
                mBinding.editLlShowFieldName.visibility = View.VISIBLE
            }
            else -> {
                mBinding.editLlElementContent.visibility = View.VISIBLE
                mBinding.editLlDataSource.visibility = View.GONE
                mBinding.editVDataTypeLine.visibility = View.VISIBLE
                mBinding.editTvDataType.text = dataTypeHolder.dataTypes[dataTypeHolder.elementIndex]
            }
        }
    }

    /**
     * Opens a single-choice list of data types, marking the currently shown one. Picking an entry
     * may first replace the content, then switches the type.
     */
    private fun showDataTypeDialog() {
        val selectText = mBinding.editTvDataType.text.toString()
        val items = dataTypeHolder.dataTypes.mapIndexed { index, type ->
            EditOperationItem(type) {
                // Index matching runs before changeDataType, so the host receives the new content
                // before the new type.
                when (index) {
                    // Typed content comes back as it was last typed.
                    dataTypeHolder.manualInputIndex -> {
                        mBinding.editTvCurrentContent.text = defaultText
                        onFragmentInteractionListener?.modifyCurrentContent(defaultText, BaseGraphical.GRAPHICAL_TEXT)
                    }
                    // A serial number keeps the content when it can count up.
                    dataTypeHolder.transmutationIndex -> if (!StringUtils.stringCanGrowth(mBinding.editTvCurrentContent.text.toString())) {
                        mBinding.editTvCurrentContent.text = defaultIncreaseText
                        onFragmentInteractionListener?.modifyCurrentContent(defaultIncreaseText, BaseGraphical.GRAPHICAL_TEXT)
                    }
                }
                changeDataType(type)
            }.apply {
                isSelect = selectText == type
                selectMode = 1
            }
        }
        // The list is anchored to the data-type label. Its dismiss listener turns the arrow back,
        // undoing the -180 degree turn applied just after showing.
        EditOperationPopup(requireContext(), items)
            .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    mBinding.editIvDataTypeArrow.animate().rotation(0f).setDuration(200).start()
                }
            }).showPopupWindow(mBinding.editTvDataType)
        mBinding.editIvDataTypeArrow.animate().rotation(-180f).setDuration(200).start()
    }

    /**
     * The label text is mapped back to a type code. lastDataType changes even without a host, but
     * the rows and the host change only when one is attached.
     */
    private fun changeDataType(selectText: String) {
        val dataType = dataTypeHolder.getDataTypeBySelectText(selectText)
        lastDataType = dataType
        onFragmentInteractionListener?.let {
            setDataTypeView(dataType)
            it.modifyDataType(dataType)
        }
    }

    /**
     * Types other than typed input and serial number have no remembered content.
     */
    private fun saveDefaultContent(dataType: Int, content: String) {
        when (dataType) {
            BaseIncrementalGraphical.DATA_TYPE_MANUAL_INPUT -> defaultText = content
            BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION -> defaultIncreaseText = content
        }
    }

    /**
     * Stores the flag before showing so that the completion handler knows the field. The title
     * resource is also used as the hint. Text input gets no filters, while numeric input gets the
     * shared decimal and length filters.
     */
    private fun showInput(flag: Int, content: String, title: Int, inputType: Int) {
        inputFlag = flag
        editDialog.setInputContent(content)
            .setDialogTitle(title)
            .setInputHint(title)
            .setUnit(R.string.base_empty_text)
            .setInputType(inputType, if (inputType == InputType.TYPE_CLASS_TEXT) arrayOf() else intentFilters)
            .showDialog()
    }

    /**
     * Without a host nothing is applied, not even the label updates.
     */
    private fun onInputComplete(value: String) {
        val listener = onFragmentInteractionListener ?: return
        when (inputFlag) {
            // An unparsable size shows a toast; a valid one goes through textSizeChange, which
            // updates the label, the host and the bar.
            FLAG_TEXT_SIZE -> if (StringUtils.canChangToFloat(value)) {
                textSizeChange(StringUtils.parseFloat(value))
            } else {
                Toaster.showShort(R.string.edit_text_size_is_invalid)
            }
            // The toast appears only when toIntOrNull gives null (non-digits or an Int overflow).
            // incrementChange returns Unit, never null, so the elvis never fires after a parse
            // succeeds.
            FLAG_INCREMENT -> value.toIntOrNull()?.let { incrementChange(it) }
                ?: Toaster.showShort(R.string.edit_increment_values_is_invalid)
            FLAG_INCREMENT_COPIES -> value.toIntOrNull()?.let { incrementCountChange(it) }
                ?: Toaster.showShort(R.string.edit_increment_values_is_invalid)
            FLAG_CONTENT_LEFT -> {
                mBinding.editTvCurrentContentLeft.text = value
                listener.modifyCurrentContentLeft(value)
            }
            FLAG_CONTENT_RIGHT -> {
                mBinding.editTvCurrentContentRight.text = value
                listener.modifyCurrentContentRight(value)
            }
        }
    }

    /**
     * An empty or unreadable label counts as 0, so the increment steps start from 0.
     */
    private fun currentIncrement() = mBinding.editTvIncrement.text.toString().toIntOrNull() ?: 0

    /**
     * An unreadable copies label counts as 1.
     */
    private fun currentIncrementCount() = mBinding.editTvIncrementCopies.text.toString().toIntOrNull() ?: 1

    private fun incrementChange(increment: Int) {
        // Only magnitudes up to 200000000 are accepted. For example, 200000001 or -200000001 shows
        // a toast and leaves the label unchanged.
        if (abs(increment) <= 200000000) {
            mBinding.editTvIncrement.text = increment.toString()
            onFragmentInteractionListener?.modifyIncrement(increment)
        } else {
            Toaster.showShort(R.string.edit_increment_values_is_invalid)
        }
    }

    private fun incrementCountChange(incCount: Int) {
        // Both ends are inclusive, using EditActivity.defaultIntCount and maxIntCount.
        if (incCount >= EditActivity.defaultIntCount && incCount <= EditActivity.maxIntCount) {
            mBinding.editTvIncrementCopies.text = incCount.toString()
            onFragmentInteractionListener?.modifyTableIncrementCount(incCount)
        } else {
            Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.base_edit_increment_copies)))
        }
    }

    /**
     * Starts from the mm label, so the step is taken from the shown rounded value, not from the
     * element's px size.
     */
    private fun textSizeStep(add: Boolean) {
        val size = StringUtils.parseFloat(mBinding.editTvTextSize.text.toString())
        textSizeChange(if (add) TextSizeRule.add(size) else TextSizeRule.sub(size))
    }

    /**
     * @param textSize mm
     */
    private fun textSizeChange(textSize: Float) {
        // The host gets the size twice in px, first to apply it and then to check it. The bar
        // follows silently, so its listener does not send the size a third time.
        val listener = onFragmentInteractionListener ?: return
        mBinding.editTvTextSize.text = FormatUtils.formatFloatSecond(textSize).toString()
        listener.modifyTextSize(UnitHelper.mm2pxFloat(textSize))
        listener.checkTextSize(UnitHelper.mm2pxFloat(textSize))
        mBinding.editIsbTextSize.setProgressNotNoticeChange(mmToPt(textSize))
    }

    /**
     * Steps the letter (isText) or line spacing by EditActivity.spacingStepSize within its bounds.
     */
    private fun spacingStep(isText: Boolean, add: Boolean) {
        // Works from the label value in mm. A step that would leave the min/max range is dropped
        // entirely rather than clamped, so at the maximum a further add does nothing.
        val view = if (isText) mBinding.editTvTextSpacingSize else mBinding.editTvLineSpacingSize
        val step = if (add) EditActivity.spacingStepSize else -EditActivity.spacingStepSize
        val spacing = StringUtils.parseFloat(view.text.toString()) + step
        if (spacing < EditActivity.minSpacingSize || spacing > EditActivity.maxSpacingSize) return
        view.text = spacing.toString()
        if (isText) {
            sendTextSpacing(spacing)
            // The bar is moved after the host is told, and without notifying its listener, so the
            // value is sent only once.
            mBinding.editIsbTextSpacing.setProgressNotNoticeChange(spacing)
        } else {
            onFragmentInteractionListener?.modifyTextLineSpacing(spacing)
            mBinding.editIsbLineSpacing.setProgressNotNoticeChange(spacing)
        }
    }

    /**
     * Letter spacing goes out as a share of the text size (both in px).
     */
    private fun sendTextSpacing(spacingInMm: Float) {
        // The text size comes from the mm label, so the share is the spacing's px value divided by
        // the size's px value. A label of zero or less sends nothing, which avoids dividing by
        // zero.
        val textSizeInPx = UnitHelper.mm2pxFloat(StringUtils.parseFloat(mBinding.editTvTextSize.text.toString()))
        if (textSizeInPx <= 0f) return
        onFragmentInteractionListener?.modifyTextSpacing(UnitHelper.mm2pxFloat(spacingInMm) / textSizeInPx)
    }

    /**
     * Flips the state first, then sends the fixed colour string when the mode is on and null when
     * it is off.
     */
    private fun toggleDoubleColor() {
        changeDoubleColorState(!doubleColor)
        onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
    }

    /**
     * Only the local state and the icons change here; the host is not told.
     */
    private fun changeDoubleColorState(dbColor: Boolean) {
        doubleColor = dbColor
        mBinding.editIvDefaultColor.isSelected = !dbColor
        mBinding.editIvDoubleColor.isSelected = dbColor
    }

    /**
     * Wraps a seek callback so that it runs only while a host is attached. Touch start and stop
     * are ignored.
     */
    private fun seekListener(onSeeking: (SeekParams) -> Unit) = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
            if (onFragmentInteractionListener != null) onSeeking(seekParams)
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
    }

    /**
     * 72 pt per 25.4 mm; for example, 10 mm gives 10 / 25.4 * 72 ≈ 28.35 pt.
     */
    private fun mmToPt(mm: Float) = mm / 25.4f * 72f

    /**
     * The inverse of mmToPt; for example, 72 pt gives 25.4 mm.
     */
    private fun ptToMm(pt: Float) = pt / 72f * 25.4f

    /**
     * A second request while the popup is open is ignored, so an open edit is not reset. The popup
     * always starts from the shown content.
     */
    override fun showModifyDialog() {
        if (popupView.isShow) return
        popupView.setContent(mBinding.editTvCurrentContent.text.toString())
        popupView.showDialog()
    }

    override fun cancelModifyDialog() {
        if (popupView.isShow) popupView.dismiss()
    }

    /**
     * Attaching to an activity that does not implement the listener throws at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement AttributeTextFragment.OnFragmentInteractionListener")
        }
    }

    /**
     * Clearing the listener silences later callbacks. Closing the dialog keeps a late completion
     * from running against a detached panel.
     */
    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
        if (editDialog.isShow) editDialog.dismiss()
    }

    /**
     * The host activity's side of the panel. Each method takes one edit to apply to the selected
     * element.
     */
    interface OnFragmentInteractionListener {
        fun modifyCurrentContent(text: String?, graphicalType: Int)

        fun modifyCurrentContentLeft(contentLeft: String)

        fun modifyCurrentContentRight(contentRight: String)

        fun modifyDataType(dataType: Int)

        fun modifyIncrement(increment: Int)

        fun modifyTableIncrementCount(incCount: Int)

        fun modifyShowColumnName(showColumnName: Boolean)

        /**
         * Sizes are sent in px.
         */
        fun modifyTextSize(textSizeInPx: Float)

        /**
         * Called after modifyTextSize with the same px value.
         */
        fun checkTextSize(textSizeInPx: Float)

        fun modifyTextStyle(textStyle: Int)

        fun modifyTextAlign(textAlign: Int)

        fun modifyTextOrientation(position: Int)

        /**
         * Receives the integer progress of the 0 to 360 angle bar.
         */
        fun modifyTextSweepAngle(progress: Int)

        /**
         * Turns the selected text by degree.
         */
        fun modifyTextDegree(degree: Float)

        /**
         * Receives the letter spacing as a share of the text size, as computed in sendTextSpacing.
         */
        fun modifyTextSpacing(textSpacing: Float)

        fun modifyTextLineSpacing(lineSpacing: Float)

        fun modifyAutoFont(checked: Boolean)

        fun modifyTextAutoLine(isAutoLine: Boolean)

        fun modifyTextWordWrap(wordWrap: Boolean)

        /**
         * A colour string turns double colour on; null turns it off.
         */
        fun modifyDoubleColor(doubleColor: String?)

        /**
         * The panel passes 1 from the element-content row and 0 from its help icon.
         */
        fun showElementDialog(showTip: Int)

        fun showTextSizeInfo(content: String?, fontFamily: String?)

        fun showTextFontList(currentFontName: String?)
    }
}
