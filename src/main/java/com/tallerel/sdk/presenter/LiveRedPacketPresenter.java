/*
 * Acts as the list presenter for a BaseListActivity. loadData fetches the current user's entries
 * and turns each JSON object into a LiveRedPacketInfo inside the background runnable. It then
 * hands the list and the total to LiveRedPacketView on the UI runnable.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.sdk.common.base.BaseListActivity;
import com.tallerel.sdk.common.entity.LiveRedPacketInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.net.api.ApiClient;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the live red packets and the received total (cmd 272).
 */
public class LiveRedPacketPresenter extends BaseWorkerPresenter<LiveRedPacketPresenter.LiveRedPacketView>
        implements BaseListActivity.ListPresenter {

    public LiveRedPacketPresenter(LiveRedPacketView view) {
        super(view);
    }

    @Override
    public void loadData(int page) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final ApiClient.Result result = ApiClient.call(272, "uid", UserManager.getUserId(), "token", UserManager.getSessionId());
                final List<LiveRedPacketInfo> list = new ArrayList<>();
                JSONArray array = result.data.optJSONArray("list");
                // The null check in the loop condition makes a missing or non-array "list" produce
                // an empty list instead of an exception.
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(new LiveRedPacketInfo(array.optJSONObject(i)));
                }
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            mView.showList(list);
                            // totalAmount falls back to 0 when the key is absent.
                            mView.showAmount(result.data.optLong("totalAmount"));
                        } else {
                            mView.showToast(result.getMsg());
                        }
                    }
                });
            }
        });
    }

    public interface LiveRedPacketView {
        void showList(List<LiveRedPacketInfo> list);

        void showAmount(long amount);

        void showToast(String message);
    }
}
