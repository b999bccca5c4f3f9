// Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager), which no registry
// here serves: items in pages of rows x columns, the pages side by side; the list scrolls
// sideways and settles on a page (a fling moves one page, within the fling duration). The
// listener hears the page count and each change of page (from -1 at the first layout).
package com.shencoder.pagergridlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    private final int rows;
    private final int columns;
    private PagerChangedListener listener;
    private int flingDuration = 200;
    private int offset;
    private int pagerCount;
    private int lastPagerCount = -1;
    private int currentPager = -1;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        this.listener = listener;
    }

    public void setMaxScrollOnFlingDuration(int millis) {
        flingDuration = millis;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * This manager always scrolls horizontally: the stub takes no orientation, whereas the real
     * manager can also page vertically.
     */
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int pageWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int maxOffset() {
        return Math.max(0, (pagerCount - 1) * pageWidth());
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int page = Math.max(0, currentPager) + (velocityX > 0 ? 1 : velocityX < 0 ? -1 : 0);
                scrollToPage(Math.max(0, Math.min(page, pagerCount - 1)), true);
                return true;
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.setOnFlingListener(null);
        recyclerView = null;
    }

    /**
     * Every item is fetched, measured and placed on each layout pass, including items on pages far
     * off screen; the real manager lays out only what is visible, so large lists cost more here.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int perPage = rows * columns;
        pagerCount = count == 0 ? 0 : (count - 1) / perPage + 1;
        offset = Math.max(0, Math.min(offset, maxOffset()));
        int cellWidth = pageWidth() / columns;
        int exactRowHeight = getHeightMode() == View.MeasureSpec.EXACTLY
                ? (getHeight() - getPaddingTop() - getPaddingBottom()) / rows : -1;
        View[] views = new View[count];
        int rowHeight = Math.max(0, exactRowHeight);
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    Math.max(0, cellWidth - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY);
            int heightSpec = exactRowHeight >= 0
                    ? View.MeasureSpec.makeMeasureSpec(Math.max(0, exactRowHeight - lp.topMargin - lp.bottomMargin),
                    View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            if (exactRowHeight < 0) {
                rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            views[i] = view;
        }
        for (int i = 0; i < count; i++) {
            int page = i / perPage, row = i % perPage / columns, column = i % columns;
            int left = getPaddingLeft() + page * pageWidth() + column * cellWidth - offset;
            int top = getPaddingTop() + row * rowHeight;
            layoutDecoratedWithMargins(views[i], left, top, left + cellWidth, top + rowHeight);
        }
        updatePages();
    }

    private void updatePages() {
        if (pagerCount != lastPagerCount) {
            lastPagerCount = pagerCount;
            if (listener != null) listener.onPagerCountChanged(pagerCount);
        }
        int page = pagerCount == 0 ? -1 : pageWidth() == 0 ? 0
                : Math.min(pagerCount - 1, (offset + pageWidth() / 2) / pageWidth());
        if (page != currentPager) {
            int previous = currentPager;
            currentPager = page;
            if (listener != null) listener.onPagerIndexSelected(previous, page);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + dx, maxOffset()));
        int consumed = target - offset;
        offset = target;
        offsetChildrenHorizontal(-consumed);
        updatePages();
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && pageWidth() > 0 && offset % pageWidth() != 0) {
            scrollToPage(Math.max(0, currentPager), true);
        }
    }

    private void scrollToPage(int page, boolean smooth) {
        int dx = page * pageWidth() - offset;
        if (dx == 0) return;
        if (smooth && recyclerView != null) {
            // The fling duration is used here as the exact scroll time, where the real manager
            // treats it as an upper bound.
            recyclerView.smoothScrollBy(dx, 0, null, flingDuration);
        } else {
            offset += dx;
            requestLayout();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPage(position / (rows * columns), false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        scrollToPage(position / (rows * columns), true);
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return offset;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        return pagerCount * pageWidth();
    }
}
