/*
 * Shows a short toast of the given text using the context held by AppContext.
 */
package com.tallerel.framework.utils;

import android.widget.Toast;

import com.tallerel.sdk.common.core.AppContext;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
