/*
 * Shows each File in the list as a row with a type icon, its name and its last-modified time. One
 * date formatter is built in the constructor and reused for every row that convert binds.
 */
package com.allavio.edit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hprt.com.evteren.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExcelAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private SimpleDateFormat dateFormat;

    public ExcelAdapter(int layoutResId, List<File> data) {
        super(layoutResId, data);
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // Only an exact lowercase ".xls" suffix marks the icon selected, so ".xlsx" and ".XLS"
        // names get the unselected state.
        if (item.getName().endsWith(".xls")) {
            helper.getView(R.id.edit_iv_excel_icon).setSelected(true);
        } else {
            helper.getView(R.id.edit_iv_excel_icon).setSelected(false);
        }
        helper.setText(R.id.edit_tv_excel_name, item.getName());
        helper.setText(R.id.edit_tv_excel_time, dateFormat.format(new Date(item.lastModified())));
    }

}
