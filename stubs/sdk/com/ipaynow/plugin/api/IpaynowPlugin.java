package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

/**
 * Stand-in for the Ipaynow payment SDK (not served): only the members the SDK's files call. pay() shows the
 * loading view, then hides it and answers nextResult on the main thread; null (the default) means unpaid.
 * A test sets nextResult for one payment.
 */
public class IpaynowPlugin {

    public static ResponseParams nextResult;

    private static final IpaynowPlugin instance = new IpaynowPlugin();

    private Context context;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowLoading getDefaultLoading() {
        return new IpaynowLoading(context);
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        this.loading = loading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String tradeNo) {
        final IpaynowLoading shown = loading;
        final ReceivePayResult target = receiver;
        final ResponseParams result = nextResult;
        nextResult = null;
        if (shown != null) {
            shown.show();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shown != null) {
                    shown.dismiss();
                }
                target.onIpaynowTransResult(result);
            }
        });
    }
}
