/*
 * Drives PayOrderActivity end to end under Robolectric against a stub server. Each case resets the
 * SDK, logs in, and stores the current order and pay type in PayOrderManager before building the
 * activity, and payment starts without any further action. Outcomes are read from the intent the
 * activity finishes with, formatted as "pay_result pay_msg", and order state is read from the stub
 * server's JSON database. In the channel-page case the WebPageActivity result must be fed back by
 * hand before the pay activity can finish.
 */
package com.tallerel.sdk.common.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.tallerel.sdk.base.pay.order.PayOrder;
import com.tallerel.sdk.base.pay.order.PayOrderManager;
import com.tallerel.sdk.common.pay.activity.PayOrderActivity;
import com.tallerel.sdk.ui.activity.OnlineControlIdentityActivity;
import com.tallerel.sdk.ui.activity.WebPageActivity;

import org.json.JSONObject;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    /**
     * Reassigned on every start call, so lastOrder and the balance checks read from the server of
     * the most recent start.
     */
    private StubServer server;

    /**
     * The money is passed as both amounts of PayOrder, and the other constructor arguments are the
     * same for every case. The order and pay type must be set before buildActivity, because
     * setup() already starts the payment.
     */
    private PayOrderActivity start(int payType, String orderId, int money) {
        server = TestSdk.init();
        TestSdk.login();
        PayOrderManager.setCurrentOrder(new PayOrder(orderId, money, money, "s1", "一区", "r1", "勇者", "10", "", "ext"));
        PayOrderManager.setPayType(payType);
        return Robolectric.buildActivity(PayOrderActivity.class).setup().get();
    }

    /**
     * Idles the main looper in 50 ms steps while waiting, so that callbacks posted there can run
     * and finish the activity. Returns for example "2 支付失败。": the result code, a space, then the
     * message. A missing int extra reads as 0.
     */
    private static String result(Activity activity) {
        Await.until(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return activity.isFinishing();
        });
        Intent data = shadowOf(activity).getResultIntent();
        return data.getIntExtra("pay_result", 0) + " " + data.getStringExtra("pay_msg");
    }

    /**
     * Index 0 of pay.orders, which the assertions treat as the order the current case just placed.
     */
    private JSONObject lastOrder() {
        return server.db().optJSONObject("pay").optJSONArray("orders").optJSONObject(0);
    }

    @Test
    public void alipayAnswersUnpaidAndIsReported() {
        // The stub answers this order as unpaid, so the activity finishes with code 2 and the out
        // order id XW100001 that the server assigned.
        PayOrderActivity activity = start(2, "G-1001", 600);
        assertEquals("2 支付失败。", result(activity));
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(2, data.getIntExtra("pay_type", 0));
        assertEquals("XW100001", data.getStringExtra("pay_outorderid"));
        // The status is polled because it reaches the server after the activity has finished. The
        // report count is checked only once the status is failed, and by then two reports exist.
        Await.until(() -> "failed".equals(lastOrder().optString("status")));
        assertEquals(2, server.db().optJSONObject("pay").optJSONArray("reports").length());
    }

    @Test
    public void ipaynowPaysWithItsLoadingShownAndHidden() {
        // nextResult is static and is read when the plugin pays, so it must be set before start.
        // respCode 00 maps to success.
        ResponseParams paid = new ResponseParams();
        paid.respCode = "00";
        IpaynowPlugin.nextResult = paid;
        PayOrderActivity activity = start(13, "G-1002", 600);
        assertEquals("1 支付成功。", result(activity));
        // The latest dialog must be the plugin's loading dialog, and it must already be hidden
        // again when the result is in.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof IpaynowLoading);
        assertFalse(loading.isShowing());
    }

    @Test
    public void channelPageReturnUrlGivesPaidOrFailedAndBackCancels() {
        // Each row holds the pay type, what the page does (load the return URL with that query, or
        // press back), the expected result code and the expected order status. Back gives code 3
        // and leaves the order at created.
        String[][] cases = {{"21", "pay_result=1", "1", "paid"}, {"23", "back", "3", "created"}, {"24", "pay_result=2", "2", "failed"}};
        for (String[] c : cases) {
            PayOrderActivity activity = start(Integer.parseInt(c[0]), "G-" + c[0], 600);
            ShadowActivity shadow = shadowOf(activity);
            Await.until(() -> shadow.peekNextStartedActivityForResult() != null);
            // The pay activity opens the channel page for a result, and the page URL carries the
            // out order id.
            Intent intent = shadow.getNextStartedActivityForResult().intent;
            assertTrue(intent.getStringExtra("url").contains("pay/" + c[0] + "?out=XW100001"));
            WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
            WebView web = page.findViewById(com.cymevio.tallerel.R.id.tallerel_webview);
            // The channel URL itself must load inside the WebView rather than be intercepted.
            assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, intent.getStringExtra("url")));
            if (c[1].equals("back")) {
                // Both halves of the back key press are dispatched so the page sees a complete
                // press.
                page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // Loading the return URL closes the page, and its pay_result query becomes the
                // code the pay activity reports.
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/web/pay/return?" + c[1]);
            }
            assertTrue(page.isFinishing());
            // The page's result code and data are handed to the pay activity by hand, and result()
            // then waits for the pay activity to finish.
            shadow.receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            assertEquals(c[2], result(activity).split(" ")[0]);
            Await.until(() -> c[3].equals(lastOrder().optString("status")));
        }
        // start passes 600 for both amounts, so the real money of 540 on the last order was set
        // during payment.
        assertEquals(540, PayOrderManager.getCurrentOrder().getRealMoney());
    }

    @Test
    public void platformCoinsPayFromTheBalanceAndRefuseWhenShort() throws Exception {
        // Pay type 99999 pays from the platform balance. Taking 200 leaves 300, so the stub user
        // started with 500. An order of 600 is then refused with code 2.
        PayOrderActivity activity = start(99999, "G-2001", 200);
        assertEquals("1 支付成功。", result(activity));
        assertEquals(300, StubServer.user(server.db(), "10001", "tok-10001").optLong("balance"));
        assertEquals("XW100001", shadowOf(activity).getResultIntent().getStringExtra("pay_outorderid"));
        activity = start(99999, "G-2002", 600);
        assertEquals("2 平台币余额不足", result(activity));
    }

    @Test
    public void orderErrors() throws Exception {
        // Each row holds an order id the stub refuses and the key_fcm_type the identity screen
        // must receive. The activity finishes with code 4 and "unknown msg" and starts
        // OnlineControlIdentityActivity with a tip that contains 防沉迷.
        String[][] fcm = {{"G-FCM-LIMIT", "2"}, {"G-FCM-IDENTITY", "1"}};
        for (String[] c : fcm) {
            PayOrderActivity activity = start(2, c[0], 600);
            assertEquals("4 unknown msg", result(activity));
            Intent identity = shadowOf(activity).getNextStartedActivity();
            assertEquals(OnlineControlIdentityActivity.class.getName(), identity.getComponent().getClassName());
            assertEquals(Integer.parseInt(c[1]), identity.getIntExtra("key_fcm_type", 0));
            assertTrue(identity.getStringExtra("key_fcm_tip").contains("防沉迷"));
        }
        PayOrderActivity activity = start(2, "G-RISK", 600);
        // G-RISK makes the stub refuse the order with a dialog. The wait passes over the loading
        // dialog until the refusal dialog appears.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof IpaynowLoading));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("联系客服", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Pressing 联系客服 finishes the activity with code 4 and starts an ACTION_VIEW intent from
        // the application context.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("4 unknown msg", result(activity));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());

        // Pay types 5 and 7 are both refused with code 2, but with different messages.
        assertEquals("2 不支持的支付方式", result(start(5, "G-3001", 600)));
        assertEquals("2 支付失败(unknow paytype)。", result(start(7, "G-3002", 600)));
    }
}
