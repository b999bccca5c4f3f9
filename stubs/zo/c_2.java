// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums.PopupPosition) under the obfuscated
// name an app file names (zo.c_2): its Top.
package zo;

import com.lxj.xpopup.enums.PopupPosition;

public final class c_2 {
    public static final PopupPosition Top = PopupPosition.Top;

    private c_2() {
    }
}
