/*
 * Part of the stand-in API server (see StubServer and Trade): paying orders (pay/*), red packets
 * (red_packet/*, order/getRedPacketBalance), delivery addresses (appUserAddress/*) and notices (notice/*).
 * Paying by the wallet balance is done here for real. Alipay, WeChat Pay and the bank gateway ("Sxy")
 * are outside billing services: their calls hand out what the app passes on to them and the orders
 * stay unpaid; only a test's own markPaid says otherwise.
 *
 * Tables: "addresses": userId, consignee, phone, province, city, area, township, address, isDefault (1 yes).
 * "order_notices": userId, orderId, title, content, addTime, isRead (1 read, 2 unread).
 * "system_notices" (seed): title, noticeDesc, content (HTML), publishTime; "notice_marks": userId,
 * noticeId, deleted (a row = read).
 * Orders paid with PaystoreType 2/3 (face-to-face and local-service orders) are looked up in table
 * "life_orders" by the same fields (orderSn, userId, orderStatus 1 = unpaid, paymentMoney).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.Trade.dbl;
import static stubserver.Trade.lng;
import static stubserver.Trade.num;
import static stubserver.Trade.pick;
import static stubserver.Trade.round;
import static stubserver.Trade.str;
import static stubserver.Trade.uid;

public class TradeWallet {
    static void register(StubServer s) {
        Store db = s.store;
        payment(s, db);
        redPackets(s, db);
        addresses(s, db);
        notices(s, db);
    }

    // ---- payment ----

    private static void payment(StubServer s, Store db) {
        s.route("pay/order_pay/balance", c -> {
            JsonObject user = c.user();
            if (str(user, "realName").isEmpty()) {
                throw new StubServer.ApiError(500, "请先实名认证");
            }
            if (str(user, "payPassword").isEmpty()) {
                throw new StubServer.ApiError(500, "请先设置支付密码");
            }
            if (!str(user, "payPassword").equals(c.str("payPassword"))) {
                throw new StubServer.ApiError(500, "支付密码错误");
            }
            int type = c.integer("type", 1);
            List<JsonObject> orders = payable(db, uid(user), type, c);
            double total = 0;
            for (JsonObject o : orders) {
                total += dbl(o, "paymentMoney");
            }
            total = round(total);
            if (dbl(user, "balance") < total) {
                throw new StubServer.ApiError(500, "余额不足");
            }
            user.addProperty("balance", round(dbl(user, "balance") - total));
            for (JsonObject o : orders) {
                if (type == 1) {
                    Trade.paid(db, o, 4);
                } else {
                    o.addProperty("orderStatus", Merchants.TO_USE);
                    o.addProperty("paymentMethod", 4);
                    o.addProperty("payTime", Trade.now());
                }
            }
            return null;
        });
        s.route("pay/order_pay/alipay", c -> {
            List<JsonObject> orders = outside(db, c, 1, 1);
            JsonObject out = new JsonObject();
            // The payurl is three bare parameters with no app id and no signature; a real Alipay
            // app-pay order string is signed and holds fields like these inside biz_content.
            out.addProperty("payurl", "out_trade_no=" + payNo(orders) + "&total_amount=" + total(orders) + "&subject=" + str(orders.get(0), "businessName"));
            return out;
        });
        s.route("pay/order_pay/wechat", c -> {
            List<JsonObject> orders = outside(db, c, 1, 2);
            JsonObject out = new JsonObject();
            // The prepay id is made here from the order number, and no appid, partnerid or sign
            // comes back; WeChat Pay itself issues prepay ids, and its app SDK needs a signed
            // request carrying those fields.
            out.addProperty("prepayid", "wx" + payNo(orders));
            out.addProperty("packageValue", "Sign=WXPay");
            out.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            out.addProperty("timestamp", String.valueOf(Trade.now() / 1000));
            return out;
        });
        s.route("pay/order_pay/sxy/alipay", c -> {
            List<JsonObject> orders = outside(db, c, c.integer("type", 1), 1);
            JsonObject out = new JsonObject();
            out.addProperty("redirectUrl", s.url() + "sxy/alipay?orderNo=" + payNo(orders) + "&amount=" + total(orders));
            return out;
        });
        s.route("pay/order_pay/sxy/wechat", c -> {
            List<JsonObject> orders = outside(db, c, c.integer("type", 1), 2);
            JsonObject out = new JsonObject();
            out.addProperty("redirectUrl", s.url() + "sxy/wechat?orderNo=" + payNo(orders) + "&amount=" + total(orders));
            return out;
        });
        s.route("pay/order_pay/sxy/bank", c -> {
            int uid = uid(c.user());
            int bankId = c.integer("userBankId", 0);
            JsonObject card = db.find("bankCards", b -> num(b, "id") == bankId && num(b, "userId") == uid);
            if (card == null) {
                throw new StubServer.ApiError(500, "请选择银行卡");
            }
            List<JsonObject> orders = outside(db, c, c.integer("type", 1), 3);
            String paymentOrderId = "B" + payNo(orders);
            for (JsonObject o : orders) {
                o.addProperty("paymentOrderId", paymentOrderId);
            }
            JsonObject out = new JsonObject();
            out.addProperty("bankCardNo", str(card, "bankCard"));
            out.addProperty("bankName", str(card, "bankName"));
            out.addProperty("paymentOrderId", paymentOrderId);
            out.addProperty("requestId", UUID.randomUUID().toString());
            return out;
        });
        // The bank checks its own SMS code; here the payment stays in progress.
        s.route("pay/order_pay/sxy/receipt_payment", c -> {
            int uid = uid(c.user());
            String id = c.str("paymentOrderId");
            String table = c.integer("type", 1) == 1 ? "orders" : "life_orders";
            if (id.isEmpty() || db.find(table, o -> num(o, "userId") == uid && str(o, "paymentOrderId").equals(id)) == null) {
                throw new StubServer.ApiError(500, "支付单不存在");
            }
            if (c.str("kaptchaCode").trim().isEmpty()) {
                throw new StubServer.ApiError(500, "验证码不能为空");
            }
            return null;
        });
        s.route("pay/order_pay/sxy/getPayStatus", c -> {
            int uid = uid(c.user());
            Trade.expire(db);
            String no = c.str("orderNo");
            List<JsonObject> orders = new ArrayList<>();
            for (String table : new String[]{"orders", "life_orders"}) {
                orders.addAll(db.where(table, o -> num(o, "userId") == uid && !no.isEmpty()
                        && (no.equals(str(o, "orderSn")) || no.equals(str(o, "pOrderSn")))));
            }
            if (orders.isEmpty()) {
                throw new StubServer.ApiError(500, "订单不存在");
            }
            String status = "2";
            for (JsonObject o : orders) {
                if (num(o, "orderStatus") == 1) {
                    status = "1";
                } else if (cancelled(o) && !status.equals("1")) {
                    status = "3";
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", status);
            out.addProperty("msg", status.equals("1") ? "等待支付" : status.equals("2") ? "支付成功" : "支付失败");
            return out;
        });
    }

    /** Test hook: the outside payment service reports the order (or parent order) number paid. */
    public static void markPaid(StubServer s, String orderNo) {
        synchronized (s.store) {
            Trade.expire(s.store);
            List<JsonObject> orders = s.store.where("orders", o -> num(o, "orderStatus") == 1
                    && (orderNo.equals(str(o, "orderSn")) || orderNo.equals(str(o, "pOrderSn"))));
            List<JsonObject> local = s.store.where("life_orders", o -> num(o, "orderStatus") == Merchants.UNPAID && orderNo.equals(str(o, "orderSn")));
            if (orders.isEmpty() && local.isEmpty()) {
                throw new IllegalStateException("no unpaid order " + orderNo);
            }
            for (JsonObject o : orders) {
                Trade.paid(s.store, o, o.has("payChannel") ? num(o, "payChannel") : 1);
            }
            for (JsonObject o : local) {
                o.addProperty("orderStatus", Merchants.TO_USE);
                o.addProperty("paymentMethod", o.has("payChannel") ? num(o, "payChannel") : 1);
                o.addProperty("payTime", Trade.now());
            }
        }
    }

    /** Cancelled: 8 for an online order, 5 for a local one (life_orders rows carry "source"). */
    private static boolean cancelled(JsonObject o) {
        return num(o, "orderStatus") == (o.has("source") ? Merchants.CANCELLED : 8);
    }

    /** The user's unpaid orders to pay: the order by orderSn, else all of the parent POrderSn. */
    private static List<JsonObject> payable(Store db, int uid, int type, StubServer.Call c) throws StubServer.ApiError {
        Trade.expire(db);
        String sn = c.str("orderSn");
        String pSn = c.str("POrderSn");
        List<JsonObject> orders = db.where(type == 1 ? "orders" : "life_orders", o -> num(o, "userId") == uid
                && (!sn.isEmpty() ? sn.equals(str(o, "orderSn")) : !pSn.isEmpty() && pSn.equals(str(o, "pOrderSn"))));
        if (orders.isEmpty()) {
            throw new StubServer.ApiError(500, "订单不存在");
        }
        for (JsonObject o : orders) {
            if (num(o, "orderStatus") != 1) {
                throw new StubServer.ApiError(500, cancelled(o) ? "订单已取消" : "订单已支付");
            }
        }
        return orders;
    }

    /** The orders handed to an outside payment service, marked with its channel (paymentMethod code). */
    private static List<JsonObject> outside(Store db, StubServer.Call c, int type, int channel) throws StubServer.ApiError {
        List<JsonObject> orders = payable(db, uid(c.user()), type, c);
        for (JsonObject o : orders) {
            o.addProperty("payChannel", channel);
        }
        return orders;
    }

    private static String payNo(List<JsonObject> orders) {
        return orders.size() == 1 ? str(orders.get(0), "orderSn") : str(orders.get(0), "pOrderSn");
    }

    private static double total(List<JsonObject> orders) {
        double sum = 0;
        for (JsonObject o : orders) {
            sum += dbl(o, "paymentMoney");
        }
        return round(sum);
    }

    // ---- red packets ----

    private static void redPackets(StubServer s, Store db) {
        s.route("red_packet/list", c -> {
            int uid = uid(c.user());
            List<JsonObject> packets = new ArrayList<>(db.table("red_packets"));
            packets.sort((a, b) -> Long.compare(lng(b, "addTime"), lng(a, "addTime")));
            double total = 0, received = 0;
            int left = 0, taken = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : packets) {
                JsonObject row = pick(p, "id", "userId", "userAvatar", "redPacketName", "eachMoney", "addTime");
                boolean mine = claim(db, uid, num(p, "id")) != null;
                row.addProperty("isReceive", mine ? 2 : 1);
                rows.add(row);
                total += dbl(p, "eachMoney");
                if (mine) {
                    taken++;
                    received += dbl(p, "eachMoney");
                } else {
                    left++;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalRedPacketMoney", round(total));
            out.addProperty("usedRedPacketMoney", round(received));
            out.addProperty("surplusNum", left);
            out.addProperty("usedNum", taken);
            out.add("pageInfo", Trade.list(c, rows));
            return out;
        });
        s.route("red_packet/addReceiveRedPacket", c -> {
            int uid = uid(c.user());
            JsonObject p = db.byId("red_packets", c.integer("id", 0));
            if (p == null) {
                throw new StubServer.ApiError(500, "红包不存在");
            }
            if (claim(db, uid, num(p, "id")) != null) {
                throw new StubServer.ApiError(500, "您已经领取过该红包");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid);
            row.addProperty("redPacketId", num(p, "id"));
            row.addProperty("redPacketName", str(p, "redPacketName"));
            row.addProperty("receiveMoney", dbl(p, "eachMoney"));
            row.addProperty("remain", dbl(p, "eachMoney"));
            row.addProperty("addTime", Trade.now());
            db.insert("user_red_packets", row);
            return null;
        });
        s.route("red_packet/user_red_packet_count", c -> {
            int uid = uid(c.user());
            double total = 0;
            for (JsonObject p : db.where("user_red_packets", p -> num(p, "userId") == uid)) {
                total += dbl(p, "receiveMoney");
            }
            JsonObject out = new JsonObject();
            out.addProperty("availAmount", Trade.available(db, uid));
            out.addProperty("totalAmount", round(total));
            return out;
        });
        s.route("red_packet/user_red_packet_list", c -> {
            int uid = uid(c.user());
            List<JsonObject> rows = db.where("user_red_packets", p -> num(p, "userId") == uid);
            rows.sort((a, b) -> Long.compare(lng(b, "addTime"), lng(a, "addTime")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rows) {
                JsonObject row = new JsonObject();
                row.addProperty("useStatus", dbl(p, "remain") > 0 ? 1 : 2);
                row.addProperty("receiveMoney", String.format("%.2f", dbl(p, "receiveMoney")));
                row.addProperty("redPacketName", str(p, "redPacketName"));
                out.add(row);
            }
            return Trade.list(c, out);
        });
        s.route("order/getRedPacketBalance", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("redPacketBalance", String.format("%.2f", Trade.available(db, uid(c.user()))));
            return out;
        });
    }

    private static JsonObject claim(Store db, int uid, int packetId) {
        return db.find("user_red_packets", r -> num(r, "userId") == uid && num(r, "redPacketId") == packetId);
    }

    // ---- addresses ----

    private static final String[] ADDRESS = {"id", "consignee", "phone", "province", "city", "area", "township", "address", "isDefault"};

    private static void addresses(StubServer s, Store db) {
        s.route("appUserAddress/getUserAddressList", c -> {
            int uid = uid(c.user());
            List<JsonObject> rows = db.where("addresses", a -> num(a, "userId") == uid);
            rows.sort((a, b) -> num(a, "isDefault") != num(b, "isDefault") ? num(b, "isDefault") - num(a, "isDefault") : num(b, "id") - num(a, "id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) {
                out.add(pick(a, ADDRESS));
            }
            return out;
        });
        s.route("appUserAddress/getDefUserAddress", c -> {
            int uid = uid(c.user());
            JsonObject a = db.find("addresses", r -> num(r, "userId") == uid && num(r, "isDefault") == 1);
            return a == null ? null : pick(a, "id", "consignee", "phone", "province", "city", "area", "address", "isDefault");
        });
        s.route("appUserAddress/insertOrUpdateAddress", c -> {
            int uid = uid(c.user());
            JsonObject a = Trade.address(db, uid, c.integer("id", 0));
            if (a != null && c.integer("isDel", 0) == 1) {
                db.table("addresses").remove(a);
                return null;
            }
            if (c.str("consignee").trim().isEmpty()) {
                throw new StubServer.ApiError(500, "请输入收货人");
            }
            if (!c.str("phone").matches("1\\d{10}")) {
                throw new StubServer.ApiError(500, "请输入正确的手机号");
            }
            if (c.str("province").isEmpty() || c.str("city").isEmpty() || c.str("area").isEmpty()) {
                throw new StubServer.ApiError(500, "请选择所在地区");
            }
            if (c.str("address").trim().isEmpty()) {
                throw new StubServer.ApiError(500, "请输入详细地址");
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("userId", uid);
                db.insert("addresses", a);
            }
            for (String f : new String[]{"consignee", "phone", "province", "city", "area", "township", "address"}) {
                a.addProperty(f, c.str(f).trim());
            }
            int isDefault = c.integer("isDefault", 0) == 1 ? 1 : 0;
            if (isDefault == 1) {
                for (JsonObject other : db.where("addresses", r -> num(r, "userId") == uid)) {
                    other.addProperty("isDefault", 0);
                }
            }
            a.addProperty("isDefault", isDefault);
            return null;
        });
    }

    // ---- notices ----

    private static void notices(StubServer s, Store db) {
        s.route("notice/unread_num", c -> {
            JsonObject user = Catalog.viewer(c);
            int uid = user == null ? 0 : uid(user);
            JsonObject out = new JsonObject();
            out.addProperty("orderNoticeNum", db.where("order_notices", n -> num(n, "userId") == uid && num(n, "isRead") == 2).size());
            out.addProperty("systemNoticeNum", user == null ? 0 : db.where("system_notices", n -> mark(db, uid, num(n, "id")) == null).size());
            return out;
        });
        s.route("notice/order_notice_list", c -> {
            int uid = uid(c.user());
            List<JsonObject> rows = db.where("order_notices", n -> num(n, "userId") == uid);
            rows.sort((a, b) -> Long.compare(lng(b, "addTime"), lng(a, "addTime")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : rows) {
                out.add(pick(n, "id", "orderId", "title", "content", "addTime", "isRead"));
            }
            return Trade.list(c, out);
        });
        s.route("notice/order_notice_set_read", c -> {
            orderNotice(db, uid(c.user()), c.integer("id", 0)).addProperty("isRead", 1);
            return null;
        });
        s.route("notice/order_notice_del", c -> {
            db.table("order_notices").remove(orderNotice(db, uid(c.user()), c.integer("id", 0)));
            return null;
        });
        s.route("notice/system_notice_list", c -> {
            int uid = uid(c.user());
            List<JsonObject> rows = new ArrayList<>(db.table("system_notices"));
            rows.sort((a, b) -> Long.compare(lng(b, "publishTime"), lng(a, "publishTime")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : rows) {
                JsonObject m = mark(db, uid, num(n, "id"));
                if (m == null || !m.get("deleted").getAsBoolean()) {
                    JsonObject row = pick(n, "id", "title", "noticeDesc", "publishTime");
                    row.addProperty("isRead", m == null ? 2 : 1);
                    out.add(row);
                }
            }
            return Trade.list(c, out);
        });
        s.route("notice/system_notice_detail", c -> {
            int uid = uid(c.user());
            JsonObject n = systemNotice(db, c.integer("id", 0));
            markRead(db, uid, num(n, "id"));
            return pick(n, "title", "content", "publishTime");
        });
        s.route("notice/system_notice_del", c -> {
            int uid = uid(c.user());
            markRead(db, uid, num(systemNotice(db, c.integer("id", 0)), "id")).addProperty("deleted", true);
            return null;
        });
    }

    private static JsonObject orderNotice(Store db, int uid, int id) throws StubServer.ApiError {
        JsonObject n = db.find("order_notices", r -> num(r, "id") == id && num(r, "userId") == uid);
        if (n == null) {
            throw new StubServer.ApiError(500, "消息不存在");
        }
        return n;
    }

    private static JsonObject systemNotice(Store db, int id) throws StubServer.ApiError {
        JsonObject n = db.byId("system_notices", id);
        if (n == null) {
            throw new StubServer.ApiError(500, "消息不存在");
        }
        return n;
    }

    private static JsonObject mark(Store db, int uid, int noticeId) {
        return db.find("notice_marks", m -> num(m, "userId") == uid && num(m, "noticeId") == noticeId);
    }

    private static JsonObject markRead(Store db, int uid, int noticeId) {
        JsonObject m = mark(db, uid, noticeId);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("userId", uid);
            m.addProperty("noticeId", noticeId);
            m.addProperty("deleted", false);
            db.insert("notice_marks", m);
        }
        return m;
    }

}
