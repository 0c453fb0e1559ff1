package com.ipaynow.plugin.view;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for the Ipaynow SDK's loading view (see IpaynowPlugin). */
public class IpaynowLoading extends ProgressDialog {

    public IpaynowLoading(Context context) {
        super(context);
    }

    public void setLoadingMsg(String msg) {
        setMessage(msg);
    }
}
