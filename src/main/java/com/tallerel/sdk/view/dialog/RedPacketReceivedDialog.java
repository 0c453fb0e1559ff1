/*
 * Keeps a context and packet id. Each show call builds and shows a new AlertDialog with the id in
 * its message and a button that only closes it.
 */
package com.tallerel.sdk.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Tells the user a red packet was received. */
public class RedPacketReceivedDialog {

    private final Context context;
    /**
     * 0 until setRedPacketId is called, and 0 is then shown as the id.
     */
    private long redPacketId;

    public RedPacketReceivedDialog(Context context) {
        this.context = context;
    }

    public RedPacketReceivedDialog setRedPacketId(long redPacketId) {
        this.redPacketId = redPacketId;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("领取成功")
                .setMessage("红包已存入我的红包\n红包编号：" + redPacketId)
                .setPositiveButton("确定", null).show();
    }
}
