/*
 * Dialog built in code without a layout resource: addText stacks four centered TextViews for the
 * title, content, note and a confirm text that dismisses the dialog. The with methods fill the
 * first three and return the dialog so calls can be chained; any left unset stay empty.
 */
package com.tallerel.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The bind guide: a title, the steps and a note, closed by its button. */
public class WithdrawConfirmDialog extends Dialog {
    private final TextView titleText;
    private final TextView contentText;
    private final TextView noteText;

    public WithdrawConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This padding and the padding in addText are raw pixels, so they look smaller on denser
        // screens.
        layout.setPadding(40, 40, 40, 40);
        titleText = addText(layout, 18);
        contentText = addText(layout, 14);
        noteText = addText(layout, 12);
        // The confirm control is a plain TextView with a click listener, sized like the others but
        // otherwise unstyled.
        TextView confirm = addText(layout, 16);
        confirm.setText("我知道了");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
    }

    private TextView addText(LinearLayout layout, int sizeSp) {
        TextView text = new TextView(getContext());
        // The one-argument setTextSize takes sp, so the sizes follow the user's font scale.
        text.setTextSize(sizeSp);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 12, 0, 12);
        layout.addView(text);
        return text;
    }

    public WithdrawConfirmDialog withTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public WithdrawConfirmDialog withContent(String content) {
        contentText.setText(content);
        return this;
    }

    public WithdrawConfirmDialog withNote(String note) {
        noteText.setText(note);
        return this;
    }
}
