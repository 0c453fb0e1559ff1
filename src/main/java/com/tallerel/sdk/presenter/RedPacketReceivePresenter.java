/*
 * Claims the red packet with the given id using command 261, sending the same uid, session id and
 * role level as RedPacketPresenter. On success it reports five coin values from the response to
 * ReceiveView, together with the requested id.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.net.api.ApiClient;

import org.json.JSONObject;

/** Receives one red packet (cmd 261); the server answers the new coins. */
public class RedPacketReceivePresenter extends BaseWorkerPresenter<RedPacketReceivePresenter.ReceiveView> {

    public interface ReceiveView {
        void onReceived(long id, long coins, long levelCoins, long levelRewardCoins, long loginCoins, long loginRewardCoins);

        void onReceiveFailed(String msg);
    }

    public RedPacketReceivePresenter(ReceiveView view) {
        super(view);
    }

    /**
     * No loading callback is sent. The id passed in is echoed back in onReceived, which ties each
     * answer to the packet it was requested for.
     */
    public void receive(final long id) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(261, "uid", UserManager.getUserId(),
                        "token", UserManager.getSessionId(), "roleLevel", RedPacketPresenter.roleLevel(), "id", id);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject d = result.data;
                        if (result.isSuccess()) {
                            // Each coin value falls back to 0 when its key is absent from the
                            // response.
                            mView.onReceived(id, d.optLong("coins"), d.optLong("levelCoins"), d.optLong("levelRewardCoins"),
                                    d.optLong("loginCoins"), d.optLong("loginRewardCoins"));
                        } else {
                            mView.onReceiveFailed(result.getMsg());
                        }
                    }
                });
            }
        });
    }
}
