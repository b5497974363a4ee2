/*
 * Draws a selected graphical item together with its selection decorations: the bound rectangle, a
 * mirrored copy rotated 180 degrees when the item's mirror type is 2, square drag-handle bitmaps
 * and dashed guide lines from the bound's corners. Each handle that is drawn also writes a hit
 * rectangle, the bitmap area grown by toleranceScope, into the item's matching drag rect, and in
 * draw each handle that is not drawn has that rect emptied. setGraphical must come before drawing,
 * since it stores the item and sets both paints from its lock state and guide-line width. Handle
 * bitmaps come from custom images or a generated circle, sized by scaleCircleRadius through
 * resetDrag.
 */
package com.lee.editorpanel.item.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.Scene;
import com.lee.editorpanel.utils.GraphicalUtils;

public class DrawBound {
    /**
     * Margin in pixels added on every side of a handle bitmap to form its hit rectangle.
     */
    private final float toleranceScope = 20;

    /**
     * draw tests ENABLE_BOUND as a bit mask but the button flags by equality. 17, 18, 19 and 20
     * all contain bit 16, so each of them draws the bound, while 20 matches no single button and
     * so draws no handle.
     */
    public static final int DISABLE_ALL = 0;
    public static final int ENABLE_ALL = 20;
    public static final int ENABLE_BOUND = 16;
    public static final int ENABLE_BUTTON_XY = 17;
    public static final int ENABLE_BUTTON_X = 18;
    public static final int ENABLE_BUTTON_Y = 19;

    BaseGraphical graphical;

    /**
     * Handle bitmaps as drawn, scaled to scaleCircleRadius; the original fields below keep the
     * unscaled custom images so resetDrag can rescale them.
     */
    Bitmap dragXY;
    Bitmap dragX;
    Bitmap dragY;
    private Bitmap originalDragXY;
    private Bitmap originalDragX;
    private Bitmap originalDragY;

    Paint paint;
    private int baseColor = Color.BLUE;
    private int lockColor = Color.GRAY;

    private final int backgroundColor = Color.WHITE;
    /**
     * Side length in pixels of each square handle bitmap, used as both width and height; a new
     * value takes effect only at the next resetDrag.
     */
    private int scaleCircleRadius = 10;

    Paint linePaint;
    Path path;
    private boolean showDashLine;
    private final PathEffect effects;
    /**
     * Reused to map the bound for the mirrored outline.
     */
    Matrix matrix;

    /**
     * Builds the handles first. createCircleBitmap uses its own paints, so it can run before paint
     * exists, and baseColor already holds blue from its initializer.
     */
    public DrawBound(Context context) {
        resetDrag();
        paint = new Paint();
        linePaint = new Paint();
        path = new Path();
        showDashLine = false;
        effects = new DashPathEffect(new float[]{10, 5, 10, 5}, 1);
        matrix = new Matrix();
    }

    /**
     * Places the handle centered on the bound's right edge at mid-height. With right 200, top 0,
     * height 100 and a 10-pixel bitmap, it draws at (195, 45) and the hit rect is 175,25 to
     * 225,75. A locked item gets no handle, and its drag rect is left unchanged.
     */
    private void drawX(Canvas canvas) {
        if (graphical.isLock()) {
            return;
        }

        int right = (int) (graphical.getBound().right - (float) dragX.getWidth() / 2);
        int top = (int) (graphical.getBound().top + graphical.getBound().height() / 2 - (float) dragX.getHeight() / 2);
        graphical.getDragX().set(
                right - toleranceScope,
                top - toleranceScope,
                right + dragX.getWidth() + toleranceScope,
                top + dragX.getHeight() + toleranceScope);
        canvas.drawBitmap(dragX, right, top, paint);
    }

    /**
     * Centers the handle on the bound's bottom-right corner, with the same hit-rect margin and
     * lock rule as drawX.
     */
    private void drawXY(Canvas canvas) {
        if (graphical.isLock()) {
            return;
        }

        int right = (int) (graphical.getBound().right - (float) dragXY.getWidth() / 2);
        int bottom = (int) (graphical.getBound().bottom - (float) dragXY.getHeight() / 2);
        graphical.getDragXY().set(
                right - toleranceScope,
                bottom - toleranceScope,
                right + dragXY.getWidth() + toleranceScope,
                bottom + dragXY.getHeight() + toleranceScope);
        canvas.drawBitmap(dragXY, right, bottom, paint);
    }

