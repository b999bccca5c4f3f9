// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums), which no registry here serves:
// where a popup sits (at the top of the screen, or above its atView).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top
}
