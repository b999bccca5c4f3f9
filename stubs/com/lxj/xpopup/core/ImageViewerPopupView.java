// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup), which no registry here serves: a
// full-screen viewer on the background colour R, showing its item at position (the first unless
// set) through the image loader D, with the layout of getImplLayoutId() (kept in Q) over it; a
// tap on the image closes it.
// Obfuscated names the app calls: Y(items) sets the items, T/V(show) the save button and indicator
// (the stand-in shows neither), g0(loader) sets D, j0(view) the view the viewer opened from;
// setSrcView(view, position) also the item it opens at.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageViewerPopupView extends BasePopupView {
    /** The image loader. */
    protected XPopupImageLoader D;
    /** The custom layout over the image. */
    protected View Q;
    /** The background colour. */
    protected int R = Color.BLACK;
    private final List<Object> items = new ArrayList<>();
    private boolean showSaveButton = true;
    private boolean showIndicator = true;
    private ImageView srcView;
    /** The item shown. */
    protected int position;
    private FrameLayout content;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    public ImageViewerPopupView Y(List<?> urls) {
        items.clear();
        items.addAll(urls);
        return this;
    }

    public ImageViewerPopupView T(boolean show) {
        showSaveButton = show;
        return this;
    }

    public ImageViewerPopupView V(boolean show) {
        showIndicator = show;
        return this;
    }

    public ImageViewerPopupView g0(XPopupImageLoader loader) {
        D = loader;
        return this;
    }

    public void j0(ImageView view) {
        srcView = view;
    }

    public ImageViewerPopupView setSrcView(ImageView view, int position) {
        srcView = view;
        this.position = position;
        return this;
    }

    @Override
    protected void initPopupContent() {
        content = new FrameLayout(getContext());
        content.setClickable(true);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dismiss());
        content.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (D != null && position < items.size()) D.loadImage(position, items.get(position), image);
        if (getImplLayoutId() != 0) {
            inflate(getContext(), getImplLayoutId(), content);
            Q = content.getChildAt(1);
        }
    }

    @Override
    void afterCreate() {
        content.setBackgroundColor(R);
    }
}
