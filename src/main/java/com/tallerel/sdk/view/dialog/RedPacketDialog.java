/*
 * The caller sets the list position, packet id and listener. A tap on the open button disables the
 * button and starts a ReceivePresenter, which calls the server on a worker thread and hands the
 * result back on the UI thread. onReceived first closes the dialog, then either passes the data
 * and stored position to the listener or shows the server message. Dismissing the dialog also ends
 * the presenter.
 */
package com.tallerel.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.tallerel.framework.base.BaseWorkerPresenter;
import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.common.entity.ReceiveRedPacketInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.net.api.ApiClient;

/**
 * Opens one live red packet: its open button asks the server to receive it (cmd 273) and tells the
 * listener on success; a refusal is shown as a toast.
 */
public class RedPacketDialog extends Dialog {

    private int position;
    private long redPacketId;
    private RedPacketDialogListener listener;
    private ReceivePresenter presenter;

    public RedPacketDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout and the button are looked up by name at runtime, so both must exist under
        // these names in the app's package.
        setContentView(context.getResources().getIdentifier("xw_dialog_live_red_packet", "layout", context.getPackageName()));
        findViewById(context.getResources().getIdentifier("xw_btn_open", "id", context.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so repeated taps cannot send a second request; it is never re-enabled
                // because any result closes the dialog.
                v.setEnabled(false);
                presenter = new ReceivePresenter(RedPacketDialog.this);
                presenter.receive(redPacketId);
            }
        });
    }

    /**
     * Passed back unchanged as index in onReceiveSuccess.
     */
    public RedPacketDialog withPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Stays 0 if never set, and 0 is then sent to the server.
     */
    public RedPacketDialog withRedPacketId(long redPacketId) {
        this.redPacketId = redPacketId;
        return this;
    }

    public RedPacketDialog withListener(RedPacketDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // presenter exists only after a tap, so dismissing a dialog that was never opened skips
        // this.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void onReceived(ApiClient.Result result) {
        dismiss();
        if (!result.isSuccess()) {
            ToastUtil.show(result.getMsg());
        } else if (listener != null) {
            // The listener is optional; without one a success only closes the dialog.
            listener.onReceiveSuccess(new ReceiveRedPacketInfo(result.data), position);
        }
    }

    public interface RedPacketDialogListener {
        void onReceiveSuccess(ReceiveRedPacketInfo info, int index);
    }

    private static class ReceivePresenter extends BaseWorkerPresenter<RedPacketDialog> {

        ReceivePresenter(RedPacketDialog view) {
            super(view);
        }

        void receive(final long id) {
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Runs on the worker thread; the user id and session token are read from
                    // UserManager at call time.
                    final ApiClient.Result result = ApiClient.call(273, "uid", UserManager.getUserId(), "token", UserManager.getSessionId(), "id", id);
                    // Switches back to the UI thread before touching the dialog, since views may
                    // only change there.
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            mView.onReceived(result);
                        }
                    });
                }
            });
        }
    }
}
