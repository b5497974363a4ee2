/*
 * Runs the attribute panel for a date/time text graphic in the editor. It fills its controls from
 * the selected graphic, and it turns each user edit into a call on OnFragmentInteractionListener,
 * which the hosting context must implement. initView finds the views and wires the size and
 * spacing seek bars; loadData builds the holders, pickers, button groups and the one EditDialog
 * that several fields share; startObserve passes each selected date graphic to fresh. The visible
 * TextViews also hold state: step buttons and dialog results read the current number back from
 * their text, so fresh must write them in the same units (mm for sizes and spacings) that those
 * handlers parse.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalDate
import com.lxj.xpopupext.listener.TimePickerListener
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.base.ui.widget.KImageGroupNew
import com.allavio.base.ui.widget.LongClickImageView
import com.allavio.base.ui.widget.TimePickerExpandPopup
import com.allavio.base.utils.DateUtils
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.edit.attribute.DateTimeFormatHolder
import com.allavio.edit.attribute.TextAlignHolder
import com.allavio.edit.attribute.TextOrientationHolder
import com.allavio.edit.attribute.TextStyleHolder
import com.allavio.edit.rule.TextSizeRule
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.edit.ui.widget.CommonTwoPickerListener
import com.allavio.edit.ui.widget.CommonTwoPickerPopup
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.common.App
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentAttributeDateTimeBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The host sees changes only through the listener found in onAttach, and the selected graphic
 * arrives through the shared EditViewModel. The panel never edits the graphic directly.
 */
class AttributeDatetimeFragment : BaseVBFragment<EditFragmentAttributeDateTimeBinding>(R.layout.edit_fragment_attribute_date_time) {
    /**
     * Shared with the hosting activity, so the fragment sees the same selection the editor canvas
     * works on.
     */
    private val editViewModel: EditViewModel by sharedViewModel()

    /**
     * Set in onAttach and cleared in onDetach. Most handlers return early while it is null, so an
     * edit made between detach and reattach changes nothing.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private lateinit var editDialog: EditDialog
    private lateinit var swAutoLine: SwitchButton
    /**
     * Tells the one EditDialog completion listener which field opened it: 3 word spacing, 4 line
     * spacing, 5 day offset, 6 minute offset. Each click handler sets it right before showDialog,
     * so the last opener wins.
     */
    private var inputFlag = 0
    /**
     * Lazy, so the popup is created only on first use after the fragment has a context. loadData
     * gives it its data, and setTimeFormatView moves its two wheels.
     */
    private val dateFormatPickerPopup: CommonTwoPickerPopup by lazy {
        CommonTwoPickerPopup(requireContext()).setItemTextSize(16)
    }
    /**
     * Whether the graphic uses the second colour. changeDoubleColorState is the only writer, and
     * it keeps the two colour icons' selected state in step with it.
     */
    private var doubleColor = false

    private lateinit var llDateTimeValue: LinearLayout
    private lateinit var lvTextSizeAdd: LongClickImageView
    private lateinit var lvTextSizeSub: LongClickImageView
    private lateinit var lvTextDayOffsetAdd: LongClickImageView
    private lateinit var lvTextDayOffsetSub: LongClickImageView
    private lateinit var lvTextMinuteOffsetAdd: LongClickImageView
    private lateinit var lvTextMinuteOffsetSub: LongClickImageView
    private lateinit var lvTextSpacingAdd: LongClickImageView
    private lateinit var lvTextSpacingSub: LongClickImageView
    private lateinit var lvTextLineSpacingAdd: LongClickImageView
    private lateinit var lvTextLineSpacingSub: LongClickImageView
    private lateinit var tvTextSize: TextView
    private lateinit var tvTypeface: TextView
    private lateinit var sbTextSize: IndicatorSeekBar
    private lateinit var sbLineSpacing: IndicatorSeekBar
    private lateinit var sbWordSpacing: IndicatorSeekBar
    private lateinit var tvWordSpacing: TextView
    private lateinit var tvLineSpacing: TextView
    private lateinit var tvDayOffset: TextView
    private lateinit var tvMinuteOffset: TextView
    private lateinit var ivTextSizeMapping: TextView
    private lateinit var tvTimeValue: TextView
    private lateinit var llTextOrientationArea: LinearLayout
    private lateinit var sbTextOrientation: IndicatorSeekBar
    private lateinit var tvTextOrientationRadian: TextView
    private lateinit var kbgTextOrientation: KImageGroupNew
    private lateinit var llTextDayOffsetArea: LinearLayout
    private lateinit var llTextMinuteOffsetArea: LinearLayout
    private lateinit var ivDoubleColor: ImageView
    private lateinit var ivDefaultColor: ImageView
    private lateinit var ivDoubleColorMapping: TextView
    private lateinit var kbgTextStyle: KImageGroupNew
    private lateinit var kbgTextAlign: KImageGroupNew
    private lateinit var tvDateTimeFormat: TextView

    private lateinit var textStyleHolder: TextStyleHolder
    private lateinit var textAlignHolder: TextAlignHolder
    private lateinit var dateTimeFormatHolder: DateTimeFormatHolder
    private lateinit var textOrientationHolder: TextOrientationHolder

    /**
     * Decimal-only filters for the spacing dialogs. They are assigned in loadData but read by
     * click handlers set up in initView, which is safe because those handlers run only on a later
     * tap.
     */
    private lateinit var intentFilters: Array<InputFilter>
    /**
     * Day and minute offset dialogs also get NumLengthInputFilter on top of the decimal filter.
     */
    private lateinit var intentTimeFilters: Array<InputFilter>

