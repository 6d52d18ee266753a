/*
 * Robolectric tests drive the home screen of MainActivity and the screens it opens (local and
 * goods search, search results, the red-packet draw and the web page) against a fake server whose
 * `server.store` tables the tests seed. Static helpers do four jobs. They fake the device's last
 * GPS fix and the city the geocoder reports. They answer the activity's latest permission request.
 * They find a shown view by its exact text and tap the nearest ancestor that has a click listener.
 * They pull the next started intent that names a component. Tests that insert rows take them out
 * again in finally blocks, and tests that set a geocoder city set it back to null at their end.
 */
package com.prideza.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.ShadowCityGeocoder;
import com.prideza.app.model.classify.ui.activity.OnLineSearchActivity;
import com.prideza.app.model.classify.ui.fragment.ClassifyFragment;
import com.prideza.app.model.home.ui.activity.DrawRedPackageActivity;
import com.prideza.app.model.home.ui.activity.LocalSearchActivity;
import com.prideza.app.model.home.ui.activity.SearchResultActivity;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * start, waitFor, shows, signIn, nextStarted and server are not declared here and come from
 * AppTestBase. The helpers find, tap and next are package-visible so HomeTabsJobsTest can import
 * them statically.
 */
public class HomeJobsTest extends AppTestBase {

    /** The device stands at the given place, in the given city. */
    static void deviceAt(String city, double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        // The LocationManager shadow hands this fix back as the GPS provider's last known
        // location, stamped with the current time.
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(latitude);
        at.setLongitude(longitude);
        at.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
        // The city name is set separately from the coordinates, so the geocoder's answer depends
        // only on this call and not on the numbers above.
        ShadowCityGeocoder.setCity(city);
    }

    /** The user allows the permission the activity asks for. */
    static void allow(Activity activity) {
        answer(activity, PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Replays the activity's most recent permission request, giving the same result for every
     * permission it asked for. It assumes the activity has already asked for one. On a grant, the
     * permissions are first granted in the application shadow so that later permission checks
     * agree with the callback. On a denial, nothing is granted.
     */
    private static void answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // One result per requested permission. For example, two permissions answered with
        // PERMISSION_DENIED give {DENIED, DENIED}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The first shown view under root with this text. */
    static View find(View root, String text) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree, so text inside a hidden
        // container is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text as a finger would: the nearest view around it that takes clicks. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Waits until the text shows, then climbs from the matching view to the nearest ancestor with
     * a click listener and clicks it. If no ancestor has a listener, the climb ends in an
     * exception instead of a click.
     */
    static void tap(View root, String text) {
        waitFor(text + " to show", () -> find(root, text) != null);
        // The wait does not keep the view it found, so the search runs once more here.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The next screen started, past the system's permission prompts. */
    static Intent next() {
        Intent next = nextStarted();
        while (next != null && next.getComponent() == null) {
            next = nextStarted();
        }
        return next;
    }

    /**
     * The class name of the next screen started, or null when none was started.
     */
    static String startedClass() {
        Intent next = next();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void headerCityComesFromThePickerOrTheDeviceAndReloadsTheHomeLists() {
        // A saved city of Shenzhen is in place before the activity starts. Tapping the city button
        // and submitting the picker untouched then saves Beijing, which is what the next two
        // assertions check.
        SPUtils.getInstance().put("Current_Location", "深圳市");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.city_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Submit).performClick();
        assertEquals("北京市", SPUtils.getInstance().getString("Current_Location"));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.city_position)).getText().toString());
        waitFor("Beijing's gift packs", () -> shows(main, "新人助农大礼包"));

        // The home search box opens the local search screen.
        main.findViewById(R.id.screen_et).performClick();
        assertEquals(LocalSearchActivity.class.getName(), startedClass());

        // On the second launch, the device reports Shenzhen while Beijing is saved. The home keeps
        // Beijing's lists and offers a switch, and only tapping 切换 saves Shenzhen and swaps the
        // gift packs.
        deviceAt("深圳市", 22.54, 114.06);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity again = start(MainActivity.class, new Intent());
        waitFor("Beijing's gift packs and the offer to switch", () -> shows(again, "新人助农大礼包")
                && shows(again, "当前您的位置在深圳市是否切换至深圳市"));
        tap(again, "切换");
        assertEquals("深圳市", SPUtils.getInstance().getString("Current_Location"));
        waitFor("Shenzhen's gift packs", () -> shows(again, "粮油惠民礼包") && !shows(again, "新人助农大礼包"));
        // Clears the geocoder city set by deviceAt.
        ShadowCityGeocoder.setCity(null);
    }

