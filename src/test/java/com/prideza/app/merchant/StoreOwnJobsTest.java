/*
 * Robolectric tests of an approved local store run from the merchant's side: the dashboard's
 * turnover, opening and closing the store, voice announcements of pushed messages, the
 * merchant-app link and the collection QR code; profile edits; orders and coupon write-off;
 * listings on and off the shelf; funds and withdrawal; and the messages shown when nothing is
 * available. Setup runs through the server or the API: ownStore makes the approved store, list
 * copies a seed service onto it, and buy signs in as a customer and orders. login must come after
 * buy to sign the merchant back in. Each test checks the screen text and the matching server row.
 */
package com.prideza.app.merchant;

import static com.prideza.app.merchant.StoreJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.base.activity.PhotoViewActivity;
import com.prideza.app.http.APIClient;
import com.prideza.app.model.applyshop.ui.activity.MerchantDownloadActivity;
import com.prideza.app.model.business_services.ui.activity.*;
import com.prideza.app.model.home.ui.activity.ScanQrCodeActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.userinfo.ui.activity.BankCardListActivity;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** Running an approved local store (the merchant's own side). */
public class StoreOwnJobsTest extends AppTestBase {

    static void login(String phone) {
        // Uses the same "pw" plus last-four-digits password that ownStore signs up with.
        signIn(phone, "pw" + phone.substring(7));
    }

    static JsonObject merchant(int uid) {
        // The merchant row holds the store's id, run state, images, labels and run times that
        // later assertions read.
        return row("lifeMerchants", "userId", uid);
    }

    /** The store lists a copy of a seed service (listings are added in the merchant app). */
    static int list(int uid, int seedId, int publishStatus) {
        // The seed service is deep-copied, so changing merchantId and publishStatus does not touch
        // the seed's JsonObject.
        JsonObject sv = server.store.byId("lifeServices", seedId).deepCopy();
        sv.addProperty("merchantId", merchant(uid).get("id").getAsInt());
        sv.addProperty("publishStatus", publishStatus);
        // Returns the new row's id, which buy and the shelf assertions use.
        return server.store.insert("lifeServices", sv).get("id").getAsInt();
    }

    /** A customer buys n of the service and pays with the wallet balance; the order's row. */
    static JsonObject buy(String phone, int serviceId, int n, boolean pay) {
        // Signs in as the customer, sets a real name, pay password "p" and a balance of 10000.0 on
        // the user's row, then orders n units.
        JsonObject u = server.store.byId("users", signIn(phone, "buy123"));
        u.addProperty("realName", "李顾客");
        u.addProperty("payPassword", Des3Util.encode("p"));
        u.addProperty("balance", 10000.0);
        String sn = APIClient.getInstance().showCreateLifeOrder(serviceId, String.valueOf(n), 1).blockingFirst().getResult().getOrderSn();
        // Without pay, the order stays awaiting payment, as the orders test's unpaid tab count
        // shows.
        if (pay) APIClient.getInstance().showBalance(Des3Util.encode("p"), "", sn, 2).blockingFirst();
        return row("life_orders", "orderSn", sn);
    }

    /** The device's speech engine reports it started, for the screen that made it last. */
    static TextToSpeech speechStarted() {
        // Only the newest instance is taken, so this must run right after the screen whose engine
        // is wanted is started.
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calling the init listener with SUCCESS gives the screen's speech setup the result it
        // waits for.
        shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return voice;
    }

    static void push(String text) {
        HashMap<String, String> extras = new HashMap<>();
        // Type "4" is the extra that marks the message in these tests; the home screen speaks its
        // text.
        extras.put("type", "4");
        MobPush.deliverCustomMessage(new MobPushCustomMessage(text, extras));
        // The condition is true at once, so the wait ends on its first check.
        waitFor("the push", () -> true);
    }

    @Test
    public void theDashboardShowsTurnoverClosesAndReopensTheStoreAndTurnsAnnouncementsOnAndOff() throws Exception {
        int uid = ownStore("13900001305", "湖滨面馆");
        // Two paid units of seed 1 give 336.00 of turnover; the funds test shows one unit at
        // 168.00, so 2 × 168.00 = 336.00.
        buy("13900001395", list(uid, 1, 1), 2, true);
        login("13900001305");
        // Chinese is made available to the shadow speech engine; the last test leaves it out and
        // gets the not-supported toast.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        BusinessServicesActivity d = openBusinessServices();
        TextToSpeech dashboardVoice = speechStarted();
        waitFor("the turnover", () -> text(d, R.id.todayTotalTurnover).equals("¥ 336.00") && text(d, R.id.todayOnlineTurnover).equals("336.00")
                && text(d, R.id.title_text).equals("湖滨面馆") && text(d, R.id.runStatus_tv).equals("营业中"));
        click(d, R.id.runStatus_layout);
        assertTrue(showing(d, "设置关店后，您的店铺将不会在平台中展示，请确认！"));
        click(d, R.id.Confirm);
        waitFor("the store closed", () -> text(d, R.id.runStatus_tv).equals("歇业中"));
        // Closing the store sets runStatus to 2 on the server.
        assertEquals(2, merchant(uid).get("runStatus").getAsInt());
        click(d, R.id.runStatus_layout);
        assertTrue(showing(d, "确认开启店铺"));
        click(d, R.id.Confirm);
        waitFor("the store open", () -> text(d, R.id.runStatus_tv).equals("营业中"));

        click(d, R.id.title_right_btn);
        assertTrue(SPUtils.getInstance().getBoolean("isVoice"));
        assertEquals("关闭语音", text(d, R.id.title_right_btn));
        // Turning voice on confirms by speaking on the dashboard's own engine.
        assertEquals("已为您开启示例平台语音播报", shadowOf(dashboardVoice).getLastSpokenText());
        MainActivity home = start(MainActivity.class, new Intent());
        // The home screen makes its own engine, and that engine speaks the pushed text.
        TextToSpeech homeVoice = speechStarted();
        push("湖滨面馆到账336元");
        assertEquals("湖滨面馆到账336元", shadowOf(homeVoice).getLastSpokenText());
        click(d, R.id.title_right_btn);
        assertFalse(SPUtils.getInstance().getBoolean("isVoice"));
        push("湖滨面馆到账1元");
        // With voice off, the second push is not spoken, so the list still holds only the first
        // message.
        assertEquals(1, shadowOf(homeVoice).getSpokenTextList().size());
        home.finish();

        click(d, R.id.open_app);
        MerchantDownloadActivity download = next(MerchantDownloadActivity.class);
        // The link loads asynchronously and ends with the merchant APK name.
        waitFor("the merchant app's url", () -> text(download, R.id.h5_url).endsWith("merchant-1.0.3.apk"));
        click(download, R.id.copy);
        toast("复制成功，请粘贴到浏览器中下载");
        ClipboardManager clip = (ClipboardManager) download.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(download, R.id.h5_url), clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(d, R.id.qr_collection_btn);
        CollectionCodeActivity code = next(CollectionCodeActivity.class);
        // The server serves the collection code as a PNG named after the merchant id.
        String qr = server.url() + "qr/merchant" + merchant(uid).get("id").getAsInt() + ".png";
        waitFor("the collection code", () -> stored(qr));
        // The decoded QR text is split into parameters: "k" carries the merchant id and "n" the
        // store name.
        Map<String, Object> read = StringUtils.getParameter(scan(qr));
        assertEquals(merchant(uid).get("id").getAsString(), read.get("k"));
        assertEquals("湖滨面馆", read.get("n"));
    }

    @Test
    public void theSeededMerchantOfTheReadmeRunsItsStore() {
        signIn("13900000000", "123456");
        BusinessServicesActivity d = openBusinessServices();
        // Uses the seeded merchant account the server starts with, rather than one made by
        // ownStore.
        waitFor("the store", () -> text(d, R.id.title_text).equals("外滩阳春面馆") && text(d, R.id.runStatus_tv).equals("营业中"));
        StoreShopServiceListActivity listings = start(StoreShopServiceListActivity.class, new Intent());
        waitFor("its listings", () -> showing(listings, "出售中(2)") && showing(listings, "已下架(1)") && showing(listings, "阳春面+荷包蛋"));
        StoreWithdrawalActivity w = start(StoreWithdrawalActivity.class, new Intent());
        click(w, R.id.select_bank_btn);
        waitFor("its bound card", () -> showing(w, "中国工商银行  (4455)"));
    }

    /** 我的 → 商家服务, as the signed-in user taps it. */
    static BusinessServicesActivity openBusinessServices() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.btn_tab5);
        Intent[] opened = new Intent[1];
        // The tap is repeated inside the wait until it starts a screen, since the button may do
        // nothing until the tab's data loads.
        waitFor("我的 → 商家服务", () -> {
            click(main, R.id.business_service_btn);
            return (opened[0] = nextStarted()) != null;
        });
        return start(BusinessServicesActivity.class, opened[0]);
    }

    /** The text of a QR code picture, read as a customer's scanner reads it. */
    static String scan(String url) throws Exception {
        // Reads the PNG over HTTP, copies its pixels into a luminance source and decodes it with
        // the ZXing QR reader; decode throws when no code is found.
        BufferedImage img = ImageIO.read(new URL(url));
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText();
    }

    static void edit(Activity a, int field, String value) {
        // Each profile field opens the same edit dialog, whose input is name_et and whose confirm
        // saves.
        click(a, field);
        type(a, R.id.name_et, value);
        click(a, R.id.Confirm);
    }

    @Test
    public void theStoreProfileKeepsEachChangeOnTheServer() {
        grant();
        int uid = ownStore("13900001306", "孤山茶舍");
        // A controller is kept so that pause and resume at the end can reload the screen.
        ActivityController<StoreManageActivity> screen = Robolectric.buildActivity(StoreManageActivity.class);
        StoreManageActivity s = screen.setup().get();
        // The single qualification is the licence from ownStore, counted against a limit of 5.
        waitFor("the profile", () -> text(s, R.id.shop_name).equals("孤山茶舍") && text(s, R.id.store_data_size).equals("上传（1/5)"));
        edit(s, R.id.shop_name, "孤山茶舍·西湖店");
        toast("店铺名称修改成功");
        edit(s, R.id.shop_phone, "0571-88886666");
        toast("店铺客服热线修改成功");
        waitFor("the new name", () -> text(s, R.id.shop_name).equals("孤山茶舍·西湖店"));
        assertEquals("0571-88886666", merchant(uid).get("merchantPhone").getAsString());

        // The search is limited to the cover container, since the banner and qualification rows
        // also show "+".
        tap(find(s.findViewById(R.id.cover_photo), "+"));
        pick(s, photo("cover"));
        toast("店铺封面图上传成功");
        waitFor("the cover", () -> text(s, R.id.cover_size).equals("上传(1/1)"));
        assertTrue(stored(merchant(uid).get("merchantImage").getAsString()));
        // Once the single cover is set, its "+" slot disappears.
        assertNull(find(s.findViewById(R.id.cover_photo), "+"));
        tap(find(s.findViewById(R.id.banner_photo), "+"));
        // Two pictures chosen in one pick are both uploaded as banners.
        pick(s, photo("b1"), photo("b2"));
        toast("店铺轮播图上传成功");
        waitFor("two banners", () -> text(s, R.id.banner_size).equals("上传（2/5)"));
        tap(find(s.findViewById(R.id.store_data_photo), "×"));
        // The dialog names the picture's position, counted from 1.
        assertTrue(showing(s, "是删除店铺资质图的第1张图？"));
        click(s, R.id.Confirm);
        toast("店铺资质删除成功");
        waitFor("no qualification left", () -> text(s, R.id.store_data_size).equals("上传（0/5)"));
        assertEquals(0, merchant(uid).getAsJsonArray("merchantQualificates").size());
        JsonArray banners = merchant(uid).getAsJsonArray("merchantBanners");
        ((ViewGroup) s.findViewById(R.id.banner_photo)).getChildAt(0).performClick();
        Intent viewer = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(banners.get(0).getAsJsonObject().get("bannerUrl").getAsString(), viewer.getStringArrayListExtra("ImagEventBean").get(0));

        click(s, R.id.shop_introduce);
        StoreShopIntroduceActivity intro = next(StoreShopIntroduceActivity.class);
        type(intro, R.id.description_et, "临湖老茶馆");
        // "临湖老茶馆" has 5 characters, so the counter reads 5 of the 200 allowed.
        assertEquals("5/200", text(intro, R.id.et_tips));
        click(intro, R.id.save_text);
        toast("店铺介绍修改成功");
        assertTrue(intro.isFinishing());

        click(s, R.id.business_hours_tv);
        BusinessHoursActivity hours = next(BusinessHoursActivity.class);
        // The first period starts at the 09:00 that ownStore applied with.
        assertEquals("09:00", text(hours, R.id.first_start_time_tv));
        // The first tap on edit_text enters edit mode; the second tries to save and is refused
        // because period 2 has no end time.
        click(hours, R.id.edit_text);
        click(hours, R.id.second_start_time_layout);
        tap(hours, "确定");
        click(hours, R.id.edit_text);
        toast("请填写营业时间2的结束时间");
        click(hours, R.id.second_end_time_layout);
        tap(hours, "确定");
        click(hours, R.id.edit_text);
        assertEquals("编辑", text(hours, R.id.edit_text));
        // The back key sends the edited hours to the server, which then keeps two run times.
        hours.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        toast("店铺时间修改成功");
        assertEquals(2, merchant(uid).getAsJsonArray("runTimes").size());

        click(s, R.id.shop_special);
        StoreShopTraitActivity trait = next(StoreShopTraitActivity.class);
        for (String label : new String[]{"免费WiFi", "湖景包厢"}) {
            type(trait, R.id.tab_et, label);
            click(trait, R.id.add_tab_btn);
        }
        waitFor("the labels", () -> showing(trait, "湖景包厢"));
        // Goes up from the "免费WiFi" label to its parent and finds the "×" there, so only that
        // label is removed.
        tap(find((View) find(trait.getWindow().getDecorView(), "免费WiFi").getParent(), "×"));
        click(trait, R.id.save_text);
        toast("店铺特色修改成功");
        assertEquals("[\"湖景包厢\"]", merchant(uid).get("merchantLabels").toString());

        // Pausing and resuming reloads the profile, showing the introduction, the remaining label
        // and the hours led by the first period.
        screen.pause().resume();
        waitFor("the profile again", () -> text(s, R.id.shop_introduce).equals("临湖老茶馆") && text(s, R.id.shop_special).equals("湖景包厢")
                && text(s, R.id.business_hours_tv).startsWith("09:00-21:00,"));
    }

    @Test
    public void ordersAreListedByStateAndACustomersCodeIsWrittenOffOnce() {
        grant();
        int uid = ownStore("13900001307", "西溪烧烤");
        int sv = list(uid, 2, 1);
        // One paid and one unpaid order for the same listing; only the paid one has a coupon code
        // to write off.
        JsonObject paid = buy("13900001397", sv, 1, true), unpaid = buy("13900001397", sv, 1, false);
        String code = paid.get("couponCode").getAsString(), sn = paid.get("orderSn").getAsString();
        login("13900001307");
        StoreOrderManageActivity orders = start(StoreOrderManageActivity.class, new Intent());
        // The tabs count orders by state, and the list shows both order numbers before any tab is
        // chosen.
        waitFor("the tabs and both orders", () -> showing(orders, "待付款(1)") && showing(orders, "待使用(1)") && showing(orders, "已完成(0)")
                && showing(orders, sn) && showing(orders, unpaid.get("orderSn").getAsString()) && showing(orders, "待支付"));
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The tab at index 2 lists only the paid order.
        waitFor("the orders to use", () -> showing(orders, sn) && !showing(orders, unpaid.get("orderSn").getAsString()));
        tap(orders, sn);
        StoreOrderManageDetailsActivity details = next(StoreOrderManageDetailsActivity.class);
        waitFor("the order's details", () -> text(details, R.id.orderSn).equals(sn) && text(details, R.id.buyerPhone).equals("13900001397"));
        assertEquals("余额", text(details, R.id.paymentMethod));
        assertEquals("待使用", text(details, R.id.orderStatus));

        OrderWriteOffActivity w = start(OrderWriteOffActivity.class, new Intent());
        click(w, R.id.btn_commit);
        toast("请输入核销编号或扫描核销码");
        type(w, R.id.coupon_code_et, "000000000000");
        click(w, R.id.btn_commit);
        toast("核销码不存在");
        click(w, R.id.qr_code_iv);
        // The scanner is started for a result, and nextStarted shows the same start as
        // ScanQrCodeActivity.
        Intent scanner = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(ScanQrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The scanned text goes into the code field as if typed.
        shadowOf(w).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("QrResultStr", code));
        assertEquals(code, text(w, R.id.coupon_code_et));
        click(w, R.id.btn_commit);
        WriteOffAOrderDetailsActivity first = next(WriteOffAOrderDetailsActivity.class);
        // Typing the same code again before confirming opens a second details screen for a coupon
        // not yet written off.
        type(w, R.id.coupon_code_et, code);
        click(w, R.id.btn_commit);
        WriteOffAOrderDetailsActivity second = next(WriteOffAOrderDetailsActivity.class);
        assertEquals(sn, text(first, R.id.orderSn));
        assertTrue(text(first, R.id.expireTime).matches("(59天23小时|60天).*")); // 60 days from the order, counted down
        click(first, R.id.btn_commit);
        OrderWriteOffSuccessActivity done = next(OrderWriteOffSuccessActivity.class);
        assertEquals(sn, text(done, R.id.orderSn));
        // Confirming on the first screen sets orderStatus to 3.
        assertEquals(3, row("life_orders", "orderSn", sn).get("orderStatus").getAsInt());
        click(second, R.id.btn_commit);
        // Confirming on the second screen is refused because the coupon is already used, and the
        // error screen opens.
        toast("该券码已核销");
        next(OrderWriteOffErrorActivity.class);
        click(done, R.id.btn_commit);
        // Leaving the success screen also finishes the write-off screen.
        assertTrue(w.isFinishing());
    }

    @Test
    public void listingsAreCountedByShelfAndPutOnOrTakenOff() {
        int uid = ownStore("13900001309", "灵隐素斋");
        list(uid, 1, 1);
        list(uid, 4, 1);
        // Seeds 1 and 4 are listed for sale and seed 6 as off the shelf (publishStatus 0); the
        // counts show that one of the two on sale has no stock.
        int off = list(uid, 6, 0);
        StoreShopServiceListActivity a = start(StoreShopServiceListActivity.class, new Intent());
        waitFor("the counts and what is on sale", () -> showing(a, "出售中(1)") && showing(a, "售罄(1)") && showing(a, "已下架(1)")
                && showing(a, "双人涮肉套餐") && showing(a, "成本：110.00"));
        // view returns the first visible change_state, the one in the row of the only listing for
        // sale.
        click(a, R.id.change_state);
        tap(a, "下架");
        waitFor("it off the shelf", () -> showing(a, "出售中(0)") && showing(a, "已下架(2)") && !showing(a, "双人涮肉套餐"));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor("the sold-out one", () -> showing(a, "双人早餐") && showing(a, "库存：0"));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitFor("the two off the shelf", () -> showing(a, "中包通宵欢唱") && showing(a, "双人涮肉套餐"));
        View row = find(a.getWindow().getDecorView(), "中包通宵欢唱");
        while (row.findViewById(R.id.change_state) == null) row = (View) row.getParent();
        row.findViewById(R.id.change_state).performClick();
        tap(a, "上架");
        waitFor("it on sale", () -> showing(a, "出售中(1)") && showing(a, "已下架(1)"));
        // Putting the listing back on sale sets its publishStatus to 1 on the server.
        assertEquals(1, server.store.byId("lifeServices", off).get("publishStatus").getAsInt());
    }

    @Test
    public void fundsAreShownAndWithdrawnToTheBoundCardThenListedInTheRecords() {
        int uid = ownStore("13900001310", "曲院酒家");
        int sv = list(uid, 1, 1);
        JsonObject used = buy("13900001398", sv, 1, true);
        buy("13900001398", sv, 1, true);
        login("13900001310");
        // Writing off one of the two 168.00 orders makes 168.00 withdrawable, while the total
        // shows 336.00.
        APIClient.getInstance().showConfirmOneByCouponCode(used.get("id").getAsInt()).blockingFirst();
        StoreFundsActivity f = start(StoreFundsActivity.class, new Intent());
        waitFor("the balances and the income", () -> text(f, R.id.charge_balance_1).equals("336.00") && text(f, R.id.charge_balance_3).equals("168.00")
                && text(f, R.id.charge_balance_4).equals("168.00") && showing(f, "订单") && showing(f, "余额"));
        click(f, R.id.money_hide_btn);
        assertTrue(((TextView) f.findViewById(R.id.charge_balance_1)).getTransformationMethod() instanceof PasswordTransformationMethod);
        click(f, R.id.store_withdrawal);
        StoreWithdrawalActivity w = next(StoreWithdrawalActivity.class);
        // The fee is shown as 2.00.
        waitFor("the available balance", () -> text(w, R.id.availableBalance).equals("168.00") && text(w, R.id.poundageMoney).equals("提现手续费：2.00"));
        click(w, R.id.btn_commit);
        toast("请输入提现金额");
        type(w, R.id.amount_et, "5");
        click(w, R.id.btn_commit);
        toast("请输入的提现金额不可少于10元");
        type(w, R.id.amount_et, "500");
        // An amount over the balance is clamped to it: "500" becomes "168.0".
        assertEquals("168.0", text(w, R.id.amount_et));
        type(w, R.id.amount_et, "12.345");
        // Input is cut to two decimals: "12.345" becomes "12.34".
        assertEquals("12.34", text(w, R.id.amount_et));
        click(w, R.id.select_bank_btn);
        waitFor("the ask to bind a card", () -> showing(w, "检测到您当前未绑定银行，是否去绑定银行卡？"));
        click(w, R.id.Confirm);
        Intent bind = nextStarted();
        assertEquals(BankCardListActivity.class.getName(), bind.getComponent().getClassName());
        // The card list is opened for the business account.
        assertTrue(bind.getBooleanExtra("isBusiness", false));
        // The card is bound through the API, standing in for the card screen; the next open of the
        // bank list shows it.
        APIClient.getInstance().showMerchantBankAdd("王店长", "11010519491231002X", "6222020200110123", "中国工商银行", "杭州分行", "13900001310").blockingFirst();
        click(w, R.id.select_bank_btn);
        waitFor("the bound card", () -> showing(w, "请选择提现方式"));
        // The option shows the bank name, two spaces and the card's last four digits, 0123.
        tap(w, "中国工商银行  (0123)");
        assertEquals("中国工商银行  (0123)", text(w, R.id.select_bank_tv));
        type(w, R.id.amount_et, "100");
        click(w, R.id.btn_commit);
        next(StoreWithdrawalResultActivity.class);
        assertTrue(w.isFinishing());
        JsonObject draw = row("merchantCashDraws", "merchantId", merchant(uid).get("id").getAsInt());
        assertEquals("6222020200110123", draw.get("bankCardNo").getAsString());

        StoreWithdrawalActivity again = start(StoreWithdrawalActivity.class, new Intent());
        // After withdrawing 100.00, 168.00 − 100.00 leaves 68.00; the fee is not taken from this
        // balance.
        waitFor("what is left", () -> text(again, R.id.availableBalance).equals("68.00"));
        click(again, R.id.title_right_btn);
        StoreWithdrawalRecordActivity records = next(StoreWithdrawalRecordActivity.class);
        waitFor("the records", () -> text(records, R.id.all_money).equals("100.00") && showing(records, "提现中") && showing(records, "账户余额")
                && showing(records, "平台优惠结算"));
    }

    @Test
    public void aStoreWithoutSalesOrSpeechIsToldWhatItCannotDo() {
        ownStore("13900001311", "断桥小铺");
        BusinessServicesActivity d = start(BusinessServicesActivity.class, new Intent());
        // No language was made available here, so turning voice on is refused and isVoice stays
        // false.
        speechStarted();
        waitFor("the dashboard", () -> text(d, R.id.title_text).equals("断桥小铺") && text(d, R.id.todayTotalTurnover).equals("¥ 0.00"));
        click(d, R.id.title_right_btn);
        toast("当前设备不支持语音播报");
        assertFalse(SPUtils.getInstance().getBoolean("isVoice"));
        StoreWithdrawalActivity w = start(StoreWithdrawalActivity.class, new Intent());
        waitFor("no balance", () -> text(w, R.id.availableBalance).equals("0.00"));
        click(w, R.id.btn_commit);
        toast("当前没有可提现金额");
        StoreManageActivity s = start(StoreManageActivity.class, new Intent());
        waitFor("the profile", () -> text(s, R.id.shop_name).equals("断桥小铺"));
        // A single space counts as empty and is rejected.
        edit(s, R.id.shop_name, " ");
        toast("输入内容不可为空");
    }
}
