package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.BaseIncrementalGraphical;
import com.lee.editorpanel.item.GraphicalBarcode;
import com.lee.editorpanel.item.GraphicalDate;
import com.lee.editorpanel.item.GraphicalImage;
import com.lee.editorpanel.item.GraphicalLine;
import com.lee.editorpanel.item.GraphicalQRCode;
import com.lee.editorpanel.item.GraphicalShape;
import com.lee.editorpanel.item.GraphicalTable;
import com.lee.editorpanel.item.GraphicalText;
import com.lee.editorpanel.item.Scene;
import com.lee.editorpanel.item.decorator.DrawBound;
import com.lee.editorpanel.utils.BindEvent;

import java.util.ArrayList;
import java.util.List;

public class EditorPanel extends View {

    // <editor-fold defaultstate="collapsed" desc="变量">
    private List<BaseGraphical> deleteGraphics;

    /**
     * 未授权提示文字画笔
     */
    private Paint authPaint;

    /**
     * Average gap between the selected items along Y: the span from the topmost start to the
     * lowest end, minus the sum of their heights, divided by (count - 1). Heights 10, 20 and 30
     * spanning 0..100 give (100 - 60) / 2 = 20. It needs at least two selected items: an empty
     * list throws on get(0), and a single item divides by 0.0F.
     */
    private float getVerticalDistance() {
        float allHeight = 0;
        for (BaseGraphical selectGraphic : selectGraphics) {
            allHeight += selectGraphic.getMeasure().getHeight();
        }
        BaseGraphical top = selectGraphics.get(0);
        float minTop = top.getMeasure().getStartY();
        float maxBottom = top.getMeasure().getEndY();
        for (BaseGraphical point : selectGraphics) {
            if (point.getMeasure().getStartY() < minTop) {
                minTop = point.getMeasure().getStartY();
            }
            if (point.getMeasure().getEndY() > maxBottom) {
                maxBottom = point.getMeasure().getEndY();
            }
        }
        return (maxBottom - minTop - allHeight) / (selectGraphics.size() - 1.0F);
    }

    /**
     * Horizontal counterpart of getVerticalDistance, with the same formula and the same need for
     * two or more selected items.
     */
    private float getDistance() {
        float allWidth = 0;
        for (BaseGraphical selectGraphic : selectGraphics) {
            allWidth += selectGraphic.getMeasure().getWidth();
        }
        BaseGraphical left = selectGraphics.get(0);
        float minLeft = left.getMeasure().getStartX();
        float maxRight = left.getMeasure().getEndX();
        for (BaseGraphical point : selectGraphics) {
            if (point.getMeasure().getStartX() < minLeft) {
                minLeft = point.getMeasure().getStartX();
            }
            if (point.getMeasure().getEndX() > maxRight) {
                maxRight = point.getMeasure().getEndX();
            }
        }
        return (maxRight - minLeft - allWidth) / (selectGraphics.size() - 1.0F);
    }
    /**
     * Returns 0 for an unselected item, otherwise 17. Text with orientation 2 gives 16, and lines
     * with orientation 0 or 90 give 18 or 19. Any other line orientation keeps 17.
     */
    private static int getBound(BaseGraphical selectGraphical) {
        int action = 0;
        if (selectGraphical.isSelect()) {
            action = 17;
            if (selectGraphical instanceof GraphicalText) {
                int orientation = ((GraphicalText) selectGraphical).getTextOrientation();
                if (orientation == 2) {//竖排的
                    action = 16;
                }
            } else if (selectGraphical instanceof GraphicalLine) {
                int orientation = ((GraphicalLine) selectGraphical).getLineOrientation();
                if (orientation == 0) {
                    action = 18;
                } else if (orientation == 90) {
                    action = 19;
                }
            }
        }
        return action;
    }

