package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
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
import com.lee.editorpanel.item.Scene;
import com.lee.editorpanel.print.PrintItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Canvas view for label editing. It keeps the elements, the selection in single mode (status 1) or
 * multi mode (status 2), the undo states, and the print content keyed by element name.
 */
public class EditorPanel extends View {

    private Context mContext;

    private TagAttribute attribute;

    //背景画布Bitmap
    private Bitmap backgroundImage;

    //背景画布缓存
    private Bitmap backgroundImageCache;


    /**
     * Undo states. actionIdx points at the current state, and -1 means there are none.
     */
    private List<Action> actionStates;
    private int actionIdx = -1;

    //内容数据
    //内容集合
    private List<BaseGraphical> graphics;
    //多选集合
    private List<BaseGraphical> selectGraphics;
    //内容待删除集合
    private List<BaseGraphical> deleteGraphics;
    //增量元素集合
    private List<BaseIncrementalGraphical> increasingGraphics;
    //当前选择的内容
    private BaseGraphical selectGraphical;
    //关联的集合
    private List<BaseGraphical> bindGraphics;

    /**
     * widthInPx and heightInPx are the bounds that checkSelectPosition keeps elements inside.
     */
    private int widthInPx;
    private int heightInPx;

    //1 单选 2 多选
    private int status;

    /**
     * When false, checkSelectPosition does nothing, so moved or copied elements may sit partly off
     * the canvas.
     */
    private boolean checkOutside;

    private OnGraphicalChanged onGraphicalChanged;

    //控制画布缩放
    private Scene scene;

    //元素名称对应的打印内容
    private Map<String, List<PrintItem>> printData;

    //当前背景填充方式;
    private LabelBackgroundScaleType backgroundScaleType = LabelBackgroundScaleType.SCALE_TYPE_FILLING;
    private int baseColor = Color.BLUE;

    /**
     * Set to true after a deletion.
     */
    private boolean change;


