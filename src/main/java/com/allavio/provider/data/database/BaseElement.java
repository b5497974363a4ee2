/*
 * Common base of the stored label elements, which LitePal persists as rows. It keeps the four
 * corner points as eight float fields, plus the attributes every subclass shares: name, rotation,
 * list position, lock, owning label and data source. Each subclass passes its corners to this
 * constructor. Its copy method builds a new instance from the current corners and calls copyBase
 * to carry the shared fields over before adding its own. The id is not a field here; it is read
 * from LitePal.
 */
package com.allavio.provider.data.database;

import android.graphics.PointF;

import org.litepal.crud.LitePalSupport;

/**
 * des: 元素的公共字段。四个角的坐标、旋转、在列表中的位置、锁定、所属标签和数据源。
 **/
public class BaseElement extends LitePalSupport {

    /**
     * Each corner is stored as a separate x and y float. The constructor fills all eight from its
     * four PointF arguments and does not keep the PointF objects.
     */
    protected float ltX;
    protected float ltY;
    protected float lbX;
    protected float lbY;
    protected float rtX;
    protected float rtY;
    protected float rbX;
    protected float rbY;
    protected String name;
    protected float degree;
    protected int positionInList;
    protected boolean lock;
    /**
     * A plain long column that links the element to its label by id.
     */
    protected long labelId;
    /**
     * These three describe where the element's data comes from. copyBase carries all three over,
     * so a copy reads from the same source.
     */
    protected String connectionStr;
    protected String excelTableName;
    protected String columnName;
    private int threshold;
    private String doubleColor;

    /**
     * Copies each point's x and y once, so later changes to the passed PointF objects do not reach
     * the element. A null point throws NullPointerException.
     */
    public BaseElement(PointF ltPoint, PointF lbPoint, PointF rtPoint, PointF rbPoint) {
        ltX = ltPoint.x;
        ltY = ltPoint.y;
        lbX = lbPoint.x;
        lbY = lbPoint.y;
        rtX = rtPoint.x;
        rtY = rtPoint.y;
        rbX = rbPoint.x;
        rbY = rbPoint.y;
    }

    /**
     * The LitePal row id; 0 until the element is saved.
     */
    public long getId() {
        return getBaseObjId();
    }

    public float getLtX() {
        return ltX;
    }

    public void setLtX(float ltX) {
        this.ltX = ltX;
    }

    public float getLtY() {
        return ltY;
    }

    public void setLtY(float ltY) {
        this.ltY = ltY;
    }

    public float getLbX() {
        return lbX;
    }

    public void setLbX(float lbX) {
        this.lbX = lbX;
    }

    public float getLbY() {
        return lbY;
    }

    public void setLbY(float lbY) {
        this.lbY = lbY;
    }

    public float getRtX() {
        return rtX;
    }

    public void setRtX(float rtX) {
        this.rtX = rtX;
    }

    public float getRtY() {
        return rtY;
    }

    public void setRtY(float rtY) {
        this.rtY = rtY;
    }

    public float getRbX() {
        return rbX;
    }

    public void setRbX(float rbX) {
        this.rbX = rbX;
    }

    public float getRbY() {
        return rbY;
    }

    public void setRbY(float rbY) {
        this.rbY = rbY;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getConnectionStr() {
        return connectionStr;
    }

    public void setConnectionStr(String connectionStr) {
        this.connectionStr = connectionStr;
    }

    public String getExcelTableName() {
        return excelTableName;
    }

    public void setExcelTableName(String excelTableName) {
        this.excelTableName = excelTableName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public String getDoubleColor() {
        return doubleColor;
    }

    public void setDoubleColor(String doubleColor) {
        this.doubleColor = doubleColor;
    }

    /**
     * Copies the fields kept here (corners aside, which the subclass passes to its constructor)
     * into the given copy and returns it. The row id is not copied, so saving the copy inserts a
     * new row.
     */
    protected <T extends BaseElement> T copyBase(T copy) {
        // The strings are shared by reference, which is harmless because String is immutable.
        copy.name = name;
        copy.degree = degree;
        copy.positionInList = positionInList;
        copy.lock = lock;
        copy.labelId = labelId;
        copy.connectionStr = connectionStr;
        copy.excelTableName = excelTableName;
        copy.columnName = columnName;
        // threshold and doubleColor are private. Java does not reach private fields through the
        // type variable T, so these two go through their setters, while the protected fields above
        // can be assigned directly.
        copy.setThreshold(threshold);
        copy.setDoubleColor(doubleColor);
        return copy;
    }
}
