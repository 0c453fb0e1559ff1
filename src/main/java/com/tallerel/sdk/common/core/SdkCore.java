/*
 * Singleton holding configuration fetched from the server: loadConfig runs ApiClient.call(200) on
 * the calling thread and, on success, parses the id config, service info, tips mode and login mode
 * from the returned data. Getters return null or 0 until a load succeeds, and a failed call leaves
 * earlier values in place.
 */
package com.tallerel.sdk.common.core;

import com.tallerel.sdk.common.entity.IdConfigInfo;
import com.tallerel.sdk.common.entity.ServiceInfo;
import com.tallerel.sdk.net.api.ApiClient;

import org.json.JSONObject;

public class SdkCore {

    private static final SdkCore instance = new SdkCore();

    private IdConfigInfo idConfigInfo;
    private ServiceInfo serviceInfo;
    private int tipsMode;
    private int loginMode;

    public static SdkCore getInstance() {
        return instance;
    }

    public boolean loadConfig() {
        ApiClient.Result result = ApiClient.call(200);
        if (!result.isSuccess()) {
            return false;
        }
        JSONObject data = result.data;
        // The response must carry an idConfig object, since IdConfigInfo reads the one given
        // without a null check.
        setIdConfigInfo(new IdConfigInfo(data.optJSONObject("idConfig")));
        setServiceInfo(new ServiceInfo(data.optJSONObject("service")));
        // optInt gives 0 when a key is missing.
        setTipsMode(data.optInt("tipsMode"));
        setLoginMode(data.optInt("loginMode"));
        return true;
    }

    public IdConfigInfo getIdConfigInfo() {
        return idConfigInfo;
    }

    public void setIdConfigInfo(IdConfigInfo idConfigInfo) {
        this.idConfigInfo = idConfigInfo;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public int getTipsMode() {
        return tipsMode;
    }

    public void setTipsMode(int tipsMode) {
        this.tipsMode = tipsMode;
    }

    public int getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }
}
