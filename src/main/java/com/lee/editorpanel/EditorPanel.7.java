package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lee.editorpanel.auth.EditorPanelAuth;
import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.BaseIncrementalGraphical;
import com.lee.editorpanel.item.Cell;
import com.lee.editorpanel.item.GraphicalBarcode;
import com.lee.editorpanel.item.GraphicalDate;
import com.lee.editorpanel.item.GraphicalImage;
import com.lee.editorpanel.item.GraphicalLine;
import com.lee.editorpanel.item.GraphicalQRCode;
import com.lee.editorpanel.item.GraphicalShape;
import com.lee.editorpanel.item.GraphicalTable;
import com.lee.editorpanel.item.GraphicalText;
import com.lee.editorpanel.item.Ruler;
import com.lee.editorpanel.item.Scene;
import com.lee.editorpanel.item.decorator.DrawBound;
import com.lee.editorpanel.utils.BindEvent;
import com.lee.editorpanel.utils.GraphicalUtils;
import java.util.List;

public class EditorPanel extends View {


    public interface OnRulerStateChangeListener {
        void onRulerStateChange(boolean state);
    }

    private Context mContext;

    private Ruler topRuler, leftRuler;

    private OnRulerStateChangeListener onRulerStateChangeListener;

    private boolean editable;// 判断当前EditorPanel是否可编辑
    private boolean authorized = true;
    private String unauthorizedReason;
    private boolean refresh = true;

    private Scene scene;//场景 背景

    private TagAttribute attribute;

    private int status;//0代表未选中任何，1代表选中单个，2代表选中多个
    private List<BaseGraphical> graphics;
    private List<BaseIncrementalGraphical> increasingGraphics;
    private BaseGraphical selectGraphical;
    private List<BaseGraphical> selectGraphics;

    private FloatDrawable floatDrawable;
    private boolean showFloatDrawable = false;
    private boolean openClickTextFromShape = true;

    //标尺是否以英寸显示
    private boolean isInch = false;

    public void refresh() {
        invalidate();
    }

    public void refreshAuthState() {
        authorized = EditorPanelAuth.isAuthorized(getContext());
        unauthorizedReason = EditorPanelAuth.getLastFailureReason();
        invalidate();
    }


    private int showRuler;
    private int showType;
    private boolean change;

    //动作点递进存储
    private List<PointF> downPoints;
    private List<Long> downTimes;

    //删除的元素列表
    private List<BaseGraphical> deleteGraphics;