    /**
     * Looks up every view that loadData and fresh use through lateinit fields, so it must run
     * before either of them; touching a field before that throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        val root = mBinding.root
        tvDateTimeFormat = root.findViewById(R.id.edit_tv_date_time_format)
        tvTextSize = root.findViewById(R.id.edit_tv_text_size)
        tvTimeValue = root.findViewById(R.id.edit_tv_date_time_select)
        llTextDayOffsetArea = root.findViewById(R.id.edit_ll_text_day_offset_area)
        llTextMinuteOffsetArea = root.findViewById(R.id.edit_ll_text_minute_offset_area)

        kbgTextStyle = root.findViewById(R.id.edit_k_btn_group_text_style)
        kbgTextAlign = root.findViewById(R.id.edit_k_btn_group_text_align)

        lvTextSizeAdd = root.findViewById(R.id.edit_lv_text_size_add)
        lvTextSizeSub = root.findViewById(R.id.edit_lv_text_size_sub)

        ivTextSizeMapping = root.findViewById(R.id.edit_tv_text_size_title)
        tvTypeface = root.findViewById(R.id.edit_tv_text_typeface)

        swAutoLine = root.findViewById(R.id.edit_sw_auto_line)
        llDateTimeValue = root.findViewById(R.id.edit_ll_date_time_value)
        lvTextDayOffsetAdd = root.findViewById(R.id.edit_lv_text_day_offset_add)
        lvTextDayOffsetSub = root.findViewById(R.id.edit_lv_text_day_offset_sub)
        lvTextMinuteOffsetAdd = root.findViewById(R.id.edit_lv_text_minute_offset_add)
        lvTextMinuteOffsetSub = root.findViewById(R.id.edit_lv_text_minute_offset_sub)
        lvTextSpacingAdd = root.findViewById(R.id.edit_lv_text_spacing_add)
        lvTextSpacingSub = root.findViewById(R.id.edit_lv_text_spacing_sub)
        lvTextLineSpacingAdd = root.findViewById(R.id.edit_lv_text_line_spacing_add)
        lvTextLineSpacingSub = root.findViewById(R.id.edit_lv_text_line_spacing_sub)
        tvWordSpacing = root.findViewById(R.id.edit_tv_text_spacing_size)
        tvLineSpacing = root.findViewById(R.id.edit_tv_line_spacing_size)
        tvDayOffset = root.findViewById(R.id.edit_tv_text_day_offset)
        tvMinuteOffset = root.findViewById(R.id.edit_tv_text_minute_offset)
        ivDoubleColorMapping = root.findViewById(R.id.edit_tv_double_color_mapping)
        ivDefaultColor = root.findViewById(R.id.edit_iv_default_color)
        ivDoubleColor = root.findViewById(R.id.edit_iv_double_color)
        // One dialog instance serves every numeric input. Its title, hint, unit and filters are
        // reset by each opener before it is shown.
        editDialog = EditDialog(requireContext())
        llTextOrientationArea = root.findViewById(R.id.edit_ll_orientation_path_radian)
        kbgTextOrientation = root.findViewById(R.id.edit_k_btn_group_text_orientation)
        tvTextOrientationRadian = root.findViewById(R.id.edit_tv_text_orientation_path_radian)
        sbTextOrientation = root.findViewById(R.id.edit_isb_radian)
        sbTextSize = root.findViewById(R.id.edit_isb_text_size)
        // The size bar works in points, while the rest of the panel shows millimetres. Both bounds
        // are converted from mm limits so that the bar and tvTextSize cover the same range.
        sbTextSize.max = UnitConvertUtils.convertMmToPt(EditActivity.maxTextSize)
        sbTextSize.min = UnitConvertUtils.convertMmToPt(TextSizeRule.textSizeChange)
        sbTextSize.setDecimalScale(1)
        sbTextSize.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Progress is in pt: it goes pt→mm for the label and mm→px for the listener, so the
            // host always receives pixels.
            override fun onSeeking(seekParams: SeekParams) {
                if (null != onFragmentInteractionListener) {
                    val convertPtToMm = UnitConvertUtils.convertPtToMm(seekParams.progressFloat)
                    val f = UnitHelper.mm2pxFloat(
                        convertPtToMm
                    )
                    Log.e(
                        "TextSize",
                        "onSeeking: " + f + "  " + UnitConvertUtils.convertPtToMm(
                            seekParams.progressFloat
                        )
                    )
                    onFragmentInteractionListener?.modifyTextSize(f)
                    tvTextSize.text = UnitConvertUtils.convertPtToMm(
                        seekParams.progressFloat
                    ).toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }

        })
        sbWordSpacing = root.findViewById(R.id.edit_isb_text_spacing)
        sbWordSpacing.max = EditActivity.maxSpacingSize
        sbWordSpacing.min = EditActivity.minSpacingSize
        sbWordSpacing.setDecimalScale(2)
        sbWordSpacing.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Word spacing is sent as a ratio of spacing to text size, not as an absolute
                // length, so it needs the current size in mm from tvTextSize.
                if (null == onFragmentInteractionListener) {
                    return
                }
                val parseFloat = StringUtils.parseFloat(tvTextSize.text.toString())
                // The *10 and /10 cancel, leaving spacingPx / sizePx. For example, if the spacing
                // converts to 20 px and the size to 200 px, the host gets 0.1. fresh multiplies
                // this ratio back by the text size to show mm.
                onFragmentInteractionListener?.modifyTextSpacing(
                    UnitHelper.mm2pxFloat(seekParams.progressFloat) * 10 / UnitHelper.mm2pxFloat(parseFloat) / 10
                )
                tvWordSpacing.text = seekParams.progressFloat.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }

        })
        sbLineSpacing = root.findViewById(R.id.edit_isb_line_spacing)
        sbLineSpacing.max = EditActivity.maxSpacingSize
        sbLineSpacing.min = EditActivity.minSpacingSize
        sbLineSpacing.setDecimalScale(2)
        sbLineSpacing.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (null != onFragmentInteractionListener) {
                    // Line spacing, unlike word spacing, is passed to the host as the raw mm value
                    // from the bar.
                    onFragmentInteractionListener?.modifyTextLineSpacing(seekParams.progressFloat)
                }
                // The label updates even with no listener, so the shown value can move ahead of
                // the graphic.
                tvLineSpacing.text = seekParams.progressFloat.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })

        // Outside CN the spacings are entered in a dialog instead of the seek bars
        if (!App.isCn()) {
            // Each seek bar is hidden and its value label is widened into a tappable field that
            // opens EditDialog, with inputFlag set to 3 or 4 for the completion listener.
            sbWordSpacing.visibility = View.GONE
            tvWordSpacing.visibility = View.VISIBLE
            sbLineSpacing.visibility = View.GONE
            tvLineSpacing.visibility = View.VISIBLE
            mBinding.editTvWordSpacing.layoutParams.width =
                resources.getDimensionPixelSize(R.dimen.normal_200dp)
            mBinding.editTvLineSpacing.layoutParams.width =
                resources.getDimensionPixelSize(R.dimen.normal_200dp)
            tvWordSpacing.layoutParams.width = resources.getDimensionPixelSize(R.dimen.normal_100dp)
            tvLineSpacing.layoutParams.width = resources.getDimensionPixelSize(R.dimen.normal_100dp)
            tvWordSpacing.clickWithTrigger {
                inputFlag = 3
                editDialog
                    .setInputContent(tvWordSpacing.text.toString())
                    .setDialogTitle(R.string.edit_tip_enter_wordspacing)
                    .setInputHint(R.string.edit_tip_enter_wordspacing)
                    .setInputType(
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        intentFilters
                    ).showDialog()
            }
            tvLineSpacing.clickWithTrigger {
                inputFlag = 4
                editDialog
                    .setInputContent(tvLineSpacing.text.toString())
                    .setDialogTitle(R.string.edit_tip_enter_line_spacing)
                    .setInputHint(R.string.edit_tip_enter_line_spacing)
                    .setInputType(
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        intentFilters
                    ).showDialog()
            }
        }
    }

    /**
     * Building views and handlers is done here rather than in the constructor because it needs
     * requireContext and the views from initView.
     */
    override fun initData() {
        loadData()
    }

