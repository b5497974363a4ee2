// Stand-in for the XPopup library (com.lxj.xpopup.core.PopupInfo): the options a Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Plain public fields with defaults and no checks; a null popupAnimation, popupPosition or
 * customAnimator leaves that choice to the popup class.
 */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public boolean autoFocusEditText = true;
    public boolean isLightStatusBar = false;
    public boolean hasNavigationBar = true;
    public boolean isDarkTheme = false;
    public boolean enableDrag = true;
    public boolean isThreeDrag = false;
    public boolean isViewMode = false;
    public boolean isCenterHorizontal = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isCoverSoftInput = false;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public PopupAnimator customAnimator;
    public float borderRadius = 15f;
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int animationDuration = 250;
    public int shadowBgColor = 0x7F000000;
}
