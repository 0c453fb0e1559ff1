/*
 * Hosts the withdraw fragment for type 1 in a bare FragmentActivity. It checks the amount grid,
 * selection, submit, rule and service links and the real-name entry against the server's
 * "withdraw" data. setUp commits the fragment at once and then waits until the account text and
 * all three amount rows are present. Tests tap rows by position, submit, and read back the type-1
 * balance, which is kept in hundredths.
 */
package com.tallerel.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tallerel.sdk.support.util.RedPacketDialog.IdRes;
import com.tallerel.sdk.support.util.RedPacketDialog.StringRes;
import com.tallerel.sdk.view.dialog.WithdrawConfirmDialog;
import com.tallerel.sdk.view.dialog.WithdrawResultDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {
    private StubServer server;
    private ActivityController<FragmentActivity> host;
    private View root;

    @Before
    public void setUp() {
        server = TestSdk.init();
        TestSdk.login();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WithdrawFragment.newInstance(1)).commitNow();
        root = host.get().findViewById(android.R.id.content);
        // tap() and the grid assertions need all three rows laid out as child views, not just a
        // filled adapter.
        Await.until(() -> text(IdRes.accountText).length() > 0 && list().getChildCount() == 3);
    }

    private RecyclerView list() {
        return root.findViewById(IdRes.amountList);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tap(int index) {
        // The index is an on-screen child position; with all three rows laid out, it matches the
        // adapter order.
        list().getChildAt(index).findViewById(IdRes.amountText).performClick();
    }

    private long balance() throws Exception {
        return server.db().getJSONObject("withdraw").getJSONObject("accounts").getJSONObject("10001")
                .getJSONObject("types").getJSONObject("1").getLong("balance");
    }

    private Intent started() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsGridAndWithdraws() throws Exception {
        assertTrue(text(IdRes.maxAmountText).contains("10.00"));
        assertEquals("3元", ((TextView) list().getChildAt(1).findViewById(IdRes.amountText)).getText().toString());
        assertEquals("5.50元", ((TextView) list().getChildAt(2).findViewById(IdRes.amountText)).getText().toString());
        root.findViewById(IdRes.statusButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WithdrawConfirmDialog);

        // Row 1 is the 3元 amount. Withdrawing it leaves 700, shown as 7.00, so the balance before
        // was 700 + 300 = 1000, shown as 10.00.
        tap(1);
        root.findViewById(IdRes.submitButton).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawResultDialog);
        assertEquals(700, balance());
        assertTrue(text(IdRes.maxAmountText).contains("7.00"));
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(IdRes.loadingLayout).getVisibility());

        root.findViewById(IdRes.ruleText).performClick();
        assertTrue(started().getStringExtra("url").endsWith("withdraw/rule?type=1"));
        root.findViewById(IdRes.serviceLayout).performClick();
        assertEquals(Intent.ACTION_VIEW, started().getAction());
    }

    @Test
    public void selectionTogglesAndMoves() throws Exception {
        // Tapping row 0 and then row 1 moves the selection, and tapping row 1 again clears it.
        // Submit then has nothing selected and only shows the select-amount tip.
        tap(0);
        tap(1);
        tap(1);
        root.findViewById(IdRes.submitButton).performClick();
        assertEquals(host.get().getString(StringRes.selectAmountTip), ShadowToast.getTextOfLatestToast());

        tap(0);
        // The selection moves from row 0 to row 2, which is 5.50元, so 1000 - 550 = 450 remains.
        tap(2);
        root.findViewById(IdRes.submitButton).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawResultDialog);
        assertEquals(450, balance());
    }

    @Test
    public void reloadsAfterRealNameForm() throws Exception {
        assertEquals(host.get().getString(StringRes.bindStatusPending), text(IdRes.bindTipText));
        root.findViewById(IdRes.bindLayout).performClick();
        // The bind row opens the real-name form with the current user passed as the curr_userinfo
        // extra.
        assertTrue(started().hasExtra("curr_userinfo"));

        // The fragment reads the real-name state again after pause and resume, so this server
        // change turns the tip to done. After that, the bind row shows a toast instead of opening
        // the form.
        server.db().getJSONArray("users").getJSONObject(0).put("realNameState", 1);
        host.pause().resume();
        Await.until(() -> text(IdRes.bindTipText).equals(host.get().getString(StringRes.bindStatusDone)));
        assertEquals(3, list().getAdapter().getItemCount());
        root.findViewById(IdRes.bindLayout).performClick();
        assertEquals(host.get().getString(StringRes.bindStatusDone), ShadowToast.getTextOfLatestToast());
    }
}
