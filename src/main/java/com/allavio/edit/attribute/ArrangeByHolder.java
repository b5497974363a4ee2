/*
 * Builds the three localized labels once, in a fixed order, so that a label's list position is its
 * arrange value. getAdapter serves the same list to a KButtonGroup, so a button's index equals
 * that value.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import com.allavio.base.ui.widget.KButtonGroup;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

/**
 * How a picture or PDF page is laid on the label, by position: 0 fill (cropped), 1 stretch,
 * 2 keep proportions.
 */
public class ArrangeByHolder {
    private final List<String> arrangeText = new ArrayList<>(3);

    /**
     * The order of these adds defines the numbering, and reordering them changes what each button
     * index means.
     */
    public ArrangeByHolder(Context context) {
        arrangeText.add(context.getString(R.string.edit_arrange_fill));
        arrangeText.add(context.getString(R.string.edit_arrange_stretch));
        arrangeText.add(context.getString(R.string.edit_arrange_proportional));
    }

    public List<String> getArrangeText() {
        return arrangeText;
    }

    /**
     * The adapter reads the internal list on every call rather than a copy, so any change made
     * through getArrangeText shows up in the buttons.
     */
    public KButtonGroup.KButtonAdapter getAdapter() {
        return new KButtonGroup.KButtonAdapter() {
            @Override
            public int getCount() {
                return arrangeText.size();
            }

            @Override
            public String getViewText(int position) {
                return arrangeText.get(position);
            }
        };
    }
}