    override fun startObserve() {
        // Sticky observation means the last selection is delivered again when the fragment starts
        // observing, so the panel fills in at once. Selections of other graphic types are ignored
        // and leave the panel as it was.
        editViewModel.selectBaseGraphical.observeSticky(this) {
            if (it != null && it.getGraphicalType() == BaseGraphical.GRAPHICAL_DATE_TEXT) {
                fresh(it)
            }
        }
    }

    /**
     * Must run after initView, because it wires listeners onto the views found there and installs
     * the EditDialog completion handler that the initView click handlers depend on.
     */
    fun loadData() {
        //init data
        textStyleHolder = TextStyleHolder(requireContext())
        textAlignHolder = TextAlignHolder(requireContext())
        dateTimeFormatHolder = DateTimeFormatHolder()
        textOrientationHolder = TextOrientationHolder(requireContext())

        // time picker view
        val timePickerPopup = TimePickerExpandPopup(requireContext())
            .setDefaultDate(
                Calendar.getInstance()
            ).setYearRange(1990, 2999).setMode(TimePickerExpandPopup.Mode.YMDHMS)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date, view: View) {
                    // Uses whatever pattern tvDateTimeFormat currently shows, so changing the
                    // format later does not reformat this label until the next confirm or refresh.
                    val simpleDateFormat = SimpleDateFormat(
                        tvDateTimeFormat.text.toString(),
                        Locale.getDefault()
                    )
                    val s = simpleDateFormat.format(date)
                    tvTimeValue.text = s
                    if (onFragmentInteractionListener != null) {
                        // The content sent is the picked instant as epoch milliseconds in string
                        // form, not the formatted text; the graphic is expected to format it
                        // itself.
                        onFragmentInteractionListener?.modifyCurrentContent(
                            date.time.toString() + "",
                            BaseGraphical.GRAPHICAL_DATE_TEXT
                        )
                    }
                }

                override fun onTimeChanged(date: Date) {
                }

