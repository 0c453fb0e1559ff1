/*
 * Holds a service id and key read from a JSON object; optString turns an absent key into an empty
 * string, never null.
 */
package com.tallerel.sdk.common.entity;

import org.json.JSONObject;

public class ServiceInfo {

    private final String serviceId;
    private final String serviceKey;

    public ServiceInfo(JSONObject o) {
        serviceId = o.optString("serviceId");
        serviceKey = o.optString("serviceKey");
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceKey() {
        return serviceKey;
    }
}
