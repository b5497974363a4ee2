// Stand-in for SmartTable's cell description (com.bin.david.form.data.CellInfo): which cell a format is asked about.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

public class CellInfo<T> {
    public int row;
    public int col;
    public T data;
    public String value;
    public Column<T> column;

    public void set(int row, int col, T data, String value, Column<T> column) {
        this.row = row;
        this.col = col;
        this.data = data;
        this.value = value;
        this.column = column;
    }
}
