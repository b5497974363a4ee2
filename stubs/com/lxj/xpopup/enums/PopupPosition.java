// Stand-in for the XPopup library (com.lxj.xpopup.enums.PopupPosition): the side of the anchor an attached popup takes.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
