package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's commands for the pay part (data.json "pay"): 230 create an order for a pay type (channel, order
 * info, order key and real money from "channels"), 231 pay an order with the user's platform coins, 232 record an
 * order or pay result. "orderErrors" refuses the game order ids it lists with its code and message.
 */
class PayCommands {
    static void register(final StubServer s) {
        s.on(230, (req, db) -> {
            StubServer.user(db, req.optString("uid"), req.optString("token"));
            JSONObject pay = db.getJSONObject("pay");
            int money = checkOrder(req, pay);
            JSONObject channel = pay.getJSONObject("channels").optJSONObject(req.optString("payType"));
            if (channel == null) {
                throw new StubServer.Refused(200011, "不支持的支付方式");
            }
            int realMoney = money * channel.optInt("rate", 100) / 100;
            String out = addOrder(pay, req, realMoney);
            String info = channel.optString("orderInfo").replace("{web}", s.baseUrl() + "web/")
                    .replace("{files}", s.baseUrl() + "files/")
                    .replace("{out}", out).replace("{money}", String.valueOf(realMoney));
            return new JSONObject().put("payType", channel.getInt("channel")).put("orderInfo", info)
                    .put("orderKey", channel.optString("orderKey")).put("realMoney", realMoney).put("outOrderId", out);
        });
        s.on(231, (req, db) -> {
            JSONObject user = StubServer.user(db, req.optString("uid"), req.optString("token"));
            JSONObject pay = db.getJSONObject("pay");
            int coins = checkOrder(req, pay);
            if (user.optLong("balance") < coins) {
                throw new StubServer.Refused(200020, "平台币余额不足");
            }
            user.put("balance", user.optLong("balance") - coins);
            String out = addOrder(pay, req, coins);
            pay.getJSONArray("orders").getJSONObject(pay.getJSONArray("orders").length() - 1).put("status", "paid");
            return new JSONObject().put("outOrderId", out).put("balance", user.getLong("balance"));
        });
        s.on(232, (req, db) -> {
            StubServer.user(db, req.optString("uid"), req.optString("token"));
            String kind = StubServer.required(req, "kind");
            JSONObject pay = db.getJSONObject("pay");
            pay.getJSONArray("reports").put(new JSONObject(req.toString()));
            JSONArray orders = pay.getJSONArray("orders");
            for (int i = 0; kind.equals("pay") && i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                if (order.optString("outOrderId").equals(req.optString("outOrderId"))) {
                    order.put("status", req.optInt("success") == 1 ? "paid" : "failed");
                }
            }
            return null;
        });
    }

    private static int checkOrder(JSONObject req, JSONObject pay) throws Exception {
        String orderId = StubServer.required(req, "orderId");
        JSONArray errors = pay.getJSONArray("orderErrors");
        for (int i = 0; i < errors.length(); i++) {
            JSONObject error = errors.optJSONObject(i);
            if (error.optString("orderId").equals(orderId)) {
                throw new StubServer.Refused(error.optInt("code"), error.optString("message"));
            }
        }
        int money = req.optInt("money");
        if (money <= 0) {
            throw new StubServer.Refused(200010, "订单金额错误");
        }
        return money;
    }

    private static String addOrder(JSONObject pay, JSONObject req, int money) throws Exception {
        JSONArray orders = pay.getJSONArray("orders");
        String out = "XW" + (100001 + orders.length());
        orders.put(new JSONObject().put("outOrderId", out).put("orderId", req.optString("orderId"))
                .put("uid", req.optString("uid")).put("payType", req.optInt("payType", 99999))
                .put("money", money).put("status", "created"));
        return out;
    }
}
