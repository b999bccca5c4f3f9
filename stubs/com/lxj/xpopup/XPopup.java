// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: the builder
// with the options the app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean hasShadowBg = true;
        private int shadowBgColor = 0x80000000;
        private boolean destroyOnDismiss;
        private boolean enableDrag = true;
        private PopupPosition popupPosition;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        /** Drag to close; the stand-in popups do not drag, so this is only kept. */
        public Builder enableDrag(boolean value) {
            enableDrag = value;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupPosition = position;
            return this;
        }

        /** The view an attach popup sits next to. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            hasShadowBg = value;
            return this;
        }

        /** The shadow's colour; half-transparent black unless set. */
        public Builder shadowBgColor(int color) {
            shadowBgColor = color;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.hasShadowBg = hasShadowBg;
            popup.shadowBgColor = shadowBgColor;
            popup.isDestroyOnDismiss = destroyOnDismiss;
            popup.enableDrag = enableDrag;
            popup.popupPosition = popupPosition;
            popup.atView = atView;
            return popup;
        }
    }
}
