/*
 * Part of the stand-in API server (see StubServer): the buying side. This file holds checkout of
 * goods and gift packs (order/confirm_*, order/submit_*) and the helpers the other parts share;
 * TradeCart holds the cart, TradeOrders the order lists, details, after-sales and logistics,
 * TradeWallet the payment, red packets, addresses and notices. Seed: trade.json.
 *
 * Tables (every row has an int "id"; rows of a user carry "userId"):
 * - "carts": businessId, productId, productSpecsId (a Catalog "goods_specs" id), productAmount, addTime.
 * - "orders": orderSn, pOrderSn (one per submit), orderType (1 goods, 2 gift pack with giftBagId),
 *   businessId, businessName, orderStatus (1 unpaid, 2 to ship, 3 shipped, 4 received, 8 cancelled),
 *   paymentMethod (1 Alipay, 2 WeChat, 3 bank card, 4 balance), orderMoney, districtMoney (red packets
 *   taken), shippingMoney, paymentMoney, addTime, payTime, receiveTime, remark, consigneeRealname,
 *   consigneeTelphone, province, city, district, address, shippingCompName, shippingSn, traces,
 *   redPackets (what was taken from which), deleted, items: [{id (the order detail id), productId,
 *   productSpecsId, productName, productDesc, productImage, productSpecs, productNum, productPrice,
 *   redPacketPrice, detailStatus (1 shipped), orderAftersaleId}].
 * - "payments": userId, orderSn, orderType, payMoney, payType (as paymentMethod), payTime, beneficiaryName.
 * - "red_packets" (issued; seed): userId (0 = the platform's), userAvatar, redPacketName, eachMoney,
 *   addTime; "user_red_packets" (claimed): userId, redPacketId, redPacketName, receiveMoney, remain.
 * The user row gains no fields here; balance payment checks its "realName" and "payPassword" and
 * takes from its "balance" (balance-paid refunds go back there).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

class Trade {
    /** How long an order waits for payment before it is cancelled. */
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final String GIFT_SHOP = "平台自营";

    static void register(StubServer s) {
        Store db = s.store;
        db.load("trade.json");
        for (JsonObject p : db.table("red_packets")) {
            if (!p.has("addTime")) {
                p.addProperty("addTime", now());
            }
        }
        TradeCart.register(s);
        checkout(s, db);
        TradeOrders.register(s);
        TradeWallet.register(s);
    }

    // ---- checkout ----

    private static void checkout(StubServer s, Store db) {
        s.route("order/confirm_create_product_order", c -> {
            int uid = uid(c.user());
            JsonObject addr = address(db, uid, c.integer("userAddressId", 0));
            List<JsonObject> lines = new ArrayList<>();
            if (c.integer("source", 1) == 2) {
                for (int cartId : ids(c.str("cardIds"))) {
                    JsonObject row = db.find("carts", r -> num(r, "id") == cartId && num(r, "userId") == uid);
                    if (row == null) {
                        throw new StubServer.ApiError(500, "购物车商品不存在");
                    }
                    lines.add(line(db, num(row, "productId"), num(row, "productSpecsId"), num(row, "productAmount"), addr));
                }
            } else {
                lines.add(line(db, c.integer("productId", 0), c.integer("productSpecsId", 0), c.integer("productAmount", 0), addr));
            }
            Map<Integer, Integer> use = new HashMap<>();
            if (!c.str("redPacketJsonStr").isEmpty()) {
                for (JsonElement e : json(c.str("redPacketJsonStr")).getAsJsonArray()) {
                    use.put(num(e.getAsJsonObject(), "businessId"), num(e.getAsJsonObject(), "isUse"));
                }
            }
            JsonArray groups = new JsonArray();
            double total = 0;
            for (JsonObject grp : groups(db, uid, lines, use)) {
                JsonObject out = pick(grp, "businessId", "businessName", "isUse", "postageAmount", "redPacketAmount",
                        "redPacketTotalAmount", "useRedPacketTotalAmount", "presentTotal");
                out.addProperty("remark", "");
                JsonArray items = new JsonArray();
                for (JsonElement e : grp.getAsJsonArray("lines")) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", num(l, "productId"));
                    item.addProperty("productSpecsId", num(l, "productSpecsId"));
                    item.addProperty("name", str(l, "productName"));
                    item.addProperty("describes", str(l, "productSpecs"));
                    item.addProperty("mainUrl", str(l, "productImage"));
                    item.addProperty("nowPrice", dbl(l, "productPrice"));
                    item.addProperty("buyQuantity", num(l, "productNum"));
                    items.add(item);
                }
                out.add("items", items);
                groups.add(out);
                total += dbl(grp, "presentTotal");
            }
            JsonObject fee = new JsonObject();
            fee.addProperty("presentTotal", round(total));
            JsonObject out = new JsonObject();
            out.add("fee", fee);
            out.add("itemGroups", groups);
            return out;
        });
        s.route("order/submit_product_order", c -> {
            int uid = uid(c.user());
            JsonObject req = json(c.str("params")).getAsJsonObject();
            JsonObject addr = address(db, uid, num(req, "userAddressId"));
            if (addr == null) {
                throw new StubServer.ApiError(500, "请选择地址");
            }
            List<JsonObject> lines = new ArrayList<>();
            Map<Integer, Integer> use = new HashMap<>();
            Map<Integer, String> remarks = new HashMap<>();
            for (JsonElement e : array(req, "itemGroups")) {
                JsonObject grp = e.getAsJsonObject();
                use.put(num(grp, "businessId"), num(grp, "isUse"));
                remarks.put(num(grp, "businessId"), str(grp, "remark"));
                for (JsonElement i : array(grp, "items")) {
                    JsonObject item = i.getAsJsonObject();
                    lines.add(line(db, num(item, "id"), num(item, "productSpecsId"), num(item, "buyQuantity"), addr));
                }
            }
            if (lines.isEmpty()) {
                throw new StubServer.ApiError(500, "请选择商品");
            }
            String pSn = sn("P", db.nextId());
            List<JsonObject> orders = new ArrayList<>();
            double total = 0;
            for (JsonObject grp : groups(db, uid, lines, use)) {
                JsonObject o = newOrder(db, uid, pSn, 1, num(grp, "businessId"), str(grp, "businessName"), addr, remarks.get(num(grp, "businessId")));
                double goodsTotal = dbl(grp, "goodsTotal");
                double taken = dbl(grp, "redPacketAmount");
                double shared = 0;
                JsonArray items = new JsonArray();
                JsonArray groupLines = grp.getAsJsonArray("lines");
                for (int i = 0; i < groupLines.size(); i++) {
                    JsonObject item = pick(groupLines.get(i).getAsJsonObject(), "productId", "productSpecsId", "productName",
                            "productDesc", "productImage", "productSpecs", "productNum", "productPrice");
                    item.addProperty("id", db.nextId());
                    double lineTotal = dbl(item, "productPrice") * num(item, "productNum");
                    double share = i == groupLines.size() - 1 ? round(taken - shared) : round(taken * lineTotal / goodsTotal);
                    shared += share;
                    item.addProperty("redPacketPrice", share);
                    item.addProperty("detailStatus", 0);
                    item.addProperty("orderAftersaleId", 0);
                    items.add(item);
                    JsonObject spec = db.byId("goods_specs", num(item, "productSpecsId"));
                    spec.addProperty("stock", num(spec, "stock") - num(item, "productNum"));
                }
                o.add("items", items);
                o.addProperty("orderMoney", round(goodsTotal));
                o.addProperty("districtMoney", taken);
                o.addProperty("shippingMoney", dbl(grp, "postageAmount"));
                o.addProperty("paymentMoney", dbl(grp, "presentTotal"));
                o.add("redPackets", spendPackets(db, uid, taken));
                db.insert("orders", o);
                orders.add(o);
                total += dbl(o, "paymentMoney");
            }
            List<Integer> cartIds = new ArrayList<>();
            for (JsonElement e : array(req, "cardIds")) {
                cartIds.add(e.getAsInt());
            }
            db.table("carts").removeIf(r -> num(r, "userId") == uid && cartIds.contains(num(r, "id")));
            return submitted(orders, pSn, total);
        });
        s.route("order/confirm_create_giftBag_order", c -> {
            c.user();
            int quantity = c.integer("quantity", 1);
            JsonObject bag = giftbag(db, c.str("city"), c.integer("giftBagId", 0), quantity);
            double goodsTotal = round(dbl(bag, "nowPrice") * quantity);
            double total = round(goodsTotal + dbl(bag, "postage"));
            JsonObject item = pick(bag, "id", "name", "describes", "mainUrl", "nowPrice");
            item.addProperty("buyQuantity", quantity);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject group = new JsonObject();
            group.addProperty("businessName", GIFT_SHOP);
            group.add("items", items);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject fee = new JsonObject();
            fee.addProperty("buyTotal", goodsTotal);
            fee.addProperty("postageTotal", dbl(bag, "postage"));
            fee.addProperty("presentTotal", total);
            JsonObject out = new JsonObject();
            out.add("fee", fee);
            out.add("itemGroups", groups);
            return out;
        });
        s.route("order/submit_gift_bag_order", c -> {
            JsonObject user = c.user();
            int uid = uid(user);
            int quantity = c.integer("quantity", 1);
            JsonObject bag = giftbag(db, c.str("city"), c.integer("giftBagId", 0), quantity);
            JsonObject addr = address(db, uid, c.integer("userAddressId", 0));
            if (addr == null) {
                throw new StubServer.ApiError(500, "请选择地址");
            }
            if (db.find("orders", o -> num(o, "userId") == uid && num(o, "orderType") == 2
                    && num(o, "giftBagId") == num(bag, "id") && num(o, "orderStatus") != 8) != null) {
                throw new StubServer.ApiError(500, "您已经购买过礼包");
            }
            String code = str(user, "inviteesCode");
            int invited = db.where("users", u -> !code.isEmpty() && code.equals(str(u, "parentInviteesCode"))).size();
            if (num(bag, "buyRuleNum") > invited) {
                throw new StubServer.ApiError(500, "暂时无法购买礼包，请先完成" + num(bag, "buyRuleNum") + "人的邀请任务，或者联系客服");
            }
            String pSn = sn("P", db.nextId());
            JsonObject o = newOrder(db, uid, pSn, 2, 0, GIFT_SHOP, addr, c.str("remark"));
            o.addProperty("giftBagId", num(bag, "id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", db.nextId());
            item.addProperty("productId", 0);
            item.addProperty("productName", str(bag, "name"));
            item.addProperty("productDesc", str(bag, "describes"));
            item.addProperty("productImage", str(bag, "mainUrl"));
            item.addProperty("productSpecs", "");
            item.addProperty("productNum", quantity);
            item.addProperty("productPrice", dbl(bag, "nowPrice"));
            item.addProperty("redPacketPrice", 0);
            item.addProperty("detailStatus", 0);
            item.addProperty("orderAftersaleId", 0);
            JsonArray items = new JsonArray();
            items.add(item);
            o.add("items", items);
            double goodsTotal = round(dbl(bag, "nowPrice") * quantity);
            double total = round(goodsTotal + dbl(bag, "postage"));
            o.addProperty("orderMoney", goodsTotal);
            o.addProperty("districtMoney", 0);
            o.addProperty("shippingMoney", dbl(bag, "postage"));
            o.addProperty("paymentMoney", total);
            o.add("redPackets", new JsonArray());
            db.insert("orders", o);
            bag.addProperty("totalSurplus", num(bag, "totalSurplus") - quantity);
            List<JsonObject> orders = new ArrayList<>();
            orders.add(o);
            return submitted(orders, pSn, total);
        });
    }

    /** One order line: the goods on sale, the spec its own, the quantity within stock and the region served. */
    static JsonObject line(Store db, int productId, int specsId, int quantity, JsonObject addr) throws StubServer.ApiError {
        JsonObject g = goods(db, productId);
        String name = "“" + str(g, "productName") + "”";
        if (num(g, "publishStatus") != 1) {
            throw new StubServer.ApiError(500, name + "已下架");
        }
        JsonObject spec = db.byId("goods_specs", specsId);
        if (spec == null || num(spec, "goodsId") != productId) {
            throw new StubServer.ApiError(500, "请选择商品规格");
        }
        if (quantity < 1) {
            throw new StubServer.ApiError(500, "购买数量不能少于1件");
        }
        if (quantity > num(spec, "stock")) {
            throw new StubServer.ApiError(500, name + "库存不足，仅剩" + num(spec, "stock") + "件");
        }
        JsonArray regions = g.getAsJsonArray("regions");
        if (addr != null && regions != null && regions.size() > 0 && !regions.contains(addr.get("province"))) {
            throw new StubServer.ApiError(500, name + "不支持配送到" + str(addr, "province"));
        }
        JsonObject l = new JsonObject();
        l.addProperty("businessId", num(g, "businessId"));
        l.addProperty("productId", productId);
        l.addProperty("productSpecsId", specsId);
        l.addProperty("productName", str(g, "productName"));
        l.addProperty("productDesc", str(g, "descript"));
        l.addProperty("productImage", str(g, "coverImage"));
        l.addProperty("productSpecs", specsText(g, spec));
        l.addProperty("productNum", quantity);
        l.addProperty("productPrice", dbl(spec, "price"));
        l.addProperty("postage", dbl(g, "postage"));
        return l;
    }

    /**
     * The lines grouped by shop, each with its goods total, postage (the highest of its goods'), and the red
     * packets it may take (up to its goods total, out of what the user has left) and takes when its isUse is 2.
     */
    private static List<JsonObject> groups(Store db, int uid, List<JsonObject> lines, Map<Integer, Integer> use) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            groups.computeIfAbsent(num(l, "businessId"), id -> {
                JsonObject g = new JsonObject();
                g.addProperty("businessId", id);
                g.addProperty("businessName", shopName(db, id));
                g.add("lines", new JsonArray());
                return g;
            }).getAsJsonArray("lines").add(l);
        }
        double available = available(db, uid);
        double left = available;
        for (JsonObject g : groups.values()) {
            double goodsTotal = 0, postage = 0;
            for (JsonElement e : g.getAsJsonArray("lines")) {
                goodsTotal += dbl(e.getAsJsonObject(), "productPrice") * num(e.getAsJsonObject(), "productNum");
                postage = Math.max(postage, dbl(e.getAsJsonObject(), "postage"));
            }
            goodsTotal = round(goodsTotal);
            int isUse = use.getOrDefault(num(g, "businessId"), 1) == 2 ? 2 : 1;
            double usable = round(Math.min(left, goodsTotal));
            double taken = isUse == 2 ? usable : 0;
            left -= taken;
            g.addProperty("goodsTotal", goodsTotal);
            g.addProperty("postageAmount", postage);
            g.addProperty("isUse", isUse);
            g.addProperty("redPacketTotalAmount", round(available));
            g.addProperty("useRedPacketTotalAmount", usable);
            g.addProperty("redPacketAmount", taken);
            g.addProperty("presentTotal", round(goodsTotal - taken + postage));
        }
        return new ArrayList<>(groups.values());
    }

    private static JsonObject newOrder(Store db, int uid, String pSn, int type, int businessId, String businessName, JsonObject addr, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid);
        o.addProperty("orderSn", sn("N", db.nextId()));
        o.addProperty("pOrderSn", pSn);
        o.addProperty("orderType", type);
        o.addProperty("businessId", businessId);
        o.addProperty("businessName", businessName);
        o.addProperty("orderStatus", 1);
        o.addProperty("paymentMethod", 0);
        o.addProperty("addTime", now());
        o.addProperty("payTime", 0);
        o.addProperty("receiveTime", 0);
        o.addProperty("remark", remark == null ? "" : remark);
        o.addProperty("consigneeRealname", str(addr, "consignee"));
        o.addProperty("consigneeTelphone", str(addr, "phone"));
        o.addProperty("province", str(addr, "province"));
        o.addProperty("city", str(addr, "city"));
        o.addProperty("district", str(addr, "area"));
        o.addProperty("address", str(addr, "township") + str(addr, "address"));
        o.addProperty("shippingCompName", "");
        o.addProperty("shippingSn", "");
        o.add("traces", new JsonArray());
        o.addProperty("deleted", false);
        return o;
    }

    /** What a submit answers: the order number when one order came of it, the parent number, the total. */
    private static JsonObject submitted(List<JsonObject> orders, String pSn, double total) {
        JsonObject out = new JsonObject();
        out.addProperty("orderSn", orders.size() == 1 ? str(orders.get(0), "orderSn") : "");
        out.addProperty("pOrderSn", pSn);
        out.addProperty("paymentTotalMoney", round(total));
        out.addProperty("orderType", num(orders.get(0), "orderType"));
        return out;
    }

    private static JsonObject giftbag(Store db, String city, int id, int quantity) throws StubServer.ApiError {
        JsonObject bag = db.find("giftbags", b -> num(b, "id") == id && str(b, "city").equals(city));
        if (bag == null) {
            throw new StubServer.ApiError(500, "该城市暂无此礼包");
        }
        if (quantity < 1) {
            throw new StubServer.ApiError(500, "购买数量不能少于1份");
        }
        if (quantity > num(bag, "totalSurplus")) {
            throw new StubServer.ApiError(500, "礼包剩余不足");
        }
        return bag;
    }

    // ---- order state, shared with TradeOrders and TradeWallet ----

    /** Cancels the unpaid orders (local ones too) whose pay window has passed. */
    static void expire(Store db) {
        Merchants.expire(db);
        long now = now();
        for (JsonObject o : db.where("orders", o -> num(o, "orderStatus") == 1 && lng(o, "addTime") + PAY_WINDOW < now)) {
            cancel(db, o);
        }
    }

    /** Cancels an unpaid order: its stock and red packets go back. */
    static void cancel(Store db, JsonObject o) {
        o.addProperty("orderStatus", 8);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject stocked = num(o, "orderType") == 2 ? db.byId("giftbags", num(o, "giftBagId")) : db.byId("goods_specs", num(item, "productSpecsId"));
            String field = num(o, "orderType") == 2 ? "totalSurplus" : "stock";
            if (stocked != null) {
                stocked.addProperty(field, num(stocked, field) + num(item, "productNum"));
            }
        }
        for (JsonElement e : o.getAsJsonArray("redPackets")) {
            JsonObject packet = db.byId("user_red_packets", num(e.getAsJsonObject(), "id"));
            if (packet != null) {
                packet.addProperty("remain", round(dbl(packet, "remain") + dbl(e.getAsJsonObject(), "amount")));
            }
        }
        o.add("redPackets", new JsonArray());
    }

    /** Marks an unpaid order paid by the method: sales counted, the payment kept, a notice sent. */
    static void paid(Store db, JsonObject o, int method) {
        o.addProperty("orderStatus", 2);
        o.addProperty("paymentMethod", method);
        o.addProperty("payTime", now());
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject sold = num(o, "orderType") == 2 ? db.byId("giftbags", num(o, "giftBagId")) : db.byId("goods", num(e.getAsJsonObject(), "productId"));
            String field = num(o, "orderType") == 2 ? "totalSales" : "soldUnit";
            if (sold != null) {
                sold.addProperty(field, num(sold, field) + num(e.getAsJsonObject(), "productNum"));
            }
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("userId", num(o, "userId"));
        pay.addProperty("orderSn", str(o, "orderSn"));
        pay.addProperty("orderType", num(o, "orderType"));
        pay.addProperty("payMoney", dbl(o, "paymentMoney"));
        pay.addProperty("payType", method);
        pay.addProperty("payTime", now());
        pay.addProperty("beneficiaryName", str(o, "businessName"));
        db.insert("payments", pay);
        notice(db, o, "订单支付成功", "您的订单" + str(o, "orderSn") + "已支付成功，商家将尽快为您发货");
    }

    static void notice(Store db, JsonObject o, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", num(o, "userId"));
        n.addProperty("orderId", num(o, "id"));
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("addTime", now());
        n.addProperty("isRead", 2);
        db.insert("order_notices", n);
    }

    // ---- red packets ----

    static double available(Store db, int uid) {
        double sum = 0;
        for (JsonObject p : db.where("user_red_packets", p -> num(p, "userId") == uid)) {
            sum += dbl(p, "remain");
        }
        return round(sum);
    }

    /** Takes the amount from the user's claimed red packets, oldest first; answers what came from which. */
    private static JsonArray spendPackets(Store db, int uid, double amount) {
        JsonArray used = new JsonArray();
        for (JsonObject p : db.where("user_red_packets", p -> num(p, "userId") == uid && dbl(p, "remain") > 0)) {
            if (amount <= 0) {
                break;
            }
            double take = round(Math.min(amount, dbl(p, "remain")));
            p.addProperty("remain", round(dbl(p, "remain") - take));
            amount = round(amount - take);
            JsonObject u = new JsonObject();
            u.addProperty("id", num(p, "id"));
            u.addProperty("amount", take);
            used.add(u);
        }
        return used;
    }

    // ---- lookups ----

    static JsonObject goods(Store db, int id) throws StubServer.ApiError {
        JsonObject g = db.byId("goods", id);
        if (g == null) {
            throw new StubServer.ApiError(500, "商品不存在");
        }
        return g;
    }

    static String shopName(Store db, int id) {
        JsonObject shop = db.byId("shops", id);
        return shop == null ? GIFT_SHOP : str(shop, "businessName");
    }

    /** The spec's options in the goods' spec order, joined by ";" as the app shows them. */
    static String specsText(JsonObject g, JsonObject spec) {
        StringJoiner out = new StringJoiner(";");
        JsonObject chosen = spec.getAsJsonObject("specs");
        for (JsonElement e : g.getAsJsonArray("specs")) {
            String name = str(e.getAsJsonObject(), "name");
            if (chosen.has(name)) {
                out.add(chosen.get(name).getAsString());
            }
        }
        return out.toString();
    }

    /** The user's address by id; null for id 0. */
    static JsonObject address(Store db, int uid, int id) throws StubServer.ApiError {
        if (id == 0) {
            return null;
        }
        JsonObject a = db.find("addresses", r -> num(r, "id") == id && num(r, "userId") == uid);
        if (a == null) {
            throw new StubServer.ApiError(500, "收货地址不存在");
        }
        return a;
    }

    /** The user's order by id (deleted ones too), after expiry. */
    static JsonObject order(Store db, int uid, int id) throws StubServer.ApiError {
        expire(db);
        JsonObject o = db.find("orders", r -> num(r, "id") == id && num(r, "userId") == uid);
        if (o == null) {
            throw new StubServer.ApiError(500, "订单不存在");
        }
        return o;
    }

    // ---- small helpers ----

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String sn(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id % 10000);
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    static JsonElement json(String text) throws StubServer.ApiError {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new StubServer.ApiError(500, "参数错误");
        }
    }

    /** One page of the rows by the call's pageNum / pageSize, as {list}. */
    static JsonObject list(StubServer.Call c, List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        out.add("list", Store.page(rows, c.integer("pageNum", 1), c.integer("pageSize", 20)).get("list"));
        return out;
    }

    static JsonArray array(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    /** Ids sent as a repeated field ("1,2,3" here). */
    static List<Integer> ids(String joined) {
        List<Integer> out = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(Integer.parseInt(id.trim()));
            }
        }
        return out;
    }

    static int uid(JsonObject user) {
        return user.get("id").getAsInt();
    }

    static int num(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static long lng(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static double dbl(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                out.add(f, row.get(f).deepCopy());
            }
        }
        return out;
    }
}
