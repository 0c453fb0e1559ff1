package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The stand-in's commands for the identity part: data.json's "users" block. */
class UserCommands {
    static void register(StubServer s) {
        // 200: the SDK config (core)
        s.on(200, (req, db) -> db.getJSONObject("config"));
        // 201: log in with username + password (loginType, and a name + idcard collected before register)
        s.on(201, (req, db) -> {
            String username = StubServer.required(req, "username");
            String password = StubServer.required(req, "password");
            JSONObject user = byName(db, username);
            if (user == null || !user.optString("password").equals(password)) {
                throw new StubServer.Refused(100003, "账号或密码错误");
            }
            if (!req.optString("idcard").isEmpty()) {
                setIdentity(user, StubServer.required(req, "name"), req.optString("idcard"));
            }
            JSONObject answer = new JSONObject(user.toString());
            answer.remove("password");
            boolean required = user.optInt("realNameState") != 1;
            return new JSONObject().put("user", answer).put("extra", new JSONObject().put("loginType", req.optInt("loginType")).toString())
                    .put("realNameRequired", required ? 1 : 0).put("forceRealName", required)
                    .put("identityTips", required ? "根据国家规定，游戏用户需要进行实名认证" : "");
        });
        // 202: submit the logged-in user's real name and ID number
        s.on(202, (req, db) -> {
            JSONObject user = StubServer.user(db, req.optString("uid"), req.optString("token"));
            setIdentity(user, StubServer.required(req, "realName"), req.optString("idNumber"));
            return null;
        });
        // 203: query the user's real-name data
        s.on(203, (req, db) -> {
            JSONObject user = StubServer.user(db, req.optString("uid"), req.optString("token"));
            if (user.optInt("realNameState") != 1) {
                throw new StubServer.Refused(2, "该账号尚未实名认证");
            }
            return new JSONObject().put("realName", user.optString("realName")).put("idNumber", user.optString("idNumber"));
        });
        // 204: check a name + ID number collected before an account exists (attached at login, cmd 201)
        s.on(204, (req, db) -> {
            String name = StubServer.required(req, "name");
            return new JSONObject().put("name", name).put("idcard", idNumber(req.optString("idcard")));
        });
        // 205: anti-addiction identity: as 202, and minors are sent offline (forceType 1)
        s.on(205, (req, db) -> {
            JSONObject user = StubServer.user(db, req.optString("uid"), req.optString("token"));
            String idNumber = setIdentity(user, StubServer.required(req, "realName"), req.optString("idNumber"));
            LocalDate birth = LocalDate.parse(idNumber.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            boolean minor = birth.plusYears(18).isAfter(LocalDate.now());
            return new JSONObject().put("forceType", minor ? 1 : 0)
                    .put("offlineTip", minor ? "您是未成年用户，根据防沉迷规定，当前时段无法继续游戏" : "");
        });
    }

    private static JSONObject byName(JSONObject db, String username) {
        JSONArray users = db.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            if (users.optJSONObject(i).optString("username").equals(username)) {
                return users.optJSONObject(i);
            }
        }
        return null;
    }

    private static String idNumber(String value) throws StubServer.Refused {
        String id = value.trim();
        if (!id.matches("\\d{17}[\\dXx]")) {
            throw new StubServer.Refused(100010, "身份证号码格式错误");
        }
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            throw new StubServer.Refused(100010, "身份证号码格式错误");
        }
        return id;
    }

    private static String setIdentity(JSONObject user, String name, String idNumber) throws Exception {
        String id = idNumber(idNumber);
        user.put("realName", name).put("idNumber", id).put("realNameState", 1);
        return id;
    }
}