    /**
     * 从后往前找出按下位置所在的非图形元素
     */
    private BaseGraphical getDeepClickGraphical(List<BaseGraphical> graphicals) {
        // Walks from the end because items are drawn in list order, so the last hit is the one
        // painted on top. Shapes are passed over even when hit.
        for (int i = graphicals.size() - 1; i >= 0; i--) {
            BaseGraphical graphical = graphicals.get(i);
            // Relies on onActionDown having filled downPoints; index 1 is the latest press.
            int onAction = graphical.pointInGraphical(downPoints.get(1), scene);
            if ((onAction & 16) == 16 && !(graphical instanceof GraphicalShape)) {
                return graphical;
            }
        }
        return null;
    }
    /**
     * 当前操作
     */
    private int action;
    /**
     * 当前的动作列表
     */
    private List<Action> actionStates;

    /**
     * 显示标尺
     */
    private int showRuler;
    /**
     * 当前的模板属性
     */
    private TagAttribute attribute;

    /**
     * 是否显示选中的边框线
     */
    private boolean showSelectLine = false;

    private int heightInPx;
    private int widthInPx;
    /**
     * 刷新控件
     */
    private boolean refresh = true;
    private int status;
    /**
     * 选中的元素
     */
    private BaseGraphical selectGraphical;
    /**
     * 判断器
     */
    private DrawBound drawBound;
    /**
     * 整个场景
     */
    private Scene scene;
    /**
     * 选中的主点
     */
    private PointF mainPoint;
    /**
     * 选中的副点
     */
    private PointF minorPoint;
    /**
     * 缓存点
     */
    private PointF cachePoint;
    /**
     * 移动点
     */
    private PointF movePoint;
    /**
     * downPoint1 and downPoint2 are the very objects held in downPoints, so setting them updates
     * the list without re-adding.
     */
    private PointF downPoint1;
    private PointF downPoint2;
    /**
     * 按下时间
     */
    private List<Long> downTimes;
    /**
     * 按下位置
     */
    private List<PointF> downPoints;
    /**
     * 图形集合
     */
    private List<BaseGraphical> graphics;

    private List<BaseGraphical> bindGraphics;
    private List<BaseGraphical> selectGraphics;
    private List<BaseIncrementalGraphical> increasingGraphics;
    private Context mContext;
    /**
     * 是否发生改变
     */
    private boolean change;
    private boolean checkOutside;

    private boolean authorized = true;
    /**
     * 是否可编辑
     */
    private boolean editable;
    /**
     * 监听器
     */
    private OnGraphicalChanged onGraphicalChanged;
    private OnSceneChangeListener onSceneChangeListener;
    private OnLockChangeListener lockChangeListener;
    private final int contextKey;
    private String unauthorizedReason; // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="接口">
    public interface OnGraphicalChanged {

        void onSelectionAction(BaseGraphical graphical, int action);

        void onSelectionChange(BaseGraphical newGraphical, String tips);

        void onSelectSwitch(BaseGraphical newGraphical);

    }

    public interface OnSceneChangeListener {

        void onSceneScale(Scene scene);

        void onSceneTranslate(Scene scene);
    }

    public interface OnLockChangeListener {

        void onSelectLock(BaseGraphical newGraphical);

        void onSelectLockCannotMoveTip();
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="逻辑方法">

    private void initStatus() {

        drawBound = new DrawBound(getContext());
        scene = new Scene();

        mainPoint = new PointF();
        minorPoint = new PointF();
        cachePoint = new PointF();
        movePoint = new PointF();

        downTimes = new ArrayList<>();
        downPoints = new ArrayList<>();
        downPoint1 = new PointF();
        downPoint2 = new PointF();
        graphics = new ArrayList<>();
        bindGraphics = new ArrayList<>();
        deleteGraphics = new ArrayList<>();
        selectGraphics = new ArrayList<>();
        increasingGraphics = new ArrayList<>();
        actionStates = new ArrayList<>();
        attribute = new TagAttribute();

        // Status 1 works on the single selectGraphical and status 2 on the selectGraphics list, as
        // moveCheck shows.
        status = 1;
        editable = true;
        refresh = true;
        checkOutside = false;
        change = false;
        showRuler = 0;

        authPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        authPaint.setTextSize(42);
    }

