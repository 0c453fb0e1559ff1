/*
 * Blocking notice that the session has ended: it shows the tip from the key_offline_tip extra and
 * cannot be dismissed by an outside touch or the back key. Its exit button closes this screen and
 * every activity tracked by ActivityUtils, and then kills the app's own process.
 */
package com.tallerel.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tallerel.sdk.internal.util.SdkResources.IdRes;
import com.tallerel.sdk.internal.util.SdkResources.LayoutRes;
import com.tallerel.sdk.support.util.ActivityUtils;

public class OfflineForceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_offline_force);
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(IdRes.tv_tips)).setText(getIntent().getStringExtra("key_offline_tip"));
        findViewById(IdRes.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityUtils.finishAllActivities();
                // Killed last, after the finish calls have been made.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