    @Test
    public void deniedLocationWithoutACityMakesTheUserPickOne() {
        // No permission grant is set up here, so the activity's request is answered with a denial.
        MainActivity main = start(MainActivity.class, new Intent());
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("定位失败", ((TextView) main.findViewById(R.id.city_position)).getText().toString());
        // The city picker that opens after the denial has its cancel button GONE, so it can only
        // be left by choosing a city. Submitting it untouched saves Beijing.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.GONE, picker.findViewById(R.id.tv_Cancel).getVisibility());
        picker.findViewById(R.id.tv_Submit).performClick();
        assertEquals("北京市", SPUtils.getInstance().getString("Current_Location"));
        waitFor("Beijing's gift packs", () -> shows(main, "新人助农大礼包"));
    }

    @Test
    public void signedOutUserIsSentToSignInAndABannerWithoutALinkOpensNothing() {
        // A banner row at position 1 with an empty image and an empty link.
        JsonObject plain = new JsonObject();
        plain.addProperty("position", 1);
        plain.addProperty("bannerUrl", "");
        plain.addProperty("jumpUrl", "");
        server.store.insert("banners", plain);
        try {
            SPUtils.getInstance().put("Current_Location", "北京市");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            MainActivity main = start(MainActivity.class, new Intent());
            waitFor("the gift packs", () -> shows(main, "新人助农大礼包"));
            // No signIn call precedes this. Both the gift-pack tap and the red-packet button lead
            // to LoginActivity.
            tap(main, "新人助农大礼包");
            assertEquals(LoginActivity.class.getName(), startedClass());
            main.findViewById(R.id.draw_red_package).performClick();
            assertEquals(LoginActivity.class.getName(), startedClass());

            // The Banner view's first child is the RecyclerView that holds its pages. The test
            // waits for more than one page, clicks the one at adapter position 1 and expects no
            // screen to start.
            RecyclerView bannerPages = (RecyclerView) ((ViewGroup) main.findViewById(R.id.Banner)).getChildAt(0);
            waitFor("the banners", () -> bannerPages.getAdapter() != null && bannerPages.getAdapter().getItemCount() > 1);
            bannerPages.scrollToPosition(1);
            waitFor("the second banner", () -> bannerPages.findViewHolderForAdapterPosition(1) != null);
            bannerPages.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(null, next());
        } finally {
            // Removes the same row object that was inserted, whether or not the test passed.
            server.store.table("banners").remove(plain);
        }
    }

    @Test
    public void versionCheckShowsTheServersNewerVersion() {
        // A version row the client is expected to report as newer: appOs 1, type 1, version 1.3.0.
        // In its description, ">>" separates lines, and the dialog shows it as a newline (checked
        // below).
        JsonObject newer = new JsonObject();
        newer.addProperty("appOs", 1);
        newer.addProperty("type", 1);
        newer.addProperty("version", "1.3.0");
        newer.addProperty("description", "新增红包雨>>修复已知问题");
        newer.addProperty("url", "http://127.0.0.1/app/user-1.3.0.apk");
        server.store.insert("app_versions", newer);
        try {
            signIn("13900000702", "pass123");
            MainActivity main = start(MainActivity.class, new Intent());
            waitFor("the version dialog", () -> shows(main, "您有新版本V1.3.0"));
            assertTrue(shows(main, "新增红包雨\n修复已知问题"));
            // Seeing the dialog keeps the user signed in.
            assertTrue(SPUtils.getInstance().getBoolean("login_Flag"));
        } finally {
            server.store.table("app_versions").remove(newer);
        }
    }

