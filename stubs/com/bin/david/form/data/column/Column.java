// Stand-in for SmartTable's column (com.bin.david.form.data.column.Column): a title and the name of the row
// object's property whose value the column shows.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.TextDrawFormat;

import java.lang.reflect.Field;

public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private TextDrawFormat<T> drawFormat = new TextDrawFormat<>();

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public TextDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public void setDrawFormat(TextDrawFormat<T> drawFormat) {
        this.drawFormat = drawFormat;
    }

    /** The text of this column for a row object: its property named fieldName. */
    public String getText(T row) {
        if (row == null) return "";
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(row);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }
}
