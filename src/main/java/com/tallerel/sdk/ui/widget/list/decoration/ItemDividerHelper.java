/*
 * Divider decoration for a list in the given orientation. setDividerDrawable returns the
 * decoration itself, so the drawable can be set in the same expression that creates the
 * decoration.
 */
package com.tallerel.sdk.ui.widget.list.decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A list divider with the drawable given. */
public class ItemDividerHelper extends DividerItemDecoration {

    public ItemDividerHelper(Context context, int orientation) {
        super(context, orientation);
    }

    public ItemDividerHelper setDividerDrawable(Drawable drawable) {
        setDrawable(drawable);
        return this;
    }
}
