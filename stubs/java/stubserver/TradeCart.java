/*
 * Part of the stand-in API server (see StubServer and Trade): the signed-in user's cart
 * (order_cart/*), one row per goods spec, and the spec look-up of the add-to-cart dialog.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Trade.dbl;
import static stubserver.Trade.line;
import static stubserver.Trade.lng;
import static stubserver.Trade.num;
import static stubserver.Trade.str;
import static stubserver.Trade.uid;

class TradeCart {
    static void register(StubServer s) {
        Store db = s.store;
        s.route("order_cart/getQuerySpecifications", c -> {
            JsonObject g = Trade.goods(db, c.integer("productId", 0));
            JsonObject wanted = Trade.json(c.str("params")).getAsJsonObject();
            JsonObject spec = db.find("goods_specs", r -> num(r, "goodsId") == num(g, "id") && r.get("specs").equals(wanted));
            if (spec == null) {
                throw new StubServer.ApiError(500, "暂无此规格");
            }
            JsonObject out = new JsonObject();
            out.addProperty("productSpecsId", num(spec, "id"));
            out.addProperty("goodsQuantity", num(spec, "stock"));
            out.addProperty("nowPrice", dbl(spec, "price"));
            return out;
        });
        s.route("order_cart/add", c -> {
            int uid = uid(c.user());
            int specsId = c.integer("productSpecsId", 0);
            JsonObject row = db.find("carts", r -> num(r, "userId") == uid && num(r, "productSpecsId") == specsId);
            int amount = c.integer("productAmount", 0) + (row == null ? 0 : num(row, "productAmount"));
            JsonObject line = line(db, c.integer("productId", 0), specsId, amount, null);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", uid);
                row.addProperty("businessId", num(line, "businessId"));
                row.addProperty("productId", num(line, "productId"));
                row.addProperty("productSpecsId", specsId);
                db.insert("carts", row);
            }
            row.addProperty("productAmount", amount);
            row.addProperty("addTime", Trade.now());
            return null;
        });
        s.route("order_cart/getMyOrderCartList", c -> {
            int uid = uid(c.user());
            List<JsonObject> rows = db.where("carts", r -> num(r, "userId") == uid);
            rows.sort((a, b) -> Long.compare(lng(b, "addTime"), lng(a, "addTime")));
            Map<Integer, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject r : rows) {
                JsonObject g = db.byId("goods", num(r, "productId"));
                JsonObject spec = db.byId("goods_specs", num(r, "productSpecsId"));
                if (g == null || spec == null) {
                    continue;
                }
                JsonObject shop = shops.computeIfAbsent(num(g, "businessId"), id -> {
                    JsonObject out = new JsonObject();
                    out.addProperty("businessId", id);
                    out.addProperty("businessName", Trade.shopName(db, id));
                    out.add("cartItemList", new JsonArray());
                    return out;
                });
                JsonObject item = new JsonObject();
                item.addProperty("cartId", num(r, "id"));
                item.addProperty("productId", num(g, "id"));
                item.addProperty("productSpecsId", num(spec, "id"));
                item.addProperty("productName", str(g, "productName"));
                item.addProperty("productSpecs", Trade.specsText(g, spec));
                item.addProperty("coverImage", str(g, "coverImage"));
                item.addProperty("nowPrice", dbl(spec, "price"));
                item.addProperty("productAmount", num(r, "productAmount"));
                item.addProperty("specificationsStock", num(g, "publishStatus") == 1 ? num(spec, "stock") : 0);
                shop.getAsJsonArray("cartItemList").add(item);
            }
            return Trade.list(c, new ArrayList<>(shops.values()));
        });
        s.route("order_cart/change_cart_num", c -> {
            int uid = uid(c.user());
            int specsId = c.integer("productSpecsId", 0);
            JsonObject row = db.find("carts", r -> num(r, "userId") == uid && num(r, "productSpecsId") == specsId);
            if (row == null) {
                throw new StubServer.ApiError(500, "购物车中没有该商品");
            }
            int amount = c.integer("productAmount", 0);
            line(db, num(row, "productId"), specsId, amount, null);
            row.addProperty("productAmount", amount);
            return null;
        });
        s.route("order_cart/del", c -> {
            int uid = uid(c.user());
            List<Integer> specsIds = Trade.ids(c.str("productSpecsIds"));
            if (specsIds.isEmpty()) {
                throw new StubServer.ApiError(500, "请选择要删除的商品");
            }
            db.table("carts").removeIf(r -> num(r, "userId") == uid && specsIds.contains(num(r, "productSpecsId")));
            return null;
        });
    }
}
