/*
 * Drives the wallet screens under Robolectric against the stub server: each test signs in, seeds
 * rows into server.store directly or through People, starts an activity and polls with waitFor
 * until the screen shows the data. Robolectric does not launch the activities a screen starts; it
 * records their intents. startedNext reads those intents, and the test starts the next screen from
 * the intent itself. The server store and the latest toast are shared by every step of a test.
 * State that outlives a test, such as closed withdrawals, is restored in a finally block.
 */
package com.prideza.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.userinfo.ui.activity.AddZFBActivity;
import com.prideza.app.model.wallet.ui.activity.AccumuLatedincomeActivity;
import com.prideza.app.model.wallet.ui.activity.ContributionActivity;
import com.prideza.app.model.wallet.ui.activity.ContributionDetailsActivity;
import com.prideza.app.model.wallet.ui.activity.IncomeDetailActivity;
import com.prideza.app.model.wallet.ui.activity.MyDedicateV2Activity;
import com.prideza.app.model.wallet.ui.activity.MyPromotionActivity;
import com.prideza.app.model.wallet.ui.activity.MyWalletActivity;
import com.prideza.app.model.wallet.ui.activity.OrderExpensesDetailsActivity;
import com.prideza.app.model.wallet.ui.activity.WithdrawalActivity;
import com.prideza.app.model.wallet.ui.fragment.OrderExpensesFragment;
import com.prideza.app.util.TimeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.People;

/**
 * Each test signs in with its own phone number, and rows are told apart by the returned user id.
 */
public class WalletJobsTest extends AppTestBase {

    // ---- jobs ----

    @Test
    public void launcherShortcutOpensTheWalletWithTotalsOrderExpensesAndWithdrawals() {
        int uid = signIn("13900110001", "wallet01");
        // The credits total 370 (300 分红, 50 extension, 20 team), and the withdrawal helper then
        // takes 40 off the balance, which gives the 330.00 the wallet is expected to show.
        People.credit(server, uid, 300, "分红");
        People.credit(server, uid, 50, "extension");
        People.credit(server, uid, 20, "team");
        payment(uid, "P11000001", 12.5, 4);
        withdrawal(uid, 40, 2);

        // ShortcutType 3 makes MainActivity start the wallet; idling the main looper for a second
        // lets that forwarding run before its intent is looked for.
        start(MainActivity.class, new Intent().putExtra("ShortcutType", 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MyWalletActivity wallet = start(MyWalletActivity.class, startedNext(MyWalletActivity.class));

        waitFor("the wallet's totals and lists", () -> shows(wallet, "330.00") && shows(wallet, "P11000001") && shows(wallet, "提现成功"));
        assertEquals("50.00", text(wallet, R.id.left_money));
        assertEquals("300.00", text(wallet, R.id.right_money));
        assertEquals("20.00", text(wallet, R.id.teamIncome_tv));
        // The only withdrawal has status 2 (succeeded), so nothing is pending and this field reads
        // 0.00.
        assertEquals("0.00", text(wallet, R.id.withdrawable_amount_tv));
        assertTrue(shows(wallet, "12.5") && shows(wallet, "支付宝") && shows(wallet, "40.00"));
    }

    @Test
    public void anOrderExpenseRowOpensItsDetails() {
        int uid = signIn("13900110002", "wallet02");
        payment(uid, "P11000002", 88, 4);
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        waitFor("the expense row", () -> shows(wallet, "P11000002"));

        // The row is found by its text, so it can only be clicked after waitFor has seen the order
        // number on screen.
        clickRow(wallet, "P11000002");
        OrderExpensesDetailsActivity details = start(OrderExpensesDetailsActivity.class, startedNext(OrderExpensesDetailsActivity.class));
        waitFor("the details", () -> shows(details, "-88.00元"));
        assertTrue(shows(details, "余额支付") && shows(details, "线上订单") && shows(details, "鲜果铺"));
        assertEquals("P11000002", text(details, R.id.orderSn));
    }

    @Test
    public void titleTipsShowTheServersNumberedWithdrawalRules() {
        signIn("13900110003", "wallet03");
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.title_tips));
        waitFor("the rules", () -> shows(wallet, "1、单笔提现最小金额10.00元，最大金额5000.00元"));
        assertTrue(shows(wallet, "3、提现按提现金额的6%代扣税费"));
        assertTrue(shows(wallet, "审核通过后转入您绑定的支付宝账号\n审核未通过的提现金额将退回余额"));
    }

