/*
 * Packs a command number and key/value pairs into a one-element list of parameter tables and runs
 * it through HttpClient with a Parser bound to that command. The matching entry of the JSON array
 * answer is then copied into a Result. Any exception thrown by execute or parseInto becomes a
 * failed Result with a network error message, so callers always get a Result back.
 */
package com.tallerel.sdk.net.api;

import com.lorvetor.sdk.base.BaseParser;
import com.lorvetor.sdk.base.BaseRequest;
import com.lorvetor.sdk.base.BaseResult;
import com.lorvetor.sdk.net.HttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Sends one command to the SDK's server through the shared HttpClient and reads its entry.
 * Blocks: call it off the main thread.
 */
public class ApiClient {

    public static Result call(int cmd, Object... keyValues) {
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("cmd", cmd);
        // Reads the arguments in pairs; an odd trailing key is ignored, e.g. ("a", 1, "b") sends
        // only a=1 besides cmd.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Null values are skipped because Hashtable rejects them; keys have to be Strings, or
            // the cast throws ClassCastException, which is outside the try.
            if (keyValues[i + 1] != null) {
                param.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        ArrayList<Hashtable<String, Object>> params = new ArrayList<>();
        params.add(param);
        BaseRequest request = new BaseRequest();
        request.setParams(params);
        Parser parser = new Parser(cmd);
        Result result = new Result();
        try {
            HttpClient.execute(request, parser);
            parser.parseInto(result);
        } catch (Exception e) {
            result.setSuccess(false);
            result.setMsg("网络异常，请稍后重试");
        }
        return result;
    }

    public static class Result extends BaseResult {
        /**
         * Starts as an empty object, so callers can read from it with opt getters without a null
         * check.
         */
        public JSONObject data = new JSONObject();
    }

    static class Parser extends BaseParser<Result> {
        private final int cmd;

        Parser(int cmd) {
            this.cmd = cmd;
        }

        @Override
        protected void parse(Result result, String resp) {
            try {
                JSONArray array = new JSONArray(resp);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // Only an entry whose cmd equals the sent command counts; the first match wins
                    // and other entries are ignored.
                    if (obj.getInt("cmd") == cmd) {
                        result.setCode(obj.getInt("code"));
                        result.setMsg(obj.optString("message"));
                        // Success means code 1 exactly; any other code is a failure that carries
                        // the server's message.
                        result.setSuccess(result.getCode() == 1);
                        JSONObject data = obj.optJSONObject("data");
                        if (data != null) {
                            result.data = data;
                        }
                        return;
                    }
                }
                // No entry answered this command: code and success are left untouched and only the
                // message is set.
                result.setMsg("no answer to command " + cmd);
            } catch (Exception e) {
                // Invalid JSON, or a matching entry without an int code, ends here with only the
                // message set.
                result.setMsg("bad answer to command " + cmd);
            }
        }
    }
}
