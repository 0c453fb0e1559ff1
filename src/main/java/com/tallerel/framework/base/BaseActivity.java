/*
 * Activity base that sets its layout from getLayoutResId in onCreate; 0 skips setContentView, and
 * since the method is called twice it must return the same value.
 */
package com.tallerel.framework.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
    }
}
