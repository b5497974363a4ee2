/*
 * RecyclerView adapter whose rows pair an element's text with the field bound to it. The clear
 * icon removes the binding and redraws that row. Tapping the field name hands the item to
 * OnSelectListener, so the caller can choose a field.
 */
package com.allavio.template.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.template.data.bean.DataBindingItem;

import hprt.com.evteren.R;

import java.util.List;

public class DataBindingAdapter extends BaseQuickAdapter<DataBindingItem, BaseViewHolder> {

    /**
     * Kept so a row's position can be found from its item when the clear icon is tapped.
     */
    private List<DataBindingItem> data;
    private OnSelectListener listener;

    public DataBindingAdapter(List<DataBindingItem> data, OnSelectListener listener) {
        super(R.layout.template_item_data_binding, data);
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBindingItem item) {
        holder.setText(R.id.template_tv_element_text, item.getContent());
        // The position is looked up with indexOf when the click happens, not captured at bind
        // time.
        holder.getView(R.id.template_iv_clear_field).setOnClickListener(v -> {
            item.setFieldItem(null);
            this.notifyItemChanged(data.indexOf(item));
        });

        // The clear icon is visible only while a field is bound. With no field, the name is
        // blanked and the icon is gone.
        if (item.getFieldItem() != null) {
            holder.setText(R.id.template_tv_field_name, item.getFieldItem().getRemark());
            holder.getView(R.id.template_iv_clear_field).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.template_tv_field_name, "");
            holder.getView(R.id.template_iv_clear_field).setVisibility(View.GONE);
        }

        holder.getView(R.id.template_tv_field_name).setOnClickListener(
                view -> listener.onSelect(item)
        );

    }

    public interface OnSelectListener {
        void onSelect(DataBindingItem item);
    }
}