    /**
     * Moves the selection to the top. Lines and shapes are offset by half their stroke width, so
     * the stroke drawn around the edge stays on the canvas. For example, a line of width 4 gets y
     * = 2. Returns false when nothing is selected.
     */
    public boolean alignSelectionTop() {
        if (status == 1) {
            if (selectGraphical == null) {
                return false;
            }
            if (selectGraphical instanceof GraphicalLine) {
                selectGraphical.moveTo(selectGraphical.getMeasure().getStartX(), ((GraphicalLine) selectGraphical).getLineWidth() / 2.0F);
            } else if (selectGraphical instanceof GraphicalShape) {
                selectGraphical.moveTo(selectGraphical.getMeasure().getStartX(), ((GraphicalShape) selectGraphical).getLineWidth() / 2.0F);
            } else {
                selectGraphical.moveTo(selectGraphical.getMeasure().getStartX(), 0);
            }
        } else if (status == 2 && !selectGraphics.isEmpty()) {
            // A single element in multi mode goes to the canvas top, the same as in single mode.
            if (selectGraphics.size() == 1) {
                BaseGraphical graphical = selectGraphics.get(0);
                if (graphical instanceof GraphicalLine) {
                    graphical.moveTo(graphical.getMeasure().getStartX(), ((GraphicalLine) graphical).getLineWidth() / 2.0F);
                } else if (graphical instanceof GraphicalShape) {
                    graphical.moveTo(graphical.getMeasure().getStartX(), ((GraphicalShape) graphical).getLineWidth() / 2.0F);
                } else {
                    graphical.moveTo(graphical.getMeasure().getStartX(), 0);
                }
                return true;
            }
            // minY is the highest start among the selection. Stroked elements are then shifted
            // below it by half their stroke width.
            float minY = selectGraphics.get(0).getMeasure().getStartY();
            for (BaseGraphical graphical : selectGraphics) {
                if (minY > graphical.getMeasure().getStartY()) {
                    minY = graphical.getMeasure().getStartY();
                }
            }
            for (BaseGraphical graphical : selectGraphics) {
                if (graphical instanceof GraphicalLine) {
                    graphical.moveTo(graphical.getMeasure().getStartX(), ((GraphicalLine) graphical).getLineWidth() / 2.0F + minY);
                } else if (graphical instanceof GraphicalShape) {
                    graphical.moveTo(graphical.getMeasure().getStartX(), ((GraphicalShape) graphical).getLineWidth() / 2.0F + minY);
                } else {
                    graphical.moveTo(graphical.getMeasure().getStartX(), minY);
                }
            }
        } else {
            return false;
        }
        // Pulls the moved elements back inside the canvas when checkOutside is on.
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * Spreads the selection evenly between the centre of the element with the smallest top and the
     * centre of the element with the largest bottom. It needs at least two elements in multi mode.
     */
    public boolean alignSelectionVertical() {
        if (status == 2 && selectGraphics.size() >= 2) {
            List<BaseGraphical> list = new ArrayList<>(selectGraphics);
            Collections.sort(list, (o1, o2) -> (int) (o1.getBound().top - o2.getBound().top));
            BaseGraphical g1 = list.get(0);
            Collections.sort(list, (o1, o2) -> (int) (o1.getBound().bottom - o2.getBound().bottom));
            BaseGraphical g2 = list.get(list.size() - 1);

            float startY = g1.getBound().centerY();
            float endY = g2.getBound().centerY();

            // This is the gap between centres. For example, centres at 10 and 70 with 4 elements
            // give 20, so the targets are 30 and 50.
            float spaceDistance = Math.abs(startY - endY) / (list.size() - 1);
            // Only elements at indexes 1 to size-2 of selectGraphics are moved. The first and last
            // in selection order stay where they are.
            for (int i = 1; i < selectGraphics.size() - 1; i++) {
                BaseGraphical graphical = selectGraphics.get(i);
                // Subtracting half the height puts the element's centre, not its top, on the step.
                graphical.moveTo(graphical.getMeasure().getStartX(), i * spaceDistance + startY - graphical.getMeasure().getHeight() / 2.0F);
            }
            checkSelectPosition();
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Tables can never be mirrored. Multi mode needs at least two elements.
     */
    public boolean canMirror() {
        if (isMultiSelect()) {
            if (status == 2 && selectGraphics.size() >= 2) {
                for (BaseGraphical graphical : selectGraphics) {
                    if (graphical instanceof GraphicalTable) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        if (selectGraphical == null) {
            return false;
        }
        return !(selectGraphical instanceof GraphicalTable);
    }

    public boolean canQuash() {
        // Undo needs at least one state before the current one.
        return actionIdx >= 1;
    }

    public boolean canRecover() {
        // Redo is possible while a state exists after the current index.
        return actionIdx < actionStates.size() - 1;
    }

    /**
     * Every selected element must allow rotation. An empty multi selection returns true.
     */
    public boolean canRotate() {
        if (isMultiSelect()) {
            for (int i = 0; i < selectGraphics.size(); ++i) {
                if (!selectGraphics.get(i).getStatus().isRotate()) {
                    return false;
                }
            }
            return true;
        } else {
            return selectGraphical != null && selectGraphical.getStatus().isRotate();
        }
    }

    /**
     * Rebuilds bindGraphics from scratch. Elements with bindId <= 0 count as unbound, partners
     * that are not found are skipped, and null merge results are dropped.
     */
    public void changeBindGraphical() {
        bindGraphics.clear();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical item = graphics.get(i);
            if (item.getBindId() <= 0) {
                continue;
            }
            BaseGraphical bindGraphical = getBindGraphicalByGraphics(item.getBindId());
            if (bindGraphical == null) {
                continue;
            }
            BaseGraphical graphical = mergeBindGraphical(item, bindGraphical);
            if (graphical != null) {
                bindGraphics.add(graphical);
            }
        }
    }

    /**
     * For each print data entry, every element matching the key gets a data source holding only
     * the items marked isNeedPrint. Does nothing when printData is null. If several keys match the
     * same element, the last one processed wins.
     */
    public void changeDataSource() {
        if (this.printData == null) {
            return;
        }
        //元素名称关联对应的打印内容
        for (Map.Entry<String, List<PrintItem>> entry : printData.entrySet()) {
            String key = entry.getKey();
            List<PrintItem> printItems = entry.getValue();
            //获得模板中元素 将打印内容重设给对应的元素
            for (int i = 0; i < graphics.size(); i++) {
                BaseGraphical graphical = graphics.get(i);
                if (graphical instanceof GraphicalTable) {
                    GraphicalTable table = (GraphicalTable) graphical;
                    List<Cell> cells = table.getCells();
                    for (int j = 0; j < cells.size(); j++) {
                        Cell cell = cells.get(j);
                        //占位符类型的单元格以列名+元素序号+单元格序号或单元格名称匹配
                        if (cell.getDataType() == 3) {
                            String columnName = cell.getColumnName();
                            if (key.equals(columnName + "_" + i + "_" + j) || key.equals(cell.getName(i, j))) {
                                ArrayList<String> contents = new ArrayList<>();
                                for (int k = 0; k < printItems.size(); k++) {
                                    PrintItem printItem = printItems.get(k);
                                    if (!printItem.isNeedPrint()) {
                                        continue;
                                    }
                                    contents.add(printItem.getPrintContent());
                                }
                                cell.setDataSource(contents);
                            }
                        } else {
                            if (key.equals(cell.getName(i, j))) {
                                ArrayList<String> contents = new ArrayList<>();
                                for (int k = 0; k < printItems.size(); k++) {
                                    PrintItem printItem = printItems.get(k);
                                    if (!printItem.isNeedPrint()) {
                                        continue;
                                    }
                                    contents.add(printItem.getPrintContent());
                                }
                                cell.setDataSource(contents);
                            }
                        }

                    }
                } else if (graphical instanceof BaseIncrementalGraphical) {
                    BaseIncrementalGraphical incrementalGraphical = (BaseIncrementalGraphical) graphical;
                    // Data type 3 elements match "columnName_positionInList", such as "col_3", or
                    // the element name. This uses positionInList rather than the loop index, so
                    // positionInList must be kept current; the delete methods renumber it.
                    if (incrementalGraphical.getDataType() == 3) {
                        String columnName = incrementalGraphical.getColumnName();
                        if (key.equals(columnName + "_" + graphical.getPositionInList()) || key.equals(graphical.getName())) {
                            ArrayList<String> contents = new ArrayList<>();
                            for (int k = 0; k < printItems.size(); k++) {
                                PrintItem printItem = printItems.get(k);
                                if (!printItem.isNeedPrint()) {
                                    continue;
                                }
                                contents.add(printItem.getPrintContent());
                            }
                            incrementalGraphical.setDataSource(contents);
                        }
                    } else if (key.equals(graphical.getName())) {
                        ArrayList<String> contents = new ArrayList<>();
                        for (int k = 0; k < printItems.size(); k++) {
                            PrintItem printItem = printItems.get(k);
                            if (!printItem.isNeedPrint()) {
                                continue;
                            }
                            contents.add(printItem.getPrintContent());
                        }
                        incrementalGraphical.setDataSource(contents);
                    }
                }
            }
        }
    }

    public void changePage(int page) {
        changePage(page, 1);
    }

    /**
     * The current single selection becomes the first member of the multi selection.
     * selectGraphical is not cleared.
     */
    public void changeStatusToBatchSelect() {
        if (selectGraphical != null) {
            selectGraphics.add(selectGraphical);
        }
        this.status = 2;
        invalidate();
    }


    public void changeStatusToSingleSelect() {
        // The last element added to the multi selection becomes the single selection, and all
        // others are deselected. The listener is notified even when the result is null.
        int defaultIdx = selectGraphics.size() - 1;
        if (defaultIdx > -1) {
            selectGraphical = selectGraphics.get(defaultIdx);
        } else {
            selectGraphical = null;
        }
        for (BaseGraphical graphical : selectGraphics) {
            if (selectGraphical != graphical) {
                graphical.setSelect(false);
            }
        }
        selectGraphics.clear();
        this.status = 1;
        if (onGraphicalChanged != null) {
            onGraphicalChanged.onSelectSwitch(selectGraphical);
        }
        invalidate();
    }

    /**
     * Returns true only for a non-empty name that no element uses yet.
     */
    public boolean checkElementName(String name) {
        if (name == null || "".equals(name)) {
            return false;
        }
        for (BaseGraphical graphical : graphics) {
            if (name.equals(graphical.getName())) {
                return false;
            }
        }
        return true;
    }

    public void checkSelectPosition() {
        if (!checkOutside) {
            return;
        }
        if (status == 1) {
            if (selectGraphical != null) {
                // First shifts right and down out of negative space, then left and up if the end
                // goes past the far edge. For an element larger than the canvas, the second move
                // wins.
                selectGraphical.move(selectGraphical.getMeasure().getStartX() < 0 ? -selectGraphical.getMeasure().getStartX() : 0
                        , selectGraphical.getMeasure().getStartY() < 0 ? -selectGraphical.getMeasure().getStartY() : 0);
                selectGraphical.move(selectGraphical.getMeasure().getEndX() > widthInPx ? widthInPx - selectGraphical.getMeasure().getEndX() : 0
                        , selectGraphical.getMeasure().getEndY() > heightInPx ? heightInPx - selectGraphical.getMeasure().getEndY() : 0);
            }
        } else if (status == 2) {
            // In multi mode one shared offset keeps the elements' relative positions. On each axis
            // the largest overflow wins. An overflow on the opposite side replaces the stored
            // offset only if its magnitude is larger.
            float moveSpaceX = 0;
            float moveSpaceY = 0;
            for (BaseGraphical graphical : selectGraphics) {
                if (graphical.getStartX() < 0) {
                    if (Math.abs(graphical.getStartX()) > moveSpaceX) {
                        moveSpaceX = -graphical.getStartX();
                    }
                }
                if (graphical.getStartY() < 0) {
                    if (Math.abs(graphical.getStartY()) > moveSpaceY) {
                        moveSpaceY = -graphical.getStartY();
                    }
                }
                if (graphical.getEndX() > widthInPx) {
                    if (Math.abs(widthInPx - graphical.getEndX()) > moveSpaceX) {
                        moveSpaceX = widthInPx - graphical.getEndX();
                    }
                }
                if (graphical.getEndY() > heightInPx) {
                    if (Math.abs(heightInPx - graphical.getEndY()) > moveSpaceY) {
                        moveSpaceY = heightInPx - graphical.getEndY();
                    }
                }
            }
            if (moveSpaceX != 0 || moveSpaceY != 0) {
                for (BaseGraphical graphical : selectGraphics) {
                    graphical.move(moveSpaceX, moveSpaceY);
                }
            }
        }
    }

    /**
     * Needs at least two elements. Text mementos that checkText flags against the mementos already
     * kept are set aside. The content is then cleared and rebuilt from the kept mementos, and the
     * set-aside ones go through resetByDeleteMementosNew.
     */
    public boolean checkTemplate() {
        if (graphics.size() < 2) {
            return false;
        }
        List<BaseGraphical.BaseMemento> list = getMementos();
        List<BaseGraphical.BaseMemento> mementos = new ArrayList<>();
        List<BaseGraphical.BaseMemento> deleteMementos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BaseGraphical.BaseMemento memento = list.get(i);
            if (memento.getMementoType() == 1) {
                GraphicalText.MementoText mementoText = (GraphicalText.MementoText) memento;
                if (checkText(mementos, mementoText)) {
                    deleteMementos.add(memento);
                } else {
                    mementos.add(mementoText);
                }
            } else {
                mementos.add(memento);
            }
        }
        clearContent();
        resetByMementos(mementos);
        resetByDeleteMementosNew(deleteMementos);
        return true;
    }

    public void clearAction() {
        actionStates.clear();
    }

    public void clearContent() {
        selectGraphical = null;
        selectGraphics.clear();
        graphics.clear();
        deleteGraphics.clear();
        increasingGraphics.clear();
        bindGraphics.clear();
    }

    public void clearPrintData() {
        printData = null;
    }

    /**
     * Does nothing when selectGraphical is null, even if selectGraphics holds elements.
     */
    public void clearSelect() {
        if (selectGraphical != null) {
            selectGraphical.setSelect(false);
            selectGraphics.clear();
            selectGraphical = null;
            invalidate();
        }
    }

    /**
     * position must be a valid index into graphics, or get throws. In multi mode a click toggles
     * the element's membership in the selection.
     */
    public void clickItem(int position) {
        switch (status) {
            case 1:
                if (selectGraphical != null) {
                    selectGraphical.setSelect(false);
                }
                selectGraphical = graphics.get(position);
                selectGraphical.setSelect(true);
                if (onGraphicalChanged != null) {
                    onGraphicalChanged.onSelectSwitch(selectGraphical);
                }
                invalidate();
                break;
            case 2:
                BaseGraphical graphical = graphics.get(position);
                if (selectGraphics.contains(graphical)) {
                    selectGraphics.remove(graphical);
                    graphical.setSelect(false);
                } else {
                    selectGraphics.add(graphical);
                    graphical.setSelect(true);
                }
                if (onGraphicalChanged != null) {
                    onGraphicalChanged.onSelectSwitch(graphical);
                }
                invalidate();
                break;
            default:
                break;
        }
    }

    public boolean containImage() {
        if (graphics == null || graphics.isEmpty()) {
            return false;
        }
        for (int i = 0; i < graphics.size(); ++i) {
            BaseGraphical itemGraphical = graphics.get(i);
            if (itemGraphical instanceof GraphicalImage) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps screen coordinates to canvas coordinates through the scene's scale. For example, an
     * origin width of 200, a current width of 400 and left = 50 give rawX 250 -> (250 - 50) / 2 =
     * 100.
     */
    public PointF convertScreenToCanvas(float rawX, float rawY) {
        RectF currentRectF = scene.getCurrentRect();
        RectF originRectF = scene.getOriginRect();
        float absDx = currentRectF.width() / originRectF.width();
        float absDy = currentRectF.height() / originRectF.height();
        float realX = (rawX - currentRectF.left) / absDx;
        float realY = (rawY - currentRectF.top) / absDy;
        return new PointF(realX, realY);
    }


    /**
     * Builds new element objects from mementos. Memento types 1 to 8 map to the element classes,
     * and any other type is dropped.
     */
    public List<BaseGraphical> copyGraphics() {
        List<BaseGraphical> graphics = new ArrayList<>();
        List<BaseGraphical.BaseMemento> memento = getMementos();
        for (int i = 0; i < memento.size(); ++i) {
            BaseGraphical.BaseMemento mem = memento.get(i);
            BaseGraphical g = null;
            switch (mem.getMementoType()) {
                case 1:
                    g = new GraphicalText(mContext);
                    break;
                case 2:
                    g = new GraphicalShape(mContext);
                    break;
                case 3:
                    g = new GraphicalImage(mContext);
                    break;
                case 4:
                    g = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    g = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    g = new GraphicalLine(mContext);
                    break;
                case 7:
                    g = new GraphicalDate(mContext);
                    break;
                case 8:
                    g = new GraphicalTable(mContext);
                    break;
            }
            if (g != null) {
                g.resetByMemento(mem);
                graphics.add(g);
            }
        }
        return graphics;
    }

    /**
     * copy graphical when currently selected graphical is null will be directly ignored
     */
    public void copySelection() {
        // Works only in single mode.
        if (status == 1 && selectGraphical != null) {
            BaseGraphical.BaseMemento memento = selectGraphical.getMemento();
            BaseGraphical graphical = copyByMemento(memento);
            if (graphical != null) {
                addGraphical(graphical);
                checkSelectPosition();
            }
        }
    }

    /**
     * Deselects and clears the selection before adding the copies. It stops at the first memento
     * that cannot be copied, so the remaining ones are not added and checkSelectPosition is not
     * called.
     */
    public void copySelections() {
        if (status != 2 || selectGraphics.isEmpty()) {
            return;
        }
        List<BaseGraphical.BaseMemento> mementos = new ArrayList<>();
        for (int i = 0; i < selectGraphics.size(); i++) {
            BaseGraphical graphical = selectGraphics.get(i);
            BaseGraphical.BaseMemento memento = graphical.getMemento();
            graphical.setSelect(false);
            mementos.add(memento);
        }
        selectGraphics.clear();
        for (int i = 0; i < mementos.size(); i++) {
            BaseGraphical.BaseMemento memento = mementos.get(i);
            BaseGraphical graphical = copyByMemento(memento);
            if (graphical == null) {
                return;
            }
            addGraphical(graphical);
        }
        checkSelectPosition();
    }

    public void deleteGraphical(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= graphics.size()) {
            return;
        }
        BaseGraphical item = graphics.get(position);
        if (item != null) {
            if (item instanceof BaseIncrementalGraphical) {
                // Incremental elements with a data type other than 1 keep their content and move
                // to increasingGraphics.
                if (((BaseIncrementalGraphical) item).getDataType() != 1) {
                    ((BaseIncrementalGraphical) item).saveContent();
                    this.increasingGraphics.add((BaseIncrementalGraphical) item);
                }
            }
            graphics.remove(position);
            if (item == selectGraphical) {
                selectGraphical = null;
            }
            selectGraphics.remove(item);
            if (onGraphicalChanged != null) {
                onGraphicalChanged.onSelectSwitch(item);
            }
            deleteBindGraphical(item.getBindId());
            invalidate();
        }
    }

    public void deleteSelectGraphical() {
        switch (status) {
            case 1:
                if (selectGraphical != null) {
                    // Deleted elements are kept in deleteGraphics.
                    deleteGraphics.add(selectGraphical);
                    graphics.remove(selectGraphical);
                    increasingGraphics.remove(selectGraphical);
                    for (BaseGraphical g : graphics) {
                        // Renumbers positionInList so that keys built from it still match after
                        // removal.
                        g.setPositionInList(graphics.indexOf(g));
                    }
                    deleteBindGraphical(selectGraphical.getId());
                    selectGraphical = null;
                    change = true;
                    if (onGraphicalChanged != null) {
                        onGraphicalChanged.onSelectSwitch(null);
                    }
                }
                break;
            case 2:
                if (!selectGraphics.isEmpty()) {
                    deleteGraphics.addAll(selectGraphics);
                    graphics.removeAll(selectGraphics);
                    for (BaseGraphical g : increasingGraphics) {
                        selectGraphics.remove(g);
                    }
                    for (BaseGraphical g : selectGraphics) {
                        deleteBindGraphical(g.getId());
                    }
                    for (BaseGraphical g : graphics) {
                        g.setPositionInList(graphics.indexOf(g));
                    }
                    selectGraphics.clear();
                    selectGraphical = null;
                    change = true;
                    if (onGraphicalChanged != null) {
                        onGraphicalChanged.onSelectSwitch(null);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When not authorized, touch events are consumed here and never reach the view.
        if (!isAuthorizedInternal()) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public void firstPage() {
        // Elements in increasingGraphics always reset to page 0. Elements on the canvas reset only
        // when they have a non-empty data source.
        for (BaseIncrementalGraphical incrementalGraphical : increasingGraphics) {
            incrementalGraphical.changePage(0);
        }
        for (BaseGraphical graphical : graphics) {
            if (graphical instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical incrementalGraphical = (BaseIncrementalGraphical) graphical;
                if (incrementalGraphical.getDataSource() == null || incrementalGraphical.getDataSource().isEmpty()) {
                    continue;
                }
                incrementalGraphical.changePage(0);
            }
        }
        invalidate();
    }


    public int getActionStateLength() {
        return actionStates.size();
    }

    public TagAttribute getAttribute() {
        return attribute;
    }


    public String getBackgroundCanvasUrl(int boxIndex) {
        // Returns null when there is no canvas list or boxIndex is past its end. A negative index
        // makes get throw.
        if (attribute.getCanvasList() == null || attribute.getCanvasList().size() <= boxIndex) {
            return null;
        } else {
            return attribute.getCanvasList().get(boxIndex);
        }
    }

    public Bitmap getBackgroundImage() {
        return backgroundImage;
    }

    public Bitmap getBackgroundImageCache() {
        return backgroundImageCache;
    }

    public LabelBackgroundScaleType getBackgroundScaleType() {
        return backgroundScaleType;
    }

    public int getBaseColor() {
        return baseColor;
    }

    /**
     * Callbacks for selection switches, selection changes and selection actions.
     */
    public interface OnGraphicalChanged {
        void onSelectSwitch(BaseGraphical graphical);

        void onSelectionChange(BaseGraphical graphical, String actionDesc);

        void onSelectionAction(BaseGraphical graphical, int action);

    }
}
