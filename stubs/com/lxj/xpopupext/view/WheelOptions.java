// Stand-in for the XPopupExt library (com.lxj.xpopupext.view.WheelOptions): drives up to three linked WheelViews found
// (in order) inside the given view: the second wheel lists the options of the first wheel's item, the third those of
// the second's.
package com.lxj.xpopupext.view;

import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {
    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }

    private final List<WheelView> wheels = new ArrayList<>();
    private final boolean isRestoreItem;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private OnOptionsSelectChangeListener changeListener;

    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        collect(view);
    }

    private void collect(View v) {
        if (v instanceof WheelView) wheels.add((WheelView) v);
        else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i));
        }
    }

    private WheelView wheel(int i) {
        return i < wheels.size() ? wheels.get(i) : null;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        WheelView w1 = wheel(0), w2 = wheel(1), w3 = wheel(2);
        if (w1 != null) {
            w1.setAdapter(new ArrayWheelAdapter<>(items1));
            w1.setCurrentItem(0);
            w1.setOnItemSelectedListener(index -> {
                // With isRestoreItem set, the second wheel keeps its old list here, while the
                // library still swaps in the list for the newly chosen first item.
                if (!isRestoreItem) fill2(index, 0);
                fill3(index, w2 == null ? 0 : w2.getCurrentItem(), 0);
                notifyChange();
            });
        }
        if (w2 != null) {
            w2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
            w2.setOnItemSelectedListener(index -> {
                fill3(w1 == null ? 0 : w1.getCurrentItem(), index, 0);
                notifyChange();
            });
        }
        if (w3 != null) {
            w3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
            w3.setOnItemSelectedListener(index -> notifyChange());
        }
        fill2(0, 0);
        fill3(0, 0, 0);
    }

    private void fill2(int o1, int select) {
        WheelView w2 = wheel(1);
        if (w2 == null || items2 == null || o1 >= items2.size()) return;
        w2.setAdapter(new ArrayWheelAdapter<>(items2.get(o1)));
        w2.setCurrentItem(select);
    }

    private void fill3(int o1, int o2, int select) {
        WheelView w3 = wheel(2);
        if (w3 == null || items3 == null || o1 >= items3.size() || o2 >= items3.get(o1).size()) return;
        w3.setAdapter(new ArrayWheelAdapter<>(items3.get(o1).get(o2)));
        w3.setCurrentItem(select);
    }

    private void notifyChange() {
        if (changeListener == null) return;
        int[] c = getCurrentItems();
        changeListener.onOptionsSelectChanged(c[0], c[1], c[2]);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        if (wheel(0) != null) wheel(0).setCurrentItem(option1);
        fill2(option1, option2);
        fill3(option1, option2, option3);
    }

    public int[] getCurrentItems() {
        int[] c = new int[3];
        for (int i = 0; i < 3; i++) c[i] = wheel(i) == null ? 0 : wheel(i).getCurrentItem();
        return c;
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
    }

    public void setTextColorCenter(int color) { for (WheelView w : wheels) w.setTextColorCenter(color); }
    public void setTextColorOut(int color) { for (WheelView w : wheels) w.setTextColorOut(color); }
    public void setTextContentSize(int sizeSp) { for (WheelView w : wheels) w.setTextSize(sizeSp); }
    public void setItemsVisible(int count) { for (WheelView w : wheels) w.setItemsVisibleCount(count); }
    public void setCyclic(boolean cyclic) { for (WheelView w : wheels) w.setCyclic(cyclic); }
    public void setAlphaGradient(boolean gradient) { for (WheelView w : wheels) w.setAlphaGradient(gradient); }
    public void setLineSpacingMultiplier(float m) { for (WheelView w : wheels) w.setLineSpacingMultiplier(m); }
    public void setDividerColor(int color) { for (WheelView w : wheels) w.setDividerColor(color); }
    public void setDividerType(WheelView.DividerType type) { for (WheelView w : wheels) w.setDividerType(type); }
    public void isCenterLabel(boolean center) { for (WheelView w : wheels) w.isCenterLabel(center); }
}
