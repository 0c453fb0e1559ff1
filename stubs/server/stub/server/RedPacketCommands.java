package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/** The stand-in's commands for the red packet centre part. */
class RedPacketCommands {
    static void register(StubServer s) {
        s.on(260, (req, db) -> {
            JSONObject account = account(req, db);
            JSONObject rp = db.getJSONObject("redpacket");
            JSONObject data = new JSONObject(rp, new String[]{"showStatus", "levelRemainSeconds", "loginRemainSeconds",
                    "pkgUrl", "ruleText", "liveRedPacketStatus", "overlordRedPacketStatus"});
            for (Iterator<String> keys = account.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("received")) {
                    data.put(key, account.get(key));
                }
            }
            data.put("levelRedPacketList", list(rp.getJSONArray("levelPackets"), account, "level"));
            data.put("loginRedPacketList", list(rp.getJSONArray("loginPackets"), account, "login"));
            return data;
        });
        s.on(261, (req, db) -> {
            JSONObject account = account(req, db);
            long id = req.optLong("id");
            JSONObject rp = db.getJSONObject("redpacket");
            for (String kind : new String[]{"level", "login"}) {
                JSONArray packets = rp.getJSONArray(kind + "Packets");
                for (int i = 0; i < packets.length(); i++) {
                    JSONObject packet = packets.getJSONObject(i);
                    if (packet.getLong("id") != id) {
                        continue;
                    }
                    int status = status(packet, account, kind);
                    if (status == 2) {
                        throw new StubServer.Refused(260002, "红包已领取");
                    }
                    if (status != 1) {
                        throw new StubServer.Refused(260003, "未达到领取条件");
                    }
                    account.getJSONArray("received").put(id);
                    add(account, kind + "Coins", packet.getLong("amount"));
                    add(account, kind + "RewardCoins", packet.getLong("reward"));
                    add(account, "coins", packet.getLong("amount") + packet.getLong("reward"));
                    JSONObject data = new JSONObject(account, new String[]{"coins", "levelCoins", "levelRewardCoins", "loginCoins", "loginRewardCoins"});
                    return data.put("id", id);
                }
            }
            throw new StubServer.Refused(260001, "红包不存在");
        });
    }

    /** The user's red packet account (created empty on first use); keeps the highest role level the game reported. */
    private static JSONObject account(JSONObject req, JSONObject db) throws Exception {
        String uid = StubServer.user(db, req.optString("uid"), req.optString("token")).getString("uid");
        JSONObject accounts = db.getJSONObject("redpacket").getJSONObject("accounts");
        if (!accounts.has(uid)) {
            accounts.put(uid, new JSONObject("{roleLevel:0,coins:0,levelCoins:0,levelRewardCoins:0,loginCoins:0,loginRewardCoins:0,"
                    + "totalLoginDays:0,continuousLoginDays:0,received:[]}"));
        }
        JSONObject account = accounts.getJSONObject(uid);
        account.put("roleLevel", Math.max(account.optInt("roleLevel"), req.optInt("roleLevel")));
        return account;
    }

    /** 2 = received; 1 = ready (role level / total login days reached); 0 = not yet. */
    private static int status(JSONObject packet, JSONObject account, String kind) throws Exception {
        JSONArray received = account.getJSONArray("received");
        for (int i = 0; i < received.length(); i++) {
            if (received.getLong(i) == packet.getLong("id")) {
                return 2;
            }
        }
        int reached = kind.equals("level") ? account.getInt("roleLevel") : account.getInt("totalLoginDays");
        return reached >= packet.getInt(kind.equals("level") ? "level" : "days") ? 1 : 0;
    }

    private static JSONArray list(JSONArray packets, JSONObject account, String kind) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < packets.length(); i++) {
            JSONObject packet = packets.getJSONObject(i);
            list.put(new JSONObject(packet, new String[]{"id", "title", "amount"}).put("status", status(packet, account, kind)));
        }
        return list;
    }

    private static void add(JSONObject account, String key, long amount) throws Exception {
        account.put(key, account.getLong(key) + amount);
    }
}
