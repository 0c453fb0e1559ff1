/*
 * Adapter base owning its item list; the item count follows the list, and clearDatas and addDatas
 * change it and then redraw every row.
 */
package com.tallerel.framework.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> datas = new ArrayList<>();

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public T getDataAtIndex(int index) {
        return datas.get(index);
    }

    /**
     * Returns the live list, so edits made through it are not followed by a notify call.
     */
    public List<T> getDatas() {
        return datas;
    }

    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void addDatas(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }
}
