// Stand-in for the MagicIndicator library (...commonnavigator.indicators.LinePagerIndicator): a line at the bottom of
// the selected title (title width, text width or a fixed width), sliding between titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float lineHeight, lineWidth, roundRadius, yOffset, xOffset;
    private List<Integer> colors = new ArrayList<>();
    private List<int[]> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * d;
        lineWidth = 10 * d;
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public Interpolator getStartInterpolator() { return startInterpolator; }
    public void setStartInterpolator(Interpolator i) { startInterpolator = i != null ? i : new LinearInterpolator(); }
    public Interpolator getEndInterpolator() { return endInterpolator; }
    public void setEndInterpolator(Interpolator i) { endInterpolator = i != null ? i : new LinearInterpolator(); }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    private float[] edges(int index) {
        int[] p = positions.get(Math.max(0, Math.min(index, positions.size() - 1)));
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return new float[]{p[4] + xOffset, p[5] - xOffset};
            case MODE_EXACTLY:
                float c = (p[0] + p[2]) / 2f;
                return new float[]{c - lineWidth / 2, c + lineWidth / 2};
            default:
                return new float[]{p[0] + xOffset, p[2] - xOffset};
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) return;
        float[] a = edges(position), b = edges(position + 1);
        float left = a[0] + (b[0] - a[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = a[1] + (b[1] - a[1]) * endInterpolator.getInterpolation(positionOffset);
        rect.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        // The color changes with no blending, and pages past the end of the list keep its last
        // color: with 3 colors, page 5 gives min(5, 2) % 3 = 2. The library's LinePagerIndicator
        // blends toward the next page's color and cycles by the page number modulo the list size.
        if (!colors.isEmpty()) paint.setColor(colors.get(Math.min(position, colors.size() - 1) % colors.size()));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // LinePagerIndicator's own onPageSelected does nothing and leaves the line to
        // onPageScrolled; here a selection moves the line at once.
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<int[]> dataList) {
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
