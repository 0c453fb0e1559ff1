/*
 * Adds a paged list to a titled screen: on create it finds the RecyclerView by name, asks the
 * presenter for page 1 and, when paging is on, for the next page whenever a scroll reaches the
 * bottom while no load is pending. The presenter answers through showList, which replaces the rows
 * on page 1, appends them on later pages, and swaps in an empty-text view, built once on first
 * need, when there is nothing to show.
 */
package com.tallerel.sdk.common.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallerel.framework.base.BaseRecyclerAdapter;

import java.util.List;

public abstract class BaseListActivity<P extends BaseListActivity.ListPresenter, T> extends BaseTitleActivity<P> {

    public interface ListPresenter {
        void loadData(int page);
    }

    protected RecyclerView recyclerView;
    protected BaseRecyclerAdapter<T, ?> adapter;
    private View emptyView;
    private int page = 1;
    private boolean loading;

    protected abstract BaseRecyclerAdapter<T, ?> createAdapter();

    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is looked up by name at runtime, so the layout from getLayoutResId must contain a
        // RecyclerView named xw_recycler_view, or the next line fails on a null view.
        recyclerView = findViewById(getResources().getIdentifier("xw_recycler_view", "id", getPackageName()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        if (isPagingEnabled()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // canScrollVertically(1) is false once the end of the list is visible; the
                    // loading flag keeps to one request at a time.
                    if (!loading && !view.canScrollVertically(1)) {
                        load(page + 1);
                    }
                }
            });
        }
        // Runs after super.onCreate, by which time BaseTitleActivity has already set mPresenter.
        load(1);
    }

    private void load(int page) {
        // Records the requested page so showList knows whether to clear or append.
        this.page = page;
        loading = true;
        mPresenter.loadData(page);
    }

    public void showList(List<T> list) {
        // loading stays true only when a later page comes back empty, which stops further
        // requests; e.g. page 3 returns [] so loading stays true and page 4 is never asked for,
        // while an empty page 1 leaves loading false.
        loading = page > 1 && list.isEmpty();
        if (page == 1) {
            adapter.clearDatas();
        }
        adapter.addDatas(list);
        boolean empty = adapter.getItemCount() == 0;
        if (empty && emptyView == null) {
            emptyView = createEmptyView();
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            // Inserted right after the RecyclerView in the same parent with the same layout
            // params, so it takes the list's place when the list is hidden.
            parent.addView(emptyView, parent.indexOfChild(recyclerView) + 1, recyclerView.getLayoutParams());
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public String getEmptyText() {
        return "暂无数据";
    }

    public View createEmptyView() {
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(getEmptyText());
        return view;
    }
}