    @Test
    public void withdrawToAlipayBindsTheAccountRecordsTheRequestAndMovesTheBalance() {
        int uid = signIn("13900110004", "wallet04");
        People.credit(server, uid, 800, "分红");
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        // Fund info arrives asynchronously, so the button state is checked only after the total
        // has loaded.
        waitFor("the fund info", () -> "800.00".equals(text(wallet, R.id.cumulative_money)));
        assertTrue(wallet.findViewById(R.id.withdrawal_btn).isEnabled());
        click(wallet.findViewById(R.id.withdrawal_btn));
        WithdrawalActivity page = start(WithdrawalActivity.class, startedNext(WithdrawalActivity.class));
        waitFor("the limits", () -> shows(page, "可提现金额800.00元") && shows(page, "单笔提现最大金额5000.00元"));

        EditText amount = page.findViewById(R.id.amount_et);
        amount.setText("100");
        // With 100 entered, 6% tax gives 6.00 and a 1% fee gives 1.00, matching the rules in the
        // title tips.
        waitFor("tax and fee of 100", () -> shows(page, "税额：6.00元") && shows(page, "提现手续费：1.00元"));
        // An amount above the 800 available is clamped to 800.0, the same value the withdraw-all
        // button fills in.
        amount.setText("900");
        assertEquals("800.0", amount.getText().toString());
        click(page.findViewById(R.id.withdraw_all_btn));
        assertEquals("800.0", amount.getText().toString());

        // No Alipay bound yet: choosing it opens the binding screen
        chooseAlipay(page);
        // The binding screen is opened from the server's answer that no account is bound yet,
        // which is why startedNext has to wait for it.
        AddZFBActivity bind = start(AddZFBActivity.class, startedNext(AddZFBActivity.class));
        ((EditText) bind.findViewById(R.id.account_et)).setText("pay@example.com");
        ((EditText) bind.findViewById(R.id.name_et)).setText("王五");
        click(bind.findViewById(R.id.commit_btn));
        // The account must be stored before Alipay is chosen again, or the binding screen would
        // open a second time.
        waitFor("the binding", () -> bind.isFinishing());

        chooseAlipay(page);
        waitFor("the bound account", () -> shows(page, "pay@example.com"));
        amount.setText("100");
        click(page.findViewById(R.id.commit_btn));
        waitFor("the request to be accepted", page::isFinishing);
        assertEquals("您的提现申请已成功,请等待审核！", ShadowToast.getTextOfLatestToast());
        // The stored request carries the amount and the account that was just bound.
        JsonObject row = server.store.find("withdrawals", w -> w.get("userId").getAsInt() == uid);
        assertEquals(100, row.get("money").getAsDouble(), 0);
        assertEquals("pay@example.com", row.get("account").getAsString());

        MyWalletActivity after = start(MyWalletActivity.class, new Intent());
        // The balance drops from 800 to 700, and the 100 now pending is shown as the withdrawable
        // amount; a pending request keeps the withdrawal button disabled.
        waitFor("the new totals", () -> "700.00".equals(text(after, R.id.cumulative_money)) && shows(after, "提现中"));
        assertEquals("100.00", text(after, R.id.withdrawable_amount_tv));
        assertFalse(after.findViewById(R.id.withdrawal_btn).isEnabled());
    }

