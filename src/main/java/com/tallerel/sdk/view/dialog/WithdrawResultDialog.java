/*
 * Builds a title-less dialog in code that stacks a title, a message, a link to the withdrawal
 * records and a confirm button vertically. Callers chain withType and withMessage, then show it.
 * Both clickable rows dismiss the dialog first, and the records row then opens the records for the
 * type stored most recently.
 */
package com.tallerel.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallerel.sdk.support.helper.Navigator;

/** The result of a withdrawal, with a link to the records of its type. */
public class WithdrawResultDialog extends Dialog {
    private final TextView titleText;
    private final TextView messageText;
    /**
     * Stays 0 until withType is called, and it is read when the records row is clicked, not when
     * the dialog is built, so withType may be called at any point before that click.
     */
    private int type;

    public WithdrawResultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        titleText = addText(layout, 18);
        messageText = addText(layout, 14);
        TextView records = addText(layout, 14);
        records.setText("查看提现记录");
        // The dialog is dismissed before navigating, so it does not stay over the records screen.
        records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Navigator.openWithdrawRecords(type);
            }
        });
        TextView confirm = addText(layout, 16);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
    }

    /**
     * Rows appear in the order of the calls, because each call appends to the layout. The int size
     * is read as sp by setTextSize, while the padding values are raw pixels.
     */
    private TextView addText(LinearLayout layout, int sizeSp) {
        TextView text = new TextView(getContext());
        text.setTextSize(sizeSp);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 12, 0, 12);
        layout.addView(text);
        return text;
    }

    /**
     * Returns this so calls can be chained, for example new
     * WithdrawResultDialog(ctx).withType(2).withMessage(t, m).show().
     */
    public WithdrawResultDialog withType(int type) {
        this.type = type;
        return this;
    }

    public WithdrawResultDialog withMessage(String title, String message) {
        titleText.setText(title);
        messageText.setText(message);
        return this;
    }
}
