/*
 * A shape item for the editor that paints one of five figures into the region held in the
 * inherited measure. The figures are rectangle, rounded rectangle, ellipse, diamond and triangle.
 * Its own state is stroke width, dash intervals, corner radius and fill mode. Most setters change
 * a field and, when sendEvent is set, rebuild the paint through resetGraphical and then post a
 * change event; resetPaint ends by calling measure, so the bound follows the new stroke. measure
 * widens the bound past the measured box by an amount that depends on the shape and line width.
 * MementoShape snapshots these fields, optionally scaled, and resetByMemento restores them and
 * rebuilds the paint.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.lee.editorpanel.utils.CalculationUtils;
import com.lee.editorpanel.utils.GraphicalUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;

import java.util.Arrays;
import java.util.Objects;

/**
 * 类的作用简述: 图形
 */
public class GraphicalShape extends BaseGraphical {

    /**
     * resetPaint replaces both objects with new ones, so any paint setting must be applied there
     * or in onDraw to survive a rebuild.
     */
    private Paint paint = new Paint();
    private Path path = new Path();

    /**
     * 导角幅度
     */
    private float cornerRadius;

    /**
     * 图形类型
     */
    private int shape;

    /**
     * 点绘制
     */
    private float[] dashList;

    /**
     * 线宽
     */
    private float lineWidth;

    /**
     * When true, resetPaint uses FILL style; when false, it uses STROKE style.
     */
    private boolean fill;

    /**
     * Used as the starting cornerRadius, which onDraw passes as both the x and y radius of the
     * rounded rectangle.
     */
    public static final int DEFAULT_CORNER_RATIO = 10;
    /**
     * Shape codes matched by onDraw and measure; a value outside 1 to 5 draws nothing.
     */
    public static final int RECTANGLE = 1;
    public static final int ROUND_RECT = 2;
    public static final int ELLIPSE = 3;
    public static final int DIAMOND = 4;
    public static final int TRIANGLE = 5;
    public static final int DEFAULT_LINE_WIDTH = 5;

    /**
     * Default box from (0,0) to (300,200).
     */
    public GraphicalShape(Context c) {
        this(c, 0, 0, 300, 200);
    }

    /**
     * Defaults are set before resetPaint because that method reads lineWidth, and measure sizes
     * the bound from it.
     */
    public GraphicalShape(Context c, float startX, float startY, float endX, float endY) {
        super(c, startX, startY, endX, endY);
        this.shape = RECTANGLE;
        this.lineWidth = DEFAULT_LINE_WIDTH;
        this.cornerRadius = DEFAULT_CORNER_RATIO;
        resetPaint();
    }

    /**
     * Leaves shape, lineWidth and cornerRadius at zero and skips resetPaint; shape 0 matches no
     * case in onDraw until it is set.
     */
    public GraphicalShape(Context context, PointF LT, PointF RT, PointF LB, PointF RB) {
        super(context, LT, RT, LB, RB);
    }

