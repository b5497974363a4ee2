/*
 * Draws a straight line item from pointLT to pointRB, keeping a stroke width, an optional dash
 * pattern and one of four orientation codes that decide how the bound is padded and how the line
 * is rebuilt on an orientation change. Style setters and the zoom and rotate methods change the
 * corner points or fields, then rely on resetGraphical, which rebuilds the paint before measure
 * recomputes the bound. Several of them then post a change event through LiveEventSendUtils when
 * sendEvent is set. MementoLine snapshots width, orientation and dashes on top of the base
 * snapshot, optionally scaled by a ratio, and resetByMemento restores them.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.lee.editorpanel.utils.CalculationUtils;
import com.lee.editorpanel.utils.GraphicalUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;

import java.util.Objects;

/**
 * The orientation constants double as rotation angles in degrees, which setLineOrientation passes
 * to setDegreeAndRotate.
 */
public class GraphicalLine extends BaseGraphical {
    /**
     * 水平线
     */
    public final static int HORIZONTAL_LINE = 0;
    /**
     * 垂直线
     */
    public final static int VERTICAL_LINE = 90;
    /**
     * 向左倾斜线
     */
    public final static int SLANTING_LINE_LEFT = 45;
    /**
     * 向右倾斜线
     */
    public final static int SLANTING_LINE_RIGHT = -45;
    /**
     * 默认线宽
     */
    public final static int DEFAULT_LINE_WIDTH = 5;
    /**
     * 工具
     */
    private final Paint paint = new Paint();
    /**
     * Scratch path reused by onDraw, which empties it after every draw.
     */
    private final Path path = new Path();
    /**
     * 线宽
     */
    private float lineWidth;
    /**
     * 线条方向
     */
    private int lineOrientation;
    /**
     * On/off intervals for the DashPathEffect. Null or empty means a solid stroke.
     */
    private float[] dashList;

    public GraphicalLine(Context context, PointF lt, PointF lb, PointF rb, PointF rt) {
        super(context, lt, lb, rb, rt);
    }

    public GraphicalLine(Context context) {
        // Here width is 300 and height is 200. Neither difference is under DEFAULT_LINE_WIDTH, and
        // startY is not greater than endY, so the default line is SLANTING_LINE_RIGHT.
        this(context, 0, 0, 300, 200);
    }

    public GraphicalLine(Context context, float startX, float startY, float endX, float endY) {
        // The base class receives a start point plus signed width and height, so an end point left
        // of or above the start gives negative sizes.
        super(context, startX, startY, endX - startX, endY - startY);
        lineWidth = DEFAULT_LINE_WIDTH;
        // Spans shorter than the default stroke width count as straight. A line from (0,0) to
        // (3,200) becomes vertical even though it is slightly tilted.
        if (startX == endX || Math.abs(startX - endX) < DEFAULT_LINE_WIDTH) {
            lineOrientation = VERTICAL_LINE;
        } else if (startY == endY || Math.abs(startY - endY) < DEFAULT_LINE_WIDTH) {
            lineOrientation = HORIZONTAL_LINE;
        } else {
            // Only an end point to the right and above the start gives SLANTING_LINE_LEFT. Every
            // other diagonal, including right and below, falls to SLANTING_LINE_RIGHT.
            if (startX < endX && startY > endY) {
                lineOrientation = SLANTING_LINE_LEFT;//向左倾斜45°
            } else {
                lineOrientation = SLANTING_LINE_RIGHT;//向右倾斜45°
            }
        }
        resetPaint();
        measure();
    }

    /**
     * 设置画笔
     */
    private void resetPaint() {
        paint.setStyle(Paint.Style.STROKE);
        // Anti-aliasing is on only when showType is 1.
        paint.setAntiAlias(showType == 1);
        paint.setDither(true);
        paint.setStrokeWidth(lineWidth);
        if (dashList == null || dashList.length == 0) {
            //重置pathEffect
            paint.setPathEffect(null);
        } else {
            // The second argument is the dash phase, so the pattern starts one unit into its first
            // interval.
            paint.setPathEffect(new DashPathEffect(dashList, 1));
        }
        if (doubleColor != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A
            // null doubleColor falls back to black.
            paint.setColor(Color.parseColor(doubleColor));
        } else {
            paint.setColor(Color.BLACK);
        }
    }

    @Override
    public int getGraphicalType() {
        return 6;
    }

    public float[] getDashList() {
        return dashList;
    }

