// Stand-in for the XPopup library (com.lxj.xpopup.impl.BottomListPopupView): a bottom sheet listing texts; a tap
// reports the row to the OnSelectListener and dismisses. Rows use the bind item layout (its R.id.tv_text) if given.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * onCreate stacks an optional header layout, then a title, then a scrolling column of rows. The
 * title is tv_title from the header, or a generated row when there is none and the title is set,
 * and it is hidden when the title is empty. The checked row only gets the primary text colour.
 */
public class BottomListPopupView extends BottomPopupView {
    private final int bindLayoutId, bindItemLayoutId;
    CharSequence title;
    String[] data;
    int[] iconIds;
    int checkedPosition = -1;
    OnSelectListener selectListener;
    private LinearLayout rows;

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context c = getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(XPopupUtils.createDrawable(popupInfo.isDarkTheme ? 0xFF333333 : 0xFFFFFFFF,
                popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
        if (bindLayoutId != 0) {
            View header = LayoutInflater.from(c).inflate(bindLayoutId, box, false);
            box.addView(header);
        }
        TextView titleView = box.findViewById(R.id.tv_title);
        if (titleView == null && !TextUtils.isEmpty(title)) {
            titleView = row(box);
            box.addView(titleView);
        }
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) titleView.setVisibility(GONE); else titleView.setText(title);
        }
        rows = new LinearLayout(c);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(c);
        scroll.addView(rows);
        box.addView(scroll);
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            View item = bindItemLayoutId != 0 ? LayoutInflater.from(c).inflate(bindItemLayoutId, rows, false) : row(rows);
            TextView text = item instanceof TextView ? (TextView) item : item.findViewById(R.id.tv_text);
            if (text != null) {
                text.setText(data[i]);
                if (iconIds != null && i < iconIds.length) text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                if (i == checkedPosition) text.setTextColor(XPopup.getPrimaryColor());
            }
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            rows.addView(item);
        }
        contentContainer.addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView row(ViewGroup parent) {
        TextView t = new TextView(getContext());
        int p = XPopupUtils.dp2px(getContext(), 15);
        t.setPadding(p, p, p, p);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(15);
        t.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return t;
    }
}