    private boolean isAuthorizedInternal() {
        return authorized;
    }

    private void onActionDown(MotionEvent event) {
        // After this block downTimes always holds two entries: the previous press and this one.
        long downTime = System.currentTimeMillis();
        if (downTimes.isEmpty()) {
            // On the first press a previous time 2000 ms earlier is invented, so any gap measured
            // against it is at least two seconds.
            downTimes.add(downTime - 2000);
            downTimes.add(downTime);
        } else {
            if (downTimes.size() == 2) {
                downTimes.add(downTime);
                downTimes.remove(0);
            }
        }
        if (downPoints.isEmpty()) {
            // The first press also invents a previous point 5 px up and left of this one. Later
            // presses shift the current point into downPoint1.
            downPoint1.set(event.getX() - 5, event.getY() - 5);
            downPoint2.set(event.getX(), event.getY());
            downPoints.add(downPoint1);
            downPoints.add(downPoint2);
        } else {
            if (downPoints.size() == 2) {
                downPoint1.set(downPoint2.x, downPoint2.y);
                downPoint2.set(event.getX(), event.getY());
            }
        }
        movePoint.set(downPoints.get(1).x, downPoints.get(1).y);
        // The pinch points are refreshed only when exactly two pointers are down; otherwise they
        // keep their last values.
        if (event.getPointerCount() == 2) {
            mainPoint.set(event.getX(0), event.getY(0));
            minorPoint.set(event.getX(1), event.getY(1));
        }
        // In status 1, a press on hit code 18, 19 or 20 of the selected item picks action 3, 4 or
        // 5; everything else is action 1. Any other status leaves action as it was.
        if (status == 1) {
            if (selectGraphical != null) {
                int onAction = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                switch (onAction) {
                    case 18:
                        action = 3;
                        break;
                    case 19:
                        action = 4;
                        break;
                    case 20:
                        action = 5;
                        break;
                    default:
                        action = 1;
                        break;
                }
            } else {
                action = 1;
            }
        } else if (status == 2) {
            action = 1;
        }
    }

