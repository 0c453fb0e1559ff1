/*
 * Base for plain Activities whose subclass builds the content view in code; the presenter is
 * created before the view so createContentView can use it, and it is passed to
 * BaseWorkerPresenter.destroy when the Activity is destroyed.
 */
package com.tallerel.sdk.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tallerel.framework.base.BaseWorkerPresenter;

public abstract class BaseDialogActivity<P> extends Activity {

    protected P mPresenter;

    protected abstract View createContentView();

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        setContentView(createContentView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseWorkerPresenter.destroy(mPresenter);
    }
}
