/*
 * Part of the stand-in API server (see StubServer and Merchants): applications that the platform
 * reviews. Opening a local or online store (business_applyment/*), the bank onboarding of a store
 * (business_applyinfo/*) and becoming a practice-culture merchant (practiceMerchant/apply*). All stay
 * under review until a test calls Merchants.review; approving a local store opens its "lifeMerchants"
 * row and sets the user's isOpenMerchant to 2.
 *
 * Tables: "storeApplyments": userId, applyStoreType (1 local, 2 online), businessAuditNo, status
 * (1 审核中, 2 通过, 3 驳回), auditOpinion, auditTime, addTime and the form's fields (local:
 * loginAccount, merchantName, one/two/threeClassifyId and -Name, district, latitude, longitude,
 * merchantStartTime, merchantEndTime ...; online: phone, businessName, area ...), password.
 * "bankApplyInfos": userId, the onboarding form's fields (as BusinessApplyInfoBean), auditStatus
 * (1 审核中, 2 通过, 3 驳回), status (2 = the bank account opened), auditOpinion.
 * "practiceApplies": userId, phone, password, merchantName, license, auditStatus (1 审核中, 2 通过,
 * 3 驳回), auditContent, backendUrl. "professions" (seed): name.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Trade.num;
import static stubserver.Trade.pick;
import static stubserver.Trade.str;
import static stubserver.Trade.uid;

class MerchantsApply {
    private static final String[] LOCAL = {"loginAccount", "password", "merchantName", "contactsName", "contactsPhone", "province",
            "city", "district", "township", "address", "latitude", "longitude", "merchantStartTime", "merchantEndTime", "license"};
    private static final String[] ONLINE = {"phone", "password", "businessName", "contactsName", "contactsPhone", "province",
            "city", "area", "township", "address", "license"};
    private static final String[] LEVELS = {"oneClassify", "twoClassify", "threeClassify"};
    private static final String[] BANK = {"registerRole", "signedName", "merchantType", "cerType", "signedShorthand",
            "businessAddressProvinceName", "businessAddresscCityName", "businessAddressAreaName", "businessAddress", "contactName",
            "contactEmail", "contactPhone", "accountType", "accountName", "bankCode", "provinceCodeName", "cityCodeName",
            "bankBranchName", "bankCardNo", "legalPersonName", "profession", "legalPersonIdType", "legalIdCardProsPath",
            "legalIdCardConspath", "legalPersonIdNo", "idEffectiveDateStart", "idEffectiveDateEnd", "businessLicensePath", "cerNo",
            "cerNoType", "cerEffectiveDateStart", "cerEffectiveDateEnd", "legalPersonBankCardPath", "openAccountPath",
            "sellingArea", "staffSize"};

    static void register(StubServer s) {
        Store db = s.store;
        s.route("business_applyment/saveMerchantApplyment", c -> apply(db, c, 1, "loginAccount", "merchantName", LOCAL));
        s.route("business_applyment/saveBusinessApplyment", c -> apply(db, c, 2, "phone", "businessName", ONLINE));
        s.route("business_applyment/getApplyStoreStatus", c -> {
            int uid = uid(c.user()), entered = 0;
            JsonObject latest = null;
            for (JsonObject a : db.where("storeApplyments", r -> num(r, "userId") == uid)) {
                entered |= num(a, "status") == 2 ? num(a, "applyStoreType") : 0;
                latest = latest == null || num(a, "id") > num(latest, "id") ? a : latest;
            }
            JsonObject out = latest == null ? new JsonObject() : pick(latest, "businessAuditNo", "applyStoreType", "status", "auditOpinion", "auditTime");
            out.addProperty("enterStoreSuccess", entered);
            if (latest == null) {
                out.addProperty("status", 0);
            }
            return out;
        });
        s.route("business_applyment/getBusinessInfo", c -> {
            JsonObject out = new JsonObject();
            out.add("merchantInfoDTO", dto(store(db, c, 1), "merchantName", "oneClassifyName", "twoClassifyName", "threeClassifyName",
                    "province", "city", "district", "township", "address", "contactsName", "contactsPhone", "license"));
            out.add("businessInfoDTO", dto(store(db, c, 2), "businessName", "province", "city", "area", "township", "address",
                    "contactsName", "contactsPhone", "license"));
            return out;
        });
        s.route("business_applyment/getMerchantApplymentInfo", c -> pick(byNo(db, c, 1), "loginAccount", "merchantName", "contactsName",
                "contactsPhone", "oneClassifyId", "twoClassifyId", "threeClassifyId", "oneClassifyName", "twoClassifyName",
                "threeClassifyName", "province", "city", "district", "township", "address", "latitude", "longitude", "license",
                "merchantStartTime", "merchantEndTime"));
        s.route("business_applyment/getBusinessBusinessApplymentInfo", c -> pick(byNo(db, c, 2), "phone", "businessName", "contactsName",
                "contactsPhone", "province", "city", "area", "township", "address", "license"));

        s.route("business_applyinfo/getBusinessProfessionList", c -> {
            List<String> out = new ArrayList<>();
            for (JsonObject p : db.table("professions")) {
                out.add(str(p, "name"));
            }
            return out;
        });
        s.route("business_applyinfo/getBusinessApplyInfo", c -> {
            JsonObject info = bankInfo(db, uid(c.user()));
            if (info == null) {
                return null;
            }
            JsonObject out = info.deepCopy();
            out.remove("userId");
            return out;
        });
        s.route("business_applyinfo/addBusinessApplyinfo", c -> {
            int uid = uid(c.user());
            if (db.find("storeApplyments", r -> num(r, "userId") == uid && num(r, "status") == 2) == null) {
                throw new StubServer.ApiError(500, "请先完成店铺入驻");
            }
            JsonObject old = bankInfo(db, uid);
            if (old != null && num(old, "auditStatus") != 3) {
                throw new StubServer.ApiError(500, num(old, "auditStatus") == 1 ? "进件资料正在审核中" : "进件资料已审核通过");
            }
            need(c, "registerRole", "请选择商户性质");
            need(c, "legalPersonName", "请输入法人姓名");
            if (!c.str("bankCardNo").replace(" ", "").matches("\\d{8,30}")) {
                throw new StubServer.ApiError(500, "请输入正确的银行账号");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid);
            for (String f : BANK) {
                row.addProperty(f, c.str(f).trim());
            }
            row.addProperty("bankCardNo", c.str("bankCardNo").replace(" ", ""));
            row.addProperty("idEffectiveDateType", c.integer("idEffectiveDateType", 0));
            row.addProperty("cerEffectiveDateType", c.integer("cerEffectiveDateType", 0));
            row.addProperty("auditStatus", 1);
            row.addProperty("status", 0);
            row.addProperty("auditOpinion", "");
            db.table("bankApplyInfos").remove(old);
            db.insert("bankApplyInfos", row);
            return null;
        });

        s.route("practiceMerchant/applyStatus", c -> {
            int uid = uid(c.user());
            JsonObject a = db.find("practiceApplies", r -> num(r, "userId") == uid);
            if (a == null) {
                JsonObject none = new JsonObject();
                none.addProperty("auditStatus", 0);
                return none;
            }
            return pick(a, "auditContent", "auditStatus", "backendUrl", "license", "merchantName", "phone");
        });
        s.route("practiceMerchant/apply", c -> {
            int uid = uid(c.user());
            JsonObject old = db.find("practiceApplies", r -> num(r, "userId") == uid);
            if (old != null && num(old, "auditStatus") != 3) {
                throw new StubServer.ApiError(500, num(old, "auditStatus") == 1 ? "您的入驻申请正在审核中" : "您的入驻申请已审核通过");
            }
            checkSms(db, c.str("phone"), c.str("code"));
            need(c, "merchantName", "请输入店铺名称");
            need(c, "license", "请上传营业执照");
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid);
            for (String f : new String[]{"phone", "password", "merchantName", "license"}) {
                row.addProperty(f, c.str(f).trim());
            }
            row.addProperty("auditStatus", 1);
            row.addProperty("auditContent", "");
            row.addProperty("backendUrl", "");
            db.table("practiceApplies").remove(old);
            db.insert("practiceApplies", row);
            return null;
        });
    }

    /** A store application, replacing a refused one of the same type. */
    private static Object apply(Store db, StubServer.Call c, int type, String phone, String name, String[] fields) throws StubServer.ApiError {
        int uid = uid(c.user());
        JsonObject old = store(db, c, type);
        if (old != null && num(old, "status") != 3) {
            throw new StubServer.ApiError(500, num(old, "status") == 1 ? "您的店铺申请正在审核中" : "您已开通该店铺");
        }
        checkSms(db, c.str(phone), c.str("validateCode"));
        need(c, name, "请输入店铺名称");
        need(c, "license", "请上传营业执照");
        JsonObject row = new JsonObject();
        row.addProperty("userId", uid);
        row.addProperty("applyStoreType", type);
        for (String f : fields) {
            row.addProperty(f, c.str(f).trim());
        }
        if (type == 1) {
            for (String level : LEVELS) {
                JsonObject k = db.byId("lifeClassifies", c.integer(level + "Id", 0));
                if (k == null && !level.equals("threeClassify")) {
                    throw new StubServer.ApiError(500, "请选择经营范围");
                }
                row.addProperty(level + "Id", k == null ? 0 : num(k, "id"));
                row.addProperty(level + "Name", str(k, "name"));
            }
            if (!c.str("latitude").matches("-?\\d+(\\.\\d+)?") || !c.str("longitude").matches("-?\\d+(\\.\\d+)?")) {
                throw new StubServer.ApiError(500, "请在地图上选择店铺位置");
            }
        }
        row.addProperty("status", 1);
        row.addProperty("auditOpinion", "");
        row.addProperty("auditTime", "");
        row.addProperty("addTime", Trade.now());
        db.table("storeApplyments").remove(old);
        db.insert("storeApplyments", row);
        row.addProperty("businessAuditNo", Trade.sn("SQ", num(row, "id")));
        return null;
    }

    private static JsonObject store(Store db, StubServer.Call c, int type) throws StubServer.ApiError {
        int uid = uid(c.user());
        return db.find("storeApplyments", r -> num(r, "userId") == uid && num(r, "applyStoreType") == type);
    }

    private static JsonObject byNo(Store db, StubServer.Call c, int type) throws StubServer.ApiError {
        JsonObject a = store(db, c, type);
        if (a == null || !str(a, "businessAuditNo").equals(c.str("businessAuditNo"))) {
            throw new StubServer.ApiError(500, "申请记录不存在");
        }
        return a;
    }

    private static JsonObject dto(JsonObject a, String... fields) {
        if (a == null) {
            return null;
        }
        JsonObject out = pick(a, fields);
        out.addProperty("auditStatus", num(a, "status"));
        out.addProperty("auditOpinion", str(a, "auditOpinion"));
        return out;
    }

    private static JsonObject bankInfo(Store db, int uid) {
        return db.find("bankApplyInfos", r -> num(r, "userId") == uid);
    }

    private static void checkSms(Store db, String phone, String code) throws StubServer.ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError(500, "请输入正确的手机号");
        }
        if (!db.checkSms(phone, code)) {
            throw new StubServer.ApiError(500, "验证码错误");
        }
        db.smsCodes.remove(phone);
    }

    private static void need(StubServer.Call c, String param, String message) throws StubServer.ApiError {
        if (c.str(param).trim().isEmpty()) {
            throw new StubServer.ApiError(500, message);
        }
    }

    /** See Merchants.review. */
    static void review(Store db, int uid, boolean approve, String reason) {
        String time = Trade.time(Trade.now());
        for (JsonObject a : db.where("storeApplyments", r -> num(r, "userId") == uid && num(r, "status") == 1)) {
            a.addProperty("status", approve ? 2 : 3);
            a.addProperty("auditOpinion", approve ? "" : reason);
            a.addProperty("auditTime", time);
            if (approve && num(a, "applyStoreType") == 1) {
                openStore(db, a);
            }
        }
        for (JsonObject b : db.where("bankApplyInfos", r -> num(r, "userId") == uid && num(r, "auditStatus") == 1)) {
            b.addProperty("auditStatus", approve ? 2 : 3);
            b.addProperty("status", approve ? 2 : 0);
            b.addProperty("auditOpinion", approve ? "" : reason);
        }
        for (JsonObject p : db.where("practiceApplies", r -> num(r, "userId") == uid && num(r, "auditStatus") == 1)) {
            p.addProperty("auditStatus", approve ? 2 : 3);
            p.addProperty("auditContent", approve ? "" : reason);
            p.addProperty("backendUrl", approve ? Catalog.SHARE_URL + "/practiceAdmin?account=" + str(p, "phone") : "");
        }
    }

    /** The approved local application's store, open, with the licence among its qualifications. */
    private static void openStore(Store db, JsonObject a) {
        JsonObject m = pick(a, "userId", "merchantName", "oneClassifyId", "twoClassifyId", "threeClassifyId",
                "province", "city", "district", "township", "address");
        m.addProperty("merchantPhone", str(a, "contactsPhone"));
        m.addProperty("merchantImage", "");
        m.addProperty("merchantDesc", "");
        JsonArray times = new JsonArray();
        times.add(str(a, "merchantStartTime") + "-" + str(a, "merchantEndTime"));
        m.add("runTimes", times);
        m.add("merchantLabels", new JsonArray());
        m.add("merchantBanners", new JsonArray());
        JsonObject licence = new JsonObject();
        licence.addProperty("id", db.nextId());
        licence.addProperty("qualificateUrl", str(a, "license"));
        JsonArray qualificates = new JsonArray();
        qualificates.add(licence);
        m.add("merchantQualificates", qualificates);
        m.add("merchantAlbums", new JsonArray());
        m.addProperty("latitude", Double.parseDouble(str(a, "latitude")));
        m.addProperty("longitude", Double.parseDouble(str(a, "longitude")));
        m.addProperty("runStatus", 1);
        m.addProperty("isWholesale", 1);
        db.insert("lifeMerchants", m);
        JsonObject user = db.byId("users", num(a, "userId"));
        if (user != null) {
            user.addProperty("isOpenMerchant", 2);
        }
    }
}
