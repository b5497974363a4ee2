// Stand-in for the XPopup library (com.lxj.xpopup.enums.PopupAnimation): how a popup's content enters and leaves.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, ScrollAlphaFromTop, TranslateFromBottom, TranslateAlphaFromBottom, TranslateFromRight, NoAnimation
}
