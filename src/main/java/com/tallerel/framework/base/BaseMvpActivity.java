/*
 * FragmentActivity base that sets the layout before creating the presenter, so the presenter sees
 * a built view; onDestroy hands the presenter to BaseWorkerPresenter.destroy, which stops its
 * worker when it is one.
 */
package com.tallerel.framework.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tallerel.framework.utils.ToastUtil;

public abstract class BaseMvpActivity<P> extends FragmentActivity {

    protected P mPresenter;

    protected abstract int getLayoutResId();

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mPresenter = initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseWorkerPresenter.destroy(mPresenter);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
