/*
 * Part of the stand-in API server (see StubServer and Trade): the buyer's orders (lists by status,
 * details, cancel, confirm receipt, delete), logistics, and after-sales (orderAftersale/*).
 * The shop side has no screen for shipping or for handling after-sales, so tests do those through
 * ship and auditAftersale.
 *
 * Table "aftersales": userId, orderId, orderDetailId, orderSn, aftersaleSn, aftersaleType (1 refund,
 * 2 return and refund, 3 exchange), aftersaleStatus (1 applied, 2 approved, 3 done, 4 rejected,
 * 5 cancelled), aftersaleNumber, aftersalePrice, aftersaleActualPrice, reason, aftersaleMsg, images,
 * expressName, expressNumber (the buyer's return parcel), merchantExpressName, merchantExpressNumber,
 * auditOpinion, applyTime. Seed table "aftersale_reasons": reasonType (0 refund, 1 return, 2 exchange), reason.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Trade.dbl;
import static stubserver.Trade.lng;
import static stubserver.Trade.num;
import static stubserver.Trade.pick;
import static stubserver.Trade.round;
import static stubserver.Trade.str;
import static stubserver.Trade.uid;

public class TradeOrders {
    static void register(StubServer s) {
        Store db = s.store;
        s.route("order/myOrderList", c -> {
            int uid = uid(c.user());
            Trade.expire(db);
            int status = c.integer("orderStatus", 0);
            List<JsonObject> rows = db.where("orders", o -> num(o, "userId") == uid && !o.get("deleted").getAsBoolean()
                    && (status == 0 || num(o, "orderStatus") == status));
            rows.sort((a, b) -> Long.compare(lng(b, "addTime"), lng(a, "addTime")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject row = pick(o, "id", "orderSn", "orderType", "orderStatus", "paymentMoney", "businessName");
                JsonArray items = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("items")) {
                    items.add(pick(e.getAsJsonObject(), "productImage", "productName", "productSpecs"));
                }
                row.add("orderDescList", items);
                out.add(row);
            }
            return Trade.list(c, out);
        });
        s.route("order/order_desc", c -> {
            JsonObject o = Trade.order(db, uid(c.user()), c.integer("orderId", 0));
            JsonObject out = pick(o, "orderSn", "orderType", "orderStatus", "paymentMethod", "businessName", "orderMoney",
                    "districtMoney", "shippingMoney", "paymentMoney", "addTime", "payTime", "receiveTime");
            JsonObject shop = db.byId("shops", num(o, "businessId"));
            out.addProperty("businessImUsername", Trade.str(shop, "businessImUsername"));
            out.addProperty("times", Trade.PAY_WINDOW);
            out.addProperty("systemTime", Trade.now());
            out.add("orderlogisticsInfo", pick(o, "shippingSn", "shippingCompName", "consigneeRealname", "consigneeTelphone",
                    "province", "city", "district", "address"));
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = pick(e.getAsJsonObject(), "id", "productId", "productDesc", "productImage", "productName",
                        "productSpecs", "productNum", "productPrice", "detailStatus", "orderAftersaleId");
                JsonObject after = db.byId("aftersales", num(item, "orderAftersaleId"));
                item.addProperty("isApplyAftersale", after == null ? 1 : 2);
                item.addProperty("aftersaleStatus", after == null ? 0 : num(after, "aftersaleStatus"));
                item.addProperty("aftersaleType", after == null ? 0 : num(after, "aftersaleType"));
                items.add(item);
            }
            out.add("orderDescList", items);
            return out;
        });
        s.route("order/removeOrder", c -> {
            JsonObject o = Trade.order(db, uid(c.user()), c.integer("id", 0));
            if (num(o, "orderStatus") != 1) {
                throw new StubServer.ApiError(500, "只有待付款的订单可以取消");
            }
            Trade.cancel(db, o);
            return null;
        });
        s.route("order/confirmReceipt", c -> {
            JsonObject o = Trade.order(db, uid(c.user()), c.integer("id", 0));
            if (num(o, "orderStatus") != 3) {
                throw new StubServer.ApiError(500, "该订单尚未发货");
            }
            o.addProperty("orderStatus", 4);
            o.addProperty("receiveTime", Trade.now());
            trace(o, "您已确认收货，感谢您的购买");
            return null;
        });
        s.route("order/delOrder", c -> {
            JsonObject o = Trade.order(db, uid(c.user()), c.integer("id", 0));
            int status = num(o, "orderStatus");
            if (status != 4 && status != 8 && status != 9) {
                throw new StubServer.ApiError(500, "该订单尚未完成，不能删除");
            }
            o.addProperty("deleted", true);
            return null;
        });
        // The app sends the detail (or after-sale) id and the kind both as "detailId".
        s.route("product/logisticsQuery", c -> {
            int uid = uid(c.user());
            List<Integer> ids = Trade.ids(c.str("detailId"));
            int id = ids.isEmpty() ? 0 : ids.get(0);
            JsonObject out = new JsonObject();
            if (ids.size() > 1 && ids.get(1) == 2) {
                JsonObject after = aftersale(db, uid, id);
                if (str(after, "merchantExpressNumber").isEmpty()) {
                    throw new StubServer.ApiError(500, "商家尚未寄出商品");
                }
                out.addProperty("shipperCode", str(after, "merchantExpressName"));
                out.addProperty("logisticCode", str(after, "merchantExpressNumber"));
                out.add("Traces", Trade.array(after, "traces"));
                return out;
            }
            JsonObject o = db.find("orders", r -> num(r, "userId") == uid && detail(r, id) != null);
            if (o == null) {
                throw new StubServer.ApiError(500, "订单不存在");
            }
            if (num(detail(o, id), "detailStatus") != 1) {
                throw new StubServer.ApiError(500, "该商品尚未发货");
            }
            out.addProperty("shipperCode", str(o, "shippingCompName"));
            out.addProperty("logisticCode", str(o, "shippingSn"));
            out.add("Traces", o.getAsJsonArray("traces"));
            return out;
        });

        // After-sales
        s.route("orderAftersale/getAftersaleReason", c -> {
            int type = c.integer("reasonType", -1);
            List<String> out = new ArrayList<>();
            for (JsonObject r : db.where("aftersale_reasons", r -> num(r, "reasonType") == type)) {
                out.add(str(r, "reason"));
            }
            return out;
        });
        s.route("orderAftersale/getOrderDetailById", c -> {
            int uid = uid(c.user());
            int id = c.integer("orderDetailId", 0);
            JsonObject o = db.find("orders", r -> num(r, "userId") == uid && detail(r, id) != null);
            if (o == null) {
                throw new StubServer.ApiError(500, "订单商品不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("aftersalePrice", refundable(detail(o, id)));
            return out;
        });
        s.route("orderAftersale/applyOrderAftersale", c -> {
            int uid = uid(c.user());
            JsonObject o = Trade.order(db, uid, c.integer("orderId", 0));
            JsonObject item = detail(o, c.integer("orderDetailId", 0));
            int status = num(o, "orderStatus");
            if (item == null) {
                throw new StubServer.ApiError(500, "订单商品不存在");
            }
            if (status == 1 || status == 8) {
                throw new StubServer.ApiError(500, "该订单不能申请售后");
            }
            JsonObject last = db.byId("aftersales", num(item, "orderAftersaleId"));
            if (last != null && (num(last, "aftersaleStatus") == 1 || num(last, "aftersaleStatus") == 2)) {
                throw new StubServer.ApiError(500, "该商品的售后申请正在处理中");
            }
            int type = c.integer("aftersaleType", 0);
            if (type < 1 || type > 3) {
                throw new StubServer.ApiError(500, "请选择售后类型");
            }
            String reason = c.str("reason").trim();
            if (reason.isEmpty()) {
                throw new StubServer.ApiError(500, "请选择退款/退货/换货原因");
            }
            int number = c.integer("aftersaleNumber", num(item, "productNum"));
            if (number < 1 || number > num(item, "productNum")) {
                throw new StubServer.ApiError(500, "售后数量有误");
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", uid);
            a.addProperty("orderId", num(o, "id"));
            a.addProperty("orderDetailId", num(item, "id"));
            a.addProperty("orderSn", str(o, "orderSn"));
            a.addProperty("aftersaleSn", Trade.sn("A", db.nextId()));
            a.addProperty("aftersaleType", type);
            a.addProperty("aftersaleStatus", 1);
            a.addProperty("aftersaleNumber", number);
            a.addProperty("aftersalePrice", type == 3 ? 0 : round(refundable(item) * number / num(item, "productNum")));
            a.addProperty("aftersaleActualPrice", 0);
            a.addProperty("reason", reason);
            a.addProperty("aftersaleMsg", c.str("aftersaleMsg"));
            a.addProperty("images", c.str("images"));
            a.addProperty("expressName", "");
            a.addProperty("expressNumber", "");
            a.addProperty("merchantExpressName", "");
            a.addProperty("merchantExpressNumber", "");
            a.addProperty("auditOpinion", "");
            a.addProperty("applyTime", Trade.now());
            db.insert("aftersales", a);
            item.addProperty("orderAftersaleId", num(a, "id"));
            JsonObject out = new JsonObject();
            out.addProperty("id", num(a, "id"));
            return out;
        });
        s.route("orderAftersale/getOrderAftersaleList", c -> {
            int uid = uid(c.user());
            List<JsonObject> rows = db.where("aftersales", a -> num(a, "userId") == uid);
            rows.sort((a, b) -> Long.compare(lng(b, "applyTime"), lng(a, "applyTime")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) {
                JsonObject row = withProduct(db, a, "id", "orderId", "orderDetailId", "aftersaleType", "aftersaleStatus", "aftersaleNumber",
                        "aftersalePrice", "aftersaleActualPrice");
                JsonObject o = db.byId("orders", num(a, "orderId"));
                row.addProperty("businessName", str(o, "businessName"));
                out.add(row);
            }
            return Trade.list(c, out);
        });
        s.route("orderAftersale/getApplyOrderAftersale", c -> {
            JsonObject a = aftersale(db, uid(c.user()), c.integer("orderAftersaleId", 0));
            return withProduct(db, a, "id", "orderSn", "aftersaleStatus", "aftersaleNumber", "reason", "aftersaleMsg", "images",
                    "auditOpinion", "expressName", "expressNumber", "merchantExpressName", "merchantExpressNumber");
        });
        s.route("orderAftersale/cancelApply", c -> {
            JsonObject a = aftersale(db, uid(c.user()), c.integer("orderAftersaleId", 0));
            if (num(a, "aftersaleStatus") != 1) {
                throw new StubServer.ApiError(500, "该申请已处理，不能撤销");
            }
            a.addProperty("aftersaleStatus", 5);
            return null;
        });
        s.route("orderAftersale/addLogistics", c -> {
            JsonObject a = aftersale(db, uid(c.user()), c.integer("id", 0));
            if (num(a, "aftersaleStatus") != 2 || num(a, "aftersaleType") == 1) {
                throw new StubServer.ApiError(500, "该申请无需寄回商品");
            }
            if (c.str("expressName").trim().isEmpty()) {
                throw new StubServer.ApiError(500, "请选择物流公司");
            }
            if (c.str("expressNumber").trim().isEmpty()) {
                throw new StubServer.ApiError(500, "请输入物流单号");
            }
            a.addProperty("expressName", c.str("expressName").trim());
            a.addProperty("expressNumber", c.str("expressNumber").trim());
            return null;
        });
    }

    /** Test hook (the shop side): ships a paid order by its order number, with a notice to the buyer. */
    public static void ship(StubServer s, String orderSn, String company, String number) {
        synchronized (s.store) {
            JsonObject o = s.store.find("orders", r -> str(r, "orderSn").equals(orderSn) && num(r, "orderStatus") == 2);
            if (o == null) {
                throw new IllegalStateException("no paid order " + orderSn);
            }
            o.addProperty("orderStatus", 3);
            o.addProperty("shippingCompName", company);
            o.addProperty("shippingSn", number);
            for (JsonElement e : o.getAsJsonArray("items")) {
                e.getAsJsonObject().addProperty("detailStatus", 1);
            }
            trace(o, "商家已发货，" + company + "：" + number);
            Trade.notice(s.store, o, "订单已发货", "您的订单" + orderSn + "已发货，" + company + "：" + number);
        }
    }

    /**
     * Test hook (the shop side): answers an after-sale with status 2 (approved), 3 (done) or
     * 4 (rejected). Done refunds what was asked (to the balance when the order was paid by it); a done
     * exchange records the parcel sent back (company and number may be null otherwise).
     */
    public static void auditAftersale(StubServer s, int id, int status, String opinion, String company, String number) {
        synchronized (s.store) {
            Store db = s.store;
            JsonObject a = db.byId("aftersales", id);
            a.addProperty("aftersaleStatus", status);
            a.addProperty("auditOpinion", opinion == null ? "" : opinion);
            if (status != 3) {
                return;
            }
            if (num(a, "aftersaleType") == 3) {
                a.addProperty("merchantExpressName", company);
                a.addProperty("merchantExpressNumber", number);
                JsonArray traces = new JsonArray();
                traces.add(traceRow("商家已寄出换货商品，" + company + "：" + number));
                a.add("traces", traces);
                return;
            }
            a.addProperty("aftersaleActualPrice", dbl(a, "aftersalePrice"));
            JsonObject o = db.byId("orders", num(a, "orderId"));
            JsonObject user = db.byId("users", num(a, "userId"));
            if (num(o, "paymentMethod") == 4 && user != null) {
                user.addProperty("balance", round(dbl(user, "balance") + dbl(a, "aftersalePrice")));
            }
        }
    }

    private static JsonObject aftersale(Store db, int uid, int id) throws StubServer.ApiError {
        JsonObject a = db.find("aftersales", r -> num(r, "id") == id && num(r, "userId") == uid);
        if (a == null) {
            throw new StubServer.ApiError(500, "售后申请不存在");
        }
        return a;
    }

    /** The after-sale's fields with the product it is about. */
    private static JsonObject withProduct(Store db, JsonObject a, String... fields) {
        JsonObject out = pick(a, fields);
        JsonObject o = db.byId("orders", num(a, "orderId"));
        JsonObject item = o == null ? null : detail(o, num(a, "orderDetailId"));
        if (item != null) {
            for (String f : new String[]{"productId", "productName", "productDesc", "productImage", "productSpecs", "productPrice"}) {
                out.add(f, item.get(f));
            }
        }
        return out;
    }

    static JsonObject detail(JsonObject order, int detailId) {
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (num(e.getAsJsonObject(), "id") == detailId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the line cost the buyer: its price times quantity, less its share of the red packets. */
    private static double refundable(JsonObject item) {
        return round(dbl(item, "productPrice") * num(item, "productNum") - dbl(item, "redPacketPrice"));
    }

    private static void trace(JsonObject o, String station) {
        o.getAsJsonArray("traces").add(traceRow(station));
    }

    private static JsonObject traceRow(String station) {
        JsonObject t = new JsonObject();
        t.addProperty("AcceptTime", Trade.time(Trade.now()));
        t.addProperty("AcceptStation", station);
        return t;
    }
}
