// Stand-in for the WheelView library (com.contrarywind.view.WheelView): a vertical picker wheel. It draws the adapter's
// items around the current one, follows a drag and settles on the nearest item, then tells the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentItem;
    private int visibleCount = 7;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = count() == 0 ? 0 : Math.max(0, Math.min(item, count() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The library also adds two for the half-shown top and bottom rows, while this stub only turns
     * an even count into the next odd one.
     */
    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /**
     * This stub scales by scaledDensity and accepts any size, while the library multiplies by
     * density and ignores a size that is not above zero.
     */
    public void setTextSize(float sizeSp) {
        paint.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = centerY + i * h + offset;
            float distance = Math.abs(y - centerY) / (h * half);
            boolean center = Math.abs(y - centerY) < h / 2;
            paint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient) paint.setAlpha((int) (255 * Math.max(0.15f, 1 - distance)));
            Object item = adapter.getItem(index);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // This stub writes a null item as the text "null", where the library shows empty text.
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setAlpha(255);
        paint.setColor(dividerColor);
        // This stub draws the same shortened lines for CIRCLE as for WRAP, where the library draws
        // a circle around the centre item.
        float left = dividerType == DividerType.FILL ? 0 : getWidth() * 0.2f;
        float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 0.8f;
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paint);
        paint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) return true;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // This stub has no fling: the wheel settles on the nearest item as soon as the finger
            // lifts, while the library keeps scrolling after a fling.
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > h / 2) { step(-1); offset -= h; }
                while (offset < -h / 2) { step(1); offset += h; }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(offset) < 1 && event.getEventTime() - event.getDownTime() < 300) {
                    // a tap above or below the centre moves to that item
                    int rows = Math.round((event.getY() - getHeight() / 2f) / h);
                    for (int i = 0; i < Math.abs(rows); i++) step(rows > 0 ? 1 : -1);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
                return true;
            default:
                return true;
        }
    }

    private void step(int direction) {
        int n = count();
        int next = currentItem + direction;
        if (cyclic) next = ((next % n) + n) % n;
        else if (next < 0 || next >= n) {
            offset = 0;
            return;
        }
        currentItem = next;
    }
}
