// Stand-in for SmartTable's array data (com.bin.david.form.data.table.ArrayTableData): a table from a
// two-dimensional array held column by column, data[column][row].
package com.bin.david.form.data.table;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.TextDrawFormat;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class ArrayTableData<T> extends TableData<T> {
    private final T[][] data;

    private ArrayTableData(String tableName, T[][] data) {
        super(tableName, new ArrayList<T>());
        this.data = data;
    }

    public static <T> ArrayTableData<T> create(SmartTable<T> table, String tableName, T[][] data, TextDrawFormat<T> format) {
        ArrayTableData<T> tableData = new ArrayTableData<>(tableName, data);
        for (int i = 0; i < data.length; i++) {
            Column<T> column = new Column<>("", null);
            column.setDrawFormat(format);
            tableData.columns.add(column);
        }
        return tableData;
    }

    /** Turns rows (array[row][column]) into columns (array[column][row]); short rows are padded with null. */
    @SuppressWarnings("unchecked")
    public static <T> T[][] transformColumnArray(T[][] rows) {
        int width = 0;
        for (T[] row : rows) {
            width = Math.max(width, row.length);
        }
        Class<?> cellType = rows.getClass().getComponentType().getComponentType();
        T[][] columns = (T[][]) Array.newInstance(cellType, width, rows.length);
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                columns[c][r] = rows[r][c];
            }
        }
        return columns;
    }

    @Override
    public int getRowCount() {
        return columns.isEmpty() ? 0 : data[0].length;
    }

    @Override
    public T getRowData(int row, int col) {
        return data[col][row];
    }

    @Override
    public String getCellText(int row, int col) {
        T value = data[col][row];
        return value == null ? "" : String.valueOf(value);
    }
}
