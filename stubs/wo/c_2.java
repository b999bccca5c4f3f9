// Stand-in for the XPopup class (com.lxj.xpopup.XPopup) under the obfuscated name some app files
// import (wo.c_2): b_2(context) is its Builder.
package wo;

import android.content.Context;

import com.lxj.xpopup.XPopup;

public final class c_2 {
    private c_2() {
    }

    public static XPopup.Builder b_2(Context context) {
        return new XPopup.Builder(context);
    }
}
