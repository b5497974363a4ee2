/*
 * Adapter listing scan history entries. Each row shows the entry's image, name, size and brief
 * text, plus the scan time formatted as "yyyy-MM-dd HH:mm:ss" in the default locale.
 */
package com.allavio.template.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.base.utils.ImageLoader;
import com.allavio.template.data.bean.TemplateScan;

import hprt.com.evteren.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScanHistoryAdapter extends BaseQuickAdapter<TemplateScan, BaseViewHolder> {

    private static final String TIME_STYLE = "yyyy-MM-dd HH:mm:ss";
    /**
     * One formatter per adapter, reused for every row on the UI thread.
     */
    private SimpleDateFormat dateFormat;

    public ScanHistoryAdapter(List<TemplateScan> data) {
        super(R.layout.template_item_scan_history, data);
        dateFormat = new SimpleDateFormat(TIME_STYLE, Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateScan item) {
        ImageView ivTemp = holder.getView(R.id.template_iv_item_template_img);
        ImageLoader.displayImageDefault(getContext(), ivTemp, item.getImgPath());
        holder.setText(R.id.template_tv_item_template_name, item.getName());
        holder.setText(R.id.template_tv_item_template_size, item.getSize());
        holder.setText(R.id.template_tv_item_template_brief, item.getBrief());
        // The timestamp is taken as epoch milliseconds and shown in the device's time zone, for
        // example with seconds and a 24-hour clock.
        holder.setText(R.id.template_tv_item_scan_time, dateFormat.format(new Date(item.getTimestamp())));

    }

}
