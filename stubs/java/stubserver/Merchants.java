/*
 * Part of the stand-in API server (see StubServer): local life. Local categories and merchants
 * (app_merchant_home/pub/*, merchant/getMerchantHomeInfo, merchant/getMerchantSeiveceHomeInfo), their
 * services (service/getServiceDetail) and the user's local orders (life_order/*). MerchantsOwn holds
 * the merchant's own side, MerchantsApply the store applications, MerchantsCulture the culture news
 * and practice-culture merchants. Seed: merchants.json. Local follows are Catalog's ("follows" type 2);
 * the user's list of them is merchant/myFollowLifeList here.
 *
 * Tables (every row has an int "id"):
 * - "lifeClassifies": parentId (0 = first level), name, advertUrl; three levels.
 * - "lifeMerchants": userId (the owner; 0 = none), merchantName, merchantPhone, merchantImage,
 *   merchantDesc, runTimes ["HH:mm-HH:mm"], merchantLabels [..], merchantBanners [{id, bannerUrl}],
 *   merchantQualificates [{id, qualificateUrl}], merchantAlbums [{id, albumUrl}], oneClassifyId /
 *   twoClassifyId / threeClassifyId, province, city, district, township, address, latitude,
 *   longitude, runStatus (1 open, 2 closed: left out of the lists), isWholesale (2 = yes).
 * - "lifeServices": merchantId, classifyName, serviceName, serviceDesc, serviceImage, carouselImgList,
 *   detailImgList, nowPrice, originalPrice, purchasePrice (cost), soldUnit (sales before this run;
 *   paid orders are added on reading), serviceNun (stock), minBuyNum, maxBuyNum (-1 = no limit),
 *   publishStatus (1 on sale, 0 off), isRecommend (2 = yes), validTimes (days a bought coupon lasts,
 *   0 = no end), addTime, serviceBuyNoticeList [{titleName, content}].
 * - "life_orders" (shared with TradeWallet, which pays them by orderSn with PaystoreType 2/3 and sets
 *   orderStatus 2, paymentMethod and payTime): userId, buyerPhone, merchantId, sellerName, source
 *   (1 a service, 2 paid at the store by its QR code), orderSn, pOrderSn (""), orderMoney,
 *   districtMoney (red packets taken), paymentMoney, orderStatus (1 待支付, 2 待使用, 3 待评价 =
 *   written off, 4 已完成, 5 已取消), paymentMethod (1 支付宝, 2 微信, 3 银行卡, 4 余额), addTime,
 *   payTime, useTime (written off), couponCode, redPackets [{id, amount}] (which user_red_packets paid),
 *   deleted; service orders also serviceInfoId, serviceName, serviceImage, serviceDesc, servicePrice,
 *   serviceNum, validTimes, serviceBuyNoticeList.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import static stubserver.Trade.dbl;
import static stubserver.Trade.lng;
import static stubserver.Trade.num;
import static stubserver.Trade.pick;
import static stubserver.Trade.round;
import static stubserver.Trade.str;
import static stubserver.Trade.uid;

public class Merchants {
    static final int UNPAID = 1, TO_USE = 2, USED = 3, DONE = 4, CANCELLED = 5;
    static final String[] DETAIL = {"serviceInfoId", "serviceImage", "serviceName", "serviceDesc", "serviceNum", "servicePrice"};

    static void register(StubServer s) {
        Store db = s.store;
        db.load("merchants.json");
        browse(s, db);
        orders(s, db);
        MerchantsOwn.register(s);
        MerchantsApply.register(s);
        MerchantsCulture.register(s);
    }

    /** Test hook: the platform approves or refuses the user's pending store, bank-onboarding and practice applications. */
    public static void review(StubServer s, int userId, boolean approve, String reason) {
        synchronized (s.store) {
            MerchantsApply.review(s.store, userId, approve, reason);
        }
    }

    // ---- categories, merchants, services ----

    private static void browse(StubServer s, Store db) {
        s.route("app_merchant_home/pub/getOneLeaveClassifyList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject one : db.where("lifeClassifies", r -> num(r, "parentId") == 0)) {
                JsonObject row = pick(one, "id", "name", "advertUrl");
                row.add("childData", children(db, num(one, "id")));
                out.add(row);
            }
            return out;
        });
        s.route("app_merchant_home/pub/getAllChildList", c -> {
            int id = c.integer("id", 0);
            if (id != 0) {
                return children(db, id);
            }
            JsonArray out = new JsonArray();
            for (JsonObject one : db.where("lifeClassifies", r -> num(r, "parentId") == 0)) {
                out.addAll(children(db, num(one, "id")));
            }
            return out;
        });
        s.route("app_merchant_home/pub/getMerchantListSearch", c -> {
            double[] at = at(c);
            double km = c.number("distance");
            String key = c.str("merchantName").trim();
            int one = c.integer("oneLeave", 0), two = c.integer("twoLeave", 0), three = c.integer("threeLeave", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : open(db, c.str("city"))) {
                if ((one == 0 || num(m, "oneClassifyId") == one) && (two == 0 || num(m, "twoClassifyId") == two)
                        && (three == 0 || num(m, "threeClassifyId") == three) && str(m, "merchantName").contains(key)
                        && (km <= 0 || at == null || distance(m, at) <= km * 1000)) {
                    rows.add(m);
                }
            }
            sort(db, rows, at, c.str("sorting"));
            return Trade.list(c, listItems(db, rows, at));
        });
        s.route("app_merchant_home/pub/guess_you_like", c -> {
            double[] at = at(c);
            List<JsonObject> rows = open(db, c.str("city"));
            sort(db, rows, at, at != null ? "1" : "2");
            return Trade.list(c, listItems(db, rows, at));
        });
        s.route("app_merchant_home/pub/getMerchantListLikeSearch", c -> {
            String key = c.str("merchantName").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : open(db, c.str("city"))) {
                if (str(m, "merchantName").contains(key)) {
                    JsonObject row = pick(m, "id", "merchantName", "district", "township", "address");
                    levels(db, m, row);
                    out.add(row);
                }
            }
            return Trade.list(c, out);
        });
        s.route("merchant/myFollowLifeList", c -> {
            int uid = uid(c.user());
            double[] at = at(c);
            List<JsonObject> follows = db.where("follows", f -> num(f, "userId") == uid && num(f, "type") == 2);
            follows.sort(Comparator.comparingLong((JsonObject f) -> lng(f, "addTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : follows) {
                JsonObject m = db.byId("lifeMerchants", num(f, "businessId"));
                if (m != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("businessId", num(m, "id"));
                    row.addProperty("businessLogo", str(m, "merchantImage"));
                    row.addProperty("businessName", str(m, "merchantName"));
                    row.addProperty("distance", distance(m, at));
                    for (String level : new String[]{"one", "two", "three"}) {
                        row.addProperty(level + "ClassifyName", str(db.byId("lifeClassifies", num(m, level + "ClassifyId")), "name"));
                    }
                    out.add(row);
                }
            }
            return Trade.list(c, out);
        });
        s.route("merchant/getMerchantHomeInfo", c -> {
            JsonObject m = merchant(db, c.integer("merchantInfoId", 0));
            int id = num(m, "id");
            JsonObject out = pick(m, "id", "merchantName", "merchantPhone", "merchantImage", "merchantDesc",
                    "province", "city", "district", "township", "address");
            out.addProperty("latitude", str(m, "latitude"));
            out.addProperty("longitude", str(m, "longitude"));
            out.addProperty("merchantLabel", String.join(",", strings(m, "merchantLabels")));
            out.addProperty("runTime", String.join(",", strings(m, "runTimes")));
            out.addProperty("distance", distance(m, at(c)));
            JsonObject viewer = Catalog.viewer(c);
            out.addProperty("isFollow", viewer != null && db.find("follows", f -> num(f, "userId") == uid(viewer)
                    && num(f, "businessId") == id && num(f, "type") == 2) != null ? 1 : 2);
            out.addProperty("shareWriting", "发现一家好店：" + str(m, "merchantName") + "，快来看看吧");
            out.addProperty("shareBaseUrl", Catalog.SHARE_URL + "/localShop");
            String[][] images = {{"merchantBanners", "bannerUrl"}, {"merchantQualificates", "qualificateUrl"}, {"merchantAlbums", "albumUrl"}};
            for (String[] g : images) {
                JsonArray urls = new JsonArray();
                for (JsonElement e : Trade.array(m, g[0])) {
                    urls.add(pick(e.getAsJsonObject(), g[1]));
                }
                out.add(g[0], urls);
            }
            return out;
        });
        s.route("merchant/getMerchantSeiveceHomeInfo", c -> {
            int id = num(merchant(db, c.integer("merchantInfoId", 0)), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sv : db.where("lifeServices", r -> num(r, "merchantId") == id && num(r, "publishStatus") == 1)) {
                JsonObject group = null;
                for (JsonObject g : out) {
                    if (str(g, "classifyName").equals(str(sv, "classifyName"))) {
                        group = g;
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("classifyName", str(sv, "classifyName"));
                    group.add("merchantServiceHomeResList", new JsonArray());
                    out.add(group);
                }
                JsonObject item = pick(sv, "id", "serviceImage", "serviceName", "nowPrice", "originalPrice", "serviceNun");
                item.addProperty("soldUnit", sold(db, sv));
                group.getAsJsonArray("merchantServiceHomeResList").add(item);
            }
            return out;
        });
        s.route("service/getServiceDetail", c -> {
            JsonObject sv = service(db, c.integer("serviceId", 0));
            JsonObject out = pick(sv, "id", "serviceName", "serviceDesc", "serviceImage", "nowPrice", "originalPrice",
                    "maxBuyNum", "carouselImgList", "detailImgList", "serviceBuyNoticeList");
            out.addProperty("merchantName", str(db.byId("lifeMerchants", num(sv, "merchantId")), "merchantName"));
            out.addProperty("shareUrl", Catalog.SHARE_URL + "/localService");
            out.addProperty("soldUnit", sold(db, sv));
            JsonObject viewer = Catalog.viewer(c);
            out.addProperty("buyNum", viewer == null ? 0 : bought(db, uid(viewer), num(sv, "id")));
            return out;
        });
    }

    /** The second-level categories under a first-level one, each with its third level. */
    private static JsonArray children(Store db, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject two : db.where("lifeClassifies", r -> num(r, "parentId") == parentId)) {
            JsonObject row = pick(two, "id", "name");
            JsonArray three = new JsonArray();
            for (JsonObject r : db.where("lifeClassifies", r -> num(r, "parentId") == num(two, "id"))) {
                three.add(pick(r, "id", "parentId", "name"));
            }
            row.add("classifyAllListResList", three);
            out.add(row);
        }
        return out;
    }

    /** Open merchants of the city (any city when none is given). */
    private static List<JsonObject> open(Store db, String city) {
        return db.where("lifeMerchants", m -> num(m, "runStatus") == 1
                && (city.isEmpty() || str(m, "city").contains(city) || city.contains(str(m, "city"))));
    }

    /** "1" nearest first (when the position is known), "2" best-selling first, else as listed. */
    private static void sort(Store db, List<JsonObject> rows, double[] at, String sorting) {
        if ("1".equals(sorting) && at != null) {
            rows.sort(Comparator.comparingInt(m -> distance(m, at)));
        } else if ("2".equals(sorting)) {
            rows.sort(Comparator.comparingInt((JsonObject m) -> {
                int sum = 0;
                for (JsonObject sv : db.where("lifeServices", r -> num(r, "merchantId") == num(m, "id"))) {
                    sum += sold(db, sv);
                }
                return sum;
            }).reversed());
        }
    }

    private static List<JsonObject> listItems(Store db, List<JsonObject> rows, double[] at) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject row = pick(m, "id", "merchantImage", "merchantName", "district", "isWholesale");
            levels(db, m, row);
            row.addProperty("distance", distance(m, at));
            List<JsonObject> services = db.where("lifeServices", r -> num(r, "merchantId") == num(m, "id") && num(r, "publishStatus") == 1);
            services.sort(Comparator.comparingInt((JsonObject r) -> num(r, "isRecommend")).reversed());
            JsonArray two = new JsonArray();
            for (JsonObject sv : services.subList(0, Math.min(2, services.size()))) {
                JsonObject item = pick(sv, "serviceName", "nowPrice", "isRecommend");
                item.addProperty("soldUnit", sold(db, sv));
                two.add(item);
            }
            row.add("twoServiceListRes", two);
            out.add(row);
        }
        return out;
    }

    /** The merchant's category names as oneLeave / twoLeave / threeLeave. */
    private static void levels(Store db, JsonObject m, JsonObject row) {
        String[] names = {"oneLeave", "twoLeave", "threeLeave"};
        String[] ids = {"oneClassifyId", "twoClassifyId", "threeClassifyId"};
        for (int i = 0; i < 3; i++) {
            row.addProperty(names[i], str(db.byId("lifeClassifies", num(m, ids[i])), "name"));
        }
    }

    /** The caller's position from the latitude / longitude params, or null when not sent. */
    private static double[] at(StubServer.Call c) {
        try {
            return new double[]{Double.parseDouble(c.str("latitude")), Double.parseDouble(c.str("longitude"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres between the merchant and the position (haversine); 0 when the position is unknown. */
    private static int distance(JsonObject m, double[] at) {
        if (at == null) {
            return 0;
        }
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(dbl(m, "latitude"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(dbl(m, "longitude") - at[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    static JsonObject merchant(Store db, int id) throws StubServer.ApiError {
        JsonObject m = db.byId("lifeMerchants", id);
        if (m == null) {
            throw new StubServer.ApiError(500, "商家不存在");
        }
        return m;
    }

    static JsonObject service(Store db, int id) throws StubServer.ApiError {
        JsonObject sv = db.byId("lifeServices", id);
        if (sv == null || num(sv, "publishStatus") != 1) {
            throw new StubServer.ApiError(500, "该服务已下架");
        }
        return sv;
    }

    /** Sales: the seeded count plus the paid (not cancelled) orders. */
    static int sold(Store db, JsonObject sv) {
        int sum = num(sv, "soldUnit");
        for (JsonObject o : db.where("life_orders", o -> num(o, "serviceInfoId") == num(sv, "id") && paid(o))) {
            sum += num(o, "serviceNum");
        }
        return sum;
    }

    /** How many of the service the user has ordered (cancelled orders not counted). */
    private static int bought(Store db, int uid, int serviceId) {
        int sum = 0;
        for (JsonObject o : db.where("life_orders", o -> num(o, "userId") == uid && num(o, "serviceInfoId") == serviceId
                && num(o, "orderStatus") != CANCELLED)) {
            sum += num(o, "serviceNum");
        }
        return sum;
    }

    static List<String> strings(JsonObject row, String field) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Trade.array(row, field)) {
            out.add(e.getAsString());
        }
        return out;
    }

    // ---- local orders ----

    private static void orders(StubServer s, Store db) {
        s.route("life_order/confirm_create_life_order", c -> quote(db, c, c.user()));
        s.route("life_order/create_life_order", c -> {
            JsonObject u = c.user();
            JsonObject q = quote(db, c, u);
            JsonObject sv = service(db, c.integer("serviceInfoId", 0));
            JsonObject m = merchant(db, num(sv, "merchantId"));
            int n = c.integer("buyNum", 0), max = num(sv, "maxBuyNum");
            if (num(m, "runStatus") != 1) {
                throw new StubServer.ApiError(500, "店铺已歇业，暂不可购买");
            }
            if (n < num(sv, "minBuyNum")) {
                throw new StubServer.ApiError(500, "最少购买" + num(sv, "minBuyNum") + "份");
            }
            if (n > num(sv, "serviceNun")) {
                throw new StubServer.ApiError(500, "库存不足");
            }
            if (max != -1 && bought(db, uid(u), num(sv, "id")) + n > max) {
                throw new StubServer.ApiError(500, "当前购买已超过最大限购数");
            }
            sv.addProperty("serviceNun", num(sv, "serviceNun") - n);
            JsonObject o = newOrder(db, u, m, 1, dbl(q, "orderMoney"), Double.parseDouble(str(q, "redPacketUseMoney")));
            o.addProperty("serviceInfoId", num(sv, "id"));
            for (String f : new String[]{"serviceName", "serviceImage", "serviceDesc", "validTimes", "serviceBuyNoticeList"}) {
                o.add(f, sv.get(f).deepCopy());
            }
            o.addProperty("servicePrice", dbl(sv, "nowPrice"));
            o.addProperty("serviceNum", n);
            return submitted(o, 4);
        });
        s.route("life_order/submit_to_store_order", c -> {
            JsonObject u = c.user();
            JsonObject m = merchant(db, c.integer("merchantInfoId", 0));
            double price = round(c.number("price"));
            if (price <= 0) {
                throw new StubServer.ApiError(500, "请输入正确的付款金额");
            }
            double use = c.integer("isUse", 1) == 2 ? Math.min(Trade.available(db, uid(u)), price) : 0;
            return submitted(newOrder(db, u, m, 2, price, use), 3);
        });
        s.route("life_order/list", c -> {
            int uid = uid(c.user()), status = c.integer("orderStatus", 0);
            expire(db);
            List<JsonObject> rows = db.where("life_orders", o -> num(o, "userId") == uid && num(o, "source") == 1
                    && !o.has("deleted") && (status == 0 || num(o, "orderStatus") == status));
            rows.sort(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject row = pick(o, "id", "sellerName", "paymentMoney", "orderStatus");
                row.add("lifeOrderDetailDTOList", details(o, "serviceInfoId", "serviceImage", "serviceName", "serviceNum"));
                out.add(row);
            }
            return Trade.list(c, out);
        });
        s.route("life_order/getOne", c -> {
            JsonObject o = mine(db, c, "orderId");
            JsonObject out = pick(o, "orderSn", "sellerName", "couponCode", "orderStatus", "paymentMethod", "orderMoney",
                    "districtMoney", "paymentMoney", "addTime", "payTime", "serviceBuyNoticeList");
            out.addProperty("merchantPhone", str(db.byId("lifeMerchants", num(o, "merchantId")), "merchantPhone"));
            out.addProperty("times", Trade.PAY_WINDOW);
            out.addProperty("systemTime", Trade.now());
            out.add("lifeOrderDetailDTOList", details(o, "serviceImage", "serviceName", "serviceNum", "servicePrice", "expireTime"));
            return out;
        });
        // Cancels an unpaid order; an unused paid one is refunded to the wallet balance.
        s.route("life_order/removeOrder", c -> {
            JsonObject o = mine(db, c, "id");
            int st = num(o, "orderStatus");
            if (st == TO_USE && (expireTime(o) == 0 || expireTime(o) > Trade.now())) {
                JsonObject u = c.user();
                u.addProperty("balance", round(dbl(u, "balance") + dbl(o, "paymentMoney")));
            } else if (st != UNPAID) {
                throw new StubServer.ApiError(500, "当前订单不可取消");
            }
            cancel(db, o);
            return null;
        });
        s.route("life_order/delOrder", c -> {
            JsonObject o = mine(db, c, "id");
            if (num(o, "orderStatus") != DONE && num(o, "orderStatus") != CANCELLED) {
                throw new StubServer.ApiError(500, "当前订单不可删除");
            }
            o.addProperty("deleted", true);
            return null;
        });
    }

    /** LocalCreateOrderBean: the service, quantity and red-packet deduction priced. */
    private static JsonObject quote(Store db, StubServer.Call c, JsonObject u) throws StubServer.ApiError {
        JsonObject sv = service(db, c.integer("serviceInfoId", 0));
        int n = c.integer("buyNum", 0);
        if (n < 1) {
            throw new StubServer.ApiError(500, "请输入正确的购买数量");
        }
        double order = round(dbl(sv, "nowPrice") * n), total = Trade.available(db, uid(u));
        double use = c.integer("isUseRedPacket", 1) == 2 ? Math.min(total, order) : 0;
        JsonObject dto = pick(sv, "serviceName", "nowPrice", "minBuyNum");
        dto.addProperty("subtotalMoney", order);
        JsonObject out = new JsonObject();
        out.add("buyServiceInfoDTO", dto);
        out.addProperty("orderMoney", order);
        out.addProperty("payMoney", round(order - use));
        out.addProperty("phone", str(u, "phone"));
        out.addProperty("redPacketTotalMoney", String.format("%.2f", total));
        out.addProperty("redPacketUseMoney", String.format("%.2f", use));
        out.add("serviceBuyNoticeList", sv.get("serviceBuyNoticeList").deepCopy());
        return out;
    }

    /** A new unpaid order: the red packets are taken now and a write-off code given. */
    private static JsonObject newOrder(Store db, JsonObject u, JsonObject m, int source, double money, double redPacket) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid(u));
        o.addProperty("buyerPhone", str(u, "phone"));
        o.addProperty("merchantId", num(m, "id"));
        o.addProperty("sellerName", str(m, "merchantName"));
        o.addProperty("source", source);
        o.addProperty("pOrderSn", "");
        o.addProperty("orderMoney", money);
        o.addProperty("districtMoney", round(redPacket));
        o.addProperty("paymentMoney", round(money - redPacket));
        o.addProperty("orderStatus", UNPAID);
        o.addProperty("paymentMethod", 0);
        o.addProperty("addTime", Trade.now());
        o.addProperty("payTime", 0);
        String code;
        do {
            code = String.format("%012d", ThreadLocalRandom.current().nextLong(1000000000000L));
        } while (byCoupon(db, code) != null);
        o.addProperty("couponCode", code);
        JsonArray used = new JsonArray();
        double left = round(redPacket);
        for (JsonObject p : db.where("user_red_packets", p -> num(p, "userId") == uid(u) && dbl(p, "remain") > 0)) {
            double take = round(Math.min(left, dbl(p, "remain")));
            if (take > 0) {
                p.addProperty("remain", round(dbl(p, "remain") - take));
                left = round(left - take);
                JsonObject t = new JsonObject();
                t.addProperty("id", num(p, "id"));
                t.addProperty("amount", take);
                used.add(t);
            }
        }
        o.add("redPackets", used);
        db.insert("life_orders", o);
        o.addProperty("orderSn", Trade.sn("LO", num(o, "id")));
        return o;
    }

    private static JsonObject submitted(JsonObject o, int orderType) {
        JsonObject out = pick(o, "orderSn", "pOrderSn");
        out.addProperty("paymentTotalMoney", dbl(o, "paymentMoney"));
        out.addProperty("orderType", orderType);
        return out;
    }

    /** The signed-in user's service order by the id param. */
    private static JsonObject mine(Store db, StubServer.Call c, String param) throws StubServer.ApiError {
        int uid = uid(c.user()), id = c.integer(param, 0);
        expire(db);
        JsonObject o = db.find("life_orders", r -> num(r, "id") == id && num(r, "userId") == uid && num(r, "source") == 1 && !r.has("deleted"));
        if (o == null) {
            throw new StubServer.ApiError(500, "订单不存在");
        }
        return o;
    }

    static JsonObject byCoupon(Store db, String code) {
        return db.find("life_orders", r -> str(r, "couponCode").equals(code));
    }

    /** The order's one service line, with the given fields. */
    static JsonArray details(JsonObject o, String... fields) {
        JsonObject line = pick(o, DETAIL);
        line.addProperty("expireTime", expireTime(o));
        JsonArray out = new JsonArray();
        out.add(pick(line, fields));
        return out;
    }

    /** When a paid service order's code stops being usable; 0 = unpaid or no end. */
    static long expireTime(JsonObject o) {
        return lng(o, "payTime") > 0 && num(o, "validTimes") > 0 ? lng(o, "payTime") + num(o, "validTimes") * 86400000L : 0;
    }

    static boolean paid(JsonObject o) {
        return num(o, "orderStatus") != UNPAID && num(o, "orderStatus") != CANCELLED;
    }

    /** Cancels the unpaid orders whose pay window has passed. */
    static void expire(Store db) {
        for (JsonObject o : db.where("life_orders", o -> num(o, "orderStatus") == UNPAID && lng(o, "addTime") + Trade.PAY_WINDOW < Trade.now())) {
            cancel(db, o);
        }
    }

    /** Cancels an order: stock and red packets go back. */
    private static void cancel(Store db, JsonObject o) {
        o.addProperty("orderStatus", CANCELLED);
        JsonObject sv = db.byId("lifeServices", num(o, "serviceInfoId"));
        if (sv != null) {
            sv.addProperty("serviceNun", num(sv, "serviceNun") + num(o, "serviceNum"));
        }
        for (JsonElement e : Trade.array(o, "redPackets")) {
            JsonObject p = db.byId("user_red_packets", num(e.getAsJsonObject(), "id"));
            if (p != null) {
                p.addProperty("remain", round(dbl(p, "remain") + dbl(e.getAsJsonObject(), "amount")));
            }
        }
        o.add("redPackets", new JsonArray());
    }
}
