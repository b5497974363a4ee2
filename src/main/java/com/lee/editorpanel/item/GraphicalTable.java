/*
 * Draws and edits a table on the editor canvas. The table outline comes from
 * BaseIncrementalGraphical (measure, corner points, degree, the shared matrix) and holds a list of
 * Cell objects; each cell keeps four corner points and a map from grid-slot keys of the form
 * "row-col" to content rectangles. Clicks are mapped back into the unscaled scene frame to select
 * cells, and style and data setters fan out to the selected cells. Merge, split, insert and delete
 * rewrite the slot maps, corner points and the col/row counts, rebuild the cell list in row-major
 * order of each cell's first slot, and resize the outline through updateWidth or updateHeight.
 * Column widths and row heights are not stored on their own but read back from the slot
 * rectangles, so corner points, slot maps and lineWidth must be changed together; MementoTable
 * snapshots cell copies for undo and redo.
 */
package com.lee.editorpanel.item;

import static com.lee.editorpanel.utils.CalculationUtils.calcFloatValue;
import static com.lee.editorpanel.utils.GraphicalUtils.addRectF;
import static com.lee.editorpanel.utils.GraphicalUtils.getPoint;
import static com.lee.editorpanel.utils.GraphicalUtils.getPointDistance;
import static com.lee.editorpanel.utils.GraphicalUtils.getPointF;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.lee.editorpanel.utils.ImageUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

/**
 * equals and hashCode below compare only the table's own grid state and cells, not the base
 * outline fields, so two tables with equal cells at different positions compare equal.
 */
public class GraphicalTable extends BaseIncrementalGraphical {

    /**
     * Text size given to the cells that insertRow and insertCol create, but only when it is above
     * zero; setDefaultTextSize also pushes it to every existing cell, and mementos carry it across
     * undo.
     */
    private float defaultCellTextSize;

    /**
     * Kept in row-major order of the first slot each cell covers; merge, split, insert and delete
     * rebuild it by scanning keys from "0-0" upwards. Several methods depend on this order:
     * getCurrentClickCell and the delete methods fall back to index 0, and the row-height and
     * column-width loops expect covering cells to come before the cells that start after them.
     */
    private List<Cell> cells;

    /**
     * Cell found under the last click, or null when the click hit no cell; resetByMemento matches
     * it again among the fresh copies by slot key, because the snapshot holds a separate copy.
     */
    private Cell currentClickCell;

    /**
     * linePaint strokes the cell borders at lineWidth. textPaint is reused in onDraw as the fill
     * paint for each content rectangle: transparent, the selection tint, or a solid colour for
     * blank-mirror cells.
     */
    private Paint linePaint, textPaint;

    /**
     * Grid size counted in slots, not pixels; initColAndRow and initRectFsByCells recompute it,
     * and each insert or delete changes it by one.
     */
    private int col = 2, row = 2;

    /**
     * colWidth and rowHeight give the starting slot size for initTable and are part of equals;
     * lineWidth is the border thickness between and around slots and enters nearly every
     * coordinate calculation here.
     */
    private float colWidth = 200f, rowHeight = 100f, lineWidth = 5f;

    /**
     * Non-positive sizes passed to insertRow and insertCol are replaced by DEFAULT_ROW_HEIGHT and
     * DEFAULT_COL_WIDTH; initTable lays out DEFAULT_ROW by DEFAULT_COL cells.
     */
    public static final int DEFAULT_COL = 2, DEFAULT_ROW = 2;
    public static final float DEFAULT_COL_WIDTH = 200f, DEFAULT_ROW_HEIGHT = 100f, DEFAULT_DIFF_VALUE = 1.25f;

    /**
     * When true, a click selects only the cells under it and setContent writes only to the current
     * click cell; when false, clicks toggle cells and setContent writes to every selected cell.
     */
    private boolean singleChoice = true;

    /**
     * onDraw fills selected cells with baseColor's RGB at selectCellColorAlpha alpha and strokes
     * their inner frame in baseColor itself.
     */
    private int baseColor = Color.BLACK, selectCellColorAlpha = 255;

    public Context context;

    /**
     * Empty here; resetByMemento still calls it last, so any code added here runs after the
     * restored cell copies are installed.
     */
    @Override
    protected void resetGraphical() {

    }

    /**
     * Type code 8 matches MementoTable.getMementoType and the check in resetByMemento, which only
     * restores table fields for that code.
     */
    @Override
    public int getGraphicalType() {
        return 8;
    }

    /**
     * initStatus has to run first because it creates the paints and the empty cell list that
     * initTable fills.
     */
    public GraphicalTable(Context context) {
        super(context);
        this.context = context;
        initStatus();
        initTable();
    }

    /**
     * Builds only the outline from the four corners and leaves the cell list empty, so cells must
     * be supplied through setCells before anything indexes cells.get(0). lineWidth is assigned
     * before initStatus so the border paint is created with that stroke width.
     */
    public GraphicalTable(Context context, PointF pointLT, PointF pointLB, PointF pointRT, PointF pointRB, float lineWidth) {
        super(context, pointLT, pointLB, pointRT, pointRB);
        this.context = context;
        this.lineWidth = lineWidth;
        initStatus();
    }

    /**
     * Same start-up as the Context-only constructor, but the outline starts from the given bounds,
     * so the default grid is laid out from that start point.
     */
    public GraphicalTable(Context context, float left, float top, float right, float bottom) {
        super(context, left, top, right, bottom);
        this.context = context;
        initStatus();
        initTable();
    }

