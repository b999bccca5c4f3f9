// Stand-in for PanelSwitchHelper's panel interface (com.effective.android.panel.view.panel),
// which no registry here serves: a panel names the view whose tap opens it.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getBindingTriggerViewId();
}
