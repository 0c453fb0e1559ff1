/*
 * Holds the command list that HttpClient turns into a JSON array, and the address it posts to.
 */
package com.lorvetor.sdk.base;

import com.lorvetor.sdk.core.ServerConfig;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A request to the SDK's server: a list of commands, each a map with its "cmd".
 */
public class BaseRequest {
    protected String url;
    private ArrayList<Hashtable<String, Object>> params = new ArrayList<>();

    public void setParams(ArrayList<Hashtable<String, Object>> params) {
        this.params = params;
    }

    public ArrayList<Hashtable<String, Object>> getParams() {
        return params;
    }

    public String getUrl() {
        // A null url falls back to ServerConfig.apiUrl as read at call time, so a later change to
        // apiUrl still applies.
        return url != null ? url : ServerConfig.apiUrl;
    }
}
