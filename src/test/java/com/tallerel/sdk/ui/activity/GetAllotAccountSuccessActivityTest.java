package com.tallerel.sdk.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cymevio.tallerel.R;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.common.core.SdkRouter;
import com.tallerel.sdk.common.entity.IdConfigInfo;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class GetAllotAccountSuccessActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private UserInfo user;

    @Before
    public void setUp() {
        TestSdk.init();
        user = TestSdk.login();
    }

    private GetAllotAccountSuccessActivity start(UserInfo u) {
        Intent intent = new Intent(app, GetAllotAccountSuccessActivity.class).putExtra("curr_userinfo", u);
        return Robolectric.buildActivity(GetAllotAccountSuccessActivity.class, intent).setup().get();
    }

    private String text(GetAllotAccountSuccessActivity a, String id) {
        return ((TextView) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).getText().toString();
    }

    @Test
    public void showsAccountAndEntersGameOnceAgreed() {
        final String[] loggedIn = new String[1];
        SdkRouter.setLoginListener(new SdkRouter.LoginListener() {
            public void onLoginSuccess(String userId, String token, String extra) {
                loggedIn[0] = userId + "/" + token;
            }

            public void onLoginFailed(String msg) {
            }
        });
        GetAllotAccountSuccessActivity a = start(user);
        assertEquals("player01", text(a, "xw_tv_name"));
        assertEquals("abc123", text(a, "xw_tv_id"));

        a.findViewById(a.getResources().getIdentifier("xw_btn_enter_game", "id", a.getPackageName())).performClick();
        assertEquals("请勾选同意协议。", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.findViewById(a.getResources().getIdentifier("xw_cb_agree", "id", a.getPackageName())).performClick();
        a.findViewById(a.getResources().getIdentifier("xw_btn_enter_game", "id", a.getPackageName())).performClick();
        Await.until(() -> loggedIn[0] != null);
        assertEquals("10001/tok-10001", loggedIn[0]);
        assertTrue(a.isFinishing());
        assertEquals("com.tallerel.sdk.ENTER_GAME", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void closesWithoutPassword() throws Exception {
        assertTrue(start(new UserInfo(new JSONObject().put("uid", "10001"))).isFinishing());
    }

    @Test
    public void agreementKeywordOpensWebPage() {
        TextView agreement = (TextView) start(user).findViewById(R.id.xw_tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/user_agree.html"));
    }
}
