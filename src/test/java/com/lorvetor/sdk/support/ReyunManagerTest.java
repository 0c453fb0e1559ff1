/*
 * Tests how ReyunManager starts the ReYunGame and Tracking libraries, whose static appKey,
 * channelId and events fields the tests read and reset. XwSDK.init takes both keys from the stub
 * server's reyun config and stores them in SdkPreferences. Keys already stored start both
 * libraries at once. The device id stays empty until privacy is agreed, and events go only to
 * libraries that were started.
 */
package com.lorvetor.sdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorvetor.sdk.api.XwSDK;
import com.lorvetor.sdk.core.SdkContext;
import com.lorvetor.sdk.storage.SdkPreferences;
import com.reyun.sdk.ReYunGame;
import com.reyun.tracking.sdk.Tracking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stub.server.StubServer;
import support.Await;
import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ReyunManagerTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestServer.start();
        // These statics would otherwise carry flags and recorded events over from an earlier test.
        ReyunManager.gameInitialized = ReyunManager.adInitialized = false;
        ReYunGame.appKey = Tracking.appKey = null;
        ReYunGame.events.clear();
        Tracking.events.clear();
    }

    @Test
    public void initFromCloudKeysThenDeviceIdAndEvents() {
        XwSDK.init(app);
        // Keys come from the server asynchronously, so the test waits for the second library to
        // start.
        Await.until(() -> ReyunManager.adInitialized);
        assertEquals(Arrays.asList("ry-app-001", "00000"), Arrays.asList(ReYunGame.appKey, ReYunGame.channelId));
        assertEquals(Arrays.asList("ry-ad-001", "_default_"), Arrays.asList(Tracking.appKey, Tracking.channelId));
        assertEquals("ry-app-001", SdkPreferences.getInstance().getReyunAppId());
        assertEquals("ry-ad-001", SdkPreferences.getInstance().getReyunAdAppKey());

        // The device id becomes available only after this call.
        XwSDK.setAgreePrivacy(true);
        assertEquals("reyun-device-1", ReyunManager.getDeviceId());
        events();
        // Each event is recorded as its name plus its arguments in call order. Tracking records
        // only register and login, with the user id.
        assertEquals(Arrays.asList("register [10001, phone, M, 20, s1, hero]", "login [10001, 1, phone, s1, M, hero]",
                "payment [o-1, alipay, CNY, 6.0, 60.0, coin, 7]"), ReYunGame.events);
        assertEquals(Arrays.asList("register 10001", "login 10001"), Tracking.events);
    }

    @Test
    public void cachedKeysInitAtOnceAndCloudKeysAreStored() {
        SdkContext.setContext(app);
        SdkPreferences.getInstance().setReyunAppId("old-app");
        SdkPreferences.getInstance().setReyunAdAppKey("old-ad");
        XwSDK.init(app);
        // Stored keys start both libraries inside init itself, with no waiting. The keys fetched
        // later replace the stored ones, but the running libraries keep the old keys.
        assertTrue(ReyunManager.gameInitialized && ReyunManager.adInitialized);
        Await.until(() -> "ry-ad-001".equals(SdkPreferences.getInstance().getReyunAdAppKey()));
        assertEquals("ry-app-001", SdkPreferences.getInstance().getReyunAppId());
        assertEquals(Arrays.asList("old-app", "old-ad"), Arrays.asList(ReYunGame.appKey, Tracking.appKey));
    }

    @Test
    public void deviceIdEmptyUntilPrivacyAgreed() {
        XwSDK.init(app);
        Await.until(() -> ReyunManager.adInitialized);
        assertEquals("", ReyunManager.getDeviceId());
        XwSDK.setAgreePrivacy(true);
        assertEquals("reyun-device-1", ReyunManager.getDeviceId());
    }

    @Test
    public void eventsSkipTrackerNotInitialised() throws Exception {
        // Without adappkey, only the game library starts, so the tracker's events are skipped.
        server.db().getJSONObject("config").getJSONObject("reyun").remove("adappkey");
        XwSDK.init(app);
        Await.until(() -> ReyunManager.gameInitialized);
        events();
        assertFalse(ReyunManager.adInitialized);
        assertEquals(3, ReYunGame.events.size());
        assertTrue(Tracking.events.isEmpty());
    }

    @Test
    public void resourceIdsAreLookedUpInTheAppPackage() {
        SdkContext.setContext(app);
        // With the context set, the id is resolved in the app's package and must equal the
        // compiled R id.
        assertEquals(com.cymevio.tallerel.R.id.tallerel_webview, ReyunManager.ResourceId.webview);
    }

    /**
     * The register, login and payment calls shared by two tests, in that fixed order.
     */
    private static void events() {
        ReyunManager.setRegister("10001", "phone", ReYunGame.Gender.M, "20", "s1", "hero");
        ReyunManager.setLogin("10001", 1, "phone", "s1", ReYunGame.Gender.M, "hero");
        ReyunManager.setPayment("o-1", "alipay", "CNY", 6f, 60f, "coin", 7);
    }
}
