// Stand-in for PanelSwitchHelper's PanelSwitchLayout (com.effective.android.panel.view), which no
// registry here serves: the vertical layout of a chat or comment input with its PanelContainer.
// A tap on a panel's trigger view hides the keyboard and opens that panel (a second tap goes back
// to the keyboard); a touch on a text field, the keyboard showing, back, or resetState() closes
// it. Listeners hear each change: the open panel, or null once none is open; click listeners hear
// a trigger's tap before the panel switches.
package com.effective.android.panel.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

public class PanelSwitchLayout extends LinearLayout {
    /**
     * A single callback gets the open panel, or null once none is open. In this stub, the
     * library's listener instead has separate calls for the keyboard, for no panel and for panel
     * size changes.
     */
    public interface OnPanelChangeListener {
        void onPanel(IPanelView panel);
    }

    public interface OnViewClickListener {
        void onClickBefore(View view);
    }

    private final List<OnPanelChangeListener> listeners = new ArrayList<>();
    private final List<OnViewClickListener> clickListeners = new ArrayList<>();
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            resetState();
        }
    };
    private PanelContainer container;
    private PanelView shown;
    private boolean backRegistered;

    public PanelSwitchLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnPanelChangeListener(OnPanelChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPanelChangeListener(OnPanelChangeListener listener) {
        listeners.remove(listener);
    }

    public void addOnViewClickListener(OnViewClickListener listener) {
        clickListeners.add(listener);
    }

    /** Closes the open panel, if any, and the keyboard. */
    public void resetState() {
        hideKeyboard();
        if (shown != null) showPanel(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In this stub, the triggers are bound and back handling is registered as soon as the
        // layout is attached to a window. In the library, this wiring happens only when a
        // PanelSwitchHelper is built for the activity or fragment.
        container = findContainer(this);
        if (container == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (!(container.getChildAt(i) instanceof PanelView)) continue;
            PanelView panel = (PanelView) container.getChildAt(i);
            View trigger = findViewById(panel.getBindingTriggerViewId());
            if (trigger == null) trigger = getRootView().findViewById(panel.getBindingTriggerViewId());
            if (trigger != null) trigger.setOnClickListener(v -> {
                for (OnViewClickListener l : new ArrayList<>(clickListeners)) l.onClickBefore(v);
                onTrigger(panel);
            });
        }
        showIn(container, shown);
        Activity activity = activityOf(getContext());
        if (!backRegistered && activity instanceof ComponentActivity) {
            backRegistered = true;
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        backCallback.remove();
        backRegistered = false;
    }

    private void onTrigger(PanelView panel) {
        if (shown == panel) {
            showPanel(null);
            showKeyboard();
        } else {
            hideKeyboard();
            showPanel(panel);
        }
    }

    private void showPanel(PanelView panel) {
        shown = panel;
        if (container != null) showIn(container, panel);
        backCallback.setEnabled(panel != null);
        for (OnPanelChangeListener listener : new ArrayList<>(listeners)) listener.onPanel(panel);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (shown != null && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && editTextAt(this, (int) event.getRawX(), (int) event.getRawY())) {
            showPanel(null);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (shown != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) showPanel(null);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (shown != null && Build.VERSION.SDK_INT >= 30 && insets.isVisible(WindowInsets.Type.ime())) {
            showPanel(null);
        }
        return super.onApplyWindowInsets(insets);
    }

    private void hideKeyboard() {
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private void showKeyboard() {
        View focus = findFocus();
        if (!(focus instanceof EditText)) focus = firstEditText(this);
        if (focus == null) return;
        focus.requestFocus();
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) imm.showSoftInput(focus, 0);
    }

    /** Shows that panel alone, or hides the container for null. */
    private static void showIn(PanelContainer container, PanelView panel) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof PanelView) child.setVisibility(child == panel ? VISIBLE : GONE);
        }
        container.setVisibility(panel == null ? GONE : VISIBLE);
    }

    private static PanelContainer findContainer(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PanelContainer) return (PanelContainer) child;
            if (child instanceof ViewGroup) {
                PanelContainer found = findContainer((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View firstEditText(View view) {
        if (view instanceof EditText) return view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = firstEditText(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static boolean editTextAt(View view, int x, int y) {
        if (view.getVisibility() != VISIBLE) return false;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return false;
        if (view instanceof EditText) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (editTextAt(group.getChildAt(i), x, y)) return true;
        }
        return false;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
