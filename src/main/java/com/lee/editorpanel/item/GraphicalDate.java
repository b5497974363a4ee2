/*
 * Shows a date as text: a base timestamp plus day, hour and minute offsets, formatted with the
 * SimpleDateFormat pattern in timeType. With TIME_SYSTEM the timestamp is set to the current clock
 * on every resetGraphical or resetByMemento; with TIME_CUSTOM it stays at the value given to
 * setTimeSource or setTimeStamp. Each setter stores its field and, only when sendEvent is set,
 * recomputes the text through resetGraphical and broadcasts a change through LiveEventSendUtils.
 * MementoDate copies the time fields next to the text state, and resetByMemento restores them and
 * rebuilds the formatter from the stored pattern.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.Log;

import com.lee.editorpanel.utils.ImageUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * 时间
 */
public class GraphicalDate extends GraphicalText {

    /**
     * TIME_SYSTEM makes the timestamp follow the clock at each reset, while TIME_CUSTOM keeps a
     * timestamp that was set explicitly.
     */
    public static int TIME_SYSTEM = 0;
    public static int TIME_CUSTOM = 1;

    /**
     * These patterns go straight into SimpleDateFormat, and TIME_TYPE_3 is also the fallback when
     * a pattern cannot be parsed.
     */
    public static String TIME_TYPE_1 = "yyyy/MM/dd";
    public static String TIME_TYPE_2 = "yyyy-MM-dd";
    public static String TIME_TYPE_3 = "yyyy-MM-dd HH:mm:ss";
    public static String TIME_TYPE_4 = "HH:mm:ss";

    private long timeStamp = System.currentTimeMillis();             //起始时间戳
    private long timeCustom;            //自定义时间戳
    private String timeType = TIME_TYPE_1;
    private int timeSource = TIME_SYSTEM;
    private String timeFormat;
    private String dateFormat;
    private int dayOffSet;
    private int hourOffSet;
    private int minuteOffSet;
    private Date date = new Date();
    /**
     * Built from the initial timeType, so any change of timeType must replace this formatter, as
     * setTimeType and resetByMemento do.
     */
    private SimpleDateFormat format = new SimpleDateFormat(timeType, Locale.getDefault());


    public GraphicalDate(Context context) {
        this(context, 0, 0);
    }

