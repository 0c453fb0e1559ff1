/*
 * Factory methods that each build a fresh GradientDrawable, a rectangle by default, with a fill
 * color. Each then adds one of: rounded corners, per-corner radii, a stroke, a fixed size or a
 * gradient. strokeRoundDrawable builds on createRoundRect rather than repeating its setup.
 */
package com.tallerel.sdk.support.util;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {

    public static GradientDrawable createRoundRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * radii uses GradientDrawable's layout of an x and y radius per corner, top-left first and
     * going clockwise, so the array needs at least eight values.
     */
    public static GradientDrawable cornerDrawable(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static GradientDrawable strokeRoundDrawable(int color, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = createRoundRect(color, radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static GradientDrawable createDividerDrawable(int color, int size) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Gives the drawable an intrinsic width and height of size pixels, which a
        // GradientDrawable otherwise does not report.
        drawable.setSize(size, size);
        return drawable;
    }

    public static GradientDrawable createGradient(GradientDrawable.Orientation orientation, int[] colors, float radius) {
        // The colors are spread along the given orientation, and the corner radius is applied over
        // the whole gradient.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
