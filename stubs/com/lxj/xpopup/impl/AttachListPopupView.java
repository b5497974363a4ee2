// Stand-in for the XPopup library (com.lxj.xpopup.impl.AttachListPopupView): a list of texts attached to an anchor;
// a tap reports the row to the OnSelectListener and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * onCreate builds one row per data entry, from the item layout or a padded TextView, with text,
 * gravity and an optional start icon.
 */
public class AttachListPopupView extends AttachPopupView {
    private final int bindLayoutId, bindItemLayoutId;
    String[] data;
    int[] iconIds;
    int contentGravity = Gravity.CENTER;
    OnSelectListener selectListener;

    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context c = getContext();
        // Rows are plain views in a LinearLayout, unlike the library, which lists them in a
        // RecyclerView.
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(XPopupUtils.createDrawable(popupInfo.isDarkTheme ? 0xFF333333 : 0xFFFFFFFF, popupInfo.borderRadius));
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            View item;
            if (bindItemLayoutId != 0) {
                item = LayoutInflater.from(c).inflate(bindItemLayoutId, box, false);
            } else {
                TextView t = new TextView(c);
                int p = XPopupUtils.dp2px(c, 12);
                t.setPadding(p, p, p, p);
                item = t;
            }
            TextView text = item instanceof TextView ? (TextView) item : item.findViewById(R.id.tv_text);
            if (text != null) {
                text.setText(data[i]);
                text.setGravity(contentGravity | Gravity.CENTER_VERTICAL);
                if (iconIds != null && i < iconIds.length) text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            box.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        int width = getPopupWidth();
        contentContainer.addView(box, new LayoutParams(width > 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
