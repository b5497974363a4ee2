package com.allavio.edit.attribute;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

/**
 * How a GS1 barcode shows its application identifiers under the bars: with brackets (aiType 0)
 * or without (1).
 */
public class TextAiHolder {
    private final List<String> textAiTypes = new ArrayList<>(2);

    public TextAiHolder(Context context) {
        textAiTypes.add(context.getString(R.string.edit_ai_show_brackets));
        textAiTypes.add(context.getString(R.string.edit_ai_show_no_brackets));
    }

    public List<String> getTextAiTypes() {
        return textAiTypes;
    }

    public int getTextPositionBySelectText(String selectText) {
        return Math.max(0, textAiTypes.indexOf(selectText));
    }
}
