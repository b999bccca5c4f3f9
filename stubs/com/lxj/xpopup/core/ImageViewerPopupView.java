// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup), which no registry here serves: a
// full-screen viewer on the background colour bgColor, showing its item at position (the first
// unless set) through the image loader, with the layout of getImplLayoutId() (kept in customView)
// over it; a tap on the image closes it. The save button and indicator are kept as options but
// not shown.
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
    protected XPopupImageLoader imageLoader;
    /** The custom layout over the image. */
    protected View customView;
    /** The background colour. */
    protected int bgColor = Color.BLACK;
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

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        items.clear();
        items.addAll(urls);
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        showSaveButton = show;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    /** The view the viewer opened from. */
    public void updateSrcView(ImageView view) {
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
        if (imageLoader != null && position < items.size()) imageLoader.loadImage(position, items.get(position), image);
        if (getImplLayoutId() != 0) {
            inflate(getContext(), getImplLayoutId(), content);
            customView = content.getChildAt(1);
        }
    }

    @Override
    void afterCreate() {
        content.setBackgroundColor(bgColor);
    }
}
