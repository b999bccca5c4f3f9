// Stand-in for PanelSwitchHelper's PanelContainer (com.effective.android.panel.view.panel), which
// no registry here serves: holds the PanelViews below the content; its PanelSwitchLayout shows it
// only while one of them is open, and then only that one.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
