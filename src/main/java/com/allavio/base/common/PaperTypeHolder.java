/*
 * Offers the two paper type labels from string resources, label paper first and continuous paper
 * second. It maps the numeric paper types 3 and 1 to those labels' list positions, and maps label
 * texts back to those numbers.
 */
package com.allavio.base.common;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签纸的种类持有者
 *
 */
public class PaperTypeHolder {
    /**
     * 纸张种类的数量
     */
    private static final int PAPER_TYPE_COUNT = 2;

    /**
     * 存放纸张种类的集合
     */
    private List<String> paperTypes;

    /**
     * 上下文
     */
    private Context context;

    public PaperTypeHolder(Context context) {
        this.context = context;
        this.paperTypes = new ArrayList<String>(PAPER_TYPE_COUNT);
        paperTypes.add(context.getString(R.string.base_label_set_label_paper));
        paperTypes.add(context.getString(R.string.base_label_set_continuous_paper));
    }

    /**
     * The held list itself is returned, so changes made by a caller alter what the index lookups
     * find.
     */
    public List<String> getPaperTypes() {
        return paperTypes;
    }

    /**
     * 根据纸张种类得到索引.
     *
     * @param paperType 纸张种类
     * @return 索引
     */
    public int getIndexByPaperType(int paperType) {
        // 3 maps to position 0 and 1 maps to position 1; any other value also yields 0, the label
        // paper position.
        if (3 == paperType) {
            return paperTypes.indexOf(context.getString(R.string.base_label_set_label_paper));
        } else if (1 == paperType) {
            return paperTypes.indexOf(context.getString(R.string.base_label_set_continuous_paper));
        }
        return 0;
    }

    /**
     * 根据选中的纸张种类文本得到纸张种类.
     *
     * @param selectText 纸张种类文本
     * @return 纸张种类
     */
    public int getPaperTypeBySelectText(String selectText) {
        if (context.getString(R.string.base_label_set_label_paper).equals(selectText)) {
            return 3;
        } else if (context.getString(R.string.base_label_set_continuous_paper).equals(selectText)) {
            return 1;
        }
        // Unmatched text, including null, falls back to 1, the same as continuous paper.
        return 1;
    }
}
