/*
 * Runs command 260 with the user id, session id and current role level. It reports through
 * Callback: onLoadStart first, then either onLoadSuccess with a RedPacketDataInfo built from the
 * response data or onLoadFailed with the server's message.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.api.RoleInfo;
import com.tallerel.sdk.common.core.SdkManager;
import com.tallerel.sdk.common.entity.RedPacketDataInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.net.api.ApiClient;

/** Loads the red packet centre's data (cmd 260) for the current user and role. */
public class RedPacketPresenter extends BaseWorkerPresenter<RedPacketPresenter.Callback> {

    public interface Callback {
        void onLoadStart();

        void onLoadFailed(String msg);

        void onLoadSuccess(RedPacketDataInfo data);
    }

    public RedPacketPresenter(Callback callback) {
        super(callback);
    }

    /**
     * Package-private so that RedPacketReceivePresenter sends the same value. It returns null when
     * SdkManager has no role info, and that null is passed to ApiClient.call unchanged.
     */
    static String roleLevel() {
        RoleInfo role = SdkManager.getRoleInfo();
        return role == null ? null : role.getRoleLevel();
    }

    public void loadData() {
        mView.onLoadStart();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // roleLevel() is evaluated inside the runnable, so it reflects the role at the
                // moment the request is built, not when loadData was called.
                final ApiClient.Result result = ApiClient.call(260, "uid", UserManager.getUserId(),
                        "token", UserManager.getSessionId(), "roleLevel", roleLevel());
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            mView.onLoadSuccess(new RedPacketDataInfo(result.data));
                        } else {
                            mView.onLoadFailed(result.getMsg());
                        }
                    }
                });
            }
        });
    }
}
