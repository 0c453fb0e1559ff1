/*
 * Both requests read the current user once on the caller's thread, send its uid and token, and
 * report to LiveWithdrawView through runOnUi. The withdrawing flag is the only state shared
 * between calls. It is raised before a withdrawal is queued and lowered on the UI runnable before
 * either outcome callback runs.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.common.entity.WithdrawDataInfo;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.net.api.ApiClient;

/** Loads the withdraw data of a type (cmd 290) and submits withdrawals (cmd 291), one at a time. */
public class LiveWithdrawPresenter extends BaseWorkerPresenter<LiveWithdrawPresenter.LiveWithdrawView> {

    public interface LiveWithdrawView {
        void showPageLoading();

        void onRequestStarted();

        void onRequestFailed(String message);

        void onWithdrawDataLoaded(WithdrawDataInfo withdrawDataInfo);

        void onWithdrawDataFailed(String message);

        void onWithdrawSuccess(long balance, String title, String message);
    }

    /**
     * True from the start of withdraw until its response is handled on the UI runnable;
     * requestWithdrawData never reads or changes it.
     */
    private boolean withdrawing;

    public LiveWithdrawPresenter(LiveWithdrawView view) {
        super(view);
    }

    public boolean isWithdrawing() {
        return withdrawing;
    }

    public void requestWithdrawData(final int type) {
        mView.showPageLoading();
        // The user is captured here rather than inside the runnable, so the uid and token sent are
        // those current when the call was made.
        final UserInfo user = UserManager.getCurrentUser();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(290, "uid", user.getUserId(), "token", user.getToken(), "type", type);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            mView.onWithdrawDataLoaded(WithdrawDataInfo.fromJson(result.data));
                        } else {
                            mView.onWithdrawDataFailed(result.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * amountCents is sent unchanged as "amount", for example the 1250 that
     * DensityUtils.parseAmount returns for "12.5". onRequestStarted fires after the flag is
     * raised, so the view already sees isWithdrawing as true.
     */
    public void withdraw(final int type, final long amountCents) {
        withdrawing = true;
        mView.onRequestStarted();
        final UserInfo user = UserManager.getCurrentUser();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(291, "uid", user.getUserId(), "token", user.getToken(), "type", type, "amount", amountCents);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the callbacks so a view reacting to success or failure
                        // already sees isWithdrawing return false.
                        withdrawing = false;
                        if (result.isSuccess()) {
                            // balance falls back to 0, and title and message fall back to "", when
                            // the response lacks them.
                            mView.onWithdrawSuccess(result.data.optLong("balance"), result.data.optString("title"), result.data.optString("message"));
                        } else {
                            mView.onRequestFailed(result.getMsg());
                        }
                    }
                });
            }
        });
    }
}
