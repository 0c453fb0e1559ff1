/*
 * Untitled AlertDialog that shows the given text as its message; setContent returns the dialog so
 * it can be chained before show.
 */
package com.tallerel.sdk.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Shows an activity's rules. */
public class RuleDialog extends AlertDialog {

    public RuleDialog(Context context) {
        super(context);
    }

    public RuleDialog setContent(String content) {
        setMessage(content);
        return this;
    }
}
