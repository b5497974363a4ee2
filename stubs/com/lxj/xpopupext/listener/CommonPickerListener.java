// Stand-in for the XPopupExt library (com.lxj.xpopupext.listener.CommonPickerListener): the answer of a CommonPickerPopup.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);

    void onCancel();
}
