// Stand-in for XPopup's FullScreenDialog (com.lxj.xpopup.core), which no registry here serves: the
// full-screen window a popup shows in; setContent puts the popup in it.
package com.lxj.xpopup.core;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public FullScreenDialog setContent(BasePopupView popup) {
        setContentView(popup, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        return this;
    }
}
