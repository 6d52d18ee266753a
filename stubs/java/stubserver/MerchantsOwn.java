/*
 * Part of the stand-in API server (see StubServer and Merchants): the local merchant's own side, for
 * the signed-in user who owns a "lifeMerchants" row. Store profile and open/close (merchant/*), the
 * collection QR code, the service listings (service/getList, count, updatePublishStatus), orders and
 * write-off by code (merchant_order/*), funds and withdrawals (merchant_balance/*), bank cards (merchant_bank/*).
 *
 * Funds are read off the orders: a service order's money is frozen while paid and unused and settled
 * when written off; a payment at the store is settled when paid. Red-packet parts (districtMoney) are
 * the platform's discount, settled apart. Withdrawals (type 1 balance, 2 platform discount) are taken off.
 * Tables: "merchantCashDraws": merchantId, type, cashNo, money, poundageMoney, bankCardNo, cashStatus
 * (1 提现中, 2 成功, 3 失败), auditOpinion, addTime. "merchantBanks": userId, userName, userCard,
 * bankCard, bankName, branchBank, phone, bankType (1 储蓄卡), bankIocn (from People's "bankNames"), bankImage.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Merchants.CANCELLED;
import static stubserver.Merchants.DONE;
import static stubserver.Merchants.TO_USE;
import static stubserver.Merchants.UNPAID;
import static stubserver.Merchants.USED;
import static stubserver.Trade.dbl;
import static stubserver.Trade.lng;
import static stubserver.Trade.num;
import static stubserver.Trade.pick;
import static stubserver.Trade.round;
import static stubserver.Trade.str;
import static stubserver.Trade.uid;

class MerchantsOwn {
    static final int POUNDAGE = 2;

    static void register(StubServer s) {
        Store db = s.store;
        store(s, db);
        services(s, db);
        orders(s, db);
        funds(s, db);
    }

    // ---- store profile ----

    private static void store(StubServer s, Store db) {
        s.route("merchant/getMerchantInfo", c -> pick(own(db, c), "merchantName", "merchantPhone", "merchantImage", "merchantDesc",
                "runTimes", "merchantLabels", "merchantBanners", "merchantQualificates", "merchantAlbums"));
        s.route("merchant/getMerchantTurnover", c -> {
            JsonObject m = own(db, c);
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            double[] sum = new double[4];
            for (JsonObject o : db.where("life_orders", o -> num(o, "merchantId") == num(m, "id") && Merchants.paid(o))) {
                long at = lng(o, "payTime");
                if (at >= today - 86400000L) {
                    sum[(at >= today ? 0 : 2) + (num(o, "source") == 2 ? 1 : 0)] += dbl(o, "orderMoney");
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("todayOnlineTurnover", round(sum[0]));
            out.addProperty("todayScanTurnover", round(sum[1]));
            out.addProperty("todayTotalTurnover", round(sum[0] + sum[1]));
            out.addProperty("yesterdayOnlineTurnover", round(sum[2]));
            out.addProperty("yesterdayScanTurnover", round(sum[3]));
            out.addProperty("yesterdayTotalTurnover", round(sum[2] + sum[3]));
            out.addProperty("runStatus", num(m, "runStatus"));
            out.addProperty("name", str(m, "merchantName"));
            return out;
        });
        s.route("merchant/updateRunStatus", c -> {
            int status = c.integer("runStatus", 0);
            if (status != 1 && status != 2) {
                throw new StubServer.ApiError(500, "参数错误");
            }
            own(db, c).addProperty("runStatus", status);
            return null;
        });
        s.route("merchant/updateMerchantName", c -> set(own(db, c), "merchantName", need(c, "merchantName", "店铺名称不能为空")));
        s.route("merchant/updateMerchantPhone", c -> set(own(db, c), "merchantPhone", need(c, "merchantPhone", "客服热线不能为空")));
        s.route("merchant/updateMerchantDesc", c -> set(own(db, c), "merchantDesc", c.str("merchantDesc").trim()));
        s.route("merchant/updateMerchantImage", c -> {
            List<String> urls = split(c.str("merchantImage"));
            return set(own(db, c), "merchantImage", urls.isEmpty() ? "" : urls.get(0));
        });
        s.route("merchant/delMerchantImage", c -> {
            JsonObject m = own(db, c);
            return split(c.str("merchantImage")).contains(str(m, "merchantImage")) ? set(m, "merchantImage", "") : null;
        });
        s.route("merchant/updateMerchantRunTime", c -> {
            JsonArray times = new JsonArray();
            for (String t : split(c.str("runTimes"))) {
                if (!t.matches("([01]\\d|2[0-3]):[0-5]\\d-([01]\\d|2[0-3]):[0-5]\\d")) {
                    throw new StubServer.ApiError(500, "营业时间格式错误");
                }
                times.add(t);
            }
            own(db, c).add("runTimes", times);
            return null;
        });
        s.route("merchant/updateMerchantLabel", c -> {
            JsonArray labels = new JsonArray();
            for (String t : split(c.str("merchantLabels"))) {
                labels.add(t);
            }
            own(db, c).add("merchantLabels", labels);
            return null;
        });
        String[][] photos = {
                {"updateMerchantBanner", "merchantBanners", "delMerchantBanner", "merchantBannerId", "bannerUrl"},
                {"updateMerchantQualificates", "merchantQualificates", "delMerchantQualificate", "merchantQualificateId", "qualificateUrl"},
                {"updateMerchantAlbums", "merchantAlbums", "delMerchantAlbum", "merchantAlbumId", "albumUrl"}};
        for (String[] p : photos) {
            s.route("merchant/" + p[0], c -> {
                JsonObject m = own(db, c);
                JsonArray list = Trade.array(m, p[1]);
                for (String url : split(c.str(p[1]))) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("id", db.nextId());
                    photo.addProperty(p[4], url);
                    list.add(photo);
                }
                m.add(p[1], list);
                return null;
            });
            s.route("merchant/" + p[2], c -> {
                JsonArray list = Trade.array(own(db, c), p[1]);
                for (JsonElement e : list) {
                    if (num(e.getAsJsonObject(), "id") == c.integer(p[3], 0)) {
                        list.remove(e);
                        return null;
                    }
                }
                throw new StubServer.ApiError(500, "图片不存在");
            });
        }
        // The QR code that buyers scan to pay at the store ("?k=merchant id&n=name"), served as a PNG.
        s.route("merchant/pay_qr_code", c -> {
            JsonObject m = own(db, c);
            String text = Catalog.SHARE_URL + "/pay?k=" + num(m, "id") + "&n=" + URLEncoder.encode(str(m, "merchantName"), StandardCharsets.UTF_8);
            return qr(s, text, "qr/merchant" + num(m, "id") + ".png", "收款码生成失败");
        });
    }

    /** Draws the text as a QR code, keeps the PNG in the object storage at the path; its URL. */
    static String qr(StubServer s, String text, String path, String failure) throws StubServer.ApiError {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) {
                for (int y = 0; y < bits.getHeight(); y++) {
                    img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            s.store.objects.put(path, png.toByteArray());
            return s.url() + path;
        } catch (WriterException | IOException e) {
            throw new StubServer.ApiError(500, failure);
        }
    }

    // ---- service listings ----

    private static void services(StubServer s, Store db) {
        s.route("service/count", c -> {
            int[] n = new int[3];
            for (JsonObject sv : listed(db, own(db, c))) {
                n[shelf(sv)]++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("offShelfNum", n[0]);
            out.addProperty("onSaleNum", n[1]);
            out.addProperty("sellOutNum", n[2]);
            return out;
        });
        s.route("service/getList", c -> {
            int status = c.integer("publishStatus", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sv : listed(db, own(db, c))) {
                if (shelf(sv) == status) {
                    JsonObject row = pick(sv, "addTime", "classifyName", "id", "isRecommend", "nowPrice", "originalPrice",
                            "publishStatus", "purchasePrice", "serviceImage", "serviceName", "serviceNun", "validTimes");
                    row.addProperty("soldUnit", Merchants.sold(db, sv));
                    out.add(row);
                }
            }
            return Trade.list(c, out);
        });
        s.route("service/updatePublishStatus", c -> {
            int id = c.integer("id", 0), merchantId = num(own(db, c), "id");
            JsonObject sv = db.find("lifeServices", r -> num(r, "id") == id && num(r, "merchantId") == merchantId);
            if (sv == null) {
                throw new StubServer.ApiError(500, "服务不存在");
            }
            sv.addProperty("publishStatus", c.integer("publishStatus", 0) == 1 ? 1 : 0);
            return null;
        });
    }

    private static List<JsonObject> listed(Store db, JsonObject m) {
        return db.where("lifeServices", r -> num(r, "merchantId") == num(m, "id"));
    }

    /** The listing tab: 1 出售中, 2 售罄 (on sale, none left), 0 已下架. */
    private static int shelf(JsonObject sv) {
        return num(sv, "publishStatus") != 1 ? 0 : num(sv, "serviceNun") > 0 ? 1 : 2;
    }

    // ---- orders and write-off ----

    private static void orders(StubServer s, Store db) {
        s.route("merchant_order/count", c -> {
            int[] n = new int[5];
            for (JsonObject o : sold(db, own(db, c))) {
                n[0]++;
                n[tab(o)]++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalNum", n[0]);
            out.addProperty("pendingPayNum", n[1]);
            out.addProperty("pendingUseNum", n[2]);
            out.addProperty("expireNum", n[3]);
            out.addProperty("finishNum", n[4]);
            return out;
        });
        s.route("merchant_order/list", c -> {
            int tab = c.integer("orderStatus", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : sold(db, own(db, c))) {
                if (tab == 0 || tab(o) == tab) {
                    JsonObject row = pick(o, "addTime", "couponCode", "id", "orderMoney", "orderSn", "orderStatus", "paymentMoney", "sellerName");
                    row.addProperty("sellerId", num(o, "merchantId"));
                    row.add("lifeOrderDetailDTOList", Merchants.details(o, "expireTime", "serviceDesc", "serviceImage",
                            "serviceInfoId", "serviceName", "serviceNum", "servicePrice"));
                    out.add(row);
                }
            }
            return Trade.list(c, out);
        });
        s.route("merchant_order/getOne", c -> {
            int id = c.integer("orderId", 0);
            JsonObject o = null;
            for (JsonObject r : sold(db, own(db, c))) {
                o = num(r, "id") == id ? r : o;
            }
            if (o == null) {
                throw new StubServer.ApiError(500, "订单不存在");
            }
            JsonObject out = view(o, "couponCode");
            out.add("lifeOrderDetailDTOList", Merchants.details(o, Merchants.DETAIL));
            return out;
        });
        // GET looks an order up by its code; POST (orderId) writes it off.
        s.route("merchant_order/getOneByCouponCode", c -> {
            JsonObject m = own(db, c);
            boolean confirm = !c.str("orderId").isEmpty();
            JsonObject o = confirm ? db.byId("life_orders", c.integer("orderId", 0)) : Merchants.byCoupon(db, c.str("couponCode").trim());
            if (o == null || num(o, "merchantId") != num(m, "id") || num(o, "source") != 1) {
                throw new StubServer.ApiError(500, "核销码不存在");
            }
            int st = num(o, "orderStatus");
            if (st != TO_USE) {
                throw new StubServer.ApiError(500, st == UNPAID ? "该订单未支付" : st == CANCELLED ? "该订单已取消" : "该券码已核销");
            }
            if (tab(o) == 3) {
                throw new StubServer.ApiError(500, "该券码已过期");
            }
            if (confirm) {
                o.addProperty("orderStatus", USED);
                o.addProperty("useTime", Trade.now());
                return null;
            }
            return view(o, "serviceName", "serviceNum", "servicePrice");
        });
    }

    /** The merchant's service orders, newest first. */
    private static List<JsonObject> sold(Store db, JsonObject m) {
        Merchants.expire(db);
        List<JsonObject> rows = db.where("life_orders", o -> num(o, "merchantId") == num(m, "id") && num(o, "source") == 1);
        rows.sort(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed());
        return rows;
    }

    /** The order tab: 1 待付款, 2 待使用, 3 已过期, 4 已完成; 0 cancelled (only under 全部). */
    private static int tab(JsonObject o) {
        switch (num(o, "orderStatus")) {
            case UNPAID:
                return 1;
            case TO_USE:
                long end = Merchants.expireTime(o);
                return end > 0 && end < Trade.now() ? 3 : 2;
            case USED:
            case DONE:
                return 4;
            default:
                return 0;
        }
    }

    private static JsonObject view(JsonObject o, String... more) {
        JsonObject out = pick(o, "addTime", "buyerPhone", "districtMoney", "id", "orderMoney", "orderSn", "orderStatus",
                "payTime", "paymentMethod", "paymentMoney");
        for (String f : more) {
            out.add(f, o.get(f).deepCopy());
        }
        out.addProperty("expireTime", Merchants.expireTime(o));
        out.addProperty("redPacketAmount", dbl(o, "districtMoney"));
        return out;
    }

    // ---- funds, withdrawals, bank cards ----

    private static void funds(StubServer s, Store db) {
        s.route("merchant_balance/getMerchantBalance", c -> {
            double[] f = funds(db, own(db, c));
            JsonObject out = new JsonObject();
            out.addProperty("availableBalance", f[0]);
            out.addProperty("freezeBalance", f[1]);
            out.addProperty("totalBalance", round(f[0] + f[1]));
            out.addProperty("availableTotalBalance", f[2]);
            out.addProperty("discountAvailableBalance", f[3]);
            out.addProperty("discountFreezeBalance", f[4]);
            out.addProperty("discountTotalBalance", round(f[3] + f[4]));
            return out;
        });
        s.route("merchant_balance/getIncomeDetails", c -> {
            int id = num(own(db, c), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : db.where("life_orders", o -> num(o, "merchantId") == id && settled(o))) {
                JsonObject row = pick(o, "paymentMethod");
                row.addProperty("addTime", settledAt(o));
                row.addProperty("settleType", num(o, "source"));
                row.addProperty("settleMoney", dbl(o, "paymentMoney"));
                out.add(row);
            }
            out.sort(Comparator.comparingLong((JsonObject r) -> lng(r, "addTime")).reversed());
            return Trade.list(c, out);
        });
        s.route("merchant_balance/getAvailableBalance", c -> {
            double[] f = funds(db, own(db, c));
            JsonObject out = new JsonObject();
            out.addProperty("availableBalance", c.integer("type", 1) == 2 ? f[3] : f[0]);
            out.addProperty("poundageMoney", POUNDAGE);
            out.addProperty("bankCardNo", onboardedCard(db, uid(c.user())));
            return out;
        });
        s.route("merchant_balance/submit_cash_draws", c -> {
            JsonObject m = own(db, c);
            int uid = uid(c.user()), type = c.integer("type", 1) == 2 ? 2 : 1;
            double money = round(c.number("money")), available = funds(db, m)[type == 2 ? 3 : 0];
            if (money < 10) {
                throw new StubServer.ApiError(500, "请输入的提现金额不可少于10元");
            }
            if (money > available) {
                throw new StubServer.ApiError(500, "可提现金额不足");
            }
            String card = onboardedCard(db, uid);
            if (!c.str("merchantBankId").isEmpty() || card.isEmpty()) {
                int bankId = c.integer("merchantBankId", 0);
                List<JsonObject> banks = db.where("merchantBanks", b -> num(b, "userId") == uid && (bankId == 0 || num(b, "id") == bankId));
                if (banks.isEmpty()) {
                    throw new StubServer.ApiError(500, bankId == 0 ? "请先绑定银行卡" : "银行卡不存在");
                }
                card = str(banks.get(0), "bankCard");
            }
            JsonObject row = new JsonObject();
            row.addProperty("merchantId", num(m, "id"));
            row.addProperty("type", type);
            row.addProperty("money", money);
            row.addProperty("poundageMoney", POUNDAGE);
            row.addProperty("bankCardNo", card);
            row.addProperty("cashStatus", 1);
            row.addProperty("auditOpinion", "");
            row.addProperty("addTime", Trade.now());
            db.insert("merchantCashDraws", row);
            row.addProperty("cashNo", Trade.sn("TX", num(row, "id")));
            return null;
        });
        s.route("merchant_balance/getCashDrawsList", c -> {
            int id = num(own(db, c), "id"), type = c.integer("type", 1);
            List<JsonObject> rows = db.where("merchantCashDraws", r -> num(r, "merchantId") == id && num(r, "type") == type);
            rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "id")).reversed());
            List<JsonObject> out = new ArrayList<>();
            double total = 0;
            for (JsonObject r : rows) {
                out.add(pick(r, "id", "cashStatus", "cashNo", "money", "poundageMoney", "auditOpinion", "addTime"));
                total += num(r, "cashStatus") == 3 ? 0 : dbl(r, "money");
            }
            JsonObject result = new JsonObject();
            result.add("pageInfo", Trade.list(c, out));
            result.addProperty("totalCashDrawsMoney", round(total));
            return result;
        });
        s.route("merchant_bank/list", c -> {
            own(db, c);
            int uid = uid(c.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : db.where("merchantBanks", b -> num(b, "userId") == uid)) {
                out.add(pick(b, "id", "bankName", "bankCard", "bankIocn", "bankImage", "bankType"));
            }
            return out;
        });
        s.route("merchant_bank/add", c -> {
            own(db, c);
            int uid = uid(c.user());
            String card = c.str("bankCard").replace(" ", "");
            need(c, "userName", "请输入持卡人姓名");
            if (!card.matches("\\d{12,19}")) {
                throw new StubServer.ApiError(500, "请输入正确的银行卡号");
            }
            need(c, "bankName", "请选择开户银行");
            if (!c.str("phone").matches("1\\d{10}")) {
                throw new StubServer.ApiError(500, "请输入正确的预留手机号");
            }
            if (db.find("merchantBanks", b -> num(b, "userId") == uid && card.equals(str(b, "bankCard"))) != null) {
                throw new StubServer.ApiError(500, "该银行卡已绑定");
            }
            JsonObject bank = db.find("bankNames", b -> str(b, "bankName").equals(c.str("bankName")));
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid);
            row.addProperty("bankCard", card);
            for (String f : new String[]{"userName", "userCard", "bankName", "branchBank", "phone"}) {
                row.addProperty(f, c.str(f).trim());
            }
            row.addProperty("bankType", 1);
            row.addProperty("bankIocn", str(bank, "bankIocn"));
            row.addProperty("bankImage", "");
            db.insert("merchantBanks", row);
            return null;
        });
        s.route("merchant_bank/del", c -> {
            int id = c.integer("merchantBankId", 0), uid = uid(c.user());
            JsonObject b = db.find("merchantBanks", r -> num(r, "id") == id && num(r, "userId") == uid);
            if (b == null) {
                throw new StubServer.ApiError(500, "银行卡不存在");
            }
            db.table("merchantBanks").remove(b);
            return null;
        });
    }

    /** {available, frozen, settled in all, discount available, discount frozen}. */
    private static double[] funds(Store db, JsonObject m) {
        double[] f = new double[5];
        double discount = 0;
        for (JsonObject o : db.where("life_orders", o -> num(o, "merchantId") == num(m, "id"))) {
            if (settled(o)) {
                f[2] += dbl(o, "paymentMoney");
                discount += dbl(o, "districtMoney");
            } else if (num(o, "source") == 1 && num(o, "orderStatus") == TO_USE) {
                f[1] += dbl(o, "paymentMoney");
                f[4] += dbl(o, "districtMoney");
            }
        }
        f[0] = f[2];
        f[3] = discount;
        for (JsonObject r : db.where("merchantCashDraws", r -> num(r, "merchantId") == num(m, "id") && num(r, "cashStatus") != 3)) {
            f[num(r, "type") == 2 ? 3 : 0] -= dbl(r, "money");
        }
        for (int i = 0; i < 5; i++) {
            f[i] = round(f[i]);
        }
        return f;
    }

    private static boolean settled(JsonObject o) {
        int st = num(o, "orderStatus");
        return num(o, "source") == 2 ? Merchants.paid(o) : st == USED || st == DONE;
    }

    private static long settledAt(JsonObject o) {
        return num(o, "source") == 2 ? lng(o, "payTime") : lng(o, "useTime");
    }

    /** The settlement card of the user's passed bank onboarding ("" if none). */
    private static String onboardedCard(Store db, int uid) {
        return str(db.find("bankApplyInfos", r -> num(r, "userId") == uid && num(r, "auditStatus") == 2 && num(r, "status") == 2), "bankCardNo");
    }

    /** The signed-in user's own local store. */
    static JsonObject own(Store db, StubServer.Call c) throws StubServer.ApiError {
        int uid = uid(c.user());
        JsonObject m = db.find("lifeMerchants", r -> num(r, "userId") == uid);
        if (m == null) {
            throw new StubServer.ApiError(500, "您还未开通本地服务店铺");
        }
        return m;
    }

    private static String need(StubServer.Call c, String param, String message) throws StubServer.ApiError {
        if (c.str(param).trim().isEmpty()) {
            throw new StubServer.ApiError(500, message);
        }
        return c.str(param).trim();
    }

    private static Object set(JsonObject row, String field, String value) {
        row.addProperty(field, value);
        return null;
    }

    /** The non-empty parts of a comma-joined list (StringUtils.ListToString). */
    private static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        for (String p : joined.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }
}
