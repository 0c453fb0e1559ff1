/*
 * Checks the screen shown after an account is allotted. It is started with a UserInfo in
 * curr_userinfo, shows the account name and password, and enters the game only after the agreement
 * box is checked. Entering the game reports the login to the SdkRouter listener, finishes the
 * screen and sends an ENTER_GAME broadcast. Views are looked up by resource name through view().
 */
package com.tallerel.sdk.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tallerel.sdk.base.util.AppDirs;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class GetAllotAccountSuccessActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GetAllotAccountSuccessActivity screen;
    private UserInfo user;

    @Before
    public void setUp() {
        TestSdk.init();
        // Every test gets a fresh stub login, and most tests pass the returned user to the screen.
        user = TestSdk.login();
    }

    private void start(UserInfo u) {
        Intent intent = new Intent(app, GetAllotAccountSuccessActivity.class).putExtra("curr_userinfo", u);
        screen = Robolectric.buildActivity(GetAllotAccountSuccessActivity.class, intent).setup().get();
    }

    private TextView view(String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    @Test
    public void showsAccountAndEntersGameOnceAgreed() {
        // An array slot lets the anonymous listener record the login. Await polls it because the
        // callback arrives later.
        final String[] login = new String[1];
        SdkRouter.setLoginListener(new SdkRouter.LoginListener() {
            public void onLoginSuccess(String userId, String token, String extra) {
                login[0] = userId + "/" + token;
            }

            public void onLoginFailed(String msg) {
            }
        });
        start(user);
        assertEquals("player01", view("xw_tv_name").getText().toString());
        // xw_tv_id shows abc123, which is the password the stub server stores for this user.
        assertEquals("abc123", view("xw_tv_id").getText().toString());
        assertEquals(View.VISIBLE, view("xw_btn_bind").getVisibility());

        // Without the checkbox, the click only shows a toast and the screen stays open.
        view("xw_btn_enter_game").performClick();
        assertEquals("请勾选同意协议。", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        view("xw_cb_agree").performClick();
        view("xw_btn_enter_game").performClick();
        Await.until(() -> login[0] != null);
        assertEquals("10001/tok-10001", login[0]);
        assertTrue(screen.isFinishing());
        assertEquals("com.tallerel.sdk.ENTER_GAME", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void closesWithoutPassword() throws Exception {
        // A UserInfo holding only a uid has no password, so the screen finishes at once.
        start(new UserInfo(new JSONObject().put("uid", "10001")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agreementKeywordOpensWebPage() {
        start(user);
        Spanned text = (Spanned) view("xw_tv_agreement").getText();
        // The agreement text carries a ClickableSpan. Clicking the first span opens
        // WebPageActivity on the user agreement page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view("xw_tv_agreement"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.game-portal.example/static/privacy/user_agree.html", page.getStringExtra("url"));
    }

    @Test
    public void savesScreenshot() throws Exception {
        // The screenshot name is put on the user's JSON before the user is saved. The 500 ms idle
        // lets the screen save shot1.jpg under AppDirs.imageDir and show its toast.
        user.toJson().put("screenshotName", "shot1");
        UserManager.saveUser(user);
        start(user);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("已截图保存为" + AppDirs.imageDir + "shot1.jpg", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(AppDirs.imageDir + "shot1.jpg").length() > 0);
    }

    @Test
    public void bindSwitchZeroHidesBindButton() throws Exception {
        // bindSwitch 0 in the id config hides the bind button, which is otherwise visible.
        SdkCore.getInstance().setIdConfigInfo(new IdConfigInfo(new JSONObject().put("bindSwitch", 0)));
        start(user);
        assertEquals(View.GONE, view("xw_btn_bind").getVisibility());
    }
}
