import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tallerel.sdk.common.core.SdkRouter;
import com.tallerel.sdk.common.user.UserInfo;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import support.TestSdk;

/**
 * Runs one screen by hand: mvn -q test -Dtest=Launcher -Dscreen=NAME [-Dextras=k=v,...] [-Dtype=id=text,...]
 * [-Dclick=id,...]. Starts the server stand-in, calls XwSDK.init, logs the seeded user in, starts the screen
 * (a Fragment is hosted in an activity with the extras as arguments), types, then clicks ("back" presses Back),
 * and prints after each step the texts shown, toasts, broadcasts, started intents and activity results.
 * Screens of the SDK that a step starts are opened in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> screens = new ArrayList<>();
    private int toasts, broadcasts;

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen");
        Assume.assumeTrue("run with -Dscreen=<Activity class>", screen != null);
        TestSdk.init();
        UserInfo user = TestSdk.login();
        SdkRouter.setLoginListener(new SdkRouter.LoginListener() {
            @Override
            public void onLoginSuccess(String userId, String token, String extra) {
                System.out.println("  game: login success uid=" + userId + " token=" + token + " extra=" + extra);
            }

            @Override
            public void onLoginFailed(String msg) {
                System.out.println("  game: login failed \"" + msg + "\"");
            }
        });
        Class<?> cls = find(screen);
        Bundle extras = new Bundle();
        for (String kv : list("extras")) {
            String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
            if (v.matches("-?\\d+")) extras.putInt(k, Integer.parseInt(v));
            else if (v.equals("true") || v.equals("false")) extras.putBoolean(k, Boolean.parseBoolean(v));
            else if (v.equals("@user")) extras.putParcelable(k, user);
            else extras.putString(k, v);
        }
        if (Fragment.class.isAssignableFrom(cls)) {
            Fragment fragment = (Fragment) cls.getDeclaredConstructor().newInstance();
            fragment.setArguments(extras);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            screens.add(host);
        } else {
            screens.add(Robolectric.buildActivity(cls.asSubclass(Activity.class), new Intent(app, cls).putExtras(extras)).setup().get());
        }
        report("start " + cls.getSimpleName() + extras(extras));
        for (String t : list("type")) {
            ((EditText) view(t.substring(0, t.indexOf('=')))).setText(t.substring(t.indexOf('=') + 1));
            report("type " + t);
        }
        for (String c : list("click")) {
            if (c.equals("back")) {
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                view(c).performClick();
            }
            report("click " + c);
        }
    }

    private static List<String> list(String property) {
        List<String> items = new ArrayList<>();
        for (String s : System.getProperty(property, "").split(",")) {
            if (!s.isEmpty()) items.add(s);
        }
        return items;
    }

    private static Class<?> find(String name) throws Exception {
        if (name.contains(".")) return Class.forName(name);
        try (Stream<java.nio.file.Path> files = Files.walk(new File("target/classes").toPath())) {
            String path = files.map(java.nio.file.Path::toString).filter(p -> p.endsWith(File.separator + name + ".class"))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no class " + name));
            return Class.forName(path.substring("target/classes/".length(), path.length() - 6).replace(File.separatorChar, '.'));
        }
    }

    private Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) return screens.get(i);
        }
        return screens.get(screens.size() - 1);
    }

    private View view(String name) {
        for (String n : new String[] {name, "xw_" + name}) {
            int id = app.getResources().getIdentifier(n, "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View v = id == 0 ? null : dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (v == null && id != 0) v = top().findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + name + " on " + top().getClass().getSimpleName());
    }

    private String state() {
        return ShadowToast.shownToastCount() + " " + shadowOf(app).peekNextStartedActivity() + " " + top().isFinishing() + texts(top().getWindow().getDecorView());
    }

    private void settle() throws InterruptedException {
        String last = "";
        long stable = System.currentTimeMillis(), end = stable + 5000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stable < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            String now = state();
            if (!now.equals(last)) {
                last = now;
                stable = System.currentTimeMillis();
            }
        }
    }

    private void report(String step) throws Exception {
        System.out.println("== " + step);
        settle();
        int shown = ShadowToast.shownToastCount();
        if (shown > toasts) System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"" + (shown - toasts > 1 ? " (and " + (shown - toasts - 1) + " before)" : ""));
        toasts = shown;
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (; broadcasts < sent.size(); broadcasts++) System.out.println("  broadcast: " + describe(sent.get(broadcasts)));
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) System.out.println("  started service: " + describe(i));
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("  started: " + describe(i));
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                Class<?> next = Class.forName(i.getComponent().getClassName());
                screens.add(Robolectric.buildActivity(next.asSubclass(Activity.class), i).setup().get());
                settle();
            }
        }
        for (Activity a : new ArrayList<>(screens)) {
            if (a.isFinishing()) {
                Intent data = shadowOf(a).getResultIntent();
                System.out.println("  finished " + a.getClass().getSimpleName() + ": result " + shadowOf(a).getResultCode() + (data == null ? "" : " " + describe(data)));
                screens.remove(a);
            }
        }
        if (screens.isEmpty()) {
            System.out.println("  (no screen left)");
            screens.add(Robolectric.buildActivity(Activity.class).setup().get());
            return;
        }
        System.out.println("  screen " + top().getClass().getSimpleName() + ":" + texts(top().getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("  dialog " + dialog.getClass().getSimpleName() + ":" + texts(dialog.getWindow().getDecorView()));
    }

    private static String describe(Intent i) {
        StringBuilder s = new StringBuilder(i.getComponent() != null ? i.getComponent().getShortClassName() : String.valueOf(i.getAction()));
        if (i.getData() != null) s.append(" ").append(i.getData());
        return s.append(extras(i.getExtras())).toString();
    }

    private static String extras(Bundle b) {
        StringBuilder s = new StringBuilder();
        for (String k : b == null ? new java.util.HashSet<String>() : b.keySet()) {
            Object v = b.get(k);
            s.append(" ").append(k).append("=").append(v instanceof UserInfo ? ((UserInfo) v).toJson() : v);
        }
        return s.toString();
    }

    private String texts(View v) {
        if (!v.isShown()) return "";
        StringBuilder s = new StringBuilder();
        String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(v.getId()) : null;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (name != null || (text != null && text.length() > 0)) {
            s.append("\n    ").append(name == null ? "-" : name).append(" (").append(v.getClass().getSimpleName()).append(")");
            if (text != null) s.append(" \"").append(text).append("\"");
            if (!v.isEnabled()) s.append(" disabled");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }
}
