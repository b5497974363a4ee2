/*
 * Binds each File in the list to one row, showing its name, its last-modified time and an icon
 * that is selected for .xls names.
 */
package com.allavio.base.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hprt.com.evteren.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExcelAndroidRAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);

    public ExcelAndroidRAdapter(int layoutResId, List<File> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, File item) {
        // endsWith is case-sensitive, so only a lowercase .xls suffix selects the icon. Any other
        // name, including .xlsx, clears it, so a recycled row never keeps a stale state.
        if (item.getName().endsWith(".xls")) {
            holder.getView(R.id.edit_iv_excel_icon).setSelected(true);
        } else {
            holder.getView(R.id.edit_iv_excel_icon).setSelected(false);
        }
        holder.setText(R.id.edit_tv_excel_name, item.getName());
        holder.setText(R.id.edit_tv_excel_time, dateFormat.format(new Date(item.lastModified())));
    }
}
