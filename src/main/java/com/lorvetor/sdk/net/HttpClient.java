/*
 * Posts a request's commands and hands the raw body to a parser; it blocks until the whole
 * response is read, so on Android it must run off the main thread.
 */
package com.lorvetor.sdk.net;

import com.lorvetor.sdk.base.BaseRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * The SDK's one HTTP client: posts a request's commands as a JSON array and hands the body to the parser.
 */
public class HttpClient {
    private static final int TIMEOUT_MS = 15000;

    public static void execute(BaseRequest request, ResponseParser parser) throws IOException {
        JSONArray array = new JSONArray();
        for (Hashtable<String, Object> param : request.getParams()) {
            // Each Hashtable becomes one JSON object, in list order; one command gives
            // [{"cmd":123}].
            array.put(new JSONObject(param));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 throws before the parser sees a body, so parsers only get
            // successful responses.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Bytes are collected first and decoded once, so a multi-byte UTF-8 character
                // split across two 4 KB reads still decodes correctly.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                parser.onResponse(body.toString(StandardCharsets.UTF_8.name()));
            }
        } finally {
            connection.disconnect();
        }
    }
}
