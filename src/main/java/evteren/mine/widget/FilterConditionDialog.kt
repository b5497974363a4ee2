/*
 * Bottom-sheet filter popup where the user picks a source platform and a date range, then hands
 * the result to a FilterConditionDialogListener. The working selection lives in startDate,
 * endDate, dateType and selectedPlatform. Chip taps, date pickers and clear icons change these
 * fields, redraw through resetDate or updateDateRange, and mostly report through refreshData.
 * filterCondition holds the condition passed in through setFilterCondition, and reset copies it
 * back into the working fields before each show, so unconfirmed edits are dropped. onCreate must
 * bind the layout before any view code runs, and showDialog shows the popup wrapped in asCustom.
 */
package evteren.mine.widget

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import com.allavio.base.ui.widget.TimePickerExpandPopup
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.template.data.bean.Platform
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogFilterConditionBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 筛选弹窗
 */
class FilterConditionDialog(
    private val context: Context,
    private var startDate: Calendar? = null,
    private var endDate: Calendar? = null,
    private var dateType: DateType = DateType.NONE,
) : BottomPopupView(context) {
    /**
     * Externally supplied condition that reset restores from; in this class only
     * setFilterCondition writes it, and confirming does not update it.
     */
    private var filterCondition: FilterCondition? = null
    /**
     * Bound in onCreate; every view access below, including reset and updateDateRange, needs
     * onCreate to have run first.
     */
    private lateinit var binding: DialogFilterConditionBinding
    private var listener: FilterConditionDialogListener? = null

    /** 默认来源为全部 */
    private var selectedPlatform: Platform = Platform.ALL
    /**
     * Chip models for the source grid, one per Platform entry; their selected flags must always
     * agree with selectedPlatform.
     */
    private var sourceList: List<FilterItem> = mutableListOf()
    /**
     * Popup wrapper built at construction with dragging, outside taps and back presses disabled,
     * so it closes only through the close and confirm buttons calling dismiss.
     */
    val asCustom = XPopup.Builder(context)
        .isLightStatusBar(true) //亮色状态栏
        .enableDrag(false)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asCustom(this)
    /**
     * Chip models for the three quick date ranges; a chip is identified by its display name, which
     * is also how dateType is derived from it.
     */
    private var dateList: List<FilterItem> = mutableListOf()
    private var dateFormat = "yyyy/MM/dd"

    /**
     * NONE means no date bound, so both dates are null. CUSTOM means the dates came from the
     * pickers, and resetDate leaves them as they are.
     */
    enum class DateType {
        TODAY, YESTERDAY, THIS_MONTH, CUSTOM, NONE
    }

    /**
     * The bind must come before setupViews and setupListeners because both reach views through
     * binding.
     */
    override fun onCreate() {
        super.onCreate()
        binding = DialogFilterConditionBinding.bind(popupImplView)
        setupViews()
        setupListeners()
    }

    /**
     * Runs on every show: reset throws away edits that were not confirmed, then refreshData lets
     * the listener reload against the restored condition.
     */
    override fun beforeShow() {
        super.beforeShow()
        // 重置为上次选择的状态
        reset()
        listener?.refreshData(
            FilterCondition(
                startDate = startDate,
                endDate = endDate,
                dateType = dateType,
                source = selectedPlatform
            )
        )
    }

    /**
     * Builds both chip grids. Each tap writes the field it owns and reports the full current
     * condition, not just the changed part.
     */
    private fun setupViews() {
        // Only Platform.ALL starts selected, matching the default of selectedPlatform.
        sourceList = Platform.entries.map {
            FilterItem(it.platformName, it == Platform.ALL, it)
        }
        // Three-column grid with grid dividers; the date grid below uses the same layout.
        binding.rvSource.grid(3).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<FilterItem>(R.layout.base_item_filter_text)
            // Single choice: every chip is recomputed and notified, so the previous selection
            // clears in the same pass.
            onClick(R.id.item) {
                val model = getModel<FilterItem>()
                sourceList.forEach {
                    it.selected = it.platform == model.platform
                    it.notifyChange()
                }
                selectedPlatform = model.platform
                listener?.refreshData(
                    FilterCondition(
                        startDate = startDate,
                        endDate = endDate,
                        source = selectedPlatform,
                        dateType = dateType
                    )
                )
            }
        }.models = sourceList

        // The order here decides the chip order; names come from string resources so they can be
        // compared with dateType below.
        dateList = listOf(
            context.getString(R.string.base_date_today),
            context.getString(R.string.base_date_yesterday),
            context.getString(R.string.base_date_this_month),
        ).map { FilterItem(it) }.toMutableList()
        binding.rvDate.grid(3).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<FilterItem>(R.layout.base_item_filter_text)
            // Tapping the selected chip again toggles it off. Tapping another chip selects only
            // that one and maps its name back to a DateType.
            onClick(R.id.item) {
                val model = getModel<FilterItem>()
                if (model.selected) {
                    dateList.forEach {
                        it.selected = false
                        it.notifyChange()
                    }
                    dateType = DateType.NONE
                } else {
                    dateList.forEach {
                        it.selected = it.name == model.name
                        it.notifyChange()
                    }
                    // Any name that is not one of the three resources falls back to NONE, which
                    // clears both dates in resetDate.
                    dateType = when (model.name) {
                        context.getString(R.string.base_date_today) -> DateType.TODAY
                        context.getString(R.string.base_date_yesterday) -> DateType.YESTERDAY
                        context.getString(R.string.base_date_this_month) -> DateType.THIS_MONTH
                        else -> DateType.NONE
                    }
                }
                // resetDate turns dateType into concrete dates, and updateDateRange must follow so
                // the text and clear icons show them before the listener is told.
                resetDate()
                updateDateRange()
                listener?.refreshData(
                    FilterCondition(
                        startDate = startDate,
                        endDate = endDate,
                        source = selectedPlatform,
                        dateType = dateType
                    )
                )
            }
        }.models = dateList
        // Renders whatever dates were passed to the constructor before any interaction.
        updateDateRange()
    }

    /**
     * Derives startDate and endDate from dateType; the ranges run up to now, except for YESTERDAY,
     * which is a closed full day.
     */
    private fun resetDate() {
        when (dateType) {
            DateType.TODAY -> {
                startDate = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                endDate = Calendar.getInstance()
            }

            DateType.YESTERDAY -> {
                startDate = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    // The time is first set to midnight, then one day is subtracted. At 14:30 on
                    // the 10th this gives the 9th at 00:00:00.000, and the end below becomes the
                    // 9th at 23:59:59.999.
                    add(Calendar.DATE, -1)
                }
                endDate = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 999)
                    add(Calendar.DATE, -1)
                }
            }

            DateType.THIS_MONTH -> {
                // Day 1 of the current month at midnight, so on the 20th the range covers days 1
                // to 20 up to the current moment.
                startDate = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                endDate = Calendar.getInstance()
            }

            DateType.CUSTOM -> {}  //自定义，startDate和endDate已被赋值
            DateType.NONE -> {
                startDate = null
                endDate = null
            }
        }
    }

    private fun setupListeners() {
        // Tells the listener about the cancel and closes without reporting a condition.
        binding.ivClose.setOnClickListener {
            listener?.cancel()
            dismiss()
        }
        // Opens a year-month-day picker. Its upper bound is endDate when set, so the start date
        // cannot be picked after the end date.
        binding.llStartDate.setOnClickListener {
            // 日期范围的最早可选时间
            val startDateRange = Calendar.getInstance().apply {
                set(1990, 1, 1)
            }
            // 获取当前日期，如果 endDate 不为 null，则使用它作为日期范围的结束时间
            val endDateRange = endDate ?: Calendar.getInstance()
            // Starts the picker on the current start, then on the end, then on today.
            val defaultDate = startDate ?: endDate ?: Calendar.getInstance()
            //对话框
            TimePickerExpandPopup(context)
                .setDefaultDate(defaultDate)
                .setDateRange(startDateRange, endDateRange)
                .setMode(
                    TimePickerExpandPopup.Mode.YMD
                )
                .setTimePickerListener(object : TimePickerListener {
                    override fun onCancel() {

                    }

                    override fun onTimeChanged(date: Date) {

                    }

                    override fun onTimeConfirm(date: Date, view: View) {
                        // The picked date is rechecked here: a future date or one after endDate
                        // shows a toast and returns, leaving startDate unchanged.
                        val today = Calendar.getInstance()
                        val instance =
                            Calendar.getInstance()
                        instance.time = date
                        if (instance.after(today)) {
                            Toast.makeText(
                                context,
                                "起始时间不能超过当前时间",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return
                        }
                        if (endDate != null) {
                            if (instance.after(endDate)) {
                                Toast.makeText(
                                    context,
                                    "起始时间不能超过结束时间",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                return
                            }
                        }
                        // The picked time is written into a new startDate instance, so the stored
                        // condition's instance is left as it was.
                        startDate = Calendar.getInstance().apply { time = date }
                        // A manual pick turns the range into CUSTOM and unselects every
                        // quick-range chip, since the dates no longer match one of them.
                        dateType = DateType.CUSTOM
                        dateList.forEach {
                            it.selected = false
                            it.notifyChange()
                        }
                        updateDateRange()
                    }

                }).showDialog()
        }
        // The end picker uses startDate as its lower bound when it is set, and now as its upper
        // bound.
        binding.llEndDate.setOnClickListener {
            // 日期范围的最早可选时间，startDate 不为 null 时使用 startDate
            val startDateRange = Calendar.getInstance().apply {
                set(1990, 1, 1)
            }
            // 日期范围的结束时间为当前时间
            val endDateRange = Calendar.getInstance()
            // Starts the picker on the current end, then on the start, then on today.
            val defaultDate = endDate ?: startDate ?: Calendar.getInstance()
            //对话框
            TimePickerExpandPopup(context)
                .setDefaultDate(defaultDate)
                .setDateRange(
                    startDate ?: startDateRange,
                    endDateRange
                )
                .setMode(
                    TimePickerExpandPopup.Mode.YMD
                )
                .setTimePickerListener(object : TimePickerListener {
                    override fun onCancel() {

                    }

                    override fun onTimeChanged(date: Date) {

                    }

                    override fun onTimeConfirm(date: Date, view: View) {
                        val today = Calendar.getInstance()
                        val instance =
                            Calendar.getInstance()
                        instance.time = date
                        // Same checks as the start picker, reversed: a future date or one before
                        // startDate is rejected with a toast.
                        if (instance.after(today)) {
                            Toast.makeText(
                                context,
                                "结束时间不能超过当前时间",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return
                        }
                        if (startDate != null) {
                            if (instance.before(startDate)) {
                                Toast.makeText(
                                    context,
                                    "结束时间不能早于起始时间",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                return
                            }
                        }
                        endDate = Calendar.getInstance().apply { time = date }
                        // As with the start date, a manual pick makes the range CUSTOM and clears
                        // the quick-range chips.
                        dateType = DateType.CUSTOM
                        dateList.forEach {
                            it.selected = false
                            it.notifyChange()
                        }
                        updateDateRange()
                    }

                }).showDialog()
        }
        // updateDateRange sets isSelected to whether startDate is non-null, so the icon clears a
        // set date and otherwise opens the picker.
        binding.ivStartDate.setOnClickListener {
            if (it.isSelected) {
                // Only startDate is cleared; dateType keeps its value.
                startDate = null
                updateDateRange()
                listener?.refreshData(
                    FilterCondition(
                        startDate = startDate,
                        endDate = endDate,
                        source = selectedPlatform,
                        dateType = dateType
                    )
                )
            } else {
                binding.llStartDate.performClick()
            }
        }
        // Mirrors the start icon: it clears endDate when one is set, and otherwise opens the end
        // picker.
        binding.ivEndDate.setOnClickListener {
            if (it.isSelected) {
                endDate = null
                updateDateRange()
                listener?.refreshData(
                    FilterCondition(
                        startDate = startDate,
                        endDate = endDate,
                        source = selectedPlatform,
                        dateType = dateType
                    )
                )
            } else {
                binding.llEndDate.performClick()
            }
        }
        // Only forwards to the listener. The dialog's own fields stay as they are unless a new
        // condition arrives through setFilterCondition while the popup is shown.
        binding.tvReset.setOnClickListener {
            listener?.reset()
        }
        // The confirmed condition goes only to the listener; filterCondition is not updated here.
        binding.tvConfirm.setOnClickListener {
            val filterCondition = FilterCondition(
                startDate = startDate,
                endDate = endDate,
                source = selectedPlatform,
                dateType = dateType
            )
            listener?.sureSelect(filterCondition)
            dismiss()
        }
    }

    /**
     * Copies filterCondition into the working fields, then re-syncs every chip and the date row. A
     * null condition means all platforms and no date range.
     */
    private fun reset() {
        startDate = filterCondition?.startDate
        endDate = filterCondition?.endDate
        selectedPlatform = filterCondition?.source ?: Platform.ALL
        dateType = filterCondition?.dateType ?: DateType.NONE
        updateDateRange()
        sourceList.forEach {
            it.selected = it.platform == selectedPlatform
            it.notifyChange()
        }
        dateList.forEach {
            // CUSTOM and NONE take the else branch, so the selection comes down to comparing each
            // chip's name against that value.
            it.selected = it.name == when (dateType) {
                DateType.TODAY -> context.getString(R.string.base_date_today)
                DateType.YESTERDAY -> context.getString(R.string.base_date_yesterday)
                DateType.THIS_MONTH -> context.getString(R.string.base_date_this_month)
                else -> ""
            }
            it.notifyChange()
        }
        // Restores the plain confirm label, removing any count set by updateConfirmButtonState.
        binding.tvConfirm.text = context.getString(hprt.com.evteren.R.string.base_confirm)
    }

    /**
     * The local formatter shadows the pattern field. A null date shows empty text and unselects
     * its clear icon.
     */
    private fun updateDateRange() {
        val dateFormat = SimpleDateFormat(
            dateFormat,
            Locale.getDefault()
        )
        binding.tvStartDate.text = startDate?.time?.let { dateFormat.format(it) } ?: ""
        binding.tvEndDate.text = endDate?.time?.let { dateFormat.format(it) } ?: ""
        binding.ivStartDate.isSelected = startDate != null
        binding.ivEndDate.isSelected = endDate != null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_filter_condition
    }

    /**
     * Returns this so the setup calls can be chained before showDialog.
     */
    fun setFilterConditionDialogListener(listener: FilterConditionDialogListener): FilterConditionDialog {
        this.listener = listener
        return this
    }

    /**
     * While the popup is shown the new condition is applied at once; otherwise it takes effect
     * through beforeShow on the next show.
     */
    fun setFilterCondition(filterCondition: FilterCondition?): FilterConditionDialog {
        this.filterCondition = filterCondition
        if (isShow) reset()
        return this
    }

    fun showDialog() {
        asCustom.show()
    }

    /**
     * Returns early when the popup is not shown. Otherwise it appends the list size to the confirm
     * label, so 5 items give 5, and 120 give 99+.
     */
    fun updateConfirmButtonState(list: List<TemplateInfoNew>) {
        //如果隐藏或销毁则不用刷新按钮状态了
        if (!isShow) {
            return
        }
        binding.tvConfirm.text = context.getString(
            hprt.com.evteren.R.string.base_text_sure_template_num,
            context.getString(hprt.com.evteren.R.string.base_confirm),
            if (list.size >= 99) "99+" else list.size.toString()
        )
    }


    /**
     * The snapshot passed to the listener. source has no default, so each construction above
     * passes selectedPlatform.
     */
    data class FilterCondition(
        val startDate: Calendar? = null,
        val endDate: Calendar? = null,
        val dateType: DateType = DateType.NONE,
        val source: Platform
    )

    /**
     * Extends BaseObservable so that notifyChange makes the bound chip view read selected again
     * after it is changed in place.
     */
    data class FilterItem(
        val name: String,
        var selected: Boolean = false,
        val platform: Platform = Platform.ALL,
    ) : BaseObservable()

    /**
     * sureSelect fires on confirm, and refreshData on each chip tap, clear-icon tap and show.
     * reset fires from the reset button, and cancel from the close button.
     */
    interface FilterConditionDialogListener {
        fun sureSelect(filterCondition: FilterCondition)
        fun refreshData(filterCondition: FilterCondition)
        fun reset()
        fun cancel()
    }
}
