// Stand-in for the XPopup library (com.lxj.xpopup.core.BubbleAttachPopupView): an attached popup drawn as a rounded
// bubble with an arrow pointing at the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;

/**
 * onPlaced records the anchor's centre relative to the content's left margin. The Bubble drawable
 * then draws a rounded rectangle that leaves arrowHeight free on the anchor side, plus a triangle
 * pointing at that centre, kept at least the corner radius from either edge.
 */
public class BubbleAttachPopupView extends AttachPopupView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int arrowWidth, arrowHeight, arrowRadius;
    private float arrowCenterX = -1;

    public BubbleAttachPopupView(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        arrowWidth = (int) (10 * d);
        arrowHeight = (int) (8 * d);
        arrowRadius = (int) (4 * d);
        paint.setColor(Color.WHITE);
        contentContainer.setBackground(new Bubble());
        applyPadding();
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        paint.setColor(color);
        contentContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        contentContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        applyPadding();
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        contentContainer.invalidate();
        return this;
    }

    private void applyPadding() {
        contentContainer.setPadding(0, isShowUp ? 0 : arrowHeight, 0, isShowUp ? arrowHeight : 0);
    }

    @Override
    protected void onPlaced(int anchorX, int anchorY, int anchorWidth, int anchorHeight) {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        arrowCenterX = anchorX + anchorWidth / 2f - lp.leftMargin;
        applyPadding();
    }

    private class Bubble extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            RectF r = new RectF(getBounds());
            if (isShowUp) r.bottom -= arrowHeight; else r.top += arrowHeight;
            float radius = popupInfo != null ? popupInfo.borderRadius : arrowRadius * 2;
            canvas.drawRoundRect(r, radius, radius, paint);
            float cx = arrowCenterX < 0 ? r.centerX() : Math.max(r.left + radius, Math.min(arrowCenterX, r.right - radius));
            Path p = new Path();
            if (isShowUp) {
                p.moveTo(cx - arrowWidth / 2f, r.bottom);
                p.lineTo(cx, r.bottom + arrowHeight);
                p.lineTo(cx + arrowWidth / 2f, r.bottom);
            } else {
                p.moveTo(cx - arrowWidth / 2f, r.top);
                p.lineTo(cx, r.top - arrowHeight);
                p.lineTo(cx + arrowWidth / 2f, r.top);
            }
            p.close();
            canvas.drawPath(p, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
