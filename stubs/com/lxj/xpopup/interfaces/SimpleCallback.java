// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces), which no registry here serves:
// a popup's show and dismiss callbacks, each empty unless overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
