/*
 * Shows toasts on the given looper with the context from SdkContext. Only messages with what 1 and
 * a String obj are shown, with arg1 as the duration.
 */
package com.lorvetor.sdk.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvetor.sdk.core.SdkContext;

final class ToastHandler extends Handler {
    ToastHandler(Looper looper) {
        super(looper);
    }


    @Override
    public void handleMessage(Message msg) {
        Context context = SdkContext.getContext();

        if (msg.what == 1) {
            Object obj = msg.obj;
            if (obj instanceof String) {
                String message = (String) obj;
                // Adds a full-width period unless the text is empty or already ends with '.' or
                // '。', so "Saved" becomes "Saved。".
                if (!TextUtils.isEmpty(message) && !message.endsWith(".") && !message.endsWith("。")) {
                    message = message + "。";
                }
                Toast.makeText(context, message, msg.arg1).show();
            }
        }
    }
}
