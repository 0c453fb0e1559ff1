/*
 * Both requests identify the user with UserManager's id and session id, read inside the background
 * runnable, and report to OverlordRedPacketView on the UI runnable. requestInfo calls showLoading
 * first and wraps the whole response in an OverlordRedPacketInfo. claim sends no loading callback.
 * Instead it raises the claiming flag until its answer has been handled.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.common.entity.OverlordRedPacketInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.net.api.ApiClient;

/**
 * Loads the overlord red packet info (cmd 270) and claims its reward (cmd 271).
 */
public class OverlordRedPacketPresenter extends BaseWorkerPresenter<OverlordRedPacketPresenter.OverlordRedPacketView> {

    /**
     * Set by claim and cleared on the UI runnable before any claim callback, so isClaiming is true
     * only while a claim request is waiting for its answer.
     */
    private boolean claiming;

    public OverlordRedPacketPresenter(OverlordRedPacketView view) {
        super(view);
    }

    public void requestInfo() {
        mView.showLoading();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(270, "uid", UserManager.getUserId(), "token", UserManager.getSessionId());
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            mView.onInfoLoaded(new OverlordRedPacketInfo(result.data));
                        } else {
                            mView.onInfoFailed(result.getMsg());
                        }
                    }
                });
            }
        });
    }

    public boolean isClaiming() {
        return claiming;
    }

    public void claim() {
        claiming = true;
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(271, "uid", UserManager.getUserId(), "token", UserManager.getSessionId());
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        claiming = false;
                        long amount = result.data.optLong("amount");
                        // There are three outcomes. A failure goes to onClaimFailed. A success
                        // with amount 5 calls onRewardReceived(5, balance, count). A success whose
                        // amount is 0, negative or missing calls onClaimFinished. balance and
                        // count fall back to 0 when absent.
                        if (!result.isSuccess()) {
                            mView.onClaimFailed(result.getMsg());
                        } else if (amount > 0) {
                            mView.onRewardReceived(amount, result.data.optLong("balance"), result.data.optInt("count"));
                        } else {
                            mView.onClaimFinished();
                        }
                    }
                });
            }
        });
    }

    public interface OverlordRedPacketView {
        void showLoading();

        void onInfoLoaded(OverlordRedPacketInfo info);

        void onInfoFailed(String message);

        /** The claim went through with nothing to credit. */
        void onClaimFinished();

        void onClaimFailed(String message);

        void onRewardReceived(long amount, long balance, int count);
    }
}
