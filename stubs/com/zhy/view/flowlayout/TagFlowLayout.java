// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout), which no registry here
// serves: a FlowLayout of the adapter's tags. A tap reports the tag to the click listener and
// toggles its selection (at most maxSelectCount selected, -1 for any number; with 1 a tap moves
// the selection), which shows as the tag view's selected state and goes to the select listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * Shows one adapter view per item, keeps tapped positions in a sorted set and rebuilds all views
 * when the attached adapter's data changes.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        selected.clear();
        refresh();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    void refresh() {
        removeAllViews();
        if (adapter == null) return;
        selected.removeIf(position -> position >= adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = tagView(adapter, i);
            final int position = i;
            // The adapter's own view is added and marked selected, whereas the library wraps it in
            // a checkable TagView, so checked-state selectors show nothing here.
            view.setSelected(selected.contains(i));
            view.setOnClickListener(v -> onTagTap(v, position));
            addView(view);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagTap(View view, int position) {
        if (maxSelectCount != 0) {
            if (selected.contains(position)) {
                selected.remove(position);
            } else if (maxSelectCount == 1) {
                selected.clear();
                selected.add(position);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                selected.add(position);
            }
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
            if (selectListener != null) selectListener.onSelected(getSelectedList());
        }
        if (tagClickListener != null) tagClickListener.onTagClick(view, position, this);
    }
}
