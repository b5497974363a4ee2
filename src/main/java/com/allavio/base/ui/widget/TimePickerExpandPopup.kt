/*
 * Bottom popup whose onCreate builds a DatePicker, a 24-hour TimePicker that is shown only in
 * YMDHMS, and a confirm text. It builds them from the fields that the chained setters stored, so
 * the setters only take effect if called before showDialog creates the content. Confirm builds a
 * Calendar from the pickers' values, dismisses the popup and passes the Date and the tapped view
 * to the TimePickerListener.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.view.Gravity
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import hprt.com.evteren.R
import java.util.Calendar

/**
 * Bottom date picker; in [Mode.YMDHMS] also the time of day. Confirm hands the picked date to
 * the [TimePickerListener].
 */
class TimePickerExpandPopup(context: Context) : BottomPopupView(context) {

    enum class Mode { YMD, YMDHMS }

    private var mode = Mode.YMD
    /**
     * Sets the initial selection; only its year, month, day, hour and minute are read.
     */
    private var date: Calendar = Calendar.getInstance()
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var listener: TimePickerListener? = null

    override fun onCreate() {
        super.onCreate()
        val datePicker = DatePicker(context).apply {
            // No change listener is passed, because the pickers' values are read only when confirm
            // is tapped.
            init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null)
            // minDate and maxDate are set only when a bound was given; otherwise the DatePicker
            // keeps its own limits.
            start?.let { minDate = it.timeInMillis }
            end?.let { maxDate = it.timeInMillis }
        }
        val timePicker = TimePicker(context).apply {
            setIs24HourView(true)
            hour = date.get(Calendar.HOUR_OF_DAY)
            minute = date.get(Calendar.MINUTE)
        }
        val confirm = TextView(context).apply {
            setText(R.string.base_confirm)
            gravity = Gravity.CENTER
            textSize = 16f
            // These paddings are raw pixels, not dp.
            setPadding(0, 24, 0, 24)
            setOnClickListener { view ->
                val picked = Calendar.getInstance()
                // clear() zeroes every field first, so seconds and milliseconds are always 0, and
                // in YMD mode the result is 00:00 on the picked day.
                picked.clear()
                if (mode == Mode.YMDHMS) {
                    picked.set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute)
                } else {
                    picked.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
                }
                // The popup is dismissed before the listener runs, so the listener sees it already
                // closing.
                dismiss()
                listener?.onTimeConfirm(picked.time, view)
            }
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(datePicker)
            // In YMD mode the time picker is built but never added, and its values are ignored.
            if (mode == Mode.YMDHMS) addView(timePicker)
            addView(confirm)
        }
        contentContainer.addView(layout)
    }

    fun setMode(mode: Mode): TimePickerExpandPopup {
        this.mode = mode
        return this
    }

    fun setDefaultDate(date: Calendar): TimePickerExpandPopup {
        this.date = date
        return this
    }

    fun setDateRange(start: Calendar?, end: Calendar?): TimePickerExpandPopup {
        this.start = start
        this.end = end
        return this
    }

    fun setYearRange(startYear: Int, endYear: Int): TimePickerExpandPopup {
        // Sets bounds from midnight on 1 January of startYear to midnight on 31 December of
        // endYear. It overwrites any setDateRange values, so whichever of the two is called last
        // wins.
        start = Calendar.getInstance().apply { clear(); set(startYear, Calendar.JANUARY, 1) }
        end = Calendar.getInstance().apply { clear(); set(endYear, Calendar.DECEMBER, 31) }
        return this
    }

    fun setTimePickerListener(listener: TimePickerListener): TimePickerExpandPopup {
        this.listener = listener
        return this
    }

    fun showDialog() {
        XPopup.Builder(context).asCustom(this).show()
    }
}
