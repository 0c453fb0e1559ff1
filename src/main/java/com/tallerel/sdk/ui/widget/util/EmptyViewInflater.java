/*
 * Builds an empty-state view from a layout resource using the list's own context.
 */
package com.tallerel.sdk.ui.widget.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewInflater {

    /** Inflates the list's empty view against the list's parent (not attached). */
    public static View inflate(RecyclerView list, int layoutRes) {
        // The parent is used only for layout parameters; a list with no parent passes null, and
        // the view is built without them.
        return LayoutInflater.from(list.getContext()).inflate(layoutRes, (ViewGroup) list.getParent(), false);
    }
}
