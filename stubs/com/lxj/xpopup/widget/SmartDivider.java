// Stand-in for XPopup's SmartDivider (com.lxj.xpopup.widget), which no registry here serves: a
// list divider drawn with the given drawable between items (none after the last one).
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmartDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private Drawable drawable;

    public SmartDivider(Context context, int orientation) {
        // The context goes unused here, so no divider comes from the theme: until setDrawable is
        // called, this stub leaves no gap and draws nothing. The library's divider instead starts
        // with the theme's list divider.
        this.orientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (drawable == null || isLast(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + drawable.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                drawable.setBounds(left, parent.getPaddingTop(), left + drawable.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(canvas);
        }
    }
}
