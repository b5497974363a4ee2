// Stand-in for the XPopup library (com.lxj.xpopup.enums.PopupStatus): a popup's life states.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
