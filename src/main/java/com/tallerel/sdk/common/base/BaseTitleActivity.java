/*
 * Base for FragmentActivity screens with a 48dp white title bar built in code, a back label on the
 * left and a centered title, stacked above the subclass layout in a vertical LinearLayout. The
 * subclass layout and content view are in place before initPresenter runs, and the presenter is
 * passed to BaseWorkerPresenter.destroy on destroy. setTitleText and the helpers below only work
 * once onCreate has run.
 */
package com.tallerel.sdk.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.util.DensityUtils;

public abstract class BaseTitleActivity<P> extends FragmentActivity {

    protected P mPresenter;
    protected View titleBar;
    private TextView titleText;

    protected abstract int getLayoutResId();

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        TextView backButton = new TextView(this);
        backButton.setText("返回");
        backButton.setGravity(Gravity.CENTER);
        // dp2px turns the 12dp side padding into pixels for the current screen density, as it does
        // for the 48dp bar height below.
        backButton.setPadding(DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f), 0);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the Back key handling, so a screen that consumes Back keeps it.
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        });
        titleText = new TextView(this);
        titleText.setTextSize(17f);
        titleText.setTextColor(Color.BLACK);
        bar.addView(backButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Gravity.CENTER in the FrameLayout params centers the title in the whole bar, independent
        // of the back label's width.
        bar.addView(titleText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(48f));
        titleBar = bar;
        // Inflated with attachToRoot true, so the subclass layout becomes the second child of
        // root, below the bar.
        getLayoutInflater().inflate(getLayoutResId(), root, true);
        setContentView(root);
        // Created after setContentView, unlike BaseDialogActivity, so initPresenter may look up
        // views; subclasses such as BaseListActivity rely on it being set when their own onCreate
        // continues after super.
        mPresenter = initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseWorkerPresenter.destroy(mPresenter);
    }

    public void setTitleText(String title) {
        // titleText is created only in onCreate, so calling this earlier throws
        // NullPointerException.
        titleText.setText(title);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Uses the window token of the given Activity, not necessarily this one.
     */
    public void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
