/*
 * Prepares each test. init gets a reset server, starts the SDK against it and waits for the SDK's
 * id config to load. login, which needs init to have set server, makes the seeded first user
 * current.
 */
package support;

import com.lorvetor.sdk.api.XwSDK;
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
        // Clearing the config first makes the wait below see the value loaded by this init, not
        // one left over from an earlier test.
        SdkCore.getInstance().setIdConfigInfo(null);
        XwSDK.init(RuntimeEnvironment.getApplication());
        Await.until(() -> SdkCore.getInstance().getIdConfigInfo() != null);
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
