/*
 * Tests the red packet activity, which loads the server's "redpacket" block and shows a tab for
 * each packet list that is not empty. Each test calls data() first to start the SDK, log in and
 * set a role, and may then edit the returned block. start() then builds the activity and waits for
 * its load. Because the block is the server's live data, edits made before start() decide what the
 * screen gets. Assertions read view text, visibility, dialogs, toasts, the next started activity
 * and the server's records.
 */
package com.tallerel.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tallerel.sdk.api.RoleInfo;
import com.tallerel.sdk.common.core.SdkManager;
import com.tallerel.sdk.lib.util.R;
import com.tallerel.sdk.ui.widget.SimpleViewPagerIndicator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {
    private StubServer server;

    private JSONObject data() throws Exception {
        server = TestSdk.init();
        TestSdk.login();
        SdkManager.setRoleInfo(new RoleInfo("一区", "勇者", "12"));
        return server.db().getJSONObject("redpacket");
    }

    private RedPacketActivity start() {
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        // The test waits for the login-days text as the sign that the background load has reached
        // the screen.
        Await.until(() -> !text(activity, R.id.tv_login_days).isEmpty());
        return activity;
    }

    private static String text(RedPacketActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search from v that returns the first TextView whose whole text equals text, or
     * null if there is none. The loop condition tests ViewGroup on every pass, so a leaf view
     * skips the loop.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void receivesRedPacketAndAmountsFollowTab() throws Exception {
        data();
        RedPacketActivity a = start();
        SimpleViewPagerIndicator indicator = a.findViewById(R.id.indicator);
        // Both seeded lists are non-empty, so there are two tabs, with the level list first.
        assertEquals(2, indicator.getChildCount());
        assertEquals("冲级红包", ((TextView) indicator.getChildAt(0)).getText().toString());
        assertEquals("我的红包：1.20元", text(a, R.id.tv_my_red_packet));
        assertEquals("奖金：0.30元", text(a, R.id.tv_bonus));
        assertEquals("已累计登录3天，连续登录2天", text(a, R.id.tv_login_days));
        View page = a.findViewById(R.id.view_pager);
        assertTrue(find(page, "未达成") != null);
        // Receiving this packet raises the shown total from 1.20 to 3.08 and the bonus from 0.30
        // to 0.42, so the total grows by 1.88 and the bonus by 0.12.
        find(page, "领取").performClick();
        Await.until(() -> text(a, R.id.tv_my_red_packet).equals("我的红包：3.08元"));
        assertEquals("奖金：0.42元", text(a, R.id.tv_bonus));
        // The result dialog names packet 101, the same id that the server then stores as the first
        // entry of user 10001's received list.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("101"));
        assertTrue(find(page, "已领取") != null);
        assertEquals(101, server.db().getJSONObject("redpacket").getJSONObject("accounts")
                .getJSONObject("10001").getJSONArray("received").getLong(0));
        indicator.getChildAt(1).performClick();
        // The second tab shows its own total, so the shown amount follows the selected tab rather
        // than the last receive.
        assertEquals("我的红包：0.50元", text(a, R.id.tv_my_red_packet));
        a.findViewById(R.id.tv_red_packet_list).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").contains("redpacket/list"));
    }

    @Test
    public void roleTextOrNoRoleLayout() throws Exception {
        data();
        RedPacketActivity a = start();
        assertEquals("player01", text(a, R.id.tv_account));
        // The text is built from the RoleInfo set in data(): the first argument leads, the third
        // follows as the level, and the second comes after the label.
        assertEquals("一区\n12级  角色名：勇者", text(a, R.id.tv_role_info));
        assertEquals(View.GONE, a.findViewById(R.id.no_role_layout).getVisibility());
        // Clearing the role and building a fresh activity on the same server data brings up the
        // no-role layout and hides the login-days line.
        SdkManager.setRoleInfo(null);
        a = start();
        assertEquals(View.GONE, a.findViewById(R.id.role_info_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_login_days).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_role_layout).getVisibility());
    }

    @Test
    public void singleListGivesOneTabOfThatKind() throws Exception {
        // Emptying the level list before start() leaves only the login list, so the single tab is
        // the login one, and its action opens the record page with type=2.
        data().put("levelPackets", new JSONArray());
        RedPacketActivity a = start();
        SimpleViewPagerIndicator indicator = a.findViewById(R.id.indicator);
        assertEquals(1, indicator.getChildCount());
        assertEquals("登录红包", ((TextView) indicator.getChildAt(0)).getText().toString());
        assertEquals("我的红包：0.50元", text(a, R.id.tv_my_red_packet));
        a.findViewById(R.id.tv_tab_action).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").endsWith("redpacket/record?type=2"));
    }

    @Test
    public void showStatusOtherThanOneHidesContent() throws Exception {
        // Any showStatus other than 1 should hide the content; 0 is used here.
        data().put("showStatus", 0);
        RedPacketActivity a = start();
        assertEquals(View.GONE, a.findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void countdownTicksAcrossTabs() throws Exception {
        // Only the login list's time is set here; the level tab starts at 1天01:01:01. After one
        // second of looper time it reads 01:01:00. The login tab, with its 2 seconds, has already
        // ended when shown. Back on the level tab the countdown reads 01:00:58, so it kept
        // counting while the other tab was on screen instead of restarting.
        data().put("loginRemainSeconds", 2);
        RedPacketActivity a = start();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals("活动仅剩：1天01:01:01", text(a, R.id.tv_countdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("活动仅剩：1天01:01:00", text(a, R.id.tv_countdown));
        pager.setCurrentItem(1);
        assertEquals("活动已结束", text(a, R.id.tv_countdown));
        pager.setCurrentItem(0);
        assertEquals("活动仅剩：1天01:00:58", text(a, R.id.tv_countdown));
    }

    @Test
    public void loadFailureThenRetry() throws Exception {
        data();
        // put returns the same object, so user stays a handle on the server's first user. With a
        // changed token, requests for that user fail with the login-expired message.
        JSONObject user = server.db().getJSONArray("users").getJSONObject(0).put("token", "changed");
        ActivityController<RedPacketActivity> controller = Robolectric.buildActivity(RedPacketActivity.class).setup();
        RedPacketActivity a = controller.get();
        Await.until(() -> find(a.getWindow().getDecorView(), "登录已失效，请重新登录") != null);
        // Restoring the seeded token and clicking the message's parent retries the load, which
        // then fills the totals again.
        user.put("token", "tok-10001");
        ((View) find(a.getWindow().getDecorView(), "登录已失效，请重新登录").getParent()).performClick();
        Await.until(() -> text(a, R.id.tv_my_red_packet).equals("我的红包：1.20元"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.load_state_layout).getVisibility());

        user.put("token", "changed");
        // A new intent starts another load, which fails again because the token is changed.
        controller.newIntent(new Intent());
        Await.until(() -> find(a.getWindow().getDecorView(), "登录已失效，请重新登录") != null);
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        // After the failed reload the second tab shows 0.00, so the failure does not keep the
        // amounts from the earlier successful load.
        assertEquals("我的红包：0.00元", text(a, R.id.tv_my_red_packet));
    }

    @Test
    public void rulesDialogOrToastWhenEmpty() throws Exception {
        JSONObject rp = data();
        RedPacketActivity a = start();
        a.findViewById(R.id.tv_rule).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("1. 角色达到"));
        // rp is the server's live block, so the empty rule text reaches the next activity built by
        // start(). An empty rule then gives a toast instead of a dialog.
        rp.put("ruleText", "");
        a = start();
        a.findViewById(R.id.tv_rule).performClick();
        assertEquals("暂无活动规则", ShadowToast.getTextOfLatestToast());
    }
}