    private void moveCheck(MotionEvent event) {
        if (status == 1 && selectGraphical == null) {
            selectOne();
            return;
        }
        long moveTime = System.currentTimeMillis();
        // downPoints.get(1) is reset to the event position after each applied move, so these
        // deltas are per event, not measured since the press.
        float moveDx = event.getX() - downPoints.get(1).x;
        float moveDy = event.getY() - downPoints.get(1).y;
        moveDx = checkMoveDx(moveDx);
        moveDy = checkMoveDy(moveDy);
        // Movement applies only after 100 ms have passed since the press. Earlier moves change
        // nothing and put action back to 1.
        if ((moveTime - downTimes.get(1)) > 100) {
            // Actions 3 to 5 chosen on down are kept through the drag; every other action becomes
            // 2.
            if (action != 3 && action != 4 && action != 5) {
                action = 2;
            }
            if (status == 1) {
                if (selectGraphical == null) {
                    return;
                }
                // A locked item is never moved. A drag inside it only raises the tip, and a drag
                // outside it pans the scene.
                if (selectGraphical.isLock()) {
                    int onAction = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    if ((onAction & 16) == 16) {
                        if (lockChangeListener != null) {
                            lockChangeListener.onSelectLockCannotMoveTip();
                        }
                    } else {
                        scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneTranslate(scene);
                        }
                    }
                } else {
                    int onAction = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    if ((onAction & 16) == 16) {
                        // Screen deltas are divided by the scene scale to get item units: a 30 px
                        // drag at scale 1.5 moves the item 20 units.
                        float dx = moveDx / scene.getScaleX();
                        float dy = moveDy / scene.getScaleY();
                        selectGraphical.move(dx, dy);
                    } else {
                        scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneTranslate(scene);
                        }
                    }
                }
                checkSelectPosition();
                downPoints.get(1).set(event.getX(), event.getY());
            }  else if (status == 2) {
                boolean touchInGraphical = false;
                // 按在锁定的元素上时只提示，不移动
                boolean touchLocked = false;
                // One locked item under the finger stops the whole group move, even if unlocked
                // items are hit too.
                for (BaseGraphical selectGraphic : selectGraphics) {
                    int onAction = selectGraphic.pointInGraphical(downPoints.get(1), scene);
                    if (!selectGraphic.isLock()) {
                        if ((onAction & 16) == 16) {
                            touchInGraphical = true;
                        }
                    } else if ((onAction & 16) == 16) {
                        if (lockChangeListener != null) {
                            lockChangeListener.onSelectLockCannotMoveTip();
                        }
                        touchLocked = true;
                        break;
                    }
                }
                if (!touchLocked) {
                    if (touchInGraphical) {
                        for (BaseGraphical graphic : selectGraphics) {
                            float dx = moveDx / scene.getScaleX();
                            float dy = moveDy / scene.getScaleY();
                            graphic.move(dx, dy);
                        }
                    } else {
                        scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneTranslate(scene);
                        }
                    }
                }
                downPoints.get(1).set(event.getX(), event.getY());
            }
            // Sent with null tips after every applied move in both statuses, so selectGraphical
            // may be null here in status 2.
            if (onGraphicalChanged != null) {
                onGraphicalChanged.onSelectionChange(selectGraphical, null);
            }
        } else {
            if (selectGraphical != null) {
                if (selectGraphical.isLock()) {
                    if (action == 2) {
                        int onAction = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                        if ((onAction & 16) == 16) {
                            if (lockChangeListener != null) {
                                lockChangeListener.onSelectLockCannotMoveTip();
                            }
                        } else {
                            scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                            if (onSceneChangeListener != null) {
                                onSceneChangeListener.onSceneTranslate(scene);
                            }
                        }
                    }
                }
            }
            action = 1;
        }
    }

    private void getListPartBitmapInternal(double dpi, List<BaseGraphical> graphics, List<Bitmap> list, float dx, float dy) {
        // The size comes from the measured view size when not yet set, and is then kept.
        if (widthInPx <= 0 || heightInPx <= 0) {

            widthInPx = getMeasuredWidth();
            heightInPx = getMeasuredHeight();
        }
        double scale = dpi;
        // A non-positive dpi is treated as 1.
        if (scale <= 0) {
            scale = 1;
        }
        // Adding 1 before truncation keeps a fractional pixel: width 301 at scale 1.5 is 451.5,
        // giving 452.
        int width = (int) (widthInPx * scale + 1);
        int height = (int) (heightInPx * scale + 1);
        Bitmap findBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(findBitmap);
        canvas.drawColor(Color.WHITE);
        // save and restore are guarded by the same test, so the canvas stack stays balanced.
        if (dx != 0 || dy != 0) {
            canvas.save();
            canvas.translate(dx, dy);
        }
        RectF wholeRectF = new RectF();
        wholeRectF.set(0, 0, findBitmap.getWidth(), findBitmap.getHeight());
        resetCanvasBackground(canvas, wholeRectF);
        // Items are drawn in list order, so later ones cover earlier ones.
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical findGraphical = graphics.get(i);
            findGraphical.onDraw(canvas);
            if (showSelectLine) {
                if (findGraphical.isSelect()) {
                    drawBound.setGraphical(findGraphical);
                    drawBound.draw(canvas, 16, scene);
                }
            }
            // 镜像处理
            if (findGraphical.getMirrorType() == 2) {
                // Mirror type 2 draws the item a second time, turned 180 degrees about the bitmap
                // centre, on top of its normal drawing. The nested save/restore keeps the rotation
                // from reaching later items.
                canvas.save();
                canvas.rotate(180, findBitmap.getWidth() / 2f, findBitmap.getHeight() / 2f);
                findGraphical.onDraw(canvas);
                canvas.restore();
            }
        }
        if (dx != 0 || dy != 0) {
            canvas.restore();
        }
        // The bitmap is appended, so the order of calls sets the order in the caller's list.
        list.add(findBitmap);
    }

    /**
     * Same as getListPartBitmapInternal, but without the white fill and without an offset.
     */
    private void getListPartBitmap(double dpi, List<BaseGraphical> graphics, List<Bitmap> list) {
        if (widthInPx <= 0 || heightInPx <= 0) {
            widthInPx = getMeasuredWidth();
            heightInPx = getMeasuredHeight();
        }
        double scale = dpi;
        if (scale <= 0) {
            scale = 1;
        }
        int width = (int) (widthInPx * scale + 1);
        int height = (int) (heightInPx * scale + 1);
        Bitmap findBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(findBitmap);
        RectF wholeRectF = new RectF();
        wholeRectF.set(0, 0, findBitmap.getWidth(), findBitmap.getHeight());
        resetCanvasBackground(canvas, wholeRectF);
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical findGraphical = graphics.get(i);
            findGraphical.onDraw(canvas);
            if (showSelectLine) {
                if (findGraphical.isSelect()) {
                    drawBound.setGraphical(findGraphical);
                    drawBound.draw(canvas, 16, scene);
                }
            }
            // 镜像处理
            if (findGraphical.getMirrorType() == 2) {
                canvas.save();
                canvas.rotate(180, findBitmap.getWidth() / 2f, findBitmap.getHeight() / 2f);
                findGraphical.onDraw(canvas);
                canvas.restore();
            }
        }
        list.add(findBitmap);
    }

    private List<Bitmap> getRedrawBitmapInternal(double dpi, float dx, float dy) {
        double scale = dpi;
        if (scale <= 0) {
            scale = 1;
        }
        // Bitmaps are drawn from copies rebuilt from these mementos, never from the items in
        // graphics.
        List<BaseGraphical.BaseMemento> mementos = new ArrayList<>();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical find = graphics.get(i);
            mementos.add(find.getRatioMemento((float) scale));
        }
        List<BaseGraphical> copys = new ArrayList<>();

        // 先分为文字，和普通文字，如果有双色，就要用到
        List<BaseGraphical> doubleColorWhiteGraphicals = new ArrayList<>();
        List<BaseGraphical> doubleColorBlackGraphicals = new ArrayList<>();

        for (int i = 0; i < mementos.size(); i++) {
            BaseGraphical.BaseMemento memento = mementos.get(i);
            BaseGraphical copy = null;
            // Memento types 1 to 8 map to item classes. An unknown type is skipped and leaves no
            // copy.
            switch (memento.getMementoType()) {
                case 1:
                    copy = new GraphicalText(mContext);
                    break;
                case 2:
                    copy = new GraphicalShape(mContext);
                    break;
                case 3:
                    copy = new GraphicalImage(mContext);
                    break;
                case 4:
                    copy = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    copy = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    copy = new GraphicalLine(mContext);
                    break;
                case 7:
                    copy = new GraphicalDate(mContext);
                    break;
                case 8:
                    copy = new GraphicalTable(mContext);
                    break;
            }
            if (copy == null) {
                continue;
            }
            copy.resetByMemento(memento);
            // Binding data is taken from the original in graphics, looked up by id. That original
            // must also be a BaseIncrementalGraphical, or the cast throws.
            if (memento.getBindId() > 0) {
                BaseGraphical bindGraphical = getBindGraphical(graphics, memento.getBindId());
                if (bindGraphical != null) {
                    if (copy instanceof BaseIncrementalGraphical) {
                        BaseIncrementalGraphical indicator = (BaseIncrementalGraphical) bindGraphical;
                        BaseIncrementalGraphical indicator2 = (BaseIncrementalGraphical) copy;
                        getBaseIncrementalGraphical(indicator, indicator2);
                    }
                }
            }
            // Table selection is cleared so no selection state is drawn into the output.
            if (copy instanceof GraphicalTable) {
                ((GraphicalTable) copy).clearSelect();
            }
            // Items with an empty double colour go to the white group, and all others to the black
            // group.
            if (TextUtils.isEmpty(copy.getDoubleColor())) {
                doubleColorWhiteGraphicals.add(copy);
            } else {
                doubleColorBlackGraphicals.add(copy);
            }
            copys.add(copy);
        }
        List<Bitmap> originBitmaps = new ArrayList<>();
        // The result always starts with one bitmap of every copy. When any copy has a double
        // colour, two more follow: the double-colour items, then the rest, for three bitmaps in
        // total.
        getListPartBitmapInternal(scale, copys, originBitmaps, dx, dy);
        // 有双色，叠加，然后单独画出来
        if (!doubleColorBlackGraphicals.isEmpty()) {
            getListPartBitmapInternal(scale, doubleColorBlackGraphicals, originBitmaps, dx, dy);
            getListPartBitmapInternal(scale, doubleColorWhiteGraphicals, originBitmaps, dx, dy);
        }

        return originBitmaps;
    }

    private static List<String> getIncreaseData(String[][] datas, boolean ignoreHeaders, int col) {
        List<String> list = new ArrayList<>();

        // -1 means no column and yields an empty list. Other negative values throw on the array
        // access.
        if (col == -1) {
            return list;
        }

        int index = 0;
        for (String[] rowArray : datas) {
            // With ignoreHeaders, the first row is skipped.
            if (!ignoreHeaders || index != 0) {
                // Short rows yield an empty string, so each kept row gives exactly one entry. Rows
                // {"a","b"} and {"c"} with col 1 give ["b", ""].
                if (rowArray.length <= col) {
                    list.add("");
                } else {
                    list.add(rowArray[col]);
                }
            }
            index++;
        }
        return list;
    }

    /**
     * 绑定后，进行相关处理
     *
     * @param originGraphical
     * @param graphical
     */
    private static BaseIncrementalGraphical getBaseIncrementalGraphical(BaseIncrementalGraphical originGraphical, BaseIncrementalGraphical graphical) {
        // Events are off while the fields are copied and back on before the single refresh. The
        // same object that was passed in is returned.
        graphical.setSendEvent(false);
        graphical.setContent(originGraphical.getContent());
        graphical.setExcelFileData(originGraphical.getExcelFileData());
        graphical.setDataSource(originGraphical.getDataSource());
        graphical.setExcelName(originGraphical.getExcelName());
        graphical.setTableName(originGraphical.getTableName());
        graphical.setColumnName(originGraphical.getColumnName());
        graphical.setDataType(originGraphical.getDataType());
        graphical.setColumnIndex(originGraphical.getColumnIndex());
        graphical.setShowColumnName(originGraphical.isShowColumnName());
        graphical.setNotPrintFirstLine(originGraphical.isNotPrintFirstLine());
        graphical.setSendEvent(true);
        graphical.refresh();
        return graphical;
    }

    private void deleteBindGraphical(long bindId) {
        // Negative ids are ignored; 0 is processed.
        if (bindId < 0) {
            return;
        }
        // Every item carrying this bind id is unbound by setting it to -1, and incremental items
        // are put back to data type 1.
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical.getBindId() == bindId) {
                graphical.setBindId(-1L);
                if (graphical instanceof BaseIncrementalGraphical) {
                    BaseIncrementalGraphical indicator = (BaseIncrementalGraphical) graphical;
                    indicator.setDataType(1);
                }
            }
        }
        // Removal runs backwards so that removing at i does not shift entries not yet visited.
        for (int i = bindGraphics.size() - 1; i >= 0; i--) {
            BaseGraphical graphical = bindGraphics.get(i);
            if (graphical.getBindId() == bindId) {
                bindGraphics.remove(i);
            }
        }
    }

    /**
     * Matches on getId, not on getBindId.
     */
    private BaseGraphical getBindGraphical(List<BaseGraphical> graphicals, long bindId) {
        if (bindId < 0) {
            return null;
        }
        for (BaseGraphical graphical : graphicals) {
            if (graphical.getId() == bindId) {
                return graphical;
            }
        }
        return null;
    }

    private BaseGraphical copyByMemento(BaseGraphical.BaseMemento memento) {
        BaseGraphical copy = null;
        switch (memento.getMementoType()) {
            case 1:
                copy = new GraphicalText(mContext);
                break;
            case 2:
                copy = new GraphicalShape(mContext);
                break;
            case 3:
                copy = new GraphicalImage(mContext);
                break;
            case 4:
                copy = new GraphicalBarcode(mContext);
                break;
            case 5:
                copy = new GraphicalQRCode(mContext);
                break;
            case 6:
                copy = new GraphicalLine(mContext);
                break;
            case 7:
                copy = new GraphicalDate(mContext);
                break;
            case 8:
                copy = new GraphicalTable(mContext);
                break;
        }
        if (copy == null) {
            return null;
        }
        copy.resetByMemento(memento);
        // The copy gets the current time in milliseconds as its id.
        copy.setId(System.currentTimeMillis());
        // The copy is shifted down by its own height plus 10, so a 40-unit-high item lands 50
        // units lower.
        copy.move(0, copy.getHeight() + 10);
        return copy;
    }

    /**
     * 是否为当前模板事件
     */
    private boolean isEventForThisPanel(Object event) {
        // Accepts an Integer or a BindEvent carrying this panel's contextKey. Anything else, null
        // included, is rejected.
        if (event instanceof Integer) {
            return ((Integer) event) == contextKey;
        }
        if (event instanceof BindEvent) {
            return ((BindEvent) event).getContextKey() == contextKey;
        }
        return false;
    }

    private double getAngel(PointF main1, PointF sub1, PointF main2, PointF sub2) {
        // Each tangent is dx over dy, so it measures the finger line against the vertical.
        double moveTan1 = ((main1.x - sub1.x) * 1.0) / (main1.y - sub1.y);
        double moveTan2 = ((main2.x - sub2.x) * 1.0) / (main2.y - sub2.y);
        // Uses tan(a - b) = (tan a - tan b) / (1 + tan a tan b). Lines with tangents 1 and 0 give
        // atan(1) = 45 degrees. Because atan is used, the result stays between -90 and 90 degrees.
        double moveAngel = Math.atan((moveTan1 - moveTan2) / (moveTan1 * moveTan2 + 1.0));
        moveAngel = Math.toDegrees(moveAngel);
        return moveAngel;
    }

    private Action getActionState() {

        TagAttribute.MementoAttribute mementoAttribute = getAttribute().getMemento();
        List<BaseGraphical.BaseMemento> mementos = getMementos();
        BaseGraphical.BaseMemento selectMemento = getSelectMemento();

        List<BaseGraphical.BaseMemento> mementoSelects = getSelectMementos();
        List<BaseGraphical.BaseMemento> mementoDeletes = getDeleteMementos();
        Scene.MementoScene sceneMemento = getMementoScene();
        // The constructor order is status, attribute, scene, all items, selected item, deleted
        // items, selected items. This differs from the order in which the locals are built.
        return new Action(status, mementoAttribute, sceneMemento, mementos, selectMemento,
                mementoDeletes, mementoSelects);
    }

    /**
     * Replaces the whole view with a white page, a red title and, when non-empty, the reason 60 px
     * below the title.
     */
    private void drawUnauthorized(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        authPaint.setColor(Color.RED);
        canvas.drawText("EditorPanel 未授权", 40, 120, authPaint);
        authPaint.setColor(Color.DKGRAY);
        if (!TextUtils.isEmpty(unauthorizedReason)) {
            canvas.drawText(unauthorizedReason, 40, 180, authPaint);
        }
    } // </editor-fold>

}
