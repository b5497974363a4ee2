// Stand-in for the IndicatorSeekBar library (com.warkiz.widget.IndicatorSeekBar): a horizontal seek bar with float
// min/max/progress rounded to a number of decimals; it draws a track, the progress and a thumb, follows touches and
// reports every change to the OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f, max = 100f, progress = 0f;
    private int decimalScale = 1;
    private OnSeekChangeListener listener;
    private final float density;
    private int trackColor = 0xFFD7D7D7, progressColor = 0xFF3F80F5, thumbColor = 0xFF3F80F5;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            // Only the min, max and progress attributes and three colour attributes are read here;
            // the library's other isb_ attributes, such as those for tick marks and the indicator,
            // are ignored by this stub.
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
            max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, max);
            min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, min);
            progress = a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, progress);
            progressColor = a.getColor(R.styleable.IndicatorSeekBar_isb_track_progress_color, progressColor);
            trackColor = a.getColor(R.styleable.IndicatorSeekBar_isb_track_background_color, trackColor);
            thumbColor = a.getColor(R.styleable.IndicatorSeekBar_isb_thumb_color, thumbColor);
            a.recycle();
        }
        progress = clamp(progress);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return listener;
    }

    public float getMax() {
        return max;
    }

    public synchronized void setMax(float max) {
        this.max = Math.max(min, max);
        progress = clamp(progress);
        invalidate();
    }

    public float getMin() {
        return min;
    }

    public synchronized void setMin(float min) {
        this.min = Math.min(min, max);
        progress = clamp(progress);
        invalidate();
    }

    public void setDecimalScale(int scale) {
        this.decimalScale = scale;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public synchronized float getProgressFloat() {
        return BigDecimal.valueOf(progress).setScale(decimalScale, RoundingMode.HALF_UP).floatValue();
    }

    public synchronized void setProgress(float progress) {
        this.progress = clamp(progress);
        notifyChange(false);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private void notifyChange(boolean fromUser) {
        if (listener == null) return;
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = getProgressFloat();
        params.fromUser = fromUser;
        listener.onSeeking(params);
    }

    private float thumbRadius() {
        return 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius() * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    /**
     * This stub draws just a line track, the progress line and a round thumb, with no indicator
     * bubble, tick marks or tick texts, which the real IndicatorSeekBar can show above or below
     * the bar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r;
        float cy = getHeight() / 2f;
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        float x = left + (right - left) * fraction;
        paint.setStrokeWidth(2 * density);
        paint.setColor(trackColor);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(isEnabled() ? progressColor : trackColor);
        canvas.drawLine(left, cy, x, cy, paint);
        paint.setColor(isEnabled() ? thumbColor : trackColor);
        canvas.drawCircle(x, cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return true;
        }
    }

    private void seekTo(float touchX) {
        float r = thumbRadius();
        float left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r;
        float fraction = right > left ? Math.max(0f, Math.min(1f, (touchX - left) / (right - left))) : 0f;
        float value = BigDecimal.valueOf(min + (max - min) * fraction).setScale(decimalScale, RoundingMode.HALF_UP).floatValue();
        if (value == progress) return;
        progress = clamp(value);
        notifyChange(true);
        invalidate();
    }
}
