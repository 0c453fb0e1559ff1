/*
 * Wraps two ReYun SDKs, the game SDK and the ad tracking SDK, behind static calls that forward
 * register, login and payment events only to the SDKs that have been initialized, and exposes a
 * privacy-gated device id. init first starts each SDK from keys cached in SdkPreferences. A
 * background thread then fetches keys from the cloud, saves them, and starts any SDK that had no
 * cached key. The two volatile flags are the state shared between that thread and the event
 * methods. Nested classes resolve the SDK's Android resource ids by name when they are first
 * loaded.
 */
package com.lorvetor.sdk.support;

import android.content.Context;
import android.text.TextUtils;

import com.reyun.sdk.ReYunGame;
import com.reyun.tracking.sdk.Tracking;
import com.lorvetor.sdk.api.XwSDK;
import com.lorvetor.sdk.config.ReyunConfigFetcher;
import com.lorvetor.sdk.core.ChannelInfo;
import com.lorvetor.sdk.core.SdkContext;
import com.lorvetor.sdk.privacy.PrivacyConfig;
import com.lorvetor.sdk.storage.SdkPreferences;

/**
 * ReYun 事件跟踪
 */
public class ReyunManager {
    // Set by the fetch thread and read on the caller's thread.
    public static volatile boolean gameInitialized = false;
    public static volatile boolean adInitialized = false;

