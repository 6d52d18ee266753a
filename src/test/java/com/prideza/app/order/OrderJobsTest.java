/*
 * Drives the app's payment, order-list, order-detail, logistics and after-sale screens under
 * Robolectric against the test server held in server, whose store rows the tests both read and
 * change directly. Each test first calls buyer, which signs in a new user and sets the instance
 * fields uid and phone that most helpers depend on. It then creates orders through the API client
 * or the store and opens screens with start. Screens are steered by clicking views found by id or
 * by shown text and then idling the main looper, launched activities are taken off the
 * started-intent queue by started, and outcomes are checked on screen and in the store.
 */
package com.prideza.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.http.API;
import com.prideza.app.http.APIClient;
import com.prideza.app.model.chat.ui.activity.ChatActivity;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.order.ui.activity.AfterSaleActivity;
import com.prideza.app.model.order.ui.activity.ApplyForRefundActivity;
import com.prideza.app.model.order.ui.activity.CommitOrderActivity;
import com.prideza.app.model.order.ui.activity.LocalOrderDetailsActivity;
import com.prideza.app.model.order.ui.activity.OrderActivity;
import com.prideza.app.model.order.ui.activity.OrderOnlineDetailsActivity;
import com.prideza.app.model.order.ui.activity.SelectLogisticsActivity;
import com.prideza.app.model.order.ui.activity.ViewLogisticsActivity;
import com.prideza.app.model.payment.ui.activity.BankPaymentActivity;
import com.prideza.app.model.payment.ui.activity.CollectionActivity;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.model.payment.ui.activity.PaymentStatusActivity;
import com.prideza.app.model.userinfo.ui.activity.CheckChangePhoneActivity;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.payutils.AlipayUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import stubserver.People;
import stubserver.TradeOrders;
import stubserver.TradeWallet;

/** Paying, the order lists and details, logistics and after-sales. */
public class OrderJobsTest extends AppTestBase {
    /**
     * Stored encoded on buyers that have a pay password and typed on the keypad by keys; tests use
     * a different six digits to get the wrong-password toast.
     */
    private static final String PAY_PASSWORD = "135790";
    /**
     * Static, so the count survives the new instance JUnit makes for each test and gives each
     * buyer a different middle part of its phone number.
     */
    private static int phones;
    /**
     * Set by buyer and read by user, buy, applied and the store queries in the tests, so buyer
     * must run before any of them; it keeps its default 0 otherwise.
     */
    private int uid;
    private String phone;

    // ---- paying ----

