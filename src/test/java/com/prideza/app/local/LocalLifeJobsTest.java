/*
 * Drives the local-life screens under Robolectric against the server whose store the base class
 * exposes as server, checking what each screen shows, which activity it starts next and which rows
 * the store holds afterwards. Each test first sets what the screens read: a signed-in user, a
 * chosen city with location granted, and a simulated GPS fix. The private helpers work on the live
 * view tree. click and tap fire a view's listener and run the main looper, find and listed read
 * the shown texts, and settle and pullUp replay the frames and touches Robolectric does not
 * produce by itself.
 */
package com.prideza.app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.base.activity.PhotoViewActivity;
import com.prideza.app.http.APIClient;
import com.prideza.app.model.home.ui.activity.LocalSearchActivity;
import com.prideza.app.model.local_classify.ui.activity.LocalCategoryActivity;
import com.prideza.app.model.local_classify.ui.activity.LocalCreateOrderActivity;
import com.prideza.app.model.local_classify.ui.activity.LocalServiceDetailsActivity;
import com.prideza.app.model.local_classify.ui.activity.LocalShopActivity;
import com.prideza.app.model.local_classify.ui.activity.LocalShopTipsActivity;
import com.prideza.app.model.local_classify.ui.activity.MapLocalShopActivity;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocalLifeJobsTest extends AppTestBase {

    /** Location is granted and the home screen has chosen the city. */
    private static void inCity(String city) {
        // Both fine and coarse location are granted, and the city goes into SPUtils under
        // "Current_Location"; searchNeedsAKeywordAndACity skips this call and so gets the no-city
        // refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SPUtils.getInstance().put("Current_Location", city);
    }

    /** The device gets a GPS fix at the given point. */
    private static void moveTo(double lat, double lng) {
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(lat);
        at.setLongitude(lng);
        at.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        // The shadowed LocationManager passes this fix to its registered listeners, which is how
        // an open list picks up distances after it has loaded.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at);
    }

    /** Clicks the view and lets the click's work run (ButterKnife takes one click per frame). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Running the main looper to idle executes whatever the click posted, so the next
        // assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button again once RxView's 500 ms tap throttle (wall clock) has passed. */
    private static void clickAgain(Activity a, int id) {
        // The end is 600 ms ahead, 100 ms past the 500 ms throttle, and is measured on
        // System.currentTimeMillis because the throttle follows the wall clock, not the looper's
        // clock; without it a second click on the same button is dropped.
        long end = System.currentTimeMillis() + 600;
        waitFor("the tap throttle", () -> System.currentTimeMillis() > end);
        click(a, id);
    }

    /** Taps the shown view with exactly this text (or its nearest clickable parent). */
    private static void tap(Activity a, String text) {
        // The text may only appear after a server answer or a popup opens, so the wait comes first
        // and find runs again to get the view.
        waitFor(text, () -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Climbing to the nearest parent with a click listener lets a label inside a list row or
        // menu item fire that row's handler.
        v.performClick();
        waitFor("the tap on " + text, () -> true);
    }

    /** The view showing exactly this text, searching the last-added views (popups) first. */
    private static View find(View v, String text) {
        // A view that is not visible hides its whole subtree, so texts in gone popups or other tab
        // pages are never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only the whole text counts: "3km" does not match "3.3km".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            // Children are walked from last to first, so a later-added view, such as a popup's
            // list, wins over the same text beneath it.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown texts among the given ones, in screen order. */
    private static List<String> listed(Activity a, String... names) {
        // retainAll keeps the screen order and drops every other text, so comparing the result
        // with a list checks both which names show and their sequence; a name shown twice would
        // appear twice and fail a size check.
        List<String> out = texts(a.getWindow().getDecorView());
        out.retainAll(Arrays.asList(names));
        return out;
    }

    /**
     * The two merchants of 北京市 that the category, search and shop tests look for by name.
     */
    private static final String LAO = "老北京铜锅涮肉", MIAN = "京味手擀面馆";

    @Test
    public void browsesTheLocalMerchantsOfACategoryWithItsFiltersAndOpensOne() {
        inCity("北京市");
        LocalCategoryActivity a = start(LocalCategoryActivity.class, new Intent().putExtra("ClassifyId", 1));
        // Both merchants and the first row's category path must show before any filter is tried,
        // so each later order check starts from a loaded list.
        waitFor("美食 in 北京", () -> listed(a, LAO, MIAN).size() == 2 && shows(a, "美食/火锅/铜锅涮肉"));
        moveTo(39.9100, 116.4200); // the fix comes in: 0.9 km from LAO, 3.3 km from MIAN
        // LAO's distance shows in metres and MIAN's in kilometres with one decimal.
        waitFor("the distances", () -> shows(a, "889m") && shows(a, "3.3km"));
        // Two other seeded merchants must stay out of this category's list.
        assertFalse(shows(a, "欢唱量贩KTV") || shows(a, "潮汕鲜切牛肉火锅"));

        // Picking 销量优先 puts MIAN ahead of LAO; 距离优先 then restores LAO first, the nearer one at 889
        // m.
        click(a, R.id.sort_btn);
        tap(a, "销量优先");
        waitFor("best-selling first", () -> listed(a, LAO, MIAN).equals(Arrays.asList(MIAN, LAO)));
        // clickAgain, not click, because the same button was just clicked and the throttle would
        // swallow this one.
        clickAgain(a, R.id.sort_btn);
        tap(a, "距离优先");
        waitFor("nearest first", () -> listed(a, LAO, MIAN).equals(Arrays.asList(LAO, MIAN)));

        click(a, R.id.nearby_btn);
        // With a 3 km radius LAO at 889 m stays and MIAN at 3.3 km, just past 3000 m, drops out.
        tap(a, "3km");
        waitFor("within 3 km", () -> listed(a, LAO, MIAN).equals(Collections.singletonList(LAO)));
        clickAgain(a, R.id.nearby_btn);
        tap(a, "全部");
        waitFor("any distance", () -> listed(a, LAO, MIAN).size() == 2);
        // After 全部 the button's label returns to 附近 rather than keeping the last radius.
        assertEquals("附近", ((TextView) a.findViewById(R.id.nearby_tv)).getText().toString());

        EditText key = a.findViewById(R.id.screen_et);
        key.setText("手擀");
        // Only a key-down Enter is sent; only MIAN's name contains 手擀.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the keyword's merchant", () -> listed(a, LAO, MIAN).equals(Collections.singletonList(MIAN)));
        // Clearing the keyword and pressing Enter again brings both merchants back, so an empty
        // keyword filters nothing.
        key.setText("");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("no keyword", () -> listed(a, LAO, MIAN).size() == 2);

        click(a, R.id.all_btn);
        // The sub-category panel opens on all_btn; tapping 火锅 then 铜锅涮肉 goes down two levels, and
        // the button's label then names the chosen leaf.
        waitFor("the sub-categories", () -> shows(a, "火锅") && shows(a, "小吃快餐"));
        tap(a, "火锅");
        tap(a, "铜锅涮肉");
        waitFor("only 铜锅涮肉", () -> listed(a, LAO, MIAN).equals(Collections.singletonList(LAO)));
        assertEquals("铜锅涮肉", ((TextView) a.findViewById(R.id.all_tv)).getText().toString());

        // Tapping a row starts the shop screen with that merchant's id, 1 for LAO.
        tap(a, LAO);
        Intent shop = nextStarted();
        assertEquals(LocalShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("LocalShopId", 0));
    }

    @Test
    public void searchesTheLocalMerchantsOfTheCityByName() {
        inCity("北京市");
        LocalSearchActivity a = start(LocalSearchActivity.class, new Intent());
        EditText key = a.findViewById(R.id.screen_et);
        key.setText("火锅");
        click(a, R.id.screen_btn);
        // 火锅 is LAO's category but is in neither name, so the empty-state text shows: the search
        // matches merchant names, not categories.
        waitFor("no 火锅 in 北京's names", () -> shows(a, "暂无相关商家"));
        key.setText("面馆");
        click(a, R.id.screen_btn);
        // Each result shows its category path with a trailing separator, then its district and
        // street path.
        waitFor("the 面馆", () -> shows(a, MIAN) && shows(a, "美食/小吃快餐/面馆 | ") && shows(a, "朝阳区/建外街道/建国路66号"));
        assertFalse(shows(a, LAO));
        tap(a, MIAN);
        Intent shop = nextStarted();
        assertEquals(LocalShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra("LocalShopId", 0));
    }

    @Test
    public void viewsAShopFollowsItCallsItAndOpensAService() {
        // The user id is kept to look up the follow row in the store later.
        int uid = signIn("13912000001", "123456");
        inCity("北京市");
        moveTo(39.9100, 116.4200);
        // The shop locates, and so loads, twice as it opens (on create and on start): the server holds
        // its answers until the test watches them show (the name set, the tabs re-added).
        int[] loads = new int[2];
        LocalShopActivity a;
        TabLayout tabs;
        // The listeners go on while the store's lock is held, so neither load can set the name or
        // re-add the tabs before it is counted.
        synchronized (server.store) {
            a = start(LocalShopActivity.class, new Intent().putExtra("LocalShopId", 1));
            ((TextView) a.findViewById(R.id.name)).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    // Counts changes of the shop name, one per load.
                    loads[0]++;
                }
            });
            tabs = a.findViewById(R.id.tab_layout);
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                public void onTabSelected(TabLayout.Tab tab) {
                    // Counts tab selections; each re-adding of the tabs selects the first one, so
                    // two loads give two.
                    loads[1]++;
                }

                public void onTabUnselected(TabLayout.Tab tab) {
                }

                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        // Both counters must reach 2 and the data must be shown; the address ends with the
        // distance from the fix, 889 m as in the category list.
        waitFor("the shop, loaded twice", () -> loads[0] == 2 && loads[1] == 2
                && shows(a, "营业时间  10:30-14:00   17:00-22:00") && shows(a, "手切羊肉") && shows(a, "可停车")
                && shows(a, "北京市北京市东城区东华门街道王府井大街88号(距您889m)") && shows(a, "双人涮肉套餐") && shows(a, "+关注"));
        // The first tab lists set meals, so the vouchers only show once tab 1 is selected, and
        // selecting it hides the meals.
        assertFalse(shows(a, "100元代金券"));
        assertEquals("代金券", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitFor("the vouchers", () -> shows(a, "100元代金券") && !shows(a, "双人涮肉套餐"));

        click(a, R.id.follow);
        waitFor("followed", () -> shows(a, "已关注"));
        // The follow is checked in the server's store, not only on the button's label.
        assertTrue(followsShop1(uid));

        // The call button asks first; only after 确定 is an ACTION_DIAL intent started with the
        // shop's number.
        click(a, R.id.call_phone);
        waitFor("the call dialog", () -> shows(a, "联系店铺：010-65120001"));
        tap(a, "确定");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65120001", dial.getDataString());

        click(a, R.id.title_share);
        waitFor("the share card", () -> shows(a, "保存图片") && shows(a, "分享给好友"));
        // The share card is closed before the next tap, since find would search it first.
        tap(a, "关闭");

        tap(a, "100元代金券");
        Intent service = nextStarted();
        assertEquals(LocalServiceDetailsActivity.class.getName(), service.getComponent().getClassName());
        // The voucher opens its own service, id 2, on the details screen.
        assertEquals(2, service.getIntExtra("ServiceDetailsId", 0));

        // clickAgain because follow was clicked earlier; this second click removes the follow row.
        clickAgain(a, R.id.follow);
        waitFor("unfollowed", () -> shows(a, "+关注"));
        assertFalse(followsShop1(uid));
    }

    private static boolean followsShop1(int uid) {
        // Reads under the same lock the tests take around the store, matching user, business 1 and
        // type 2.
        synchronized (server.store) {
            return server.store.find("follows", f -> f.get("userId").getAsInt() == uid && f.get("businessId").getAsInt() == 1
                    && f.get("type").getAsInt() == 2) != null;
        }
    }

    @Test
    public void opensAShopByLinkReadsItsInfoAndPhotosAndFindsItOnTheMap() throws Exception {
        inCity("北京市");
        moveTo(39.9100, 116.4200);
        // The shop id comes in the view link's query instead of an extra, so the screen must read
        // it from the data URI.
        LocalShopActivity shop = start(LocalShopActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/localShop?LocalShopId=1")));
        waitFor("the shop", () -> shows(shop, "王府井大街88号(距您889m)"));

        click(shop, R.id.shop_tips);
        // Robolectric starts no activities by itself; the recorded intent is handed to start to
        // open the tips screen, and the map below is opened the same way.
        LocalShopTipsActivity tips = start(LocalShopTipsActivity.class, nextStarted());
        waitFor("the info", () -> shows(tips, "10:30-14:00   17:00-22:00") && shows(tips, "三十年老店，手切鲜羊肉，炭火铜锅。")
                && shows(tips, "手切羊肉   可停车"));
        RecyclerView album = tips.findViewById(R.id.store_album_photo);
        waitFor("the album", () -> album.getChildCount() == 2);
        // Clicking the second of the two photos opens the viewer with both URLs and position 1,
        // the clicked index.
        album.getChildAt(1).performClick();
        Intent photo = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(Arrays.asList("http://127.0.0.1/img/hall-1.jpg", "http://127.0.0.1/img/pot-1.jpg"),
                photo.getStringArrayListExtra("ImagEventBean"));
        assertEquals(1, photo.getIntExtra("Position", -1));

        click(shop, R.id.map_btn);
        MapLocalShopActivity map = start(MapLocalShopActivity.class, nextStarted());
        assertTrue(shows(map, LAO) && shows(map, "王府井大街88号(距您889m)"));
        click(map, R.id.navigation_btn);
        // With no app that handles a geo view intent, the first navigation click only shows the
        // install hint.
        assertEquals("请先安装第三方导航软件", ShadowToast.getTextOfLatestToast());
        // An activity is registered with a VIEW and DEFAULT filter on the geo scheme, so the
        // second click resolves and starts a geo intent at the shop's coordinates.
        ComponentName navigator = new ComponentName("com.example.navigator", "com.example.navigator.Navigate");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(map.getPackageManager()).addActivityIfNotPresent(navigator);
        shadowOf(map.getPackageManager()).addIntentFilterForActivity(navigator, geo);
        click(map, R.id.navigation_btn);
        assertEquals("geo:39.9139,116.4109", nextStarted().getDataString());
        click(map, R.id.copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) map.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the shop's full address, city prefix included, on the clipboard.
        assertEquals("北京市北京市东城区东华门街道王府井大街88号", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Back from a shop opened by link starts MainActivity and finishes the shop.
        click(shop, R.id.title_back);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void viewsAServiceByLinkAndGoesOnToOrderIt() {
        signIn("13912000002", "123456");
        LocalServiceDetailsActivity a = start(LocalServiceDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/localService?ServiceDetailsId=2")));
        // 88.00 is the price now and 100.00 the price before, sold count and validity shown on the
        // same page.
        waitFor("the service", () -> shows(a, LAO) && shows(a, "100元代金券") && shows(a, "已售5") && shows(a, "88.00")
                && shows(a, "100.00") && shows(a, "1/1") && shows(a, "服务详情") && shows(a, "有效期") && shows(a, "购买后60天内有效"));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        NestedScrollView page = a.findViewById(R.id.stickheadscrollview);
        tabs.getTabAt(1).select(); // 购买须知: the page scrolls down to the notes
        // Without settle the tab's smooth scroll never moves past its start.
        settle(page);
        // Scrolled down and unable to scroll further means the notes sit at the page's end.
        assertTrue(page.getScrollY() > 0 && !page.canScrollVertically(1));
        tabs.getTabAt(0).select();
        settle(page);
        assertEquals(0, page.getScrollY());

        click(a, R.id.title_share);
        waitFor("the share card", () -> shows(a, "保存图片"));
        tap(a, "关闭");
        // Buying starts the order screen with the same service id and finishes the details screen.
        click(a, R.id.commit_btn);
        Intent order = nextStarted();
        assertEquals(LocalCreateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("serviceInfoId", 0));
        assertTrue(a.isFinishing());
    }

    /** Runs a smooth scroll's frames (Robolectric draws none, and drawing is what moves it on). */
    private static void settle(NestedScrollView v) {
        // 60 frames of 16 ms move the looper clock 960 ms; computeScroll after each advances the
        // scroller as a draw would.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.computeScroll();
        }
    }

    @Test
    public void ordersAServiceWithRedPacketDeductionAndGoesToPay() {
        int uid = signIn("13912000003", "123456");
        // blockingFirst waits until the red packet is granted, so the order screen's quote already
        // counts it.
        APIClient.getInstance().addReceiveRedPacket(1).blockingFirst(); // 5.00 to spend
        LocalCreateOrderActivity a = start(LocalCreateOrderActivity.class, new Intent().putExtra("serviceInfoId", 1));
        TextView pay = a.findViewById(R.id.all_nowPrice);
        // At quantity one the price is 168.00, 5.00 is available and nothing is deducted yet.
        waitFor("the quote", () -> shows(a, "双人涮肉套餐") && shows(a, "168.00元") && shows(a, "共5.00，可用")
                && shows(a, "，抵扣¥0.00") && pay.getText().toString().equals("168.00"));
        ViewGroup picker = a.findViewById(R.id.numberpickerview);
        // Child 0 is minus; at the minimum of one it refuses with a toast. Child 2 is plus, giving
        // 2 × 168.00 = 336.00.
        picker.getChildAt(0).performClick();
        assertEquals("低于最小值得设定", ShadowToast.getTextOfLatestToast());
        picker.getChildAt(2).performClick();
        waitFor("two", () -> shows(a, "¥336.00") && pay.getText().toString().equals("336.00"));
        // Turning on is_open applies the 5.00 red packet: 336.00 − 5.00 = 331.00 to pay.
        click(a, R.id.is_open);
        waitFor("the red packets taken", () -> shows(a, "，抵扣¥5.00") && pay.getText().toString().equals("331.00"));

        click(a, R.id.commit_btn);
        // The screen finishes once the order is created, and payment receives 331.0.
        waitFor("the payment screen", () -> a.isFinishing());
        Intent next = nextStarted();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("PaystoreType", 0));
        assertEquals(331.0, next.getDoubleExtra("Money", 0), 0.001);
        synchronized (server.store) {
            // The order row is found by the orderSn passed to payment; it records the user,
            // service 1, quantity 2, status 1 and the 5.0 deducted.
            JsonObject o = server.store.find("life_orders", r -> r.get("orderSn").getAsString().equals(next.getStringExtra("orderSn")));
            assertEquals(uid, o.get("userId").getAsInt());
            assertEquals(1, o.get("serviceInfoId").getAsInt());
            assertEquals(2, o.get("serviceNum").getAsInt());
            assertEquals(1, o.get("orderStatus").getAsInt());
            assertEquals(5.0, o.get("districtMoney").getAsDouble(), 0.001);
        }
        assertEquals(4, next.getIntExtra("OrderType", 0));
    }

    // ---- rules and error paths ----

    @Test
    public void aServiceSoldInTwosIsPricedForTwo() {
        signIn("13912000003", "123456");
        LocalCreateOrderActivity a = start(LocalCreateOrderActivity.class, new Intent().putExtra("serviceInfoId", 8));
        TextView pay = a.findViewById(R.id.all_nowPrice);
        // Service 8 opens at two units with a total of 90.00 without any picker click.
        waitFor("the quote for two", () -> shows(a, "50元代金券") && shows(a, "¥90.00") && pay.getText().toString().equals("90.00"));
    }

    @Test
    public void aCategoryWithNoSubCategoriesSaysSoAndListsNothing() {
        inCity("北京市");
        LocalCategoryActivity a = start(LocalCategoryActivity.class, new Intent().putExtra("ClassifyId", 3)); // 丽人
        // The category has no merchants, and all_btn only toasts since it has no sub-categories to
        // show.
        waitFor("the empty list", () -> shows(a, "暂无记录"));
        click(a, R.id.all_btn);
        assertEquals("该类目暂无全部分类", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeMoreListsTheCitysMerchantsNearestFirstPageByPage() {
        // The inserted rows are kept so the finally block removes exactly them.
        List<JsonObject> added = new ArrayList<>();
        synchronized (server.store) {
            // The 19 added merchants all sit at one point in one category; with the city's 2 they
            // make 21, so a 20-row page leaves one row for the next.
            for (int i = 1; i <= 19; i++) { // with the city's 2, one more than a page
                JsonObject m = JsonParser.parseString("{merchantName: '深圳分店" + i + "', city: '深圳市', district: '龙岗区', "
                        + "latitude: 22.72, longitude: 114.25, runStatus: 1, oneClassifyId: 2, twoClassifyId: 22, threeClassifyId: 221}").getAsJsonObject();
                added.add(server.store.insert("lifeMerchants", m));
            }
        }
        try {
            inCity("深圳市");
            // isHomeMore lists the whole city with no category chosen.
            LocalCategoryActivity a = start(LocalCategoryActivity.class, new Intent().putExtra("isHomeMore", true));
            RecyclerView list = a.findViewById(R.id.recyclerView);
            waitFor("the city's merchants", () -> list.getAdapter().getItemCount() == 20);
            moveTo(22.541, 114.050);
            // After the fix the list reloads nearest first, with the city's two seeded merchants
            // ahead of the 19 added ones and the page still at 20.
            waitFor("the first page", () -> list.getAdapter().getItemCount() == 20
                    && listed(a, "悦享足道", "潮汕鲜切牛肉火锅").equals(Arrays.asList("悦享足道", "潮汕鲜切牛肉火锅")));
            // In this mode the category tabs and keyword box are hidden.
            assertEquals(View.GONE, a.findViewById(R.id.classify_tab_layout).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.screen_et_layout).getVisibility());
            pullUp(a);
            // Pulling up loads page two, adding the 21st row.
            waitFor("the second page", () -> list.getAdapter().getItemCount() == 21);
        } finally {
            // Removing the rows in finally runs even when a wait fails, so later tests see only
            // the seeded table.
            synchronized (server.store) {
                server.store.table("lifeMerchants").removeAll(added);
            }
        }
    }

    /** Scrolls the list to its end and pulls it up past the load-more distance. */
    private static void pullUp(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The list is scrolled to its last row first so the pull starts at the list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = a.findViewById(R.id.smartrefreshlayout);
        // d is 150 dp in pixels and the drag starts at y = 2d; at density 1, d = 150, y = 300, and
        // the events go 300, 262.5, 150, 150: an upward drag of one d, lifted where it stopped.
        float d = 150 * a.getResources().getDisplayMetrics().density, y = 2 * d;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y - d / 4, y - d, y - d};
        for (int i = 0; i < actions.length; i++) {
            // The events share down time t and come 20 ms apart, all at x 100 with no meta state.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void searchNeedsAKeywordAndACity() {
        // No inCity here, so no city is stored; the empty keyword is refused before the city is
        // checked.
        LocalSearchActivity a = start(LocalSearchActivity.class, new Intent());
        click(a, R.id.screen_btn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.screen_et)).setText("面馆");
        click(a, R.id.screen_btn);
        assertEquals("请先选择所在城市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignedOutUserIsSentToLoginAndASoldOutServiceDoesNotOpen() {
        inCity("北京市");
        moveTo(39.9100, 116.4200);
        // Nobody signs in; shop 2 lists one sold-out service and one on sale.
        LocalShopActivity a = start(LocalShopActivity.class, new Intent().putExtra("LocalShopId", 2));
        waitFor("the shop", () -> shows(a, "双人早餐") && shows(a, "已售罄") && shows(a, "炸酱面+小菜"));
        // The sold-out service opens nothing, while the one on sale and the follow button each
        // need a user and start login.
        tap(a, "双人早餐");
        assertEquals(null, nextStarted());
        tap(a, "炸酱面+小菜");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(a, R.id.follow);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePurchaseLimitStopsFurtherOrdersAndAnOffSaleServiceIsRefused() {
        signIn("13912000004", "123456");
        LocalCreateOrderActivity order = start(LocalCreateOrderActivity.class, new Intent().putExtra("serviceInfoId", 2));
        waitFor("the quote", () -> shows(order, "100元代金券"));
        ((ViewGroup) order.findViewById(R.id.numberpickerview)).getChildAt(2).performClick();
        waitFor("two", () -> shows(order, "¥176.00"));
        click(order, R.id.commit_btn);
        waitFor("the payment screen", () -> order.isFinishing());
        nextStarted(); // the payment screen (left unpaid: the limit counts unpaid orders too)

        LocalServiceDetailsActivity details = start(LocalServiceDetailsActivity.class, new Intent().putExtra("ServiceDetailsId", 2));
        waitFor("the service", () -> shows(details, "100元代金券"));
        // The details screen refuses at once with a toast and starts nothing.
        click(details, R.id.commit_btn);
        assertEquals("当前购买已超过最大限购数", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        LocalCreateOrderActivity again = start(LocalCreateOrderActivity.class, new Intent().putExtra("serviceInfoId", 2));
        waitFor("the quote", () -> shows(again, "100元代金券"));
        ShadowToast.reset(); // the details' refusal above reads the same
        click(again, R.id.commit_btn);
        waitFor("the refusal", () -> "当前购买已超过最大限购数".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order screen stays open.
        assertFalse(again.isFinishing());

        // Service 6 is off sale; opening its details gives the refusal toast without any click.
        start(LocalServiceDetailsActivity.class, new Intent().putExtra("ServiceDetailsId", 6));
        waitFor("the refusal", () -> "该服务已下架".equals(ShadowToast.getTextOfLatestToast()));
    }
}
