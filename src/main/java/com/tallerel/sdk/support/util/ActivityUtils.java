/*
 * Static helpers for activities and device facts. track registers lifecycle callbacks once and
 * keeps a list of every activity that has been created and not yet destroyed. finishAllActivities
 * finishes everything on that list. The other helpers check liveness, read the status bar height,
 * copy text, open a chat intent and report a finished login through SdkRouter.
 */
package com.tallerel.sdk.support.util;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallerel.sdk.common.core.AppContext;
import com.tallerel.sdk.common.core.SdkRouter;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {

    /**
     * Filled only after track has run, so activities created before that are never listed and
     * finishAllActivities will not finish them.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Keeps a second track call from registering the callbacks again, which would add each
     * activity to the list twice.
     */
    private static boolean tracking;

    public static void track(Application app) {
        if (tracking) {
            return;
        }
        tracking = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static boolean isActive(Activity activity) {
        // A null activity counts as inactive, as does one that is finishing or already destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAlive(Fragment fragment) {
        // isAdded is checked first. A detached fragment may return null from getActivity, and
        // isActive treats that null as inactive.
        return fragment.isAdded() && isActive(fragment.getActivity());
    }

    public static int getStatusBarHeight() {
        Resources res = AppContext.getContext().getResources();
        // Looks up the platform's status_bar_height dimension by name and returns 0 when the
        // system defines no such resource.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void openCustomerService(String serviceId, String serviceKey) {
        // The id and key are placed into the query as given. If no installed app handles this URI,
        // startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + serviceId + "&sigkey=" + serviceKey);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public static void onEnterGame() {
        UserInfo user = UserManager.getCurrentUser();
        // Requires a current user in UserManager. Its id and token, plus UserManager's login
        // extra, are passed to SdkRouter.
        SdkRouter.notifyLoginSuccess(user.getUserId(), user.getToken(), UserManager.getLoginExtra());
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void finishAllActivities() {
        // Iterates over a copy so that removals made by onActivityDestroyed cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
