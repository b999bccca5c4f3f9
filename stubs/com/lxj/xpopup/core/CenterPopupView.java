// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), which no registry here serves: the
// layout of getImplLayoutId() centred over the shadow, at most getMaxWidth() wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends BasePopupView {
    private View popupImplView;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    public View getPopupImplView() {
        return popupImplView;
    }

    @Override
    protected void initPopupContent() {
        FrameLayout container = new FrameLayout(getContext());
        container.setClickable(true);
        int max = getMaxWidth();
        addView(container, new LayoutParams(max > 0 ? max : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        popupImplView = inflateContent(getImplLayoutId(), container);
    }
}