    /**
     * Centers the handle on the midpoint of the bound's bottom edge.
     */
    private void drawY(Canvas canvas) {
        if (graphical.isLock()) {
            return;
        }

        int center = (int) (graphical.getBound().left + graphical.getBound().width() / 2 - (float) dragY.getWidth() / 2);
        int bottom = (int) (graphical.getBound().bottom - (float) dragY.getHeight() / 2);
        graphical.getDragY().set(
                center - toleranceScope,
                bottom - toleranceScope,
                center + dragY.getWidth() + toleranceScope,
                bottom + dragY.getHeight() + toleranceScope);
        canvas.drawBitmap(dragY, center, bottom, paint);
    }

    /**
     * Returns a filtered square copy with newSize on each side, or null for a null input.
     */
    private Bitmap scaleBitmap(Bitmap original, int newSize) {
        if (original == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(original, newSize, newSize, true);
    }

    /**
     * The argument is the bitmap's side length, so the circle radius is half of it less half the
     * 2-pixel white stroke, which keeps the stroke inside the bitmap. A side of 10 gives center 5
     * and radius 4, with the ring spanning 3 to 5 from the center. The fill uses baseColor as it
     * stands at this call.
     */
    public Bitmap createCircleBitmap(int scaleCircleRadius) {
        Bitmap bitmap = Bitmap.createBitmap(scaleCircleRadius, scaleCircleRadius, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(baseColor);

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);

        float halfRadius = scaleCircleRadius / 2f;
        float radius = halfRadius - strokePaint.getStrokeWidth() / 2f;

        canvas.drawCircle(halfRadius, halfRadius, radius, fillPaint);

        canvas.drawCircle(halfRadius, halfRadius, radius, strokePaint);

        return bitmap;
    }

    /**
     * Does nothing until setGraphical has supplied an item.
     */
    public void draw(Canvas canvas, int flags, Scene scene) {
        if (graphical == null) {
            return;
        }

        graphical.onDraw(canvas);

        // mirror type 2: draw a copy rotated 180 degrees around the scene center
        if (graphical.getMirrorType() == 2) {
            // save and restore confine the rotation to the mirrored copy, so the later bound and
            // handle drawing uses the unrotated canvas.
            canvas.save();
            RectF originRect = scene.getOriginRect();
            canvas.rotate(180, originRect.centerX(), originRect.centerY());
            graphical.onDraw(canvas);
            canvas.restore();
        }

        if ((flags & ENABLE_BOUND) == ENABLE_BOUND) {
            canvas.drawRect(graphical.getBound(), paint);
            // The bound is mapped through the same 180-degree rotation about the scene's origin
            // center, and the mirrored outline is drawn with the dashed line paint.
            if (graphical.getMirrorType() == 2) {
                RectF originRect = scene.getOriginRect();
                matrix.reset();
                matrix.setRotate(180, originRect.centerX(), originRect.centerY());
                canvas.drawRect(GraphicalUtils.getRectF(graphical.getBound(), matrix), linePaint);
            }

        }
        // Emptying an undrawn handle's rect keeps a hit area from an earlier frame from lingering
        // once that handle is no longer shown.
        if (flags == ENABLE_BUTTON_X) {
            drawX(canvas);
        } else {
            graphical.getDragX().set(0, 0, 0, 0);
        }
        if (flags == ENABLE_BUTTON_Y) {
            drawY(canvas);
        } else {
            graphical.getDragY().set(0, 0, 0, 0);
        }
        if (flags == ENABLE_BUTTON_XY) {
            drawXY(canvas);
        } else {
            graphical.getDragXY().set(0, 0, 0, 0);
        }
    }

    /**
     * Draws eight dashed segments, two from each corner of the selected item's bound, each heading
     * away from the bound horizontally or vertically. Lengths use the canvas size times
     * scaleRatio, which is origin width over current width, so a scene zoomed to twice its origin
     * width halves them. The right and bottom segments also add the current rect's right or bottom
     * edge. Relies on the linePaint set by setGraphical.
     */
    public void drawDashLine(BaseGraphical selectedItem, Canvas canvas, Scene scene) {
        if (!showDashLine) {
            return;
        }

        RectF canvasBound = scene.getCurrentRect();
        float scaleRatio = scene.getOriginRect().width() / canvasBound.width();

        RectF bound = selectedItem.getBound();
        // Reset so that segments from the previous call are not drawn again.
        path.reset();

        path.moveTo(bound.left, bound.top);
        path.lineTo(bound.left, (float) -canvas.getHeight() * scaleRatio);

        path.moveTo(bound.left, bound.top);
        path.lineTo(-canvas.getWidth() * scaleRatio, bound.top);

        path.moveTo(bound.left, bound.bottom);
        path.lineTo(bound.left, bound.bottom + canvas.getHeight() * scaleRatio + canvasBound.bottom);

        path.moveTo(bound.left, bound.bottom);
        path.lineTo(-canvas.getWidth() * scaleRatio, bound.bottom);

        path.moveTo(bound.right, bound.top);
        path.lineTo(bound.right, -canvas.getHeight() * scaleRatio);

        path.moveTo(bound.right, bound.top);
        path.lineTo(bound.right + canvas.getWidth() * scaleRatio + canvasBound.right, bound.top);

        path.moveTo(bound.right, bound.bottom);
        path.lineTo(bound.right + canvas.getWidth() * scaleRatio + canvasBound.right, bound.bottom);

        path.moveTo(bound.right, bound.bottom);
        path.lineTo(bound.right, bound.bottom + canvas.getHeight() * scaleRatio + canvasBound.bottom);

        canvas.drawPath(path, linePaint);
    }

    /**
     * Selection-driven variant of draw: a selected item gets its bound and the X and Y handles,
     * and an unselected one has both of those rects emptied. The XY handle's rect is not touched
     * here.
     */
    public void drawDefault(Canvas canvas, Scene scene) {
        if (graphical == null) {
            return;
        }

        graphical.onDraw(canvas);

        if (graphical.getMirrorType() == 2) {
            canvas.save();
            canvas.rotate(180, scene.getOriginRect().centerX(), scene.getOriginRect().centerY());
            graphical.onDraw(canvas);
            canvas.restore();
        }

        if (graphical.isSelect()) {
            canvas.drawRect(graphical.getBound(), paint);
            drawX(canvas);
            drawY(canvas);
        } else {
            graphical.getDragX().set(0, 0, 0, 0);
            graphical.getDragY().set(0, 0, 0, 0);
        }
    }

    public int getBaseColor() {
        return baseColor;
    }

    public Bitmap getDragX() {
        return dragX;
    }

    public Bitmap getDragXY() {
        return dragXY;
    }

    public Bitmap getDragY() {
        return dragY;
    }

    public int getLockColor() {
        return lockColor;
    }

    public int getScaleCircleRadius() {
        return scaleCircleRadius;
    }

    public boolean isShowDashLine() {
        return showDashLine;
    }

    /**
     * Rebuilds all three handles at the current scaleCircleRadius. Without a custom X image a
     * circle is generated. Y and XY without their own image become mutable copies of the X handle,
     * so a custom X image also appears for them.
     */
    public void resetDrag() {
        if (originalDragX != null) {
            dragX = scaleBitmap(originalDragX, scaleCircleRadius);
        } else {
            dragX = createCircleBitmap(scaleCircleRadius);
        }
        if (originalDragY != null) {
            dragY = scaleBitmap(originalDragY, scaleCircleRadius);
        } else {
            dragY = dragX.copy(dragX.getConfig(), true);
        }
        if (originalDragXY != null) {
            dragXY = scaleBitmap(originalDragXY, scaleCircleRadius);
        } else {
            dragXY = dragX.copy(dragX.getConfig(), true);
        }
    }

    /**
     * Reaches the paints at the next setGraphical and the generated circle at the next resetDrag.
     */
    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
    }

