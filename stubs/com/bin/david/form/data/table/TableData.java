// Stand-in for SmartTable's data (com.bin.david.form.data.table.TableData): a title, the row objects and the
// columns that show them.
package com.bin.david.form.data.table;

import android.view.View;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableData<T> {
    private final String tableName;
    protected final List<T> rows;
    protected final List<Column<T>> columns;
    private View table;

    @SafeVarargs
    public TableData(String tableName, List<T> rows, Column<T>... columns) {
        this.tableName = tableName;
        this.rows = new ArrayList<>(rows);
        this.columns = new ArrayList<>(Arrays.asList(columns));
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column<T>> getColumns() {
        return columns;
    }

    public int getRowCount() {
        return rows.size();
    }

    /** The row object behind a row; ArrayTableData has none and gives the cell's value. */
    public T getRowData(int row, int col) {
        return rows.get(row);
    }

    public String getCellText(int row, int col) {
        return columns.get(col).getText(rows.get(row));
    }

    /** Called by the table this data is shown in. */
    public void attach(View table) {
        this.table = table;
    }

    /** Empties the table: no rows and no columns. */
    public void clear() {
        rows.clear();
        columns.clear();
        if (table != null) {
            table.requestLayout();
            table.invalidate();
        }
    }
}
