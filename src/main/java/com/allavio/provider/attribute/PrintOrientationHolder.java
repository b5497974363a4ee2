package com.allavio.provider.attribute;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between orientation codes 1 to 4, the 0°, 90°, 180° and 270° labels at list indexes 0
 * to 3, and an icon for each index. The labels and drawableRes are parallel lists built in the
 * same order, so index i names and draws the same orientation. Out-of-range input falls back to
 * the first entry or to code 1 rather than throwing.
 */
public class PrintOrientationHolder {

    private static final int PRINT_ORIENTATION_COUNT = 4;
    private Context context;
    private List<String> printOrientations;
    /**
     * Drawable resource ids, index-aligned with printOrientations.
     */
    private List<Integer> drawableRes;

    public PrintOrientationHolder(Context context) {
        this.context = context;
        printOrientations = new ArrayList<>(PRINT_ORIENTATION_COUNT);
        printOrientations.add(context.getString(R.string.provider_label_set_degree_0));
        printOrientations.add(context.getString(R.string.provider_label_set_degree_90));
        printOrientations.add(context.getString(R.string.provider_label_set_degree_180));
        printOrientations.add(context.getString(R.string.provider_label_set_degree_270));

        drawableRes = new ArrayList<>(PRINT_ORIENTATION_COUNT);
        drawableRes.add(R.drawable.base_svg_direction_1);
        drawableRes.add(R.drawable.base_svg_direction_2);
        drawableRes.add(R.drawable.base_svg_direction_3);
        drawableRes.add(R.drawable.base_svg_direction_4);
    }

    public List<String> getPrintOrientations() {
        return printOrientations;
    }

    /**
     * Code n gives index n - 1, e.g. 3 gives 2 (180°); any other code gives 0.
     */
    public int getIndexPrintOrientation(int printOrientation) {
        if (1 == printOrientation) {
            return printOrientations.indexOf(context.getString(R.string.provider_label_set_degree_0));
        } else if (2 == printOrientation) {
            return printOrientations.indexOf(context.getString(R.string.provider_label_set_degree_90));
        } else if (3 == printOrientation) {
            return printOrientations.indexOf(context.getString(R.string.provider_label_set_degree_180));
        } else if (4 == printOrientation) {
            return printOrientations.indexOf(context.getString(R.string.provider_label_set_degree_270));
        }
        return 0;
    }

    /**
     * Inverse of getIndexPrintOrientation: the 270° label gives 4, and unknown or null text gives
     * 1, the 0° code.
     */
    public int getPrintOrientationBySelectText(String selectText) {
        if (context.getString(R.string.provider_label_set_degree_0).equals(selectText)) {
            return 1;
        } else if (context.getString(R.string.provider_label_set_degree_90).equals(selectText)) {
            return 2;
        } else if (context.getString(R.string.provider_label_set_degree_180).equals(selectText)) {
            return 3;
        } else if (context.getString(R.string.provider_label_set_degree_270).equals(selectText)) {
            return 4;
        }
        return 1;
    }

    /**
     * Takes a list index, not a code. An index outside 0 to size - 1 yields the literal "0°"
     * instead of the resource label.
     */
    public String getPrintOrientationBySelect(int pos) {
        if (pos >= 0 && pos < printOrientations.size()) {
            return printOrientations.get(pos);
        }

        return "0°";
    }

    /**
     * Takes an orientation code and returns a fixed direction word that is not read from
     * resources. Codes 2, 3 and 4 have their own words, and every other value, including 1, gets
     * the default word.
     */
    public String getPrintOrientation(int pos) {
        switch (pos) {
            case 2:
                return "向右";
            case 3:
                return "向上";
            case 4:
                return "向左";
            default:
                return "向下";
        }
    }

    /**
     * An out-of-range position gets the 0° icon at index 0 instead of an exception.
     */
    public int getPrintOrientationImage(int position) {
        if (position >= 0 && position < drawableRes.size()) {
            return drawableRes.get(position);
        }
        return drawableRes.get(0);
    }
}
