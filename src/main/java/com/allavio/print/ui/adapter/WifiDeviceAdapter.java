/*
 * Binds each BroadcastItem to a row of the Wi-Fi device list, writing its name and IP address into
 * the row's two text views; it keeps no state of its own.
 */
package com.allavio.print.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.print.data.bean.BroadcastItem;

import hprt.com.evteren.R;

import java.util.List;

public class WifiDeviceAdapter extends BaseQuickAdapter<BroadcastItem, BaseViewHolder> {
    public WifiDeviceAdapter(List<BroadcastItem> data) {
        super(R.layout.print_item_wifi_device,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadcastItem item) {
        helper.setText(R.id.tv_item_device_name,item.getName());
        helper.setText(R.id.tv_item_device_ip,item.getIp());
    }


}
