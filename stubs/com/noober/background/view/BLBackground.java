// Stand-in for BackgroundLibrary (com.noober.background), which no registry here serves: what its
// BL* views share. The bl_* attributes (declared in src/main/res/values/attrs_bl.xml, styleable
// BLBackground) become the view's background: a shape with solid colour or gradient, corners and
// stroke, or a state list of such shapes and drawables for pressed, selected and checked; on text
// views the bl_*_textColor attributes become a state list of text colours.
package com.noober.background.view;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alvono.manyu.R;

final class BLBackground {
    private static final int PRESSED = android.R.attr.state_pressed;
    private static final int SELECTED = android.R.attr.state_selected;
    private static final int CHECKED = android.R.attr.state_checked;

    private BLBackground() {
    }

    /**
     * Only the BL* views that call this from their attribute constructors get bl_* styling here,
     * unlike the library, whose LayoutInflater factory also styles ordinary views that carry bl_*
     * attributes.
     */
    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.BLBackground);
        try {
            if (a.getIndexCount() == 0) return;
            Drawable background = background(a);
            if (background != null) view.setBackground(background);
            if (view instanceof TextView) textColors((TextView) view, a);
        } finally {
            a.recycle();
        }
    }

    private static Drawable background(TypedArray a) {
        Drawable pressed = state(a, R.styleable.BLBackground_bl_pressed_drawable, R.styleable.BLBackground_bl_pressed_solid_color);
        Drawable selected = state(a, R.styleable.BLBackground_bl_selected_drawable, R.styleable.BLBackground_bl_selected_solid_color);
        Drawable checked = state(a, R.styleable.BLBackground_bl_checked_drawable, R.styleable.BLBackground_bl_checked_solid_color);
        Drawable normal = state(a, R.styleable.BLBackground_bl_unPressed_drawable, R.styleable.BLBackground_bl_unPressed_solid_color);
        if (normal == null) normal = state(a, R.styleable.BLBackground_bl_unSelected_drawable, R.styleable.BLBackground_bl_unSelected_solid_color);
        if (normal == null) normal = state(a, R.styleable.BLBackground_bl_unChecked_drawable, R.styleable.BLBackground_bl_unChecked_solid_color);
        if (normal == null && hasShape(a)) normal = shape(a, null);
        if (pressed == null && selected == null && checked == null) return normal;
        StateListDrawable list = new StateListDrawable();
        if (pressed != null) list.addState(new int[]{PRESSED}, pressed);
        if (checked != null) list.addState(new int[]{CHECKED}, checked);
        if (selected != null) list.addState(new int[]{SELECTED}, selected);
        list.addState(new int[]{}, normal != null ? normal : new ColorDrawable(0));
        return list;
    }

    /** The drawable of a state: its bl_*_drawable, or the shape filled with its bl_*_solid_color. */
    private static Drawable state(TypedArray a, int drawableIndex, int colorIndex) {
        if (a.hasValue(drawableIndex)) {
            Drawable d = a.getDrawable(drawableIndex);
            if (d != null) return d;
        }
        return a.hasValue(colorIndex) ? shape(a, a.getColor(colorIndex, 0)) : null;
    }

    private static boolean hasShape(TypedArray a) {
        int[] shapeAttrs = {R.styleable.BLBackground_bl_solid_color, R.styleable.BLBackground_bl_stroke_color,
                R.styleable.BLBackground_bl_gradient_startColor, R.styleable.BLBackground_bl_gradient_endColor,
                R.styleable.BLBackground_bl_corners_radius, R.styleable.BLBackground_bl_shape};
        for (int index : shapeAttrs) if (a.hasValue(index)) return true;
        return false;
    }

    private static GradientDrawable shape(TypedArray a, Integer solid) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(a.getInt(R.styleable.BLBackground_bl_shape, 0) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (solid == null && (a.hasValue(R.styleable.BLBackground_bl_gradient_startColor)
                || a.hasValue(R.styleable.BLBackground_bl_gradient_endColor))) {
            d.setColors(new int[]{a.getColor(R.styleable.BLBackground_bl_gradient_startColor, 0),
                    a.getColor(R.styleable.BLBackground_bl_gradient_endColor, 0)});
            d.setOrientation(orientation(a.getInt(R.styleable.BLBackground_bl_gradient_angle, 0)));
        } else {
            d.setColor(solid != null ? solid : a.getColor(R.styleable.BLBackground_bl_solid_color, 0));
        }
        float radius = a.getDimension(R.styleable.BLBackground_bl_corners_radius, 0);
        float tl = a.getDimension(R.styleable.BLBackground_bl_corners_topLeftRadius, radius);
        float tr = a.getDimension(R.styleable.BLBackground_bl_corners_topRightRadius, radius);
        float br = a.getDimension(R.styleable.BLBackground_bl_corners_bottomRightRadius, radius);
        float bl = a.getDimension(R.styleable.BLBackground_bl_corners_bottomLeftRadius, radius);
        d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        int strokeWidth = a.getDimensionPixelSize(R.styleable.BLBackground_bl_stroke_width, 0);
        if (strokeWidth > 0 || a.hasValue(R.styleable.BLBackground_bl_stroke_color)) {
            d.setStroke(strokeWidth, a.getColor(R.styleable.BLBackground_bl_stroke_color, 0),
                    a.getDimension(R.styleable.BLBackground_bl_stroke_dashWidth, 0),
                    a.getDimension(R.styleable.BLBackground_bl_stroke_dashGap, 0));
        }
        return d;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    private static void textColors(TextView view, TypedArray a) {
        int[][] states = {{PRESSED}, {CHECKED}, {SELECTED}};
        int[] indexes = {R.styleable.BLBackground_bl_pressed_textColor, R.styleable.BLBackground_bl_checked_textColor,
                R.styleable.BLBackground_bl_selected_textColor};
        int normal = view.getCurrentTextColor();
        boolean any = false;
        for (int index : new int[]{R.styleable.BLBackground_bl_unChecked_textColor,
                R.styleable.BLBackground_bl_unSelected_textColor, R.styleable.BLBackground_bl_unPressed_textColor}) {
            if (a.hasValue(index)) {
                normal = a.getColor(index, normal);
                any = true;
            }
        }
        int count = 0;
        for (int index : indexes) if (a.hasValue(index)) count++;
        if (count == 0 && !any) return;
        int[][] listStates = new int[count + 1][];
        int[] colors = new int[count + 1];
        int i = 0;
        for (int k = 0; k < indexes.length; k++) {
            if (!a.hasValue(indexes[k])) continue;
            listStates[i] = states[k];
            colors[i++] = a.getColor(indexes[k], normal);
        }
        listStates[i] = new int[]{};
        colors[i] = normal;
        view.setTextColor(new ColorStateList(listStates, colors));
    }
}
