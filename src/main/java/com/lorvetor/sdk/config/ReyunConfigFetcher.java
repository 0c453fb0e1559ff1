/*
 * Asks the server for an app id and ad key with one command and parses the matching reply. fetch
 * builds the single-command request, lets HttpClient post it and store the body in KeyParser, then
 * has the parser fill a new Result.
 */
package com.lorvetor.sdk.config;

import com.lorvetor.sdk.base.BaseParser;
import com.lorvetor.sdk.base.BaseRequest;
import com.lorvetor.sdk.base.BaseResult;
import com.lorvetor.sdk.net.HttpClient;
import com.lorvetor.sdk.net.ResponseParser;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReyunConfigFetcher {

    /**
     * Sends command 123 for the ReYun keys. Returns null if the request or parsing throws.
     */
    public Result fetch() {
        ArrayList<Hashtable<String, Object>> params = new ArrayList<>();
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("cmd", 123);
        params.add(param);

        BaseRequest request = new BaseRequest();
        ResponseParser parser = new KeyParser();

        request.setParams(params);

        try {
            HttpClient.execute(request, parser);
            Result result = new Result();
            parser.parseInto(result);
            return result;
        } catch (Exception e) {
            // Reached when the request throws; KeyParser catches its own JSON errors, so a
            // malformed body still returns a Result whose success is false.
            e.printStackTrace();
            return null;
        }
    }

    public static class Result extends BaseResult {
        private String appId;
        private String adAppKey;

        public String getAppId() {
            return appId;
        }

        public String getAdAppKey() {
            return adAppKey;
        }
    }

    static class KeyParser extends BaseParser<Result> {
        @Override
        protected void parse(Result result, String resp) {
            try {
                // The body must be a JSON array of command replies;
                // [{"cmd":123,"code":1,"message":"ok","data":{"appid":"a","adappkey":"k"}}] gives
                // success true, msg ok, appId a and adAppKey k.
                JSONArray array = new JSONArray(resp);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // The first element with cmd 123 decides the result and later ones are
                    // ignored; an element without cmd makes getInt throw, ending the scan with the
                    // result unchanged.
                    if (obj.getInt("cmd") == 123) {
                        result.setMsg(obj.optString("message"));
                        // Any other code keeps the message but leaves success false and both keys
                        // null; optString turns a missing key into an empty string.
                        if (obj.getInt("code") == 1) {
                            JSONObject data = obj.getJSONObject("data");
                            result.appId = data.optString("appid");
                            result.adAppKey = data.optString("adappkey");
                            result.setSuccess(true);
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
