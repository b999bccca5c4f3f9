// Stand-in for PanelSwitchHelper's PanelView (com.effective.android.panel.view.panel), which no
// registry here serves: one panel (emoji, more ...) inside a PanelContainer. It shows the layout
// of its panel_layout attribute, and the view with the id of panel_trigger opens it.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alvono.manyu.R;

public class PanelView extends FrameLayout implements IPanelView {
    private int triggerViewId = View.NO_ID;

    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PanelView, defStyleAttr, 0);
        triggerViewId = a.getResourceId(R.styleable.PanelView_panel_trigger, View.NO_ID);
        int layout = a.getResourceId(R.styleable.PanelView_panel_layout, 0);
        a.recycle();
        if (layout != 0) inflate(context, layout, this);
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
