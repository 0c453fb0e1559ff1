/*
 * AlertDialog with a fixed title. setAmount sets the message to the amount formatted by
 * DensityUtils.formatAmount followed by the yuan sign, returns the dialog for chaining, and
 * replaces the text if called again.
 */
package com.tallerel.sdk.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.tallerel.sdk.support.util.DensityUtils;

/** Shows the amount of a reward just received. */
public class RewardDialog extends AlertDialog {

    public RewardDialog(Context context) {
        super(context);
        setTitle("恭喜获得");
    }

    public RewardDialog setAmount(long amount) {
        setMessage(DensityUtils.formatAmount(amount) + "元");
        return this;
    }
}
