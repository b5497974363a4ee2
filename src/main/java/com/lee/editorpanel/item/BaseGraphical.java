/*
 * Models one movable, rotatable and zoomable element on an editing canvas. The element is held as
 * four corner points, and most operations do the same two steps: build a transform in the shared
 * scratch matrix, then push every corner through it in resetPointsByMatrix. After that, measure()
 * refreshes the axis-aligned box and the touch bound. Subclasses draw the element, rebuild their
 * drawing data in resetGraphical, and take and restore snapshots through BaseMemento. When
 * sendEvent is true, changes are announced through LiveEventSendUtils or LiveEventBus. With
 * MIRROR_RELATIVE there is also a copy of the element rotated 180 degrees about the scene centre,
 * and that copy can be hit and dragged too.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lee.editorpanel.StatusInformation;
import com.lee.editorpanel.utils.CalculationUtils;
import com.lee.editorpanel.utils.GraphicalUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;

import java.util.List;
import java.util.Objects;

public abstract class BaseGraphical {
    public final static int BASE_GRAPHICAL = 0;
    public final static int GRAPHICAL_TEXT = 1;
    /**
     * 形状
     */
    public final static int GRAPHICAL_SHAPE = 2;
    /**
     * 图片
     */
    public final static int GRAPHICAL_IMAGE = 3;
    /**
     * 条码
     */
    public final static int GRAPHICAL_BARCODE = 4;
    /**
     * 二维码
     */
    public final static int GRAPHICAL_QR_CODE = 5;
    /**
     * 线条
     */
    public final static int GRAPHICAL_LINE = 6;
    public final static int GRAPHICAL_DATE_TEXT = 7;
    public final static int GRAPHICAL_TABLE = 8;
    public final static int GRAPHICAL_DOODLE = 9;
    /**
     * Hit codes that pointInGraphical returns. Drag handles are tested before the body, so a
     * handle wins where it overlaps the bound.
     */
    public static final byte POINT_OUTSIDE = 0;
    public static final byte POINT_INSIDE = 16;
    public static final byte POINT_INSIDE_MIRRORS = 17;
    public static final byte POINT_DRAG_X = 18;
    public static final byte POINT_DRAG_Y = 19;
    public static final byte POINT_DRAG_BOTTOM_RIGHT = 20;
    //默认元素名前缀
    public static final String DEFAULT_NAME_HEAD = "Element_";
    //默认宽
    public static final int DEFAULT_WIDTH = 300;
    //默认高
    public static final int DEFAULT_HEIGHT = 200;
    /**
     * initStatus applies these minimums. sizeEnable then refuses any zoom that would make a side
     * shorter than minWidth or minHeight.
     */
    public static final int DEFAULT_MIN_WIDTH = 20;
    public static final int DEFAULT_MIN_HEIGHT = 20;
    /**
     * Of these modes, only MIRROR_RELATIVE changes behaviour in this class. It adds a second hit
     * area in pointInMirrorsGraphical and reverses the drag delta in move.
     */
    public final static int MIRROR_NONE = 0;
    public final static int MIRROR_VERTICAL = 1;
    public final static int MIRROR_RELATIVE = 2;
    public final static int DEGREE_90 = 90;
    public final static int CHANGE_STATE_INC = 0;
    public final static int CHANGE_STATE_SUB = 1;
    public final static int MAX_SHARPNESS = 255;
    public final static int MIN_SHARPNESS = 0;
    public final String TAG = getClass().getName();
    /**
     * 元素id
     */
    long id;
    /**
     * 绑定的元素id
     */
    long bindId;
    /**
     * 元素名字
     */
    String name;
    /**
     * 绑定的字段名
     */
    String fieldName;
    /**
     * 是否 显示字段名
     */
    boolean showFieldName;

    /**
     * These minimums are compared with corner-to-corner side lengths, so they limit the element's
     * own width and height rather than its rotated bounding box.
     */
    float minWidth;

    float minHeight;

    float maxWidth;

    float maxHeight;
    /**顺时针旋转角度*/
    float degree;
    /**元素在列表中的位置*/
    int positionInList;
    /**左上角点*/
    PointF pointLT;
    /**右上角点*/
    PointF pointRT;
    /**右下角点*/
    PointF pointRB;
    /**左下角点*/
    PointF pointLB;
    /**可以被拖拽区域的矩形*/
    RectF bound;
    /**
     * X轴上拉伸热区
     */
    RectF dragX;
    /**
     * Y轴上拉伸热区
     */
    RectF dragY;
    /**
     * X、Y轴上拉伸热区
     */
    RectF dragXY;
    String doubleColor;
    int showType;
    /**
     * Scratch matrix shared by every transform and mirror helper in this class. Each user calls
     * reset or a set method before filling it, so no state is carried between calls.
     */
    Matrix matrix;
    /**
     * 元素状态
     */
    StatusInformation status;
    /**
     * 是否选择。
     */
    boolean select;
    /**
     * The axis-aligned box around the four corners. It is only current after measure() runs, which
     * resetPointsByMatrix and resetByBaseMemento both do.
     */
    Measure measure;
    /**
     * When false, most setters and transforms change state silently, skipping resetGraphical and
     * events. setFieldName and setShowFieldName still call resetGraphical, and the three-argument
     * move uses isInit instead of this flag.
     */
    protected boolean sendEvent = true;

    protected Context mContext;
    /**
     * 缓存数据，最近的一次快照。
     */
    private BaseMemento cache;
    /**
     * 镜像类型: MIRROR_NONE、MIRROR_VERTICAL、MIRROR_RELATIVE
     */
    protected int mirrorType;

    /**
     * 点击位置是否在翻转后的区域
     */
    protected boolean isMirrorsBounds;

    protected int threshold;

    /**
     * Delegates to the full constructor at position (0,0) with the default 300 by 200 size.
     */
    public BaseGraphical(Context context){
        this(context,0f,0f, DEFAULT_WIDTH,  DEFAULT_HEIGHT);
        this.mContext = context;
    }

    /**
     * Takes a snapshot through the subclass's getMemento; restoreByCache later puts it back.
     */
    public void buildCache(){
        cache = getMemento();
    }

    public void clearCache(){
        cache = null;
    }

    public long getBindId() {
        return bindId;
    }

    public RectF getBound() {
        return bound;
    }

    public Context getContext() {
        return mContext;
    }

    public float getDegree() {
        return degree;
    }

    public String getDoubleColor() {
        return doubleColor;
    }

    public RectF getDragX() {
        return dragX;
    }

    public RectF getDragXY() {
        return dragXY;
    }

    public RectF getDragY() {
        return dragY;
    }

    public float getEndX(){
        return measure.endX;
    }

    public float getEndY() {
        return measure.endY;
    }

    public String getFieldName() {
        return fieldName;
    }
    /**
     * 元素高度,
     * */
    public float getHeight() {
        // This is the distance from LT to LB, so it stays the element's own height under rotation.
        // At 90 degrees a 300 by 200 element still reports 200 here, while getHeightInMeasure
        // reports 300.
        return GraphicalUtils.getPointDistance(pointLT, pointLB);
    }

    /**
     * Height of the axis-aligned box, not the element's own height.
     */
    public float getHeightInMeasure(){
        return measure.height;
    }

    public long getId() {
        return id;
    }

    public float getMaxHeight() {
        return maxHeight;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public Measure getMeasure() {
        return measure;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public int getMirrorType() {
        return mirrorType;
    }

    /**
     * 获取对应编辑区内的点镜像后的坐标
     * */
    public PointF getMirrorsPoint(PointF point, Scene scene){
        // Rotating 180 degrees about the half-size point sends (x, y) to (w - x, h - y). With a
        // 600 by 400 origin rect, the point (100, 50) goes to (500, 350).
        RectF originRect = scene.getOriginRect();
        float x = originRect.width()/2;
        float y = originRect.height()/2;

        matrix.reset();
        matrix.setRotate(180, x, y);
        return GraphicalUtils.getPointF(point, matrix);
    }

    public RectF getMirrorsRect(Scene scene){
        RectF rectF = scene.getOriginRect();
        float x = rectF.width()/2;
        float y = rectF.height()/2;

        matrix.reset();
        matrix.setRotate(180, x, y);
        // The rectangle is built from the LT and RB corners only, as getRect does.
        return GraphicalUtils.getRectF(getRect(), matrix);
    }

    /**
     * 返回元素名
     * 若没有单独为元素命名，名称则为元素前缀和元素位置
     * */
    public String getName() {
        // For an unnamed element at list position 3, the result is "Element_3".
        if (TextUtils.isEmpty(name)) {
            return DEFAULT_NAME_HEAD + positionInList;
        }
        return name;
    }

    public PointF getPointLB() {
        return pointLB;
    }

    public PointF getPointLT() {
        return pointLT;
    }

    public PointF getPointRB() {
        return pointRB;
    }

    public PointF getPointRT() {
        return pointRT;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public RectF getRect(){
        // Built from the LT and RB corners directly. Once the element is rotated, this differs
        // from the measured box.
        return new RectF(pointLT.x, pointLT.y, pointRB.x, pointRB.y);
    }

    public int getShowType() {
        return showType;
    }

    public float getStartX() {
        return measure.startX;
    }

    public float getStartY() {
        return measure.startY;
    }

    public StatusInformation getStatus() {
        return status;
    }

    public int getThreshold() {
        return threshold;
    }

    public float getWidth() {
        // Distance from LT to RT, so it is unaffected by rotation, unlike getWidthInMeasure.
        return GraphicalUtils.getPointDistance(pointLT, pointRT);
    }
    /**
     * 测量后的宽度
     * */
    public float getWidthInMeasure(){
        return measure.width;
    }

    public boolean haveCache() {
        return cache != null;
    }

    public boolean isLock() {
        return status.isLock();
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isSendEvent() {
        return sendEvent;
    }

    public boolean isShowFieldName() {
        return showFieldName;
    }

    public void measure() {
        // The bound is the measured box widened on every side by the guide-line space. A box from
        // x 10 to 310 with a space of 5 gives a bound from 5 to 315. Because the widening is equal
        // on all sides, the bound's centre stays the box centre, which rotate uses as its pivot.
        measure.measure();
        bound.set(
                measure.startX - status.getGuideLineSpace(),
                measure.startY - status.getGuideLineSpace(),
                measure.endX + status.getGuideLineSpace(),
                measure.endY + status.getGuideLineSpace()
        );
    }

    /**
     * 更新元素角度
     * 通过结束角度 - 起始角度 得到差值，进补齐角度。
     * */
    public void modifyDegree(float endDegree) {
        // The difference from the current degree is applied as a relative rotation. If degree is
        // 30, asking for 90 rotates by 60.
        float angle = endDegree - degree;
        rotate(angle);
    }

    /**
     * 以距离更新位置
     * */
    public void move(float dx, float dy){
        // Lock and translate permission both gate movement. A locked or non-translatable element
        // ignores the drag entirely.
        if (!status.isLock() && status.isTranslate()){
            matrix.reset();
            // When the last hit landed on the mirrored copy, the copy's offsets are inverted by
            // the 180-degree rotation. Negating the delta makes the copy follow the finger, while
            // the element itself moves the opposite way.
            if (mirrorType != MIRROR_RELATIVE || !isMirrorsBounds){
                matrix.setTranslate(dx, dy);
            }else {
                matrix.setTranslate(-dx, -dy);
            }
            resetPointsByMatrix(matrix);
            if (sendEvent){
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * Places the box's top-left at (x, y). It skips the lock, translate and mirror checks and
     * sends no event.
     */
    protected void moveForReset(float x, float y) {
        matrix.reset();
        matrix.setTranslate(
                x - measure.startX,
                y - measure.startY
        );
        resetPointsByMatrix(matrix);
    }

    /**
     * Unlike move, this ignores the lock and translate flags, and it does not invert the delta for
     * a hit on the mirrored copy.
     */
    private void moveToNoMoveState(float x, float y){
        // The delta is taken from the current measure. Callers such as setHeight must therefore
        // let resetPointsByMatrix re-measure before calling this, or the offset would be computed
        // from the old box.
        float dx = x - measure.startX;
        float dy = y - measure.startY;
        matrix.reset();
        if (mirrorType != MIRROR_RELATIVE || !isMirrorsBounds){
            matrix.setTranslate(dx, dy);
        }else {
            matrix.setTranslate(dx, dy);
        }
        resetPointsByMatrix(matrix);
        if (sendEvent){
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }
    /**
     * 移动到指定位置
     * */
    public void moveTo(float x, float y){
        // Converts an absolute target for the box's top-left into a delta, so the lock, translate
        // and mirror rules in move all still apply.
        move(x - measure.startX, y - measure.startY);
    }

    public byte pointInGraphical(PointF point, Scene scene){
        PointF pointF = new PointF(point.x, point.y);
        // Converts the touch point from the current, possibly panned and zoomed, view into
        // origin-rect coordinates. It shifts by the difference between the two centres, then
        // undoes the scene scale about the origin centre. With a scene scale of 2, a point 100
        // units right of the centre ends up 50 units right of it.
        if (scene != null){
            RectF originRect = scene.getOriginRect();
            RectF currentRect = scene.getCurrentRect();
            matrix.reset();
            matrix.postTranslate(originRect.centerX() - currentRect.centerX(), originRect.centerY() - currentRect.centerY());
            matrix.postScale(1 / scene.getScaleX(), 1 / scene.getScaleY(), originRect.centerX() , originRect.centerY());
            pointF = GraphicalUtils.getPointF(pointF, matrix);
        }
        // Drag rects are set to all zeros when the element is deselected. Android's RectF.contains
        // is false for an empty rect, so handles only hit while they hold real bounds.
        if (dragX.contains(pointF.x, pointF.y)){
            return POINT_DRAG_X;
        }
        if (dragY.contains(pointF.x, pointF.y)){
            return POINT_DRAG_Y;
        }
        if (dragXY.contains(pointF.x, pointF.y)){
            return POINT_DRAG_BOTTOM_RIGHT;
        }
        // Besides returning a code, this updates isMirrorsBounds as a side effect. The next move
        // reads that flag to decide whether to negate the delta.
        if (bound.contains(pointF.x, pointF.y)){
            if (pointInMirrorsGraphical(scene, pointF) && isMirrorsBounds){
                return POINT_INSIDE;
            }else {
                isMirrorsBounds = false;
                return POINT_INSIDE;
            }
        }
        // Outside the real bound, a hit on the mirrored copy still counts as inside and marks the
        // copy as the touched one.
        if (pointInMirrorsGraphical(scene, pointF)){
            isMirrorsBounds = true;
            return POINT_INSIDE;
        }else {
            isMirrorsBounds = false;
            return POINT_OUTSIDE;
        }
    }

    /**
     * Only MIRROR_RELATIVE has a mirrored copy. Here it is the bound rotated 180 degrees about the
     * half-size of the scene's origin rect.
     */
    public boolean pointInMirrorsGraphical(Scene scene, PointF point){
        if (mirrorType == MIRROR_RELATIVE){
            RectF rectF = scene.getOriginRect();
            float x = rectF.width()/2;
            float y = rectF.height()/2;
            matrix.reset();
            matrix.setRotate(180, x, y);
            // The mirrored area is derived from bound, so it includes the guide-line margin just
            // as the real hit area does.
            RectF mirrorsRect = GraphicalUtils.getRectF(bound, matrix);
            return mirrorsRect.contains(point.x, point.y);
        }
        return false;
    }

    public void refresh(){
        refresh(null);
    }

    protected void resetByBaseMemento(BaseMemento baseMemento){
        // Restores the shared base fields. Corners are assigned as the memento's own PointF
        // references, while status is cloned so later edits do not write back into the snapshot.
        // measure() runs last so the box and bound match the restored corners.
        id = baseMemento.id;
        bindId = baseMemento.bindId;
        name = baseMemento.name;
        fieldName = baseMemento.fieldName;
        showFieldName = baseMemento.showFieldName;
        minWidth = baseMemento.minWidth;
        minHeight = baseMemento.minHeight;
        degree = baseMemento.degree;
        positionInList = baseMemento.positionInList;
        doubleColor = baseMemento.doubleColor;
        showType = baseMemento.showType;
        pointLT = baseMemento.pointLT;
        pointLB = baseMemento.pointLB;
        pointRT = baseMemento.pointRT;
        pointRB = baseMemento.pointRB;
        if (baseMemento.status != null){
            status = baseMemento.status.clone();
        }
        select = baseMemento.select;
        mirrorType = baseMemento.mirrorType;
        measure();
    }

    /**
     * Each corner is replaced by the GraphicalUtils.getPoint result for the matrix. Then measure()
     * keeps the box and bound in step. Every transform in this class funnels through here.
     */
    protected void resetPointsByMatrix(Matrix matrix){
        pointLB = GraphicalUtils.getPoint(pointLB, matrix);
        pointLT = GraphicalUtils.getPoint(pointLT, matrix);
        pointRB = GraphicalUtils.getPoint(pointRB, matrix);
        pointRT = GraphicalUtils.getPoint(pointRT, matrix);
        measure();
    }

    public void restoreByCache(){
        // Does nothing until buildCache has stored a snapshot. The restore is handed to the
        // subclass's resetByMemento, and an exception thrown there leaves the element as it was
        // before the call.
        if (cache == null){
            return;
        }
        try {
            this.resetByMemento(cache);
        }catch (Exception e){
        }
    }

    /**
     * 旋转元素
     * */
    public void rotate(float angle){
        if (!status.isLock() && status.isRotate()){
            // Java's float remainder keeps the sign. 350 plus 20 gives 10, but minus 30 stays at
            // minus 30 rather than becoming 330.
            degree += angle;
            degree %= 360f;
            matrix.reset();
            // The pivot is the bound's centre, which matches the measured box centre, so the
            // element turns in place.
            matrix.setRotate(angle, bound.centerX(), bound.centerY());
            resetPointsByMatrix(matrix);
            if (sendEvent){
                resetGraphical();
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    /**
     * 以指定点旋转元素
     * */
    public void rotate(float angle, PointF rotatePoint){
        if (!status.isLock() && status.isRotate()){
            degree += angle;
            degree %= 360f;
            matrix.reset();
            // Same as rotate(angle), but it pivots about the given point, so the element can also
            // travel around that point.
            matrix.setRotate(angle, rotatePoint.x, rotatePoint.y);
            resetPointsByMatrix(matrix);
            if (sendEvent){
                resetGraphical();
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    public void setBindId(long bindId) {
        this.bindId = bindId;
        if (sendEvent){
            // The bind event carries the new id, so listeners get the value without reading it
            // back.
            LiveEventSendUtils.sendGraphicalBindChange(mContext, bindId);
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setDegree(float degree) {
        // Only the stored angle changes. The corners are not rotated, so this does not move the
        // drawn shape by itself.
        this.degree = degree;
        if (sendEvent){
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 设置双色
     * */
    public void setDoubleColor(String doubleColor) {
        this.doubleColor = doubleColor;
        if (sendEvent){
            resetGraphical();
            // resetGraphical runs before the event, so listeners see rebuilt drawing data.
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 仅设置元素绑定的字典内容列
     * */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        // Unlike most setters, resetGraphical runs here whatever the value of sendEvent, and no
        // event is sent.
        resetGraphical();
    }
    /**
     * 通过在不移动左上角情况下,修改高度,更新各角点坐标
     * */
    public void setHeight(float height) {
        // The box's top-left is captured before initPoint overwrites the corners. It is needed to
        // put the resized element back in place.
        float x = measure.startX;
        float y = measure.startY;
        // Rebuilds an upright rectangle at the origin with the current own width and the new
        // height. Rotating it about the origin by degree then restores the orientation. Example:
        // width 300, degree 0, box start (50, 40), new height 100. The corners become (0,0) to
        // (300,100), and moveToNoMoveState then shifts them by (50, 40).
        initPoint(0, 0, getWidth(), height);
        matrix.reset();
        matrix.setRotate(degree);
        resetPointsByMatrix(matrix);
        moveToNoMoveState(x, y);
        measure();
    }

    /**
     * The steps are the same as in setHeight, so the box's top-left is kept here too.
     */
    public void setHeightNoMove(float height) {
        float x = measure.startX;
        float y = measure.startY;
        initPoint(0, 0, getWidth(), height);
        matrix.reset();
        matrix.setRotate(degree);
        resetPointsByMatrix(matrix);
        moveToNoMoveState(x, y);
        measure();
    }

    public void setId(long id) {
        // Ids longer than eight decimal digits are cut to their last eight. For example,
        // 123456789012 becomes 56789012, while 12345 is kept as is.
        String s = String.valueOf(id);
        if (s.length()>8){
            this.id = Long.parseLong(s.substring(s.length()-8));
        }else {
            this.id = id;
        }
    }

    public void setLock(boolean lock) {
        // The lock state lives in StatusInformation. move, rotate and the zoom methods all read it
        // back through status.isLock().
        status.setLock(lock);
        if (sendEvent){
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        if (sendEvent){
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        if (sendEvent){
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setMirrorType(int mirrorType) {
        this.mirrorType = mirrorType;
        if (sendEvent){
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setName(String name) {
        this.name = name;
        if (sendEvent){
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 元素在元素列表中的位置
     * */
    public void setPositionInList(int positionInList) {
        // getName falls back to this position when no name has been set.
        this.positionInList = positionInList;
    }
    /**
     * 元素选择状态, 未选择则拖拽点全部初始化
     * */
    public void setSelect(boolean select) {
        // Deselecting zeroes all three drag hot areas, so pointInGraphical can no longer report
        // handle hits for this element.
        this.select = select;
        if (!select){
            dragX.set(0,0,0,0);
            dragY.set(0,0,0,0);
            dragXY.set(0,0,0,0);
        }
    }

    public void setSendEvent(boolean sendEvent) {
        this.sendEvent = sendEvent;
    }

    /**设置显示字段名*/
    public void setShowFieldName(boolean showFieldName) {
        this.showFieldName = showFieldName;
        // resetGraphical runs regardless of sendEvent, and no event is posted.
        resetGraphical();
    }

    public void setShowType(int showType) {
        this.showType = showType;
        if (sendEvent){
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
        if (sendEvent){
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Same steps as setHeight, keeping getHeight and replacing the width. Repositioning ignores
     * the lock and translate flags in the same way.
     */
    public void setWidth(float width) {
        // Captures the current box start so the element's top-left can be restored after the width
        // changes.
        float x = measure.startX;
        float y = measure.startY;
        initPoint(0, 0, width, getHeight());
        matrix.reset();
        matrix.setRotate(degree);
        resetPointsByMatrix(matrix);
        moveToNoMoveState(x, y);
        measure();
    }

    /**
     * The steps are the same as in setWidth, so the top-left is kept here too.
     */
    public void setWidthNoMove(float width) {
        float x = measure.startX;
        float y = measure.startY;
        initPoint(0, 0, width, getHeight());
        matrix.reset();
        matrix.setRotate(degree);
        resetPointsByMatrix(matrix);
        moveToNoMoveState(x, y);
        measure();
    }

    protected boolean sizeEnable(Matrix matrix){
        // Tests a proposed transform on temporary copies of three corners. Only the two sides
        // through LT are measured, and the element's own corners stay untouched.
        PointF pointLT = GraphicalUtils.getPoint(this.pointLT, matrix);
        PointF pointRT = GraphicalUtils.getPoint(this.pointRT, matrix);
        PointF pointLB = GraphicalUtils.getPoint(this.pointLB, matrix);
        return minWidth <= (GraphicalUtils.getPointDistance(pointLT, pointRT)) &&
                minHeight <= (GraphicalUtils.getPointDistance(pointLT, pointLB));
    }
    /**
     * 按给定的偏移量缩放, 缩放比为 1 + 偏移量 / 当前宽(高)
     * */
    public void zoom(float offsetX, float offsetY){
        // Lock or zoom permission gates the whole call. A refused zoom returns before the matrix
        // is even built.
        if (status.isLock() || !status.isZoom()){
            return;
        }
        float ratioX = 1f + CalculationUtils.calcFloatValue(offsetX, measure.width, "divide");
        float ratioY = 1f + CalculationUtils.calcFloatValue(offsetY, measure.height, "divide");
        matrix.reset();
        Log.e(TAG, measure.toString());
        // Scaling about the box's top-left keeps that corner fixed. With offset 30 and box width
        // 300, as the method comment describes, the ratio is 1.1 and the width grows to 330 while
        // startX stays.
        matrix.setScale(ratioX, ratioY, measure.startX, measure.startY);
        // If either side would fall below its minimum, the zoom is dropped whole instead of being
        // clamped.
        if (!sizeEnable(matrix)){
            return;
        }
        resetPointsByMatrix(matrix);
        if (sendEvent){
            resetGraphical();
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
        }
    }

    /**
     * 按给定的X轴偏移量缩放, 缩放比为 1 + 偏移量 / 当前宽
     * */
    public void zoomX(float offsetX){
        if (status.isLock() || !status.isZoom()){
            return;
        }
        float ratioX = 1f + CalculationUtils.calcFloatValue(offsetX, measure.width, "divide");
        matrix.reset();
        Log.e(TAG, measure.toString());
        // Only upright or quarter-turned elements get a one-axis stretch. For any other angle,
        // stretching a single screen axis would skew the rotated rectangle into a parallelogram.
        // In that case the X ratio is applied to both axes, which keeps the shape and angle.
        if (degree % DEGREE_90 == 0){
            matrix.setScale(ratioX, 1, measure.startX, measure.startY);
        }else {
            matrix.setScale(ratioX, ratioX, measure.startX, measure.startY);
        }
        if (!sizeEnable(matrix)){
            return;
        }
        resetPointsByMatrix(matrix);
        if (sendEvent){
            resetGraphical();
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
        }
    }

    /**
     * 按给定的Y轴偏移量缩放, 缩放比为 1 + 偏移量 / 当前高
     * */
    public void zoomY(float offsetY){
        if (status.isLock() || !status.isZoom()){
            return;
        }
        float ratioY = 1f + CalculationUtils.calcFloatValue(offsetY, measure.height, "divide");
        matrix.reset();
        Log.e(TAG, measure.toString());
        // Same rule as in zoomX. For other angles, the Y ratio is applied to both axes so a
        // rotated element is not skewed.
        if (degree % DEGREE_90 == 0){
            matrix.setScale(1, ratioY, measure.startX, measure.startY);
        }else {
            matrix.setScale(ratioY, ratioY, measure.startX, measure.startY);
        }
        if (!sizeEnable(matrix)){
            return;
        }
        resetPointsByMatrix(matrix);
        if (sendEvent){
            resetGraphical();
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
        }
    }

    /**
     * 以新的距离更新位置
     * */
    public void move(float dx, float dy, boolean isInit){
        // Same movement rules as move(dx, dy). The event is suppressed by isInit rather than by
        // sendEvent, so setup code can position the element quietly.
        if (!status.isLock() && status.isTranslate()){
            matrix.reset();
            if (mirrorType != MIRROR_RELATIVE || !isMirrorsBounds){
                matrix.setTranslate(dx, dy);
            }else {
                matrix.setTranslate(-dx, -dy);
            }
            resetPointsByMatrix(matrix);
            if (!isInit){
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * 移动到指定位置
     */
    public void moveTo(float x, float y, boolean isInit) {
        // Absolute positioning that passes isInit through, so initial placement can be silent.
        move(x - measure.startX, y - measure.startY, isInit);
    }

    public void refresh(String eventKey){
        // The box and bound are always re-measured. The redraw and the bus post happen only when
        // sendEvent is true, and a null eventKey skips the post. The post carries null as its
        // payload, so the key alone is the signal.
        measure();
        if (sendEvent){
            resetGraphical();
            if (eventKey != null){
                LiveEventBus.get(eventKey).post(null);
            }
        }
    }

    public List<PointF> clickArea(List<PointF> list, Scene scene) {
        // Returns the given list as is.
        return list;
    }

    public abstract void resetByMemento(BaseMemento memento);

    public abstract int getGraphicalType();

    public abstract BaseMemento getMemento();

    /**
     * 获取按给定比例缩放后的Memento
     */
    public abstract BaseMemento getRatioMemento(float ratio);

    /**
     * Builds an upright rectangle whose top-left is (x, y). The corners are new PointF objects,
     * which replace any earlier references.
     */
    protected void initPoint(float x, float y, float width, float height){
        this.pointLT = new PointF(x, y);
        this.pointRT = new PointF(x + width, y);
        this.pointLB = new PointF(x, y + height);
        this.pointRB = new PointF(x + width, y + height);
    }

    /**
     * The last id handed out by nextTempId, shared by all elements in the process.
     */
    private static long lastTempId;

    /**
     * Synchronized so that elements built on different threads cannot read the same lastTempId.
     * Normally the result is the last eight digits of the current milliseconds. If that is not
     * above the previous id, it becomes the previous id plus one, wrapping within eight digits, so
     * 99999999 is followed by 0.
     */
    private static synchronized long nextTempId(){
        String tempId = String.valueOf(System.currentTimeMillis());
        long next = Long.parseLong(tempId.substring(tempId.length() - 8));
        if (next <= lastTempId){
            next = (lastTempId + 1) % 100000000L;
        }
        lastTempId = next;
        return next;
    }

    private void initStatus(){
        // The default id is the last 8 digits of the current milliseconds, moved past the previous
        // default id when it would not be greater.
        id = nextTempId();
        // A bindId of -1 matches the BaseMemento default.
        bindId = -1;
        minWidth = DEFAULT_MIN_WIDTH;
        minHeight = DEFAULT_MIN_HEIGHT;
        // These objects are created once here and then changed in place. measure() calls
        // bound.set, and setSelect zeroes the drag rects.
        bound = new RectF();
        dragX = new RectF();
        dragY = new RectF();
        dragXY = new RectF();
        matrix = new Matrix();
        this.status = new StatusInformation();
        this.measure = new Measure();
        this.mirrorType = MIRROR_NONE;
    }

    public abstract void onDraw(Canvas canvas);

    /**
     * 在影响图元绘制的数据变化时需要调用, 修改数据之后刷新视图
     * 如果绘制同时受到边框数值影响, 可以在这里更新绘制对象的坐标轴
     */
    protected abstract void resetGraphical();

    public BaseGraphical(Context context, float x, float y, float width, float height){
        mContext = context;
        // initStatus must run first, because measure() writes into the bound and measure objects
        // it creates.
        initStatus();
        initPoint(x, y, width, height);
        measure();
    }

    public BaseGraphical(Context context, PointF pointLT, PointF pointLB, PointF pointRT, PointF pointRB){
        mContext = context;
        initStatus();
        // The given PointF objects are stored as they are, and measure() then derives the box from
        // them.
        this.pointLT = pointLT;
        this.pointLB = pointLB;
        this.pointRT = pointRT;
        this.pointRB = pointRB;
        measure();
    }

    /**
     * 获取绘制过程中按比例调整后的镜像点坐标
     * */
    public PointF getMirrorsPoint(PointF point, Scene scene, float ratio){
        RectF originRect = scene.getOriginRect();
        // For drawing at a scaled size, the pivot grows with the ratio. With a 600 by 400 origin
        // rect and ratio 2, the pivot is (600, 400).
        float x = originRect.width() * ratio /2;
        float y = originRect.height() * ratio /2;

        matrix.reset();
        matrix.setRotate(180, x, y);
        return GraphicalUtils.getPointF(point, matrix);
    }

    public RectF getMirrorsRect(Scene scene, float ratio){
        RectF rectF = scene.getOriginRect();
        float x = rectF.width() * ratio /2;
        float y = rectF.height() * ratio /2;

        matrix.reset();
        matrix.setRotate(180, x, y);
        return GraphicalUtils.getRectF(getRect(), matrix);
    }

    /**
     * The axis-aligned box around the outer element's four corners. It is an inner class so
     * measure() can read those corners directly, and its private constructor limits creation to
     * the outer class.
     */
    public class Measure {
        float startX;
        float startY;
        float endX;
        float endY;

        float width;
        float height;

        private Measure() {
        }

        public float centerX() {
            return (startX + endX)/2;
        }

        public float centerY() {
            return (startY + endY)/2;
        }

        public float getEndX() {
            return endX;
        }

        public float getEndY() {
            return endY;
        }

        public float getHeight() {
            return height;
        }

        public RectF getRect() {
            return new RectF(startX, startY, endX, endY);
        }

        public float getStartX() {
            return startX;
        }

        public float getStartY() {
            return startY;
        }

        public float getWidth() {
            return width;
        }

        private void measure(){
            // startX and startY come from getMinValue over the four corners, and endX and endY
            // from getMaxValue. width and height are then the differences, so they are never
            // negative.
            startX = GraphicalUtils.getMinValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x);
            startY = GraphicalUtils.getMinValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y);
            endX = GraphicalUtils.getMaxValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x);
            endY = GraphicalUtils.getMaxValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y);
            width = endX - startX;
            height = endY - startY;
        }

        /**
         * Computes the box that a transform would produce, without storing it in the element's
         * measure.
         */
        public Measure newMeasure(Matrix matrix){
            PointF pointLT = GraphicalUtils.getPointF(BaseGraphical.this.pointLT, matrix);
            PointF pointLB = GraphicalUtils.getPointF(BaseGraphical.this.pointLB, matrix);
            PointF pointRT = GraphicalUtils.getPointF(BaseGraphical.this.pointRT, matrix);
            PointF pointRB = GraphicalUtils.getPointF(BaseGraphical.this.pointRB, matrix);
            Measure measure = new Measure();
            measure.startX = GraphicalUtils.getMinValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x);
            measure.startY = GraphicalUtils.getMinValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y);
            measure.endX = GraphicalUtils.getMaxValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x);
            measure.endY = GraphicalUtils.getMaxValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y);
            measure.width = measure.endX - measure.startX;
            measure.height = measure.endY - measure.startY;
            return measure;
        }

        @Override
        public String toString() {
            return "Measure{" +
                    "startX=" + startX +
                    ", startY=" + startY +
                    ", endX=" + endX +
                    ", endY=" + endY +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * Same 180-degree turn about the origin rect's half-size as getMirrorsRect(scene), applied to
     * any given rectangle.
     */
    public RectF getMirrorsRect(Scene scene, RectF rectF){
        RectF originRect = scene.getOriginRect();
        float x = originRect.width()/2;
        float y = originRect.height()/2;

        matrix.reset();
        matrix.setRotate(180, x, y);
        return GraphicalUtils.getRectF(rectF, matrix);
    }

    public RectF getMirrorsRect(Scene scene, RectF rectF, float ratio){
        RectF originRect = scene.getOriginRect();
        // The pivot is scaled by ratio to fit drawing at a scaled size. With ratio 1, this matches
        // getMirrorsRect(scene, rectF).
        float x = originRect.width() * ratio/2;
        float y = originRect.height() * ratio/2;

        matrix.reset();
        matrix.setRotate(180, x, y);
        return GraphicalUtils.getRectF(rectF, matrix);
    }

    /**
     * Snapshot of the shared element fields, taken by subclasses in getMemento and getRatioMemento
     * and given back to resetByBaseMemento. It is an inner class, so every snapshot belongs to an
     * outer element instance. The id and bindId defaults of -1 hold only until a constructor
     * copies the real values.
     */
    public abstract class BaseMemento {
        protected long id = -1;
        protected long bindId = -1;
        protected String name;
        protected String fieldName;
        protected boolean showFieldName;
        protected float minWidth;
        protected float minHeight;

        protected float degree;
        protected int positionInList;
        private String doubleColor;
        protected PointF pointLT;
        protected PointF pointRT;
        protected PointF pointRB;
        protected PointF pointLB;
        private int showType;
        protected int threshold;

        protected StatusInformation status;
        protected boolean select;
        protected int mirrorType;

        /**
         * Corners are stored as the element's own PointF references, while status is cloned.
         */
        BaseMemento(BaseGraphical axis){
            this.id = axis.id;
            this.bindId = axis.bindId;
            this.name = axis.name;
            this.fieldName = axis.fieldName;
            this.showFieldName = axis.showFieldName;
            this.minWidth = axis.minWidth;
            this.minHeight = axis.minHeight;
            this.degree = axis.degree;
            this.positionInList = axis.positionInList;
            this.doubleColor = axis.doubleColor;
            this.pointLT = axis.pointLT;
            this.pointRT = axis.pointRT;
            this.pointRB = axis.pointRB;
            this.pointLB = axis.pointLB;
            this.showType = axis.showType;
            this.threshold = axis.threshold;
            if (axis.status != null){
                this.status = axis.status.clone();
            }
            this.select = axis.select;
            this.mirrorType = axis.mirrorType;
        }

        /**
         * Every corner and both minimums are multiplied by ratio about the origin, while the angle
         * is kept, since a uniform scale does not change it. With ratio 0.5, the corner (100, 60)
         * becomes (50, 30).
         */
        BaseMemento(BaseGraphical axis, float ratio){
            this.id = axis.id;
            this.bindId = axis.bindId;
            this.name = axis.name;
            this.fieldName = axis.fieldName;
            this.showFieldName = axis.showFieldName;
            this.minWidth = axis.minWidth * ratio;
            this.minHeight = axis.minHeight * ratio;
            this.degree = axis.degree;
            this.positionInList = axis.positionInList;
            this.doubleColor = axis.doubleColor;
            this.showType = axis.showType;
            this.threshold = axis.threshold;
            this.pointLT = new PointF(axis.pointLT.x * ratio, axis.pointLT.y * ratio);
            this.pointRT = new PointF(axis.pointRT.x * ratio, axis.pointRT.y * ratio);
            this.pointLB = new PointF(axis.pointLB.x * ratio, axis.pointLB.y * ratio);
            this.pointRB = new PointF(axis.pointRB.x * ratio, axis.pointRB.y * ratio);
            if (axis.status != null){
                this.status = axis.status.clone();
            }
            this.select = axis.select;
            this.mirrorType = axis.mirrorType;
        }

        public long getBindId() {
            return bindId;
        }

        public float getDegree() {
            return degree;
        }

        public String getDoubleColor() {
            return doubleColor;
        }

        public String getFieldName() {
            return fieldName;
        }

        public long getId() {
            return id;
        }

        public abstract int getMementoType();

        public float getMinHeight() {
            return minHeight;
        }

        public float getMinWidth() {
            return minWidth;
        }

        public int getMirrorType() {
            return mirrorType;
        }

        public String getName() {
            return name;
        }

        public PointF getPointLB() {
            return pointLB;
        }

        public PointF getPointLT() {
            return pointLT;
        }

        public PointF getPointRB() {
            return pointRB;
        }

        public PointF getPointRT() {
            return pointRT;
        }

        public int getPositionInList() {
            return positionInList;
        }

        public RectF getRect(){
            return new RectF(pointLT.x, pointLT.y, pointRB.x, pointRB.y);
        }

        public boolean getShowFieldName() {
            return showFieldName;
        }

        public int getShowType() {
            return showType;
        }

        public StatusInformation getStatus() {
            return status;
        }

        public int getThreshold() {
            return threshold;
        }

        public boolean isSelect() {
            return select;
        }

        public void setBindId(long bindId) {
            this.bindId = bindId;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o){
                return true;
            }
            if (!(o instanceof BaseMemento)){
                return false;
            }
            BaseMemento that = (BaseMemento) o;
            // Corners count as equal when the distance between them is exactly 0. Status, colour,
            // mirror type and threshold go through Objects.equals.
            return id == that.id &&
                    bindId == that.bindId &&
                    Float.compare(that.minWidth, minWidth) == 0 &&
                    Float.compare(that.minHeight, minHeight) == 0 &&
                    Float.compare(that.degree, degree) == 0 &&
                    positionInList == that.positionInList &&
                    showType == that.showType &&
                    select == that.select &&
                    Objects.equals(name, that.name) &&
                    GraphicalUtils.getPointDistance(pointLT, that.pointLT) == 0 &&
                    GraphicalUtils.getPointDistance(pointRT, that.pointRT) == 0 &&
                    GraphicalUtils.getPointDistance(pointLB, that.pointLB) == 0 &&
                    GraphicalUtils.getPointDistance(pointRB, that.pointRB) == 0 &&
                    Objects.equals(status, that.status) &&
                    Objects.equals(doubleColor, that.doubleColor) &&
                    Objects.equals(mirrorType, that.mirrorType) &&
                    Objects.equals(threshold, that.threshold);
        }
    }
}
