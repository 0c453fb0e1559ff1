package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's commands for the overlord and live red packets part (data.json "live"):
 * 270 overlord info, 271 overlord claim, 272 live red packet list, 273 receive a live red packet.
 */
class LiveRedPacketCommands {
    static void register(StubServer s) {
        s.on(270, (req, db) -> {
            JSONObject o = overlord(req, db);
            JSONObject info = new JSONObject(o.toString());
            info.remove("rewards");
            return info.put("claimState", o.getJSONArray("rewards").length() > 0 ? 1 : 0);
        });
        s.on(271, (req, db) -> {
            JSONObject o = overlord(req, db);
            JSONArray rewards = o.getJSONArray("rewards");
            if (rewards.length() == 0) {
                throw new StubServer.Refused(271001, "暂无可领取的奖励");
            }
            long amount = rewards.getLong(0);
            rewards.remove(0);
            o.put("balance", o.optLong("balance") + amount);
            return new JSONObject().put("amount", amount).put("balance", o.getLong("balance")).put("count", rewards.length() > 0 ? 1 : 0);
        });
        s.on(272, (req, db) -> {
            String uid = user(req, db);
            JSONObject live = db.getJSONObject("live");
            JSONArray list = live.getJSONObject("packets").optJSONArray(uid);
            return new JSONObject().put("list", list == null ? new JSONArray() : list)
                    .put("totalAmount", live.getJSONObject("received").optLong(uid));
        });
        s.on(273, (req, db) -> {
            String uid = user(req, db);
            String id = StubServer.required(req, "id");
            JSONObject live = db.getJSONObject("live");
            JSONArray list = live.getJSONObject("packets").optJSONArray(uid);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject packet = list.getJSONObject(i);
                if (packet.optString("id").equals(id)) {
                    if (packet.optInt("status") != 1) {
                        throw new StubServer.Refused(273002, "该红包不可领取");
                    }
                    long amount = packet.getLong("amount");
                    long total = live.getJSONObject("received").optLong(uid) + amount;
                    live.getJSONObject("received").put(uid, total);
                    packet.put("status", 2).put("statusDesc", "已领取").put("receiveState", 1)
                            .put("receiveAmount", amount).put("receiveTime", System.currentTimeMillis() / 1000);
                    return new JSONObject(packet.toString()).put("totalAmount", total);
                }
            }
            throw new StubServer.Refused(273001, "红包不存在");
        });
    }

    private static String user(JSONObject req, JSONObject db) throws StubServer.Refused {
        return StubServer.user(db, req.optString("uid"), req.optString("token")).optString("uid");
    }

    private static JSONObject overlord(JSONObject req, JSONObject db) throws Exception {
        JSONObject o = db.getJSONObject("live").getJSONObject("overlord").optJSONObject(user(req, db));
        if (o == null) {
            throw new StubServer.Refused(270001, "暂未参与霸主红包活动");
        }
        return o;
    }
}
