// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util), which no registry here serves:
// context2Activity(view) is the activity a view's context belongs to, or null.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static Activity context2Activity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
