package support;

import android.app.Application;

import com.lorvetor.sdk.core.SdkContext;
import com.tallerel.sdk.common.core.AppContext;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.common.user.UserManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** Does what the game does before it opens a screen: starts the SDK against the stand-in and logs its user in. */
public final class TestSdk {
    private static StubServer server;

    public static StubServer init() {
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        AppContext.setContext(app);
        if (!SdkCore.getInstance().loadConfig()) {
            throw new IllegalStateException("config not loaded");
        }
        return server;
    }

    /** Makes the data file's first user the current user (after init). */
    public static UserInfo login() {
        try {
            JSONObject seeded = server.db().getJSONArray("users").getJSONObject(0);
            UserInfo user = new UserInfo(seeded);
            UserManager.setCurrentUser(user, "");
            return user;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
