/*
 * Requests a remote configuration with command 122 for a screen type and an operation type, and
 * turns the reply into a ConfigResult holding a link and QQ contact fields. fetchConfig packs the
 * parameters into a one-element list and sends them through HttpClient with a ConfigRequest, whose
 * URL defaults to ServerConfig.apiUrl. It then has the ConfigParser fill a fresh result.
 */
package com.lorvetor.sdk.config;

import android.text.TextUtils;

import com.lorvetor.sdk.base.BaseParser;
import com.lorvetor.sdk.base.BaseRequest;
import com.lorvetor.sdk.base.BaseResult;
import com.lorvetor.sdk.core.ServerConfig;
import com.lorvetor.sdk.net.HttpClient;
import com.lorvetor.sdk.net.ResponseParser;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudConfigFetcher {

    /**
     * Returns null when execute or parseInto throws; otherwise returns the result that parseInto
     * filled in.
     */
    public ConfigResult fetchConfig(int screentype, int opttype) {
        ArrayList<Hashtable<String, Object>> params = new ArrayList<>();
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("cmd", 122);
        param.put("screentype", screentype);
        param.put("opttype", opttype);
        params.add(param);

        BaseRequest request = new ConfigRequest();
        ResponseParser parser = new ConfigParser();

        request.setParams(params);

        try {
            HttpClient.execute(request, parser);
            ConfigResult result = new ConfigResult();
            parser.parseInto(result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class ConfigResult extends BaseResult {
        public String link;
        public String qqIntro;
        public String qq;
        public String qqKey;
    }

    class ConfigParser extends BaseParser<ConfigResult> {
        @Override
        protected void parse(ConfigResult result, String resp) {
            try {
                JSONArray array = new JSONArray(resp);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    int cmd = obj.getInt("cmd");
                    int code = obj.getInt("code");
                    String message = obj.getString("message");
                    // Only the entry whose cmd is 122 is used; if none matches, the result's
                    // fields stay unset. A missing cmd, code or message on an earlier entry
                    // throws, and the catch below ends parsing.
                    if (cmd == 122) {
                        if (code != 1) {
                            result.setSuccess(false);
                            result.setMsg(message);
                            return;
                        }

                        // A missing data object makes the next line throw, which the catch below
                        // swallows, leaving success unset.
                        JSONObject data = obj.optJSONObject("data");
                        result.link = data.optString("link");
                        result.qqIntro = data.optString("qqintro");
                        result.qq = data.optString("qq");
                        result.qqKey = data.optString("qqkey");
                        result.setSuccess(true);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class ConfigRequest extends BaseRequest {
        @Override
        public String getUrl() {
            // The URL is filled from ServerConfig.apiUrl only when it is empty, so a value set
            // beforehand is kept.
            if (TextUtils.isEmpty(url)) {
                url = ServerConfig.apiUrl;
            }
            return url;
        }
    }
}
