/*
 * Part of the stand-in API server (see StubServer): the signed-in user's own account. Profile and
 * the "我的" figures, nickname, avatar, phone change, pay password, real-name attestation, Alipay
 * binding, bank cards, invitations and the team (chief) side. Wallet, incomes, weights,
 * contributions and withdrawals are in PeopleFunds.
 *
 * Fields this adds to a "users" row: balance (available money; missing = 0), payPassword,
 * realName, cardNum, cardPositive, backCard (attestation), alipayAccount, alipayUsername, and
 * phoneChecked / payChecked (an identity check passed for the next phone / pay password change).
 * Tables (every row has an int "id"):
 * - "bankCards": userId, bankCard, bankName, branchBank, phone, userCard, userName, bankType
 *   (1 储蓄卡, 2 信用卡), bankIocn, bankImage.
 * - "bankNames" (seed people.json): bankName, bankIocn.
 * - "teams": userId (the chief), addTime. Its members are the chief's invitees, direct and indirect.
 * - "elites": teamId, userId, incomeRatio (percent of the team income).
 * - "chiefApplyments": userId, the form's fields, status (1 审核中, 2 通过), addTime.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Catalog.num;
import static stubserver.Catalog.pick;
import static stubserver.Catalog.str;
import static stubserver.Catalog.uid;

public class People {
    static void register(StubServer s) {
        Store db = s.store;
        db.load("people.json");
        PeopleFunds.register(s);

        // Profile
        s.route("appBaseUser/getUserByUserId", c -> userInfo(db, c.user()));
        s.route("appBaseUser/getUserInfoByUserId", c -> userInfo(db, c.user()));
        s.route("appBaseUser/updateAvatar", c -> {
            JsonObject u = c.user();
            need(c.str("avatarUrl"), "请上传头像");
            u.addProperty("img", c.str("avatarUrl"));
            return null;
        });
        s.route("appBaseUser/updateUserName", c -> {
            JsonObject u = c.user();
            String name = c.str("userName").trim();
            if (name.isEmpty() || name.length() > 10) {
                throw new StubServer.ApiError(500, "请输出1-10个字的昵称");
            }
            u.addProperty("userName", name);
            return null;
        });

        // Phone change: the old phone's code first, then the new phone's
        s.route("appBaseUser/verify_old_phone", c -> {
            JsonObject u = c.user();
            ownPhone(db, u, c.str("phone"), c.str("code"));
            u.addProperty("phoneChecked", true);
            return null;
        });
        s.route("appBaseUser/update_phone", c -> {
            JsonObject u = c.user();
            String phone = c.str("phone");
            if (!u.has("phoneChecked")) {
                throw new StubServer.ApiError(500, "请先验证原手机号");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.ApiError(500, "请输入正确的手机号");
            }
            if (Accounts.user(db, phone) != null) {
                throw new StubServer.ApiError(500, "该手机号已注册");
            }
            sms(db, phone, c.str("code"));
            u.addProperty("phone", phone);
            u.remove("phoneChecked");
            return null;
        });

        // Pay password: set after an SMS identity check, or change after checking the old one
        s.route("appBaseUser/verify_identity_sms", c -> {
            JsonObject u = c.user();
            ownPhone(db, u, c.str("phone"), c.str("code"));
            u.addProperty("payChecked", true);
            return null;
        });
        s.route("appBaseUser/verify_identity_pwd", c -> {
            JsonObject u = c.user();
            if (str(u, "payPassword").isEmpty() || !str(u, "payPassword").equals(c.str("oldPwd"))) {
                throw new StubServer.ApiError(500, "原支付密码错误");
            }
            u.addProperty("payChecked", true);
            return null;
        });
        s.route("appBaseUser/set_payPassword", c -> {
            JsonObject u = c.user();
            if (!u.has("payChecked")) {
                throw new StubServer.ApiError(500, "请先完成身份验证");
            }
            if (c.str("payPassword").isEmpty()) {
                throw new StubServer.ApiError(500, "请输入支付密码");
            }
            u.addProperty("payPassword", c.str("payPassword"));
            u.remove("payChecked");
            return null;
        });

        // Real-name attestation (-56: 审核失败)
        s.route("user_card/getUserCardInfo", c -> {
            JsonObject u = c.user();
            if (str(u, "realName").isEmpty()) {
                throw new StubServer.ApiError(500, "您还未实名认证");
            }
            JsonObject out = pick(u, "cardNum", "cardPositive", "backCard");
            out.addProperty("userName", str(u, "realName"));
            return out;
        });
        s.route("user_card/real_authentication", c -> {
            JsonObject u = c.user();
            if (!str(u, "realName").isEmpty()) {
                throw new StubServer.ApiError(500, "您已完成实名认证");
            }
            need(c.str("cardPositive"), "请上传身份证正面");
            need(c.str("backCard"), "请上传身份证反面");
            need(c.str("userName").trim(), "请输入姓名");
            String card = c.str("cardNum").trim().toUpperCase();
            if (!idValid(card)) {
                throw new StubServer.ApiError(-56, "身份证号码校验失败");
            }
            if (db.find("users", o -> o != u && card.equals(str(o, "cardNum"))) != null) {
                throw new StubServer.ApiError(-56, "该身份证已被其他账号认证");
            }
            u.addProperty("realName", c.str("userName").trim());
            u.addProperty("cardNum", card);
            u.addProperty("cardPositive", c.str("cardPositive"));
            u.addProperty("backCard", c.str("backCard"));
            return null;
        });

        // Alipay
        s.route("third_bind/getAliAccount", c -> str(c.user(), "alipayAccount").isEmpty() ? null : pick(c.user(), "alipayAccount"));
        s.route("third_bind/addAlipay", c -> {
            JsonObject u = c.user();
            if (!str(u, "alipayAccount").isEmpty()) {
                throw new StubServer.ApiError(500, "您已绑定支付宝账号");
            }
            need(c.str("alipayAccount").trim(), "请输入您的支付宝账号");
            need(c.str("alipayUsername").trim(), "请输入绑定支付宝的真实姓名");
            u.addProperty("alipayAccount", c.str("alipayAccount").trim());
            u.addProperty("alipayUsername", c.str("alipayUsername").trim());
            return null;
        });
        s.route("third_bind/delAlipay", c -> {
            JsonObject u = c.user();
            if (str(u, "alipayAccount").isEmpty()) {
                throw new StubServer.ApiError(500, "您还未绑定支付宝账号");
            }
            ownPhone(db, u, c.str("phone"), c.str("code"));
            u.remove("alipayAccount");
            u.remove("alipayUsername");
            return null;
        });

        // Bank cards
        s.route("user_bank/list", c -> {
            int uid = uid(c.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : db.where("bankCards", b -> num(b, "userId") == uid)) {
                out.add(pick(b, "id", "bankName", "bankCard", "bankIocn", "bankImage", "bankType"));
            }
            return out;
        });
        s.route("user_bank/add", c -> {
            JsonObject u = c.user();
            int uid = uid(u);
            if (str(u, "realName").isEmpty()) {
                throw new StubServer.ApiError(500, "请先实名认证");
            }
            String card = c.str("bankCard").replace(" ", "");
            if (!card.matches("\\d{12,19}")) {
                throw new StubServer.ApiError(500, "请输入正确的银行卡号");
            }
            need(c.str("bankName"), "请选择开户银行");
            if (!c.str("userName").trim().equals(str(u, "realName"))) {
                throw new StubServer.ApiError(500, "持卡人姓名须与实名认证姓名一致");
            }
            if (!c.str("phone").matches("1\\d{10}")) {
                throw new StubServer.ApiError(500, "请输入正确的预留手机号");
            }
            if (db.find("bankCards", b -> num(b, "userId") == uid && card.equals(str(b, "bankCard"))) != null) {
                throw new StubServer.ApiError(500, "该银行卡已绑定");
            }
            JsonObject bank = db.find("bankNames", b -> str(b, "bankName").equals(c.str("bankName")));
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid);
            row.addProperty("bankCard", card);
            for (String f : new String[]{"bankName", "branchBank", "phone", "userCard", "userName"}) {
                row.addProperty(f, c.str(f).trim());
            }
            row.addProperty("bankType", c.integer("bankType", 1) == 2 ? 2 : 1);
            row.addProperty("bankIocn", bank == null ? "" : str(bank, "bankIocn"));
            row.addProperty("bankImage", "");
            db.insert("bankCards", row);
            return null;
        });
        s.route("user_bank/del", c -> {
            int uid = uid(c.user());
            JsonObject card = db.find("bankCards", b -> num(b, "id") == c.integer("userBankId", 0) && num(b, "userId") == uid);
            if (card == null) {
                throw new StubServer.ApiError(500, "银行卡不存在");
            }
            db.table("bankCards").remove(card);
            return null;
        });
        s.route("user_bank/bank_name_list", c -> {
            String key = c.str("bankName").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : db.where("bankNames", b -> str(b, "bankName").contains(key))) {
                out.add(pick(b, "bankName", "bankIocn"));
            }
            return out;
        });

        // Invitations
        s.route("appBaseUser/userShare", c -> {
            JsonObject u = c.user();
            JsonObject out = new JsonObject();
            out.addProperty("title", "邀请好友");
            out.addProperty("text", str(u, "userName") + "邀请您一起来逛逛，注册时填写邀请码" + str(u, "inviteesCode"));
            out.addProperty("imgUrl", str(u, "img"));
            out.addProperty("url", Catalog.SHARE_URL + "/#/register?inviteesCode=" + str(u, "inviteesCode"));
            out.addProperty("qrCodeUrl", MerchantsOwn.qr(s, out.get("url").getAsString(), "qr/invite" + uid(u) + ".png", "邀请码生成失败"));
            out.addProperty("inviteesCode", str(u, "inviteesCode"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : invitees(db, u)) {
                list.add(invitee(d, 0));
                for (JsonObject i : invitees(db, d)) {
                    list.add(invitee(i, 1));
                }
            }
            list.sort(Comparator.comparingLong((JsonObject r) -> r.get("addTime").getAsLong()).reversed());
            JsonArray arr = new JsonArray();
            list.forEach(arr::add);
            out.add("inviteeList", arr);
            return out;
        });

        // Team (chief)
        s.route("chief/myTeam", c -> {
            JsonObject u = c.user();
            JsonObject team = ownTeam(db, u);
            JsonObject out = new JsonObject();
            out.addProperty("id", num(team, "id"));
            out.addProperty("userId", uid(u));
            out.addProperty("identityType", 1);
            out.addProperty("teamNum", members(db, u).size());
            out.addProperty("eliteNum", elites(db, team).size());
            out.addProperty("teamIncome", PeopleFunds.total(PeopleFunds.incomes(db, uid(u), "team")));
            return out;
        });
        s.route("chief/getEliteList", c -> {
            JsonObject team = ownTeam(db, c.user());
            if (num(team, "id") != c.integer("id", 0)) {
                throw new StubServer.ApiError(500, "团队不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : elites(db, team)) {
                JsonObject m = member(db, num(e, "userId"));
                m.addProperty("incomeRatio", e.get("incomeRatio").getAsDouble());
                out.add(m);
            }
            return out;
        });
        s.route("chief/getLeagueList", c -> {
            JsonObject u = c.user();
            JsonObject team = ownTeam(db, u);
            if (num(team, "id") != c.integer("id", 0)) {
                throw new StubServer.ApiError(500, "团队不存在");
            }
            String key = c.str("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : members(db, u)) {
                JsonObject row = member(db, uid(m));
                if (elite(db, team, uid(m)) == null && (str(row, "phone").contains(key) || str(row, "userName").contains(key))) {
                    rows.add(row);
                }
            }
            return Store.page(rows, c.integer("pageNum", 1), c.integer("pageSize", 20));
        });
        s.route("chief/addElite", c -> {
            JsonObject u = c.user();
            JsonObject team = ownTeam(db, u);
            if (c.str("userIdList").isEmpty()) {
                throw new StubServer.ApiError(500, "请选择团队成员");
            }
            List<Integer> ids = new ArrayList<>();
            for (String id : c.str("userIdList").split(",")) {
                int userId = Integer.parseInt(id.trim());
                if (members(db, u).stream().noneMatch(m -> uid(m) == userId)) {
                    throw new StubServer.ApiError(500, "只能添加本团队的成员");
                }
                ids.add(userId);
            }
            for (int userId : ids) {
                if (elite(db, team, userId) == null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("teamId", num(team, "id"));
                    row.addProperty("userId", userId);
                    row.addProperty("incomeRatio", 0.0);
                    db.insert("elites", row);
                }
            }
            return null;
        });
        s.route("chief/updateElite", c -> {
            JsonObject team = ownTeam(db, c.user());
            JsonObject e = elite(db, team, c.integer("userId", 0));
            if (e == null) {
                throw new StubServer.ApiError(500, "该成员不是团队精英");
            }
            double ratio = c.number("incomeRatio");
            double others = 0;
            for (JsonObject o : elites(db, team)) {
                others += o == e ? 0 : o.get("incomeRatio").getAsDouble();
            }
            if (ratio < 0 || ratio + others > 100) {
                throw new StubServer.ApiError(500, "分佣比例合计不能超过100%");
            }
            e.addProperty("incomeRatio", ratio);
            return null;
        });
        s.route("chief/delElite", c -> {
            JsonObject e = elite(db, ownTeam(db, c.user()), c.integer("userId", 0));
            if (e == null) {
                throw new StubServer.ApiError(500, "该成员不是团队精英");
            }
            db.table("elites").remove(e);
            return null;
        });
        s.route("chief_income/getIncomeDetail", c -> {
            JsonObject u = c.user();
            JsonObject team = team(db, u);
            int identity = identity(db, u);
            JsonObject out = new JsonObject();
            out.addProperty("userId", uid(u));
            out.addProperty("identityType", identity);
            JsonObject e = team == null ? null : elite(db, team, uid(u));
            out.addProperty("incomeRatio", e == null ? 0 : (int) e.get("incomeRatio").getAsDouble());
            out.addProperty("teamNum", team == null ? 0 : members(db, db.byId("users", num(team, "userId"))).size());
            out.addProperty("eliteNum", team == null ? 0 : elites(db, team).size());
            out.addProperty("totalIncome", PeopleFunds.total(PeopleFunds.incomes(db, uid(u), "team")));
            return out;
        });
        s.route("chief_income/getIncomeList", c -> PeopleFunds.incomePage(c, PeopleFunds.incomes(db, uid(c.user()), "team")));

        // Team leader application
        s.route("chiefApplyment/getIsApplyment", c -> {
            canApply(db, c.user());
            return null;
        });
        s.route("chiefApplyment/applyment", c -> {
            JsonObject u = c.user();
            canApply(db, u);
            need(c.str("userName").trim(), "请输入姓名");
            if (c.integer("sex", 0) != 1 && c.integer("sex", 0) != 2) {
                throw new StubServer.ApiError(500, "请选择性别");
            }
            need(c.str("birthday"), "请选择出生年月日");
            if (!c.str("phone").matches("1\\d{10}")) {
                throw new StubServer.ApiError(500, "请输入正确的联系人电话");
            }
            JsonObject row = new JsonObject();
            c.params.forEach(row::addProperty);
            row.addProperty("userId", uid(u));
            row.addProperty("status", 1);
            row.addProperty("addTime", System.currentTimeMillis());
            db.insert("chiefApplyments", row);
            return null;
        });
    }

    // ---- test hooks (no app call puts money in or settles a withdrawal) ----

    /**
     * Records an income for the user and adds it to the balance. The reason names its kind:
     * "extension" (推广收益), "team" (团队收益); any other reason is an ordinary income (收益).
     */
    public static void credit(StubServer s, int userId, double amount, String reason) {
        synchronized (s.store) {
            JsonObject u = s.store.byId("users", userId);
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("kind", "extension".equals(reason) || "team".equals(reason) ? reason : "income");
            row.addProperty("reason", reason);
            row.addProperty("amount", PeopleFunds.round(amount));
            row.addProperty("addTime", System.currentTimeMillis());
            s.store.insert("incomes", row);
            u.addProperty("balance", PeopleFunds.round(PeopleFunds.balance(u) + amount));
        }
    }

    /** Gives the user weights from a source, valid for the days given (0 = never expire). */
    public static void addStock(StubServer s, int userId, int num, String source, int days) {
        synchronized (s.store) {
            JsonObject row = new JsonObject();
            long now = System.currentTimeMillis();
            row.addProperty("userId", userId);
            row.addProperty("stockSource", source);
            row.addProperty("stockNum", num);
            row.addProperty("addTime", now);
            row.addProperty("expireTime", days == 0 ? 0 : now + days * 24L * 3600 * 1000);
            s.store.insert("stocks", row);
        }
    }

    /**
     * The outside review of a withdrawal: paid → 提现成功 and its tax is counted as the user's
     * 交税 contribution; not paid → 提现失败 and the money goes back to the balance.
     */
    public static void settleWithdrawal(StubServer s, int withdrawalId, boolean paid) {
        synchronized (s.store) {
            JsonObject w = s.store.byId("withdrawals", withdrawalId);
            if (num(w, "cashStatus") != 1) {
                return;
            }
            w.addProperty("cashStatus", paid ? 2 : 3);
            JsonObject u = s.store.byId("users", num(w, "userId"));
            if (paid) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", num(w, "userId"));
                row.addProperty("type", 2);
                row.addProperty("contributeValue", w.get("taxMoney").getAsDouble());
                row.addProperty("addTime", System.currentTimeMillis());
                s.store.insert("contributions", row);
            } else {
                u.addProperty("balance", PeopleFunds.round(PeopleFunds.balance(u) + w.get("money").getAsDouble()));
            }
        }
    }

    /** The platform's switch (set outside the app): closes or opens withdrawals for everyone. */
    public static void closeWithdrawals(StubServer s, boolean closed) {
        synchronized (s.store) {
            s.store.table("settings").removeIf(r -> "withdrawClosed".equals(str(r, "name")));
            if (closed) {
                JsonObject row = new JsonObject();
                row.addProperty("name", "withdrawClosed");
                s.store.insert("settings", row);
            }
        }
    }

    /**
     * Test hook (the review of a team leader application happens outside the app): approves the
     * user's pending application, if any, and makes the user a chief with a team.
     */
    public static void approveChief(StubServer s, int userId) {
        synchronized (s.store) {
            Store db = s.store;
            for (JsonObject a : db.where("chiefApplyments", a -> num(a, "userId") == userId && num(a, "status") == 1)) {
                a.addProperty("status", 2);
            }
            if (db.find("teams", t -> num(t, "userId") == userId) == null) {
                JsonObject team = new JsonObject();
                team.addProperty("userId", userId);
                team.addProperty("addTime", System.currentTimeMillis());
                db.insert("teams", team);
            }
        }
    }

    /** UserInfoBean: the profile and the "我的" figures. */
    static JsonObject userInfo(Store db, JsonObject u) {
        int uid = uid(u);
        JsonObject out = pick(u, "id", "userName", "phone", "img", "inviteesCode", "addTime");
        out.addProperty("identityType", identity(db, u));
        out.addProperty("collectCount", db.where("favourites", f -> num(f, "userId") == uid).size());
        out.addProperty("followCount", db.where("follows", f -> num(f, "userId") == uid).size());
        out.addProperty("isBindAli", str(u, "alipayAccount").isEmpty() ? 0 : 1);
        out.addProperty("attestationType", str(u, "realName").isEmpty() ? 0 : 1);
        out.addProperty("isSetPayPWD", str(u, "payPassword").isEmpty() ? 0 : 1);
        out.addProperty("isOpenMerchant", num(u, "isOpenMerchant"));
        out.addProperty("redPacketMoney", Trade.available(db, uid));
        out.addProperty("extensionMoney", PeopleFunds.total(PeopleFunds.incomes(db, uid, "extension")));
        out.addProperty("contributeMoney", PeopleFunds.sum(db.where("contributions", r -> num(r, "userId") == uid), "contributeValue"));
        out.addProperty("usableIncome", PeopleFunds.balance(u));
        Trade.expire(db);
        int[] counts = new int[11];
        for (JsonObject o : db.where("orders", o -> num(o, "userId") == uid && !o.get("deleted").getAsBoolean())) {
            counts[num(o, "orderStatus")]++;
        }
        out.addProperty("pendingPayNum", counts[1]);
        out.addProperty("pendingShip", counts[2]);
        out.addProperty("pendingReceipt", counts[3]);
        out.addProperty("pendingEvaluation", counts[4]);
        return out;
    }

    /** 0 none, 1 chief (团长), 2 elite of a team, 3 ordinary member. */
    static int identity(Store db, JsonObject u) {
        JsonObject team = team(db, u);
        if (team == null) {
            return 0;
        }
        if (num(team, "userId") == uid(u)) {
            return 1;
        }
        return elite(db, team, uid(u)) != null ? 2 : 3;
    }

    /** The team the user leads, or else the team of the inviter or the inviter's inviter. */
    static JsonObject team(Store db, JsonObject u) {
        for (int level = 0; u != null && level < 3; level++) {
            int id = uid(u);
            JsonObject team = db.find("teams", t -> num(t, "userId") == id);
            if (team != null) {
                return team;
            }
            String parent = str(u, "parentInviteesCode");
            u = parent.isEmpty() ? null : db.find("users", p -> parent.equals(str(p, "inviteesCode")));
        }
        return null;
    }

    private static JsonObject ownTeam(Store db, JsonObject u) throws StubServer.ApiError {
        JsonObject team = db.find("teams", t -> num(t, "userId") == uid(u));
        if (team == null) {
            throw new StubServer.ApiError(500, "您还不是团长");
        }
        return team;
    }

    /** The chief's invitees, direct and indirect. */
    private static List<JsonObject> members(Store db, JsonObject chief) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : invitees(db, chief)) {
            out.add(d);
            out.addAll(invitees(db, d));
        }
        return out;
    }

    private static List<JsonObject> invitees(Store db, JsonObject u) {
        String code = str(u, "inviteesCode");
        return code.isEmpty() ? new ArrayList<>() : db.where("users", o -> code.equals(str(o, "parentInviteesCode")));
    }

    private static JsonObject invitee(JsonObject u, int state) {
        JsonObject out = pick(u, "phone");
        out.addProperty("state", state);
        out.addProperty("addTime", u.has("addTime") ? u.get("addTime").getAsLong() : 0);
        return out;
    }

    private static List<JsonObject> elites(Store db, JsonObject team) {
        return db.where("elites", e -> num(e, "teamId") == num(team, "id"));
    }

    private static JsonObject elite(Store db, JsonObject team, int userId) {
        return db.find("elites", e -> num(e, "teamId") == num(team, "id") && num(e, "userId") == userId);
    }

    /** A member as the team screens show them: the real name when attested. */
    private static JsonObject member(Store db, int userId) {
        JsonObject u = db.byId("users", userId);
        JsonObject out = pick(u, "phone");
        out.addProperty("userId", userId);
        out.addProperty("userName", str(u, "realName").isEmpty() ? str(u, "userName") : str(u, "realName"));
        return out;
    }

    private static void canApply(Store db, JsonObject u) throws StubServer.ApiError {
        if (db.find("teams", t -> num(t, "userId") == uid(u)) != null) {
            throw new StubServer.ApiError(500, "您已是团长");
        }
        if (db.find("chiefApplyments", a -> num(a, "userId") == uid(u) && num(a, "status") == 1) != null) {
            throw new StubServer.ApiError(500, "您的团长申请正在审核中，请耐心等待");
        }
    }

    /** The phone must be the user's own, and the code the one last sent to it. */
    private static void ownPhone(Store db, JsonObject u, String phone, String code) throws StubServer.ApiError {
        if (!phone.equals(str(u, "phone"))) {
            throw new StubServer.ApiError(500, "手机号与当前账号不一致");
        }
        sms(db, phone, code);
    }

    static void sms(Store db, String phone, String code) throws StubServer.ApiError {
        if (!db.checkSms(phone, code)) {
            throw new StubServer.ApiError(500, "验证码错误");
        }
        db.smsCodes.remove(phone);
    }

    static void need(String value, String message) throws StubServer.ApiError {
        if (value == null || value.isEmpty()) {
            throw new StubServer.ApiError(500, message);
        }
    }

    /** An 18-character resident ID number with a valid check digit. */
    private static boolean idValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
