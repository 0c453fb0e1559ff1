package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's commands for the withdraw part: 290 the withdraw data of a type for the user,
 * 291 a withdrawal taken from that type's balance (refused when empty, over the balance or under the minimum).
 */
class WithdrawCommands {
    static void register(StubServer s) {
        s.on(290, (req, db) -> {
            JSONObject user = StubServer.user(db, StubServer.required(req, "uid"), req.optString("token"));
            JSONObject withdraw = db.getJSONObject("withdraw");
            JSONObject account = account(withdraw, user);
            JSONObject type = type(account, req);
            JSONObject guide = withdraw.getJSONObject("guide");
            return new JSONObject()
                    .put("balance", type.getLong("balance"))
                    .put("account", account.getString("account"))
                    .put("tipValue", account.getString("nickname"))
                    .put("bindState", account.getInt("bindState"))
                    .put("identityState", user.optInt("realNameState"))
                    .put("dialogTitle", guide.getString("title"))
                    .put("dialogContent", guide.getString("content"))
                    .put("dialogNote", guide.getString("note"))
                    .put("configItems", type.optJSONArray("items") == null ? new JSONArray() : type.getJSONArray("items"));
        });
        s.on(291, (req, db) -> {
            JSONObject user = StubServer.user(db, StubServer.required(req, "uid"), req.optString("token"));
            JSONObject withdraw = db.getJSONObject("withdraw");
            JSONObject account = account(withdraw, user);
            JSONObject type = type(account, req);
            long amount = req.optLong("amount");
            if (amount <= 0) {
                throw new StubServer.Refused(290001, "请输入提现金额");
            }
            long balance = type.getLong("balance");
            if (amount > balance) {
                throw new StubServer.Refused(290002, "提现金额超过可提现余额");
            }
            long min = withdraw.getLong("minAmount");
            if (amount < min) {
                throw new StubServer.Refused(290003, "单笔提现不能低于" + yuan(min) + "元");
            }
            type.put("balance", balance - amount);
            withdraw.getJSONArray("records").put(new JSONObject().put("uid", user.getString("uid"))
                    .put("type", req.getInt("type")).put("amount", amount));
            return new JSONObject().put("balance", balance - amount).put("title", "提现申请已提交")
                    .put("message", yuan(amount) + "元将转入" + account.getString("account"));
        });
    }

    private static JSONObject account(JSONObject withdraw, JSONObject user) throws Exception {
        JSONObject account = withdraw.getJSONObject("accounts").optJSONObject(user.getString("uid"));
        if (account == null) {
            throw new StubServer.Refused(290004, "未开通提现");
        }
        return account;
    }

    private static JSONObject type(JSONObject account, JSONObject req) throws Exception {
        JSONObject type = account.getJSONObject("types").optJSONObject(req.optString("type"));
        if (type == null) {
            throw new StubServer.Refused(290005, "不支持的提现类型");
        }
        return type;
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
