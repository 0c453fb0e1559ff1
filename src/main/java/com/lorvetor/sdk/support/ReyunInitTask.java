/*
 * Fetches the ReYun app id and ad app key from the cloud and saves each non-empty value to
 * SdkPreferences. It initializes the game or ad SDK with a cloud value only when no cached value
 * was passed in, then sets the matching ReyunManager flag.
 */
package com.lorvetor.sdk.support;

import android.content.Context;
import android.text.TextUtils;

import com.reyun.sdk.ReYunGame;
import com.reyun.tracking.sdk.Tracking;
import com.lorvetor.sdk.config.ReyunConfigFetcher;
import com.lorvetor.sdk.storage.SdkPreferences;

/**
 * 获取云端配置
 */
final class ReyunInitTask implements Runnable {

    final Context context;
    final String channelId;
    final String cachedAppId;
    final String cachedAdAppKey;

    /**
     * A non-empty cached value stops the cloud value from initializing that SDK here, but the new
     * value is still saved.
     */
    ReyunInitTask(String cachedAppId, String channelId, Context context, String cachedAdAppKey) {
        this.cachedAppId = cachedAppId;
        this.channelId = channelId;
        this.context = context;
        this.cachedAdAppKey = cachedAdAppKey;
    }

    @Override
    public void run() {
        ReyunConfigFetcher.Result result = new ReyunConfigFetcher().fetch();
        // On a failed fetch nothing is saved or initialized.
        if (result == null || !result.isSuccess()) {
            // 使用缓存的值
            return;
        }

        String cloudAppId = result.getAppId();
        String cloudAdAppKey = result.getAdAppKey();
        if (!TextUtils.isEmpty(cloudAppId)) {
            SdkPreferences.getInstance().setReyunAppId(cloudAppId);

            if (TextUtils.isEmpty(cachedAppId)) {
                Logger.log("--reyun init. cloudAppId=" + cloudAppId + " channelId=" + channelId);
                ReYunGame.initWithKeyAndChannelId(context, cloudAppId, channelId);
                ReyunManager.gameInitialized = true;
            }
        }

        if (!TextUtils.isEmpty(cloudAdAppKey)) {
            SdkPreferences.getInstance().setReyunAdAppKey(cloudAdAppKey);

            if (TextUtils.isEmpty(cachedAdAppKey)) {
                Logger.log("--reyunad init. cloudAdAppKey=" + cloudAdAppKey + " channelId=_default_");
                // The ad tracking SDK always gets the fixed channel _default_, not channelId.
                Tracking.initWithKeyAndChannelId(context, cloudAdAppKey, "_default_");
                ReyunManager.adInitialized = true;
            }
        }
    }
}
