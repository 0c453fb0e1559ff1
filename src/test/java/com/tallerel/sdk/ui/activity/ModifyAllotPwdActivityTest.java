/*
 * Tests ModifyAllotPwdActivity. Each submit builds the screen from a copy of the logged-in user's
 * JSON, types the new password and presses submit. A successful change must update both the stub
 * server's first user and UserManager's current user. A blank entry or a refused token must leave
 * the screen open and the server password at abc123.
 */
package com.tallerel.sdk.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class ModifyAllotPwdActivityTest {
    private StubServer server;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        server = TestSdk.init();
        // The user JSON is copied through its string form, so changing the token here leaves the
        // logged-in user's own JSON alone.
        user = new JSONObject(TestSdk.login().toJson().toString());
    }

    /**
     * A new screen is built on each call from the current contents of user, so edits to user apply
     * to the next submit.
     */
    private ModifyAllotPwdActivity submit(String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyAllotPwdActivity.class)
                .putExtra("curr_userinfo", new UserInfo(user));
        ModifyAllotPwdActivity screen = Robolectric.buildActivity(ModifyAllotPwdActivity.class, intent).setup().get();
        int id = screen.getResources().getIdentifier("xw_et_new_pwd", "id", screen.getPackageName());
        ((EditText) screen.findViewById(id)).setText(password);
        screen.findViewById(screen.getResources().getIdentifier("xw_btn_submit", "id", screen.getPackageName())).performClick();
        return screen;
    }

    private String serverPassword() throws Exception {
        return server.db().getJSONArray("users").getJSONObject(0).getString("password");
    }

    @Test
    public void changesPassword() throws Exception {
        ModifyAllotPwdActivity screen = submit("new456");
        Await.until(screen::isFinishing);
        assertEquals("new456", serverPassword());
        assertEquals("new456", UserManager.getCurrentUser().getPassword());
    }

    @Test
    public void emptyPasswordAndRefusalKeepTheScreen() throws Exception {
        // A password of a single space is rejected as empty.
        ModifyAllotPwdActivity screen = submit(" ");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());

        // A stale token makes the stub answer that the login has expired. The screen stays open
        // and the server keeps abc123.
        user.put("token", "stale");
        screen = submit("new456");
        Await.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("abc123", serverPassword());
    }
}
