/*
 * Runs two independent jobs on a worker thread and reports back on the UI thread: sending a name
 * and ID number to the server (cmd 204), and loading the SDK configuration. submitIdentity calls
 * showLoading before the request, and the view's success or error callback is the next thing it
 * receives. loadIdConfig shows nothing first and reports only whether loading worked.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.net.api.ApiClient;

public class IdentityCollectBeforeRegisterPresenter extends BaseWorkerPresenter<IdentityCollectBeforeRegisterPresenter.IdentityCollectBeforeRegisterView> {

    public interface IdentityCollectBeforeRegisterView {
        void onSubmitSuccess(String name, String id);

        void showLoading();

        void showError(String message);

        void onConfigLoadFailed(String msg);

        void onConfigLoaded();
    }

    public IdentityCollectBeforeRegisterPresenter(IdentityCollectBeforeRegisterView view) {
        super(view);
    }

    public void submitIdentity(final String name, final String idNo) {
        mView.showLoading();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // Blocking call, so it runs on the worker thread; a network failure arrives as a
                // failed Result rather than an exception.
                final ApiClient.Result result = ApiClient.call(204, "name", name, "idcard", idNo);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            // Passes on the name and idcard from the server's answer, not the
                            // typed values; each is an empty string if the answer lacks it.
                            mView.onSubmitSuccess(result.data.optString("name"), result.data.optString("idcard"));
                        } else {
                            // The message comes from the server, or from ApiClient when the
                            // network or the answer's parsing fails.
                            mView.showError(result.getMsg());
                        }
                    }
                });
            }
        });
    }

    public void loadIdConfig() {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // Blocking load run off the main thread; only its boolean outcome reaches the
                // view.
                final boolean loaded = SdkCore.getInstance().loadConfig();
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded) {
                            mView.onConfigLoaded();
                        } else {
                            mView.onConfigLoadFailed("加载实名配置失败");
                        }
                    }
                });
            }
        });
    }
}
