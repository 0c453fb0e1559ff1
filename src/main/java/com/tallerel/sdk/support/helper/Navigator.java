/*
 * Opens SDK screens and web pages from AppContext.getContext() rather than from a caller's
 * Activity. For that reason start adds FLAG_ACTIVITY_NEW_TASK to every intent. Web pages are built
 * from ServerConfig.webUrl plus a relative path, usually with a type query, and are shown by
 * WebPageActivity with an empty title.
 */
package com.tallerel.sdk.support.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvetor.sdk.core.ServerConfig;
import com.tallerel.sdk.common.core.AppContext;
import com.tallerel.sdk.common.core.SdkCore;
import com.tallerel.sdk.common.entity.ServiceInfo;
import com.tallerel.sdk.common.user.UserInfo;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.ui.activity.IdentityCollectActivity;
import com.tallerel.sdk.ui.activity.LiveWithdrawActivity;
import com.tallerel.sdk.ui.activity.LiveRedPacketActivity;
import com.tallerel.sdk.ui.activity.OverlordRedPacketActivity;
import com.tallerel.sdk.ui.activity.WebPageActivity;

public class Navigator {

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * needQuery travels as an int, 1 or 0, rather than a boolean, so the receiving side has to
     * read it with getIntExtra.
     */
    public static void openIdentityCollect(UserInfo user, boolean force, String tips, boolean needQuery) {
        Intent intent = new Intent(AppContext.getContext(), IdentityCollectActivity.class);
        intent.putExtra("curr_userinfo", user);
        intent.putExtra("force_collect", force);
        intent.putExtra("identity_tips", tips);
        intent.putExtra("needquery", needQuery ? 1 : 0);
        start(intent);
    }

    public static void openWebPage(String url, String title) {
        Intent intent = new Intent(AppContext.getContext(), WebPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(intent);
    }

    /**
     * For example, openPageUrl("withdraw/rule", 2) opens webUrl + "withdraw/rule?type=2". No
     * separator is added, so webUrl must end with its own slash, and path must not carry a query
     * of its own.
     */
    public static void openPageUrl(String path, int type) {
        openWebPage(ServerConfig.webUrl + path + "?type=" + type, "");
    }

    /**
     * Does nothing when SdkCore has no service info; otherwise opens the chat with that info's id
     * and key.
     */
    public static void openCustomerService(Activity activity) {
        ServiceInfo info = SdkCore.getInstance().getServiceInfo();
        if (info != null) {
            ActivityUtils.openCustomerService(info.getServiceId(), info.getServiceKey());
        }
    }

    // red packet pages
    public static void toRedPacketList(String[] tabNames) {
        // Tab names are joined with commas and then URI-encoded as one value, so ["a", "b c"]
        // becomes tabs=a%2Cb%20c.
        openWebPage(ServerConfig.webUrl + "redpacket/list?tabs=" + Uri.encode(TextUtils.join(",", tabNames)), "");
    }

    public static void toEntryPage(int type) {
        openPageUrl("redpacket/entry", type);
    }

    public static void toRedPacketRecord(int tabType) {
        openPageUrl("redpacket/record", tabType);
    }

    public static void openPage(int type) {
        openPageUrl("page", type);
    }

    public static void toLiveRedPacket() {
        start(new Intent(AppContext.getContext(), LiveRedPacketActivity.class));
    }

    public static void toOverlordRedPacket() {
        start(new Intent(AppContext.getContext(), OverlordRedPacketActivity.class));
    }

    public static void openWithdraw() {
        start(new Intent(AppContext.getContext(), LiveWithdrawActivity.class));
    }

    // withdraw pages
    public static void openWithdrawRecords(int type) {
        openPageUrl("withdraw/records", type);
    }

    public static void openWithdrawRule(int type) {
        openPageUrl("withdraw/rule", type);
    }
}
