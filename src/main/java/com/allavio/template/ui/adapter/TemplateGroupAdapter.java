/*
 * Adapter for the template group tabs. Each tab shows the group's name and selected state, and a
 * long press passes the group to an optional listener.
 */
package com.allavio.template.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.template.data.bean.Group;

import hprt.com.evteren.R;

import java.util.List;

public class TemplateGroupAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    private OnGroupLongClickListener longClickListener;

    public TemplateGroupAdapter(List<Group> data) {
        super(R.layout.template_item_template_group, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Group item) {
        // Selection is driven only by the item's flag, so the caller changes the item and
        // refreshes the row to move the highlight.
        holder.getView(R.id.template_tv_template_group).setSelected(item.isSelected());

        // The long press is consumed only when a listener is set. Otherwise it returns false and
        // the event continues to other handlers.
        holder.getView(R.id.template_tv_template_group).setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onLongClick(item);
                return true;
            }
            return false;
        });
        holder.setText(R.id.template_tv_template_group, item.getGroupName());
    }

    public void setLongClickListener(OnGroupLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnGroupLongClickListener {
        void onLongClick(Group item);
    }
}
