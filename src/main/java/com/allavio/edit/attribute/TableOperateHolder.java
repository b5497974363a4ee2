/*
 * Each add call appends a label and its icon together, so the two lists stay aligned and position
 * i is operation i in both. Callers read the lists by position.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

/**
 * The table panel's operations by position, as EditActivity's TableOpFlag numbers them:
 * 0 single/multiple cell choice, 1 insert row, 2 insert column, 3 delete row, 4 delete column,
 * 5 merge cells.
 */
public class TableOperateHolder {
    private final List<String> textOperate = new ArrayList<>(6);
    private final List<Integer> drawableRes = new ArrayList<>(6);

    /**
     * The order of these calls fixes the numbering, so position 5 is merge cells, and reordering
     * them changes which operation each position triggers.
     */
    public TableOperateHolder(Context context) {
        add(context.getString(R.string.edit_table_multi_select), R.drawable.edit_svg_table_multi_select);
        add(context.getString(R.string.edit_table_insert_row), R.drawable.edit_svg_table_insert_row);
        add(context.getString(R.string.edit_table_insert_col), R.drawable.edit_svg_table_insert_col);
        add(context.getString(R.string.edit_table_delete_row), R.drawable.edit_svg_table_delete_row);
        add(context.getString(R.string.edit_table_delete_col), R.drawable.edit_svg_table_delete_col);
        add(context.getString(R.string.edit_table_merge_cell), R.drawable.edit_svg_table_merge_cell);
    }

    private void add(String text, int drawable) {
        textOperate.add(text);
        drawableRes.add(drawable);
    }

    /**
     * Both getters return the internal lists themselves, so a caller that adds to or removes from
     * only one of them breaks the label-to-icon alignment.
     */
    public List<String> getTextOperate() {
        return textOperate;
    }

    public List<Integer> getDrawableRes() {
        return drawableRes;
    }
}