    /**
     * The event methods do nothing until this sets their flags. The context is captured by the
     * background thread and passed to the SDK init calls there.
     */
    public static void init(final Context context) {
        String channelId = ChannelInfo.getChannelId();
        if (TextUtils.isEmpty(channelId)) {
            // An empty channel id falls back to 00000 for the game SDK only; the ad SDK is always
            // given _default_.
            channelId = "00000"; // 默认值
        }

        // These are read before the thread starts and captured by it, so the thread decides from
        // these values, not from the ones it saves.
        final String cachedAppId = SdkPreferences.getInstance().getReyunAppId();
        final String cachedAdAppKey = SdkPreferences.getInstance().getReyunAdAppKey();
        // Starting from the cache lets events be tracked at once, before the network fetch
        // returns.
        if (!TextUtils.isEmpty(cachedAppId)) {
            Logger.log("--reyun init. cacheAppId=" + cachedAppId + " channelId=" + channelId);
            ReYunGame.initWithKeyAndChannelId(context, cachedAppId, channelId);
            gameInitialized = true;
        }
        if (!TextUtils.isEmpty(cachedAdAppKey)) {
            Logger.log("--reyunad init. cacheAdAppKey=" + cachedAdAppKey + " channelId=_default_");
            Tracking.initWithKeyAndChannelId(context, cachedAdAppKey, "_default_");
            adInitialized = true;
        }

        // This copy is never reassigned. The anonymous class below can only capture effectively
        // final locals, and channelId may be reassigned above.
        final String finalChannelId = channelId;
        // 从云端获取
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on its own thread so the network fetch does not block the caller. A null or
                // failed result leaves the cached setup as it is. With no cache, neither SDK is
                // started and event calls are skipped.
                ReyunConfigFetcher.Result result = new ReyunConfigFetcher().fetch();
                if (result == null || !result.isSuccess()) {
                    // 使用缓存的值
                    return;
                }

                String cloudAppId = result.getAppId();
                String cloudAdAppKey = result.getAdAppKey();
                if (!TextUtils.isEmpty(cloudAppId)) {
                    // A new cloud id is saved even when a cached id is in use. The SDK already
                    // started from the cache is not re-initialized with it in this call.
                    SdkPreferences.getInstance().setReyunAppId(cloudAppId);

                    // Only when there was no cached id, so the game SDK is started at most once
                    // per init call.
                    if (TextUtils.isEmpty(cachedAppId)) {
                        Logger.log("--reyun init. cloudAppId=" + cloudAppId + " channelId=" + finalChannelId);
                        ReYunGame.initWithKeyAndChannelId(context, cloudAppId, finalChannelId);
                        gameInitialized = true;
                    }
                }

                if (!TextUtils.isEmpty(cloudAdAppKey)) {
                    SdkPreferences.getInstance().setReyunAdAppKey(cloudAdAppKey);

                    // Same rule for the ad SDK: a cached key already started it above, so only a
                    // missing one leads to a start here.
                    if (TextUtils.isEmpty(cachedAdAppKey)) {
                        Logger.log("--reyunad init. cloudAdAppKey=" + cloudAdAppKey + " channelId=_default_");
                        Tracking.initWithKeyAndChannelId(context, cloudAdAppKey, "_default_");
                        adInitialized = true;
                    }
                }
            }
        }).start();
    }

    /**
     * Returns an empty string unless isAgreePrivacy is true, device-id collection is enabled in
     * PrivacyConfig, and at least one SDK is initialized. The game SDK's id is preferred; the ad
     * SDK's id is used only when the game SDK is not started.
     */
    public static String getDeviceId() {
        String deviceId = "";
        if (XwSDK.isAgreePrivacy()) {
            if (PrivacyConfig.getInstance().isDeviceIdEnabled()) {
                if (gameInitialized) {
                    deviceId = ReYunGame.getDeviceId();
                } else if (adInitialized) {
                    deviceId = Tracking.getDeviceId();
                }
            }
        }
        return deviceId;
    }

    /**
     * Each SDK gets the event only if its flag is set. A SDK started only from the cloud misses
     * any events sent before init's fetch completes.
     */
    public static void setRegister(String accountId, String accountType, ReYunGame.Gender gender, String age,
                                   String serverId, String role) {
        if (gameInitialized) {
            Logger.log("--reyun setRegisterWithAccountID.");
            ReYunGame.setRegisterWithAccountID(accountId, accountType, gender, age, serverId, role);
        }

        if (adInitialized) {
            Logger.log("--reyunad setRegisterWithAccountID.");
            // The ad SDK takes only the account id; the other fields go to the game SDK alone.
            Tracking.setRegisterWithAccountID(accountId);
        }
    }

    /**
     * 登录事件
     */
    public static void setLogin(String accountId, int loginType, String accountType, String serverId,
                                ReYunGame.Gender gender, String role) {
        if (gameInitialized) {
            Logger.log("--reyun setLoginWithAccountID.");
            ReYunGame.setLoginWithAccountID(accountId, loginType, accountType, serverId, gender, role);
        }

        if (adInitialized) {
            Logger.log("--reyunad setLoginSuccessBusiness.");
            // Login is reported to the ad SDK as a login-success call with just the account id;
            // loginType and the other fields are used only by the game SDK.
            Tracking.setLoginSuccessBusiness(accountId);
        }
    }

    /**
     * 支付开始
     */
    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount, float virtualCurrencyAmount, String iapType, int orderId) {
        // Payment start goes only to the game SDK; the ad SDK is not told about it.
        if (gameInitialized) {
            Logger.log("--reyun setPaymentStart.");
            ReYunGame.setPaymentStart(transactionId, paymentType, currencyType, currencyAmount, virtualCurrencyAmount, iapType, orderId);
        }
    }

    /**
     * View ids are looked up by name when this class is initialized, the first time it is touched.
     * A name with no matching resource gives 0.
     */
    public static final class ResourceId {
        public static int btnPay = getResourceId("tallerel_btn_pay", "id", noOp());
        public static int btnService = getResourceId("tallerel_btn_service", "id", noOp());
        public static int bottomBar = getResourceId("tallerel_common_dialog_bottom_bar", "id", noOp());
        public static int btnCancel = getResourceId("tallerel_common_dialog_btn_cancel", "id", noOp());
        public static int divider = getResourceId("tallerel_common_dialog_btn_divider", "id", noOp());
        public static int btnOk = getResourceId("tallerel_common_dialog_btn_ok", "id", noOp());
        public static int closeImg = getResourceId("tallerel_common_dialog_close_img", "id", noOp());
        public static int dialogContent = getResourceId("tallerel_common_dialog_content", "id", noOp());
        public static int titleText = getResourceId("tallerel_common_dialog_title_text", "id", noOp());
        public static int titleBar = getResourceId("tallerel_common_diaog_title_bar", "id", noOp());

        static {
            getResourceId("tallerel_common_layout", "id", noOp());
            getResourceId("tallerel_common_title_bar", "id", noOp());
            getResourceId("tallerel_dialog_btn_diver", "id", noOp());
        }

        public static int etPassword = getResourceId("tallerel_et_password", "id", noOp());
        public static int etUsername = getResourceId("tallerel_et_username", "id", noOp());
        public static int floatViewButton3 = getResourceId("tallerel_float_view_button3", "id", noOp());

        static {
            getResourceId("tallerel_float_view_menu", "id", noOp());
        }

        public static int floatViewText = getResourceId("tallerel_float_view_text", "id", noOp());
        public static int floatViewTitle = getResourceId("tallerel_float_view_title", "id", noOp());
        public static int ivClose = getResourceId("tallerel_iv_close", "id", noOp());
        public static int layerBackImage = getResourceId("tallerel_layer_back_image", "id", noOp());
        public static int layerRightImage = getResourceId("tallerel_layer_right_image", "id", noOp());
        public static int layerTitleText = getResourceId("tallerel_layer_title_text", "id", noOp());
        public static int layoutScDown = getResourceId("tallerel_layout_sc_down", "id", noOp());
        public static int layoutScUp = getResourceId("tallerel_layout_sc_up", "id", noOp());
        public static int tvAlipay = getResourceId("tallerel_tv_alipay", "id", noOp());
        public static int tvDialogMessage = getResourceId("tallerel_tv_dialog_message", "id", noOp());
        public static int tvGotoLogin = getResourceId("tallerel_tv_goto_login", "id", noOp());
        public static int tvGotoRegister = getResourceId("tallerel_tv_goto_register", "id", noOp());

        static {
            getResourceId("tallerel_tv_money", "id", noOp());
        }

        public static int tvPayIntro = getResourceId("tallerel_tv_pay_intro", "id", noOp());
        public static int tvPayMoney = getResourceId("tallerel_tv_pay_money", "id", noOp());
        public static int tvQqIntro = getResourceId("tallerel_tv_qq_intro", "id", noOp());
        public static int tvUseTestAccount = getResourceId("tallerel_tv_use_test_account", "id", noOp());
        public static int tvWeixin = getResourceId("tallerel_tv_weixin", "id", noOp());
        public static int webview = getResourceId("tallerel_webview", "id", noOp());
    }

    /**
     * Layout ids are resolved the same way as ResourceId, with type layout; a missing layout gives
     * 0.
     */
    public static final class ResourceLayout {
        public static int activityDebugPay = getResourceId("tallerel_activity_debug_pay", "layout", noOp());
        public static int activityVipService = getResourceId("tallerel_activity_vip_service", "layout", noOp());
        public static int activityVipServiceLand = getResourceId("tallerel_activity_vip_service_land", "layout", noOp());
        public static int commonDialog = getResourceId("tallerel_common_dialog", "layout", noOp());

        static {
            getResourceId("tallerel_common_dialog_bottom_bar", "layout", noOp());
        }

        public static int commonDialogText = getResourceId("tallerel_common_dialog_text", "layout", noOp());

        static {
            getResourceId("tallerel_common_title_bar", "layout", noOp());
        }

        public static int dialogDebugLogin = getResourceId("tallerel_dialog_debug_login", "layout", noOp());

        static {
            getResourceId("tallerel_dialog_debug_pay", "layout", noOp());
        }

        public static int dialogDebugRegister = getResourceId("tallerel_dialog_debug_register", "layout", noOp());
        public static int dialogPaySelect = getResourceId("tallerel_dialog_pay_select", "layout", noOp());

        static {
            getResourceId("tallerel_layout_float_view", "layout", noOp());
        }

        public static int viewScControl = getResourceId("tallerel_view_sc_controle", "layout", noOp());
    }


    /**
     * Style ids are resolved the same way, with type style.
     */
    public static final class ResourceStyle {
        static {
            getResourceId("TalleRelSDK", "style", noOp());
            getResourceId("TalleRelSDK.Divider", "style", noOp());
            getResourceId("TalleRelSDK.Divider.Horizontal", "style", noOp());
            getResourceId("TalleRelSDK.Divider.Vertical", "style", noOp());
            getResourceId("TalleRelSDK.Permission", "style", noOp());
        }

        public static int sdkDialogStyle = getResourceId("TalleRelSdkDialog", "style", noOp());
    }

    /**
     * Uses SdkContext.getContext(), so that must return a context before any of the resource
     * classes is first loaded. An empty package name stands for the context's own package.
     */
    private static int getResourceId(String name, String type, String packageName) {
        Context context = SdkContext.getContext();
        // getIdentifier searches by name, type and package and returns 0 when nothing matches, so
        // callers must treat 0 as not found.
        return context.getResources().getIdentifier(name, type,
                TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName);
    }

    /**
     * Always returns an empty string, so each resource lookup above resolves in the context's own
     * package.
     */
    public static String noOp() {
        return "";
    }
}
