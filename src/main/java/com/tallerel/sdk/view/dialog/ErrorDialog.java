/*
 * Wraps an AlertDialog. The two setters attach a label and a View.OnClickListener to the negative
 * and positive buttons, and a tap on either button passes that button's own view to its listener.
 */
package com.tallerel.sdk.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** A message with two buttons; the screen behind it decides what each button does. */
public class ErrorDialog {

    private final AlertDialog dialog;

    public ErrorDialog(Context context, String message) {
        // Not cancelable, so neither back nor an outside tap closes it; only a button does.
        dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false).create();
    }

    public ErrorDialog setCancelClickListener(String label, View.OnClickListener listener) {
        setButton(DialogInterface.BUTTON_NEGATIVE, label, listener);
        return this;
    }

    public ErrorDialog setConfirmClickListener(String label, View.OnClickListener listener) {
        setButton(DialogInterface.BUTTON_POSITIVE, label, listener);
        return this;
    }

    private void setButton(final int which, String label, final View.OnClickListener listener) {
        dialog.setButton(which, label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                // The AlertDialog closes itself after a button tap, so the listener only decides
                // what happens next. A null listener throws on that tap.
                listener.onClick(dialog.getButton(which));
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
