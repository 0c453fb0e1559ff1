/*
 * Drives one screen by hand from system properties, running as a Robolectric test. These
 * properties choose the screen (a class or fragment), an optional pay order, extras, texts to type
 * and clicks. After the start and after each click, report settles the looper and prints new
 * toasts, broadcasts, started services and activities, finished screens and the visible view tree.
 * screens holds the live activities in start order, and callers links an activity started for a
 * result to its starter so the result can be delivered when it finishes.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tallerel.sdk.base.pay.order.PayOrder;
import com.tallerel.sdk.base.pay.order.PayOrderManager;
import com.tallerel.sdk.common.core.SdkRouter;
import com.tallerel.sdk.common.user.UserInfo;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.nio.file.*;
import java.time.Duration;
import java.util.*;

import support.TestSdk;

/** Runs one screen by hand; see README "Start". */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Start order. top picks the latest one that is not finishing.
     */
    final List<Activity> screens = new ArrayList<>();
    /**
     * Maps the started activity to the one that called startActivityForResult for it. An entry is
     * removed once the result has been delivered.
     */
    final Map<Activity, Activity> callers = new HashMap<>();
    /**
     * Counts already printed, so each report prints only toasts and broadcasts that are new since
     * the last step.
     */
    int toasts, broadcasts;

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen");
        // An unset screen property marks the test as skipped rather than failed, so normal test
        // runs pass over it.
        Assume.assumeTrue(screen != null);
        TestSdk.init();
        UserInfo user = TestSdk.login();
        SdkRouter.setLoginListener(new SdkRouter.LoginListener() {
            public void onLoginSuccess(String uid, String token, String extra) {
                System.out.println("  game: login success uid=" + uid + " token=" + token + " extra=" + extra);
            }

            public void onLoginFailed(String msg) {
                System.out.println("  game: login failed " + msg);
            }
        });
        // A name without a dot is found by walking target/classes for a file ending in
        // /Name.class, taking the first match. For example,
        // target/classes/com/x/LoginActivity.class becomes com.x.LoginActivity.
        Class<?> cls = screen.contains(".") ? Class.forName(screen) : Class.forName(Files.walk(Paths.get("target/classes"))
                .map(p -> p.toString()).filter(p -> p.endsWith("/" + screen + ".class")).findFirst().get()
                .replaceAll("^target/classes/|\\.class$", "").replace('/', '.'));
        String[] pay = System.getProperty("pay", "").split(",");
        // Used only with exactly three comma-separated parts: a pay type, the first PayOrder
        // argument, and an amount that fills both money arguments. For example, 2,o-1,600 sets pay
        // type 2 with 600 twice.
        if (pay.length == 3) {
            int money = Integer.parseInt(pay[2]);
            PayOrderManager.setCurrentOrder(new PayOrder(pay[1], money, money, "s1", "一区", "r1", "勇者", "10", "", ""));
            PayOrderManager.setPayType(Integer.parseInt(pay[0]));
        }
        Bundle extras = new Bundle();
        // Each k=v entry is split at its first equals sign. A value like -3 or 12 becomes an int,
        // true or false becomes a boolean, @user becomes the logged-in UserInfo, and anything else
        // stays a string.
        for (String kv : list("extras")) {
            String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
            if (v.matches("-?\\d+")) extras.putInt(k, Integer.parseInt(v));
            else if (v.matches("true|false")) extras.putBoolean(k, Boolean.parseBoolean(v));
            else if (v.equals("@user")) extras.putParcelable(k, user);
            else extras.putString(k, v);
        }
        // Fragments are built with their no-arg constructor and hosted in a bare FragmentActivity.
        // commitNow adds them synchronously, so their views exist before the first report.
        if (Fragment.class.isAssignableFrom(cls)) {
            Fragment fragment = (Fragment) cls.getDeclaredConstructor().newInstance();
            fragment.setArguments(extras);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            screens.add(host);
        } else {
            open(new Intent(app, cls).putExtras(extras));
        }
        report("start " + cls.getSimpleName() + extras(extras));
        // Entries look like id=text. Each one is typed as soon as an EditText with that id is
        // visible, and the rest are retried after every click.
        List<String> types = list("type");
        typeWhatFits(types);
        for (String c : list("click")) {
            if (c.equals("back")) {
                // Back is sent as a down and up pair, as a real key press would be, so handlers
                // that act on either event run.
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (c.startsWith("url:")) {
                // A tap on a link in the page: the renderer, which Robolectric does not run, asks the page's client.
                android.webkit.WebView web = (android.webkit.WebView) view("tallerel_webview");
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, c.substring(4));
            } else if (view(c) != null) {
                // A click is looked up on the latest showing dialog first, then on the top screen.
                view(c).performClick();
            } else {
                throw new IllegalArgumentException("no view " + c + " on " + top().getClass().getSimpleName());
            }
            report("click " + c);
            typeWhatFits(types);
        }
        // Texts still waiting here never found a visible field on any screen.
        if (!types.isEmpty()) throw new IllegalArgumentException("no view to type " + types);
    }

    static List<String> list(String property) {
        // remove("") drops only the first empty item. That is enough for an unset property,
        // because the empty string splits into one empty item.
        List<String> items = new ArrayList<>(Arrays.asList(System.getProperty(property, "").split(",")));
        items.remove("");
        return items;
    }

    /** Types the texts whose views are shown; the others wait for a later screen. */
    void typeWhatFits(List<String> types) throws Exception {
        // A copy is iterated, because typed entries are removed from the live list during the
        // loop.
        for (String t : new ArrayList<>(types)) {
            // Only an EditText takes the text. Any other view with that name leaves the entry
            // waiting.
            if (view(t.substring(0, t.indexOf('='))) instanceof EditText) {
                ((EditText) view(t.substring(0, t.indexOf('=')))).setText(t.substring(t.indexOf('=') + 1));
                types.remove(t);
                report("type " + t);
            }
        }
    }

    void open(Intent intent) throws Exception {
        // The activity class is taken from the intent's component and run through the full
        // lifecycle setup.
        screens.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
    }

    Activity top() {
        // The loop stops above index 0, so the first screen is returned even when it is finishing.
        // For example, with A and then a finishing B, the result is A.
        for (int i = screens.size() - 1; i > 0; i--) {
            if (!screens.get(i).isFinishing()) return screens.get(i);
        }
        return screens.get(0);
    }

    View view(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each name is also tried with an xw_ prefix, so both btn_login and xw_btn_login match.
        for (String n : new String[] {name, "xw_" + name}) {
            int id = app.getResources().getIdentifier(n, "id", app.getPackageName());
            // A zero id means the resource does not exist in the app package. A showing dialog is
            // searched before the top screen.
            View v = id != 0 && dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            v = v == null && id != 0 ? top().findViewById(id) : v;
            if (v != null) return v;
        }
        return null;
    }

    /** Runs looper, clock and stand-in until the screen holds still for 0.5 s. */
    void settle() throws Exception {
        String last = "";
        // Stops when nothing has changed for 500 ms, or after 5 s in total if the screen keeps
        // changing.
        long stable = System.currentTimeMillis(), end = stable + 5000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stable < 500) {
            // Moves the main looper's clock on by 50 ms, while the real sleep gives background
            // threads time to deliver their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // A fingerprint of toast count, pending started activity (peeked, not consumed),
            // finishing state and visible texts. Any change restarts the 500 ms window.
            String now = ShadowToast.shownToastCount() + " " + shadowOf(app).peekNextStartedActivity() + top().isFinishing() + texts(top().getWindow().getDecorView());
            if (!now.equals(last)) {
                last = now;
                stable = System.currentTimeMillis();
            }
        }
    }

    void report(String step) throws Exception {
        System.out.println("== " + step);
        // Settling first lets the report see every effect of the step just taken.
        settle();
        if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        toasts = ShadowToast.shownToastCount();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (; broadcasts < sent.size(); broadcasts++) System.out.println("  broadcast: " + describe(sent.get(broadcasts)));
        // Services in the app's own package are actually created and started. Others are only
        // printed.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("  started service: " + describe(i));
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create().startCommand(0, 1);
                settle();
            }
        }
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("  started: " + describe(i));
            // Only the app's own screens are opened. A pending for-result request whose intent
            // filterEquals this one is consumed and recorded in callers.
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                Activity caller = top();
                ShadowActivity.IntentForResult forResult = shadowOf(caller).peekNextStartedActivityForResult();
                open(i);
                if (forResult != null && forResult.intent.filterEquals(i)) {
                    shadowOf(caller).getNextStartedActivityForResult();
                    callers.put(screens.get(screens.size() - 1), caller);
                }
                settle();
            }
        }
        // Results are delivered before finished screens are removed, because callers needs both
        // activities.
        for (Activity a : new ArrayList<>(screens)) {
            if (a.isFinishing() && callers.containsKey(a)) {
                shadowOf(callers.remove(a)).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                settle();
            }
        }
        for (Activity a : new ArrayList<>(screens)) {
            if (a.isFinishing()) {
                Intent data = shadowOf(a).getResultIntent();
                System.out.println("  finished " + a.getClass().getSimpleName() + ": result " + shadowOf(a).getResultCode() + (data == null ? "" : describe(data)));
                screens.remove(a);
            }
        }
        // A bare Activity is added when every screen is gone, so later clicks and top() still have
        // a window to use.
        if (screens.isEmpty()) {
            System.out.println("  (no screen left" + (ShadowProcess.wasKilled(android.os.Process.myPid()) ? ", process ended)" : ")"));
            screens.add(Robolectric.buildActivity(Activity.class).setup().get());
            return;
        }
        System.out.println("  screen " + top().getClass().getSimpleName() + ":" + texts(top().getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("  dialog " + dialog.getClass().getSimpleName() + ":" + texts(dialog.getWindow().getDecorView()));
    }

    static String describe(Intent i) {
        // Prints the short component class name, or the action for implicit intents, then the data
        // and extras.
        String s = i.getComponent() != null ? i.getComponent().getShortClassName() : String.valueOf(i.getAction());
        return s + (i.getData() == null ? "" : " " + i.getData()) + extras(i.getExtras());
    }

    static String extras(Bundle b) {
        String s = "";
        // A null bundle prints nothing. A UserInfo is printed as its JSON.
        for (String k : b == null ? new ArrayList<String>() : b.keySet()) {
            Object v = b.get(k);
            s += " " + k + "=" + (v instanceof UserInfo ? ((UserInfo) v).toJson() : v);
        }
        return s;
    }

    String texts(View v) {
        if (!v.isShown()) return "";
        String s = "";
        // Only ids with the 0x7f package byte get names. For example, 0x7f0a0123 >>> 24 is 0x7f,
        // while framework ids and generated view ids stay unnamed.
        String name = (v.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(v.getId()) : null;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // A view is listed if it has a name or non-empty text, and a disabled view is marked.
        // Hidden subtrees are skipped by the isShown check at the top.
        if (name != null || (text != null && text.length() > 0)) {
            s += "\n    " + (name == null ? "-" : name) + " (" + v.getClass().getSimpleName() + ")" + (text == null ? "" : " \"" + text + "\"") + (v.isEnabled() ? "" : " disabled");
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }
}
