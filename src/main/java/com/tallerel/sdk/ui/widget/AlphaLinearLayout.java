/*
 * Layout whose press dimming scales a stored base alpha. normalAlpha starts at 1 and is replaced
 * by enableWithAlpha or disableWithAlpha, which also apply it at once and set the enabled state.
 */
package com.tallerel.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout that dims while pressed, at a base alpha set with enableWithAlpha/disableWithAlpha. */
public class AlphaLinearLayout extends LinearLayout {

    private float normalAlpha = 1f;

    public AlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Example: a base of 0.5 shows 0.3 while pressed and 0.5 after release.
        setAlpha(pressed ? normalAlpha * 0.6f : normalAlpha);
    }

    public void enableWithAlpha(float alpha) {
        normalAlpha = alpha;
        setAlpha(alpha);
        setEnabled(true);
    }

    public void disableWithAlpha(float alpha) {
        normalAlpha = alpha;
        setAlpha(alpha);
        setEnabled(false);
    }
}
