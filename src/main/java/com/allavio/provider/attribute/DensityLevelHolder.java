/*
 * Maps the five rows of a density picker to the levels 1, 2, 3, 4 and -1, where the last row is
 * the unset choice whose label comes from a string resource. Both tables are static, so every
 * instance reads the same arrays. Each construction rewrites the shared last label for the context
 * passed in.
 */
package com.allavio.provider.attribute;

import android.content.Context;

import hprt.com.evteren.R;

public class DensityLevelHolder {

    private static final int LEVEL_COUNT = 5;
    /**
     * Parallel to levelName: position i has level level[i] and label levelName[i].
     */
    private static final int[] level = {1, 2, 3, 4, -1};
    private static final String[] levelName = {"1", "2", "3", "4", ""};

    public DensityLevelHolder(Context context) {
        // Writes into the static array, so every instance sees the label from the most recent
        // constructor call.
        levelName[levelName.length - 1] = context.getString(R.string.base_text_no_set);
    }


    /**
     * No bounds check; a position outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public int getLevelByPosition(int position) {
        return level[position];
    }

    /**
     * Compares against the first four labels only, so any other text, including null or the unset
     * label, yields -1; e.g. "3" gives 3 and "7" gives -1.
     */
    public int getLevelByName(String name) {
        if (levelName[0].equals(name)) {
            return level[0];
        } else if (levelName[1].equals(name)) {
            return level[1];
        } else if (levelName[2].equals(name)) {
            return level[2];

        } else if (levelName[3].equals(name)) {
            return level[3];
        } else {
            return level[4];
        }
    }

    public String getLevelNameByPosition(int position) {
        return levelName[position];
    }

    public int getLevelCount() {
        return LEVEL_COUNT;
    }
}
