package stub.server;

import org.json.JSONObject;

/** The stand-in's commands for the lorvetor part: data.json's "config" block. */
class ConfigCommands {
    static void register(StubServer s) {
        // 122: the customer-service config ("cs") for a screen and operation type
        s.on(122, (req, db) -> {
            StubServer.required(req, "screentype");
            StubServer.required(req, "opttype");
            return section(db, "cs");
        });
        // 123: the ReYun keys ("reyun": appid, adappkey)
        s.on(123, (req, db) -> section(db, "reyun"));
    }

    private static JSONObject section(JSONObject db, String name) throws StubServer.Refused {
        JSONObject section = db.optJSONObject("config").optJSONObject(name);
        if (section == null) {
            throw new StubServer.Refused(100404, "配置不存在：" + name);
        }
        return section;
    }
}
