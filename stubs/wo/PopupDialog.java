// Stand-in for an XPopup builder under the obfuscated name an app file imports (wo.PopupDialog):
// the popup's background, whether back and an outside touch close it, the popup, show.
package wo;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public final class PopupDialog {
    private PopupDialog() {
    }

    public static class DialogBuilder {
        private final XPopup.Builder builder;
        private BasePopupView popup;

        public DialogBuilder(Context context) {
            builder = new XPopup.Builder(context);
        }

        public DialogBuilder setBackgroundColor(int color) {
            builder.shadowBgColor(color);
            return this;
        }

        public DialogBuilder setCancelable(boolean value) {
            builder.dismissOnBackPressed(value);
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean value) {
            builder.dismissOnTouchOutside(value);
            return this;
        }

        public DialogBuilder setContentView(BasePopupView popup) {
            this.popup = popup;
            return this;
        }

        public BasePopupView show() {
            return builder.asCustom(popup).show();
        }
    }
}
