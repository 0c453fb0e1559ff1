package com.tallerel.sdk.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Shows an activity's rules. */
public class RuleDialog {

    private final AlertDialog.Builder builder;

    public RuleDialog(Context context) {
        builder = new AlertDialog.Builder(context).setTitle("活动规则").setPositiveButton("知道了", null);
    }

    public RuleDialog setContent(String content) {
        builder.setMessage(content);
        return this;
    }

    public void show() {
        builder.show();
    }
}