    /**
     * The 80 by 40 minimum set here is what sizeEnable enforces during zooming. The red 50-unit
     * text settings are overwritten per cell in onDraw before textPaint is used as a fill.
     */
    private void initStatus() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(Color.BLACK);
        status.setRotate(true);
        minWidth = 80f;
        minHeight = 40f;
        cells = new ArrayList<>();
        // 绘制文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(50f);
    }

    /**
     * Lays out the default grid with a slot pitch of size plus one lineWidth. The half-line
     * translation moves each corner so that strokes centred on the edge stay inside the outline.
     * Example with colWidth 200, lineWidth 5 and start x 0: cell (0,1) starts at 205 and ends at
     * 410 before the shift, then at 207.5 and 415.5.
     */
    private void initTable() {
        Matrix matrix = new Matrix();
        float translate = lineWidth / 2F;
        matrix.postTranslate(translate, translate);
        float offsetY = rowHeight + lineWidth;
        float offsetX = colWidth + lineWidth;
        for (int i = 0; i < DEFAULT_ROW; i++) {
            for (int j = 0; j < DEFAULT_COL; j++) {
                // Neighbouring cells share corner coordinates, which is what initRectFsByCells
                // later relies on when it groups nearby points into grid lines.
                PointF pointLT = new PointF(getStartX() + offsetX * j, getStartY() + offsetY * i);
                PointF pointRT = new PointF(getStartX() + offsetX * j + offsetX, getStartY() + offsetY * i);
                PointF pointLB = new PointF(getStartX() + offsetX * j, getStartY() + offsetY * i + offsetY);
                PointF pointRB = new PointF(getStartX() + offsetX * j + offsetX, getStartY() + offsetY * i + offsetY);
                Cell cell = new Cell(context, getPointF(pointLT, matrix), getPointF(pointRT, matrix), getPointF(pointLB, matrix),
                        getPointF(pointRB, matrix));
                cell.setWidth(colWidth);
                cell.setHeight(this.rowHeight);
                cell.getRow().add(i);
                cell.getCol().add(j);
                // Each default cell covers one slot; its content rectangle, derived from its
                // corners and lineWidth, becomes the slot's rectangle and later supplies the
                // column width and row height.
                cell.getRectFs().put(getKey(i, j), cell.getCellContentRectF(this.lineWidth));
                cells.add(cell);
            }
        }
        // Preselects the first cell so single-choice editing has a target before any click.
        cells.get(0).setSelect(true);
        // Outline size is slots plus one border more than the number of slots, e.g. 2 * 200 + 3 *
        // 5 = 415 wide and 2 * 100 + 3 * 5 = 215 high; this.col and this.row equal the default 2
        // here, matching the loops above.
        updateWidth(this.col * this.colWidth + (this.col + 1) * this.lineWidth);
        updateHeight(this.row * this.rowHeight + (this.row + 1) * this.lineWidth);
    }

    /**
     * Slot key used throughout as a HashMap key, for example getKey(3, 1) gives "3-1"; getRow and
     * getCol below parse it back, so all three must keep the same format.
     */
    public String getKey(int i, int j) {
        return i + "-" + j;
    }

    /**
     * Column is the part after the dash; a key without a dash makes split[1] throw
     * ArrayIndexOutOfBoundsException, and non-numeric parts make parseInt throw.
     */
    public int getCol(String key) {
        String[] split = key.split("-");
        return Integer.parseInt(split[1]);
    }

    public int getRow(String key) {
        String[] split = key.split("-");
        return Integer.parseInt(split[0]);
    }

    /**
     * Delegates to the current click cell and returns false when no cell has been clicked.
     */
    @Override
    public boolean isNotPrintFirstLine() {
        return currentClickCell == null ? false : currentClickCell.isNotPrintFirstLine();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getDefaultCellTextSize() {
        return defaultCellTextSize;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public void setSelectCellColorAlpha(int selectCellColorAlpha) {
        this.selectCellColorAlpha = selectCellColorAlpha;
    }

    public int getSelectCellColorAlpha() {
        return selectCellColorAlpha;
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
    }

    public int getBaseColor() {
        return baseColor;
    }

    /**
     * The page count is the largest data-source size among cells of data type 2 or 3, never less
     * than 1. Example: sources of size 3 and 5 give 5; a table with no such cells gives 1.
     */
    public int getMaxPage() {
        int currentPage = 1;
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            int dataType = cell.getDataType();
            // Types 2 and 3 are counted the same way; the null check guards cells that have the
            // type but no list yet.
            if (2 == dataType) {
                List<String> dataSource = cell.getDataSource();
                if (dataSource != null) {
                    int size = dataSource.size();
                    if (size > currentPage) {
                        currentPage = size;
                    }
                }
            } else if (3 == dataType) {
                List<String> dataSource = cell.getDataSource();
                if (dataSource != null && dataSource.size() > currentPage) {
                    currentPage = dataSource.size();
                }
            }
        }
        return currentPage;
    }

    /**
     * The table's data type is that of the first cell, in list order, whose type is not 1; when
     * every cell is type 1 (or the list is empty) the result is 1.
     */
    @Override
    public int getDataType() {
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            if (cell.getDataType() != 1) {
                return cell.getDataType();
            }
        }
        return 1;
    }

    /**
     * Returns a copy of the touch points mapped into the unscaled scene frame, updates selection
     * and the current click cell, and notifies listeners when sendEvent is set. Index 1 of the
     * list is the point every hit test uses, so callers must pass at least two points.
     */
    @Override
    public List<PointF> clickArea(List<PointF> list, Scene scene) {
        clearCache();
        // Works on a copy so the caller's list is not modified; the transformed points are
        // returned instead.
        List<PointF> listAll = new ArrayList<>(list);
        if (scene != null) {
            for (int i = 0; i < listAll.size(); i++) {
                PointF pointFOld = listAll.get(i);
                PointF pointF = new PointF(pointFOld.x, pointFOld.y);
                RectF originRect = scene.getOriginRect();
                RectF currentRect = scene.getCurrentRect();
                // The matrix field is shared with the base class and other methods, so it is reset
                // for every point before use.
                matrix.reset();
                // Undoes the scene pan by moving the current centre back onto the original centre,
                // then undoes the zoom by scaling with 1/scale around that centre. Example:
                // original centre (500,500), current centre (600,500), scale 2: point (700,500)
                // goes to (600,500) and then to (550,500).
                matrix.postTranslate(originRect.centerX() - currentRect.centerX(), originRect.centerY() - currentRect.centerY());
                matrix.postScale(1 / scene.getScaleX(), 1 / scene.getScaleY(), originRect.centerX(), originRect.centerY());
                listAll.set(i, getPointF(pointF, matrix));
            }
        }
        // Selection runs before resetCurrentClickCell, so the two agree on which cell is under the
        // click.
        if (singleChoice) {
            clickSingleChoice(listAll);
        } else {
            clickMultipleChoice(listAll);
        }
        resetCurrentClickCell(listAll);
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
        return listAll;
    }

    /**
     * Walks all cells, and the last cell in list order whose rectangle contains the click wins; no
     * hit leaves currentClickCell null, and getCurrentClickCell then falls back to the first cell.
     */
    public void resetCurrentClickCell(List<PointF> list) {
        Cell newCell = null;
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            RectF cellRectF = cell.getCellRectF();
            boolean contains = cellRectF.contains(list.get(1).x, list.get(1).y);
            if (contains) {
                newCell = cell;
            }
        }
        currentClickCell = newCell;
    }

    /**
     * Toggles the selection of every cell under the click. When exactly one cell is selected and
     * the click lands on it again, nothing changes, so the last selected cell cannot be toggled
     * off.
     */
    public void clickMultipleChoice(List<PointF> list) {
        List<Cell> selectCells = getSelectCells();
        if (selectCells.size() == 1) {
            Cell cell = selectCells.get(0);
            boolean contains = cell.getCellRectF().contains(list.get(1).x, list.get(1).y);
            if (contains) {
                return;
            }
        }
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            boolean contains = cell.getCellRectF().contains(list.get(1).x, list.get(1).y);
            if (contains) {
                cell.setSelect(!cell.isSelect());
            }
        }
    }

    /**
     * Clears every selection first, then selects each cell whose rectangle contains the click; a
     * click outside all cells leaves nothing selected.
     */
    public void clickSingleChoice(List<PointF> list) {
        clearSelect();
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            boolean contains = cell.getCellRectF().contains(list.get(1).x, list.get(1).y);
            if (contains) {
                cell.setSelect(true);
            }
        }
    }

    public void clearSelect() {
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.setSelect(false);
        }
    }

    /**
     * Applies the candidate matrix to three outline corners and measures the edges as point
     * distances, so the size check still holds for a rotated table; the result is false when
     * either edge would fall below minWidth or minHeight.
     */
    @Override
    protected boolean sizeEnable(Matrix matrix) {
        PointF lt = getPoint(pointLT, matrix);
        PointF lb = getPoint(pointLB, matrix);
        PointF rt = getPoint(pointRT, matrix);
        float width = getPointDistance(lt, rt);
        float height = getPointDistance(lt, lb);
        return minWidth <= width && minHeight <= height;
    }

    /**
     * Horizontal resize driven by a drag delta; does nothing when the item is locked or zooming is
     * off, and also when the result would break the minimum size.
     */
    @Override
    public void zoomX(float changeX) {
        if (status.isLock()) {
            return;
        }
        if (!status.isZoom()) {
            return;
        }
        // The scale is relative to the current width, e.g. width 415 and changeX 83 give 83 / 415
        // + 1 = 1.2.
        float scaleX = calcFloatValue(changeX, measure.width, "divide") + 1;
        matrix.reset();
        Log.e(TAG, measure.toString());
        // At angles that are not multiples of 90 the scale is applied on both axes with the same
        // factor, so the rotated outline keeps its proportions.
        if (degree % 90 != 0) {
            // 根据旋转为正方形
            matrix.setScale(scaleX, scaleX, measure.startX, measure.startY);
        } else {
            matrix.setScale(scaleX, 1, measure.startX, measure.startY);
        }
        // Inner width without the col + 1 borders; cells are scaled by the ratio of inner widths
        // so border thickness stays fixed. Example: 415 - 3 * 5 = 400.
        float oldWidth = measure.getWidth() - lineWidth * (col + 1);
        boolean enable = sizeEnable(matrix);
        if (enable) {
            resetPointsByMatrix(matrix);
            // Same expression as oldWidth, read after resetPointsByMatrix, so the two readings
            // bracket the outline change; in the example 498 - 15 = 483 and the ratio is 1.2075.
            float w = measure.getWidth() - lineWidth * (col + 1);
            resetCellsPointX(w, oldWidth, lineWidth);
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    /**
     * Vertical counterpart of zoomX, with the same lock, zoom and minimum-size checks.
     */
    @Override
    public void zoomY(float changeY) {
        if (status.isLock()) {
            return;
        }
        if (!status.isZoom()) {
            return;
        }
        float scaleY = calcFloatValue(changeY, measure.height, "divide") + 1;
        matrix.reset();
        Log.e(TAG, measure.toString());
        if (degree % 90 != 0) {
            // 根据旋转为正方形
            matrix.setScale(scaleY, scaleY, measure.startX, measure.startY);
        } else {
            matrix.setScale(1, scaleY, measure.startX, measure.startY);
        }
        float newHeight = measure.getHeight() * scaleY - lineWidth * (row + 1);
        float oldHeight = measure.getHeight() - lineWidth * (row + 1);
        boolean enable = sizeEnable(matrix);
        if (enable) {
            resetPointsByMatrix(matrix);
            resetCellsPointY(newHeight, oldHeight, lineWidth);
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    /**
     * Resizes both axes in one step; unlike zoomX and zoomY it does not force a uniform scale when
     * the table is rotated.
     */
    @Override
    public void zoom(float changeX, float changeY) {
        if (status.isLock()) {
            return;
        }
        if (!status.isZoom()) {
            return;
        }
        float scaleX = calcFloatValue(changeX, measure.width, "divide") + 1;
        float scaleY = calcFloatValue(changeY, measure.height, "divide") + 1;
        matrix.reset();
        Log.e(TAG, measure.toString());
        // Both inner sizes below use the pre-scale measure times the scale, so they do not depend
        // on when resetPointsByMatrix updates the outline.
        matrix.setScale(scaleX, scaleY, measure.startX, measure.startY);
        float newWidth = measure.getWidth() * scaleX - lineWidth * (col + 1);
        float oldWidth = measure.getWidth() - lineWidth * (col + 1);
        float newHeight = measure.getHeight() * scaleY - lineWidth * (row + 1);
        float oldHeight = measure.getHeight() - lineWidth * (row + 1);
        boolean enable = sizeEnable(matrix);
        if (enable) {
            resetPointsByMatrix(matrix);
            resetCellsPointX(newWidth, oldWidth, lineWidth);
            resetCellsPointY(newHeight, oldHeight, lineWidth);
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    /**
     * Rescales every cell horizontally by the ratio of new to old inner table width, then rescales
     * its slot rectangles and rebuilds its text bitmap for the new size.
     */
    private void resetCellsPointX(float newWidth, float oldWidth, float lineWidth) {
        float scaleWidth = calcFloatValue(newWidth, oldWidth, "divide");
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            float width = (cell.getWidth() - (cell.getCol().size() - 1) * lineWidth);
            setCellPointX(cell, calcFloatValue(width, scaleWidth, "multiply") + (cell.getCol().size() - 1) * lineWidth, lineWidth);
            // Passing 0 for the vertical factor leaves slot heights unchanged, because
            // changeRectFsZoom treats 0 as 1.
            changeRectFsZoom(cell, scaleWidth, 0);
            cell.setBitmap(lineWidth);
        }
    }

    /**
     * Vertical counterpart of resetCellsPointX: scales each cell's content height, keeps internal
     * borders, and resizes only the slot heights.
     */
    private void resetCellsPointY(float newHeight, float oldHeight, float lineWidth) {
        float scaleHeight = calcFloatValue(newHeight, oldHeight, "divide");
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            float height = (cell.getHeight() - (cell.getRow().size() - 1) * lineWidth);
            setCellPointY(cell, calcFloatValue(height, scaleHeight, "multiply") + (cell.getRow().size() - 1) * lineWidth, lineWidth);
            changeRectFsZoom(cell, 0, scaleHeight);
            cell.setBitmap(lineWidth);
        }
    }

    /**
     * Resizes each slot rectangle the cell owns by the given factors and anchors it at its
     * column's start X and row's start Y plus half a line, both read back from the current slot
     * maps. Keys built from the cell's row and column lists that the cell does not own are skipped
     * by the null check.
     */
    private void changeRectFsZoom(Cell cell, float scaleX, float scaleY) {
        HashMap<String, RectF> rectFs = cell.getRectFs();
        List<Integer> colList = cell.getCol();
        List<Integer> rowList = cell.getRow();
        for (int j = 0; j < rowList.size(); j++) {
            int row = rowList.get(j);
            for (int k = 0; k < colList.size(); k++) {
                int col = colList.get(k);
                String key = getKey(row, col);
                RectF rectF = rectFs.get(key);
                if (rectF != null) {
                    // A factor of 0 means that axis is unchanged, e.g. scaleX 1.2 with scaleY 0
                    // turns a 200 by 100 slot into 240 by 100.
                    float rectWidth = calcFloatValue(rectF.width(), scaleX == 0 ? 1 : scaleX, "multiply");
                    float rectHeight = calcFloatValue(rectF.height(), scaleY == 0 ? 1 : scaleY, "multiply");
                    rectF.left = getOneRowStartX(col) + halfLineWidth();
                    rectF.top = getOneColStartY(row) + halfLineWidth();
                    rectF.right = rectF.left + rectWidth;
                    rectF.bottom = rectF.top + rectHeight;
                }

            }
        }
    }

    /**
     * Moves each slot rectangle of the cell to account for a border width change without resizing
     * it. A slot in column c has c + 1 borders to its left, so it moves right by (c + 1) times the
     * difference; rows work the same way downwards.
     */
    private void changeRectFsByLineWidth(Cell cell, float newLineWidth) {
        // Reads the old width from the field, so the field must not be updated before this runs;
        // setLineWidth assigns it last for that reason.
        float diffLineWidth = newLineWidth - lineWidth;
        HashMap<String, RectF> rectFs = cell.getRectFs();
        List<Integer> colList = cell.getCol();
        List<Integer> rowList = cell.getRow();
        for (int j = 0; j < rowList.size(); j++) {
            int row = rowList.get(j);
            for (int k = 0; k < colList.size(); k++) {
                int col = colList.get(k);
                String key = getKey(row, col);
                RectF rectF = rectFs.get(key);
                if (rectF != null) {
                    float rectWidth = rectF.width();
                    float rectHeight = rectF.height();
                    // Example: width changing from 5 to 8 moves a column-2 slot right by 3 * 3 = 9
                    // and a column-0 slot by 3.
                    rectF.left += diffLineWidth * (col + 1);
                    rectF.top += diffLineWidth * (row + 1);
                    rectF.right = rectF.left + rectWidth;
                    rectF.bottom = rectF.top + rectHeight;
                }

            }
        }
    }

    /**
     * Sets col and row to one more than the highest column and row index any cell lists; an empty
     * list gives a 1 by 1 grid. Example: highest column index 3 gives col = 4.
     */
    public void initColAndRow() {
        int maxCol = 0, maxRow = 0;
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            List<Integer> cellCols = cell.getCol();
            for (int col : cellCols) {
                if (col > maxCol) {
                    maxCol = col;
                }
            }
            List<Integer> cellRows = cell.getRow();
            for (int row : cellRows) {
                if (row > maxRow) {
                    maxRow = row;
                }
            }
        }
        this.col = maxCol + 1;
        this.row = maxRow + 1;
    }

    /**
     * Rebuilds the whole grid from cell corner points: it merges nearly equal coordinates into
     * grid lines, builds one slot rectangle per line pair, hands each slot to the cell that
     * contains its centre, reorders cells row-major and resets the outline to the grid.
     * rotateCells calls it after moving the corners.
     */
    public void initRectFsByCells() {
        if (cells == null) {
            Log.e(TAG, "cells is empty..");
            return;
        }
        // 对所有点--去重
        List<PointF> pointFList = new ArrayList<>();
        // PointF.equals compares coordinates, so contains drops exact duplicate corners shared by
        // neighbouring cells.
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            PointF pointLT = cell.pointLT;
            if (!pointFList.contains(pointLT)) {
                pointFList.add(pointLT);
            }
            PointF pointLB = cell.pointLB;
            if (!pointFList.contains(pointLB)) {
                pointFList.add(pointLB);
            }
            PointF pointRT = cell.pointRT;
            if (!pointFList.contains(pointRT)) {
                pointFList.add(pointRT);
            }
            PointF pointRB = cell.pointRB;
            if (!pointFList.contains(pointRB)) {
                pointFList.add(pointRB);
            }
        }
        List<PointF> points = new ArrayList<>(pointFList);
        // 1.对所有点去重：偏移量小于阈值--连续遍历--偏移小于2.5的去除点
        for (int i = pointFList.size() - 1; i >= 0; i--) {
            // Near duplicates are dropped from the copy in points: for every point, any earlier
            // point within 2.5 of it is removed, so small float drift between shared corners does
            // not create extra grid lines.
            PointF fPoint = pointFList.get(i);
            for (int j = i - 1; j >= 0; j--) {
                PointF dPoint = pointFList.get(j);
                float distance = getPointDistance(fPoint, dPoint);
                if (distance < 2.5F) {
                    points.remove(dPoint);
                }
            }
        }
        // 2.根据所有点, 形成【行】、【列】各自的【集合】
        List<Float> xFloats = new ArrayList<>();
        // Distinct x values become the vertical grid lines and distinct y values the horizontal
        // ones.
        List<Float> YFloats = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            PointF pointF = points.get(i);
            if (!xFloats.contains(pointF.x)) {
                xFloats.add(pointF.x);
            }
            if (!YFloats.contains(pointF.y)) {
                YFloats.add(pointF.y);
            }
        }
        // 3.根据【行-列】集合, 进行正序排序
        Collections.sort(xFloats);
        // Sorting is needed so each adjacent pair bounds one column or row.
        Collections.sort(YFloats);
        Log.e(TAG, "xFloats[b]->" + xFloats);
        Log.e(TAG, "YFloats[b]->" + YFloats);
        // 4.判断【列】中相邻的前后行距离小于阈值--前一行代替后一行--删除后一行
        for (int i = xFloats.size() - 1; i > 0; i--) {
            // Scans from the end and merges neighbours less than 2.5 apart into their average.
            // Example: [0, 1.5, 205] becomes [0.75, 205].
            Float fX = xFloats.get(i);
            Float dX = xFloats.get(i - 1);
            if (fX - dX < 2.5F) {
                xFloats.set(i - 1, (fX + dX) / 2);
                xFloats.remove(i);
            }
        }
        // 5.判断【行】中相邻的前后列距离小于阈值--前一列代替后一列--删除后一列
        for (int i = YFloats.size() - 1; i > 0; i--) {
            // Same merge for y values, so rows separated by float noise collapse into one line.
            Float fY = YFloats.get(i);
            Float dY = YFloats.get(i - 1);
            if (fY - dY < 2.5F) {
                YFloats.set(i - 1, (fY + dY) / 2);
                YFloats.remove(i);
            }
        }
        Log.e(TAG, "xFloats[n]->" + xFloats);
        Log.e(TAG, "YFloats[n]->" + YFloats);
        // 7.行列对应产生的各自矩形--依次排列--产生新的【矩形】集合
        this.col = xFloats.size() - 1;
        // n grid lines bound n - 1 slots on each axis; fewer than two distinct lines leaves a
        // count of 0 or less, no slots are built and the rectFs check below ends the method.
        this.row = YFloats.size() - 1;
        // 形成行列结构
        HashMap<String, RectF> rectFs = new HashMap<>();
        // Each slot spans two adjacent grid lines, inset by half a line on every side so it
        // excludes the border strokes.
        for (int i = 0; i < row; i++) {
            float top = YFloats.get(i);
            float bottom = YFloats.get(i + 1);
            for (int j = 0; j < col; j++) {
                float left = xFloats.get(j);
                float right = xFloats.get(j + 1);
                RectF rectF = new RectF(left + halfLineWidth(), top + halfLineWidth(), right - halfLineWidth(),
                        bottom - halfLineWidth());
                rectFs.put(getKey(i, j), rectF);
            }
        }
        // Nothing was built, so cells and outline are left as they were.
        if (rectFs.isEmpty()) {
            Log.e(TAG, "table data is error..");
            return;
        }
        // 6.遍历新的【矩形】集合
        // 7.单元格的范围包含某一个【矩形】
        // 8.单元格的【集合】中添加【矩形】即可
        for (int i = 0; i < cells.size(); i++) {
            // A slot belongs to a cell when the slot's centre lies inside the cell's rectangle;
            // checking the centre tolerates small edge mismatches.
            Cell cell = cells.get(i);
            RectF cellRectF = cell.getCellRectF();
            HashMap<String, RectF> newRectFs = new HashMap<>();
            Set<Entry<String, RectF>> entries = rectFs.entrySet();
            for (Entry<String, RectF> entry : entries) {
                String key = entry.getKey();
                RectF rectF = entry.getValue();
                float centerX = rectF.left + rectF.width() / 2;
                float centerY = rectF.top + rectF.height() / 2;
                if (cellRectF.contains(centerX, centerY)) {
                    Log.e(TAG + "new", rectF + " width:" + rectF.width() + "  height:" + rectF.height());
                    newRectFs.put(key, rectF);
                }
            }
            // The cell's slot map is replaced, not merged, so slots that no longer fall inside it
            // are dropped.
            cell.setRectFs(newRectFs);
            // 9.根据【矩形】集合--重组单元格各点产生新的矩形
            cell.refreshPointByRectFs(lineWidth);
        }

        // Row-major reordering: for every key, the first remaining cell owning it is moved to the
        // new list. Removing it from cells makes sure each cell is added once, and cells owning no
        // slot are not carried over.
        List<Cell> newCells = new ArrayList<>();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                String key = getKey(i, j);
                for (int k = 0; k < cells.size(); k++) {
                    Cell cell = cells.get(k);
                    if (cell.getRectFs().containsKey(key)) {
                        newCells.add(cell);
                        cells.remove(cell);
                        break;
                    }
                }
            }
        }
        cells = newCells;

        // The new outline runs from the first cell's top-left, minus half a line, to the last grid
        // lines plus half a line; measure() then refreshes the size read by later layout methods.
        Cell cell = newCells.get(0);
        RectF cellRectF = cell.getCellRectF();
        RectF rectF = new RectF(cellRectF.left - halfLineWidth(), cellRectF.top - halfLineWidth(),
                xFloats.get(xFloats.size() - 1) + halfLineWidth(), YFloats.get(YFloats.size() - 1) + halfLineWidth());
        initPoint(rectF.left, rectF.top, rectF.width(), rectF.height());
        measure();
    }

    /**
     * Half the border width, e.g. 2.5 for a line of 5; used to move between border centres and
     * content edges.
     */
    public float halfLineWidth() {
        return calcFloatValue(lineWidth, 2, "divide");
    }

    /**
     * Maps every slot key to the cell that owns it, so a merged cell appears under each key it
     * covers. When two cells share a key, the later one in the list wins.
     */
    public HashMap<String, Cell> getCellMaps(List<Cell> list) {
        HashMap<String, Cell> cells = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            Cell cell = list.get(i);
            Set<Entry<String, RectF>> set = cell.getRectFs().entrySet();
            Iterator<Entry<String, RectF>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                cells.put(entry.getKey(), cell);
            }
        }
        return cells;
    }

    public float getOneRowStartX(int col) {
        List<Float> oneRowWidths = getOneRowWidths();
        float startX = halfLineWidth();
        for (int i = 0; i < oneRowWidths.size(); i++) {
            if (i < col) {
                float rectFWidth = oneRowWidths.get(i);
                startX += rectFWidth + lineWidth;
            }
        }
        return measure.startX + startX;
    }

    /**
     * Y counterpart of getOneRowStartX, using the row heights from getOneColHeights.
     */
    public float getOneColStartY(int row) {
        List<Float> oneColHeights = getOneColHeights();
        float startY = halfLineWidth();
        for (int j = 0; j < oneColHeights.size(); j++) {
            if (j < row) {
                float rectFHeight = oneColHeights.get(j);
                startY += rectFHeight + lineWidth;
            }
        }
        return measure.startY + startY;
    }

    /**
     * The base class moves the outline; then cell corners go through the shared matrix as the base
     * move left it, while slot rectangles are offset by x and y directly.
     */
    @Override
    public void move(float x, float y) {
        super.move(x, y);
        updateCells(x, y);
    }

    @Override
    public void move(float x, float y, boolean isSame) {
        super.move(x, y, isSame);
        updateCells(x, y);
    }

    /**
     * Moves every cell's corners through the matrix field and offsets all its slot rectangles;
     * callers must have loaded the matrix with the same translation as (x, y), or the two
     * geometries drift apart.
     */
    public void updateCells(float x, float y) {
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.pointLT = getPointF(cell.pointLT, matrix);
            cell.pointLB = getPointF(cell.pointLB, matrix);
            cell.pointRT = getPointF(cell.pointRT, matrix);
            cell.pointRB = getPointF(cell.pointRB, matrix);
            Set<Entry<String, RectF>> entries = cell.getRectFs().entrySet();
            Iterator<Entry<String, RectF>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                RectF value = entry.getValue();
                value.offset(x, y);
            }
        }
    }

    /**
     * Rotation is ignored while the item is locked or rotation is disabled; otherwise the outline
     * is rotated first so that measure's centre is current before the cells rotate around it.
     */
    @Override
    public void rotate(float rotate) {
        if (status.isLock()) {
            return;
        }
        if (!status.isRotate()) {
            return;
        }
        super.rotate(rotate);
        rotateCells(rotate);
        // Each cell then gets the new degree and a fresh text bitmap drawn for that orientation.
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.setDegree(degree);
            cell.setBitmap(lineWidth);
        }
    }

    /**
     * Rotates each cell's corners around the table centre and then rebuilds the slot grid from the
     * moved corners, so col, row, slot maps, cell order and outline are all recomputed.
     */
    public void rotateCells(float rotate) {
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.rotate(rotate, measure.centerX(), measure.centerY());
        }
        initRectFsByCells();
    }

    /**
     * Sets the degree on every cell without moving any points, unlike rotate.
     */
    @Override
    public void setDegree(float degree) {
        super.setDegree(degree);
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.setDegree(degree);
        }
    }

    /**
     * Applies to every cell, not only selected ones, and is kept for cells created later by
     * insertRow and insertCol.
     */
    public void setDefaultTextSize(float defaultTextSize) {
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.setTextSize(defaultTextSize);
        }
        this.defaultCellTextSize = defaultTextSize;
    }

    /**
     * Snapshot with line width, text size and cell geometry scaled by ratio; see the ratio
     * constructor of MementoTable.
     */
    @Override
    public BaseMemento getRatioMemento(float ratio) {
        return new MementoTable(this, ratio);
    }

    @Override
    public BaseMemento getMemento() {
        return new MementoTable(this);
    }

    /**
     * The base state is restored first; table fields are restored only for a type-8 memento, so
     * mementos of other types restore just the base part.
     */
    @Override
    public void resetByMemento(BaseMemento memento) {
        resetByBaseMemento(memento);
        if (memento.getMementoType() == 8) {
            MementoTable mementoTable = (MementoTable) memento;
            col = mementoTable.col;
            row = mementoTable.row;
            lineWidth = mementoTable.lineWidth;
            singleChoice = mementoTable.singleChoice;
            defaultCellTextSize = mementoTable.defaultTextSize;
            dataType = mementoTable.dataType;
            showColumnName = mementoTable.showColumnName;
            // Cells are copied again, so a later edit does not change the snapshot itself.
            cells = new ArrayList<>();
            // Each cell is copied with the restored lineWidth, which is why lineWidth is assigned
            // above before this loop.
            for (Cell cell : mementoTable.cells) {
                cells.add(cell.copy(lineWidth));
            }
            currentClickCell = null;
            if (mementoTable.currentClickCell != null && !mementoTable.currentClickCell.getRectFs().isEmpty()) {
                // The snapshot's click cell is a separate copy, so it is matched to one of the new
                // copies through the first key of its slot map; a snapshot cell with no slots
                // leaves currentClickCell null.
                currentClickCell = getCellMaps(cells).get(mementoTable.currentClickCell.getRectFs().keySet().iterator().next());
            }
            resetGraphical();
        }
    }

    /**
     * Returns a new list in cell-list order, so callers may change it without touching the table;
     * it is empty when nothing is selected.
     */
    public List<Cell> getSelectCells() {
        List<Cell> selectCells = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            if (cell.isSelect()) {
                selectCells.add(cell);
            }
        }
        return selectCells;
    }

    /**
     * In single-choice mode only the current click cell receives the text; when no click has hit a
     * cell yet, getCurrentClickCell selects and returns the first cell.
     */
    @Override
    public void setContent(String content) {
        if (singleChoice) {
            Cell currentClickCell = getCurrentClickCell();
            currentClickCell.setContent(content, lineWidth);
            return;
        }
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setContent(content, lineWidth);
        }
    }

    /**
     * Changes the border width while keeping content sizes. The outline grows by one difference
     * per border, e.g. two columns going from 5 to 8 add 3 * 3 = 9 to the width.
     */
    public void setLineWidth(float lineWidth) {
        float diffLineWidth = lineWidth - this.lineWidth;
        initPoint(measure.startX, measure.startY, getWidth() + (col + 1) * diffLineWidth,
                getHeight() + (row + 1) * diffLineWidth);
        // measure() must run before the cell loop because getStartPoint, used by setCellPointX and
        // setCellPointY, adds measure.startX and measure.startY.
        measure();
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            float width = cell.getWidth();
            // A cell spanning n columns contains n - 1 inner borders, so it widens by that many
            // differences; e.g. a two-column cell of 405 becomes 408.
            float width2 = width + (cell.getCol().size() - 1) * diffLineWidth;
            float height = cell.getHeight();
            float height2 = height + (cell.getRow().size() - 1) * diffLineWidth;
            // The new width is passed as the spacing, while changeRectFsByLineWidth still reads
            // the old width from the field to compute the shift.
            setCellPointX(cell, width2, lineWidth);
            setCellPointY(cell, height2, lineWidth);
            changeRectFsByLineWidth(cell, lineWidth);
        }
        // Assigned last so the loop above could still see the old width in the field.
        this.lineWidth = lineWidth;
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Goes through zoomY, so the lock and zoom flags, the minimum size and the cell rescaling all
     * apply to a direct height change.
     */
    @Override
    public void setHeight(float height) {
        float diffHeight = height - getHeight();
        zoomY(diffHeight);
    }

    /**
     * Goes through zoomX for the same checks and cell rescaling as a drag resize.
     */
    @Override
    public void setWidth(float width) {
        float diffWidth = width - getWidth();
        zoomX(diffWidth);
    }

    /**
     * Like the other style setters below, it changes only the selected cells, so nothing happens
     * when no cell is selected.
     */
    public void setTextSize(float textSize) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setTextSize(textSize);
        }
    }

    public void setUnderline(boolean underline) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setUnderline(underline);
        }
    }

    public void setItalic(boolean italic) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setItalic(italic);
        }
    }

    public void setMirror(boolean mirror) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setMirror(mirror);
        }
    }

    /**
     * Blank-mirror cells are drawn as a solid block in onDraw, and their inner selection frame is
     * not stroked.
     */
    public void setBlankMirror(boolean blankMirror) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setBlankMirror(blankMirror);
        }
    }

    public void setBold(boolean bold) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setBold(bold);
        }
    }

    @Override
    public void setTableName(String tableName) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setTableName(tableName);
        }
    }

    @Override
    public void setFieldName(String fieldName) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setFieldName(fieldName);
        }
    }

    public void setAlignType(int alignType) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setAlignType(alignType);
        }
    }

    public void setWordSpacing(float wordSpacing) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setWordSpacing(wordSpacing);
        }
    }

    public void setLineSpacing(float lineSpacing) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setLineSpacing(lineSpacing);
        }
    }

    public void setDeleteLine(boolean deleteLine) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setDeleteLine(deleteLine);
        }
    }

    /**
     * Sets the type on the selected cells, then stores on the table the type derived from all
     * cells, which may differ from the argument. Example: selected cells set to 1 while another
     * cell holds 3 leaves the table at 3.
     */
    @Override
    public void setDataType(int dataType) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setDataType(dataType);
        }
        // The base setter runs first and its stored value is then overwritten with the derived
        // type on the next line.
        super.setDataType(dataType);
        this.dataType = getDataType();
    }

    /**
     * Delegates to setDataType, so only the selected cells receive the new type.
     */
    @Override
    public void resetIncreaseDataSource(int type) {
        setDataType(type);
    }

    @Override
    public void setIncrement(int increment) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setIncrement(increment);
        }
    }

    @Override
    public void setIncCount(int incCount) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setIncCount(incCount);
        }
    }

    public void setFont(String fontFamily, Typeface typeface) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setFontFamily(fontFamily);
            cell.setTypeface(typeface);
        }
    }

    /**
     * Each selected cell gets the list and a rebuilt text bitmap. The table keeps its own list as
     * the longest type-3 source seen: with a current list of 4 items a new list of 6 replaces it
     * and a list of 3 does not.
     */
    @Override
    public void setDataSource(List<String> dataSource) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setDataSource(dataSource);
            cell.setBitmap(lineWidth);
        }
        if (dataType == 3 && dataSource != null && !dataSource.isEmpty()) {
            if (this.dataSource == null) {
                // An empty list is created first so the size comparison below works on the first
                // assignment.
                this.dataSource = new ArrayList<>();
            }
            if (dataSource.size() > this.dataSource.size()) {
                this.dataSource = dataSource;
            }
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalDataTypeChange(mContext);
        }
    }

    @Override
    public void setExcelFileData(Map<String, String[][]> excelFileData) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setExcelFileData(excelFileData);
        }
    }

    @Override
    public void setColumnIndex(int columnIndex) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setColumnIndex(columnIndex);
        }
    }

    @Override
    public void setColumnName(String columnName) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setColumnName(columnName);
        }
    }

    @Override
    public void setExcelName(String excelName) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setExcelName(excelName);
        }
    }

    @Override
    public void setConnectionStr(String connectionStr) {
        List<Cell> selectCells = getSelectCells();
        for (int i = 0; i < selectCells.size(); i++) {
            Cell cell = selectCells.get(i);
            cell.setConnectionStr(connectionStr);
        }
    }

    /**
     * Merges the selected cells into one cell covering their bounding box; with exactly one cell
     * selected it splits that cell instead through unMergeCell. With nothing selected getMergeCell
     * returns null and the method returns early with currentClickCell set to null.
     */
    public void margeCells() {
        List<Cell> selectCells = getSelectCells();
        if (selectCells.size() == 1) {
            unMergeCell();
            return;
        }
        Cell mergeCell = getMergeCell(selectCells);
        currentClickCell = mergeCell;
        if (currentClickCell == null) {
            return;
        }
        // Top-left slot of the merged cell, used to find the cell currently sitting in that slot
        // and so the list position for the merged cell.
        int row = Collections.min(mergeCell.getRow());
        int col = Collections.min(mergeCell.getCol());
        HashMap<String, Cell> cellMaps = getCellMaps(cells);
        Cell minCell = cellMaps.get(getKey(row, col));
        int indexCell = cells.indexOf(minCell);
        // If the merged box encloses that top-left cell, the merged cell takes its index;
        // otherwise it goes right after it.
        if (mergeCell.getCellRectF().contains(minCell.getCellRectF())) {
            cells.add(indexCell, mergeCell);
        } else {
            cells.add(indexCell + 1, mergeCell);
        }
        RectF cellRectF = mergeCell.getCellRectF();
        // Iterates backwards so removals do not shift entries still to be visited. Every other
        // cell lying wholly inside the merged box is removed; the entry at indexCell is skipped,
        // which in the first insertion branch is the merged cell itself.
        for (int i = cells.size() - 1; i >= 0; i--) {
            Cell cell = cells.get(i);
            if (i == indexCell) {
                continue;
            }
            boolean contains = cellRectF.contains(cell.getCellRectF());
            if (contains) {
                cells.remove(cell);
            }
        }
        // Cells that only partly overlap the merged slots are split into single-slot cells and the
        // list is put back into row-major order.
        splitCellAfterMergeCells(mergeCell);
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * For each cell that shares slot keys with the merged cell but is not inside its box, every
     * slot outside the box becomes its own single-slot cell with the same text size, and the
     * original cell is dropped. The list is then rebuilt row-major over the col by row grid.
     */
    public void splitCellAfterMergeCells(Cell mergeCell) {
        RectF mergeRectF = mergeCell.getCellRectF();
        HashMap<String, Cell> rectCell = new HashMap<>();
        for (int i = cells.size() - 1; i >= 0; i--) {
            Cell cell = cells.get(i);
            // The merged cell and cells it fully encloses need no splitting.
            if (cell == mergeCell || mergeRectF.contains(cell.getCellRectF())) {
                continue;
            }
            boolean intersect = intersect(mergeCell.getRectFs(), cell.getRectFs());
            if (intersect) {
                HashMap<String, RectF> rectFs = cell.getRectFs();
                Set<Entry<String, RectF>> set = rectFs.entrySet();
                Iterator<Entry<String, RectF>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Entry<String, RectF> entry = iterator.next();
                    String key = entry.getKey();
                    RectF value = entry.getValue();
                    // Slots inside the merged box are now owned by the merged cell, so no piece is
                    // created for them.
                    if (mergeRectF.contains(value)) {
                        continue;
                    }
                    HashMap<String, RectF> rect = new HashMap<>();
                    rect.put(key, value);
                    Cell newCell = new Cell(context, rect, lineWidth);
                    newCell.setTextSize(cell.getTextSize());
                    rectCell.put(key, newCell);
                }
                cells.remove(cell);
            }
        }
        HashMap<String, Cell> newCells = getCellMaps(cells);
        List<Cell> oldCells = new ArrayList<>();
        // For each key the rebuild takes a remaining cell first, then a split piece, then the
        // merged cell if it owns that key; each cell is added once.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                String key = getKey(i, j);
                Cell cell = newCells.get(key);
                if (cell == null) {
                    cell = rectCell.get(getKey(i, j));
                    if (cell == null) {
                        if (!oldCells.contains(mergeCell) && mergeCell.getRectFs().get(getKey(i, j)) != null) {
                            oldCells.add(mergeCell);
                        }
                    } else {
                        oldCells.add(cell);
                    }
                } else if (!oldCells.contains(cell)) {
                    oldCells.add(cell);
                }
            }
        }
        cells = oldCells;
    }

    /**
     * True when the two maps share at least one slot key; only keys are compared, not rectangle
     * geometry.
     */
    public boolean intersect(Map<String, RectF> maps1, Map<String, RectF> maps2) {
        Set<Entry<String, RectF>> entries2 = maps2.entrySet();
        Iterator<Entry<String, RectF>> iterator = entries2.iterator();
        while (iterator.hasNext()) {
            Entry<String, RectF> next = iterator.next();
            String key = next.getKey();
            RectF rectF1 = maps1.get(key);
            if (rectF1 != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new selected cell covering the bounding box of the given cells, with the text size
     * and content of the first cell in the list; fewer than two cells give null.
     */
    public Cell getMergeCell(List<Cell> cells) {
        if (cells == null || cells.size() <= 1) {
            return null;
        }
        Cell fCell = cells.get(0);
        RectF rectF = fCell.getCellRectF();
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right;
        float down = rectF.bottom;
        String content = "";
        for (int i = 1; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            RectF cellRectF = cell.getCellRectF();
            float left1 = cellRectF.left;
            if (left > left1) {
                left = left1;
            }
            float top1 = cellRectF.top;
            if (top > top1) {
                top = top1;
            }
            float right1 = cellRectF.right;
            if (right < right1) {
                right = right1;
            }
            float bottom1 = cellRectF.bottom;
            if (down < bottom1) {
                down = bottom1;
            }
            if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(cell.getContent())) {
                content = cell.getContent();
            }
        }
        // mRectF is the union of the cells' rectangles, grown one edge at a time in the loop
        // above.
        RectF mRectF = new RectF(left, top, right, down);
        HashMap<String, RectF> rectFs = new HashMap<>();
        List<Float> oneRowWidths = getOneRowWidths();
        List<Float> oneColHeights = getOneColHeights();
        // Every grid slot whose rectangle, computed from column starts, widths and row heights,
        // lies inside the box becomes a slot of the merged cell.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                float oneRowStartX = getOneRowStartX(j);
                float oneColStartY = getOneColStartY(i);
                float width = oneRowWidths.get(j);
                float height = oneColHeights.get(i);
                RectF r = new RectF(oneRowStartX + halfLineWidth(), oneColStartY + halfLineWidth(),
                        oneRowStartX + width + halfLineWidth(), oneColStartY + height + halfLineWidth());
                if (mRectF.contains(r)) {
                    String key = getKey(i, j);
                    rectFs.put(key, r);
                }
            }
        }

        Cell cell = new Cell(context, mRectF);
        cell.setTextSize(fCell.getTextSize());
        cell.setContent(fCell.getContent(), lineWidth);
        // Stored size is the box minus one line, matching how other cells store width and height
        // without their outer border.
        cell.setHeight(mRectF.height() - lineWidth);
        cell.setWidth(mRectF.width() - lineWidth);
        cell.setRectFs(rectFs);
        cell.setSelect(true);
        return cell;
    }

    /**
     * Splits the first selected cell into single-slot cells, one per slot it owns, then rebuilds
     * the list in row-major order; callers must ensure some cell is selected, since the first
     * selected cell is read without a check.
     */
    public void unMergeCell() {
        List<Cell> selectCells = getSelectCells();
        // The copy is taken before the original leaves the list, so its slot rectangles and
        // content are still available for splitting.
        Cell cMerge = selectCells.get(0).copy(lineWidth);
        cells.remove(selectCells.get(0));
        if(cMerge == null){
            return;
        }
        // Key-to-cell map of the remaining cells; the new single-slot cells are then added under
        // their own keys.
        HashMap<String, Cell> cellMaps = new HashMap<>();
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            HashMap<String, RectF> rectFs = cell.getRectFs();
            Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
            Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                String key = entry.getKey();
                cellMaps.put(key, cell);
            }
        }
        HashMap<String, RectF> rectFs = cMerge.getRectFs();
        Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
        Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Entry<String, RectF> entry = iterator.next();
            String key = entry.getKey();
            RectF rectF = entry.getValue();
            HashMap<String, RectF> rect = new HashMap<>();
            rect.put(entry.getKey(), rectF);
            Cell cell = new Cell(context, rect, lineWidth);
            cell.setTextSize(cMerge.getTextSize());
            cell.setContent(cMerge.getContent(), lineWidth);
            cell.setSelect(true);
            // Clearing the copy's content after the first slot means only one new cell, whichever
            // slot the HashMap yields first, keeps the text. Example: a merged cell reading "A"
            // over three slots leaves "A" in one cell and empty text in the other two.
            cMerge.setContent("", lineWidth);
            cellMaps.put(key, cell);
        }
        List<Cell> newCells = new ArrayList<>();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                String key = getKey(i, j);
                Cell cell = cellMaps.get(key);
                if (cell == null) {
                    continue;
                }
                if (!newCells.contains(cell)) {
                    newCells.add(cell);
                }
            }
        }
        // The list object is refilled in place, so references to it held elsewhere see the new
        // cells.
        cells.clear();
        cells.addAll(newCells);
        // All new cells were created selected; in single-choice mode only the first selected cell
        // in row-major order stays selected and every later one is cleared.
        if (isSingleChoice()) {
            boolean iswork = false;
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < col; j++) {
                    Cell cell = cellMaps.get(getKey(i, j));
                    if (cell == null) {
                        continue;
                    }
                    if (iswork) {
                        cell.setSelect(false);
                        continue;
                    }
                    if (cell.isSelect()) {
                        iswork = true;
                    } else {
                        cell.setSelect(false);
                    }
                }
            }
        }
        // If the split cell was the current click cell, that reference now points to a cell no
        // longer in the list, so it moves to the first selected cell or to null.
        if (currentClickCell == selectCells.get(0)) {
            List<Cell> newSelectCells = getSelectCells();
            currentClickCell = newSelectCells.isEmpty() ? null : newSelectCells.get(0);
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Draws each cell's rotated outline, then fills its content rectangle, draws a selection frame
     * where needed, and centres the cell's text bitmap. The border colour comes from doubleColor
     * when set and is reset after each selection frame so the next cell's border is drawn
     * correctly.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Log.e(TAG, "x:" + measure.startX + " y:" + measure.startY + " w:" + measure.width + " h:" + measure.height
                + " lineWidth:" + lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        Log.e(TAG + "cell[" + lineWidth + "]", measure.toString());
        matrix.reset();
        float degree = getDegree();
        matrix.setRotate(degree, measure.centerX(), measure.centerY());
        if (doubleColor != null) {
            linePaint.setColor(Color.parseColor(doubleColor));
        } else {
            linePaint.setColor(Color.BLACK);
        }
        // Selection tint: the RGB of baseColor with selectCellColorAlpha as alpha.
        int color = Color.argb(selectCellColorAlpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            canvas.drawRect(cell.getRotateCellRectF(), linePaint);
            // Unselected cells get a transparent fill, which leaves the canvas unchanged.
            textPaint.setColor(Color.TRANSPARENT);
            if (cell.isSelect()) {
                textPaint.setColor(color);
            }
            String content = cell.getContent();
            // Blank-mirror cells are filled solid (red when doubleColor is set, black otherwise)
            // and get no inner selection frame.
            if (cell.isBlankMirror()) {
                if (doubleColor != null) {
                    textPaint.setColor(Color.RED);
                } else {
                    textPaint.setColor(Color.BLACK);
                }
                RectF cellContentRectF = cell.getCellContentRectF(lineWidth);
                canvas.drawRect(cellContentRectF, textPaint);
                Log.e(TAG + "cell-1[" + i + "]", cellContentRectF + " width:" + cellContentRectF.width() + " height:"
                        + cellContentRectF.height());
            } else {
                RectF cellContentRectF = cell.getCellContentRectF(lineWidth);
                canvas.drawRect(cellContentRectF, textPaint);
                Log.e(TAG + "cell-2[" + i + "]", cellContentRectF + " width:" + cellContentRectF.width() + " height:"
                        + cellContentRectF.height());
                if (cell.isSelect()) {
                    // The frame is pulled in by half a line from the content rectangle so it sits
                    // inside the cell's border.
                    RectF addRectF = addRectF(cellContentRectF, -(lineWidth / 2f));
                    linePaint.setColor(baseColor);
                    canvas.drawRect(addRectF, linePaint);
                    if (doubleColor != null) {
                        linePaint.setColor(Color.parseColor(doubleColor));
                    } else {
                        linePaint.setColor(Color.BLACK);
                    }
                }
            }
            // Null content skips the text; empty content is also skipped unless the cell's data
            // type is 1.
            if (content == null) {
                continue;
            }
            RectF cellContentRectF = cell.getCellContentRectF(lineWidth);
            if (TextUtils.isEmpty(cell.getContent()) && cell.getDataType() != 1) {
                continue;
            }
            if (cell.textBitmap != null) {
                // A threshold strictly between 0 and 255 draws a thresholded copy made by
                // ImageUtils; other values draw the bitmap as is.
                if (threshold > 0 && threshold < 255) {
                    Bitmap changeBitmap = ImageUtils.changeThreshold(mContext, cell.textBitmap, threshold);
                    // The bitmap is centred in the content rectangle: a 200-wide rectangle at left
                    // 10 with a 150-wide bitmap draws at 10 + 25 = 35.
                    canvas.drawBitmap(changeBitmap, cellContentRectF.left + (cellContentRectF.width() - cell.textBitmap.getWidth()) / 2,
                            cellContentRectF.top + (cellContentRectF.height() - cell.textBitmap.getHeight()) / 2, null);
                } else {
                    canvas.drawBitmap(cell.textBitmap, cellContentRectF.left + (cellContentRectF.width() - cell.textBitmap.getWidth()) / 2,
                            cellContentRectF.top + (cellContentRectF.height() - cell.textBitmap.getHeight()) / 2, null);
                }
            } else {
                Log.e(TAG, "单元格内容为空");
            }
        }
    }

    /**
     * Lazily falls back to the first cell and marks it selected without clearing other selections;
     * returns null only when the list is empty.
     */
    public Cell getCurrentClickCell() {
        if (currentClickCell == null) {
            if (!cells.isEmpty()) {
                Cell cell = cells.get(0);
                cell.setSelect(true);
                currentClickCell = cell;
            }
        }
        return currentClickCell;
    }

    /**
     * Rebuilds text bitmaps for the selected cells only, using the current line width.
     */
    public void refreshCell() {
        List<Cell> selectCells = getSelectCells();
        for (Cell cell : selectCells) {
            cell.setBitmap(lineWidth);
        }
    }

    /**
     * Rebuilds every cell's text bitmap; used after deleting rows or columns changes cell shapes.
     */
    public void refreshAllCells() {
        if (cells != null) {
            for (Cell cell : cells) {
                cell.setBitmap(lineWidth);
            }
        }
    }

    /**
     * Column widths read back from the slot rectangles: each column takes the width of the first
     * slot seen in it, in list order and then HashMap order. Columns with no slot stay 0. Example:
     * a merged cell owning "0-0" and "0-1" with slot widths 200 and 200 fills [200, 200].
     */
    public List<Float> getOneRowWidths() {
        List<Float> oneRowWidths = new ArrayList<>();
        // The list is sized by col, so a slot key with a column index of col or more would make
        // get throw.
        for (int i = 0; i < col; i++) {
            oneRowWidths.add(0f);
        }
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            HashMap<String, RectF> rectFs = cell.getRectFs();
            Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
            Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                String key = entry.getKey();
                int col = getCol(key);
                RectF rectF = entry.getValue();
                float oldWidth = oneRowWidths.get(col);
                // A stored 0 means not yet found, so a genuinely zero-wide slot would be
                // overwritten by a later one.
                if (oldWidth == 0f) {
                    oneRowWidths.set(col, rectF.width());
                }
                // break leaves only the current cell's slot loop; later cells are still visited
                // but cannot change a full list.
                if (isFull(oneRowWidths)) {
                    break;
                }
            }
        }

        return oneRowWidths;
    }

    /**
     * Row heights read back from the slot rectangles the same way getOneRowWidths reads column
     * widths; the list is sized by row, so row must already count every row key that exists.
     */
    public List<Float> getOneColHeights() {
        List<Float> oneColHeights = new ArrayList<>();
        for (int i = 0; i < row; i++) {
            oneColHeights.add(0f);
        }
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            HashMap<String, RectF> rectFs = cell.getRectFs();
            Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
            Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                String key = entry.getKey();
                int row = getRow(key);
                RectF rectF = entry.getValue();
                float oldHeight = oneColHeights.get(row);
                if (oldHeight == 0f) {
                    oneColHeights.set(row, rectF.height());
                }
                if (isFull(oneColHeights)) {
                    break;
                }
            }
        }

        return oneColHeights;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof GraphicalTable))
            return false;
        GraphicalTable that = (GraphicalTable) o;
        // Cells are compared by element equality, together with the grid counts, sizes, line
        // width, mode, default text size, click cell and showColumnName.
        return col == that.col && row == that.row && Float.compare(that.colWidth, colWidth) == 0
                && Float.compare(that.rowHeight, rowHeight) == 0 && Float.compare(that.lineWidth, lineWidth) == 0
                && singleChoice == that.singleChoice
                && Float.compare(that.defaultCellTextSize, defaultCellTextSize) == 0 && Objects.deepEquals(cells, that.cells)
                && Objects.equals(currentClickCell, that.currentClickCell) && showColumnName == that.showColumnName;
    }

    /**
     * Hashes the same fields that equals compares, so equal tables get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(col, row, colWidth, rowHeight, lineWidth, singleChoice, cells,
                currentClickCell, defaultCellTextSize, showColumnName);
    }

    /**
     * Top-left corner of slot (col, row) — note the argument order is the reverse of getKey — as
     * the table start plus the widths and heights of earlier slots, one space per earlier slot,
     * and half a space. Example: widths [200, 200], space 5, column 1: 200 + 5 + 2.5 = startX +
     * 207.5.
     */
    public PointF getStartPoint(int col, int row, float space) {
        List<Float> oneColHeights = getOneColHeights();
        float startY = 0;
        for (int i = 0; i < row; i++) {
            float rectFHeight = oneColHeights.get(i);
            startY += rectFHeight;
        }

        List<Float> oneRowWidths = getOneRowWidths();
        float startX = 0;
        for (int i = 0; i < col; i++) {
            float rectFWidth = oneRowWidths.get(i);
            startX += rectFWidth;
        }
        // 包含存在显示偏差
        startX = startX == 0 ? startX : startX + space * col;
        // The spacing is left out when no height has been summed, i.e. for row 0 or when earlier
        // heights are all 0.
        startY = startY == 0 ? startY : startY + space * row;
        return new PointF(measure.startX + startX + space / 2F, measure.startY + startY + space / 2F);
    }

    /**
     * True once every column or row has a non-zero size.
     */
    private boolean isFull(List<Float> list) {
        return !list.contains(0f);
    }

    /**
     * Places the cell horizontally from its first column and first row: LT is replaced by a new
     * start point (so its y changes too), LB takes the same x, and RT and RB get x = start + width
     * + one line. Only x is set on the other corners.
     */
    private void setCellPointX(Cell cell, float width, float lineWidth) {
        PointF startPoint = getStartPoint(cell.min(cell.getCol()), cell.min(cell.getRow()), lineWidth);
        cell.pointLT = startPoint;
        cell.pointLB.x = startPoint.x;
        cell.pointRT.x = startPoint.x + width + lineWidth;
        cell.pointRB.x = startPoint.x + width + lineWidth;
        cell.setWidth(width);
    }

    /**
     * Vertical counterpart of setCellPointX: LT is replaced by the start point, and the other
     * corners' y values are set from it and height plus one line as assigned below; x values are
     * left alone.
     */
    private void setCellPointY(Cell cell, float height, float lineWidth) {
        PointF startPoint = getStartPoint(cell.min(cell.getCol()), cell.min(cell.getRow()), lineWidth);
        cell.pointLT = startPoint;
        cell.pointLB.y = startPoint.y;
        cell.pointRT.y = startPoint.y + height + lineWidth;
        cell.pointRB.y = startPoint.y + height + lineWidth;
        cell.setHeight(height);
    }

    /**
     * Moves every slot key one column right (isCol) or one row down, e.g. "1-2" becomes "1-3" or
     * "2-2". The rectangles are reused unmoved, so callers translate them separately.
     */
    public void changeRectFs(Cell cell, boolean isCol) {
        HashMap<String, RectF> newRectFs = new HashMap<>(128);
        Set<Entry<String, RectF>> entrySet = cell.getRectFs().entrySet();
        Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Entry<String, RectF> entry = iterator.next();
            RectF value = entry.getValue();
            String key = entry.getKey();
            if (isCol) {
                newRectFs.put(getKey(getRow(key), getCol(key) + 1), value);
            } else {
                newRectFs.put(getKey(getRow(key) + 1, getCol(key)), value);
            }
        }
        cell.setRectFs(newRectFs);
    }

    /**
     * Deletes one grid row; a single-row table is left alone and the index is clamped into the
     * grid. Every cell falls into at most one group: removed (only this row), changed (spans this
     * row), or translated (starts below it).
     */
    public void delRow(int rowIndex) {
        if (row == 1) {
            return;
        }
        if (rowIndex < 0) {
            rowIndex = 0;
        }
        if (rowIndex >= this.row) {
            rowIndex = this.row - 1;
        }
        // Heights are captured before any change, because the slot maps are edited below and the
        // deleted row's height is needed for every shift.
        List<Float> oneColHeights = getOneColHeights();
        List<Cell> removeCells = new ArrayList<>();
        List<Cell> changeCells = new ArrayList<>();
        List<Cell> translateCells = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            if (cell.getRow().contains(rowIndex)) {
                if (cell.getRow().size() == 1) {
                    removeCells.add(cell);
                } else {
                    changeCells.add(cell);
                }
            }
            // A cell whose first row lies below the deleted row moves up by that row's height plus
            // one line.
            if (cell.min(cell.getRow()) > rowIndex) {
                translateCells.add(cell);
            }
        }
        for (int i = 0; i < removeCells.size(); i++) {
            Cell remove = removeCells.get(i);
            cells.remove(remove);
        }
        for (int i = 0; i < translateCells.size(); i++) {
            Cell cell = translateCells.get(i);
            cell.translate(0, -(oneColHeights.get(rowIndex) + lineWidth));
            HashMap<String, RectF> newRectFs = new HashMap<>();
            Set<Entry<String, RectF>> entrySet = cell.getRectFs().entrySet();
            Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                String key = entry.getKey();
                RectF value = entry.getValue();
                int row = getRow(key);
                // Keys and the row list drop by one so the cell stays at the same grid position
                // after the row count shrinks.
                String newKey = getKey(row - 1, getCol(key));
                newRectFs.put(newKey, value);
            }
            List<Integer> rowList = cell.getRow();
            for (int j = 0; j < rowList.size(); j++) {
                int row = rowList.get(j);
                rowList.set(j, row - 1);
            }
            cell.setRectFs(newRectFs);
        }
        // Spanning cells lose the slot in the deleted row; their slots below shift up and are
        // re-keyed, and slots above are kept unchanged.
        for (int i = 0; i < changeCells.size(); i++) {
            Cell cell = changeCells.get(i);
            HashMap<String, RectF> rectFs = cell.getRectFs();
            List<String> deleteKey = new ArrayList<>();
            HashMap<String, RectF> reservedRectFs = new HashMap<>();
            HashMap<String, RectF> newRectFs = new HashMap<>();
            Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
            Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                String key = entry.getKey();
                RectF value = entry.getValue();
                int row = getRow(key);
                int col = getCol(key);
                if (row == rowIndex) {
                    deleteKey.add(key);
                } else if (row > rowIndex) {
                    value.offset(0, -(oneColHeights.get(rowIndex) + lineWidth));
                    String newKey = getKey(row - 1, col);
                    newRectFs.put(newKey, value);
                } else {
                    reservedRectFs.put(key, value);
                }
            }
            int minRow = cell.min(cell.getRow());
            int maxRow = cell.max(cell.getRow());
            // The Integer cast makes List.remove remove the value rowIndex, not the element at
            // that index.
            cell.getRow().remove((Integer) rowIndex);
            for (int j = 0; j < cell.getRow().size(); j++) {
                int row = cell.getRow().get(j);
                if (row > rowIndex) {
                    cell.getRow().set(j, row - 1);
                }
            }
            for (int j = 0; j < deleteKey.size(); j++) {
                String key = deleteKey.get(j);
                rectFs.remove(key);
            }
            // If the deleted row was the cell's top or bottom row, the cell simply shrinks to its
            // remaining slots; otherwise it is split in two below.
            if (minRow == rowIndex) {
                cell.setRectFs(newRectFs);
                cell.resetByRectFs(lineWidth);
            } else if (maxRow == rowIndex) {
                cell.setRectFs(reservedRectFs);
                cell.resetByRectFs(lineWidth);
            } else {
                // 重新拆分单元格
                cells.remove(cell);
                Cell cell1 = new Cell(context, reservedRectFs, lineWidth);
                cell1.setTextSize(cell.getTextSize());
                Cell cell2 = new Cell(context, newRectFs, lineWidth);
                cell2.setTextSize(cell.getTextSize());
                HashMap<String, Cell> cellMaps = getCellMaps(cells);
                List<Cell> newCells = new ArrayList<>();
                // Row-major rebuild over row - 1 rows, because the field is only decremented after
                // this loop; each key takes an existing cell, else the upper half, else the lower
                // half.
                for (int i1 = 0; i1 < row - 1; i1++) {
                    for (int j1 = 0; j1 < col; j1++) {
                        String key = getKey(i1, j1);
                        Cell oldCell = cellMaps.get(key);
                        if (oldCell == null) {
                            if (cell1.getRectFs().get(getKey(i1, j1)) != null) {
                                if (!newCells.contains(cell1)) {
                                    newCells.add(cell1);
                                }
                            } else {
                                if (cell2.getRectFs().get(getKey(i1, j1)) != null) {
                                    if (!newCells.contains(cell2)) {
                                        newCells.add(cell2);
                                    }
                                }
                            }
                        } else {
                            if (!newCells.contains(oldCell)) {
                                newCells.add(oldCell);
                            }
                        }
                    }
                }
                cells = newCells;
            }
        }
        // The outline shrinks by the deleted row's height plus one line, using heights captured
        // before the edits.
        this.row--;
        float height = getHeight() - (oneColHeights.get(rowIndex) + lineWidth);
        updateHeight(height);
        // Deleting the selected cells would leave nothing selected, so the first cell is selected
        // and becomes the current click cell.
        if (getSelectCells().size() == 0) {
            cells.get(0).setSelect(true);
            currentClickCell = cells.get(0);
        }
        refreshAllCells();
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Changes one row's height by diffHeight: in cells covering the row, that row's slots grow at
     * the bottom, slots below move down and the cell grows by diff. Cells starting below keep
     * their size but are repositioned and their slots shifted by diff.
     */
    private void changeRowHeight(int row, float diffHeight) {
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            List<Integer> rows = cell.getRow();
            HashMap<String, RectF> rectFs = cell.getRectFs();
            float height = cell.getHeight();
            if (rows.contains(row)) {
                Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
                Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Entry<String, RectF> entry = iterator.next();
                    String key = entry.getKey();
                    RectF value = entry.getValue();
                    int row1 = getRow(key);
                    if (row1 == row) {
                        value.bottom += diffHeight;
                    } else {
                        if (row1 > row) {
                            value.top += diffHeight;
                            value.bottom += diffHeight;
                        }
                    }
                }
                float newHeight = height + diffHeight;
                setCellPointY(cell, newHeight, lineWidth);
                cell.setBitmap(lineWidth);
            } else {
                // Cells entirely above the row are untouched apart from the bitmap rebuild.
                if (cell.min(rows) > row) {
                    setCellPointY(cell, height, lineWidth);

                    Collection<RectF> values = rectFs.values();
                    for (RectF value : values) {
                        value.bottom += diffHeight;
                        value.top += diffHeight;
                    }
                }
                cell.setBitmap(lineWidth);
            }
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Inserts a row of single-slot cells at rowIndex, or appends one when the index is at or past
     * the last row; a non-positive height becomes 100 and a negative index becomes 0.
     */
    public void insertRow(int rowIndex, float height) {
        if (height <= 0) {
            height = GraphicalTable.DEFAULT_ROW_HEIGHT;
        }
        if (rowIndex < 0) {
            rowIndex = 0;
        }
        if (rowIndex < row) {
            List<Cell> newCells1 = new ArrayList<>();
            List<Cell> newCells2 = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                Cell cell = cells.get(i);
                Integer minRow = Collections.min(cell.getRow());
                Integer maxRow = Collections.max(cell.getRow());
                HashMap<String, RectF> RectFs = cell.getRectFs();
                // Cells starting at or below the new row move down one row in keys and by height
                // plus one line on screen.
                if (rowIndex <= minRow) {
                    changeRectFs(cell, false);
                    cell.translate(0, height + lineWidth);
                    newCells2.add(cell);
                } else if (rowIndex <= maxRow) {
                    HashMap<String, RectF> OldRectFs = new HashMap<>(128);
                    HashMap<String, RectF> changeRectFs = new HashMap<>(128);
                    Set<Entry<String, RectF>> entrySet = RectFs.entrySet();
                    Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Entry<String, RectF> entry = iterator.next();
                        String key = entry.getKey();
                        int i1 = getRow(key);
                        if (i1 >= rowIndex) {
                            changeRectFs.put(getKey(i1 + 1, getCol(key)), entry.getValue());
                        } else {
                            OldRectFs.put(key, entry.getValue());
                        }
                    }
                    Cell cell1 = new Cell(context, OldRectFs, lineWidth);
                    Cell cell2 = new Cell(context, changeRectFs, lineWidth);
                    cell2.translate(0, height + lineWidth);
                    newCells1.add(cell1);
                    newCells1.add(cell2);
                } else {
                    newCells2.add(cell);
                }
            }
            // Incremented before getOneColStartY, whose height list is sized by row and must
            // already hold the shifted keys, which reach the old row count.
            row++;
            float height1 = getHeight() + (height + lineWidth);
            updateHeight(height1);
            List<Float> oneRowWidths = getOneRowWidths();
            // Start Y of the inserted row, taken from the heights of the rows above it.
            float oneColStartY = getOneColStartY(rowIndex);
            HashMap<String, Cell> caches = new HashMap<>(128);
            for (int i = 0; i < col; i++) {
                float startX = getOneRowStartX(i);
                float width = oneRowWidths.get(i);
                PointF ltPoint = new PointF(startX, oneColStartY);
                PointF lbPoint = new PointF(startX, oneColStartY + height + lineWidth);
                PointF rtPoint = new PointF(startX + width + lineWidth, oneColStartY);
                PointF rtRight = new PointF(startX + width + lineWidth, oneColStartY + height + lineWidth);
                Cell cell = new Cell(context, ltPoint, rtPoint, lbPoint, rtRight);
                if (defaultCellTextSize > 0F) {
                    cell.setTextSize(defaultCellTextSize);
                }
                cell.setWidth(width);
                cell.setHeight(height);
                cell.getRow().add(rowIndex);
                cell.getCol().add(i);
                // The new cell's own content rectangle becomes its slot rectangle, so later width
                // and height lookups see the new row.
                cell.getRectFs().put(getKey(rowIndex, i), cell.getCellContentRectF(lineWidth));
                caches.put(getKey(rowIndex, i), cell);
            }
            // Split and shifted cells overwrite any new-row entry for the same key, so slots they
            // own stay with them.
            caches.putAll(getCellMaps(newCells1));
            caches.putAll(getCellMaps(newCells2));
            List<Cell> newCells = new ArrayList<>();
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < col; j++) {
                    Cell cell = caches.get(getKey(i, j));
                    if (!newCells.contains(cell)) {
                        newCells.add(cell);
                    }
                }
            }
            cells = newCells;
        } else {
            // Append branch: the scan runs one row past the grid, so only keys in the new bottom
            // row are missing and get new cells; existing cells are not moved.
            HashMap<String, Cell> cellMaps = getCellMaps(cells);
            List<Float> oneRowWidths = getOneRowWidths();
            List<Cell> addCells = new ArrayList<>();
            // Example: with two rows and two columns, keys "2-0" and "2-1" are created; appending
            // them to the end of the list keeps it row-major.
            for (int i = 0; i <= row; i++) {
                for (int j = 0; j < col; j++) {
                    String key = getKey(i, j);
                    Cell cell = cellMaps.get(key);
                    if (cell == null) {
                        RectF rectF = new RectF();
                        rectF.left = getOneRowStartX(j);
                        // New cells start half a line above the outline's bottom edge, on the
                        // centre of the existing bottom border.
                        rectF.top = measure.endY - halfLineWidth();
                        rectF.right = rectF.left + oneRowWidths.get(j) + lineWidth;
                        rectF.bottom = rectF.top + height + lineWidth;
                        cell = new Cell(context, rectF);
                        cell.getRectFs().put(key, cell.getCellContentRectF(lineWidth));
                        cell.setWidth(oneRowWidths.get(j));
                        if (defaultCellTextSize > 0F) {
                            cell.setTextSize(defaultCellTextSize);
                        }
                        cell.setHeight(height);
                        cell.getRow().add(i);
                        cell.getCol().add(j);
                        cells.add(cell);
                        cellMaps.put(key, cell);
                    } else {
                        if (!addCells.contains(cell)) {
                            addCells.add(cell);
                        }
                    }
                }
            }
            row++;
            float height1 = getHeight() + (height + lineWidth);
            updateHeight(height1);
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Column counterpart of insertRow: a non-positive width becomes 200, and an index at or past
     * the last column appends a column on the right.
     */
    public void insertCol(int colIndex, float width) {
        if (width <= 0) {
            width = GraphicalTable.DEFAULT_COL_WIDTH;
        }
        if (colIndex < col) {
            if (colIndex < 0) {
                colIndex = 0;
            }
            List<Cell> newCells1 = new ArrayList<>();
            List<Cell> newCells2 = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                Cell cell = cells.get(i);
                Integer minCol = Collections.min(cell.getCol());
                Integer maxCol = Collections.max(cell.getCol());
                HashMap<String, RectF> RectFs = cell.getRectFs();
                // Cells starting at or right of the insertion point move one column right in keys
                // and by width plus one line on screen.
                if (colIndex <= minCol) {
                    changeRectFs(cell, true);
                    cell.translate(width + lineWidth, 0);
                    newCells2.add(cell);
                } else if (colIndex <= maxCol) {
                    HashMap<String, RectF> OldRectFs = new HashMap<>(128);
                    HashMap<String, RectF> changeRectFs = new HashMap<>(128);
                    Set<Entry<String, RectF>> entrySet = RectFs.entrySet();
                    Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Entry<String, RectF> entry = iterator.next();
                        String key = entry.getKey();
                        int j1 = getCol(key);
                        if (j1 >= colIndex) {
                            changeRectFs.put(getKey(getRow(key), j1 + 1), entry.getValue());
                        } else {
                            OldRectFs.put(key, entry.getValue());
                        }
                    }
                    // Both halves of a split cell keep the original's text size.
                    Cell cell1 = new Cell(context, OldRectFs, lineWidth);
                    cell1.setTextSize(cell.getTextSize());
                    Cell cell2 = new Cell(context, changeRectFs, lineWidth);
                    cell2.setTextSize(cell.getTextSize());
                    cell2.translate(width + lineWidth, 0);
                    newCells1.add(cell1);
                    newCells1.add(cell2);
                } else {
                    newCells2.add(cell);
                }
            }
            // Incremented before getOneRowStartX, whose width list is sized by col and must
            // already hold the shifted keys.
            col++;
            float width1 = getWidth() + width + lineWidth;
            updateWidth(width1);
            List<Float> oneColHeights = getOneColHeights();
            float oneRowStartX = getOneRowStartX(colIndex);
            HashMap<String, Cell> caches = new HashMap<>(128);
            for (int i = 0; i < row; i++) {
                float startY = getOneColStartY(i);
                float height = oneColHeights.get(i);
                PointF ltPoint = new PointF(oneRowStartX, startY);
                PointF lbPoint = new PointF(oneRowStartX, startY + height + lineWidth);
                PointF rtPoint = new PointF(oneRowStartX + width + lineWidth, startY);
                PointF rbPoint = new PointF(oneRowStartX + width + lineWidth, startY + height + lineWidth);
                Cell cell = new Cell(context, ltPoint, rtPoint, lbPoint, rbPoint);
                if (defaultCellTextSize > 0F) {
                    cell.setTextSize(defaultCellTextSize);
                }
                cell.setWidth(width);
                cell.setHeight(height);
                cell.getRow().add(i);
                cell.getCol().add(colIndex);
                cell.getRectFs().put(getKey(i, colIndex), cell.getCellContentRectF(lineWidth));
                caches.put(getKey(i, colIndex), cell);
            }
            caches.putAll(getCellMaps(newCells1));
            caches.putAll(getCellMaps(newCells2));
            List<Cell> newCells = new ArrayList<>();
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < col; j++) {
                    Cell cell = caches.get(getKey(i, j));
                    if (!newCells.contains(cell)) {
                        newCells.add(cell);
                    }
                }
            }
            cells = newCells;
        } else {
            // Append branch: the scan runs one column past the grid, so only the new right-hand
            // keys are missing and get new cells.
            HashMap<String, Cell> cellMaps = getCellMaps(cells);
            List<Float> oneColHeights = getOneColHeights();
            List<Cell> addCells = new ArrayList<>();
            for (int i = 0; i < row; i++) {
                for (int j = 0; j <= col; j++) {
                    String key = getKey(i, j);
                    Cell cell = cellMaps.get(key);
                    if (cell == null) {
                        RectF rectF = new RectF();
                        rectF.left = measure.endX - halfLineWidth();
                        rectF.top = getOneColStartY(i);
                        rectF.right = rectF.left + width + lineWidth;
                        rectF.bottom = rectF.top + oneColHeights.get(i) + lineWidth;
                        cell = new Cell(context, rectF);
                        cell.getRectFs().put(key, cell.getCellContentRectF(lineWidth));
                        cell.setWidth(width);
                        if (defaultCellTextSize > 0F) {
                            cell.setTextSize(defaultCellTextSize);
                        }
                        cell.setHeight(oneColHeights.get(i));
                        cell.getRow().add(i);
                        cell.getCol().add(j);
                        // 新列的单元格按行插入到对应位置
                        if (i == row - 1 && j == col) {
                            cells.add(cell);
                        } else {
                            // addCells lists, in scan order, every cell already placed, so its
                            // size is the list index just after the existing cells up to this row.
                            // Example: in a 2 by 2 grid, "0-2" goes in at index 2 and "1-2" is
                            // appended last.
                            cells.add(addCells.size(), cell);
                        }
                        cellMaps.put(key, cell);
                        addCells.add(cell);
                    } else {
                        if (!addCells.contains(cell)) {
                            addCells.add(cell);
                        }
                    }
                }
            }
            col++;
            float width1 = getWidth() + width + lineWidth;
            updateWidth(width1);
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Keeps the top-left corner and replaces only the width, then re-measures; cell geometry is
     * left to the caller.
     */
    private void updateWidth(float newWidth) {
        float startX = measure.startX;
        float startY = measure.startY;
        initPoint(startX, startY, newWidth, getHeight());
        measure();
    }

    /**
     * Keeps the top-left corner and replaces only the height, then re-measures.
     */
    private void updateHeight(float newHeight) {
        float startX = measure.startX;
        float startY = measure.startY;
        initPoint(startX, startY, getWidth(), newHeight);
        measure();
    }

    /**
     * Sets the height of one grid row. With a merged current click cell the change is height minus
     * that cell's height; otherwise it is height minus the row's slot height.
     */
    public void setRowHeight(int row, float height) {
        Log.e(TAG, "setRowHeight:" + row + " height:" + height);
        if (currentClickCell != null && currentClickCell.isMerge()) {
            float newHeight = currentClickCell.getHeight();
            float diffHeight = height - newHeight;
            Log.e(TAG, "setRowHeight:" + row + " changeHeight:" + diffHeight);
            changeRowHeight(row, diffHeight);
            float newTableHeight = getHeight() + diffHeight;
            updateHeight(newTableHeight);
            return;
        } else {
            // With the list in row-major order, every cell covering the row starts at or above it
            // and is visited before any cell starting below, so diffHeight is set before the
            // shifting branch uses it.
            boolean isChange = false;
            float diffHeight = 0;
            for (int i = 0; i < cells.size(); i++) {
                Cell cell = cells.get(i);
                List<Integer> rows = cell.getRow();
                HashMap<String, RectF> rectFs = cell.getRectFs();
                float newHeight = cell.getHeight();
                Log.e(TAG, "setRowHeight:" + rows + " newHeight:" + newHeight);
                if (rows.contains(row)) {
                    Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
                    Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Entry<String, RectF> entry = iterator.next();
                        String key = entry.getKey();
                        RectF value = entry.getValue();
                        int row1 = getRow(key);
                        if (row1 == row) {
                            // Example: a 100-high slot asked to be 150 gives a diff of 50.
                            diffHeight = height - value.height();
                            value.bottom += diffHeight;
                        } else {
                            if (row1 > row) {
                                value.top += diffHeight;
                                value.bottom += diffHeight;
                            }
                        }
                    }
                    newHeight = newHeight + diffHeight;
                    // The outline grows only once, at the first covering cell, even though several
                    // cells share the row.
                    if (!isChange) {
                        float newTableHeight = getHeight() + diffHeight;
                        updateHeight(newTableHeight);
                        isChange = true;
                    }
                    setCellPointY(cell, newHeight, lineWidth);
                    cell.setBitmap(lineWidth);
                } else {
                    // Cells starting below the row keep their size but move, and their slots shift
                    // by the diff.
                    if (cell.min(rows) > row) {
                        setCellPointY(cell, newHeight, lineWidth);

                        Collection<RectF> values = rectFs.values();
                        for (RectF value : values) {
                            value.bottom += diffHeight;
                            value.top += diffHeight;
                        }
                    }
                    cell.setBitmap(lineWidth);
                }
            }
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Resizes the rows that the given cell spans. For a merged current click cell the change is
     * shared over the rows in proportion to each row's slot height; otherwise only the cell's
     * first row changes, as in setRowHeight(int, float).
     */
    public void setRowHeight(Cell cell, float height) {
        if (currentClickCell != null && currentClickCell.isMerge()) {
            List<Integer> rows = cell.getRow();
            float oldHeight = currentClickCell.getHeight();
            float diffHeight = height - oldHeight;
            // Slots are looked up in the cell's first column to read each row's height.
            int col = cell.getCol().get(0);
            HashMap<String, RectF> rectFs = cell.getRectFs();
            for (int i = 0; i < rows.size(); i++) {
                int row = rows.get(i);
                RectF rectF = rectFs.get(getKey(row, col));
                if (rectF != null) {
                    // 按各行所占比例分摊高度变化
                    changeRowHeight(row, rectF.height() * diffHeight / (oldHeight - (rows.size() - 1) * lineWidth));
                }
            }
            float newTableHeight = getHeight() + diffHeight;
            updateHeight(newTableHeight);
            return;
        }
        // Non-merged path: the cell's first row is the row resized.
        int minRow = Collections.min(cell.getRow());
        boolean isChange = false;
        float diffHeight = 0;
        for (int i = 0; i < cells.size(); i++) {
            Cell cell1 = cells.get(i);
            List<Integer> rows = cell1.getRow();
            HashMap<String, RectF> rectFs = cell1.getRectFs();
            float newHeight = cell1.getHeight();
            if (rows.contains(minRow)) {
                Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
                Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Entry<String, RectF> entry = iterator.next();
                    String key = entry.getKey();
                    RectF value = entry.getValue();
                    int row1 = getRow(key);
                    if (row1 == minRow) {
                        diffHeight = height - value.height();
                        value.bottom += diffHeight;
                    } else {
                        if (row1 > minRow) {
                            value.top += diffHeight;
                            value.bottom += diffHeight;
                        }
                    }
                }
                newHeight = newHeight + diffHeight;
                if (!isChange) {
                    float newTableHeight = getHeight() + diffHeight;
                    updateHeight(newTableHeight);
                    isChange = true;
                }
                setCellPointY(cell1, newHeight, lineWidth);
                cell1.setBitmap(lineWidth);
            } else {
                if (cell1.min(rows) > minRow) {
                    setCellPointY(cell1, newHeight, lineWidth);

                    Collection<RectF> values = rectFs.values();
                    for (RectF value : values) {
                        value.bottom += diffHeight;
                        value.top += diffHeight;
                    }
                }
                cell1.setBitmap(lineWidth);
            }
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Replaces the list reference only; col, row and the outline are not recomputed, so
     * initColAndRow or initRectFsByCells is needed afterwards.
     */
    public void setCells(List<Cell> cells) {
        this.cells = cells;
    }

    /**
     * Returns the live list, so changes made by the caller affect the table directly.
     */
    public List<Cell> getCells() {
        return cells;
    }

    /**
     * Column counterpart of delRow: one-column tables are left alone, the index is clamped, and
     * cells are removed, shrunk, split or moved left by the deleted column's width plus one line.
     */
    public void delCol(int colIndex) {
        if (col == 1) {
            return;
        }
        if (colIndex < 0) {
            colIndex = 0;
        }
        if (colIndex >= col) {
            colIndex = col - 1;
        }
        // Widths are captured before any slot map is edited, because the deleted column's width is
        // needed for every shift and for the outline.
        List<Float> oneRowWidths = getOneRowWidths();
        List<Cell> removeCells = new ArrayList<>();
        List<Cell> changeCells = new ArrayList<>();
        List<Cell> translateCells = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            if (cell.getCol().contains(colIndex)) {
                if (cell.getCol().size() == 1) {
                    removeCells.add(cell);
                } else {
                    changeCells.add(cell);
                }
            }
            if (cell.min(cell.getCol()) > colIndex) {
                translateCells.add(cell);
            }
        }
        for (int i = 0; i < removeCells.size(); i++) {
            Cell remove = removeCells.get(i);
            cells.remove(remove);
        }
        for (int i = 0; i < translateCells.size(); i++) {
            Cell cell = translateCells.get(i);
            cell.translate(-(oneRowWidths.get(colIndex) + lineWidth), 0);
            HashMap<String, RectF> newRectFs = new HashMap<>();
            Set<Entry<String, RectF>> entrySet = cell.getRectFs().entrySet();
            Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                String key = entry.getKey();
                RectF value = entry.getValue();
                int row = getRow(key);
                int col = getCol(key);
                String newKey = getKey(row, col - 1);
                newRectFs.put(newKey, value);
            }
            List<Integer> colList = cell.getCol();
            for (int j = 0; j < colList.size(); j++) {
                int col = colList.get(j);
                colList.set(j, col - 1);
            }
            cell.setRectFs(newRectFs);
        }
        for (int i = 0; i < changeCells.size(); i++) {
            Cell cell = changeCells.get(i);
            HashMap<String, RectF> rectFs = cell.getRectFs();
            List<String> deleteKey = new ArrayList<>();
            HashMap<String, RectF> reservedRectFs = new HashMap<>();
            HashMap<String, RectF> newRectFs = new HashMap<>();
            Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
            Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, RectF> entry = iterator.next();
                String key = entry.getKey();
                RectF value = entry.getValue();
                int row = getRow(key);
                int col = getCol(key);
                if (col == colIndex) {
                    deleteKey.add(key);
                } else if (col > colIndex) {
                    value.offset(-(oneRowWidths.get(colIndex) + lineWidth), 0);
                    String newKey = getKey(row, col - 1);
                    newRectFs.put(newKey, value);
                } else {
                    reservedRectFs.put(key, value);
                }
            }
            List<Integer> colList = cell.getCol();
            int minCol = cell.min(cell.getCol());
            int maxCol = cell.max(cell.getCol());
            // The Integer cast makes List.remove remove the value colIndex, not the element at
            // that index.
            colList.remove((Integer) colIndex);
            for (int j = 0; j < colList.size(); j++) {
                int col = colList.get(j);
                if (col > colIndex) {
                    colList.set(j, col - 1);
                }
            }
            for (int j = 0; j < deleteKey.size(); j++) {
                String key = deleteKey.get(j);
                rectFs.remove(key);
            }
            if (minCol == colIndex) {
                cell.setRectFs(newRectFs);
                cell.resetByRectFs(lineWidth);
            } else if (maxCol == colIndex) {
                cell.setRectFs(reservedRectFs);
                cell.resetByRectFs(lineWidth);
            } else {
                // 重新拆分单元格
                cells.remove(cell);
                Cell cell1 = new Cell(context, reservedRectFs, lineWidth);
                Cell cell2 = new Cell(context, newRectFs, lineWidth);
                HashMap<String, Cell> cellMaps = getCellMaps(cells);
                List<Cell> newCells = new ArrayList<>();
                for (int i1 = 0; i1 < row; i1++) {
                    // Rebuild spans col - 1 columns because the field is decremented only after
                    // this loop.
                    for (int j1 = 0; j1 < col - 1; j1++) {
                        String key = getKey(i1, j1);
                        Cell oldCell = cellMaps.get(key);
                        if (oldCell == null) {
                            if (cell1.getRectFs().get(getKey(i1, j1)) != null) {
                                if (!newCells.contains(cell1)) {
                                    newCells.add(cell1);
                                }
                            } else {
                                if (cell2.getRectFs().get(getKey(i1, j1)) != null) {
                                    if (!newCells.contains(cell2)) {
                                        newCells.add(cell2);
                                    }
                                }
                            }
                        } else {
                            if (!newCells.contains(oldCell)) {
                                newCells.add(oldCell);
                            }
                        }
                    }
                }
                cells = newCells;
            }
        }
        this.col--;
        // The outline shrinks by the deleted column's width plus one line.
        float width = getWidth() - (oneRowWidths.get(colIndex) + lineWidth);
        updateWidth(width);
        if (getSelectCells().size() == 0) {
            cells.get(0).setSelect(true);
            currentClickCell = cells.get(0);
        }
        refreshAllCells();
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Column counterpart of changeRowHeight: the column's slots widen at the right edge, slots
     * right of it and cells starting right of it move by diffWidth.
     */
    private void changeColWidth(int col, float diffWidth) {
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            List<Integer> cols = cell.getCol();
            HashMap<String, RectF> rectFs = cell.getRectFs();
            float width = cell.getWidth();
            if (cols.contains(col)) {
                Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
                Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Entry<String, RectF> entry = iterator.next();
                    String key = entry.getKey();
                    RectF value = entry.getValue();
                    int col1 = getCol(key);
                    if (col1 == col) {
                        value.right += diffWidth;
                    } else {
                        if (col1 > col) {
                            value.left += diffWidth;
                            value.right += diffWidth;
                        }
                    }
                }
                float newWidth = width + diffWidth;
                setCellPointX(cell, newWidth, lineWidth);
                cell.setBitmap(lineWidth);
            } else {
                if (cell.min(cols) > col) {
                    setCellPointX(cell, width, lineWidth);

                    Collection<RectF> values = rectFs.values();
                    for (RectF value : values) {
                        value.left += diffWidth;
                        value.right += diffWidth;
                    }
                }
                cell.setBitmap(lineWidth);
            }
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Sets the width of one grid column; with a merged current click cell the change is width
     * minus that cell's width, otherwise it is derived from the column's slot width as in
     * setRowHeight.
     */
    public void setColWidth(int col, float width) {
        if (currentClickCell != null && currentClickCell.isMerge()) {
            float newWidth = currentClickCell.getWidth();
            float diffWidth = width - newWidth;
            changeColWidth(col, diffWidth);
            float newTableWidth = getWidth() + diffWidth;
            updateWidth(newTableWidth);
            return;
        } else {
            boolean isChange = false;
            // As with rows, the row-major cell order makes diffWidth known before any cell
            // starting to the right is shifted.
            float diffWidth = 0;
            for (int i = 0; i < cells.size(); i++) {
                Cell cell = cells.get(i);
                List<Integer> cols = cell.getCol();
                HashMap<String, RectF> rectFs = cell.getRectFs();
                float newWidth = cell.getWidth();
                if (cols.contains(col)) {
                    Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
                    Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Entry<String, RectF> entry = iterator.next();
                        String key = entry.getKey();
                        RectF value = entry.getValue();
                        int col1 = getCol(key);
                        if (col1 == col) {
                            diffWidth = width - value.width();
                            value.right += diffWidth;
                        } else {
                            if (col1 > col) {
                                value.left += diffWidth;
                                value.right += diffWidth;
                            }
                        }
                    }
                    newWidth = newWidth + diffWidth;
                    if (!isChange) {
                        float newTableWidth = getWidth() + diffWidth;
                        updateWidth(newTableWidth);
                        isChange = true;
                    }
                    setCellPointX(cell, newWidth, lineWidth);
                    cell.setBitmap(lineWidth);
                } else {
                    if (cell.min(cols) > col) {
                        setCellPointX(cell, newWidth, lineWidth);

                        Collection<RectF> values = rectFs.values();
                        for (RectF value : values) {
                            value.left += diffWidth;
                            value.right += diffWidth;
                        }
                    }
                    cell.setBitmap(lineWidth);
                }
            }
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Resizes the columns the given cell spans: a merged current click cell shares the change over
     * its columns by slot width, otherwise only its first column changes.
     */
    public void setColWidth(Cell cell, float width) {
        if (currentClickCell != null && currentClickCell.isMerge()) {
            float oldWidth = currentClickCell.getWidth();
            float diffWidth = width - oldWidth;
            List<Integer> cols = cell.getCol();
            // Slots are looked up in the cell's first row to read each column's width.
            int row = cell.getRow().get(0);
            HashMap<String, RectF> rectFs = cell.getRectFs();
            for (int i = 0; i < cols.size(); i++) {
                int col = cols.get(i);
                RectF rectF = rectFs.get(getKey(row, col));
                if (rectF != null) {
                    // 按各列所占比例分摊宽度变化
                    changeColWidth(col, rectF.width() * diffWidth / (oldWidth - (cols.size() - 1) * lineWidth));
                }
            }
            float newTableWidth = getWidth() + diffWidth;
            updateWidth(newTableWidth);
            return;
        }
        // Non-merged path: the cell's first column is the column resized.
        int minCol = Collections.min(cell.getCol());
        boolean isChange = false;
        float diffWidth = 0;
        for (int i = 0; i < cells.size(); i++) {
            Cell cell1 = cells.get(i);
            List<Integer> cols = cell1.getCol();
            HashMap<String, RectF> rectFs = cell1.getRectFs();
            float newWidth = cell1.getWidth();
            if (cols.contains(minCol)) {
                Set<Entry<String, RectF>> entrySet = rectFs.entrySet();
                Iterator<Entry<String, RectF>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Entry<String, RectF> entry = iterator.next();
                    String key = entry.getKey();
                    RectF value = entry.getValue();
                    int col1 = getCol(key);
                    if (col1 == minCol) {
                        diffWidth = width - value.width();
                        value.right += diffWidth;
                    } else {
                        if (col1 > minCol) {
                            value.left += diffWidth;
                            value.right += diffWidth;
                        }
                    }
                }
                newWidth = newWidth + diffWidth;
                if (!isChange) {
                    float newTableWidth = getWidth() + diffWidth;
                    updateWidth(newTableWidth);
                    isChange = true;
                }
                setCellPointX(cell1, newWidth, lineWidth);
                cell1.setBitmap(lineWidth);
            } else {
                if (cell1.min(cols) > minCol) {
                    setCellPointX(cell1, newWidth, lineWidth);

                    Collection<RectF> values = rectFs.values();
                    for (RectF value : values) {
                        value.left += diffWidth;
                        value.right += diffWidth;
                    }
                }
                cell1.setBitmap(lineWidth);
            }
        }
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * Applies the width to every column in turn, so listeners are notified once per column; the
     * stored colWidth is updated after all columns change.
     */
    public void setColWidth(float colWidth) {
        for (int i = 0; i < col; i++) {
            setColWidth(i, colWidth);
        }
        this.colWidth = colWidth;
    }

    /**
     * Applies the height to every row in turn and then stores it as rowHeight.
     */
    public void setRowHeight(float rowHeight) {
        for (int i = 0; i < row; i++) {
            setRowHeight(i, rowHeight);
        }
        this.rowHeight = rowHeight;
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    /**
     * Turning single choice on with several cells selected keeps only the first cell selected,
     * even if it was not one of them. Listeners are notified only when the mode is turned on.
     */
    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
        if (singleChoice) {
            List<Cell> selectCells = getSelectCells();
            if (selectCells.size() > 1) {
                clearSelect();
                Cell cell = cells.get(0);
                cell.setSelect(true);
            }
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * Each cell gets the colour and a rebuilt bitmap, so its text is drawn in the new colour.
     */
    @Override
    public void setDoubleColor(String doubleColor) {
        super.setDoubleColor(doubleColor);
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.setDoubleColor(doubleColor);
            cell.setBitmap(lineWidth);
        }
    }

    /**
     * Each cell's bitmap is rebuilt for the new show type.
     */
    @Override
    public void setShowType(int showType) {
        super.setShowType(showType);
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.setShowType(showType);
            cell.setBitmap(lineWidth);
        }
    }

    /**
     * Unlike setDoubleColor, no bitmaps are rebuilt here.
     */
    @Override
    public void setShowPrintCopies(boolean showPrintCopies) {
        super.setShowPrintCopies(showPrintCopies);
        if (cells != null) {
            for (Cell cell : cells) {
                cell.setShowPrintCopies(showPrintCopies);
            }
        }
    }

    /**
     * Only selected cells change; the table's own showColumnName, read by getMergeContent and
     * equals, is left as it was.
     */
    @Override
    public void setShowColumnName(boolean isShow) {
        List<Cell> selectCells = getSelectCells();
        for (Cell cell : selectCells) {
            cell.setShowColumnName(isShow);
        }
    }

    /**
     * Only selected cells change; isNotPrintFirstLine then reports the current click cell's flag,
     * which may or may not be among them.
     */
    @Override
    public void setNotPrintFirstLine(boolean isNotPrintFirstLine) {
        List<Cell> selectCells = getSelectCells();
        for (Cell cell : selectCells) {
            cell.setNotPrintFirstLine(isNotPrintFirstLine);
        }
    }

    /**
     * Undo snapshot of the table state plus copies of its cells. As an inner class, each instance
     * also holds a reference to the table that created it.
     */
    public class MementoTable extends BaseMemento {

        int col, row;
        float lineWidth;// 边框的画笔宽度
        boolean singleChoice;
        /**
         * Copied separately from the cells list, so it is a distinct object; resetByMemento finds
         * its counterpart by slot key.
         */
        Cell currentClickCell;
        List<Cell> cells = new ArrayList<>();
        float defaultTextSize;
        int dataType;
        boolean showColumnName;

        /**
         * Plain snapshot: fields copied as they are and each non-null cell copied at the table's
         * line width.
         */
        MementoTable(GraphicalTable graphical) {
            super(graphical);
            this.col = graphical.col;
            this.row = graphical.row;
            this.lineWidth = graphical.lineWidth;
            this.singleChoice = graphical.singleChoice;
            this.defaultTextSize = graphical.defaultCellTextSize;
            this.dataType = graphical.dataType;
            this.showColumnName = graphical.showColumnName;
            Cell temp = graphical.currentClickCell;
            if (temp != null) {
                // lineWidth here is the memento's own field, already assigned above.
                currentClickCell = graphical.currentClickCell.copy(lineWidth);
            }
            List<Cell> oldCells = graphical.cells;
            for (int i = 0; i < oldCells.size(); i++) {
                Cell cell = oldCells.get(i);
                if (cell != null) {
                    Cell newCopyCell = cell.copy(lineWidth);
                    cells.add(newCopyCell);
                }
            }
            Log.e("MementoTable", "MementoTable: " + cells);
        }

        @Override
        public int getMementoType() {
            return 8;
        }

        /**
         * Compares the base snapshot through super.equals and then the table fields and cell list.
         */
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            if (!super.equals(o))
                return false;
            MementoTable that = (MementoTable) o;
            return col == that.col && row == that.row && Float.compare(that.lineWidth, lineWidth) == 0
                    && singleChoice == that.singleChoice
                    && Float.compare(that.defaultTextSize, defaultTextSize) == 0 && dataType == that.dataType
                    && Objects.equals(currentClickCell, that.currentClickCell) && Objects.equals(cells, that.cells)
                    && showColumnName == that.showColumnName;
        }

        /**
         * Hashes the same fields that equals compares.
         */
        public int hashCode() {
            return Objects.hash(col, row, lineWidth, singleChoice, defaultTextSize, currentClickCell, cells, dataType,
                    showColumnName);
        }

        /**
         * Scaled snapshot: line width and default text size are multiplied by ratio, e.g. ratio 2
         * turns 5 into 10, and each cell copy is scaled too.
         */
        MementoTable(GraphicalTable graphical, float ratio) {
            super(graphical, ratio);
            this.col = graphical.col;
            this.row = graphical.row;
            this.lineWidth = graphical.lineWidth * ratio;
            this.singleChoice = graphical.singleChoice;
            this.defaultTextSize = graphical.defaultCellTextSize * ratio;
            this.dataType = graphical.dataType;
            this.showColumnName = graphical.showColumnName;
            Cell temp = graphical.currentClickCell;
            if (temp != null) {
                // The click cell is copied at the scaled line width but not scaled itself; it is
                // only used for key matching.
                currentClickCell = graphical.currentClickCell.copy(lineWidth);
            }
            List<Cell> oldCells = graphical.cells;
            for (int i = 0; i < oldCells.size(); i++) {
                Cell cell = oldCells.get(i);
                if (cell != null) {
                    // Copies use the memento's lineWidth, which was already scaled above, before
                    // the cell geometry is scaled.
                    Cell newCopyCell = cell.copy(lineWidth);
                    newCopyCell.scale(ratio);
                    cells.add(newCopyCell);
                }
            }
        }

    }

    /**
     * Uses direction 1 by default.
     */
    @Override
    public void changePage(int page) {
        changePage(page, 1);
    }

    /**
     * Every cell moves to the page, then the table records it.
     */
    @Override
    public void changePage(int page, int direction) {
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            cell.changePage(page, direction);
        }
        this.page = page;
    }

    /**
     * Prefixes the column name when it is shown and not empty, e.g. "Qty" and "12" give "Qty:12";
     * otherwise the content is returned alone.
     */
    public String getMergeContent() {
        if (showColumnName && !TextUtils.isEmpty(columnName)) {
            return columnName + ":" + content;
        }
        return content;
    }

}
