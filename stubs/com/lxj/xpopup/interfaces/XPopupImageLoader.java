// Stand-in for XPopup's image-loader interface (com.lxj.xpopup.interfaces), which no registry here
// serves: the image viewer hands each item it shows to its loader, with the view to show it in.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object item, ImageView imageView);
}