    /**
     * A null image is ignored and the current handle is kept; otherwise the unscaled image is
     * stored so resetDrag can rescale it after a size change.
     */
    public void setDragX(Bitmap dragX) {
        if (dragX != null) {
            originalDragX = dragX;
            this.dragX = scaleBitmap(dragX, scaleCircleRadius);
        }
    }

    public void setDragXY(Bitmap dragXY) {
        if (dragXY != null) {
            originalDragXY = dragXY;
            this.dragXY = scaleBitmap(dragXY, scaleCircleRadius);
        }
    }

    public void setDragY(Bitmap dragY) {
        if (dragY != null) {
            originalDragY = dragY;
            this.dragY = scaleBitmap(dragY, scaleCircleRadius);
        }
    }

    /**
     * Lock color or base color is picked from the item's lock state at this call, so a lock change
     * or a new color applies only at the next call. The dashed paint gets half the guide-line
     * width: a width of 4 gives a 4-pixel bound and 2-pixel dashes of 10 on, 5 off. A null item
     * throws a NullPointerException at the lock check.
     */
    public void setGraphical(BaseGraphical selectedItem) {
        this.graphical = selectedItem;

        if (graphical.isLock()) {
            paint.setColor(lockColor);
        } else {
            paint.setColor(baseColor);
        }
        paint.setStrokeWidth(selectedItem.getStatus().getGuideLineWidth());
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        linePaint.setColor(baseColor);
        linePaint.setStrokeWidth(selectedItem.getStatus().getGuideLineWidth() / 2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setPathEffect(effects);
    }

    public void setLockColor(int lockColor) {
        this.lockColor = lockColor;
    }

    public void setScaleCircleRadius(int scaleCircleRadius) {
        this.scaleCircleRadius = scaleCircleRadius;
    }

    public void setShowDashLine(boolean showDashLine) {
        this.showDashLine = showDashLine;
    }

}
