// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry here serves: the popup
// is shown in its own full-screen window over the activity, with a dim shadow behind its content
// (unless the builder turned the shadow off); back and a touch outside the content dismiss it
// unless the builder turned that off. It is a LifecycleOwner (created on first show, resumed while
// shown, stopped when dismissed, destroyed with its activity or on dismiss when the builder asks),
// and it observes its activity's lifecycle, so @OnLifecycleEvent methods of a popup hear it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner, LifecycleObserver {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Builder options: shadow behind the content, where it sits, the view it attaches to. */
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x80000000;
    public boolean isDestroyOnDismiss;
    public boolean enableDrag = true;
    public PopupPosition popupPosition;
    public View atView;
    /** The window the popup shows in; a subclass may set its own before the first show. */
    protected Dialog dialog;
    private boolean created;
    private boolean destroyed;
    private LifecycleOwner host;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        ViewTreeLifecycleOwner.set(this, this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Adds the popup's own content to this view, once, before onCreate: by default the layout of
     * getInnerLayoutId(), centred (or at the top for PopupPosition.Top). */
    protected void initPopupContent() {
        int layoutId = getInnerLayoutId();
        if (layoutId == 0) return;
        FrameLayout container = new FrameLayout(getContext());
        container.setClickable(true);
        int gravity = popupPosition == PopupPosition.Top
                ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        inflateContent(layoutId, container);
    }

    protected int getInnerLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Runs once the content exists and the create hooks ran (for the subclasses here). */
    void afterCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Runs at the start of a dismissal. */
    protected void beforeDismiss() {
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (isShow() || destroyed) return this;
        if (!created) {
            created = true;
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            initPopupContent();
            onCreate();
            afterCreate();
        }
        setBackgroundColor(hasShadowBg ? shadowBgColor : Color.TRANSPARENT);
        if (dialog == null) {
            dialog = new FullScreenDialog(getContext());
        }
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
            return true;
        });
        if (getParent() == null) dialog.setContentView(this, new ViewGroup.LayoutParams(-1, -1));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(-1, -1);
        dialog.show();
        Activity activity = activityOf(getContext());
        if (host == null && activity instanceof LifecycleOwner) {
            host = (LifecycleOwner) activity;
            host.getLifecycle().addObserver(this);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        beforeDismiss();
        dialog.dismiss();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (isDestroyOnDismiss) onDestroy();
    }

    /** The activity went away (or the builder asked to destroy on dismiss): the popup ends. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (destroyed) return;
        destroyed = true;
        if (isShow()) dialog.dismiss();
        if (host != null) host.getLifecycle().removeObserver(this);
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    /** A touch on the shadow, outside every child, dismisses when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected View inflateContent(int layoutId, FrameLayout container) {
        return inflate(getContext(), layoutId, container) == null ? null : container.getChildAt(0);
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
