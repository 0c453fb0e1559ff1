/*
 * Exercises LiveRedPacketActivity against the stub server's live.packets list for user 10001. open
 * waits until both the adapter and the laid-out list hold the expected number of rows. Clicking a
 * row shows a dialog whose open button claims that packet. A claimed packet raises the total and
 * dims its row. The refusal and empty-list paths are set up by editing the stub database before
 * the activity is opened.
 */
package com.tallerel.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallerel.sdk.helper.util.ResourceIds.IdRes;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class LiveRedPacketActivityTest {
    private StubServer server;
    private LiveRedPacketActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestSdk.init();
        TestSdk.login();
    }

    private void open(int rows) {
        activity = Robolectric.buildActivity(LiveRedPacketActivity.class).setup().get();
        list = activity.findViewById(activity.getResources().getIdentifier("xw_recycler_view", "id", activity.getPackageName()));
        // Both counts are checked because the adapter can hold items before the list has views for
        // them.
        Await.until(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(IdRes.layout_item);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void receiveRow(int position) {
        row(position).performClick();
        // Clicking the row shows a dialog, and its xw_btn_open button claims the packet.
        ShadowDialog.getLatestDialog().findViewById(activity.getResources().getIdentifier("xw_btn_open", "id", activity.getPackageName())).performClick();
    }

    @Test
    public void listsReceivesAndOpensWithdraw() {
        open(3);
        assertEquals("10.00元", text(IdRes.tv_amount));
        assertEquals("8.88元", ((TextView) row(0).findViewById(IdRes.tv_money)).getText().toString());
        receiveRow(0);
        Await.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // 8.88 is added to 10.00, giving 18.88, and the claimed row then fades to alpha 0.5.
        assertEquals("18.88元", text(IdRes.tv_amount));
        Await.until(() -> row(0).getAlpha() == 0.5f);

        activity.findViewById(IdRes.btn_grab).performClick();
        assertEquals("com.tallerel.sdk.ui.activity.LiveWithdrawActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receivedRowIsDimmedAndRefusalShowsMessage() {
        open(3);
        // Row 2 arrives already received: it is dimmed, disabled and has no click listener.
        assertEquals(0.5f, row(2).getAlpha(), 0f);
        assertFalse(row(2).isEnabled() || row(2).hasOnClickListeners());

        // Removing status from the second stub packet makes the server refuse to hand it out.
        server.db().optJSONObject("live").optJSONObject("packets").optJSONArray("10001").optJSONObject(1).remove("status");
        receiveRow(1);
        Await.until(() -> "该红包不可领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyListShowsEmptyText() throws Exception {
        // An empty array for the user gives zero rows and the 暂无直播红包 tip.
        server.db().optJSONObject("live").optJSONObject("packets").put("10001", new JSONArray());
        open(0);
        Await.until(() -> activity.findViewById(IdRes.tv_empty_tip) != null);
        assertEquals("暂无直播红包", text(IdRes.tv_empty_tip));
    }
}
