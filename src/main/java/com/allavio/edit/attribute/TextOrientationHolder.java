/*
 * Fills a label list and an icon list separately, in matching order, so position i gives both the
 * label and the icon for text direction i.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

/**
 * Text directions by position, as GraphicalText numbers them: 0 horizontal, 1 vertical, 2 along
 * an arc, 3 horizontal turned by 90 degrees.
 */
public class TextOrientationHolder {
    private final List<String> textOrientation = new ArrayList<>(4);
    private final List<Integer> drawableRes = new ArrayList<>(4);

    /**
     * The label adds and the icon adds below must follow the same order. Moving only one of them
     * pairs a label with the wrong icon and shifts that label's direction number.
     */
    public TextOrientationHolder(Context context) {
        textOrientation.add(context.getString(R.string.edit_text_orientation_horizontal));
        textOrientation.add(context.getString(R.string.edit_text_orientation_vertical));
        textOrientation.add(context.getString(R.string.edit_text_orientation_path));
        textOrientation.add(context.getString(R.string.edit_text_orientation_horizontal_90));
        drawableRes.add(R.drawable.base_svg_line_horizontal);
        drawableRes.add(R.drawable.base_svg_line_vertical);
        drawableRes.add(R.drawable.edit_svg_text_path);
        drawableRes.add(R.drawable.edit_svg_text_horizontal_90);
    }

    public List<String> getTextOrientation() {
        return textOrientation;
    }

    public List<Integer> getDrawableRes() {
        return drawableRes;
    }
}
