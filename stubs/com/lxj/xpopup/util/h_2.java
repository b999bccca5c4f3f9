// Stand-in for an XPopup utility (com.lxj.xpopup.util) under the obfuscated name the app calls:
// j(view) is the activity a view's context belongs to, or null.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class h_2 {
    private h_2() {
    }

    public static Activity j(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