    /**
     * 判断是否双色预览
     */
    public boolean isDoubleColorPrint() {
        for (int i = 0; i < graphics.size(); i++) {
            if (graphics.get(i).getDoubleColor() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any incremental item, or any cell of a table, has data type 2; the break leaves
     * only the cell loop, but the result stays true.
     */
    public boolean haveIncremental() {

        boolean is = false;
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof BaseIncrementalGraphical) {
                if (((BaseIncrementalGraphical) graphical).getDataType() == 2) {
                    is = true;
                    break;
                }

                if (graphical instanceof GraphicalTable) {
                    List<Cell> cells = ((GraphicalTable) graphical).getCells();

                    for (int j = 0; j < cells.size(); j++) {
                        Cell cell = cells.get(j);
                        if (cell.getDataType() == 2) {
                            is = true;
                            break;
                        }
                    }
                }

            }

        }

        return is;

    }

    /**
     * True when a text, barcode or QR item, or any table cell, has data type 3.
     */
    public boolean haveExcel() {

        boolean is = false;

        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);

            if (graphical instanceof GraphicalText) {
                if (((GraphicalText) graphical).getDataType() == 3) {
                    return true;
                }
            }

            if (graphical instanceof GraphicalBarcode) {
                if (((GraphicalBarcode) graphical).getDataType() == 3) {
                    return true;
                }
            }

            if (graphical instanceof GraphicalQRCode) {
                if (((GraphicalQRCode) graphical).getDataType() == 3) {
                    return true;
                }
            }


            if (graphical instanceof GraphicalTable) {
                List<Cell> cells = ((GraphicalTable) graphical).getCells();
                for (int j = 0; j < cells.size(); j++) {
                    Cell cell = cells.get(j);
                    if (cell.getDataType() == 3) {
                        return true;
                    }
                }
            }

        }
        return is;

    }

    /**
     * Scans increasingGraphics rather than graphics; for a table only its cells are checked, and a
     * match needs data type 2 with exactly one data source entry.
     */
    public boolean havaSinglePrintIncreaseData() {
        boolean has = false;
        for (BaseIncrementalGraphical item : increasingGraphics) {
            if (item instanceof GraphicalTable) {
                GraphicalTable table = (GraphicalTable) item;
                List<Cell> cells = table.getCells();
                for (Cell cell : cells) {
                    if (cell.getDataType() == 2) {
                        List<String> mDataSource = cell.getDataSource();
                        if (mDataSource != null && mDataSource.size() == 1) {
                            return true;
                        }
                    }
                }
            } else {
                if (item.getDataType() == 2) {
                    List<String> mDataSource = item.getDataSource();
                    if (mDataSource != null && mDataSource.size() == 1) {
                        return true;
                    }
                }
            }
        }

        return has;
    }

    /**
     * Same scan as haveExcel, but the Excel file data must also be present.
     */
    public boolean haveExcelFileData() {

        boolean is = false;

        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);

            if (graphical instanceof GraphicalText) {
                GraphicalText item = (GraphicalText) graphical;
                if (item.getDataType() == 3 && item.getExcelFileData() != null) {
                    return true;
                }
            }

            if (graphical instanceof GraphicalBarcode) {
                GraphicalBarcode item = (GraphicalBarcode) graphical;
                if (item.getDataType() == 3 && item.getExcelFileData() != null) {
                    return true;
                }
            }

            if (graphical instanceof GraphicalQRCode) {
                GraphicalQRCode item = (GraphicalQRCode) graphical;
                if (item.getDataType() == 3 && item.getExcelFileData() != null) {
                    return true;
                }
            }


            if (graphical instanceof GraphicalTable) {
                List<Cell> cells = ((GraphicalTable) graphical).getCells();
                for (int j = 0; j < cells.size(); j++) {
                    Cell cell = cells.get(j);
                    if (cell.getDataType() == 3 && cell.getExcelFileData() != null) {
                        return true;
                    }
                }
            }

        }
        return is;

    }

    /**
     * A table's own flag is checked before its cells.
     */
    public boolean hasShowPrintCopies() {
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof BaseIncrementalGraphical) {
                if (((BaseIncrementalGraphical) graphical).isShowPrintCopies()) {
                    return true;
                }
                if (graphical instanceof GraphicalTable) {
                    List<Cell> cells = ((GraphicalTable) graphical).getCells();

                    for (int j = 0; j < cells.size(); j++) {
                        Cell cell = cells.get(j);
                        if (cell.isShowPrintCopies()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //添加到预览水平中间，top为视图坐标
    public void insertGraphicalToCenterTop(BaseGraphical graphical, float top) {
        // Converts the view-space top into origin units, e.g. currentRect.top 100, heights 800
        // over 400 give hScale 2, so top 300 becomes y 100; x centres the item on the origin
        // width.
        RectF currentRect = scene.getCurrentRect();
        RectF originRect = scene.getOriginRect();

        float hScale = currentRect.height() / originRect.height();
        float wPanel = originRect.width();
        float x = wPanel / 2;
        float y = top;

        float scaleY = (y - currentRect.top) / hScale;

        graphical.moveTo(x - graphical.getMeasure().getWidth() / 2, scaleY);


        addGraphical(graphical);
        invalidate();
    }


    private DrawBound drawBound;


    @Override
    public void invalidate() {
        super.invalidate();
    }

    public boolean isChange() {
        return change;
    }

    public boolean isCheckOutside() {
        return checkOutside;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Status 0 is never locked; status 2 counts as locked as soon as one selected item is.
     */
    public boolean isLock() {
        if (status == 1) {
            return selectGraphical != null && selectGraphical.isLock();
        }
        if (status == 2) {
            for (int i = 0; i < selectGraphics.size(); i++) {
                if (selectGraphics.get(i).isLock()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isMultiSelect() {
        return status == 2;
    }

    public boolean isOpenClickTextFromShape() {
        return openClickTextFromShape;
    }

    public boolean isPrintBackground() {
        return attribute.isPrintBackground();
    }

    /**
     * Outside status 1 only the list sizes are compared, so an empty panel with an empty selection
     * also returns true.
     */
    public boolean isSelectAll() {
        if (status == 1) {
            return selectGraphical != null && graphics.size() == 1;
        }
        return selectGraphics.size() == graphics.size();
    }

    public boolean isShowBackground() {
        return attribute.isShowBackground();
    }

    public boolean isShowFloatDrawable() {
        return showFloatDrawable;
    }

    public void moveGraphical(int from, int to) {
        // Out-of-range or equal indices are ignored, e.g. [A, B, C] moving 0 to 2 gives [B, C, A].
        if (from != to && from >= 0 && from < graphics.size() && to >= 0 && to < graphics.size()) {
            BaseGraphical graphical = graphics.get(from);
            // Removal is by object, so with the same item held twice the first occurrence is the
            // one moved.
            graphics.remove(graphical);
            graphics.add(to, graphical);
            invalidate();
        }
    }

    public void notifySelectionChanged() {
        if (onGraphicalChanged != null) {
            if (status == 1) {
                onGraphicalChanged.onSelectSwitch(selectGraphical);
            } else if (!selectGraphics.isEmpty()) {
                // For a multi-selection the last item added is reported; with no selection the
                // listener gets null.
                onGraphicalChanged.onSelectSwitch(selectGraphics.get(selectGraphics.size() - 1));
            } else {
                onGraphicalChanged.onSelectSwitch(null);
            }
        }
        invalidate();
    }

    public void observeForever() {
        // observeForever is not tied to a lifecycle, so the matching removeObserver in
        // onDetachedFromWindow is what stops callbacks to a detached panel.
        LiveEventBus.get("Graphical Change").observeForever(changeObserver);
        LiveEventBus.get("Graphical Size Change").observeForever(sizeObserver);
        LiveEventBus.get("Graphical Data Type Change").observeForever(dataTypeObserver);
        LiveEventBus.get("Graphical Bind Change").observeForever(bindObserver);
    }

    public void removeObserver() {
        LiveEventBus.get("Graphical Change").removeObserver(changeObserver);
        LiveEventBus.get("Graphical Size Change").removeObserver(sizeObserver);
        LiveEventBus.get("Graphical Data Type Change").removeObserver(dataTypeObserver);
        LiveEventBus.get("Graphical Bind Change").removeObserver(bindObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        observeForever();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeObserver();
    }

    int refreshCount = 0;

    private Bitmap backgroundImageCache;


    /**
     * The first argument is the flags cleared and the second the flags set, so paints drawn
     * through this filter lose anti-aliasing and gain bitmap filtering.
     */
    DrawFilter drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.FILTER_BITMAP_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isAuthorizedInternal()) {
            drawUnauthorized(canvas);
            return;
        }
        // With refresh off, onDraw paints nothing at all, not even the background.
        if (refresh) {
            Log.d("EditorPanel", "onDraw: " + refreshCount++);

            RectF currentRect = scene.getCurrentRect();
            RectF originRect = scene.getOriginRect();


            // The save/restore pair keeps any canvas change made while painting the background
            // from reaching the rulers and items.
            canvas.save();

            resetCanvasBackground(canvas, currentRect);
            canvas.restore();


            if (topRuler != null) {

                // Dividing by 25.4 turns millimetres into inches, e.g. a width of 50 becomes about
                // 1.97.
                if (isInch) {
                    topRuler.setData(attribute.getWidth() / 25.4f, (int) currentRect.width());
                } else {
                    topRuler.setData(attribute.getWidth(), (int) currentRect.width());
                }
                topRuler.drawHorizontalPath(canvas, currentRect.left, currentRect.top);
            }
            if (leftRuler != null) {
                if (isInch) {
                    leftRuler.setData(attribute.getHeight() / 25.4f, (int) currentRect.height());
                } else {
                    leftRuler.setData(attribute.getHeight(), (int) currentRect.height());
                }
                leftRuler.drawVerticalPath(canvas, currentRect.top, currentRect.left);
            }


            if (showType == 0) {
                //提高采样
                canvas.setDrawFilter(drawFilter);
            } else {
                //默认采样
                canvas.setDrawFilter(null);
            }


            // Rulers and background are drawn in view coordinates first; after this translate and
            // scale, items draw in origin-rect units, e.g. a current width of 600 over an origin
            // width of 300 gives wScale 2.
            canvas.translate(currentRect.left, currentRect.top);

            float wScale = currentRect.width() / originRect.width();
            float hScale = currentRect.height() / originRect.height();

            canvas.scale(wScale, hScale);
            for (int i = 0; i < graphics.size(); i++) {
                BaseGraphical graphical = graphics.get(i);
                // An item with a bind partner borrows the partner's content only for this draw;
                // both are cast to BaseIncrementalGraphical, so a bind id that resolves to another
                // kind of item throws here.
                BaseGraphical bindGraphical = getBindGraphical(graphical.getBindId());
                if (bindGraphical != null) {
                    // Sending is switched off only around setContent and switched back on before
                    // buildCache.
                    graphical.setSendEvent(false);
                    BaseIncrementalGraphical itemOne = ((BaseIncrementalGraphical) graphical);

                    BaseIncrementalGraphical itemTwo = ((BaseIncrementalGraphical) bindGraphical);


                    itemOne.setContent(itemTwo.getContent(), false);
                    graphical.setSendEvent(true);
                    graphical.buildCache();
                    getBaseIncrementalGraphical(itemTwo, itemOne);
                }
                drawBound.setGraphical(graphical);

                // Status 1 draws the selected item with its hit bounds and every other item with
                // the default look; status 2 passes 16, the same 0x10 inside bit tested in
                // onTouchEvent, for selected items and 0 for the rest.
                if (status == 1) {
                    if (graphical.isSelect()) {
                        int bound = getBound(graphical);
                        drawBound.draw(canvas, bound, scene);
                    } else {
                        drawBound.drawDefault(canvas, scene);
                    }
                } else if (status == 2) {
                    drawBound.draw(canvas, graphical.isSelect() ? 16 : 0, scene);
                }
                // Undoes the borrowed content so the item keeps its own data outside onDraw.
                if (bindGraphical != null) {
                    graphical.restoreByCache();
                }
            }
            //选中一个
            if (selectGraphical != null) {
                drawBound.drawDashLine(selectGraphical, canvas, scene);
                if (onRulerStateChangeListener != null) {
                    onRulerStateChangeListener.onRulerStateChange(drawBound.isShowDashLine());
                }
            }


            if (showFloatDrawable) {
                floatDrawable.draw(canvas);
            }


        }
    }

    private int action;//当前GraphicalList的操作

    private boolean checkOutside;

    public boolean isRefresh() {
        return refresh;
    }

    public interface OnGraphicalChanged {
        void onSelectionChange(BaseGraphical graphical, String changed);

        void onSelectionAction(BaseGraphical graphical, int count);

        void onSelectSwitch(BaseGraphical graphical);
    }

    private OnGraphicalChanged onGraphicalChanged;


    private final Observer<Object> changeObserver = event -> {
        // The bus channels are shared by name, so each observer drops events that
        // isEventForThisPanel rejects.
        if (!isEventForThisPanel(event)) {
            return;
        }
        setChange(true);
        invalidate();
    };

    private final Observer<Object> sizeObserver = event -> {
        if (!isEventForThisPanel(event)) {
            return;
        }
        setChange(true);
        checkSelection();
        invalidate();
    };

    private final Observer<Object> bindObserver = event -> {
        // Events that are not a BindEvent, or whose id has no bound items, leave the panel and the
        // change flag untouched.
        if (!(event instanceof BindEvent) || !isEventForThisPanel(event)) {
            return;
        }
        BindEvent bindEvent = (BindEvent) event;
        List<BaseGraphical> binds = getBindGraphicsByGraphics(bindEvent.getId());
        if (binds.isEmpty()) {
            return;
        }
        changeBindGraphical();
        setChange(true);
        invalidate();
    };


    public void onSelectionLockClick() {
        if (status == 1) {
            if (selectGraphical == null) return;
            // In multi-select isLock is true if any item is locked, so one locked item makes this
            // click unlock all; otherwise all are locked.
            boolean nextLockStatus = !isLock();//当前状态不为锁，意味着下次的状态应该上锁，反之解锁
            selectGraphical.setLock(nextLockStatus);
        } else if (status == 2) {
            boolean nextLockStatus = !isLock();//当前状态不为锁，意味着下次的状态应该上锁，反之解锁
            for (BaseGraphical graphical : selectGraphics) {
                graphical.setLock(nextLockStatus);
            }
        }
        this.invalidate();
    }


    /**
     * 未授权时拦截触摸事件，不可编辑时不处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while unauthorized swallows every touch; returning false when not
        // editable lets parents receive the events.
        if (!isAuthorizedInternal()) {
            return true;
        }
        if (!editable) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onActionPointDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onActionPointUp(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                onActionMove(event);
            }
            break;
        }
        boolean pointInGraphical = false;
        // Uses getAction rather than the masked action, so only a plain single-pointer move or up
        // matches these checks.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!graphics.isEmpty()) {
                if (status == 1 && selectGraphical != null) {
                    // Relies on downPoints and downTimes holding at least two entries during a
                    // move; index 1 is the point that is hit-tested.
                    int bound = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    pointInGraphical = (bound & 0x10) == 0x10;
                    if (pointInGraphical) {

                        long currentTimeMillis = System.currentTimeMillis();
                        long timeInterval = currentTimeMillis - downTimes.get(1);
                        float pointDistance = GraphicalUtils.getPointDistance(downPoints.get(0), downPoints.get(1));
                        // A drag only turns on the guide lines once more than 100 ms have passed
                        // since the stored down time and the points are more than 40 apart, so
                        // small taps do not flash the rulers.
                        if (timeInterval > 100 && pointDistance > 40) {
                            changeRulerState(true);
                            drawBound.setShowDashLine(true);

                            // A positive showRuler overrides the default: 1 forces the dash lines
                            // on and any other positive value forces them off.
                            if (showRuler > 0) {
                                drawBound.setShowDashLine(showRuler == 1);
                            }
                        }
                    }
                }
                if (status == 2 && !selectGraphics.isEmpty()) {
                    for (int i = 0; i < selectGraphics.size(); i++) {
                        BaseGraphical selectGraphical = selectGraphics.get(i);
                        int bound = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                        pointInGraphical = (bound & 0x10) == 0x10;
                        if (pointInGraphical) {
                            // In multi-select the item under the finger becomes selectGraphical so
                            // the dash lines in onDraw follow it.
                            this.selectGraphical = selectGraphical;
                            drawBound.setShowDashLine(true);

                            if (showRuler > 0) {
                                drawBound.setShowDashLine(showRuler == 1);
                            }
                            break;
                        }
                    }
                    changeRulerState(true);
                }
            }
        } else {

            // An undo step is saved only on a plain up inside an item and only when the current
            // action is not 1.
            if (event.getAction() == MotionEvent.ACTION_UP && checkPointInGraphical()) {
                if (action != 1) {
                    saveAction();
                }
            }

            drawBound.setShowDashLine(false);
            if (showRuler > 0) {
                drawBound.setShowDashLine(showRuler == 1);
            }
            changeRulerState(false);
        }
        invalidate();
        return true;
    }

    /**
     * Returns null unless both items are non-null and incremental; the copy built from the bind
     * source takes the target's id so the result stands in for the target.
     */
    public BaseGraphical mergeBindGraphical(BaseGraphical bindGraphical, BaseGraphical graphical) {

        if (bindGraphical == null || graphical == null) {
            return null;
        }

        if (!(bindGraphical instanceof BaseIncrementalGraphical) || !(graphical instanceof BaseIncrementalGraphical)) {
            return null;
        }
        BaseGraphical tempBar = copyByMemento(bindGraphical.getMemento());
        if (tempBar instanceof BaseIncrementalGraphical) {
            tempBar.setId(graphical.getId());
            return getBaseIncrementalGraphical(((BaseIncrementalGraphical) graphical), ((BaseIncrementalGraphical) tempBar));

        }

        return null;

    }

    public void resetBackgroundImage() {
        setBackgroundImage(backgroundImageCache);
    }

    //按位置和名称找回被删除的元素
    public void resetByDeleteMementos(List<BaseGraphical.BaseMemento> mementos) {
        if (mementos != null && !mementos.isEmpty()) {
            for (int i = 0; i < mementos.size(); i++) {
                BaseGraphical.BaseMemento memento = mementos.get(i);
                for (int j = 0; j < graphics.size(); j++) {
                    BaseGraphical graphical = graphics.get(j);
                    // An item matches only when both its list position and a non-null name agree
                    // with the memento; every match is queued for deletion with the memento's
                    // selection state.
                    if (graphical != null && graphical.getPositionInList() == memento.getPositionInList()) {
                        String name = graphical.getName();
                        if (name != null && name.equals(memento.getName())) {
                            graphical.setSelect(memento.isSelect());
                            deleteGraphics.add(graphical);
                        }
                    }
                }
            }
            invalidate();
        }
    }

    //按备忘录类型重建被删除的元素
    public void resetByDeleteMementosNew(List<BaseGraphical.BaseMemento> mementos) {
        for (BaseGraphical.BaseMemento memento : mementos) {
            BaseGraphical graphical;
            // Memento types 1 to 8 map to the classes below; any other type is skipped without
            // error.
            switch (memento.getMementoType()) {
                case 1:
                    graphical = new GraphicalText(mContext);
                    break;
                case 2:
                    graphical = new GraphicalShape(mContext);
                    break;
                case 3:
                    graphical = new GraphicalImage(mContext);
                    break;
                case 4:
                    graphical = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    graphical = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    graphical = new GraphicalLine(mContext);
                    break;
                case 7:
                    graphical = new GraphicalDate(mContext);
                    break;
                case 8:
                    graphical = new GraphicalTable(mContext);
                    break;
                default:
                    graphical = null;
                    break;
            }
            if (graphical != null) {
                graphical.resetByMemento(memento);
                deleteGraphics.add(graphical);
            }
        }
        invalidate();
    }

    public void resetByMementoScene(Scene.MementoScene scene) {
        if (scene == null) {
            return;
        }
        // The parameter shadows the field, so the field must be reached through this.
        this.scene.resetByMemento(scene);
    }

}
