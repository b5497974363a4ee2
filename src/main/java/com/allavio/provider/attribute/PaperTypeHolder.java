/*
 * Converts between the two paper-type labels in a picker list and paper-type codes. Label paper
 * sits at index 0 with code 3, and continuous paper sits at index 1 with code 1.
 */
package com.allavio.provider.attribute;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

public class PaperTypeHolder {
    private static final int PAPER_TYPE_COUNT = 2;
    private Context context;
    private List<String> paperTypes;

    public PaperTypeHolder(Context context) {
        this.context = context;
        paperTypes = new ArrayList<>(PAPER_TYPE_COUNT);
        paperTypes.add(context.getString(R.string.base_label_set_label_paper));
        paperTypes.add(context.getString(R.string.provider_label_set_continuous_paper));
    }

    public List<String> getPaperTypes() {
        return paperTypes;
    }

    /**
     * Code 3 gives 0 and code 1 gives 1; any other code falls back to 0, the label-paper row.
     */
    public int getIndexByPaperType(int paperType) {
        if (3 == paperType) {
            return paperTypes.indexOf(context.getString(R.string.base_label_set_label_paper));
        } else if (1 == paperType) {
            return paperTypes.indexOf(context.getString(R.string.provider_label_set_continuous_paper));
        }
        return 0;
    }

    /**
     * Unknown or null text gives 1, the same code as continuous paper.
     */
    public int getPaperTypeBySelectText(String selectText) {
        if (context.getString(R.string.base_label_set_label_paper).equals(selectText)) {
            return 3;
        } else if (context.getString(R.string.provider_label_set_continuous_paper).equals(selectText)) {
            return 1;
        }
        return 1;
    }
}