    @Test
    public void featuredPageShowsAndOpensTheCitysListsAndSortsTheGoods() {
        signIn("13900000701", "pass123");
        deviceAt("北京市", 39.9139, 116.4109);
        MainActivity main = start(MainActivity.class, new Intent());
        // Answers the location request with a grant. deviceAt has already set a Beijing fix and
        // city.
        allow(main);
        waitFor("the featured page", () -> shows(main, "新人助农大礼包") && shows(main, "老北京铜锅涮肉")
                && shows(main, "美食"));
        assertEquals("北京市", SPUtils.getInstance().getString("Current_Location"));
        // With no newer version row stored, the version dialog must not appear.
        assertTrue(!shows(main, "您有新版本"));

        // The banner's first page opens LoadH5Activity with the row's link in the "weburl" extra.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.Banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        Intent web = next();
        assertEquals(LoadH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/activity", web.getStringExtra("weburl"));
        // Each tap opens a screen whose intent carries the tapped item's id: ClassifyId, SpreeId
        // and LocalShopId, each 1 here.
        tap(main, "美食");
        assertEquals(1, next().getIntExtra("ClassifyId", 0));
        tap(main, "新人助农大礼包");
        assertEquals(1, next().getIntExtra("SpreeId", 0));
        tap(main, "老北京铜锅涮肉");
        assertEquals(1, next().getIntExtra("LocalShopId", 0));

        RecyclerView goods = main.findViewById(R.id.new_goods_recyclerView);
        // The first sort button orders by units sold. The price button then gives cheapest first,
        // a second press gives dearest first, and sort_btn returns to the listed order.
        main.findViewById(R.id.sold_unit_btn).performClick();
        waitFor("the best sold first", () -> "五常稻花香大米".equals(firstGoods(goods)));
        main.findViewById(R.id.price_btn).performClick();
        waitFor("the cheapest first", () -> "有机小白菜".equals(firstGoods(goods)));
        main.findViewById(R.id.price_btn).performClick();
        waitFor("the dearest first", () -> "西湖龙井".equals(firstGoods(goods)));
        main.findViewById(R.id.sort_btn).performClick();
        waitFor("the first listed first", () -> "烟台红富士苹果".equals(firstGoods(goods)));

        JsonObject added = new JsonObject();
        added.addProperty("parentId", 0);
        added.addProperty("name", "丽人美发");
        added.addProperty("advertUrl", "");
        List<JsonObject> more = new ArrayList<>();
        // The new category and the twelve goods are inserted while holding the store's monitor.
        // Any reader that locks the same monitor sees all thirteen rows or none.
        synchronized (server.store) {
            server.store.insert("lifeClassifies", added);
            for (int i = 0; i < 12; i++) {
                // Twelve deep copies of goods row 3, each inserted as a new row. What insert
                // returns is kept in more so the finally block can remove exactly these rows.
                more.add(server.store.insert("goods", server.store.byId("goods", 3).deepCopy()));
            }
        }
        try {
            // a pull to refresh starts at the top, where the list's header shows the categories
            goods.scrollToPosition(0);
            ((SmartRefreshLayout) main.findViewById(R.id.smartrefreshlayout)).autoRefresh();
            // The refresh has to reload both the categories in the header and the goods list.
            waitFor("the new category after the refresh", () -> shows(main, "丽人美发"));
            // More than 15 items shows that the twelve copies arrived with the refresh.
            waitFor("the longer goods list", () -> goods.getAdapter().getItemCount() > 15);
            // Scrolling past position 15 makes the return-to-top button visible. Clicking it
            // brings the first visible item back to position 0.
            goods.scrollToPosition(15);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, main.findViewById(R.id.return_top).getVisibility());
            main.findViewById(R.id.return_top).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((GridLayoutManager) goods.getLayoutManager()).findFirstVisibleItemPosition());
        } finally {
            server.store.table("lifeClassifies").remove(added);
            server.store.table("goods").removeAll(more);
        }
        // Clears the geocoder city set by deviceAt.
        ShadowCityGeocoder.setCity(null);
    }

    /** The name of the first goods in the home grid (below its header), scrolled into view. */
    private static String firstGoods(RecyclerView goods) {
        goods.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = goods.findViewHolderForAdapterPosition(1);
        TextView name = holder == null ? null : holder.itemView.findViewById(R.id.name); // none on the empty view
        return name == null ? null : name.getText().toString();
    }

    @Test
    public void redPacketFromThePigIsOpenedOnceAndCreditedOnTheServer() {
        int uid = signIn("13900000702", "pass123");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.draw_red_package).performClick();
        Intent intent = next();
        assertEquals(DrawRedPackageActivity.class.getName(), intent.getComponent().getClassName());
        DrawRedPackageActivity red = start(DrawRedPackageActivity.class, intent);
        waitFor("the day's packets", () -> shows(red, "新人红包") && shows(red, "助农红包"));
        // The counter starts at 2 openings left for the day.
        assertEquals("2", ((TextView) red.findViewById(R.id.number_times)).getText().toString());

        RecyclerView packets = red.findViewById(R.id.recyclerView);
        // Tapping the first packet and then its open button has the server credit 5.0 to this user
        // in user_red_packets.
        packets.getChildAt(0).findViewById(R.id.red_bg).performClick();
        red.findViewById(R.id.open_drawredclose).performClick();
        waitFor("the opened packet", () -> shows(red, "恭喜您获得") && shows(red, "5.0"));
        JsonObject claimed = server.store.find("user_red_packets", r -> r.get("userId").getAsInt() == uid);
        assertEquals(5.0, claimed.get("receiveMoney").getAsDouble(), 0.001);

        // A back key release closes the opened packet. The counter drops to 1, the total reads
        // 5.0, and tapping the same packet again shows 您已领取.
        red.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor("the list again", () -> !shows(red, "恭喜您获得")
                && "1".equals(((TextView) red.findViewById(R.id.number_times)).getText().toString()));
        assertEquals("5.0", ((TextView) red.findViewById(R.id.redpackage_money)).getText().toString());
        packets.getChildAt(0).findViewById(R.id.red_bg).performClick();
        assertTrue(shows(red, "您已领取"));
    }

    @Test
    public void goodsSearchKeepsItsHistoryAndListsTheServersMatchesInEachOrder() {
        List<String> history = new ArrayList<>();
        // Seeds a full history of twenty words, 词1 to 词20, with 词20 stored last.
        for (int i = 1; i <= 20; i++) {
            history.add("词" + i);
        }
        SPUtils.getInstance().put("Local_SearchRecordsJson", new Gson().toJson(history));
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.btn_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassifyFragment) {
                f.getView().findViewById(R.id.screen_et).performClick();
            }
        }
        OnLineSearchActivity search = start(OnLineSearchActivity.class, next());
        // Only the newest words need to be visible, and no delete mark shows on them.
        assertTrue(shows(search, "词20") && !shows(search, "×"));
        search.findViewById(R.id.screen_btn).performClick();
        // An empty search shows a toast and starts no screen.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());

        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.screen_et)).setText(" 香 ");
        search.findViewById(R.id.screen_btn).performClick();
        Intent results = next();
        assertEquals("香", results.getStringExtra("screenText"));
        // The main looper is advanced 500 ms before the stored history is read back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> kept = GsonUtil.jsonToList(SPUtils.getInstance().getString("Local_SearchRecordsJson"), String.class);
        // The history stays at twenty entries. [词1..词20] plus 香 drops the oldest entry, giving
        // [词2..词20, 香].
        assertEquals(20, kept.size());
        assertEquals("词2", kept.get(0));
        assertEquals("香", kept.get(19));

        SearchResultActivity found = start(SearchResultActivity.class, results);
        RecyclerView list = found.findViewById(R.id.recyclerView);
        // Four goods match "香". Pressing the sold button twice first puts the least sold first,
        // then the best sold first.
        waitFor("the matches", () -> names(list).size() == 4);
        found.findViewById(R.id.sold_unit_btn).performClick();
        waitFor("the least sold first", () -> names(list).get(0).equals("西湖龙井"));
        found.findViewById(R.id.sold_unit_btn).performClick();
        waitFor("the best sold first", () -> names(list).get(0).equals("五常稻花香大米"));
        found.findViewById(R.id.price_btn).performClick();
        waitFor("the cheapest first", () -> names(list).equals(Arrays.asList("沂蒙山香菇干", "五常稻花香大米", "压榨一级花生油", "西湖龙井")));
        found.findViewById(R.id.sort_btn).performClick();
        waitFor("the newest first", () -> names(list).equals(Arrays.asList("沂蒙山香菇干", "西湖龙井", "压榨一级花生油", "五常稻花香大米")));
        // The purchase button on the second shown row opens goods 6.
        list.getChildAt(1).findViewById(R.id.purchase).performClick();
        assertEquals(6, next().getIntExtra("GoodsID", 0));
    }

    /**
     * Reads only attached children, so it lists the rows currently laid out. The main looper is
     * idled first so pending layout is applied.
     */
    private static List<String> names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name); // the end-of-list footer has none
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }
}
