/*
 * Converts between the three print-position labels shown in a list and the position values -1, 0
 * and 1 that match ProviderConstant.PrintPosition. The labels sit at indexes 0, 1 and 2 for left,
 * middle and right. They are read from string resources once to build the list, and read again on
 * each lookup for comparison.
 */
package com.allavio.provider.attribute;

import android.content.Context;

import com.allavio.provider.common.ProviderConstant;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

public class PaperPositionHolder {
    private static final int PAPER_POSITION_COUNT = 3;
    private Context context;
    private List<String> paperPositions;

    public PaperPositionHolder(Context context) {
        this.context = context;
        paperPositions = new ArrayList<>(PAPER_POSITION_COUNT);
        paperPositions.add(context.getString(R.string.provider_print_position_left));
        paperPositions.add(context.getString(R.string.provider_print_position_mid));
        paperPositions.add(context.getString(R.string.provider_print_position_right));
    }

    public List<String> getPaperPositions() {
        // Returns the internal list itself, so a caller's changes alter what later lookups see.
        return paperPositions;
    }

    public int getIndexLeft() {
        // Finds the left label by value rather than by a fixed index; with the constructor's order
        // this is 0.
        return paperPositions.indexOf(context.getString(R.string.provider_print_position_left));
    }

    /**
     * Text matching no label, including null, falls back to MID, that is 0.
     */
    public int getValueBySelectText(String selectText) {
        if (context.getString(R.string.provider_print_position_left).equals(selectText)) {
            return -1;
        } else if (context.getString(R.string.provider_print_position_mid).equals(selectText)) {
            return 0;
        } else if (context.getString(R.string.provider_print_position_right).equals(selectText)) {
            return 1;
        }
        return ProviderConstant.PrintPosition.MID;
    }

    /**
     * Example: -1 gives index 0 and 1 gives index 2; any other value gives 1, the middle row.
     */
    public int getIndexByPaperPosition(int paperPosition) {
        switch (paperPosition) {
            case -1:
                return 0;
            case 0:
                return 1;
            case 1:
                return 2;
        }
        return 1;
    }
}
