/*
 * Lists the four print orientations as degree labels and converts between orientation codes 1 to
 * 4, list positions and label texts. Each lookup has a fallback, so unknown input always lands on
 * "0°" or on code 1.
 */
package com.allavio.base.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印方向持有者.
 *
 */
public class PrintOrientationHolder {
    /**
     * 打印方向数量
     */
    private static final int PRINT_ORIENTATION_COUNT = 4;

    /**
     * 存放打印方向的集合
     */
    private List<String> printOrientations;

    /**
     * 上下文
     */
    private Context context;

    public PrintOrientationHolder(Context context) {
        this.context = context;
        this.printOrientations = new ArrayList<String>(PRINT_ORIENTATION_COUNT);
        printOrientations.add("0°");
        printOrientations.add("90°");
        printOrientations.add("180°");
        printOrientations.add("270°");
    }

    /**
     * The held list itself is returned; callers that change it change what the other lookups find.
     */
    public List<String> getPrintOrientations() {
        return printOrientations;
    }

    /**
     * 根据打印方向得到索引.
     *
     * @param printOrientation 打印方向
     * @return 索引
     */
    public int getIndexPrintOrientation(int printOrientation) {
        // Code n gives position n - 1, so 3 gives 2 ("180°"); codes outside 1 to 4 give 0.
        if (1 == printOrientation) {
            return printOrientations.indexOf("0°");
        } else if (2 == printOrientation) {
            return printOrientations.indexOf("90°");
        } else if (3 == printOrientation) {
            return printOrientations.indexOf("180°");
        } else if (4 == printOrientation) {
            return printOrientations.indexOf("270°");
        }
        return 0;
    }

    /**
     * 根据选中的打印方向文本得到打印方向.
     *
     * @param selectText 打印方向文本
     * @return 打印方向
     */
    public int getPrintOrientationBySelectText(String selectText) {
        if ("0°".equals(selectText)) {
            return 1;
        } else if ("90°".equals(selectText)) {
            return 2;
        } else if ("180°".equals(selectText)) {
            return 3;
        } else if ("270°".equals(selectText)) {
            return 4;
        }
        // Text not in the list, or null, gives 1, the code for "0°".
        return 1;
    }

    /**
     * 根据打印方向的值得到打印方向
     *
     * @param indexValues 方向索引值
     * @return 打印方向
     */
    public String getPrintOrientationBySelect(int indexValues) {
        // The bounds check keeps get from throwing: -1 or 4 return "0°", while 2 returns "180°".
        if (indexValues < 0 || indexValues >= printOrientations.size()) {
            return "0°";
        }
        return printOrientations.get(indexValues);
    }
}
