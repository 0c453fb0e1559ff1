/*
 * Tests payment through a separately installed plugin package. pay() resets the stub server, can
 * overwrite the channel's orderInfo, can fake an installed plugin version, and then sets the order
 * and builds PayOrderActivity. When the installed version is accepted, the activity starts the
 * plugin's PayActivity, and the outcome comes back as a broadcast within the app. Otherwise it
 * starts DownloadService for the plugin APK, and the test runs that service itself; a finished
 * download is handed to the package installer.
 */
package com.tallerel.sdk.common.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tallerel.sdk.base.pay.order.PayOrder;
import com.tallerel.sdk.base.pay.order.PayOrderManager;
import com.tallerel.sdk.base.util.AppDirs;
import com.tallerel.sdk.common.download.DownloadService;
import com.tallerel.sdk.common.pay.activity.PayOrderActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;
import support.Await;
import support.TestSdk;

@RunWith(RobolectricTestRunner.class)
public class WeiXinPluginPayTest {

    /**
     * The package name the plugin is registered under; the activity it targets is PLUGIN +
     * ".PayActivity".
     */
    private static final String PLUGIN = "com.tallerel.wxplugin";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    private PayOrderActivity pay(int payType, int installedVersion, String orderInfo) throws Exception {
        server = TestSdk.init();
        TestSdk.login();
        // Replaces the stub's orderInfo for this pay type. The channel entry must already exist,
        // or getJSONObject throws.
        if (orderInfo != null) {
            server.db().getJSONObject("pay").getJSONObject("channels").getJSONObject("" + payType).put("orderInfo", orderInfo);
        }
        // 0 means the plugin is not installed. A positive value registers a PackageInfo with that
        // versionCode: in these cases version 3 is started and version 2 is downloaded again.
        if (installedVersion > 0) {
            PackageInfo info = new PackageInfo();
            info.packageName = PLUGIN;
            info.versionCode = installedVersion;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        PayOrderManager.setCurrentOrder(new PayOrder("G-3001", 600, 600, "s1", "一区", "r1", "勇者", "10", "", "ext"));
        PayOrderManager.setPayType(payType);
        return Robolectric.buildActivity(PayOrderActivity.class).setup().get();
    }

    private Intent pluginStarted(Activity activity) {
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent downloadStarted() {
        Await.until(() -> shadowOf(app).peekNextStartedService() != null);
        return shadowOf(app).getNextStartedService();
    }

    private static String result(Activity activity) {
        Await.until(activity::isFinishing);
        Intent data = shadowOf(activity).getResultIntent();
        return data.getIntExtra("pay_result", 0) + " " + data.getStringExtra("pay_msg");
    }

    @Test
    public void installedPluginPaysAndItsBroadcastIsTheResult() throws Exception {
        PayOrderActivity activity = pay(16, 3, null);
        Intent plugin = pluginStarted(activity);
        assertEquals(PLUGIN + ".PayActivity", plugin.getComponent().getClassName());
        assertEquals("paytype.wx", plugin.getAction());
        // The order goes to the plugin as JSON in the payinfo extra, with the server's out order
        // id as mhtOrderNo.
        JSONObject info = new JSONObject(plugin.getStringExtra("payinfo"));
        assertEquals("XW100001", info.getString("mhtOrderNo"));
        // The plugin's answer is a broadcast limited to the app's own package, and resultCode 0
        // means success.
        app.sendBroadcast(new Intent("pay.weixin.plugin.payresult").setPackage(app.getPackageName()).putExtra("resultCode", 0));
        assertEquals("1 支付成功。", result(activity));
    }

    @Test
    public void absentPluginIsDownloadedAndHandedToTheInstaller() throws Exception {
        PayOrderActivity activity = pay(16, 0, null);
        Intent download = downloadStarted();
        // With nothing installed, the download URL is the stub server's base URL plus
        // files/wxplugin.apk.
        assertEquals(server.baseUrl() + "files/wxplugin.apk", download.getStringExtra("url"));
        // The service is created and started by hand so that the download actually runs. The pay
        // activity then finishes with code 4 while the install is handed on.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        assertEquals("4 unknown msg", result(activity));
        File apk = new File(AppDirs.downloadDir + "wxplugin.apk");
        // The saved file must match the stub's APK byte for byte, and the installer intent must
        // point at it under xw_download with the package-archive MIME type.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/wxplugin.apk").toPath()), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("/xw_download/wxplugin.apk", install.getData().getPath());
    }

    @Test
    public void olderPluginIsDownloadedAgain() throws Exception {
        PayOrderActivity activity = pay(20, 2, null);
        assertEquals(server.baseUrl() + "files/wxplugin.apk", downloadStarted().getStringExtra("url"));
        // An outdated plugin is never launched: only the download starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void badOrderInfoAndFailedDownloadFail() throws Exception {
        // The {files} placeholder in plugurl is replaced with the stub's files URL. gone.apk fails
        // to download, which gives code 2.
        PayOrderActivity activity = pay(16, 0, "{\"plugpackage\":\"" + PLUGIN + "\",\"plugcode\":3,\"plugurl\":\"{files}gone.apk\"}");
        Intent download = downloadStarted();
        assertEquals(server.baseUrl() + "files/gone.apk", download.getStringExtra("url"));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        assertEquals("2 下载支付插件失败。", result(activity));
        // orderInfo that is not JSON fails with error:001 even when the plugin is installed.
        assertEquals("2 支付失败(error:001)。", result(pay(16, 3, "plugpackage=" + PLUGIN)));
    }

    @Test
    public void miniProgramRespCodes() throws Exception {
        // Pay type 20 starts the plugin with the miniprogram action and listens for a different
        // broadcast that carries respCode. 00, 02 and 01 give success, cancel and failure.
        String[][] cases = {{"00", "1 支付成功。"}, {"02", "3 支付取消。"}, {"01", "2 支付失败。"}};
        for (String[] c : cases) {
            PayOrderActivity activity = pay(20, 3, null);
            assertEquals("paytype.wx.ipaynow.miniprogram", pluginStarted(activity).getAction());
            app.sendBroadcast(new Intent("pay.weixin.ipaynow.miniprogram.plugin.payresult").setPackage(app.getPackageName())
                    .putExtra("respCode", c[0]).putExtra("errorCode", "E" + c[0]).putExtra("errorMsg", "msg"));
            // The looper is idled for 500 ms so the receiver's work can run before the result is
            // read.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(c[1], result(activity));
        }
    }
}
