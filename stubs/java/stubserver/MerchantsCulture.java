/*
 * Part of the stand-in API server (see StubServer and Merchants): culture. Red-culture and news
 * articles (culture/redList, newsList, redOrNewsDetail), practice-culture merchants by classification
 * (culture/practiceClassifyList, practiceMerchant/list, info) and their articles, videos and audio
 * (culture/practiceCultureList, practiceCultureDetail), with view counts (culture/updateViewNum).
 * Seed (merchants.json): "news": type (1 red culture, 2 news), name, imgUrl, isTop (1 = pinned),
 * viewNum, publishTime, content (HTML). "practiceClassifies": name. "practiceMerchants": classfiyId,
 * merchantName, coverUrl, province, city, district, township, address, heatLinePhone, carouselList.
 * "practiceCultures": merchantId, type (1 article, 2 video, 3 audio), practiceCultureName, coverUrl,
 * content (HTML, or the media url), publishTime, viewNum, timeLong (seconds).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Trade.lng;
import static stubserver.Trade.num;
import static stubserver.Trade.pick;
import static stubserver.Trade.str;

class MerchantsCulture {
    private static final String[] CULTURE = {"id", "type", "practiceCultureName", "coverUrl", "content", "publishTime", "viewNum", "timeLong"};

    static void register(StubServer s) {
        Store db = s.store;
        s.route("culture/redList", c -> news(db, c, 1));
        s.route("culture/newsList", c -> news(db, c, 2));
        s.route("culture/redOrNewsDetail", c -> {
            JsonObject out = pick(row(db, "news", c.integer("id", 0)), "content", "id", "imgUrl", "isTop", "name", "publishTime", "viewNum");
            out.addProperty("shareUrl", Catalog.SHARE_URL + "/news");
            return out;
        });
        s.route("culture/updateViewNum", c -> {
            JsonObject row = row(db, c.integer("type", 1) == 3 ? "practiceCultures" : "news", c.integer("id", 0));
            row.addProperty("viewNum", num(row, "viewNum") + 1);
            return null;
        });
        s.route("culture/practiceClassifyList", c -> project(db.table("practiceClassifies"), "id", "name"));
        s.route("practiceMerchant/list", c -> {
            int id = c.integer("classfiyId", 0);
            return Trade.list(c, project(db.where("practiceMerchants", r -> num(r, "classfiyId") == id), "id", "merchantName", "coverUrl", "city"));
        });
        s.route("practiceMerchant/info", c -> {
            JsonObject out = pick(row(db, "practiceMerchants", c.integer("id", 0)), "address", "city", "coverUrl", "district",
                    "heatLinePhone", "id", "merchantName", "province", "township", "carouselList");
            out.addProperty("shareUrl", Catalog.SHARE_URL + "/practiceMerchant");
            return out;
        });
        s.route("culture/practiceCultureList", c -> {
            int id = c.integer("id", 0), type = c.integer("type", 0);
            String key = c.str("practiceCultureName").trim();
            List<JsonObject> rows = db.where("practiceCultures", r -> num(r, "merchantId") == id && num(r, "type") == type
                    && str(r, "practiceCultureName").contains(key));
            rows.sort(Comparator.comparingLong((JsonObject r) -> lng(r, "publishTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) {
                out.add(culture(r));
            }
            return Trade.list(c, out);
        });
        s.route("culture/practiceCultureDetail", c -> culture(row(db, "practiceCultures", c.integer("id", 0))));
    }

    /** The articles of a type, pinned first, then newest first. */
    private static JsonObject news(Store db, StubServer.Call c, int type) {
        List<JsonObject> rows = db.where("news", r -> num(r, "type") == type);
        rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "isTop")).thenComparingLong(r -> lng(r, "publishTime")).reversed());
        return Trade.list(c, project(rows, "id", "name", "imgUrl", "isTop", "viewNum"));
    }

    private static JsonObject culture(JsonObject r) {
        JsonObject out = pick(r, CULTURE);
        out.addProperty("shareUrl", Catalog.SHARE_URL + "/practiceCulture");
        return out;
    }

    private static JsonObject row(Store db, String table, int id) throws StubServer.ApiError {
        JsonObject r = db.byId(table, id);
        if (r == null) {
            throw new StubServer.ApiError(500, "内容不存在");
        }
        return r;
    }

    private static List<JsonObject> project(List<JsonObject> rows, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(pick(r, fields));
        }
        return out;
    }
}