    public GraphicalDate(Context context, int startX, int startY) {
        super(context);
        // The long literals keep the offset sum in long arithmetic, for example 1 day, 2 hours and
        // 30 minutes add 86,400,000 + 7,200,000 + 1,800,000 = 95,400,000 ms. At construction all
        // offsets are 0, so this is the current time in TIME_TYPE_1.
        content = format.format(new Date(timeStamp + dayOffSet * 24L * 3600 * 1000 + hourOffSet * 3600L * 1000 + minuteOffSet * 60L * 1000));
        try {
            // Rendering exceptions are logged here; textBitmap keeps whatever value it had.
            textBitmap = ImageUtils.decodeTextBitmap(context, content, textSize, typeface, bold, italic, deleteLine, underline,
                alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        // When rendering failed, initPoint and measure are skipped, so the item gets no position
        // or size from this constructor.
        if (textBitmap == null) {
            Log.e(TAG, "textBitmap is null");
            return;
        }
        initPoint(startX, startY, textBitmap.getWidth(), textBitmap.getHeight());
        measure();
    }

    /**
     * This constructor sets no date text itself; content stays as the superclass leaves it until
     * resetGraphical or resetByMemento runs.
     */
    public GraphicalDate(Context context, PointF leftTop, PointF rightTop, PointF rightBottom, PointF leftBottom) {
        super(context, leftTop, rightTop, rightBottom, leftBottom);
    }


    /************************  start 基本组件 ************************/
    @Override
    public int getGraphicalType() {
        // 7 matches MementoDate.getMementoType, which resetByMemento checks before it casts.
        return 7;
    }

    @Override
    public BaseMemento getMemento() {
        return new MementoDate(this);
    }


    @Override
    public BaseMemento getRatioMemento(float ratio) {
        return new MementoDate(this, ratio);
    }

    @Override
    protected void resetGraphical() {
        // The current time is taken again only for the system source, so a custom timestamp stays
        // fixed across resets.
        if (timeSource == TIME_SYSTEM) {
            timeStamp = System.currentTimeMillis();
        }
        long time = timeStamp + dayOffSet * 24L * 3600 * 1000 + hourOffSet * 3600L * 1000 + minuteOffSet * 60L * 1000;
        date.setTime(time);
        // Content is set before super.resetGraphical so that the parent call works with the new
        // text.
        content = format.format(date);
        Log.e(TAG, "**timeStamp->" + time + " dayOffSet->" + dayOffSet + "  hourOffSet->" + hourOffSet + "  content:" + content);
        super.resetGraphical();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /************************  end 基本组件 ************************/

    /************************  start 备忘录模式 ************************/
    public class MementoDate extends MementoText {

        /**
         * Snapshot of the start timestamp, pattern, source, day offset, hour offset and minute offset.
         */
        private long timeStamp;             //起始时间戳
        private String timeType;
        private int timeSource;
        private int dayOffSet;
        private int hourOffSet;
        private int minuteOffSet;

        /**
         * Fields are read directly because the memento is an inner class, and resetByMemento reads
         * them back the same way.
         */
        public MementoDate(GraphicalDate date) {
            super(date);
            this.hourOffSet = date.hourOffSet;
            this.timeStamp = date.timeStamp;
            this.timeType = date.timeType;
            this.timeSource = date.timeSource;
            this.dayOffSet = date.dayOffSet;
            this.minuteOffSet = date.minuteOffSet;
        }

        /**
         * The ratio applies only to the state handled by the superclass; the time fields are
         * copied unscaled.
         */
        public MementoDate(GraphicalDate date, float ratio) {
            super(date, ratio);
            this.hourOffSet = date.hourOffSet;
            this.timeStamp = date.timeStamp;
            this.timeType = date.timeType;
            this.timeSource = date.timeSource;
            this.dayOffSet = date.dayOffSet;
            this.minuteOffSet = date.minuteOffSet;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getTimeType() {
            return timeType;
        }

        public int getTimeSource() {
            return timeSource;
        }

        public int getDayOffSet() {
            return dayOffSet;
        }

        public int getMinuteOffSet() {
            return minuteOffSet;
        }

        @Override
        public int getMementoType() {
            return 7;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MementoDate)) return false;
            if (!super.equals(o)) return false;
            MementoDate that = (MementoDate) o;
            // Two snapshots that differ only in an offset, source or pattern are unequal, and
            // hashCode mixes the same fields so equal snapshots hash alike.
            return timeStamp == that.timeStamp && timeSource == that.timeSource && dayOffSet == that.dayOffSet && hourOffSet == that.hourOffSet && minuteOffSet == that.minuteOffSet && Objects.equals(timeType, that.timeType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(super.hashCode(), timeStamp, timeType, timeSource, dayOffSet, hourOffSet, minuteOffSet);
        }
    }

    @Override
    public void resetByMemento(BaseMemento memento) {
        // Mementos of any other type are ignored with no change.
        if (memento.getMementoType() != 7) {
            return;
        }
        MementoDate mementoText = (MementoDate) memento;
        super.resetByMemento(mementoText);
        this.timeStamp = mementoText.timeStamp;
        this.timeType = mementoText.timeType;
        this.dayOffSet = mementoText.dayOffSet;
        this.hourOffSet = mementoText.hourOffSet;
        this.minuteOffSet = mementoText.minuteOffSet;
        this.timeSource = mementoText.timeSource;
        // An invalid stored pattern makes SimpleDateFormat throw, so the text falls back to
        // TIME_TYPE_3 while timeType keeps the stored string.
        try {
            format = new SimpleDateFormat(timeType, Locale.getDefault());
        } catch (Exception e) {
            format = new SimpleDateFormat(TIME_TYPE_3, Locale.getDefault());
        }
        // For the system source the stored timestamp is replaced by the current clock, so the
        // restored item shows the time of restoring.
        if (timeSource == TIME_SYSTEM) {
            this.timeStamp = System.currentTimeMillis();
        }
        content = format.format(new Date(timeStamp + dayOffSet * 24 * 3600 * 1000 + hourOffSet * 3600 * 1000 + minuteOffSet * 60 * 1000));
        // resetGraphical computes the text again from the restored fields before the parent
        // refresh.
        resetGraphical();
    }

    /************************  end 备忘录模式 ************************/

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }


    public String getTimeType() {
        return timeType;
    }

    public int getTimeSource() {
        return timeSource;
    }

    public int getDayOffSet() {
        return dayOffSet;
    }

    public int getHourOffSet() {
        return hourOffSet;
    }

    public int getMinuteOffSet() {
        return minuteOffSet;
    }

    public long getTimeStamp() {
        return timeStamp;
    }


    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
        // With sendEvent false only the field changes, and the shown text stays as it was until
        // the next resetGraphical.
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }

    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
        // An invalid pattern falls back to TIME_TYPE_3 for formatting, but timeType still holds
        // the given string and is what a memento will store.
        try {
            format = new SimpleDateFormat(timeType, Locale.getDefault());
        } catch (Exception e) {
            format = new SimpleDateFormat(TIME_TYPE_3, Locale.getDefault());
        }
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * timeCustom is kept only for TIME_CUSTOM, where it also becomes the shown timeStamp, and is
     * cleared to 0 for any other source.
     */
    public void setTimeSource(int timeSource, long timeCustom) {
        this.timeSource = timeSource;
        if (timeSource == TIME_CUSTOM) {
            this.timeCustom = timeCustom;
            this.timeStamp = timeCustom;
        } else {
            this.timeCustom = 0;
        }
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }


    public void setDayOffSet(int dayOffSet) {
        // Negative values move backwards, so -1 shows the previous day.
        this.dayOffSet = dayOffSet;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setHourOffSet(int hourOffset) {
        this.hourOffSet = hourOffset;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setMinuteOffSet(int minuteOffSet) {
        this.minuteOffSet = minuteOffSet;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }


    public void setTimeStamp(long timeStamp) {
        // Passing the current value does nothing and sends no event. Under TIME_SYSTEM the new
        // value lasts only until the next reset replaces it with the clock.
        if (this.timeStamp != timeStamp) {
            this.timeStamp = timeStamp;
            if (timeSource == TIME_CUSTOM) {
                this.timeCustom = timeStamp;
            }
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }
}