    @Test
    public void incomeOverviewChartsSevenDaysAndListsItsIncomes() {
        int uid = signIn("13900110005", "wallet05");
        People.credit(server, uid, 30, "分红");
        // Judging by the weight details test, the last argument sets the expiry: 3 shows as
        // expiring in 3 days and -1 as already expired.
        People.addStock(server, uid, 100, "注册赠送", 0);
        People.addStock(server, uid, 40, "购物赠送", 3);
        People.addStock(server, uid, 10, "活动赠送", -1);
        ContributionActivity page = start(ContributionActivity.class, new Intent());
        waitFor("the overview", () -> shows(page, "有40即将失效"));
        // Stock is summed as 100 + 40 + 10 = 150 originally, 10 is consumed by the expired grant,
        // and 150 − 10 = 140 remains operational; the 40 expiring soon drives the banner.
        assertEquals("30.00", text(page, R.id.cumulative_money));
        assertEquals("30.00", text(page, R.id.today_money));
        assertEquals("150", text(page, R.id.originalStock));
        assertEquals("10", text(page, R.id.consumeStock));
        assertEquals("140", text(page, R.id.operationStock));
        BarLineChartBase<?> chart = page.findViewById(R.id.chart);
        // The chart holds seven daily entries ending today at index 6, which carries the 30
        // credited now, while yesterday (index 5) is 0; the x label at 6 is today's month-day.
        IDataSet<?> line = ((ChartData<?>) chart.getData()).getDataSets().get(0);
        assertEquals(7, line.getEntryCount());
        assertEquals(30f, line.getEntryForIndex(6).getY(), 0);
        assertEquals(0f, line.getEntryForIndex(5).getY(), 0);
        assertEquals(TimeUtils.getDateformat_M_D(System.currentTimeMillis()), chart.getXAxis().getValueFormatter().getFormattedValue(6f, chart.getXAxis()));

        click(page.findViewById(R.id.title_tips));
        assertTrue(shows(page, "收益说明"));
        click(page.findViewById(R.id.accumu_latedincome_btn));
        AccumuLatedincomeActivity list = start(AccumuLatedincomeActivity.class, startedNext(AccumuLatedincomeActivity.class));
        waitFor("the income rows", () -> shows(list, "+30.00"));
        assertTrue(shows(list, "收益明细") && shows(list, "收益结算"));
    }

    @Test
    public void weightDetailsListSourcesAndExpiry() {
        int uid = signIn("13900110006", "wallet06");
        People.addStock(server, uid, 100, "注册赠送", 0);
        People.addStock(server, uid, 40, "购物赠送", 3);
        People.addStock(server, uid, 10, "活动赠送", -1);
        ContributionActivity overview = start(ContributionActivity.class, new Intent());
        click(overview.findViewById(R.id.details_view_btn));
        ContributionDetailsActivity page = start(ContributionDetailsActivity.class, startedNext(ContributionDetailsActivity.class));
        waitFor("the weight rows", () -> shows(page, "+100") && shows(page, "+40") && shows(page, "+10"));
        assertTrue(shows(page, "权重明细") && shows(page, "购物赠送") && shows(page, "(3天后失效)") && shows(page, "(已失效)"));
    }

    @Test
    public void promotionIncomeChartsSevenDaysAndListsItsBonuses() {
        int uid = signIn("13900110007", "wallet07");
        People.credit(server, uid, 12.5, "extension");
        People.credit(server, uid, 99, "分红");
        MyPromotionActivity page = start(MyPromotionActivity.class, new Intent());
        waitFor("the promotion totals", () -> "12.50".equals(text(page, R.id.cumulative_money)));
        assertEquals("12.50", text(page, R.id.today_money));
        assertEquals("0.00", text(page, R.id.yesterday_money));
        BarLineChartBase<?> chart = page.findViewById(R.id.chart);
        IDataSet<?> line = ((ChartData<?>) chart.getData()).getDataSets().get(0);
        assertEquals(7, line.getEntryCount());
        // Only the extension credit counts as promotion income, so today is 12.50, and the 99 分红
        // never appears among the bonus rows.
        assertEquals(12.5f, line.getEntryForIndex(6).getY(), 0);

        click(page.findViewById(R.id.accumu_latedincome_btn));
        IncomeDetailActivity list = start(IncomeDetailActivity.class, startedNext(IncomeDetailActivity.class));
        waitFor("the bonus rows", () -> shows(list, "+12.50"));
        assertTrue(shows(list, "奖金明细") && shows(list, "推广收入"));
        assertFalse(shows(list, "+99.00"));
    }

    @Test
    public void myContributionChartsPlatformAgainstMineAndListsMine() {
        int uid = signIn("13900110008", "wallet08");
        People.credit(server, uid, 500, "分红");
        JsonObject w = withdrawal(uid, 100, 1);
        // Settling the 100 withdrawal as successful produces the 6% tax, 6.00, that shows up as
        // the user's contribution.
        People.settleWithdrawal(server, w.get("id").getAsInt(), true);
        MyDedicateV2Activity page = start(MyDedicateV2Activity.class, new Intent());
        waitFor("the contribution rows and their total", () -> shows(page, "交税") && shows(page, "6.00")
                && "6.00".equals(text(page, R.id.all_personal_contribution)));
        BarLineChartBase<?> chart = page.findViewById(R.id.bar_chart2);
        List<? extends IDataSet<?>> sets = ((ChartData<?>) chart.getData()).getDataSets();
        // Data set 1 is the personal series, holding 6 in entry 0 and 0 in entry 1; the platform
        // series in set 0 must be at least as large, since it includes the user's share.
        assertEquals("个人", sets.get(1).getLabel());
        assertEquals(6f, sets.get(1).getEntryForIndex(0).getY(), 0);
        assertEquals(0f, sets.get(1).getEntryForIndex(1).getY(), 0);
        assertTrue(sets.get(0).getEntryForIndex(0).getY() >= 6f);
    }

