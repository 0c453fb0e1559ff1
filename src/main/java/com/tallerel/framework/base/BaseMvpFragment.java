/*
 * Fragment base that creates its presenter in onCreate, which runs before onCreateView, so the
 * presenter exists when the layout is inflated; onDestroy passes it to
 * BaseWorkerPresenter.destroy.
 */
package com.tallerel.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tallerel.framework.utils.ToastUtil;

public abstract class BaseMvpFragment<P> extends Fragment {

    protected P mPresenter;

    protected abstract int getLayoutResId();

    public abstract P initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseWorkerPresenter.destroy(mPresenter);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
