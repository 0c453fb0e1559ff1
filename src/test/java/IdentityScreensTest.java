/*
 * Drives the real-name collection screens and the login screen under Robolectric, against a stub
 * server. Each test starts an activity with the logged-in user's intent, fills two fields and
 * clicks. It uses Await.until for the asynchronous outcomes, then checks the server's user
 * records, the current user, toasts, broadcasts or the next activity started. setUp re-creates the
 * stub server and SDK for every test and records each user id that a login success hands to the
 * game.
 */
import static com.tallerel.sdk.internal.util.SdkResources.IdRes.*;
import static com.tallerel.sdk.support.util.RedPacketDialog.IdRes.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import com.tallerel.sdk.common.core.*;
import com.tallerel.sdk.common.entity.IdConfigInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.ui.activity.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class IdentityScreensTest {
    /**
     * The identity number every accepted submission uses. The 12345 value in emptyFieldsAndRefusal
     * is the one expected to be refused.
     */
    static final String ID = "110101199003074518";
    StubServer server;
    Intent intent;
    /**
     * Collects the user id from every onLoginSuccess. While it is empty, the game has not been
     * told of a login.
     */
    final List<String> game = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSdk.init();
        // Carries the logged-in user under curr_userinfo. Tests may add further extras to this
        // same intent before starting a screen.
        intent = new Intent().putExtra("curr_userinfo", TestSdk.login());
        SdkRouter.setLoginListener(new SdkRouter.LoginListener() {
            public void onLoginSuccess(String userId, String token, String extra) {
                game.add(userId);
            }

            public void onLoginFailed(String msg) {
            }
        });
    }

    <T extends Activity> T start(Class<T> cls, Intent i) {
        // Points the given intent at cls and runs the full create-start-resume setup, so the
        // returned activity is on screen with its views laid out.
        return Robolectric.buildActivity(cls, i.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Both fields are filled before the click, so validation sees the new values.
     */
    static void submit(Activity a, int name, String n, int id, String i, int button) {
        ((TextView) a.findViewById(name)).setText(n);
        ((TextView) a.findViewById(id)).setText(i);
        a.findViewById(button).performClick();
    }

    /**
     * Reads the stub server's stored user at index i. Tests both inspect and edit these records,
     * and the server answers from them.
     */
    JSONObject user(int i) throws Exception {
        return server.db().getJSONArray("users").getJSONObject(i);
    }

    /**
     * Pops the next started activity from the application's shadow. The popped intent is returned
     * so its extras can be checked, or so it can be used to start that screen.
     */
    static Intent next(Class<?> expected) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void submitSavesRealNameAndBroadcasts() throws Exception {
        Activity a = start(IdentityCollectActivity.class, intent);
        submit(a, et_name, "张三", et_id_card, ID, btn_submit);
        // Submitting is asynchronous, and finishing is the signal that the server accepted it.
        Await.until(a::isFinishing);
        assertEquals(1, user(0).getInt("realNameState"));
        assertEquals(ID, UserManager.getCurrentUser().toJson().getString("idNumber"));
        assertEquals("com.tallerel.sdk.USER_INFO_CHANGED", shadowOf(a.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void emptyFieldsAndRefusal() throws Exception {
        Activity a = start(IdentityCollectActivity.class, intent);
        // The two empty-field toasts are checked at once, while the format error is awaited. The
        // screen must stay open after all three refusals.
        submit(a, et_name, "", et_id_card, ID, btn_submit);
        assertEquals("姓名不能为空。", ShadowToast.getTextOfLatestToast());
        submit(a, et_name, "张三", et_id_card, "", btn_submit);
        assertEquals("身份证号码不能为空。", ShadowToast.getTextOfLatestToast());
        submit(a, et_name, "张三", et_id_card, "12345", btn_submit);
        Await.until(() -> "身份证号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(btn_submit).isShown() && !a.isFinishing());
    }

    @Test
    public void forcedModeConsumesBackAndQueryLocksForm() throws Exception {
        // Seeds a completed real name so that the query mode has something to show.
        user(0).put("realNameState", 1).put("realName", "张三").put("idNumber", ID);
        // force_collect is expected to hide the close icon and consume back. needquery set to 1
        // loads the stored record and locks the form.
        Activity a = start(IdentityCollectActivity.class, intent.putExtra("force_collect", true).putExtra("needquery", 1));
        assertEquals(View.GONE, a.findViewById(iv_close).getVisibility());
        // A true return from onKeyDown means back was consumed, and the later check confirms the
        // screen did not finish.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        TextView name = a.findViewById(et_name);
        Await.until(() -> !name.isEnabled());
        assertEquals("张三", name.getText().toString());
        assertFalse(a.findViewById(btn_submit).isEnabled() || a.isFinishing());
    }

    @Test
    public void fullFormSubmits() throws Exception {
        Activity a = start(IdentityCollectFullActivity.class, intent);
        // The full form names its identity field et_id_number, from a different resource id class.
        submit(a, et_name, "张三", com.tallerel.sdk.helper.util.ResourceIds.IdRes.et_id_number, ID, btn_submit);
        Await.until(a::isFinishing);
        assertEquals("已提交实名认证信息", ShadowToast.getTextOfLatestToast());
        assertEquals(ID, user(0).getString("idNumber"));
    }

    @Test
    public void loadsConfigThenGoesOnToLogin() {
        // With no cached config, the screen has to load it before the login button appears.
        SdkCore.getInstance().setIdConfigInfo(null);
        Activity a = start(IdentityCollectBeforeRegisterActivity.class, intent);
        Await.until(() -> a.findViewById(btn_login).isShown());
        submit(a, et_name, "张三", et_id_card, ID, btn_submit);
        Await.until(a::isFinishing);
        Intent login = next(LoginActivity.class);
        assertEquals(ID, login.getStringExtra("idcard"));
        assertEquals(17, login.getIntExtra("loginType", 0));
    }

    @Test
    public void collectModes() throws Exception {
        // A collectMode of 2 hides the close icon and both login buttons. A collectMode of 0
        // finishes the screen at once and starts LoginActivity.
        SdkCore.getInstance().setIdConfigInfo(new IdConfigInfo(new JSONObject().put("collectMode", 2)));
        Activity a = start(IdentityCollectBeforeRegisterActivity.class, intent);
        for (int id : new int[] {iv_close, btn_login, btn_alt_login}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        SdkCore.getInstance().setIdConfigInfo(new IdConfigInfo(new JSONObject().put("collectMode", 0)));
        assertTrue(start(IdentityCollectBeforeRegisterActivity.class, intent).isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void loginTellsTheGame() {
        // player02 needs no real name, so login alone tells the game and sets the current user.
        submit(start(LoginActivity.class, intent), et_username, "player02", et_pwd, "abc456", btn_login);
        Await.until(() -> !game.isEmpty());
        assertEquals("10002", game.get(0));
        assertEquals("10002", UserManager.getCurrentUser().getUserId());
    }

    @Test
    public void loginNeedingRealNameOpensDialogThenTellsTheGame() {
        Activity a = start(LoginActivity.class, intent);
        // player01 needs a real name, so LoginActivity finishes and starts a forced collection
        // screen. The game hears nothing until that form is submitted.
        submit(a, et_username, "player01", et_pwd, "abc123", btn_login);
        Await.until(a::isFinishing);
        Intent dialog = next(IdentityCollectActivity.class);
        assertTrue(game.isEmpty() && dialog.getBooleanExtra("force_collect", false));
        // The collection screen is started with the very intent LoginActivity sent, so its
        // force_collect extra applies.
        submit(start(IdentityCollectActivity.class, dialog), et_name, "张三", et_id_card, ID, btn_submit);
        Await.until(() -> !game.isEmpty());
        assertEquals("10001", game.get(0));
    }

    @Test
    public void fcmTypeZeroClosesAndMinorIsSentOffline() throws Exception {
        // An fcm type of 0 closes the screen at once. With type 2, the submitted record is saved
        // and the offline screen is started, and its tip must mention 未成年 (minor).
        assertTrue(start(OnlineControlIdentityActivity.class, new Intent().putExtra("key_fcm_type", 0)).isFinishing());
        Activity a = start(OnlineControlIdentityActivity.class, new Intent().putExtra("key_fcm_type", 2));
        submit(a, identityName, "小明", identityIdNumber, "110101201501014512", identityConfirm);
        Await.until(a::isFinishing);
        assertEquals(1, user(0).getInt("realNameState"));
        Intent offline = next(OfflineForceActivity.class);
        TextView tip = start(OfflineForceActivity.class, offline).findViewById(tv_tips);
        assertTrue(tip.getText().toString().contains("未成年"));
    }
}
