// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums), which no registry here serves:
// the stand-in popups show without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
