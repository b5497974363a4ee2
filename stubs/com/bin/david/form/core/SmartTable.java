// Stand-in for SmartTable (com.bin.david.form.core.SmartTable): a View that draws a TableData as a grid of text
// cells, with the table title, column titles, column letters and row numbers that the TableConfig asks for; a drag
// scrolls the cells.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.table.TableData;

public class SmartTable<T> extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TableConfig config;
    private final TextDrawFormat<Object> sequenceFormat = new TextDrawFormat<>();
    private final CellInfo<T> cellInfo = new CellInfo<>();
    private final Rect rect = new Rect();
    private final GestureDetector gestures;
    private TableData<T> tableData;
    private int[] columnWidths = new int[0];
    private int rowHeight, headerHeight, titleHeight, sequenceRowHeight, sequenceColumnWidth, tableWidth, tableHeight;
    private int offsetX, offsetY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        config = new TableConfig(textSize);
        // Only a drag is handled here, so the table scrolls but never zooms; the library's
        // SmartTable can also zoom once setZoom(true) is called.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollCells((int) dx, (int) dy);
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        tableData.attach(this);
        offsetX = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    private void measureTable() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int pad = config.horizontalPadding;
        rowHeight = textHeight + 2 * config.verticalPadding;
        int columnCount = tableData == null ? 0 : tableData.getColumns().size();
        int rowCount = tableData == null ? 0 : tableData.getRowCount();
        boolean hasHeader = false;
        columnWidths = new int[columnCount];
        tableWidth = 0;
        for (int c = 0; c < columnCount; c++) {
            Column<T> column = tableData.getColumns().get(c);
            String name = column.getColumnName();
            hasHeader |= name != null && !name.isEmpty();
            int width = name == null ? 0 : column.getDrawFormat().measureWidth(name, paint);
            for (int r = 0; r < rowCount; r++) {
                width = Math.max(width, column.getDrawFormat().measureWidth(tableData.getCellText(r, c), paint));
            }
            columnWidths[c] = width + 2 * pad;
            tableWidth += columnWidths[c];
        }
        headerHeight = hasHeader ? textHeight + 2 * config.columnTitleVerticalPadding : 0;
        titleHeight = config.isShowTableTitle() && tableData != null ? textHeight + 2 * config.verticalPadding : 0;
        sequenceRowHeight = config.isShowXSequence() ? rowHeight : 0;
        sequenceColumnWidth = config.isShowYSequence() ? sequenceFormat.measureWidth(String.valueOf(rowCount), paint) + 2 * pad : 0;
        tableWidth += sequenceColumnWidth;
        tableHeight = titleHeight + sequenceRowHeight + headerHeight + rowCount * rowHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        setMeasuredDimension(resolveSize(tableWidth, widthMeasureSpec), resolveSize(tableHeight, heightMeasureSpec));
    }

    private void scrollCells(int dx, int dy) {
        offsetX = Math.max(0, Math.min(offsetX + dx, tableWidth - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY + dy, tableHeight - getHeight()));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tableData == null) return;
        int rowCount = tableData.getRowCount();
        int top = titleHeight + sequenceRowHeight - offsetY;
        int left = sequenceColumnWidth - offsetX;
        // column titles and cells
        int x = left;
        for (int c = 0; c < columnWidths.length; c++) {
            Column<T> column = tableData.getColumns().get(c);
            if (headerHeight > 0) {
                rect.set(x, top, x + columnWidths[c], top + headerHeight);
                drawCell(canvas, column.getDrawFormat(), column.getColumnName(), Color.WHITE);
            }
            int y = top + headerHeight;
            for (int r = 0; r < rowCount; r++, y += rowHeight) {
                rect.set(x, y, x + columnWidths[c], y + rowHeight);
                String text = tableData.getCellText(r, c);
                if (config.getContentCellBackgroundFormat() != null) {
                    cellInfo.set(r, c, tableData.getRowData(r, c), text, column);
                    config.getContentCellBackgroundFormat().drawBackground(canvas, rect, cellInfo, paint);
                }
                drawCell(canvas, column.getDrawFormat(), text, 0);
            }
            x += columnWidths[c];
        }
        // row numbers
        if (sequenceColumnWidth > 0) {
            int sx = config.fixedYSequence ? 0 : -offsetX;
            rect.set(sx, top, sx + sequenceColumnWidth, top + headerHeight);
            drawCell(canvas, sequenceFormat, "", Color.LTGRAY);
            int y = top + headerHeight;
            for (int r = 0; r < rowCount; r++, y += rowHeight) {
                rect.set(sx, y, sx + sequenceColumnWidth, y + rowHeight);
                drawCell(canvas, sequenceFormat, String.valueOf(r + 1), Color.LTGRAY);
            }
        }
        // column letters
        if (sequenceRowHeight > 0) {
            int sy = config.fixedXSequence ? titleHeight : titleHeight - offsetY;
            x = left;
            for (int c = 0; c < columnWidths.length; c++) {
                rect.set(x, sy, x + columnWidths[c], sy + sequenceRowHeight);
                drawCell(canvas, sequenceFormat, columnLetters(c), Color.LTGRAY);
                x += columnWidths[c];
            }
            rect.set(config.fixedYSequence ? 0 : -offsetX, sy, (config.fixedYSequence ? 0 : -offsetX) + sequenceColumnWidth, sy + sequenceRowHeight);
            drawCell(canvas, sequenceFormat, "", Color.LTGRAY);
        }
        if (titleHeight > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, getWidth(), titleHeight, paint);
            float textSize = paint.getTextSize();
            config.getTableTitleStyle().fillPaint(paint);
            rect.set(0, 0, getWidth(), titleHeight);
            sequenceFormat.draw(canvas, rect, tableData.getTableName(), paint);
            paint.setTextSize(textSize);
        }
    }

    /** A cell at rect: its fill (0 for none), a thin grid line and its text. */
    private void drawCell(Canvas canvas, TextDrawFormat<?> format, String text, int fill) {
        if (fill != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill);
            canvas.drawRect(rect, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(1);
        canvas.drawRect(rect, paint);
        paint.setColor(Color.DKGRAY);
        format.draw(canvas, rect, text == null ? "" : text, paint);
    }

    /** A, B, ..., Z, AA, AB, ... */
    private static String columnLetters(int index) {
        StringBuilder sb = new StringBuilder();
        for (int i = index + 1; i > 0; i = (i - 1) / 26) {
            sb.insert(0, (char) ('A' + (i - 1) % 26));
        }
        return sb.toString();
    }
}
