/*
 * Part of the stand-in API server (see StubServer, People): the user's money side. Wallet totals,
 * order expenses, withdrawals to Alipay (reviewed outside the app: see People.settleWithdrawal), incomes
 * with the last 7 days, promotion (extension) and team incomes, weights (stocks) and contributions.
 *
 * The available money is the "balance" field of the user row (missing = 0). Tables:
 * - "incomes": userId, kind ("income" 收益, "extension" 推广, "team" 团队), reason, amount, addTime.
 * - "withdrawals": userId, cashDrawsType (1 银行卡, 2 支付宝), account, money, taxMoney,
 *   poundageMoney, cashStatus (1 提现中, 2 提现成功, 3 提现失败), addTime.
 * - "stocks" (weights): userId, stockSource, stockNum, addTime, expireTime (0 = never).
 * - "contributions": userId, type (1 红包, 2 交税, 3 慈善, 4 商家), contributeValue, addTime.
 * - "settings": name; a row "withdrawClosed" closes withdrawals (People.closeWithdrawals).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Catalog.num;
import static stubserver.Catalog.str;
import static stubserver.Catalog.uid;

class PeopleFunds {
    static final double MIN_CASH = 10, MAX_CASH = 5000, MONTH_CASH = 20000, TAX_RATE = 0.06, FEE_RATE = 0.01;
    static final int MONTH_TIMES = 3;
    private static final long DAY = 24L * 3600 * 1000;

    static void register(StubServer s) {
        Store db = s.store;

        // Wallet
        s.route("user_fund/fund_info", c -> {
            JsonObject u = c.user();
            int uid = uid(u);
            JsonObject out = new JsonObject();
            out.addProperty("totalAmount", balance(u));
            out.addProperty("totalIncome", total(incomes(db, uid, "income")));
            out.addProperty("extensionMoney", total(incomes(db, uid, "extension")));
            out.addProperty("teamIncome", total(incomes(db, uid, "team")));
            out.addProperty("withdrawableAmount", pending(db, uid));
            out.addProperty("surplusNum", Math.max(0, MONTH_TIMES - month(db, uid).size()));
            out.addProperty("isOpenWithdraw", closed(db) ? 1 : 0);
            out.addProperty("identityType", People.identity(db, u));
            return out;
        });
        s.route("user_fund/getUserBalancePay", c -> {
            int uid = uid(c.user());
            List<JsonObject> rows = db.where("payments", p -> num(p, "userId") == uid);
            rows.sort(Comparator.comparingLong((JsonObject p) -> p.get("payTime").getAsLong()).reversed());
            JsonObject page = page(c, rows, "id", "orderSn", "payMoney", "payTime");
            page.getAsJsonArray("list").forEach(r -> r.getAsJsonObject().add("addTime", r.getAsJsonObject().remove("payTime")));
            return page;
        });
        s.route("user_fund/getUserBalancePayDetail", c -> {
            int uid = uid(c.user());
            JsonObject p = db.find("payments", r -> num(r, "id") == c.integer("id", 0) && num(r, "userId") == uid);
            return p == null ? null : Catalog.pick(p, "orderSn", "beneficiaryName", "payMoney", "payType", "orderType", "payTime");
        });

        // Withdrawals
        s.route("user_fund/getWithdrawExplain", c -> List.of(
                "单笔提现最小金额" + fmt(MIN_CASH) + "元，最大金额" + fmt(MAX_CASH) + "元",
                "每月可提现" + MONTH_TIMES + "次，当月提现总额不超过" + fmt(MONTH_CASH) + "元",
                "提现按提现金额的" + (int) (TAX_RATE * 100) + "%代扣税费，并收取" + (int) (FEE_RATE * 100) + "%的手续费",
                "提现申请提交后需审核，审核通过后转入您绑定的支付宝账号@审核未通过的提现金额将退回余额"));
        s.route("user_fund/getAvailCashDraws", c -> {
            JsonObject u = c.user();
            double amount = round(c.number("money"));
            JsonObject out = new JsonObject();
            out.addProperty("money", balance(u));
            out.addProperty("maxCashDrawsMoney", maxCash(db, uid(u)));
            out.addProperty("minCashDrawsMoney", MIN_CASH);
            out.addProperty("taxMoney", round(amount * TAX_RATE));
            out.addProperty("poundageMoney", round(amount * FEE_RATE));
            return out;
        });
        s.route("user_fund/submit_cash_draws", c -> {
            JsonObject u = c.user();
            int uid = uid(u);
            double amount = round(c.number("money"));
            int type = c.integer("cashDrawsType", 0);
            String account;
            if (type == 2) {
                account = str(u, "alipayAccount");
                People.need(account, "请先绑定支付宝账号");
            } else if (type == 1) {
                JsonObject card = db.find("bankCards", b -> num(b, "id") == c.integer("userBankId", 0) && num(b, "userId") == uid);
                if (card == null) {
                    throw new StubServer.ApiError(500, "请选择提现银行卡");
                }
                account = str(card, "bankCard");
            } else {
                throw new StubServer.ApiError(500, "请选择提现方式");
            }
            if (closed(db)) {
                throw new StubServer.ApiError(500, "该功能暂未开放");
            }
            if (pending(db, uid) != 0) {
                throw new StubServer.ApiError(500, "您有待审核提现金额");
            }
            if (month(db, uid).size() >= MONTH_TIMES) {
                throw new StubServer.ApiError(500, "您当月提现次数已达到上限");
            }
            if (amount < MIN_CASH) {
                throw new StubServer.ApiError(500, "单笔提现最小金额" + fmt(MIN_CASH) + "元");
            }
            if (amount > maxCash(db, uid)) {
                throw new StubServer.ApiError(500, "超出可提现额度，本次最多可提现" + fmt(maxCash(db, uid)) + "元");
            }
            if (amount > balance(u)) {
                throw new StubServer.ApiError(500, "余额不足");
            }
            u.addProperty("balance", round(balance(u) - amount));
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid);
            row.addProperty("cashDrawsType", type);
            row.addProperty("account", account);
            row.addProperty("money", amount);
            row.addProperty("taxMoney", round(amount * TAX_RATE));
            row.addProperty("poundageMoney", round(amount * FEE_RATE));
            row.addProperty("cashStatus", 1);
            row.addProperty("addTime", System.currentTimeMillis());
            db.insert("withdrawals", row);
            return null;
        });
        s.route("user_fund/getUserCashDrawsList", c -> {
            int uid = uid(c.user());
            return page(c, newest(db.where("withdrawals", w -> num(w, "userId") == uid)), "cashDrawsType", "cashStatus", "money", "addTime");
        });

        // Incomes and weights
        s.route("user_income/getUserIncomeInfo", c -> {
            JsonObject u = c.user();
            int uid = uid(u);
            List<JsonObject> rows = incomes(db, uid, "income");
            JsonObject out = new JsonObject();
            out.addProperty("totalIncome", fmt(total(rows)));
            out.addProperty("yesterdayIncome", fmt(between(rows, day(-1), day(0))));
            out.addProperty("estimateIncome", fmt(between(rows, day(0), day(1))));
            out.addProperty("usableIncome", fmt(balance(u)));
            out.addProperty("freezeIncome", fmt(pending(db, uid)));
            long now = System.currentTimeMillis();
            int original = 0, valid = 0, expiring = 0;
            for (JsonObject st : db.where("stocks", r -> num(r, "userId") == uid)) {
                long end = st.get("expireTime").getAsLong();
                original += num(st, "stockNum");
                if (end == 0 || end > now) {
                    valid += num(st, "stockNum");
                    expiring += end != 0 && end - now <= 7 * DAY ? num(st, "stockNum") : 0;
                }
            }
            out.addProperty("originalStock", original);
            out.addProperty("operationStock", valid);
            out.addProperty("consumeStock", original - valid);
            out.addProperty("toBeExpiredStock", expiring);
            out.add("sevenIncomeList", sevenDays(rows));
            return out;
        });
        s.route("user_income/getUserIncomeFlow", c -> incomePage(c, incomes(db, uid(c.user()), "income")));
        s.route("user_income/getUserStockFlow", c -> {
            int uid = uid(c.user());
            JsonObject page = page(c, newest(db.where("stocks", r -> num(r, "userId") == uid)), "addTime", "stockSource", "stockNum", "expireTime");
            for (int i = 0; i < page.getAsJsonArray("list").size(); i++) {
                JsonObject item = page.getAsJsonArray("list").get(i).getAsJsonObject();
                long end = item.remove("expireTime").getAsLong();
                item.addProperty("expireType", end == 0 ? 1 : 2);
                item.addProperty("surplusDay", end == 0 ? 0 : (int) Math.ceil((end - System.currentTimeMillis()) / (double) DAY));
            }
            return page;
        });
        s.route("user_extension/getUserExtensionInfo", c -> {
            List<JsonObject> rows = incomes(db, uid(c.user()), "extension");
            JsonObject out = new JsonObject();
            out.addProperty("totalIncome", total(rows));
            out.addProperty("yesterdayIncome", between(rows, day(-1), day(0)));
            out.addProperty("todayIncome", between(rows, day(0), day(1)));
            out.add("sevenIncomeList", sevenDays(rows));
            return out;
        });
        s.route("user_extension/getUserExtensionList", c -> incomePage(c, incomes(db, uid(c.user()), "extension")));

        // Contributions
        s.route("user_contribute/list", c -> {
            int uid = uid(c.user());
            return page(c, newest(db.where("contributions", r -> num(r, "userId") == uid)), "addTime", "type", "contributeValue");
        });
        s.route("user_contribute/getUserContributeSInfo", c -> {
            int uid = uid(c.user());
            List<JsonObject> mine = db.where("contributions", r -> num(r, "userId") == uid);
            List<JsonObject> today = db.where("contributions", r -> num(r, "userId") == uid && r.get("addTime").getAsLong() >= day(0));
            JsonObject out = new JsonObject();
            String[] names = {"RedPacket", "Tax", "Charity"};
            for (int type = 1; type <= 3; type++) {
                out.addProperty("total" + names[type - 1] + "Contribute", byType(mine, type));
                out.addProperty("today" + names[type - 1] + "Contribute", byType(today, type));
            }
            out.addProperty("todayTotalContribute", sum(today, "contributeValue"));
            return out;
        });
        s.route("user_contribute/v2/getUserContributeSInfo", c -> {
            int uid = uid(c.user());
            List<JsonObject> all = db.table("contributions");
            List<JsonObject> mine = db.where("contributions", r -> num(r, "userId") == uid);
            JsonObject out = new JsonObject();
            String[] names = {"RedPacket", "Tax", "Charity", "Merchant"};
            for (int type = 1; type <= 4; type++) {
                out.addProperty("total" + names[type - 1] + "Contribute", fmt(byType(all, type)));
                out.addProperty("userTotal" + names[type - 1] + "Contribute", fmt(byType(mine, type)));
            }
            out.addProperty("totalContribute", fmt(sum(all, "contributeValue")));
            out.addProperty("userTotalContribute", fmt(sum(mine, "contributeValue")));
            return out;
        });
    }

    // ---- helpers ----

    static double balance(JsonObject u) {
        return u.has("balance") ? u.get("balance").getAsDouble() : 0;
    }

    /** The user's incomes of a kind, newest first. */
    static List<JsonObject> incomes(Store db, int uid, String kind) {
        return newest(db.where("incomes", r -> num(r, "userId") == uid && kind.equals(str(r, "kind"))));
    }

    static double total(List<JsonObject> incomes) {
        return sum(incomes, "amount");
    }

    static double sum(List<JsonObject> rows, String field) {
        double total = 0;
        for (JsonObject r : rows) {
            total += r.get(field).getAsDouble();
        }
        return round(total);
    }

    /** A page of incomes as {list: [{addTime, amount}]}. */
    static JsonObject incomePage(StubServer.Call c, List<JsonObject> rows) {
        return page(c, rows, "addTime", "amount");
    }

    private static JsonObject page(StubServer.Call c, List<JsonObject> rows, String... fields) {
        JsonObject page = Store.page(rows, c.integer("pageNum", 1), c.integer("pageSize", 20));
        JsonArray list = new JsonArray();
        page.getAsJsonArray("list").forEach(r -> list.add(Catalog.pick(r.getAsJsonObject(), fields)));
        page.add("list", list);
        return page;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("addTime").getAsLong()).reversed());
        return rows;
    }

    /** Whether the platform has closed withdrawals (a "settings" row named withdrawClosed). */
    private static boolean closed(Store db) {
        return db.find("settings", r -> "withdrawClosed".equals(str(r, "name"))) != null;
    }

    /** Withdrawals waiting for review. */
    private static double pending(Store db, int uid) {
        return sum(db.where("withdrawals", w -> num(w, "userId") == uid && num(w, "cashStatus") == 1), "money");
    }

    /** This month's withdrawals that did not fail. */
    private static List<JsonObject> month(Store db, int uid) {
        long from = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return db.where("withdrawals", w -> num(w, "userId") == uid && num(w, "cashStatus") != 3 && w.get("addTime").getAsLong() >= from);
    }

    /** The most one withdrawal may take now: the single limit, within what is left of the month's. */
    private static double maxCash(Store db, int uid) {
        List<JsonObject> month = month(db, uid);
        return month.size() >= MONTH_TIMES ? 0 : Math.max(0, Math.min(MAX_CASH, round(MONTH_CASH - sum(month, "money"))));
    }

    private static double byType(List<JsonObject> rows, int type) {
        double total = 0;
        for (JsonObject r : rows) {
            total += num(r, "type") == type ? r.get("contributeValue").getAsDouble() : 0;
        }
        return round(total);
    }

    /** Start of the day, days from today. */
    private static long day(int days) {
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static double between(List<JsonObject> rows, long from, long to) {
        double total = 0;
        for (JsonObject r : rows) {
            long t = r.get("addTime").getAsLong();
            total += t >= from && t < to ? r.get("amount").getAsDouble() : 0;
        }
        return round(total);
    }

    /** The last 7 days, oldest first: {incomeValue, time (start of the day)}. */
    private static JsonArray sevenDays(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (int i = -6; i <= 0; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("incomeValue", between(rows, day(i), day(i + 1)));
            d.addProperty("time", day(i));
            out.add(d);
        }
        return out;
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
