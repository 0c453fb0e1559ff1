package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's server (not in this repository): a small HTTP server on 127.0.0.1 that keeps
 * users, orders, balances, red packets and withdrawals in memory, seeded from stubs/server/data.json,
 * and answers each command from that state. POST /api takes a JSON array of {cmd, ...} and answers a
 * JSON array of {cmd, code, message, data} (code 1 = success); GET /files/NAME serves stubs/server/files/NAME.
 */
public class StubServer {
    public static final File DIR = new File("stubs/server");

    public interface Handler {
        Object handle(JSONObject req, JSONObject db) throws Exception;
    }

    /** Thrown by a handler to refuse a command with a code other than 1 and a message. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final HttpServer server;
    private JSONObject db;

    public StubServer() throws Exception {
        ConfigCommands.register(this);
        UserCommands.register(this);
        AllotCommands.register(this);
        PayCommands.register(this);
        RedPacketCommands.register(this);
        LiveRedPacketCommands.register(this);
        WithdrawCommands.register(this);
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", this::api);
        server.createContext("/files/", this::file);
        server.start();
    }

    public void on(int cmd, Handler handler) {
        handlers.put(cmd, handler);
    }

    /** Forgets every change: the state is read again from data.json. */
    public synchronized void reset() throws Exception {
        db = new JSONObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8));
    }

    public synchronized JSONObject db() {
        return db;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String apiUrl() {
        return baseUrl() + "api";
    }

    public void stop() {
        server.stop(0);
    }

    /** The user with this uid whose token matches, or a refusal. */
    public static JSONObject user(JSONObject db, String uid, String token) throws Refused {
        JSONArray users = db.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            if (user.optString("uid").equals(uid)) {
                if (!user.optString("token").equals(token)) {
                    throw new Refused(100002, "登录已失效，请重新登录");
                }
                return user;
            }
        }
        throw new Refused(100001, "用户不存在");
    }

    /** The field's text, or a refusal when it is empty. */
    public static String required(JSONObject req, String field) throws Refused {
        String value = req.optString(field).trim();
        if (value.isEmpty()) {
            throw new Refused(100000, "参数错误：" + field);
        }
        return value;
    }

    private void api(HttpExchange exchange) throws IOException {
        JSONArray answers = new JSONArray();
        try (InputStream in = exchange.getRequestBody()) {
            JSONArray commands = new JSONArray(read(in));
            for (int i = 0; i < commands.length(); i++) {
                JSONObject req = commands.getJSONObject(i);
                int cmd = req.optInt("cmd");
                JSONObject answer = new JSONObject().put("cmd", cmd);
                Handler handler = handlers.get(cmd);
                try {
                    if (handler == null) {
                        throw new Refused(100404, "unknown command " + cmd);
                    }
                    Object data;
                    synchronized (this) {
                        data = handler.handle(req, db);
                    }
                    answer.put("code", 1).put("message", "success").put("data", data == null ? new JSONObject() : data);
                } catch (Refused e) {
                    answer.put("code", e.code).put("message", e.getMessage());
                }
                answers.put(answer);
            }
        } catch (Exception e) {
            send(exchange, 400, e.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, answers.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(DIR, "files/" + name);
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
