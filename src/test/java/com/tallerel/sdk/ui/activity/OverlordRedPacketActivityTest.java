/*
 * Drives the overlord red packet screen against the local server. Setup starts the SDK, logs in
 * the seeded user and waits for the info request to fill the digit row. The tests then click the
 * claim, rule link and rule button, and check the dialogs, toasts, started activity and the
 * server's own record of user 10001. Tests edit that record through overlord() after the screen
 * has loaded, and each claim reads it afresh, so the order of edits and clicks matters.
 */
package com.tallerel.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallerel.sdk.support.util.RedPacketDialog.IdRes;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class OverlordRedPacketActivityTest {
    private StubServer server;
    private OverlordRedPacketActivity activity;

    @Before
    public void setUp() {
        server = TestSdk.init();
        TestSdk.login();
        activity = Robolectric.buildActivity(OverlordRedPacketActivity.class).setup().get();
        // The info arrives from a background load, so without this wait the assertions would race
        // an empty digit row.
        Await.until(() -> digits().length() > 0);
    }

    private String digits() {
        LinearLayout container = activity.findViewById(IdRes.redPacketDigits);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Any child that is not a TextView reads as ".", so the decimal point need not be a
            // text view for the row to read "12.50".
            text.append(child instanceof TextView ? ((TextView) child).getText() : ".");
        }
        return text.toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JSONObject overlord() {
        // This returns the server's live record, not a copy, so puts and removes made here change
        // what command 271 hands out next.
        return server.db().optJSONObject("live").optJSONObject("overlord").optJSONObject("10001");
    }

    @Test
    public void showsInfoClaimsRewardAndRules() {
        assertEquals("12.50", digits());
        assertEquals("已解锁", text(IdRes.redPacketFirstAction));
        assertEquals("8.00 元", text(IdRes.redPacketAmount));

        // Command 271 takes rewards from the front and adds each one to balance. The three clicks
        // below therefore pay the seeded 3.00元, then 22 and then 33 hundredths. The balance
        // checked below is 300 + 22 + 33 = 355, which also shows that the seeded balance is 0.
        overlord().optJSONArray("rewards").put(22).put(33);
        View claim = activity.findViewById(IdRes.redPacketClaim);
        for (String amount : new String[] {"3.00元", "0.22元", "0.33元"}) {
            // Each click waits for its own dialog before the next one; the second test shows that
            // a click made while a claim is still pending only gets a wait toast.
            assertTrue(claim.performClick());
            Await.until(() -> ShadowDialog.getLatestDialog() != null && amount.equals(
                    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
        }
        assertEquals(355, overlord().optLong("balance"));
        // nothing left to claim: the button no longer reacts
        assertFalse(claim.performClick());

        activity.findViewById(IdRes.redPacketRuleLink).performClick();
        assertEquals(overlord().optString("rules"), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        activity.findViewById(IdRes.redPacketRuleButton).performClick();
        assertEquals(server.baseUrl() + "web/page?type=4",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void secondClaimWaitsAndRefusalShowsMessage() {
        // With the one seeded reward removed, the list is empty, so the server refuses with code
        // 271001, and its message is the toast awaited below.
        overlord().optJSONArray("rewards").remove(0);
        View claim = activity.findViewById(IdRes.redPacketClaim);
        // Nothing idles between the two clicks, so the first claim is still pending when the
        // second one arrives and is turned away with the wait toast.
        claim.performClick();
        claim.performClick();
        assertEquals("正在领取，请稍后。", ShadowToast.getTextOfLatestToast());
        Await.until(() -> "暂无可领取的奖励".equals(ShadowToast.getTextOfLatestToast()));
    }
}
