// Stand-in for MagicIndicator's CircleNavigator (..buildins.circlenavigator), which no registry
// here serves: one dot per page, the selected one in selectColor and the rest in unSelectColor,
// circleSpacing apart.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Draws one fixed-radius dot per page, centred in its padded area, colouring the current page's
 * dot; count and spacing setters clamp the current page and re-measure.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private int circleCount;
    private int circleSpacing;
    private int selectColor = 0xFFFFFFFF;
    private int unSelectColor = 0x66FFFFFF;
    private boolean followTouch = true;
    private int current;

    public CircleNavigator(Context context) {
        super(context);
        radius = Math.round(3 * context.getResources().getDisplayMetrics().density);
        circleSpacing = radius * 2;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int count) {
        circleCount = count;
        notifyDataSetChanged();
    }

    public int getCircleSpacing() {
        return circleSpacing;
    }

    public void setCircleSpacing(int spacing) {
        circleSpacing = spacing;
        notifyDataSetChanged();
    }

    public void setCircleSpacing(float spacing) {
        setCircleSpacing(Math.round(spacing));
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int color) {
        selectColor = color;
        invalidate();
    }

    public int getUnSelectColor() {
        return unSelectColor;
    }

    public void setUnSelectColor(int color) {
        unSelectColor = color;
        invalidate();
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    /**
     * The flag is only stored here, unlike the library's navigator, which moves its selection on
     * touch when it is set.
     */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    @Override
    public void notifyDataSetChanged() {
        if (current >= circleCount) current = Math.max(0, circleCount - 1);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private int contentWidth() {
        return circleCount <= 0 ? 0 : circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = contentWidth() + getPaddingLeft() + getPaddingRight();
        int h = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == current ? selectColor : unSelectColor);
            canvas.drawCircle(left + radius + i * (radius * 2 + circleSpacing), cy, radius, paint);
        }
    }
}
