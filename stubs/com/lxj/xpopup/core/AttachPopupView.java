// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup), which no registry here serves: the
// layout of getImplLayoutId() next to the builder's atView, below it or above it for
// PopupPosition.Top (or when there is no room below), centred on it and kept on screen; with no
// atView it is centred.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {
    private View popupImplView;
    private FrameLayout container;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    public View getPopupImplView() {
        return popupImplView;
    }

    @Override
    protected void initPopupContent() {
        container = new FrameLayout(getContext());
        container.setClickable(true);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        popupImplView = inflateContent(getImplLayoutId(), container);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (atView == null || container == null) return;
        int[] self = new int[2];
        int[] anchor = new int[2];
        getLocationOnScreen(self);
        atView.getLocationOnScreen(anchor);
        int w = container.getMeasuredWidth(), h = container.getMeasuredHeight();
        int x = anchor[0] - self[0] + (atView.getWidth() - w) / 2;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int below = anchor[1] - self[1] + atView.getHeight();
        int above = anchor[1] - self[1] - h;
        boolean up = popupPosition == PopupPosition.Top || below + h > getHeight();
        int y = Math.max(0, up && above >= 0 ? above : below);
        container.layout(x, y, x + w, y + h);
    }
}
