/*
 * Makes a vertical grid layout manager of spanCount columns from the view's context; callers still
 * set it on the view.
 */
package com.tallerel.sdk.support.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtil {

    public static RecyclerView.LayoutManager createGridLayoutManager(RecyclerView recyclerView, int spanCount) {
        return new GridLayoutManager(recyclerView.getContext(), spanCount);
    }
}
