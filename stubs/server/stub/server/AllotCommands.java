package stub.server;

import org.json.JSONObject;

/** The stand-in's commands for the allot part: 220 changes a user's password. */
class AllotCommands {
    static void register(StubServer s) {
        s.on(220, (req, db) -> {
            JSONObject user = StubServer.user(db, req.optString("uid"), req.optString("token"));
            String password = StubServer.required(req, "password");
            user.put("password", password);
            return new JSONObject().put("uid", user.optString("uid"));
        });
    }
}
