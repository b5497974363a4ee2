// Stand-in for the XPopup library (com.lxj.xpopup.interfaces.OnImageViewerLongPressListener): long press on a viewed picture.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
