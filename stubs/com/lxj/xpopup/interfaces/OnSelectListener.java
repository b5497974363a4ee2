// Stand-in for the XPopup library (com.lxj.xpopup.interfaces.OnSelectListener): a row picked in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
