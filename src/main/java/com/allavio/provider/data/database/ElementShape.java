/*
 * Data holder for a shape element. On top of the four corner points and common fields kept by
 * BaseElement, it adds a shape kind, a line width, a corner ratio and a fill flag, and it can
 * produce an independent duplicate of itself.
 */
package com.allavio.provider.data.database;

import android.graphics.PointF;

/**
 * des: shape元素
 **/
public class ElementShape extends BaseElement {

    private int shape;
    private float lineWidth;
    private int cornerRatio;
    private boolean fill;

    public ElementShape(PointF ltPoint, PointF lbPoint, PointF rtPoint, PointF rbPoint) {
        super(ltPoint, lbPoint, rtPoint, rbPoint);
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getCornerRatio() {
        return cornerRatio;
    }

    public void setCornerRatio(int cornerRatio) {
        this.cornerRatio = cornerRatio;
    }

    public boolean isFill() {
        return fill;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    /**
     * Builds new PointF objects from the inherited corner coordinates, so the duplicate shares no
     * point objects with this element. It then copies the shape fields and each inherited field
     * set here.
     */
    public ElementShape copy() {
        ElementShape es =
                new ElementShape(new PointF(ltX, ltY), new PointF(lbX, lbY), new PointF(rtX, rtY), new PointF(rbX, rbY));
        es.setShape(shape);
        es.setLineWidth(lineWidth);
        es.setCornerRatio(cornerRatio);
        es.setFill(fill);
        es.setDegree(degree);
        es.setPositionInList(positionInList);
        es.setLock(lock);
        es.setLabelId(labelId);
        es.setConnectionStr(connectionStr);
        es.setExcelTableName(excelTableName);
        es.setColumnName(columnName);
        // Threshold and double colour are read through their getters, unlike the inherited fields
        // above, which are read directly.
        es.setThreshold(getThreshold());
        es.setDoubleColor(getDoubleColor());
        return es;
    }
}