    /**
     * The dash phase is 1. A null doubleColor gives black; otherwise it goes through
     * Color.parseColor, which throws IllegalArgumentException on an unrecognised string.
     */
    private void resetPaint() {
        paint = new Paint();
        path = new Path();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        if (dashList != null && dashList.length > 0) {
            paint.setPathEffect(new DashPathEffect(dashList, 1));
        } else {
            paint.setPathEffect(null);
        }
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
            status.setGuideLineSpace(4);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            status.setGuideLineSpace(4);
        }
        if (doubleColor == null) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.parseColor(doubleColor));
        }
        measure();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float[] getDashList() {
        return dashList;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Same code as MementoShape.getMementoType, which resetByMemento checks before restoring shape
     * fields.
     */
    @Override
    public int getGraphicalType() {
        return 2;
    }

    @Override
    public BaseMemento getMemento() {
        return new MementoShape(this);
    }

    @Override
    public BaseMemento getRatioMemento(float ratio) {
        return new MementoShape(this, ratio);
    }

    public int getShape() {
        return shape;
    }

    public boolean isFill() {
        return fill;
    }

    /**
     * 测量并设置图形的边界框。
     * <p>
     * 此方法根据图形的类型（菱形、三角形及其他）和线宽，
     * 计算并设置图形应有的边界框大小。这对于确保图形在UI中正确显示和交互非常重要。
     */
    @Override
    public void measure() {
        // 调用父类方法确保基本的测量逻辑得到执行
        super.measure();

        // Worked example for a 300 by 200 box with lineWidth 5: di is about 180.28, a about
        // 332.82, sin about 166.41 and ratio about 0.01502. That gives inWidth about 4.51 and
        // inHeight about 3.00, so the bound grows by those amounts on each side to hold the
        // pointed stroke corners.
        if (shape == DIAMOND) {
            // 计算并设置菱形的边界框
            float di = (float) Math.sqrt(measure.width * measure.width + measure.height * measure.height) / 2;
            float asd = lineWidth / 2;
            float a = measure.width * measure.height / di;
            float sin = a / 2;
            float ratio = asd / sin;
            float inWidth = measure.width * ratio;
            float inHeight = measure.height * ratio;
            Log.d(TAG, "measure: " + measure + " inWidth: " + inWidth + " inHeight: " + inHeight + " lineWidth: " + lineWidth);
            this.bound.set(measure.startX - inWidth, measure.startY - inHeight, measure.endX + inWidth, measure.endY + inHeight);
        } else if (shape == TRIANGLE) {
            // 计算并设置三角形的边界框
            float halfLine = lineWidth / 2;
            // Worked example for a 300 by 200 box with lineWidth 5: offset is 1.875 and the square
            // root is 3.125, so w is 5.0 and h is about 4.17. The bound grows 5 left and right,
            // about 4.17 above the apex and 2.5 below the base.
            float offset = measure.width * halfLine / 2 / measure.height;
            float w = offset + (float) Math.sqrt(halfLine * lineWidth / 2 + offset * offset);
            float h = measure.height * 2 * w / measure.width - lineWidth / 2;
            Log.d(TAG, "measure: " + measure + " w: " + w + " h: " + h + " lineWidth: " + lineWidth);
            this.bound.set(measure.startX - w, measure.startY - h, measure.endX + w, measure.endY + lineWidth / 2);
        } else {
            // 为其他类型的图形设置默认边界框
            bound.set(measure.startX - lineWidth / 2, measure.startY - lineWidth / 2, measure.endX + lineWidth / 2, measure.endY + lineWidth / 2);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Every figure is laid out from the measure box alone, so measure must be current before
        // drawing.
        switch (shape) {
            case RECTANGLE:
                canvas.drawRect(this.measure.startX, this.measure.startY, this.measure.endX, this.measure.endY, paint);
                break;
            case ROUND_RECT:
                RectF rect = new RectF(this.measure.startX, this.measure.startY, this.measure.endX, this.measure.endY);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                break;
            case ELLIPSE:
                RectF oval = new RectF(this.measure.startX, this.measure.startY, this.measure.endX, this.measure.endY);
                canvas.drawOval(oval, paint);
                break;

            case DIAMOND:
                path.reset();
                path.moveTo(this.measure.startX, this.measure.centerY());
                path.lineTo(this.measure.centerX(), this.measure.startY);
                path.lineTo(this.measure.endX, this.measure.centerY());
                path.lineTo(this.measure.centerX(), this.measure.endY);
                path.close();
                // A miter limit of 100 keeps sharp joins pointed rather than bevelled, which
                // matches the extra room measure reserves at the vertices.
                paint.setStrokeMiter(100);
                canvas.drawPath(path, paint);
                break;
            case TRIANGLE:
                // With mirrorType 1, the same apex-up triangle is rotated 180° about the box
                // centre, so it points down inside the same box; save and restore keep the
                // rotation off later draws.
                if (mirrorType == 1) {
                    path.reset();
                    path.moveTo(this.measure.centerX(), this.measure.startY);
                    path.lineTo(this.measure.endX, this.measure.endY);
                    path.lineTo(this.measure.startX, this.measure.endY);
                    path.close();
                    paint.setStrokeMiter(100);
                    canvas.save();
                    canvas.rotate(180, this.measure.centerX(), this.measure.centerY());
                    canvas.drawPath(path, paint);
                    canvas.restore();
                } else {
                    path.reset();
                    path.moveTo(this.measure.centerX(), this.measure.startY);
                    path.lineTo(this.measure.endX, this.measure.endY);
                    path.lineTo(this.measure.startX, this.measure.endY);
                    path.close();
                    paint.setStrokeMiter(100);
                    canvas.drawPath(path, paint);
                }
                break;
        }
    }

    @Override
    public void resetByMemento(BaseMemento memento) {
        resetByBaseMemento(memento);
        // A memento of another type restores only the base fields.
        if (memento.getMementoType() != 2) {
            return;
        }
        MementoShape me = (MementoShape) memento;
        this.shape = me.shape;
        this.lineWidth = me.lineWidth;
        this.cornerRadius = me.cornerRadius;
        this.fill = me.fill;
        // A memento with a null or empty dash list clears the current dashList. A
        // non-empty list is copied so the shape gets its own array.
        if (me.dashList != null && me.dashList.length > 0) {
            this.dashList = Arrays.copyOf(me.dashList, me.dashList.length);
        } else {
            this.dashList = null;
        }
        // Runs after all fields are assigned, so the rebuilt paint and bound reflect the restored
        // stroke and shape.
        resetGraphical();
    }

    @Override
    protected void resetGraphical() {
        resetPaint();
    }

    /**
     * onDraw reads cornerRadius directly, so a new radius shows at the next draw even when
     * sendEvent is false and no rebuild happens.
     */
    public void setCornerRadius(float cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * Stores the caller's array without copying and always rebuilds the paint, whatever sendEvent
     * is.
     */
    public void setDashList(float[] dashList) {
        this.dashList = dashList;
        resetGraphical();
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Scales the four corners about the centre by one line width. For a width of 300 and lineWidth
     * 5, turning fill on gives 305/300 (box 300 to 305) and turning it off gives 295/300, so the
     * filled area matches the outer edge of the stroke.
     */
    public void setFill(boolean fill) {
        if (this.fill != fill) {
            this.fill = fill;
            if (fill) {
                matrix.setScale((getWidth() + lineWidth) / getWidth(), (getHeight() + lineWidth) / getHeight(), measure.centerX(), measure.centerY());
            } else {
                matrix.setScale((getWidth() - lineWidth) / getWidth(), (getHeight() - lineWidth) / getHeight(), measure.centerX(), measure.centerY());
            }
            pointLT = GraphicalUtils.getPointF(pointLT, matrix);
            pointLB = GraphicalUtils.getPointF(pointLB, matrix);
            pointRT = GraphicalUtils.getPointF(pointRT, matrix);
            pointRB = GraphicalUtils.getPointF(pointRB, matrix);
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * Each dash entry below the new width is raised to it in place; for example, {2, 8} with
     * lineWidth 5 becomes {5, 8}, which also changes the array the caller passed in.
     */
    public void setLineWidth(float lineWidth) {
        if (this.lineWidth != lineWidth) {
            this.lineWidth = lineWidth;
            if (dashList != null && dashList.length > 0) {
                for (int i = 0; i < dashList.length; i++) {
                    if (dashList[i] < lineWidth) {
                        dashList[i] = lineWidth;
                    }
                }
            }
            // Runs whether or not sendEvent is set, so the stroke width and bound always follow
            // the new lineWidth.
            resetPaint();
            measure();
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * For triangle and diamond, minWidth and minHeight become 1.5 times lineWidth (7.5 for width
     * 5); switching back to another shape leaves those minimums as they are.
     */
    public void setShape(int shape) {
        if (this.shape != shape) {
            this.shape = shape;
            if (shape == TRIANGLE || shape == DIAMOND) {
                minHeight = minWidth = lineWidth * 3 / 2;
            }
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * 调整对象在X轴上的缩放比例。
     * 此方法用于根据用户输入的缩放因子调整对象在X轴上的大小。如果允许缩放且对象未锁定，
     * 则计算并应用新的缩放矩阵，然后更新对象的状态和测量值。
     *
     * @param zoomFactor 缩放因子，用于调整对象的缩放比例
     */
    @Override
    public void zoomX(float zoomFactor) {
        // 检查是否允许锁定和缩放，如果不满足条件则直接返回
        if (status.isLock() || !status.isZoom()) {
            return;
        }

        // 计算缩放比例
        float ratio = CalculationUtils.calcFloatValue(zoomFactor, measure.width, "divide");
        // r is 1 plus the value CalculationUtils returns for zoomFactor and measure.width under
        // "divide"; scaling about the start corner keeps that corner fixed.
        float r = 1f + ratio;

        // 重置变换矩阵
        matrix.reset();

        // 根据角度是否是90度的倍数，选择不同的缩放方式
        if (degree % 90 == 0) {
            // Only an axis-aligned item is stretched along x alone; at any other angle the item is
            // scaled evenly on both axes.
            matrix.setScale(r, 1.0f, measure.startX, measure.startY);
        } else {
            matrix.setScale(r, r, measure.startX, measure.startY);
        }

        // 如果缩放后的尺寸满足要求，则应用变换并更新相关状态
        if (sizeEnable(matrix)) {
            // Corner points move only when sizeEnable accepts the matrix; otherwise the zoom is
            // dropped.
            resetPointsByMatrix(matrix);
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    /**
     * 沿Y轴缩放功能，用于根据给定的Y轴偏移量调整控件的缩放比例。
     * 该方法在控件锁定或不可缩放时直接返回；在可缩放状态下，它会计算并应用新的缩放矩阵，
     * 以实现控件沿Y轴的缩放。
     *
     * @param deltaY Y轴偏移量，用于计算缩放比例。
     */
    @Override
    public void zoomY(float deltaY) {
        // 检查控件状态，若锁定或不可缩放，则不处理缩放请求
        if (status.isLock() || !status.isZoom()) {
            return;
        }
        // 计算Y轴缩放比例
        float ratio = CalculationUtils.calcFloatValue(deltaY, measure.height, "divide");
        // Mirrors zoomX: r comes from deltaY and measure.height, and the start corner stays fixed.
        float r = 1f + ratio;
        // 重置变换矩阵，以便应用新的变换
        matrix.reset();
        // 根据旋转角度选择是否进行等比缩放
        if (degree % 90 == 0) {
            // 角度为90度的倍数时，沿Y轴缩放
            matrix.setScale(1.0f, r, measure.startX, measure.startY);
        } else {
            // 角度非90度的倍数时，进行等比缩放
            matrix.setScale(r, r, measure.startX, measure.startY);
        }
        // 应用缩放矩阵，并更新控件状态
        if (sizeEnable(matrix)) {
            resetPointsByMatrix(matrix);
            if (sendEvent) {
                // 通知图形缩放事件已发生
                resetGraphical();
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    /**
     * A snapshot of the shape fields on top of the base memento fields, read back by
     * resetByMemento.
     */
    public class MementoShape extends BaseMemento {

        private int shape;

        /**
         * 导角幅度
         */
        private float cornerRadius;

        /**
         * 点绘制
         */
        private float[] dashList;

        private boolean fill;

        /**
         * 线宽
         */
        private float lineWidth;

        public MementoShape(GraphicalShape g) {
            super(g);
            this.shape = g.shape;
            this.lineWidth = g.lineWidth;
            this.cornerRadius = g.cornerRadius;
            // Copies the dash array so in-place changes from setLineWidth do not alter the
            // snapshot.
            this.dashList = g.dashList == null ? null : Arrays.copyOf(g.dashList, g.dashList.length);
            this.fill = g.fill;
        }

        /**
         * lineWidth and cornerRadius are truncated to whole numbers after scaling (5 × 0.5 = 2.5
         * becomes 2); dash entries are scaled without truncation, and a null or empty list stays
         * null.
         */
        public MementoShape(GraphicalShape g, float ratio) {
            super(g, ratio);
            this.shape = g.shape;
            this.lineWidth = (int) (g.lineWidth * ratio);
            this.cornerRadius = (int) (g.cornerRadius * ratio);
            if (g.dashList != null && g.dashList.length > 0) {
                this.dashList = new float[g.dashList.length];
                for (int i = 0; i < this.dashList.length; i++) {
                    this.dashList[i] = (g.dashList[i] * ratio);
                }
            }
            this.fill = g.fill;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MementoShape)) return false;
            if (!super.equals(o)) return false;
            MementoShape that = (MementoShape) o;
            // dashList is not compared here or in hashCode, so two mementos that differ only in
            // dashes are equal.
            return shape == that.shape &&
                    Float.compare(that.lineWidth, lineWidth) == 0 &&
                    cornerRadius == that.cornerRadius &&
                    fill == that.fill;
        }

        public float getCornerRadius() {
            return cornerRadius;
        }

        /**
         * 线宽
         */
        public float getLineWidth() {
            return lineWidth;
        }

        public int getShape() {
            return shape;
        }

        @Override
        public int hashCode() {
            return Objects.hash(shape, lineWidth, cornerRadius, fill);
        }

        public boolean isFill() {
            return fill;
        }

        @Override
        public int getMementoType() {
            return 2;
        }
    }
}