    @Test
    public void payAnOrderFromCheckoutWithTheBalance() {
        // Attested, with a pay password and a balance of 50, so the balance path gets past every
        // check up to the password.
        buyer(true, PAY_PASSWORD, 50);
        // The extras open checkout for one unit of product 1 in spec 201, the spec the test
        // expects to total 29.9.
        CommitOrderActivity checkout = start(CommitOrderActivity.class, new Intent().putExtra("source", 1)
                .putExtra("productAmount", 1).putExtra("productId", 1).putExtra("productSpecsId", 201));
        waitFor("the default address and the total", () -> shows(checkout, "幸福路1号") && shows(checkout, "29.9"));
        click(checkout, R.id.btn_commit);
        // The commit button launches the pay screen; that launch intent is reused so the pay
        // screen gets the order the checkout made.
        PaymentActivity pay = start(PaymentActivity.class, started(PaymentActivity.class));
        waitFor("the balance", () -> shows(pay, "余额支付（50.00）"));
        // Lets any reply still on its way reach the pay screen before the commit button is used.
        settle();
        click(pay, R.id.btn_commit);
        // A wrong password first: the toast must appear and the order must remain unpaid so the
        // second attempt can still go through.
        keys("111111");
        toasted("支付密码错误");
        click(pay, R.id.btn_commit);
        keys(PAY_PASSWORD);
        Intent result = started(PaymentStatusActivity.class);
        assertTrue(shows(start(PaymentStatusActivity.class, result), "支付成功"));
        // The buyer is new, so the only order with its uid is the one just placed.
        JsonObject order = server.store.find("orders", o -> num(o, "userId") == uid);
        // 2 is the status the test expects for a paid order, and 4 the payment method it expects
        // for the balance.
        assertEquals(2, num(order, "orderStatus"));
        assertEquals(4, num(order, "paymentMethod"));
        // The balance of 50 less the 29.9 total leaves 20.1; the delta allows for double rounding.
        assertEquals(20.1, user().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void theBalanceNeedsAttestationAPayPasswordAndEnoughMoney() {
        // Neither attested nor with a pay password, and 10 on balance, so each of the three checks
        // below fails in turn.
        buyer(false, "", 10);
        SubmitOrderBean bought = buy(206);
        // A new pay screen is opened after each change to the user row, so that each screen reads
        // the user's state as it is at that moment.
        PaymentActivity pay = payScreen(bought);
        click(pay, R.id.btn_commit);
        assertTrue(shows(pay, "请先实名认证,已为您跳转至实名认证"));
        // Confirming the prompt must open the user info screen, which is where attestation
        // happens.
        confirm(pay);
        started(UserInfoActivity.class);

        // The user row is changed in the store directly rather than through the attestation
        // screen.
        user().addProperty("realName", "张三");
        PaymentActivity again = payScreen(bought);
        click(again, R.id.btn_commit);
        assertTrue(shows(again, "请先设置支付密码,已为您跳转至支付密码"));
        confirm(again);
        // The pay-password prompt leads to the phone check screen with the title the test expects
        // for identity checks.
        assertEquals("身份认证", started(CheckChangePhoneActivity.class).getStringExtra("title"));

        // Stored encoded with Des3Util, as buyer does, so the screen sees a password set.
        user().addProperty("payPassword", Des3Util.encode(PAY_PASSWORD));
        PaymentActivity third = payScreen(bought);
        click(third, R.id.btn_commit);
        keys(PAY_PASSWORD);
        // 10 on balance does not cover the order's total, so the insufficient-balance toast
        // appears and the order keeps status 1.
        toasted("余额不足");
        assertEquals(1, num(order(bought.getOrderSn()), "orderStatus"));
    }

    @Test
    public void withoutTheUsersInfoTheBankCardAndBalanceDoNothing() {
        // No buyer is made here, so the screen has no user's info; the extras are the same as
        // payScreen's, with a made-up order number.
        PaymentActivity pay = start(PaymentActivity.class, new Intent().putExtra("PaystoreType", 1).putExtra("OrderType", 1)
                .putExtra("Money", 9.9).putExtra("orderSn", "none"));
        // The screen sends the user to login first; that intent is taken off the queue before the
        // clicks.
        started(LoginActivity.class);
        settle();
        click(pay, R.id.YHK_click);
        click(pay, R.id.btn_commit);
        // With the bank card option chosen and no user info loaded, the commit button must not
        // show the attestation prompt that the balance path shows.
        assertFalse(shows(pay, "请先实名认证,已为您跳转至实名认证"));
    }

    @Test
    public void outsidePaymentsAnswerUnpaidUntilTheServiceReportsPaid() {
        // A zero balance means the outside payment methods are the only ones that can pay.
        buyer(true, PAY_PASSWORD, 0);
        SubmitOrderBean bought = buy(206);
        PaymentActivity pay = payScreen(bought);
        click(pay, R.id.WX_click);
        click(pay, R.id.btn_commit);
        // Robolectric has no WX app installed, so choosing that option only shows the install
        // toast.
        toasted("无法支付 , 请安装微信");
        click(pay, R.id.ZFB_click);
        click(pay, R.id.btn_commit);
        // The ZFB option launches a view intent with the alipayqr scheme; the test matches on the
        // scheme, since it has no component to match on.
        Intent alipay = started(i -> i.getData() != null && "alipayqr".equals(i.getData().getScheme()));
        assertTrue(alipay.getData().toString().contains(bought.getOrderSn()));
        // The qrcode parameter must carry an amount argument along with the order number in the
        // URI.
        assertTrue(alipay.getData().getQueryParameter("qrcode").contains("&amount="));
        settle();
        // Launching the outside app does not change the order; it stays at status 1 until the
        // server marks it paid.
        assertEquals(1, num(order(bought.getOrderSn()), "orderStatus"));
        TradeWallet.markPaid(server, bought.getOrderSn());
        // Moves the main looper's clock on five seconds so that any delayed status check the
        // screen has posted runs and sees the paid order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // PaymentStatus 1 is the value the test expects for success, and 2 the value it expects
        // for failure.
        assertEquals(1, started(PaymentStatusActivity.class).getIntExtra("PaymentStatus", 0));
        // Payment method 1 is what the server records for an order paid through this path, as the
        // test expects.
        assertEquals(1, num(order(bought.getOrderSn()), "paymentMethod"));

        // A gift pack goes through the Alipay app, whose stand-in answers "not paid".
        int address = num(server.store.find("addresses", a -> num(a, "userId") == uid), "id");
        // The gift order comes from the server's submit-order call with the buyer's address, not
        // from buy.
        SubmitOrderBean gift = api().showSubmitOrder("北京市", 1, 1, address, "").blockingFirst().getResult();
        // Sets the result status AlipayUtils will hand back to the screen, which the test expects
        // to count as a failed payment.
        AlipayUtils.setResultStatus("6001");
        // OrderType 2 sends this order through the Alipay app path rather than the QR intent
        // above.
        PaymentActivity giftPay = start(PaymentActivity.class, new Intent().putExtra("PaystoreType", 1).putExtra("OrderType", 2)
                .putExtra("Money", gift.getPaymentTotalMoney()).putExtra("orderSn", gift.getOrderSn()));
        click(giftPay, R.id.btn_commit);
        Intent failed = started(PaymentStatusActivity.class);
        assertEquals(2, failed.getIntExtra("PaymentStatus", 0));
        assertTrue(shows(start(PaymentStatusActivity.class, failed), "支付失败"));
        // The failed payment leaves the gift order at status 1.
        assertEquals(1, num(order(gift.getOrderSn()), "orderStatus"));
    }

    @Test
    public void aLocalOrderCancelledWhilePayingOutsideShowsPaymentFailed() {
        buyer(true, PAY_PASSWORD, 0);
        // A local order, made by the life-order call and stored in life_orders rather than orders.
        SubmitOrderBean bought = api().showCreateLifeOrder(1, "1", 1).blockingFirst().getResult();
        JsonObject row = server.store.find("life_orders", o -> bought.getOrderSn().equals(str(o, "orderSn")));
        LocalOrderDetailsActivity details = start(LocalOrderDetailsActivity.class, new Intent()
                .putExtra("OrderId", num(row, "id")).putExtra("serviceInfoId", 1).putExtra("isMyLocalOrder", true));
        waitFor("the unpaid order", () -> shows(details, "待支付") && shows(details, "双人涮肉套餐"));
        click(details, R.id.commit_btn);
        Intent payIntent = started(PaymentActivity.class);
        // PaystoreType 3 is what the details screen passes for a local order, where payScreen
        // passes 1 for online orders.
        assertEquals(3, payIntent.getIntExtra("PaystoreType", 0));
        PaymentActivity pay = start(PaymentActivity.class, payIntent);
        settle();
        // The back key on the pay screen asks before leaving, showing the 30-minute cancellation
        // warning.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shows(pay, "您的订单在30分钟内 未支付将被取消"));
        tap(pay.getWindow().getDecorView(), "继续支付");
        // Choosing to continue paying dismisses the dialog and keeps the pay screen open.
        assertFalse(pay.isFinishing());
        click(pay, R.id.ZFB_click);
        click(pay, R.id.btn_commit);
        started(i -> i.getData() != null && "alipayqr".equals(i.getData().getScheme()));
        settle();
        // The order is removed on the server while the outside payment is pending, so the next
        // status check finds it gone.
        api().showLifeRemoveOrder(num(row, "id")).blockingFirst();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A removed order yields the failure status 2, not success.
        assertEquals(2, started(PaymentStatusActivity.class).getIntExtra("PaymentStatus", 0));
    }

    @Test
    public void payByBankCardWithTheBanksSmsCode() {
        buyer(true, PAY_PASSWORD, 0);
        // A card is added for the buyer through the API, with the buyer's own phone, before the
        // order exists.
        api().showUserBankAdd("6222021234567890123", "中国工商银行", "北京分行", phone, "11010519491231002X", "张三", 1).blockingFirst();
        SubmitOrderBean bought = buy(206);
        PaymentActivity pay = payScreen(bought);
        click(pay, R.id.YHK_click);
        // The card's label is the bank name with the card number's last four digits in brackets,
        // here 0123 from the number above.
        waitFor("the card", () -> shows(pay, "中国工商银行  (0123)"));
        click(pay, R.id.btn_commit);
        BankPaymentActivity bank = start(BankPaymentActivity.class, started(BankPaymentActivity.class));
        assertTrue(shows(bank, "请输入中国工商银行  (0123)预留手机号收到的验证码"));
        click(bank, R.id.commit_btn);
        // An empty code is rejected on the screen with a toast before anything is sent.
        toasted("验证码不能为空");
        ((EditText) bank.findViewById(R.id.code_et)).setText("246810");
        click(bank, R.id.commit_btn);
        settle();
        // The bank path, like the outside ones, only reports success once the server has the order
        // marked paid.
        TradeWallet.markPaid(server, bought.getOrderSn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, started(PaymentStatusActivity.class).getIntExtra("PaymentStatus", 0));
        // Payment method 3 is what the test expects for the bank card.
        assertEquals(3, num(order(bought.getOrderSn()), "paymentMethod"));
    }

    @Test
    public void payAMerchantFaceToFaceFromItsCode() {
        buyer(true, PAY_PASSWORD, 100);
        // Gives the buyer a red packet, which the collection screen then shows as 5.00 available.
        api().addReceiveRedPacket(1).blockingFirst();
        MainActivity main = start(MainActivity.class, new Intent());
        // 0x1516 is the request code MainActivity handles for scanned codes; a result without the
        // n parameter cannot be parsed and gives the failure toast.
        main.onActivityResult(0x1516, Activity.RESULT_OK, new Intent().putExtra("QrResultStr", "https://pay.example/?k=1"));
        toasted("解析二维码失败");
        // With the n parameter the scan opens the collection screen, which shows that name as the
        // merchant.
        main.onActivityResult(0x1516, Activity.RESULT_OK, new Intent().putExtra("QrResultStr", "https://pay.example/?k=1&n=老北京铜锅涮肉"));
        CollectionActivity collect = start(CollectionActivity.class, started(CollectionActivity.class));
        waitFor("the red packets", () -> shows(collect, "共5.00，可用"));
        assertTrue(shows(collect, "老北京铜锅涮肉"));
        click(collect, R.id.commit_btn);
        // Committing with no amount entered gives the toast instead of going on.
        toasted("请输出付款金额");
        ((EditText) collect.findViewById(R.id.payment_et)).setText("88.5");
        // Turns the red packet on, so the amount to pay is the 88.5 entered less the 5.00
        // available.
        click(collect, R.id.is_open);
        click(collect, R.id.commit_btn);
        Intent payIntent = started(PaymentActivity.class);
        // 88.5 less 5.00 gives the 83.5 handed to the pay screen as Money.
        assertEquals(83.5, payIntent.getDoubleExtra("Money", 0), 0.001);
        PaymentActivity pay = start(PaymentActivity.class, payIntent);
        waitFor("the balance", () -> shows(pay, "余额支付（100.00）"));
        settle();
        click(pay, R.id.btn_commit);
        keys(PAY_PASSWORD);
        started(PaymentStatusActivity.class);
        JsonObject row = server.store.find("life_orders", o -> num(o, "userId") == uid);
        // A face-to-face payment is stored as a life order with source 2, already at the paid
        // status 2.
        assertEquals(2, num(row, "source"));
        assertEquals(2, num(row, "orderStatus"));
        // 100 less the 83.5 paid leaves 16.5.
        assertEquals(16.5, user().get("balance").getAsDouble(), 0.001);
    }

    // ---- order lists ----

    @Test
    public void onlineOrdersByStatusFromTheBadges() {
        buyer(true, PAY_PASSWORD, 0);
        // Spec 206 stays unpaid while spec 207 is paid; the lists tell them apart by their spec
        // text, 5kg and 10kg.
        buy(206);
        TradeWallet.markPaid(server, buy(207).getOrderSn());
        // TopIndex 1 opens the online orders and ViewPagerIndex 1 its second tab, which must hold
        // only the unpaid order.
        OrderActivity orders = start(OrderActivity.class, new Intent().putExtra("TopIndex", 1).putExtra("ViewPagerIndex", 1));
        waitFor("the unpaid order", () -> texts(page(orders)).contains("5kg"));
        assertFalse(texts(page(orders)).contains("10kg"));
        // Only an unpaid order offers the cancel button.
        assertTrue(texts(page(orders)).contains("取消订单"));
        tab(orders, "待发货");
        waitFor("the paid order", () -> texts(page(orders)).contains("10kg") && !texts(page(orders)).contains("5kg"));
        tab(orders, "待收货");
        // No order has shipped, so that tab shows the empty-list text.
        waitFor("no shipped orders", () -> texts(page(orders)).contains("暂无订单记录"));
        tab(orders, "全部");
        waitFor("both orders", () -> texts(page(orders)).contains("10kg") && texts(page(orders)).contains("5kg"));
    }

    @Test
    public void localOrdersByStatusOpenTheirDetails() {
        // Two local orders with different arguments: the first stays unpaid and the second is
        // paid, so the lists show one of each status text.
        buyer(true, PAY_PASSWORD, 0);
        String unpaidSn = api().showCreateLifeOrder(1, "2", 1).blockingFirst().getResult().getOrderSn();
        TradeWallet.markPaid(server, api().showCreateLifeOrder(2, "1", 1).blockingFirst().getResult().getOrderSn());
        // Without TopIndex the order screen opens on the local orders.
        OrderActivity orders = start(OrderActivity.class, new Intent());
        waitFor("both orders", () -> texts(page(orders)).contains("待支付") && texts(page(orders)).contains("待使用"));
        // The first order's row shows the item count text the test expects.
        assertTrue(texts(page(orders)).contains("共2件"));
        tab(orders, "待付款");
        waitFor("the unpaid order", () -> texts(page(orders)).contains("待支付") && !texts(page(orders)).contains("待使用"));
        // Tapping the status text walks up to the row's clickable parent and opens that order's
        // details.
        tap(page(orders), "待支付");
        LocalOrderDetailsActivity unpaid = start(LocalOrderDetailsActivity.class, started(LocalOrderDetailsActivity.class));
        waitFor("the unpaid order's details", () -> shows(unpaid, "待支付"));
        click(unpaid, R.id.commit_btn);
        // The details screen's commit button pays the same order the list showed.
        assertEquals(unpaidSn, started(PaymentActivity.class).getStringExtra("orderSn"));
        tab(orders, "待使用");
        waitFor("the paid order", () -> texts(page(orders)).contains("待使用") && !texts(page(orders)).contains("待支付"));
        tab(orders, "售后");
        waitFor("nothing finished", () -> texts(page(orders)).contains("暂无订单记录"));
        tab(orders, "全部");
        waitFor("both orders again", () -> texts(page(orders)).contains("共2件"));
        tap(page(orders), "共2件");
        Intent details = started(LocalOrderDetailsActivity.class);
        // Opening from the list marks the order as the buyer's own and passes the service id 1
        // that the first order was made for.
        assertTrue(details.getBooleanExtra("isMyLocalOrder", false));
        assertEquals(1, details.getIntExtra("serviceInfoId", 0));
    }

    @Test
    public void cancelConfirmAndDeleteOnlineOrdersFromTheList() {
        buyer(true, PAY_PASSWORD, 0);
        SubmitOrderBean unpaid = buy(206);
        // One order stays unpaid and one is paid and shipped, so the list shows both a cancel and
        // a confirm-receipt button.
        SubmitOrderBean shipped = buy(207);
        TradeWallet.markPaid(server, shipped.getOrderSn());
        TradeOrders.ship(server, shipped.getOrderSn(), "顺丰速运", "SF1001");
        OrderActivity orders = start(OrderActivity.class, new Intent().putExtra("TopIndex", 1));
        waitFor("both orders", () -> texts(page(orders)).contains("取消订单") && texts(page(orders)).contains("确认收货"));
        tap(page(orders), "取消订单");
        assertTrue(shows(orders, "是否取消订单"));
        confirm(orders);
        toasted("订单取消成功");
        // 8 is the status the test expects for a cancelled online order.
        assertEquals(8, num(order(unpaid.getOrderSn()), "orderStatus"));
        waitFor("the cancelled order", () -> texts(page(orders)).contains("已取消"));
        tap(page(orders), "确认收货");
        assertTrue(shows(orders, "是否确认收货"));
        confirm(orders);
        toasted("确认收货成功");
        // 4 is the status the test expects for a received online order.
        assertEquals(4, num(order(shipped.getOrderSn()), "orderStatus"));
        waitFor("the list reloaded", () -> !texts(page(orders)).contains("确认收货"));
        // After the reload the first visible delete button in the list is taken; the test expects
        // it to delete the cancelled order.
        clickIn(page(orders), R.id.order_delete);
        assertTrue(shows(orders, "是否确认删除订单"));
        confirm(orders);
        toasted("订单删除成功");
        // Deleting only flags the row as deleted; the row stays in the store, so the lookup still
        // finds it.
        assertTrue(order(unpaid.getOrderSn()).get("deleted").getAsBoolean());
        waitFor("the deleted order gone", () -> !texts(page(orders)).contains("已取消"));
    }

    // ---- details ----

    @Test
    public void onlineOrderDetailsCopyTheShipmentConfirmAndContactTheShop() {
        buyer(true, PAY_PASSWORD, 0);
        // Spec 201 is bought here, whose shop offers customer service, unlike the shop of spec 206
        // below.
        SubmitOrderBean bought = buy(201);
        TradeWallet.markPaid(server, bought.getOrderSn());
        TradeOrders.ship(server, bought.getOrderSn(), "顺丰速运", "SF2002");
        OrderOnlineDetailsActivity details = start(OrderOnlineDetailsActivity.class,
                new Intent().putExtra("OrderId", num(order(bought.getOrderSn()), "id")));
        waitFor("the order", () -> shows(details, "等待收货"));
        // Each text is looked for on screen and named in the failure message, so a failed assert
        // shows which one is missing.
        for (String text : new String[]{"张三", "北京市北京市朝阳区三里屯街道幸福路1号", "沂蒙山农家小店", "烟台红富士苹果",
                "5斤装", "-¥0.0", "+¥0.0", bought.getOrderSn(), "支付宝支付", "顺丰速运:  SF2002"}) {
            assertTrue(text, shows(details, text));
        }
        click(details, R.id.copy);
        toasted("复制成功");
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts only the tracking number on the clipboard, not the company name
        // shown beside it.
        assertEquals("SF2002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(details, R.id.call_service);
        // The chat opens with the conversation id the test expects for that shop.
        assertEquals("shop1", started(ChatActivity.class).getStringExtra("conversationId"));
        click(details, R.id.confirm_receipt_btn);
        confirm(details);
        waitFor("the received order", () -> shows(details, "已完成"));

        SubmitOrderBean unpaid = buy(206);
        OrderOnlineDetailsActivity other = start(OrderOnlineDetailsActivity.class,
                new Intent().putExtra("OrderId", num(order(unpaid.getOrderSn()), "id")));
        waitFor("the unpaid order", () -> shows(other, "等待付款"));
        // One second on the main looper's clock lets the countdown tick, so the unpaid order shows
        // 69.0 due and 29 minutes left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(other, "需付款：¥69.0  29分"));
        click(other, R.id.call_service);
        // The shop of spec 206 has no customer service, so the button only shows a toast.
        toasted("该商户暂未开通客服功能");
        click(other, R.id.cancel_order_btn);
        confirm(other);
        waitFor("the cancelled order", () -> shows(other, "已取消"));
        assertEquals(8, num(order(unpaid.getOrderSn()), "orderStatus"));
    }

    @Test
    public void onlineOrderDetailsOfferWhatTheStatusAllows() {
        buyer(true, PAY_PASSWORD, 0);
        SubmitOrderBean bought = buy(206);
        int id = num(order(bought.getOrderSn()), "id");
        OrderOnlineDetailsActivity unpaid = start(OrderOnlineDetailsActivity.class, new Intent().putExtra("OrderId", id));
        waitFor("the unpaid order", () -> shows(unpaid, "等待付款"));
        // An unpaid order offers paying and cancelling but not confirming receipt.
        assertTrue(shows(unpaid, "去付款") && shows(unpaid, "取消订单") && !shows(unpaid, "确认收货"));
        tap(unpaid.getWindow().getDecorView(), "去付款");
        assertEquals(bought.getOrderSn(), started(PaymentActivity.class).getStringExtra("orderSn"));

        TradeWallet.markPaid(server, bought.getOrderSn());
        OrderOnlineDetailsActivity paid = start(OrderOnlineDetailsActivity.class, new Intent().putExtra("OrderId", id));
        waitFor("the order waiting for shipment", () -> shows(paid, "等待发货"));
        // Once the order is paid and not yet shipped, none of the three buttons is offered.
        assertFalse(shows(paid, "确认收货") || shows(paid, "去付款") || shows(paid, "取消订单"));
    }

    @Test
    public void localOrderDetailsShowTheVoucherCallTheShopCancelAndDelete() {
        buyer(true, PAY_PASSWORD, 0);
        String paidSn = api().showCreateLifeOrder(1, "1", 1).blockingFirst().getResult().getOrderSn();
        TradeWallet.markPaid(server, paidSn);
        // The row is looked up so the test can read its id and voucher code for the screen's
        // expected text.
        JsonObject paid = server.store.find("life_orders", o -> paidSn.equals(str(o, "orderSn")));
        LocalOrderDetailsActivity details = start(LocalOrderDetailsActivity.class, new Intent()
                .putExtra("OrderId", num(paid, "id")).putExtra("serviceInfoId", 1).putExtra("isMyLocalOrder", true));
        waitFor("the voucher", () -> shows(details, "券编号：" + str(paid, "couponCode")));
        assertTrue(shows(details, "待使用") && shows(details, "支付宝"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.coupons_number_layout).getVisibility());
        // A paid local order offers neither the commit nor the cancel button, only the voucher.
        assertFalse(shows(details, "提交") || shows(details, "取消订单"));
        click(details, R.id.call_service);
        assertTrue(shows(details, "联系客服：010-65120001"));
        // The call button first shows the shop's phone in a confirm dialog; confirming starts a
        // dial intent with that number as a tel URI.
        confirm(details);
        assertEquals("tel:010-65120001", started(i -> Intent.ACTION_DIAL.equals(i.getAction())).getData().toString());

        String unpaidSn = api().showCreateLifeOrder(2, "1", 1).blockingFirst().getResult().getOrderSn();
        JsonObject unpaid = server.store.find("life_orders", o -> unpaidSn.equals(str(o, "orderSn")));
        LocalOrderDetailsActivity other = start(LocalOrderDetailsActivity.class, new Intent()
                .putExtra("OrderId", num(unpaid, "id")).putExtra("serviceInfoId", 2).putExtra("isMyLocalOrder", true));
        waitFor("the unpaid order", () -> shows(other, "待支付"));
        click(other, R.id.cancel_order_btn);
        confirm(other);
        toasted("订单取消成功");
        waitFor("the cancelled order", () -> shows(other, "已取消"));
        // A cancelled local order offers neither button.
        assertFalse(shows(other, "提交") || shows(other, "取消订单"));
        // The row fetched before the cancel is read again, and the test expects it to show 5, the
        // cancelled status of a local order, not the 8 of an online one.
        assertEquals(5, num(unpaid, "orderStatus"));

        OrderActivity orders = start(OrderActivity.class, new Intent());
        waitFor("the cancelled order in the list", () -> texts(page(orders)).contains("已取消"));
        clickIn(page(orders), R.id.order_delete);
        confirm(orders);
        toasted("订单删除成功");
        // Deleting a local order from the list adds a deleted field to its row.
        assertTrue(unpaid.has("deleted"));
    }

    // ---- logistics and after-sales ----

    @Test
    public void logisticsOfAShipmentAndOfAnExchangeSentBack() {
        buyer(true, PAY_PASSWORD, 0);
        SubmitOrderBean bought = buy(206);
        TradeWallet.markPaid(server, bought.getOrderSn());
        // After shipping, the goods show the view-logistics button.
        TradeOrders.ship(server, bought.getOrderSn(), "中通快递", "ZT3003");
        OrderOnlineDetailsActivity details = start(OrderOnlineDetailsActivity.class,
                new Intent().putExtra("OrderId", num(order(bought.getOrderSn()), "id")));
        waitFor("the goods", () -> shows(details, "查看物流"));
        tap(details.getWindow().getDecorView(), "查看物流");
        Intent logistics = started(ViewLogisticsActivity.class);
        // type 1 opens the traces of the order's own shipment.
        assertEquals(1, logistics.getIntExtra("type", 0));
        ViewLogisticsActivity view = start(ViewLogisticsActivity.class, logistics);
        waitFor("the traces", () -> shows(view, "商家已发货，中通快递：ZT3003") && shows(view, "快递单号：ZT3003"));

        // Receipt is confirmed through the API so the goods offer after-sale instead of a refund.
        api().showConfirmReceipt(num(order(bought.getOrderSn()), "id")).blockingFirst();
        ApplyForRefundActivity apply = openAftersale(bought, "申请售后");
        click(apply, R.id.refund_willing_btn);
        tapReason(apply, "规格拍错了");
        click(apply, R.id.commit_btn);
        JsonObject after = applied(apply);
        // Type 3 is what the test expects for an exchange application.
        assertEquals(3, num(after, "aftersaleType"));
        // Audit status 3 with a company and tracking number finishes the exchange and records the
        // shipment of the new goods.
        TradeOrders.auditAftersale(server, num(after, "id"), 3, "已换新", "圆通速递", "YT4004");
        ApplyForRefundActivity done = fromAftersaleList();
        waitFor("the finished exchange", () -> shows(done, "您的售后申请已处理完成！") && shows(done, "YT4004"));
        click(done, R.id.store_commodity_logistics);
        Intent back = started(ViewLogisticsActivity.class);
        // type 2 opens the traces of the exchange goods sent back to the buyer.
        assertEquals(2, back.getIntExtra("type", 0));
        ViewLogisticsActivity exchange = start(ViewLogisticsActivity.class, back);
        waitFor("the exchange traces", () -> shows(exchange, "商家已寄出换货商品，圆通速递：YT4004"));
    }

    @Test
    public void applyForARefundWithPhotosThenRejectedAndReapplied() throws Exception {
        buyer(true, PAY_PASSWORD, 0);
        SubmitOrderBean bought = buy(206);
        TradeWallet.markPaid(server, bought.getOrderSn());
        ApplyForRefundActivity apply = openAftersale(bought, "申请退款");
        // The application screen shows the order's 69.0 as the refund amount.
        assertTrue(shows(apply, "¥69.0"));
        click(apply, R.id.commit_btn);
        // Committing before a reason is picked gives the toast.
        toasted("请选择退款/退货/换货原因");
        click(apply, R.id.refund_willing_btn);
        tapReason(apply, "不想要了");
        ((EditText) apply.findViewById(R.id.description_et)).setText("买重了");
        // The counter shows the description's length out of 200; the three characters give 3.
        assertTrue(shows(apply, "3/200"));
        // Permissions are granted so the photo cell opens the picker instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Row 0 of the photo grid is the add-photo cell that opens the picker.
        clickRow(apply.findViewById(R.id.select_photos), 0);
        Intent picker = started(BGAPhotoPickerActivity.class);
        // A small file in the app's cache stands as the chosen photo; its bytes are checked again
        // once uploaded.
        File photo = new File(apply.getCacheDir(), "receipt.jpg");
        byte[] photoBytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(photoBytes);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // Delivers the picker's result to the application screen, as if the picker had returned
        // the one photo.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(apply).selectedPhotos(chosen).build());
        // Lets the screen handle the result and show the photo before the commit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        click(apply, R.id.commit_btn);
        JsonObject after = applied(apply);
        // Type 1 is what the test expects for a refund without a return.
        assertEquals(1, num(after, "aftersaleType"));
        assertEquals("不想要了", str(after, "reason"));
        assertEquals("买重了", str(after, "aftersaleMsg"));
        // Polls the uploaded image's URL until it serves the same bytes; fetch gives null while it
        // cannot, and Arrays.equals with null is false.
        waitFor("the photo on the server", () -> Arrays.equals(photoBytes, fetch(str(after, "images"))));

        // Status 2 approves the application; a refund-only one then shows no logistics form.
        TradeOrders.auditAftersale(server, num(after, "id"), 2, "", null, null);
        ApplyForRefundActivity approved = fromAftersaleList();
        waitFor("the approval", () -> shows(approved, "您的审核申请商家已审核通过"));
        assertEquals(View.GONE, approved.findViewById(R.id.logistics_layout).getVisibility());
        // Status 4 rejects it with the merchant's note, which the record shows.
        TradeOrders.auditAftersale(server, num(after, "id"), 4, "商品已发出，请拒收", null, null);
        ApplyForRefundActivity rejected = fromAftersaleList();
        waitFor("the rejection", () -> shows(rejected, "您的审核申请商家已审核驳回") && shows(rejected, "商家描述：商品已发出，请拒收"));
        click(rejected, R.id.reapply_btn);
        // Reapplying adds a second after-sale row for the buyer, not a change to the first.
        waitFor("the new application", () -> server.store.where("aftersales", a -> num(a, "userId") == uid).size() == 2);
        // Index 1 is the new row, as the store lists them; it is approved with status 3 so the
        // records show one success and one failure.
        TradeOrders.auditAftersale(server, num(server.store.where("aftersales", a -> num(a, "userId") == uid).get(1), "id"), 3, "", null, null);
        AfterSaleActivity records = start(AfterSaleActivity.class, new Intent());
        waitFor("the records", () -> shows(records, "退款成功") && shows(records, "申请失败") && shows(records, "退款¥69.0"));
    }

    @Test
    public void cancelAnAfterSaleApplication() {
        buyer(true, PAY_PASSWORD, 0);
        SubmitOrderBean bought = buy(206);
        TradeWallet.markPaid(server, bought.getOrderSn());
        ApplyForRefundActivity apply = openAftersale(bought, "申请退款");
        click(apply, R.id.refund_willing_btn);
        tapReason(apply, "不想要了");
        click(apply, R.id.commit_btn);
        // Only the wait matters here; the row is read again after the cancel.
        applied(apply);
        ApplyForRefundActivity record = fromAftersaleList();
        // The cancel button shows only while the application is waiting for the merchant.
        waitFor("the applying state", () -> record.findViewById(R.id.cancel_btn).getVisibility() == View.VISIBLE);
        click(record, R.id.cancel_btn);
        waitFor("the screen to close", record::isFinishing);
        // 5 is the status the test expects for a cancelled application.
        assertEquals(5, num(server.store.find("aftersales", a -> num(a, "userId") == uid), "aftersaleStatus"));
    }

    @Test
    public void sendAReturnBackWithItsLogistics() {
        buyer(true, PAY_PASSWORD, 0);
        SubmitOrderBean bought = buy(206);
        TradeWallet.markPaid(server, bought.getOrderSn());
        TradeOrders.ship(server, bought.getOrderSn(), "中通快递", "ZT5005");
        // The return-and-refund application needs shipped goods, so the order is shipped first.
        ApplyForRefundActivity apply = openAftersale(bought, "退货退款");
        click(apply, R.id.refund_willing_btn);
        tapReason(apply, "商品质量问题");
        click(apply, R.id.commit_btn);
        JsonObject after = applied(apply);
        TradeOrders.auditAftersale(server, num(after, "id"), 2, "", null, null);
        ApplyForRefundActivity approved = fromAftersaleList();
        // An approved return shows the form for the buyer's own shipment back to the shop.
        waitFor("the logistics form", () -> approved.findViewById(R.id.commit_logistics_btn).getVisibility() == View.VISIBLE);
        click(approved, R.id.commit_logistics_btn);
        toasted("请选择物流公司");
        click(approved, R.id.logistics_btn);
        Intent pick = started(SelectLogisticsActivity.class);
        SelectLogisticsActivity companies = start(SelectLogisticsActivity.class, pick);
        waitFor("the companies", () -> shows(companies, "顺丰速运"));
        tap(companies.getWindow().getDecorView(), "顺丰速运");
        // The company list and the application run as separate activities here, so the list's
        // result is handed back to the application by hand.
        shadowOf(approved).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertTrue(shows(approved, "顺丰速运"));
        click(approved, R.id.commit_logistics_btn);
        toasted("请输入物流单号");
        ((EditText) approved.findViewById(R.id.logistics_numbers_et)).setText("SF6006");
        click(approved, R.id.commit_logistics_btn);
        waitFor("the screen to close", approved::isFinishing);
        // The shipment back is saved on the application's row, under its own fields.
        assertEquals("SF6006", str(after, "expressNumber"));
        assertEquals("顺丰速运", str(after, "expressName"));
    }

    // ---- helpers ----

    /** A new signed-in buyer with a default address; attested as 张三 when asked. */
    private void buyer(boolean attested, String payPassword, double balance) {
        // Four fixed digits, three from the counter and four from the clock, make 11 digits: e.g.
        // the first buyer at a clock value ending in 0423 gets 13700010423.
        phone = String.format("1370%03d%04d", ++phones, (int) (System.nanoTime() / 1000 % 10000));
        // Sets the uid that user, buy and the tests then read.
        uid = signIn(phone, "abc12345");
        // The new address is made the default, which checkout shows and buy uses.
        api().showNewAddress(uid, "张三", phone, "幸福路1号", "北京市", "北京市", "朝阳区", "三里屯街道", 1).blockingFirst();
        // Both changes to the user row are made while holding the store's monitor, the one any
        // other code that synchronizes on server.store uses.
        synchronized (server.store) {
            if (attested) {
                user().addProperty("realName", "张三");
            }
            // An empty password is stored as an empty string, which the pay screen treats as no
            // password set; any other is stored encoded.
            user().addProperty("payPassword", payPassword.isEmpty() ? "" : Des3Util.encode(payPassword));
        }
        // Only a positive balance is credited; zero leaves the user with no credit record.
        if (balance > 0) {
            People.credit(server, uid, balance, "收益");
        }
    }

    /** One of the spec's goods bought through the server's submit, unpaid. */
    private SubmitOrderBean buy(int specsId) {
        // Walks from the spec to its goods row to get the goods id and the shop's businessId, both
        // of which the submit call needs.
        JsonObject spec = server.store.byId("goods_specs", specsId);
        JsonObject goods = server.store.byId("goods", num(spec, "goodsId"));
        // Uses the address that buyer made, so buyer must have run first.
        int address = num(server.store.find("addresses", a -> num(a, "userId") == uid), "id");
        // One item group for the shop, with one item of the spec and a quantity of 1, as the JSON
        // submit body.
        String json = "{\"userAddressId\":" + address + ",\"itemGroups\":[{\"businessId\":" + num(goods, "businessId")
                + ",\"isUse\":1,\"remark\":\"\",\"items\":[{\"id\":" + num(goods, "id") + ",\"productSpecsId\":" + specsId
                + ",\"buyQuantity\":1}]}]}";
        return api().showSubmitProductOrder(json).blockingFirst().getResult();
    }

    private PaymentActivity payScreen(SubmitOrderBean bought) {
        PaymentActivity pay = start(PaymentActivity.class, new Intent().putExtra("PaystoreType", 1).putExtra("OrderType", 1)
                .putExtra("Money", bought.getPaymentTotalMoney()).putExtra("orderSn", bought.getOrderSn()));
        // Waits only for the balance label's opening, since the amount shown varies between tests.
        waitFor("the balance", () -> shows(pay, "余额支付（"));
        settle();
        return pay;
    }

    /** The order's details, its goods' after-sale button, and the application screen it opens. */
    private ApplyForRefundActivity openAftersale(SubmitOrderBean bought, String button) {
        OrderOnlineDetailsActivity details = start(OrderOnlineDetailsActivity.class,
                new Intent().putExtra("OrderId", num(order(bought.getOrderSn()), "id")));
        // The button only appears once the details have loaded and the status allows it.
        waitFor("the after-sale button", () -> shows(details, button));
        tap(details.getWindow().getDecorView(), button);
        return start(ApplyForRefundActivity.class, started(ApplyForRefundActivity.class));
    }

    /** My after-sale records, and the newest opened. */
    private ApplyForRefundActivity fromAftersaleList() {
        AfterSaleActivity records = start(AfterSaleActivity.class, new Intent());
        // Waits until the list has rows and shows a quantity of 1, so the row clicked belongs to a
        // loaded record.
        waitFor("the records", () -> ((ViewGroup) records.findViewById(R.id.recyclerView)).getChildCount() > 0 && shows(records, "数量:1"));
        clickRow(records.findViewById(R.id.recyclerView), 0);
        return start(ApplyForRefundActivity.class, started(ApplyForRefundActivity.class));
    }

    /** The buyer's after-sale that the screen just submitted, once the screen shows it applied. */
    private JsonObject applied(ApplyForRefundActivity apply) {
        // Both conditions matter: the row must exist on the server and the screen must have
        // switched to the applied state before tests read the row or use the screen.
        waitFor("the application", () -> server.store.find("aftersales", a -> num(a, "userId") == uid) != null
                && apply.findViewById(R.id.cancel_btn).getVisibility() == View.VISIBLE);
        // The row is looked up again, as the wait keeps no result.
        return server.store.find("aftersales", a -> num(a, "userId") == uid);
    }

    private static void tapReason(Activity activity, String reason) {
        // The reasons load after the screen opens, so the tap waits until the text shows.
        waitFor("the reasons", () -> shows(activity, reason));
        tap(activity.getWindow().getDecorView(), reason);
    }

    /** An object the storage serves, or null. */
    private static byte[] fetch(String url) {
        // Reads the whole response body; any I/O failure, such as no object at the URL yet, gives
        // null instead of an exception, so callers can poll.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private static API api() {
        return APIClient.getInstance();
    }

    private JsonObject user() {
        return server.store.byId("users", uid);
    }

    private static JsonObject order(String orderSn) {
        // Matches by order number, not by user, so it finds orders of any buyer.
        return server.store.find("orders", o -> orderSn.equals(str(o, "orderSn")));
    }

    /** Lets answers already on their way arrive. */
    private static void settle() {
        // The deadline is wall-clock time, so waitFor keeps polling for 300 ms whatever it does
        // between polls.
        long end = System.currentTimeMillis() + 300;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
    }

    /** Types on the pay-password keypad. */
    private static void keys(String digits) {
        // The keypad is the latest popup window Robolectric recorded, so it must have been opened
        // by the commit click just before.
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char c : digits.toCharArray()) {
            // Each digit key is found by its shown text and tapped in order.
            tap(keypad, String.valueOf(c));
        }
    }

    private static void toasted(String text) {
        // Waits for a toast with exactly this text.
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
        // Clears the recorded toasts so a later check for the same text needs a new toast.
        ShadowToast.reset();
    }

    /** The top popup's confirm button. */
    private static void confirm(Activity activity) {
        // The dialogs are taken to be added as the last child of the content view, so the newest
        // one is on top.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Finds the Confirm button inside that dialog; a dialog without one fails with a
        // NullPointerException here.
        click(content.getChildAt(content.getChildCount() - 1).findViewById(R.id.Confirm));
    }

    /** A click, and what it posts at once (ButterKnife takes one click a frame). */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        // Running the tasks the click posted lets the tests check the result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first visible view showing the text (empty: the root itself), or its clickable parent. */
    private static void tap(View root, String text) {
        // The view found is the first in depth order whose text matches exactly, skipping
        // invisible subtrees.
        View view = text.isEmpty() ? root : find(root, text);
        if (view == null) {
            // The failure lists every text under the root, to show what was on screen instead.
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        // Text views in rows are often not clickable themselves, so the climb reaches the row or
        // button that handles the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // A view that is not visible hides its whole subtree, including children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only exact text matches count, so a label that holds more than the text is not found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the first visible view with the id inside root. */
    private static void clickIn(View root, int id) {
        // Same depth-first walk as find, skipping invisible subtrees, but matching on id, so the
        // first visible one in list order is clicked.
        View view = findId(root, id);
        if (view == null) {
            throw new AssertionError("no visible view " + id);
        }
        click(view);
    }

    private static View findId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the position-th child of a list. */
    private static void clickRow(ViewGroup list, int position) {
        // Children are the rows laid out on screen, so a position beyond them gives null and
        // fails.
        click(list.getChildAt(position));
    }

    /** Picks a tab of the order lists and lets the pager scroll to it. */
    private static void tab(OrderActivity orders, String title) {
        tap(orders.findViewById(R.id.tablayout), title);
        // One second on the main looper's clock lets the pager finish scrolling to the chosen tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The list the shown tab of the order screen holds. */
    private static View page(OrderActivity orders) {
        // The visible top-level fragment is the one whose hidden flag is clear and whose view
        // exists.
        for (Fragment host : orders.getSupportFragmentManager().getFragments()) {
            if (!host.isHidden() && host.getView() != null) {
                ViewPager pager = host.getView().findViewById(R.id.viewpager);
                // The tag follows the form FragmentPagerAdapter gives its pages, the pager id and
                // position, so this finds the fragment of the current tab.
                return host.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
            }
        }
        // Reached when every fragment is hidden or has no view.
        throw new AssertionError("no list shown");
    }

    private static Intent started(Class<?> type) {
        // Matches by the component's class name, so intents with no component never match.
        return started(i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    private static Intent started(Predicate<Intent> test) {
        // A one-element array lets the lambda hand the match back out, as lambdas cannot assign to
        // local variables.
        Intent[] found = new Intent[1];
        waitFor("an activity to start", () -> {
            // Each pass drains the queue; any intent that does not match is dropped, so a later
            // call cannot find it.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (test.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Only reached after a match, since waitFor returns only once the lambda is true.
        return found[0];
    }

    private static int num(JsonObject row, String field) {
        // A missing or JSON-null field reads as 0, so a missing row field cannot be told apart
        // from a zero.
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    private static String str(JsonObject row, String field) {
        // A missing or JSON-null field reads as an empty string.
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
