// Stand-in for the XPopupExt library (com.lxj.xpopupext.popup.CommonPickerPopup): a bottom popup with one WheelView
// over a list of texts and cancel/confirm buttons; confirm reports the chosen index and text.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BottomPopupView {
    private List<String> list = new ArrayList<>();
    private int currentItem;
    private int itemTextSize = 18;
    private CommonPickerListener commonPickerListener;
    protected WheelView wheelView;

    public CommonPickerPopup(Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> list) {
        this.list = list;
        if (wheelView != null) wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        return this;
    }

    public CommonPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public CommonPickerPopup setItemTextSize(int textSize) {
        this.itemTextSize = textSize;
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.commonPickerListener = listener;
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
        LinearLayout bar = new LinearLayout(c);
        int p = XPopupUtils.dp2px(c, 15);
        TextView cancel = new TextView(c);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(p, p, p, p);
        TextView confirm = new TextView(c);
        confirm.setText(android.R.string.ok);
        confirm.setPadding(p, p, p, p);
        confirm.setTextColor(XPopup.getPrimaryColor());
        confirm.setGravity(Gravity.END);
        bar.addView(cancel);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        box.addView(bar);
        wheelView = new WheelView(c);
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(7);
        box.addView(wheelView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentContainer.addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(v -> {
            if (commonPickerListener != null) commonPickerListener.onCancel();
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            int index = wheelView.getCurrentItem();
            if (commonPickerListener != null && index < list.size()) {
                commonPickerListener.onItemSelected(index, list.get(index));
            }
            dismiss();
        });
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        wheelView.setTextSize(itemTextSize);
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        wheelView.setCurrentItem(currentItem);
    }
}
