/*
 * Binds DeviceInfo entries to rows of the Wi-Fi setup list, showing each device's name and
 * distance, and passes taps on a row's configure view to a listener set through
 * setOnConfigureClick.
 */
package com.allavio.print.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.base.common.DeviceInfo;

import hprt.com.evteren.R;

import java.util.List;

public class SetWifiDeviceAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {

    public SetWifiDeviceAdapter(List<DeviceInfo> data) {
        super(R.layout.print_item_set_wifi_device,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo item) {
        // Every row gets the same fixed icon, whatever the device.
        helper.setImageResource(R.id.print_iv_device_image, R.mipmap.print_icon_t230);
        helper.setText(R.id.print_tv_device_name,item.name);
        helper.setText(R.id.print_tv_device_distance,item.distance);
        // The listener is read at tap time, not bind time, so a listener set later still works;
        // with none set, the tap does nothing.
        helper.getView(R.id.print_tv_click_to_configure).setOnClickListener(view->{
            if (onConfigureClick!=null)onConfigureClick.onClick(item);
        });
    }

    private OnConfigureClick onConfigureClick;

    public void setOnConfigureClick(OnConfigureClick onConfigureClick) {
        this.onConfigureClick = onConfigureClick;
    }

    public interface OnConfigureClick{
        void onClick(DeviceInfo item);
    }
}