    public int getLineOrientation() {
        return lineOrientation;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public BaseMemento getMemento() {
        return new MementoLine(this);
    }

    @Override
    public BaseMemento getRatioMemento(float ratio) {
        return new MementoLine(this, ratio);
    }

    /**
     * 线单独处理
     */
    @Override
    public void measure() {
        super.measure();
        if (lineOrientation == SLANTING_LINE_RIGHT) {//右倾
            // This pads the corner box by the stroke's half-width projected on each axis. At
            // degree 0 with width 5, alphaX is 0 and alphaY is 2.5, so only top and bottom grow.
            double alphaX = Math.abs(lineWidth / 2d * Math.sin(Math.toRadians(degree)));
            double alphaY = Math.abs(lineWidth / 2d * Math.cos(Math.toRadians(degree)));
            // Min and max are taken because after rotation pointLT may lie right of or below
            // pointRB.
            float left = Math.min(pointLT.x, pointRB.x);
            float top = Math.min(pointLT.y, pointRB.y);
            float right = Math.max(pointLT.x, pointRB.x);
            float bottom = Math.max(pointLT.y, pointRB.y);
            bound.set((float) (left - alphaX), (float) (top - alphaY), (float) (right + alphaX), (float) (bottom + alphaY));
        } else if (lineOrientation == SLANTING_LINE_LEFT) {//左倾
            double alphaX = Math.abs(lineWidth / 2d * Math.sin(Math.toRadians(degree)));
            double alphaY = Math.abs(lineWidth / 2d * Math.cos(Math.toRadians(degree)));
            float left = Math.min(pointLT.x, pointRB.x);
            float top = Math.min(pointLT.y, pointRB.y);
            float right = Math.max(pointLT.x, pointRB.x);
            float bottom = Math.max(pointLT.y, pointRB.y);
            bound.set((float) (left - alphaX), (float) (top - alphaY), (float) (right + alphaX), (float) (bottom + alphaY));
        } else {
            // Straight lines get twice the guide line space on every side, plus half the stroke
            // across the line's thickness only.
            if (lineOrientation == HORIZONTAL_LINE) {
                bound.set(
                        measure.startX - status.getGuideLineSpace() * 2,
                        measure.startY - status.getGuideLineSpace() * 2 - lineWidth / 2f,
                        measure.endX + status.getGuideLineSpace() * 2,
                        measure.endY + status.getGuideLineSpace() * 2 + lineWidth / 2f
                );
            } else {
                bound.set(
                        measure.startX - status.getGuideLineSpace() * 2 - lineWidth / 2f,
                        measure.startY - status.getGuideLineSpace() * 2,
                        measure.endX + status.getGuideLineSpace() * 2 + lineWidth / 2f,
                        measure.endY + status.getGuideLineSpace() * 2
                );
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only pointLT and pointRB are drawn. The other two corners affect the bound, not the
        // stroke.
        path.moveTo(pointLT.x, pointLT.y);
        path.lineTo(pointRB.x, pointRB.y);
        canvas.drawPath(path, paint);
        path.reset();
    }

    @Override
    public void resetByMemento(BaseMemento memento) {
        // The base state is restored first. The line fields are then copied only when the memento
        // type is 6, the value MementoLine reports.
        resetByBaseMemento(memento);
        switch (memento.getMementoType()) {
            case 6:
                MementoLine mementoLine = (MementoLine) memento;
                lineWidth = mementoLine.lineWidth;
                lineOrientation = mementoLine.lineOrientation;
                dashList = mementoLine.dashList;
                // The paint is rebuilt so the restored width and dashes take effect on the next
                // draw.
                resetPaint();
                break;
        }
    }

    @Override
    protected void resetGraphical() {
        resetPaint();
        measure();
    }

    @Override
    public void rotate(float degree) {
        // Any free rotation marks the line as SLANTING_LINE_LEFT, so measure uses the projected
        // half-width padding instead of the straight-line padding.
        lineOrientation = SLANTING_LINE_LEFT;
        super.rotate(degree);
    }

    public void setDashList(float[] dashList) {
        this.dashList = dashList;
        // The paint always picks up the new dash effect; only the notification depends on sendEvent.
        resetGraphical();
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setDegreeAndRotate(float degree, float dx, float dy) {
        // A locked item ignores the call. An unlocked one changes only when rotation is enabled.
        if (status.isLock()) {
            return;
        }
        if (status.isRotate()) {
            this.degree = degree;
            // 设置旋转角度
            matrix.reset();
            // setRotate replaces the matrix, so each call rotates the current corners by the full
            // given degree about (dx, dy), not by a difference.
            matrix.setRotate(degree, dx, dy);
            //重新计算各个顶点的坐标
            this.pointLB = GraphicalUtils.getPoint(pointLB, matrix);
            this.pointLT = GraphicalUtils.getPoint(pointLT, matrix);
            this.pointRB = GraphicalUtils.getPoint(pointRB, matrix);
            this.pointRT = GraphicalUtils.getPoint(pointRT, matrix);
            resetGraphical();
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    public void setLineOrientation(int lineOrientation) {
        // Only the notifications are skipped when sendEvent is false.
            float oldRotateDegree;
            switch (lineOrientation) {
                case HORIZONTAL_LINE://change to horizontal
                    this.lineOrientation = lineOrientation;
                    initPoint(getStartX(), getStartY(), (int) GraphicalUtils.getPointDistance(pointLT, pointRB), 0);
                    measure();
                    if (sendEvent) {
                        LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                    }
                    break;
                case VERTICAL_LINE://change to vertical
                    this.lineOrientation = lineOrientation;
                    initPoint(getStartX(), getStartY(), 0, (int) GraphicalUtils.getPointDistance(pointLT, pointRB));
                    measure();
                    if (sendEvent) {
                        LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                    }
                    break;
                case SLANTING_LINE_LEFT://change to left slanting
                    // For a diagonal target, the line is first laid flat as HORIZONTAL_LINE so
                    // that measure uses straight-line padding. It is then rotated about its start
                    // point.
                    this.lineOrientation = HORIZONTAL_LINE;
                    initPoint(getStartX(), getStartY(), (int) GraphicalUtils.getPointDistance(pointLT, pointRB), 0);
                    measure();
                    // The line is rotated by -45 and then moved down by measure.height. If the
                    // status is locked or not rotatable, setDegreeAndRotate does nothing and the
                    // line stays horizontal before the target orientation is stored.
                    oldRotateDegree = SLANTING_LINE_RIGHT;
                    setDegreeAndRotate(oldRotateDegree, getStartX(), getStartY());
                    //move down by the measured height
                    move(0, measure.height);

                    this.lineOrientation = lineOrientation;
                    measure();
                    if (sendEvent) {
                        LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                    }
                    break;
                case SLANTING_LINE_RIGHT://change to right slanting
                    this.lineOrientation = HORIZONTAL_LINE;
                    initPoint(getStartX(), getStartY(), (int) GraphicalUtils.getPointDistance(pointLT, pointRB), 0);
                    measure();
                    // The right-slanting target is reached by a +45 rotation about the start
                    // point, with no follow-up move.
                    oldRotateDegree = SLANTING_LINE_LEFT;
                    setDegreeAndRotate(oldRotateDegree, getStartX(), getStartY());
                    // The target code is stored only after rotating, and measure runs again so the
                    // bound uses diagonal padding.
                    this.lineOrientation = lineOrientation;
                    measure();
                    if (sendEvent) {
                        LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                    }
                    break;
            }
    }

    /**
     * set line width
     *
     * @param lineWidth line width
     */
    public void setLineWidth(float lineWidth) {
        // Setting the current width again is a no-op and sends no event.
        if (this.lineWidth != lineWidth) {
            this.lineWidth = lineWidth;
            if (dashList != null && dashList.length > 0) {
                dashList = dashList.clone();
                for (int i = 0; i < dashList.length; i++) {
                    // Dash segments shorter than the new stroke are raised to it in a copy,
                    // leaving the array held by the caller of setDashList and by plain mementos.
                    if (dashList[i] < lineWidth) {
                        // For example, dashes {3, 10} with a new width of 5 become {5, 10}.
                        dashList[i] = lineWidth;
                    }
                }
            }
            resetPaint();
            resetGraphical();
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    @Override
    public void zoom(float addX, float addY) {
        // A zoom is refused outright if either dimension would fall below its minimum, or if the
        // item is locked or not zoomable.
        if (measure.height + addY < minHeight || measure.width + addX < minWidth || status.isLock() || !status.isZoom()) {
            return;
        }
        // The scale factor is the new size over the old size. A width of 200 with addX 50 gives
        // 1.25, applied about the start point.
        float ratioX = (float) ((addX * 1.0 / measure.width) + 1.0);
        float ratioY = (float) ((addY * 1.0 / measure.height) + 1.0);
        matrix.reset();
        matrix.setScale(ratioX, ratioY, measure.startX, measure.startY);
        resetPointsByMatrix(matrix);
        //update angle
        degree = (float) GraphicalUtils.getPointAngle(pointLT, pointRB);
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
        }
    }

    @Override
    public void zoomX(float addX) {
        // With zero width, a ratio against measure.width cannot be formed, so addX is passed to
        // setWidth instead. This branch skips the lock and zoom checks.
        if (measure.startX - measure.endX == 0) {
            setWidth(addX);
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        } else {
            if (status.isLock() || !status.isZoom()) {
                return;
            }
            // A shrink that would reach zero or below is turned into a ratio of 1, which leaves
            // the width unchanged.
            if (measure.width + addX <= 0) {
                addX = 0;
            }
            matrix.reset();
            float ratioX = (float) ((addX * 1.0 / measure.width) + 1.0);
            matrix.setScale(ratioX, 1, measure.startX, measure.startY);
            resetPointsByMatrix(matrix);
            // The minimum width applies only to horizontal lines, and the minimum height only to
            // vertical ones.
            if (getWidth() < minWidth && lineOrientation == HORIZONTAL_LINE) {
                setWidth(minWidth);
            }
            if (getHeight() < minHeight && lineOrientation == VERTICAL_LINE) {
                this.setHeight(minHeight);
            }
            //update angle
            degree = (float) GraphicalUtils.getPointAngle(pointLT, pointRB);
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    @Override
    public void zoomY(float addY) {
        // With zero height, addY goes to setHeight instead of being used as a ratio.
        if (measure.startY - measure.endY == 0) {
            setHeight(addY);
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        } else {
            if (status.isLock() || !status.isZoom()) {
                return;
            }
            if (measure.height + addY <= 0) {
                addY = 0;
            }
            matrix.reset();
            // The ratio is addY divided by measure.height through CalculationUtils, plus one,
            // matching the ratio used in zoomX.
            float ratioY = CalculationUtils.calcFloatValue(addY, measure.height, "divide") + 1f;
            matrix.setScale(1, ratioY, measure.startX, measure.startY);
            resetPointsByMatrix(matrix);
            if (getWidth() < minWidth && lineOrientation == HORIZONTAL_LINE) {
                setWidth(minWidth);
            }
            if (getHeight() < minHeight && lineOrientation == VERTICAL_LINE) {
                this.setHeight(minHeight);
            }
            //update angle
            degree = (float) GraphicalUtils.getPointAngle(pointLT, pointRB);
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    public class MementoLine extends BaseMemento {
        private float lineWidth;
        private int lineOrientation;
        private float[] dashList;

        public MementoLine(GraphicalLine graphical) {
            super(graphical);

            lineWidth = graphical.lineWidth;
            lineOrientation = graphical.lineOrientation;
            // This copies the reference, so later in-place edits to that array show in the memento
            // too. setLineWidth replaces the array rather than editing it.
            dashList = graphical.dashList;
        }

        public MementoLine(GraphicalLine graphical, float ratio) {
            super(graphical, ratio);

            // The width is truncated after scaling. A width of 5 at ratio 1.5 becomes 7, not 7.5.
            // Dash intervals are scaled without truncation.
            lineWidth = (int) (graphical.lineWidth * ratio);
            lineOrientation = graphical.lineOrientation;
            // A null or empty dash list leaves dashList null in the scaled memento, which restores
            // as a solid stroke.
            if (graphical.dashList != null && graphical.dashList.length > 0) {
                dashList = new float[graphical.dashList.length];
                for (int i = 0; i < graphical.dashList.length; i++) {
                    dashList[i] = graphical.dashList[i] * ratio;
                }
            }
        }

        public int getLineOrientation() {
            return lineOrientation;
        }

        public float getLineWidth() {
            return lineWidth;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MementoLine)) return false;
            if (!super.equals(o)) return false;
            MementoLine that = (MementoLine) o;
            // Two mementos are equal when the base state, width and orientation match. The dash
            // list is not compared.
            return Float.compare(that.lineWidth, lineWidth) == 0 && lineOrientation == that.lineOrientation;
        }

        @Override
        public int hashCode() {
            return Objects.hash(lineWidth, lineOrientation);
        }

        @Override
        public int getMementoType() {
            // Type 6 matches getGraphicalType and the case that resetByMemento uses to restore
            // line fields.
            return 6;
        }
    }
}