                override fun onCancel() {
                }
            })
        tvTimeValue.clickWithTrigger {
            timePickerPopup.showDialog()
        }
        //System Time or Custom Time
        val editKBtnGroupTimeType = mBinding.editKBtnGroupTimeType
        // Position 0 is system time and position 1 is custom time. The click listener compares the
        // position with GraphicalDate.TIME_CUSTOM, so these positions must match GraphicalDate's
        // constants.
        editKBtnGroupTimeType.setAdapter(object : KButtonGroupNew.KButtonAdapter {

            override fun getCount(): Int {
                return 2
            }

            override fun getViewText(position: Int): String {
                return if (position == 0) {
                    getString(R.string.edit_text_system_time_value)
                } else {
                    getString(R.string.edit_text_custom_time_value)
                }
            }

        })
        // Shows the fixed-value row only for custom time, and resets the shown value to the
        // current moment in the current format whichever type was chosen.
        editKBtnGroupTimeType.setOnItemClickListener { view, number ->
            llDateTimeValue.visibility =
                if (number == GraphicalDate.TIME_CUSTOM) View.VISIBLE else View.GONE
            tvTimeValue.text = DateUtils.getInstance().getTime(
                System.currentTimeMillis(),
                tvDateTimeFormat.text.toString()
            )
            onFragmentInteractionListener?.modifyTextDateType(number)
        }

        tvDateTimeFormat.clickWithTrigger {
            // Moves the picker wheels to match the current pattern before showing it, so the popup
            // opens on the format already in use.
            setTimeFormatView(tvDateTimeFormat.text.toString())
            dateFormatPickerPopup.showDialog()
        }

        kbgTextStyle.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return textStyleHolder.textStyles.size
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

        // The text argument is forced non-null with !! both for reporting and for the lookup, so
        // the group is expected to pass the item label.
        kbgTextStyle.setOnItemClickListener { text, index ->
            if (onFragmentInteractionListener == null) {
                return@setOnItemClickListener
            }
            BuriedPointUtils.editFontChoice(
                "Date",
                text!!
            )
            onFragmentInteractionListener?.modifyTextStyle(
                textStyleHolder.getTextStyleBySelectText(
                    text
                )
            )
        }

        // Text is mapped back to an alignment code by TextAlignHolder; unlike style, no null
        // listener guard or report happens here.
        kbgTextAlign.setOnItemClickListener { text, index ->
            onFragmentInteractionListener?.modifyTextAlign(
                textAlignHolder.getTextPositionBySelectText(
                    text
                )
            )
        }

        intentFilters = arrayOf(DecimalInputFilter.create())
        intentTimeFilters = arrayOf(
            DecimalInputFilter.create(),
            NumLengthInputFilter.create()
        )

        llTextDayOffsetArea.clickWithTrigger {
            inputFlag = 5
            editDialog
                .setInputContent(tvDayOffset.text.toString())
                .setDialogTitle(R.string.edit_tip_enter_dayoffset)
                .setInputHint(R.string.edit_tip_enter_dayoffset)
                .setUnit(R.string.base_date_day)
                .setInputType(
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    intentTimeFilters
                ).showDialog()
        }

        llTextMinuteOffsetArea.clickWithTrigger {
            inputFlag = 6
            editDialog
                .setInputContent(tvMinuteOffset.text.toString())
                .setDialogTitle(R.string.edit_tip_enter_minute_offset)
                .setTipType("")
                .setInputHint(R.string.edit_tip_enter_minute_offset)
                .setUnit(R.string.base_date_minute)
                .setInputType(
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    intentTimeFilters
                ).showDialog()
        }

        // One handler for all numeric dialogs, chosen by inputFlag. An invalid value shows a toast
        // and leaves the label and the graphic unchanged. A valid value is written to the label
        // first, then sent to the listener.
        editDialog.setOnCompleteListener { content ->
            if (inputFlag == 1) {
                // Text size must be above 0 and at most EditActivity.maxTextSize in mm; 0,
                // negatives and larger values get the invalid-size toast.
                if (StringUtils.parseFloat(content) > 0 && StringUtils.parseFloat(content) <= EditActivity.maxTextSize)
                    textSizeChange(StringUtils.parseFloat(content))
                else {
                    Toaster.showShort(requireContext().getString(R.string.edit_text_size_is_invalid))
                }
            } else if (3 == inputFlag) { //设置字间距
                // The range is half-open: minSpacingSize is accepted, and maxSpacingSize itself is
                // rejected.
                if (StringUtils.canChangToFloat(content) && StringUtils.parseFloat(content) >= EditActivity.minSpacingSize && StringUtils.parseFloat(
                        content
                    ) < EditActivity.maxSpacingSize
                ) {
                    if (null == onFragmentInteractionListener) {
                        return@setOnCompleteListener
                    }
                    tvWordSpacing.text = content
                    val parseFloat = StringUtils.parseFloat(tvTextSize.text.toString())
                    // Same spacing-to-size ratio as the seek bar path, without the *10/10 step;
                    // the two forms give the same quotient.
                    onFragmentInteractionListener?.modifyTextSpacing(
                        UnitHelper.mm2pxFloat(
                            StringUtils.parseFloat(
                                tvWordSpacing.text.toString()
                            )
                        ) / UnitHelper.mm2pxFloat(parseFloat)
                    )
                } else {
                    Toaster.showShort(
                        requireContext().getString(
                            R.string.base_value_set_fail,
                            requireContext().getString(R.string.edit_attribute_word_spacing)
                        )
                    )
                }
            } else if (4 == inputFlag) { // 设置行间距
                if (StringUtils.canChangToFloat(content) && StringUtils.parseFloat(content) >= EditActivity.minSpacingSize && StringUtils.parseFloat(
                        content
                    ) < EditActivity.maxSpacingSize
                ) {
                    if (null == onFragmentInteractionListener) {
                        return@setOnCompleteListener
                    }
                    tvLineSpacing.text = content
                    onFragmentInteractionListener?.modifyTextLineSpacing(
                        StringUtils.parseFloat(
                            tvLineSpacing.text.toString()
                        )
                    )
                } else {
                    Toaster.showShort(
                        requireContext().getString(
                            R.string.base_value_set_fail,
                            requireContext().getString(R.string.edit_attribute_line_spacing)
                        )
                    )
                }
            } else if (5 == inputFlag) {
                // The ten-character limit still lets in values past Int range, such as 9999999999.
                // toIntOrNull then returns null and the listener receives 0 while the label shows
                // the typed text.
                if (StringUtils.isInteger(content) && content.length <= 10) {
                    if (null == onFragmentInteractionListener) {
                        return@setOnCompleteListener
                    }
                    tvDayOffset.text = content
                    onFragmentInteractionListener?.modifyTextDayOffset(
                        tvDayOffset.text.toString().toIntOrNull() ?: 0
                    )
                } else {
                    Toaster.showShort(requireContext().getString(R.string.edit_increment_values_is_invalid))
                }
            } else if (6 == inputFlag) {
                if (StringUtils.isInteger(content) && content.length <= 10) {
                    if (null == onFragmentInteractionListener) {
                        return@setOnCompleteListener
                    }
                    tvMinuteOffset.text = content
                    onFragmentInteractionListener?.modifyTextMinuteOffset(
                        tvMinuteOffset.text.toString().toIntOrNull() ?: 0
                    )
                } else {
                    Toaster.showShort(requireContext().getString(R.string.edit_increment_values_is_invalid))
                }
            }
        }

        // Each stepper gets both a repeat-on-hold listener and a plain click, so a tap moves one
        // step and holding keeps stepping; both paths go through the same add/sub method.
        lvTextSizeAdd.setLongClickRepeatListener {
            textSizeAdd()
        }
        lvTextSizeSub.setLongClickRepeatListener {
            textSizeSub()
        }
        lvTextSizeAdd.clickWithTrigger(10) {
            textSizeAdd()
        }
        lvTextSizeSub.clickWithTrigger(10) {
            textSizeSub()
        }

        lvTextDayOffsetAdd.setLongClickRepeatListener {
            textDayOffsetAdd()
        }
        lvTextDayOffsetSub.setLongClickRepeatListener {
            textDayOffsetSub()
        }
        lvTextMinuteOffsetAdd.setLongClickRepeatListener {
            textMinuteOffsetAdd()
        }
        lvTextMinuteOffsetSub.setLongClickRepeatListener {
            textMinuteOffsetSub()
        }
        lvTextDayOffsetAdd.clickWithTrigger(10) {
            textDayOffsetAdd()
        }
        lvTextDayOffsetSub.clickWithTrigger(10) {
            textDayOffsetSub()
        }
        lvTextMinuteOffsetAdd.clickWithTrigger(10) {
            textMinuteOffsetAdd()
        }
        lvTextMinuteOffsetSub.clickWithTrigger(10) {
            textMinuteOffsetSub()
        }


        lvTextSpacingAdd.setLongClickRepeatListener {
            textSpacingAdd()
        }
        lvTextSpacingSub.setLongClickRepeatListener {
            textSpacingSub()
        }
        lvTextLineSpacingAdd.setLongClickRepeatListener {
            textLineSpacingAdd()
        }
        lvTextLineSpacingSub.setLongClickRepeatListener {
            textLineSpacingSub()
        }


        lvTextSpacingAdd.clickWithTrigger(10) {
            textSpacingAdd()
        }
        lvTextSpacingSub.clickWithTrigger(10) {
            textSpacingSub()
        }
        lvTextLineSpacingAdd.clickWithTrigger(10) {
            textLineSpacingAdd()
        }
        lvTextLineSpacingSub.clickWithTrigger(10) {
            textLineSpacingSub()
        }

        ivTextSizeMapping.clickWithTrigger {
            // Passes the formatted sample value and font name, so the info the host shows matches
            // what the graphic renders now.
            onFragmentInteractionListener?.showTextSizeInfo(
                tvTimeValue.text.toString(),
                tvTypeface.text.toString()
            )
        }

        tvTypeface.clickWithTrigger {
            onFragmentInteractionListener?.showTextFontList(tvTypeface.text.toString())
        }


        // Fires on user toggles only when the switch is not set through setCheckedNoEvent, which
        // fresh and the orientation handler use.
        swAutoLine.setOnCheckedChangeListener { compoundButton, b ->
            onFragmentInteractionListener?.modifyTextAutoLine(b)
        }

        dateFormatPickerPopup.setPickerData(
            dateTimeFormatHolder.getDateFormats(),
            dateTimeFormatHolder.getTimeFormats()
        ).setCommonPickerListener(object :
            CommonTwoPickerListener {
            override fun onCancel() {
            }

            // When the wheels hold the empty label, that side is dropped. If both are empty, the
            // first date format and first time format are joined, so the result is never empty.
            // For example, the date format plus empty gives only the date pattern, with no
            // trailing space.
            override fun onItemSelected(
                firstIndex: Int,
                firstData: String?,
                secondIndex: Int,
                secondData: String?
            ) {
                var dateTime = ""
                val nullDateTime = getString(R.string.base_text_empty)
                if (nullDateTime == firstData && nullDateTime == secondData) {
                    dateTime =
                        dateTimeFormatHolder.getDateFormats()[0] + ' ' + dateTimeFormatHolder.getTimeFormats()[0]
                } else if (nullDateTime == firstData) {
                    dateTime = secondData!!
                } else if (nullDateTime == secondData) {
                    dateTime = firstData!!
                } else {
                    dateTime = firstData + " " + secondData
                }
                tvDateTimeFormat.text = dateTime
                // The label is updated even without a listener; only reporting and modifyTimeType
                // need one.
                if (onFragmentInteractionListener != null) {
                    BuriedPointUtils.editDateFormat(dateTime)
                    onFragmentInteractionListener!!.modifyTimeType(dateTime)
                    BuriedPointUtils.editItemOperation(
                        7,
                        "date_format",
                        dateTime
                    )
                }
            }
        })
        ivDoubleColorMapping.clickWithTrigger {
            ARouter.getInstance().build("/EditModule/DoubleColorPrintTipActivity").navigation()
        }
        ivDefaultColor.clickWithTrigger {
            // Both icons toggle the same flag rather than picking a side, so tapping either one
            // flips between single and double colour. The host gets the fixed colour string when
            // on and null when off.
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
        }
        ivDoubleColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
        }

        kbgTextOrientation.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return textOrientationHolder.drawableRes.size
            }

            override fun getView(position: Int): Int {
                return textOrientationHolder.drawableRes[position]
            }

            override fun getText(position: Int): String {
                return textOrientationHolder.textOrientation[position]
            }

        })
        // Orientation index 2 shows the arc controls and hides auto line, and the other indexes do
        // the reverse. The radian label is reset to 180 or 0, but the seek bar itself is not moved
        // here. Index 1 forces auto line on without firing the switch listener.
        kbgTextOrientation.setOnItemClickListener { text, index ->
            if (onFragmentInteractionListener == null) {
                return@setOnItemClickListener
            }
            BuriedPointUtils.editTextOrientation(
                "TextOrientation",
                text!!
            )
            onFragmentInteractionListener!!.modifyTextOrientation(index)
            if (index == 2) {
                llTextOrientationArea.visibility = View.VISIBLE
                mBinding.editLlAutoLine.visibility = View.GONE
                tvTextOrientationRadian.text = "180"
            } else {
                llTextOrientationArea.visibility = View.GONE
                mBinding.editLlAutoLine.visibility = View.VISIBLE
                tvTextOrientationRadian.text = "0"
            }
            if (index == 1) {
                swAutoLine.setCheckedNoEvent(true)
            }
        }


        sbTextOrientation.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (null != onFragmentInteractionListener) {
                    // Sweep angle is sent as integer progress, and the label shows the same
                    // integer.
                    onFragmentInteractionListener?.modifyTextSweepAngle(seekParams.progress)
                }
                tvTextOrientationRadian.text = seekParams.progress.toString()
            }


            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }

        })
        // Starts in single-colour state until fresh loads the real value from a graphic.
        changeDoubleColorState(false)

        mBinding.editSwAutoFont.setOnCheckedChangeListener { buttonView, isChecked ->
            onFragmentInteractionListener?.modifyAutoFont(isChecked)
        }

    }

    /**
     * The two icons act as a two-way choice: exactly one is selected after each call.
     */
    private fun changeDoubleColorState(dbColor: Boolean) {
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
     * Steps read the label, add one and write it back. Text that does not parse counts as 0, so an
     * empty label steps to 1. There is no range check on offsets.
     */
    private fun textDayOffsetAdd() {
        if (null == onFragmentInteractionListener) {
            return
        }
        var i = tvDayOffset.text.toString().toIntOrNull() ?: 0
        i++
        tvDayOffset.text = "$i"
        onFragmentInteractionListener?.modifyTextDayOffset(
            tvDayOffset.text.toString().toIntOrNull() ?: 0
        )
    }

    private fun textDayOffsetSub() {
        if (null == onFragmentInteractionListener) {
            return
        }
        var i = tvDayOffset.text.toString().toIntOrNull() ?: 0
        i--
        tvDayOffset.text = "$i"
        onFragmentInteractionListener?.modifyTextDayOffset(
            tvDayOffset.text.toString().toIntOrNull() ?: 0
        )
    }

    private fun textMinuteOffsetAdd() {
        if (null == onFragmentInteractionListener) {
            return
        }
        var i = tvMinuteOffset.text.toString().toIntOrNull() ?: 0
        i++
        tvMinuteOffset.text = "$i"
        onFragmentInteractionListener?.modifyTextMinuteOffset(
            tvMinuteOffset.text.toString().toIntOrNull() ?: 0
        )
    }

    private fun textMinuteOffsetSub() {
        if (null == onFragmentInteractionListener) {
            return
        }
        var i = tvMinuteOffset.text.toString().toIntOrNull() ?: 0
        i--
        tvMinuteOffset.text = "$i"
        onFragmentInteractionListener?.modifyTextMinuteOffset(
            tvMinuteOffset.text.toString().toIntOrNull() ?: 0
        )
    }


    /**
     * Unlike word spacing, an out-of-range step is dropped rather than clamped. At the minimum a
     * subtraction leaves label, bar and graphic untouched.
     */
    private fun textLineSpacingSub() {
        if (null == onFragmentInteractionListener) {
            return
        }
        // Adding or subtracting a Float step can leave rounding tails, so the label may show
        // values like 0.30000001; later steps parse that text again.
        val lineSpacing = StringUtils.parseFloat(tvLineSpacing.text.toString()) - EditActivity.spacingStepSize
        if (lineSpacing < EditActivity.minSpacingSize || lineSpacing > EditActivity.maxSpacingSize) {
            return
        }
        tvLineSpacing.text = lineSpacing.toString()
        onFragmentInteractionListener?.modifyTextLineSpacing(StringUtils.parseFloat(tvLineSpacing.text.toString()))
        sbLineSpacing.setProgressNotNoticeChange(lineSpacing)
    }

    private fun textLineSpacingAdd() {
        if (null == onFragmentInteractionListener) {
            return
        }
        val lineSpacing = StringUtils.parseFloat(tvLineSpacing.text.toString()) + EditActivity.spacingStepSize
        if (lineSpacing < EditActivity.minSpacingSize || lineSpacing > EditActivity.maxSpacingSize) {
            return
        }
        tvLineSpacing.text = lineSpacing.toString()
        onFragmentInteractionListener?.modifyTextLineSpacing(StringUtils.parseFloat(tvLineSpacing.text.toString()))
        sbLineSpacing.setProgressNotNoticeChange(lineSpacing)
    }

    private fun textSpacingSub() {
        if (null == onFragmentInteractionListener) {
            return
        }
        // The variable holds word spacing in mm despite its name. Out-of-range results are clamped
        // to the nearest limit and sent, rather than dropped.
        var lineSpacing = StringUtils.parseFloat(tvWordSpacing.text.toString()) - EditActivity.spacingStepSize
        val parseFloat = StringUtils.parseFloat(tvTextSize.text.toString())
        if (lineSpacing < EditActivity.minSpacingSize) {
            lineSpacing = EditActivity.minSpacingSize
            tvWordSpacing.text = lineSpacing.toString()
            onFragmentInteractionListener?.modifyTextSpacing(
                UnitHelper.mm2pxFloat(
                    StringUtils.parseFloat(
                        tvWordSpacing.text.toString()
                    )
                ) * 10 / UnitHelper.mm2pxFloat(parseFloat) / 10
            )
        } else if (lineSpacing > EditActivity.maxSpacingSize) {
            lineSpacing = EditActivity.maxSpacingSize
            tvWordSpacing.text = lineSpacing.toString()
            onFragmentInteractionListener?.modifyTextSpacing(
                UnitHelper.mm2pxFloat(
                    StringUtils.parseFloat(
                        tvWordSpacing.text.toString()
                    )
                ) * 10 / UnitHelper.mm2pxFloat(parseFloat) / 10
            )
        } else {
            tvWordSpacing.text = lineSpacing.toString()
            // Sends spacing px over text-size px. For example, with 1 mm spacing and a 5 mm size,
            // the ratio is 0.2 if the mm-to-px conversion is linear.
            val textSizePx = UnitHelper.mm2pxFloat(parseFloat)
            val spacingPx = UnitHelper.mm2pxFloat(StringUtils.parseFloat(tvWordSpacing.text.toString()))
            onFragmentInteractionListener?.modifyTextSpacing(spacingPx / textSizePx)
        }
        sbWordSpacing.setProgressNotNoticeChange(lineSpacing)
    }

    private fun textSpacingAdd() {
        if (null == onFragmentInteractionListener) {
            return
        }
        // Mirror of textSpacingSub: clamps to the limits, then syncs the bar to the final value.
        var lineSpacing = StringUtils.parseFloat(tvWordSpacing.text.toString()) + EditActivity.spacingStepSize
        val parseFloat = StringUtils.parseFloat(tvTextSize.text.toString())
        if (lineSpacing < EditActivity.minSpacingSize) {
            lineSpacing = EditActivity.minSpacingSize
            tvWordSpacing.text = lineSpacing.toString()
            onFragmentInteractionListener?.modifyTextSpacing(
                UnitHelper.mm2pxFloat(
                    StringUtils.parseFloat(
                        tvWordSpacing.text.toString()
                    )
                ) * 10 / UnitHelper.mm2pxFloat(parseFloat) / 10
            )
        } else if (lineSpacing > EditActivity.maxSpacingSize) {
            lineSpacing = EditActivity.maxSpacingSize
            tvWordSpacing.text = lineSpacing.toString()
            onFragmentInteractionListener?.modifyTextSpacing(
                UnitHelper.mm2pxFloat(
                    StringUtils.parseFloat(
                        tvWordSpacing.text.toString()
                    )
                ) / UnitHelper.mm2pxFloat(parseFloat)
            )
        } else {
            tvWordSpacing.text = lineSpacing.toString()
            onFragmentInteractionListener?.modifyTextSpacing(
                UnitHelper.mm2pxFloat(
                    StringUtils.parseFloat(
                        tvWordSpacing.text.toString()
                    )
                ) * 10 / UnitHelper.mm2pxFloat(parseFloat) / 10
            )
        }
        sbWordSpacing.setProgressNotNoticeChange(lineSpacing)
    }

    /**
     * Copies every attribute of the selected date graphic into the controls. Sizes are converted
     * from px to mm for the labels and to pt for the size bar; word spacing is stored as a ratio
     * and is turned back into mm by multiplying by the text size.
     */
    private fun fresh(baseGraphical: BaseGraphical) {
        if (baseGraphical !is GraphicalDate) {
            return
        }
        val date = baseGraphical
        tvTextSize.text = UnitHelper.px2mmSecondFloat(date.getTextSize()).toString()
        sbTextSize.setProgressNotNoticeChange(UnitHelper.px2pt(date.getTextSize()))
        setTimeFormatView(date.getTimeType())
        kbgTextStyle.setItemPositionState(textStyleHolder.boldIndex, date.isBold())
        kbgTextStyle.setItemPositionState(textStyleHolder.italicIndex, date.isItalic())
        kbgTextStyle.setItemPositionState(textStyleHolder.underlineIndex, date.isUnderline())
        kbgTextStyle.setItemPositionState(textStyleHolder.strikeThroughIndex, date.isDeleteLine())
        kbgTextStyle.setItemPositionState(textStyleHolder.blankMirrorIndex, date.isBlankMirror())

        // Align types 0 and 1 are swapped for the button group
        val align1 = when (date.getAlignType()) {
            1 -> 0
            0 -> 1
            else -> date.getAlignType()
        }
        when (align1) {
            0 -> kbgTextAlign.setItemPosition(
                1
            )
            1 -> kbgTextAlign.setItemPosition(
                0
            )
            else -> kbgTextAlign.setItemPosition(date.getAlignType())
        }

        // This last call decides the shown alignment, since it runs after the when block above.
        kbgTextAlign.setItemPosition(align1)
        mBinding.editKBtnGroupTimeType.setItemPosition(date.getTimeSource())
        val textOrientation = date.getTextOrientation()
        kbgTextOrientation.setItemPosition(textOrientation)
        if (2 == textOrientation) {
            llTextOrientationArea.visibility = View.VISIBLE
        } else {
            llTextOrientationArea.visibility = View.GONE
        }
        // The label is taken from the bar after setting it, so it shows the bar's value after any
        // rounding or clamping.
        sbTextOrientation.setProgressNotNoticeChange(date.getSweepAngle().toFloat())
        tvTextOrientationRadian.text = sbTextOrientation.progress.toString()
        tvTypeface.text = date.getFontFamily()
        tvTypeface.typeface = TextTypefaceHolder.getTypefaceByFontFamily(date.getFontFamily())

        // Word spacing ratio times text size px gives spacing px, shown in mm. This is the inverse
        // of the ratio sent by the spacing handlers.
        val f = UnitHelper.px2mmSecondFloat(date.getWordSpacing() * date.getTextSize())
        tvWordSpacing.text = f.toString()
        sbWordSpacing.setProgressNotNoticeChange(f)

        val lineSpacing = UnitHelper.px2mmSecondFloat(date.getLineSpacing())
        sbLineSpacing.setProgressNotNoticeChange(lineSpacing)
        tvLineSpacing.text = lineSpacing.toString()

        tvDayOffset.text = date.getDayOffSet().toString()
        tvMinuteOffset.text = date.getMinuteOffSet().toString()
        // The NoEvent setters keep the refresh from calling modifyTextAutoLine and modifyAutoFont
        // back into the host.
        swAutoLine.setCheckedNoEvent(date.isAutoLine())
        tvTimeValue.text =
            DateUtils.getInstance().getTime(date.getTimeStamp(), date.getTimeType())
        llDateTimeValue.visibility =
            if (date.getTimeSource() == GraphicalDate.TIME_SYSTEM) View.GONE else View.VISIBLE
        // Any non-empty stored colour string counts as double colour; null or empty means single.
        changeDoubleColorState(!TextUtils.isEmpty(date.getDoubleColor()))
        mBinding.editSwAutoFont.setCheckedNoEvent(date.isAutoFontSize())
        // The auto font row is shown only when the graphic enables it and the orientation is index
        // 0.
        if (date.isInitAutoFontSize() && textOrientation == 0) {
            mBinding.editLlAutoFont.visibility = View.VISIBLE
        } else {
            mBinding.editLlAutoFont.visibility = View.GONE
        }
    }

    /**
     * set time format view
     */
    private fun setTimeFormatView(text: String?) {
        // Null falls back to a date-only pattern. The pattern is split on spaces: the first piece
        // picks the date wheel, and the rest picks the time wheel. For example, "yyyy/MM/dd hh:mm
        // a" gives time part "hh:mm a". A single piece leaves the time part empty, which selects
        // the empty time entry.
        var timeString = text
        if (timeString == null) {
            timeString = "yyyy/MM/dd"
        }
        tvDateTimeFormat.text = timeString
        val ss = timeString.split(" ").toTypedArray()
        dateFormatPickerPopup.setCurrentItem1(dateTimeFormatHolder.getDateFormatIndex(ss[0]))
        var timePart: String = ""
        if (ss.size == 2) {
            timePart = ss[1]
        } else if (ss.size > 2) {
            timePart = timeString.substring(timeString.indexOf(" ") + 1)
        }
        val timeFormatIndex = dateTimeFormatHolder.getTimeFormatIndex(timePart)
        dateFormatPickerPopup.setCurrentItem2(timeFormatIndex)
    }

    /**
     * TextSizeRule decides the step size and limits; any exception from parsing or the rule is
     * caught and logged, leaving the size unchanged.
     */
    private fun textSizeSub() {
        try {
            val parseFloat = StringUtils.parseFloat(tvTextSize.text.toString())
            textSizeChange(TextSizeRule.sub(parseFloat))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun textSizeAdd() {
        try {
            val parseFloat = StringUtils.parseFloat(tvTextSize.text.toString())
            textSizeChange(
                TextSizeRule.add(parseFloat)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Text size change
     *
     * @param textSize mm
     */
    private fun textSizeChange(textSize: Float) {
        // Sends the new size in pixels twice: once to apply it and once to let the host check it.
        // The label is formatted by FormatUtils and the bar is set in pt, so all three views
        // agree.
        if (null == onFragmentInteractionListener) {
            return
        }
        tvTextSize.text = "" + FormatUtils.formatFloatSecond(textSize)
        onFragmentInteractionListener?.modifyTextSize(UnitHelper.mm2pxFloat(textSize))
        onFragmentInteractionListener?.checkTextSize(UnitHelper.mm2pxFloat(textSize))
        sbTextSize.setProgressNotNoticeChange(UnitConvertUtils.convertMmToPt(textSize))
    }

    /**
     * Fails fast with a RuntimeException unless the host context implements
     * OnFragmentInteractionListener, so every later listener call can assume that contract while
     * the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        if (requireContext() is OnFragmentInteractionListener) {
            onFragmentInteractionListener = requireContext() as OnFragmentInteractionListener
        } else {
            throw RuntimeException(
                requireContext().toString()
                        + " must implement AttributeDatetimeFragment.OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    /**
     * Every call the panel makes into the host. Size and word spacing arrive in px or as a ratio,
     * line spacing in mm, and offsets and orientation as integers.
     */
    interface OnFragmentInteractionListener {
        fun modifyTextSize(textSizeInPx: Float)

        fun modifyTextTypeface(fontFamily: String?, typeface: Typeface)

        fun modifyTextStyle(textStyle: Int)

        fun modifyDataType(dataType: Int)

        fun modifyCurrentContent(text: String?, graphicalType: Int)

        fun modifyTextDateType(dataType: Int)

        fun modifyTimeType(timeType: String?)

        fun modifyDoubleColor(doubleColor: String?)

        fun modifyAutoFont(checked: Boolean)

        fun modifyTextAlign(textAlign: Int)

        fun modifyTextAutoLine(isAutoLine: Boolean)

        fun modifyTextLineSpacing(lineSpacing: Float)

        fun modifyTextSpacing(textSpacing: Float)

        fun modifyTextSweepAngle(progress: Int)

        fun modifyTextOrientation(position: Int)

        fun modifyTextDayOffset(parseInt: Int)

        fun modifyTextMinuteOffset(parseInt: Int)

        fun showTextSizeInfo(content: String?, fontFamily: String?)

        fun showTextFontList(currentFontName: String?)

        fun checkTextSize(textSizeInPx: Float)
    }


}