    // ---- rules and error paths ----

    @Test
    public void withdrawalChecksRunInTheCodesOrder() {
        int uid = signIn("13900110009", "wallet09");
        People.credit(server, uid, 800, "分红");
        WithdrawalActivity page = start(WithdrawalActivity.class, new Intent());
        waitFor("the limits", () -> shows(page, "可提现金额800.00元"));
        // Each check fires before the next can be reached: payment method first, then the WeChat
        // option, which is not open, then an empty amount, then the minimum.
        click(page.findViewById(R.id.commit_btn));
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.select_bank_btn));
        click(page.getWindow().getDecorView().findViewById(R.id.WX_click));
        assertEquals("暂未开放,请重新选择", ShadowToast.getTextOfLatestToast());
        // Writing the account straight into the store skips the binding screen, so choosing Alipay
        // only fills in the account.
        server.store.byId("users", uid).addProperty("alipayAccount", "nine@example.com");
        click(page.getWindow().getDecorView().findViewById(R.id.ZFB_click));
        waitFor("the account", () -> shows(page, "nine@example.com"));
        click(page.findViewById(R.id.commit_btn));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        // Below the minimum: the screen refuses it and shows the minimum
        ((EditText) page.findViewById(R.id.amount_et)).setText("5");
        click(page.findViewById(R.id.commit_btn));
        waitFor("the refusal", () -> "单笔提现最小金额10.00元".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave no withdrawal row for this user and keep the page open.
        assertTrue(server.store.where("withdrawals", r -> r.get("userId").getAsInt() == uid).isEmpty());
        assertFalse(page.isFinishing());

        // What can be taken at all is below the minimum: the screen refuses by itself
        int poor = signIn("13900110010", "wallet10");
        People.credit(server, poor, 5, "分红");
        WithdrawalActivity small = start(WithdrawalActivity.class, new Intent());
        waitFor("the limits", () -> shows(small, "可提现金额5.00元"));
        server.store.byId("users", poor).addProperty("alipayAccount", "ten@example.com");
        chooseAlipay(small);
        waitFor("the account", () -> shows(small, "ten@example.com"));
        ((EditText) small.findViewById(R.id.amount_et)).setText("5");
        click(small.findViewById(R.id.commit_btn));
        // No waitFor here: the refusal is raised on the screen before any request, so the toast is
        // already set after the click.
        assertEquals("单笔提现最小金额10.00元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletGatesWithdrawalWhenPendingOrAtTheMonthlyLimitOrClosed() {
        int uid = signIn("13900110011", "wallet11");
        People.credit(server, uid, 800, "分红");
        JsonObject pending = withdrawal(uid, 50, 1);
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        waitFor("the pending amount", () -> "50.00".equals(text(wallet, R.id.withdrawable_amount_tv)));
        // A pending withdrawal of 50 is shown as the withdrawable amount and disables the button.
        assertFalse(wallet.findViewById(R.id.withdrawal_btn).isEnabled());

        People.settleWithdrawal(server, pending.get("id").getAsInt(), true);
        // Together with the settled one, these make three withdrawals this month, after which the
        // monthly-limit toast is expected.
        withdrawal(uid, 50, 2);
        withdrawal(uid, 50, 2);
        MyWalletActivity limited = start(MyWalletActivity.class, new Intent());
        waitFor("the fund info", () -> "0.00".equals(text(limited, R.id.withdrawable_amount_tv)));
        click(limited.findViewById(R.id.withdrawal_btn));
        assertEquals("您当月提现次数已达到上限", ShadowToast.getTextOfLatestToast());
        // The refused click must not start any screen.
        assertNull(nextStarted());

        People.closeWithdrawals(server, true);
        try {
            MyWalletActivity closed = start(MyWalletActivity.class, new Intent());
            waitFor("the fund info", () -> "0.00".equals(text(closed, R.id.withdrawable_amount_tv)));
            click(closed.findViewById(R.id.withdrawal_btn));
            assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        } finally {
            // Reopened in finally so a failing assertion cannot leave withdrawals closed for later
            // tests.
            People.closeWithdrawals(server, false);
        }
    }

    @Test
    public void orderExpensesPageByTwentyAndAnotherUsersExpenseClosesTheDetails() {
        int other = signIn("13900110012", "wallet12");
        // This id belongs to another user and is opened below as if it were the signed-in user's.
        int theirs = payment(other, "P11000099", 5, 4).get("id").getAsInt();
        int uid = signIn("13900110013", "wallet13");
        for (int i = 0; i < 25; i++) {
            payment(uid, "P1101" + (100 + i), i + 1, 4);
        }
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        // The loop keeps the last OrderExpensesFragment among the wallet's fragments; if none
        // exists, tab stays null and the next line fails.
        OrderExpensesFragment tab = null;
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            tab = f instanceof OrderExpensesFragment ? (OrderExpensesFragment) f : tab;
        }
        RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
        // The first page holds 20 rows; onLoadMore is called directly instead of by a swipe and
        // brings in the other 5 of the 25.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);
        tab.onLoadMore(tab.getView().findViewById(R.id.smartrefreshlayout));
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 25);

        // Opening another user's expense closes the details screen with a server-data error toast.
        OrderExpensesDetailsActivity details = start(OrderExpensesDetailsActivity.class, new Intent().putExtra("id", theirs));
        waitFor("the page to close", details::isFinishing);
        assertEquals("服务端数据异常,已为您关闭页面", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** ButterKnife takes one click per main-looper run; a test ending right after a click leaves it shut. */
    private static void click(View view) {
        // performClick only posts work to the main looper, so idling it runs the handler before
        // the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject payment(int uid, String orderSn, double money, int payType) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", uid);
        p.addProperty("orderSn", orderSn);
        p.addProperty("orderType", 1);
        p.addProperty("payMoney", money);
        // The details test expects payType 4 to be shown as 余额支付.
        p.addProperty("payType", payType);
        p.addProperty("payTime", System.currentTimeMillis());
        p.addProperty("beneficiaryName", "鲜果铺");
        // The insert holds the store's lock so it cannot interleave with other code that
        // synchronizes on the same store.
        synchronized (server.store) {
            return server.store.insert("payments", p);
        }
    }

    /** A withdrawal to Alipay in the given state (1 提现中, 2 提现成功), taken from the balance. */
    private static JsonObject withdrawal(int uid, double money, int status) {
        JsonObject w = new JsonObject();
        w.addProperty("userId", uid);
        w.addProperty("cashDrawsType", 2);
        w.addProperty("account", "pay@example.com");
        w.addProperty("money", money);
        // Tax is 6% and the fee 1% of the amount, so 100 gives 6.0 and 1.0.
        w.addProperty("taxMoney", money * 0.06);
        w.addProperty("poundageMoney", money * 0.01);
        w.addProperty("cashStatus", status);
        w.addProperty("addTime", System.currentTimeMillis());
        // The balance update and the insert happen under one lock, so no other holder of the lock
        // sees the money taken without the row.
        synchronized (server.store) {
            JsonObject u = server.store.byId("users", uid);
            u.addProperty("balance", u.get("balance").getAsDouble() - money);
            return server.store.insert("withdrawals", w);
        }
    }

    private static void chooseAlipay(Activity page) {
        click(page.findViewById(R.id.select_bank_btn));
        // If the tree holds more than one ZFB_click view, the last one in depth-first order is
        // clicked.
        List<View> choices = allWithId(page.getWindow().getDecorView(), R.id.ZFB_click);
        click(choices.get(choices.size() - 1));
    }

    /**
     * A pre-order depth-first walk: a matching view is added before any matches among its
     * children.
     */
    private static List<View> allWithId(View v, int id) {
        List<View> out = new java.util.ArrayList<>();
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(allWithId(((android.view.ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    private static void clickRow(Activity page, String text) {
        // Clicks the first root_view whose text contains the given string and fails the test if no
        // row matches.
        for (View v : allWithId(page.getWindow().getDecorView(), R.id.root_view)) {
            if (texts(v).contains(text)) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Some screens are started from a server answer (e.g. no Alipay bound yet), so this waits for it. */
    private static Intent startedNext(Class<? extends Activity> type) {
        // A one-element array lets the lambda hand the match back out.
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to be started", () -> {
            // Every recorded intent is drained while searching, so intents for other screens that
            // come before the match are discarded.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String text(Activity page, int id) {
        // Fails with a ClassCastException if the view with that id is not a TextView.
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }
}
