// Stand-in for the XPopupExt library (com.lxj.xpopupext.listener.TimePickerListener): the answer of a time picker.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    default void onTimeChanged(Date date) {
    }

    void onTimeConfirm(Date date, View view);

    default void onCancel() {
    }
}
