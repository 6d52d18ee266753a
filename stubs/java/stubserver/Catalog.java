/*
 * Part of the stand-in API server (see StubServer): the catalogue and content side. Banners, app
 * versions, goods categories (three levels), goods lists / search / details, favourites, shops and
 * follows, gift packs, help-farmer applications, home articles, culture courses and shares.
 *
 * Tables other modules may read (seed: catalog.json; every row has an int "id"):
 * - "goods": businessId (a "shops" id), productName, descript, coverImage, oneCategoryId /
 *   twoCategoryId / threeCategoryId, isDirectDeal and isHelpFarmer (2 = yes), publishStatus
 *   (1 on sale), soldUnit (sales count), originalPrice, specs (the spec names and options, given to
 *   the app as specsJson), regions (provinces it is sold in; empty = everywhere), postage (0 = free).
 * - "goods_specs": one row per spec combination: goodsId, specs (object name → option, as the app
 *   sends it in "params"), price, stock. Its id is the app's productSpecsId. A goods' price is the
 *   lowest of its specs'.
 * - "shops": businessName, businessLogo, businessImg, businessService, businessImUsername, templates.
 * - "giftbags": city, name, describes, mainUrl, nowPrice, originalPrice, totalSurplus (left),
 *   totalSales (sold), buyRuleNum (invites needed to buy), postage (0 when absent).
 * - "favourites" (userId, goodsId, addTime) and "follows" (userId, businessId, type: 1 online shop,
 *   2 local merchant, addTime).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Catalog {
    static final String SHARE_URL = "http://127.0.0.1/h5";
    private static final String[] LIST_ITEM = {"id", "businessId", "businessName", "productName", "coverImage", "specsJson", "price", "originalPrice", "soldUnit"};
    private static final String[] GUESS_ITEM = {"id", "coverImage", "productName", "soldUnit", "price", "originalPrice"};

    static void register(StubServer s) {
        Store db = s.store;
        db.load("catalog.json");

        // Versions: the newest row for the platform and app type.
        s.route("app_version/upgrade_info", c -> {
            JsonObject newest = newestVersion(db, c.integer("appOs", 1), c.integer("type", 1));
            if (newest == null || compareVersions(str(newest, "version"), c.str("appVersion")) <= 0) {
                return null;
            }
            return pick(newest, "version", "description", "url");
        });
        s.route("app_version/getNewVersionUrl", c -> {
            JsonObject newest = newestVersion(db, c.integer("types", 1), c.integer("type", 1));
            if (newest == null) {
                throw new StubServer.ApiError(500, "暂无可下载的版本");
            }
            return str(newest, "url");
        });
        s.route("bannerInfo/getBannerList", c -> {
            int position = c.integer("position", 1);
            return project(db.where("banners", b -> num(b, "position") == position), "bannerUrl", "jumpUrl");
        });

        // Categories
        s.route("appProductClassify/getOneLeaveClassifyList", c ->
                project(db.where("categories", r -> num(r, "parentId") == 0), "id", "name", "advertUrl", "jumpUrl"));
        s.route("appProductClassify/getChildList", c -> {
            int id = c.integer("id", 0);
            return project(db.where("categories", r -> num(r, "parentId") == id), "id", "parentId", "name", "advertUrl");
        });

        // Goods lists
        s.route("product/guess_you_like", c -> {
            List<JsonObject> rows = onSale(db, g -> true);
            order(db, rows, c.integer("soldUnit", -1), c.integer("price", -1), c.integer("sort", -1));
            return page(c, items(db, rows, GUESS_ITEM));
        });
        s.route("product/list", c -> {
            String keyword = c.str("keyWord").trim();
            int category = c.integer("threeCategoryId", 0);
            List<JsonObject> rows = onSale(db, g -> (keyword.isEmpty() || str(g, "productName").contains(keyword) || str(g, "descript").contains(keyword))
                    && (category == 0 || num(g, "threeCategoryId") == category));
            order(db, rows, c.integer("soldUnit", -1), c.integer("price", -1), c.integer("sort", -1));
            return page(c, items(db, rows, LIST_ITEM));
        });
        s.route("product/getHelpFarmerList", c -> {
            int category = c.integer("threeCategoryId", 0);
            List<JsonObject> rows = onSale(db, g -> num(g, "isHelpFarmer") == 2 && (category == 0 || num(g, "threeCategoryId") == category));
            // Here soldUnit "0" is by sales, most first; price "1" cheapest first, "0" dearest first.
            if ("0".equals(c.str("soldUnit"))) {
                order(db, rows, 1, -1, -1);
            } else if (!c.str("price").isEmpty()) {
                order(db, rows, -1, c.integer("price", 1) == 1 ? 0 : 1, -1);
            }
            return page(c, items(db, rows, GUESS_ITEM));
        });
        s.route("product/getDirectDealList", c -> {
            int category = c.integer("oneCategoryId", 0);
            return page(c, items(db, onSale(db, g -> num(g, "isDirectDeal") == 2 && (category == 0 || num(g, "oneCategoryId") == category)), GUESS_ITEM));
        });
        s.route("product/getOne", c -> goodsDetails(db, viewer(c), c.integer("id", 0)));
        s.route("order/checkAddressIsBuyProduct", c -> {
            JsonObject g = goods(db, c.integer("productId", 0));
            JsonArray regions = g.getAsJsonArray("regions");
            if (regions.size() > 0 && !regions.contains(new com.google.gson.JsonPrimitive(c.str("province")))) {
                throw new StubServer.ApiError(500, "该地区不售卖此商品");
            }
            return null;
        });

        // Favourites
        s.route("product_collect/add_or_cancel", c -> {
            int uid = uid(c.user());
            int goodsId = goods(db, c.integer("productId", 0)).get("id").getAsInt();
            JsonObject fav = favourite(db, uid, goodsId);
            if (fav != null) {
                db.table("favourites").remove(fav);
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("userId", uid);
                row.addProperty("goodsId", goodsId);
                row.addProperty("addTime", System.currentTimeMillis());
                db.insert("favourites", row);
            }
            return null;
        });
        s.route("product_collect/batchCancel", c -> {
            int uid = uid(c.user());
            for (String id : c.str("productIds").split(",")) {
                JsonObject fav = id.isEmpty() ? null : favourite(db, uid, Integer.parseInt(id.trim()));
                if (fav != null) {
                    db.table("favourites").remove(fav);
                }
            }
            return null;
        });
        s.route("product_collect/getProductCollectClassifyList", c -> {
            Set<Integer> tops = new LinkedHashSet<>();
            for (JsonObject g : favouriteGoods(db, uid(c.user()))) {
                tops.add(num(g, "oneCategoryId"));
            }
            List<JsonObject> out = new ArrayList<>();
            if (!tops.isEmpty()) {
                JsonObject all = new JsonObject();
                all.addProperty("id", 0);
                all.addProperty("name", "全部");
                out.add(all);
            }
            for (int id : tops) {
                JsonObject cat = db.byId("categories", id);
                if (cat != null) {
                    out.add(pick(cat, "id", "name"));
                }
            }
            return out;
        });
        s.route("product_collect/list", c -> {
            int category = c.integer("oneCategoryId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : favouriteGoods(db, uid(c.user()))) {
                if (category == 0 || num(g, "oneCategoryId") == category) {
                    JsonObject item = item(db, g, "id", "businessId", "productName", "coverImage", "specsJson", "price", "publishStatus");
                    int id = num(g, "id");
                    item.addProperty("collectNum", db.where("favourites", f -> num(f, "goodsId") == id).size());
                    out.add(item);
                }
            }
            return page(c, out);
        });

        // Shops and follows
        s.route("appBaseBusiness/businessTemplateInfo", c -> {
            JsonObject shop = shop(db, c.integer("businessId", 0));
            int id = num(shop, "id");
            JsonObject info = pick(shop, "id", "businessImg", "businessLogo", "businessName", "businessService");
            JsonObject user = viewer(c);
            info.addProperty("isFollow", user != null && follow(db, uid(user), id, 1) != null ? 1 : 2);
            int sales = 0;
            for (JsonObject g : db.where("goods", g -> num(g, "businessId") == id)) {
                sales += num(g, "soldUnit");
            }
            info.addProperty("salesVolume", sales);
            JsonArray templates = new JsonArray();
            for (JsonElement t : shop.getAsJsonArray("templates")) {
                JsonObject template = pick(t.getAsJsonObject(), "templateName", "types");
                JsonArray products = new JsonArray();
                for (JsonElement goodsId : t.getAsJsonObject().getAsJsonArray("goodsIds")) {
                    JsonObject g = db.byId("goods", goodsId.getAsInt());
                    if (g != null && num(g, "publishStatus") == 1) {
                        JsonObject p = item(db, g, "id", "productName", "descript", "price", "originalPrice");
                        p.addProperty("types", num(template, "types"));
                        p.addProperty("advertisingUrl", str(g, "coverImage"));
                        products.add(p);
                    }
                }
                template.add("productInfoList", products);
                templates.add(template);
            }
            JsonObject out = new JsonObject();
            out.add("businessInfo", info);
            out.add("businessTemplate", templates);
            out.addProperty("shareBaseUrl", SHARE_URL);
            return out;
        });
        s.route("appBaseBusiness/list", c -> {
            int id = num(shop(db, c.integer("businessId", 0)), "id");
            List<JsonObject> rows = onSale(db, g -> num(g, "businessId") == id);
            order(db, rows, c.integer("soldUnit", -1), c.integer("price", -1), c.integer("sort", -1));
            return page(c, items(db, rows, LIST_ITEM));
        });
        s.route("business_follow/userFollow", c -> {
            int uid = uid(c.user());
            int businessId = c.integer("businessId", 0);
            int type = c.integer("type", 1);
            if (type == 1) {
                shop(db, businessId);
            }
            JsonObject row = follow(db, uid, businessId, type);
            if (c.integer("isFollow", 1) == 1) {
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("userId", uid);
                    row.addProperty("businessId", businessId);
                    row.addProperty("type", type);
                    row.addProperty("addTime", System.currentTimeMillis());
                    db.insert("follows", row);
                }
            } else if (row != null) {
                db.table("follows").remove(row);
            }
            return null;
        });
        s.route("business_follow/myFollowList", c -> {
            int uid = uid(c.user());
            List<JsonObject> rows = db.where("follows", f -> num(f, "userId") == uid && num(f, "type") == 1);
            rows.sort(Comparator.comparingLong((JsonObject f) -> f.get("addTime").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : rows) {
                JsonObject shop = db.byId("shops", num(f, "businessId"));
                if (shop == null) {
                    continue;
                }
                JsonObject item = pick(f, "businessId", "addTime");
                item.addProperty("businessName", str(shop, "businessName"));
                item.addProperty("businessLogo", str(shop, "businessLogo"));
                JsonArray images = new JsonArray();
                for (JsonObject g : onSale(db, g -> num(g, "businessId") == num(shop, "id"))) {
                    if (images.size() < 3) {
                        images.add(str(g, "coverImage"));
                    }
                }
                item.add("productImgList", images);
                out.add(item);
            }
            return page(c, out);
        });

        // Gift packs
        s.route("appGiftbag/getGiftbagHomePageList", c ->
                project(giftbags(db, c.str("city")), "id", "mainUrl", "name", "nowPrice", "totalSurplus"));
        s.route("appGiftbag/getGiftbagSearchList", c -> {
            List<JsonObject> rows = project(giftbags(db, c.str("city")), "id", "name", "mainUrl", "nowPrice", "originalPrice", "totalSurplus");
            JsonObject out = new JsonObject();
            out.add("dataList", page(c, rows).get("list"));
            return out;
        });
        s.route("appGiftbag/getGiftbagDetail", c -> {
            int id = c.integer("id", 0);
            JsonObject bag = db.find("giftbags", b -> num(b, "id") == id && str(b, "city").equals(c.str("city")));
            if (bag == null) {
                throw new StubServer.ApiError(500, "该城市暂无此礼包");
            }
            JsonObject out = pick(bag, "name", "describes", "nowPrice", "originalPrice", "totalSales", "buyRuleNum", "rotationList", "detailList");
            JsonObject user = viewer(c);
            String code = user == null ? "" : str(user, "inviteesCode");
            out.addProperty("inviteNum", code.isEmpty() ? 0 : db.where("users", u -> code.equals(str(u, "parentInviteesCode"))).size());
            out.addProperty("cumulativeNum", user == null ? 0 : giftbagsBought(db, uid(user), id));
            return out;
        });

        s.route("help_farmer/addHelpApplyment", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid(c.user()));
            for (String f : new String[]{"userName", "birthday", "sex", "educa", "major", "hometown", "nation", "politics",
                    "hometownProvince", "hometownCity", "hometownArea", "hometownAddress", "phoneOne", "nhomeProvince",
                    "nhomeCity", "nhomeArea", "nhomeAddress", "phoneTwo", "specialty", "helpDesc", "familyDesc"}) {
                row.addProperty(f, c.str(f));
            }
            row.addProperty("addTime", System.currentTimeMillis());
            db.insert("help_applyments", row);
            return null;
        });
        s.route("user_share/share_success", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid(c.user()));
            row.addProperty("goodsId", num(goods(db, c.integer("productId", 0)), "id"));
            row.addProperty("addTime", System.currentTimeMillis());
            db.insert("shares", row);
            return null;
        });

        // Articles
        s.route("article/getArticleList", c -> {
            List<JsonObject> rows = new ArrayList<>(db.table("articles"));
            rows.sort(Comparator.comparingInt((JsonObject a) -> num(a, "isTop")).reversed()
                    .thenComparing(Comparator.comparingLong((JsonObject a) -> a.get("publishTime").getAsLong()).reversed()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) {
                JsonObject item = pick(a, "id", "articleType", "articleTitle", "isTop", "publishTime", "articleImg");
                item.addProperty("commentNum", comments(db, num(a, "id")).size());
                out.add(item);
            }
            return page(c, out);
        });
        s.route("article/getArticleDetail", c -> {
            JsonObject a = article(db, c.integer("id", 0));
            int id = num(a, "id");
            JsonObject out = pick(a, "id", "articleTitle", "isTop", "publishTime", "articleImg", "articleVideo", "articleContent");
            List<JsonObject> comments = comments(db, id);
            out.addProperty("commentNum", comments.size());
            JsonObject user = viewer(c);
            out.addProperty("isPraise", user != null && praise(db, id, uid(user)) != null ? 1 : 2);
            out.addProperty("praiseNum", db.where("article_praises", p -> num(p, "articleId") == id).size());
            out.addProperty("shareBaseUrl", SHARE_URL + "/article");
            out.add("commentList", Store.page(comments, 1, 5).get("list"));
            return out;
        });
        s.route("article/getArticleMoreComment", c -> page(c, comments(db, num(article(db, c.integer("id", 0)), "id"))));
        s.route("article/userCommentArticle", c -> {
            JsonObject user = c.user();
            int id = num(article(db, c.integer("id", 0)), "id");
            String comment = c.str("comment").trim();
            if (comment.isEmpty()) {
                throw new StubServer.ApiError(500, "请输入评论内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("articleId", id);
            row.addProperty("img", str(user, "img"));
            row.addProperty("username", str(user, "userName"));
            row.addProperty("phone", str(user, "phone"));
            row.addProperty("content", comment);
            row.addProperty("addTime", System.currentTimeMillis());
            db.insert("article_comments", row);
            return null;
        });
        s.route("article/userCommentPraise", c -> {
            int uid = uid(c.user());
            int id = num(article(db, c.integer("id", 0)), "id");
            JsonObject row = praise(db, id, uid);
            if (c.integer("praise", 1) == 1) {
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("articleId", id);
                    row.addProperty("userId", uid);
                    db.insert("article_praises", row);
                }
            } else if (row != null) {
                db.table("article_praises").remove(row);
            }
            return null;
        });

        // Culture courses
        s.route("course/classify/list", c -> {
            int parent = c.integer("parentId", 0);
            return project(db.where("course_classifies", r -> num(r, "parentId") == parent), "name", "advertUrl");
        });
        s.route("course/list", c -> {
            int type = c.integer("courseType", 0);
            List<JsonObject> rows = db.where("courses", r -> type == 0 || num(r, "courseType") == type);
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("addTime").getAsLong()));
            if (c.integer("timeOrder", 1) == 1) {
                java.util.Collections.reverse(rows);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) {
                JsonObject item = pick(r, "courseImage", "courseName", "price", "teacherName", "buyNum");
                JsonArray chapters = r.getAsJsonArray("chapters");
                long seconds = 0;
                long updated = r.get("addTime").getAsLong();
                for (JsonElement ch : chapters) {
                    seconds += ch.getAsJsonObject().get("duration").getAsLong();
                    updated = Math.max(updated, ch.getAsJsonObject().get("addTime").getAsLong());
                }
                item.addProperty("timeLong", seconds);
                item.addProperty("updateChapter", "更新至第" + chapters.size() + "节");
                item.addProperty("updateTime", updated);
                out.add(item);
            }
            JsonObject page = page(c, out);
            int size = Math.max(1, c.integer("pageSize", 20));
            page.addProperty("pages", (out.size() + size - 1) / size);
            return page;
        });
        s.route("course/freeList", c -> {
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonObject course : db.table("courses")) {
                for (JsonElement ch : course.getAsJsonArray("chapters")) {
                    if (num(ch.getAsJsonObject(), "isFree") == 1) {
                        chapters.add(ch.getAsJsonObject());
                    }
                }
            }
            chapters.sort(Comparator.comparingLong((JsonObject ch) -> ch.get("addTime").getAsLong()));
            if (c.integer("timeOrder", 1) == 1) {
                java.util.Collections.reverse(chapters);
            }
            return page(c, project(chapters, "chapterType", "chapterName"));
        });
    }

    // ---- goods ----

    /** The goods, or "商品不存在". */
    static JsonObject goods(Store db, int id) throws StubServer.ApiError {
        JsonObject g = db.byId("goods", id);
        if (g == null) {
            throw new StubServer.ApiError(500, "商品不存在");
        }
        return g;
    }

    static List<JsonObject> specs(Store db, int goodsId) {
        return db.where("goods_specs", r -> num(r, "goodsId") == goodsId);
    }

    private static double price(Store db, JsonObject g, boolean highest) {
        double out = highest ? 0 : Double.MAX_VALUE;
        for (JsonObject spec : specs(db, num(g, "id"))) {
            double p = spec.get("price").getAsDouble();
            out = highest ? Math.max(out, p) : Math.min(out, p);
        }
        return out == Double.MAX_VALUE ? 0 : out;
    }

    private static List<JsonObject> onSale(Store db, java.util.function.Predicate<JsonObject> test) {
        return db.where("goods", g -> num(g, "publishStatus") == 1 && test.test(g));
    }

    /** Sorts goods by the first sort given (0 ascending, 1 descending): sales, price, or listing order. */
    private static void order(Store db, List<JsonObject> rows, int soldUnit, int price, int sort) {
        Comparator<JsonObject> by;
        int dir;
        if (soldUnit >= 0) {
            by = Comparator.comparingInt(g -> num(g, "soldUnit"));
            dir = soldUnit;
        } else if (price >= 0) {
            by = Comparator.comparingDouble(g -> price(db, g, false));
            dir = price;
        } else {
            by = Comparator.comparingInt(g -> num(g, "id"));
            dir = sort < 0 ? 1 : sort;
        }
        rows.sort(dir == 1 ? by.reversed() : by);
    }

    /** The goods as a list item, with its shop name, prices and specsJson worked out. */
    private static JsonObject item(Store db, JsonObject g, String... fields) {
        JsonObject full = g.deepCopy();
        JsonObject shop = db.byId("shops", num(g, "businessId"));
        full.addProperty("businessName", shop == null ? "" : str(shop, "businessName"));
        full.addProperty("price", price(db, g, false));
        full.addProperty("specsJson", g.get("specs").toString());
        return pick(full, fields);
    }

    private static List<JsonObject> items(Store db, List<JsonObject> rows, String[] fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : rows) {
            out.add(item(db, g, fields));
        }
        return out;
    }

    private static JsonObject goodsDetails(Store db, JsonObject user, int id) throws StubServer.ApiError {
        JsonObject g = goods(db, id);
        if (num(g, "publishStatus") != 1) {
            throw new StubServer.ApiError(500, "该商品已下架");
        }
        JsonObject out = item(db, g, "id", "businessId", "productName", "descript", "serviceCommitment", "coverImage", "specsJson",
                "price", "soldUnit", "isDirectDeal", "rotationImageList", "detailImageList", "directDealDetailPics", "productAttributes");
        out.addProperty("bigPrice", price(db, g, true));
        out.addProperty("shareBaseUrl", SHARE_URL);
        out.addProperty("isCollect", user != null && favourite(db, uid(user), id) != null ? 1 : 2);
        out.addProperty("isBuy", user != null && goodsBought(db, uid(user), id) ? 2 : 1);
        JsonObject shop = db.byId("shops", num(g, "businessId"));
        if (shop != null) {
            JsonObject business = pick(shop, "businessLogo", "businessName", "businessImUsername");
            List<JsonObject> shopGoods = onSale(db, o -> num(o, "businessId") == num(shop, "id"));
            business.addProperty("onSaleCount", shopGoods.size());
            business.add("productList", Store.page(items(db, shopGoods, new String[]{"id", "coverImage", "productName", "price", "originalPrice"}), 1, 6).get("list"));
            out.add("businessProduct", business);
        }
        return out;
    }

    private static JsonObject favourite(Store db, int uid, int goodsId) {
        return db.find("favourites", f -> num(f, "userId") == uid && num(f, "goodsId") == goodsId);
    }

    private static List<JsonObject> favouriteGoods(Store db, int uid) {
        List<JsonObject> favs = db.where("favourites", f -> num(f, "userId") == uid);
        favs.sort(Comparator.comparingLong((JsonObject f) -> f.get("addTime").getAsLong()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favs) {
            JsonObject g = db.byId("goods", num(f, "goodsId"));
            if (g != null) {
                out.add(g);
            }
        }
        return out;
    }

    // ---- purchases (Trade's "orders"; paid = neither unpaid 1 nor cancelled 8) ----

    private static List<JsonObject> paidOrders(Store db, int uid, int orderType) {
        return db.where("orders", o -> num(o, "userId") == uid && num(o, "orderType") == orderType
                && num(o, "orderStatus") != 1 && num(o, "orderStatus") != 8);
    }

    private static boolean goodsBought(Store db, int uid, int goodsId) {
        for (JsonObject o : paidOrders(db, uid, 1)) {
            for (JsonElement item : o.getAsJsonArray("items")) {
                if (num(item.getAsJsonObject(), "productId") == goodsId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int giftbagsBought(Store db, int uid, int giftbagId) {
        return (int) paidOrders(db, uid, 2).stream().filter(o -> num(o, "giftBagId") == giftbagId).count();
    }

    // ---- shops, gift packs, articles ----

    static JsonObject shop(Store db, int id) throws StubServer.ApiError {
        JsonObject shop = db.byId("shops", id);
        if (shop == null) {
            throw new StubServer.ApiError(500, "店铺不存在");
        }
        return shop;
    }

    private static JsonObject follow(Store db, int uid, int businessId, int type) {
        return db.find("follows", f -> num(f, "userId") == uid && num(f, "businessId") == businessId && num(f, "type") == type);
    }

    private static List<JsonObject> giftbags(Store db, String city) {
        List<JsonObject> rows = db.where("giftbags", b -> str(b, "city").equals(city));
        rows.sort(Comparator.comparingInt((JsonObject b) -> num(b, "id")).reversed());
        return rows;
    }

    private static JsonObject article(Store db, int id) throws StubServer.ApiError {
        JsonObject a = db.byId("articles", id);
        if (a == null) {
            throw new StubServer.ApiError(500, "文章不存在");
        }
        return a;
    }

    /** The article's comments, newest first, as the app shows them. */
    private static List<JsonObject> comments(Store db, int articleId) {
        List<JsonObject> rows = db.where("article_comments", r -> num(r, "articleId") == articleId);
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("addTime").getAsLong()).reversed());
        return project(rows, "img", "username", "phone", "addTime", "content");
    }

    private static JsonObject praise(Store db, int articleId, int uid) {
        return db.find("article_praises", p -> num(p, "articleId") == articleId && num(p, "userId") == uid);
    }

    private static JsonObject newestVersion(Store db, int appOs, int type) {
        JsonObject newest = null;
        for (JsonObject v : db.where("app_versions", v -> num(v, "appOs") == appOs && num(v, "type") == type)) {
            if (newest == null || compareVersions(str(v, "version"), str(newest, "version")) > 0) {
                newest = v;
            }
        }
        return newest;
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" > "1.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- small helpers ----

    /** The signed-in user, or null (for screens that also show to guests). */
    static JsonObject viewer(StubServer.Call c) {
        try {
            return c.user();
        } catch (StubServer.ApiError e) {
            return null;
        }
    }

    static int uid(JsonObject user) {
        return user.get("id").getAsInt();
    }

    static int num(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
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

    private static List<JsonObject> project(List<JsonObject> rows, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(pick(r, fields));
        }
        return out;
    }

    /** One page of the rows by the call's pageNum / pageSize. */
    private static JsonObject page(StubServer.Call c, List<JsonObject> rows) {
        return Store.page(rows, c.integer("pageNum", 1), c.integer("pageSize", 20));
    }
}
