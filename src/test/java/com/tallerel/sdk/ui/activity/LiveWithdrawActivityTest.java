/*
 * Tests LiveWithdrawActivity against the stub withdraw account of user 10001. Its type 3 balance
 * is stored in hundredths, so 1250 is shown as 12.50. open waits until the account name has
 * loaded, and submit types an amount and presses the submit layout. The assertions then read both
 * the screen and the stub's balance and records. Links leaving the screen are checked through the
 * application's queue of started activities.
 */
package com.tallerel.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import com.tallerel.sdk.helper.util.ResourceIds.IdRes;
import com.tallerel.sdk.helper.util.ResourceIds.StringRes;
import com.tallerel.sdk.view.dialog.WithdrawResultDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class LiveWithdrawActivityTest {
    private StubServer server;
    private LiveWithdrawActivity activity;

    @Before
    public void setUp() {
        server = TestSdk.init();
        TestSdk.login();
    }

    private JSONObject account() throws Exception {
        return server.db().getJSONObject("withdraw").getJSONObject("accounts").getJSONObject("10001");
    }

    /**
     * Balance of withdraw type 3, in hundredths: 1250 shows as 12.50, and withdrawing 5 leaves
     * 750.
     */
    private long balance() throws Exception {
        return account().getJSONObject("types").getJSONObject("3").getLong("balance");
    }

    private void open() {
        activity = Robolectric.buildActivity(LiveWithdrawActivity.class).setup().get();
        Await.until(() -> text(IdRes.tv_account).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void submit(String amount) {
        ((EditText) activity.findViewById(IdRes.et_amount)).setText(amount);
        activity.findViewById(IdRes.layout_submit).performClick();
    }

    private Intent started() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsAndWithdraws() throws Exception {
        open();
        assertEquals("wx_player01", text(IdRes.tv_account));
        assertTrue(text(IdRes.tv_amount).contains("12.50"));
        assertTrue(text(IdRes.tv_tip).contains("玩家01"));
        activity.findViewById(IdRes.tv_all).performClick();
        assertEquals("12.50", text(IdRes.et_amount));

        // tv_withdraw opens a dialog. It is dismissed so that the next wait only sees the result
        // dialog.
        activity.findViewById(IdRes.tv_withdraw).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // 1250 minus 500 leaves 750. The screen shows 7.50 once the WithdrawResultDialog appears.
        submit("5");
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawResultDialog);
        assertEquals(750, balance());
        assertTrue(text(IdRes.tv_amount).contains("7.50"));

        // The started activities are taken in click order: the records page for type 3, an
        // ACTION_VIEW for the bank card, and an account screen that is given curr_userinfo.
        activity.findViewById(IdRes.tv_record).performClick();
        assertTrue(started().getStringExtra("url").endsWith("withdraw/records?type=3"));
        activity.findViewById(IdRes.layout_bank_card).performClick();
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        activity.findViewById(IdRes.layout_account).performClick();
        assertTrue(started().hasExtra("curr_userinfo"));
    }

    @Test
    public void submitChecks() throws Exception {
        open();
        submit("");
        assertEquals(activity.getString(StringRes.amount_empty), ShadowToast.getTextOfLatestToast());

        // "." is no number: 0 reaches the server, which refuses it
        int shown = ShadowToast.shownToastCount();
        submit(".");
        Await.until(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 99 is more than the 12.50 available. The server refuses it, and the stub balance stays
        // at 1250.
        submit("99");
        Await.until(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1250, balance());

        // The second tap comes while the first is still running, so it only shows a toast. One
        // 2.00 withdrawal goes through, leaving 10.50 and a single record.
        submit("2");
        submit("2");
        assertEquals("正在提现，请稍后。", ShadowToast.getTextOfLatestToast());
        Await.until(() -> text(IdRes.tv_amount).contains("10.50"));
        assertEquals(1, server.db().getJSONObject("withdraw").getJSONArray("records").length());
    }

    @Test
    public void zeroBalanceAndBoundState() throws Exception {
        // With a zero balance, tv_all fills in 0. With bindState 1, tv_withdraw shows the
        // bind_done toast instead of a dialog, so the latest dialog is unchanged.
        account().getJSONObject("types").getJSONObject("3").put("balance", 0);
        account().put("bindState", 1);
        open();
        activity.findViewById(IdRes.tv_all).performClick();
        assertEquals("0", text(IdRes.et_amount));

        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(IdRes.tv_withdraw).performClick();
        assertEquals(activity.getString(StringRes.bind_done), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(text(IdRes.tv_withdraw).isEmpty());
    }
}
