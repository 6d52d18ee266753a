/*
 * Drives the shopping screens under Robolectric against a stub server, as a user would, and checks
 * both what the screens show and the rows that land in the server's store. Each test starts one
 * activity and acts on its views. It then takes the intent that activity launched from nextStarted
 * or opened and starts the next screen from it by hand, because Robolectric records started
 * activities rather than running them. Conditions are polled with waitFor instead of fixed sleeps,
 * except where a button throttles taps. The helpers at the bottom find views by their shown text,
 * climb to the nearest click listener or list row, fake a pull-up gesture and a device location,
 * and read cart amounts back from the store. Each test signs in with its own phone number and
 * filters store rows by the user id that signIn returns.
 */
package com.prideza.app.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.ShadowCityGeocoder;
import com.prideza.app.http.API;
import com.prideza.app.http.APIClient;
import com.prideza.app.model.address.ui.activity.AddressManageActivity;
import com.prideza.app.model.classify.ui.activity.ClassifyResultActivity;
import com.prideza.app.model.classify.ui.activity.OnLineSearchActivity;
import com.prideza.app.model.home.ui.activity.SearchResultActivity;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.me.ui.activity.MyCollectionActivity;
import com.prideza.app.model.me.ui.activity.ShopFollowActivity;
import com.prideza.app.model.order.ui.activity.CommitOrderActivity;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.model.order.ui.activity.SpreeConfirmOrderActivity;
import com.prideza.app.model.order.ui.activity.SpreeDetailsActivity;
import com.prideza.app.model.order.ui.activity.SpreeListActivity;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.model.shopping.ui.activity.ShopDetailsActivity;
import com.prideza.app.model.shopping.ui.activity.ShoppingActivity;
import com.prideza.app.util.SPUtils;
import com.prideza.app.widget.NumberPickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.TradeWallet;

/** Categories, goods, shops, cart, checkout and gift packs, run as a user runs them. */
public class ShoppingJobsTest extends AppTestBase {

    /**
     * Covers the categories tab end to end. It checks that all three category levels appear on the
     * first display without a tap, then walks a first level, its child and a third level. That
     * last tap must start ClassifyResultActivity with CategoryId 221, and the goods list started
     * from that intent must show its goods.
     */
    @Test
    public void categoriesTabLoadsOnFirstDisplayAndOpensAThirdLevelsGoods() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.btn_tab2).performClick();
        waitFor("the first levels, the first's children and its third level",
                () -> shows(main, "粮油副食") && shows(main, "蔬菜") && shows(main, "苹果"));
        tap(main, "粮油副食");
        waitFor("the second first level's children", () -> shows(main, "食用油"));
        tap(main, "食用油");
        waitFor("its third level", () -> shows(main, "花生油"));
        tap(main, "花生油");
        // Robolectric does not launch the activity the app asked for, so the recorded intent is
        // checked here and then passed to start.
        Intent result = nextStarted();
        assertEquals(ClassifyResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(221, result.getIntExtra("CategoryId", 0));
        ClassifyResultActivity list = start(ClassifyResultActivity.class, result);
        waitFor("the category's goods", () -> shows(list, "压榨一级花生油"));
    }

    /**
     * Checks three things on the search screen: a blank search shows a toast and opens nothing, a
     * real search passes its text on as screenText, and the text comes back as a history chip that
     * repeats the search when tapped.
     */
    @Test
    public void onlineSearchKeepsHistoryAndRefusesBlankInput() {
        OnLineSearchActivity search = start(OnLineSearchActivity.class, new Intent());
        click(search.findViewById(R.id.screen_btn));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A null next intent proves the blank query was stopped before any screen was opened.
        assertNull(nextStarted());
        ((TextView) search.findViewById(R.id.screen_et)).setText("苹果");
        click(search.findViewById(R.id.screen_btn));
        Intent results = nextStarted();
        assertEquals("苹果", results.getStringExtra("screenText"));
        // Runs every main-looper task scheduled within the next 500 ms before the results screen
        // starts, so work the search screen posted after the tap is not left pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SearchResultActivity found = start(SearchResultActivity.class, results);
        waitFor("the goods found", () -> shows(found, "烟台红富士苹果"));
        // The results must be filtered by the query, so a goods that does not match must be
        // absent.
        assertFalse(shows(found, "赣南脐橙"));
        // A fresh search screen has no in-memory state from the first one, so the chip it shows
        // must come from stored history.
        OnLineSearchActivity again = start(OnLineSearchActivity.class, new Intent());
        waitFor("the history chip", () -> shows(again, "苹果"));
        tap(again, "苹果");
        assertEquals("苹果", nextStarted().getStringExtra("screenText"));
    }

    /**
     * Seeds 21 goods into category 9001, then checks the default sort, the sold and price sorts,
     * paging and adding to the cart. It also checks that the list row opens the goods and its
     * shop. Every seeded row is removed in finally so other tests see the usual data.
     */
    @Test
    public void categoryGoodsSortPageAndAddToTheCart() {
        List<JsonObject> added = new ArrayList<>();
        try {
            // Uses 21 goods so that a page of 20 is full and the pull-up must fetch a second page
            // holding the last one: 20 items, then 21.
            for (int k = 1; k <= 21; k++) {
                JsonObject g = JsonParser.parseString("{businessId: 2, coverImage: '', threeCategoryId: 9001, publishStatus: 1,"
                        + " originalPrice: 99, regions: [], specs: [{name: '规格', chirdren: ['1件']}]}").getAsJsonObject();
                // The two-digit names and soldUnit = k make the order visible: fewest sold puts
                // 分类商品01 first and most sold puts 分类商品21 first.
                g.addProperty("productName", String.format("分类商品%02d", k));
                g.addProperty("soldUnit", k);
                // insert gives the goods row its id, which the spec row needs next. Goods and spec
                // rows alternate in added, so the goods for k sits at index 2(k-1).
                added.add(server.store.insert("goods", g));
                JsonObject spec = JsonParser.parseString("{specs: {'规格': '1件'}, stock: 9}").getAsJsonObject();
                spec.addProperty("goodsId", g.get("id").getAsInt());
                // Goods 7 gets price 1 and the others 50 + k (51 to 71), so sorting by price must
                // put 分类商品07 first.
                spec.addProperty("price", k == 7 ? 1 : 50 + k);
                added.add(server.store.insert("goods_specs", spec));
            }
            ClassifyResultActivity list = start(ClassifyResultActivity.class, new Intent().putExtra("CategoryId", 9001));
            RecyclerView goods = list.findViewById(R.id.recyclerView);
            waitFor("page 1, fewest sold first", () -> firstGoods(goods).equals("分类商品01") && items(goods) == 20);
            click(list.findViewById(R.id.sold_unit_btn));
            waitFor("most sold first", () -> firstGoods(goods).equals("分类商品21"));
            click(list.findViewById(R.id.price_btn));
            waitFor("cheapest first", () -> firstGoods(goods).equals("分类商品07"));
            // The pull-up happens after the price sort, so page 2 is requested with that sort
            // still applied.
            pullUp(list.findViewById(R.id.smartrefreshlayout), goods);
            waitFor("page 2", () -> items(goods) == 21);
            // The list is scrolled back and given a pass of handled work so the holder at position
            // 0 exists again. The following lines need it.
            goods.scrollToPosition(0);
            waitFor("the list back at the top", () -> true);

            // Adding to the cart while signed out must send the user to login instead of opening
            // the spec dialog.
            click(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_shopping_cart));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            signIn("13800000802", "abc123");
            click(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_shopping_cart));
            waitFor("the spec dialog's stock", () -> shows(list, "库存：9件"));
            click(list.findViewById(R.id.single_shopping_cart));
            waitFor("the added toast", () -> "添加成功，在购物车等亲~".equals(ShadowToast.getTextOfLatestToast()));
            // Position 0 is the cheapest goods, k = 7, which is added.get(2 × 6) = added.get(12).
            // The new cart row must point at that goods' id.
            assertNotNull(server.store.find("carts", r -> r.get("productId").getAsInt() == added.get(12).get("id").getAsInt()));

            click(goods.findViewHolderForAdapterPosition(0).itemView);
            assertEquals(added.get(12).get("id").getAsInt(), nextStarted().getIntExtra("GoodsID", 0));
            // The inserted goods all carry businessId 2, so the shop button must pass 2 on.
            click(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.start_shop));
            assertEquals(2, nextStarted().getIntExtra("businessId", 0));
        } finally {
            // Spec rows are the only seeded rows with goodsId, which is how each row is sent back
            // to its own table.
            for (JsonObject row : added) {
                server.store.table(row.has("goodsId") ? "goods_specs" : "goods").remove(row);
            }
        }
    }

    /**
     * Signs in with two addresses and checks the goods details page: the price range, the shop's
     * summary, the default address, the image counter and the attributes panel. It then checks
     * that a goods the default address's region cannot buy is refused, and allowed once another
     * address is picked.
     */
    @Test
    public void goodsDetailsShowsTheGoodsShopAttributesAndChecksTheDeliveryRegion() {
        signIn("13800000803", "abc123");
        // The first address is the default (isDefault 1), so it is the one the details page must
        // show.
        addAddress("张三", "山东省", "烟台市", "芝罘区", "幸福路1号", 1);
        addAddress("李四", "江西省", "赣州市", "章贡区", "红旗大道2号", 0);
        GoodsDetailsActivity apple = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 1));
        waitFor("the goods, its prices, shop and default address", () -> shows(apple, "烟台红富士苹果") && shows(apple, "29.90-55.80")
                && shows(apple, "沂蒙山农家小店") && shows(apple, "在售商品4件") && shows(apple, "山东省烟台市芝罘区 幸福路1号"));
        assertTrue(shows(apple, "1/1") && items(apple.findViewById(R.id.img_recyclerview)) == 1);
        click(apple.findViewById(R.id.attribute_btn));
        assertTrue(shows(apple, "产地") && shows(apple, "山东烟台") && shows(apple, "冷藏"));

        // Opens the page the way an outside link would, with the goods id taken from the
        // WebGoodsId query parameter instead of a GoodsID extra.
        GoodsDetailsActivity orange = start(GoodsDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/goods?WebGoodsId=2")));
        waitFor("the linked goods", () -> shows(orange, "赣南脐橙") && shows(orange, "山东省烟台市芝罘区 幸福路1号"));
        click(orange.findViewById(R.id.buy_now_btn));
        waitFor("the spec dialog's stock", () -> shows(orange, "库存：80件"));
        click(orange.findViewById(R.id.single_buy_now));
        // The default address is outside the region this goods sells to, so buying now stops at a
        // toast.
        assertEquals("该地区不售卖此商品", ShadowToast.getTextOfLatestToast());

        orange.findViewById(R.id.detailed_address_btn).performClick();
        // The address list is started for a result. The picked address comes back only through
        // receiveResult, which hands over the result code and intent the list activity set.
        ShadowActivity.IntentForResult pick = shadowOf(orange).getNextStartedActivityForResult();
        AddressManageActivity addresses = start(AddressManageActivity.class, pick.intent);
        waitFor("the addresses", () -> shows(addresses, "红旗大道2号"));
        tap(addresses, "李四");
        shadowOf(orange).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitFor("the new address", () -> shows(orange, "江西省赣州市章贡区 红旗大道2号"));
        // Repeats the whole buy-now sequence until it yields a checkout intent carrying
        // GoodsDetailsAddressRequest, so the region check is judged against the address just
        // picked.
        waitFor("the region check", () -> {
            orange.findViewById(R.id.buy_now_btn).performClick();
            waitFor("the spec dialog's stock", () -> shows(orange, "库存：80件"));
            orange.findViewById(R.id.single_buy_now).performClick();
            Intent next = nextStarted();
            return next != null && next.getSerializableExtra("GoodsDetailsAddressRequest") != null;
        });
    }

    /**
     * Checks favouriting from the details page: the store gains a row, the page reloads without
     * changing its image count, and the favourites list shows the goods. Unfavouriting removes the
     * row and leaves the empty-list text.
     */
    @Test
    public void favouriteAndUnfavouriteAGoods() throws InterruptedException {
        int uid = signIn("13800000804", "abc123");
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 4));
        waitFor("the goods", () -> shows(details, "五常稻花香大米"));
        RecyclerView images = details.findViewById(R.id.img_recyclerview);
        // The adapter is kept so that a new adapter instance can be detected, which shows the
        // details page reloaded after the favourite.
        RecyclerView.Adapter<?> shown = images.getAdapter();
        int imageRows = shown.getItemCount();
        click(details.findViewById(R.id.start_collection_btn));
        waitFor("the favourite", () -> server.store.find("favourites", f -> f.get("userId").getAsInt() == uid) != null);
        waitFor("the details reloaded", () -> images.getAdapter() != shown);
        // The reload must show the same number of image rows as before.
        assertEquals(imageRows, images.getAdapter().getItemCount());
        MyCollectionActivity favourites = start(MyCollectionActivity.class, new Intent());
        waitFor("the favourites list", () -> shows(favourites, "五常稻花香大米"));
        Thread.sleep(600); // the button takes one tap per 500 ms
        click(details.findViewById(R.id.start_collection_btn));
        waitFor("no favourite", () -> server.store.find("favourites", f -> f.get("userId").getAsInt() == uid) == null);
        MyCollectionActivity none = start(MyCollectionActivity.class, new Intent());
        waitFor("the empty list", () -> shows(none, "暂无收藏记录"));
    }

    /**
     * Checks that sharing a goods shows a poster with a QR code and price. Sharing to WeChat must
     * be recorded in the store even though the test device has no WeChat client, which the share
     * library logs under the ShareLogin tag.
     */
    @Test
    public void shareAGoodsAsAPosterOrToWeChat() {
        int uid = signIn("13800000805", "abc123");
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 1));
        waitFor("the goods", () -> shows(details, "烟台红富士苹果"));
        click(details.findViewById(R.id.title_share));
        ImageView qr = details.findViewById(R.id.qr_code_iv);
        // The poster must be built right away on the share tap, so its drawable is checked without
        // waiting.
        assertNotNull("the poster's QR code", qr.getDrawable());
        assertTrue(shows(details, "29.90"));
        click(details.findViewById(R.id.share_friends));
        tap(details, "微信");
        waitFor("the share recorded", () -> server.store.find("shares", r -> r.get("userId").getAsInt() == uid) != null);
        assertTrue(ShadowLog.getLogsForTag("ShareLogin").stream().anyMatch(l -> l.msg.contains("客户端未安装")));
    }

    /**
     * Checks that each spec choice updates the stock, price and chosen-spec text, and that an
     * amount above the stock is refused without a cart row. A valid amount must store the chosen
     * spec, and a spec with no stock must be refused.
     */
    @Test
    public void chooseSpecsAndAddToTheCartWithinTheStock() {
        int uid = signIn("13800000806", "abc123");
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 7));
        waitFor("the goods", () -> shows(details, "沂蒙山香菇干"));
        click(details.findViewById(R.id.add_cart_btn));
        // Each tap narrows the spec: the first options show 70 in stock at 39.00, the gift box 20
        // at 49.00, and the gift box with 500g 10 at 88.00.
        waitFor("the first options' stock", () -> shows(details, "库存：70件") && shows(details, "39.00"));
        tap(details, "礼盒装");
        waitFor("the box's stock", () -> shows(details, "库存：20件") && shows(details, "49.00"));
        tap(details, "500g");
        waitFor("the chosen spec", () -> shows(details, "库存：10件") && shows(details, "88.00"));
        assertTrue(shows(details, "已选：礼盒装 500g"));
        NumberPickerView amount = details.findViewById(R.id.numberpickerview);
        ((TextView) amount.getChildAt(1)).setText("11");
        click(details.findViewById(R.id.single_shopping_cart));
        assertEquals("当前商品库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("carts", r -> r.get("userId").getAsInt() == uid));
        ((TextView) amount.getChildAt(1)).setText("2");
        click(details.findViewById(R.id.single_shopping_cart));
        waitFor("the added toast", () -> "添加成功，在购物车等亲~".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = server.store.find("carts", r -> r.get("userId").getAsInt() == uid);
        // The stored row carries the id of the spec last chosen (214) and the amount typed (2).
        assertEquals(214, row.get("productSpecsId").getAsInt());
        assertEquals(2, row.get("productAmount").getAsInt());

        GoodsDetailsActivity soldOut = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 2));
        waitFor("the goods", () -> shows(soldOut, "赣南脐橙"));
        click(soldOut.findViewById(R.id.add_cart_btn));
        tap(soldOut, "5斤装");
        waitFor("no stock", () -> shows(soldOut, "库存：0件"));
        click(soldOut.findViewById(R.id.single_shopping_cart));
        assertEquals("当前商品库存不足", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens a shop from a link and checks its header, templates, banner, sort tabs and follow
     * button. It then checks that following shows up in the follows list, and that the share
     * poster and the more menu work.
     */
    @Test
    public void shopPageSortsFollowsSharesAndOpensItsMenu() throws InterruptedException {
        int uid = signIn("13800000808", "abc123");
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/shop?BusinessId=1")));
        RecyclerView goods = shop.findViewById(R.id.goods_recyclerview);
        View banner = shop.findViewById(R.id.banner);
        // The banner's texts, the recommended section and the first goods must all be loaded
        // before the tabs are used.
        waitFor("the header, templates and goods", () -> shows(shop, "正品保障  48小时发货  七天无理由退换") && shows(shop, "店铺推荐")
                && texts(banner).contains("烟台红富士苹果") && shopGoods(goods).equals("烟台红富士苹果"));
        assertTrue(shows(shop, "沂蒙山农家小店") && shows(shop, "近期销量 ") && shows(shop, "+关注"));
        tap(shop, "助农专区");
        // Clicks the first banner view that has a click listener, which must open goods 2.
        click(firstClickable(banner));
        assertEquals(2, opened(GoodsDetailsActivity.class).getIntExtra("GoodsID", 0));
        // Each pair is a sort tab's label and the goods name expected first after tapping it.
        String[][] sorts = {{"价格", "沂蒙山香菇干"}, {"销量", "烟台红富士苹果"}, {"综合", "沂蒙山香菇干"}, {"全部", "烟台红富士苹果"}};
        for (String[] sort : sorts) {
            tap(shop, sort[0]);
            waitFor(sort[0], () -> shopGoods(goods).equals(sort[1]));
        }

        click(shop.findViewById(R.id.follow));
        // Following must change the label and add a follows row for this user. Unfollowing must do
        // both in reverse.
        waitFor("followed", () -> shows(shop, "已关注") && server.store.find("follows", f -> f.get("userId").getAsInt() == uid) != null);
        ShopFollowActivity follows = start(ShopFollowActivity.class, new Intent());
        tap(follows, "商城");
        waitFor("the followed shop", () -> shows(follows, "沂蒙山农家小店"));
        Thread.sleep(600); // the button takes one tap per 500 ms
        click(shop.findViewById(R.id.follow));
        waitFor("unfollowed", () -> shows(shop, "+关注") && server.store.find("follows", f -> f.get("userId").getAsInt() == uid) == null);

        click(shop.findViewById(R.id.share));
        assertNotNull("the poster's QR code", ((ImageView) shop.findViewById(R.id.qr_code_iv)).getDrawable());
        // A shop poster has no price, so its price layout must be gone.
        assertEquals(View.GONE, shop.findViewById(R.id.price_layout).getVisibility());
        click(shop.findViewById(R.id.close));
        // The more menu is opened again before each of its entries, since choosing one entry
        // closes it.
        click(shop.findViewById(R.id.more));
        click(shop.findViewById(R.id.to_shopping_cart));
        assertEquals(ShoppingActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(shop.findViewById(R.id.more));
        click(shop.findViewById(R.id.to_home));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Fills a cart with three goods from two shops plus one goods taken off sale. It then checks
     * totals as items and shops are ticked, the plus, typed and minus limits, and deleting in edit
     * mode. Last it checks that checking out the rest passes source 2 and both cart ids.
     */
    @Test
    public void cartTicksTotalsQuantitiesDeletesAndChecksOut() {
        int uid = signIn("13800000809", "abc123");
        API api = APIClient.getInstance();
        // Puts 2 apples (spec 201) and 1 mushroom (spec 211) from the first shop in the cart, plus
        // 1 rice (spec 206) from the second shop.
        api.showOrderCartAdd(1, 2, 1, 201).blockingFirst();
        api.showOrderCartAdd(2, 1, 4, 206).blockingFirst();
        api.showOrderCartAdd(1, 1, 7, 211).blockingFirst();
        JsonObject offSale = JsonParser.parseString("{businessId: 1, productId: 8, productSpecsId: 215, productAmount: 1, addTime: 0}").getAsJsonObject();
        offSale.addProperty("userId", uid);
        // Written straight into the store, since the cart API would refuse an off-sale goods. The
        // cart must hide it.
        server.store.insert("carts", offSale); // put in before the goods went off sale
        ShoppingActivity cart = start(ShoppingActivity.class, new Intent());
        waitFor("the shops and items", () -> shows(cart, "北大荒粮油直营店") && shows(cart, "五常稻花香大米") && shows(cart, "沂蒙山香菇干"));
        assertFalse(shows(cart, "东北黑木耳"));
        TextView total = cart.findViewById(R.id.allprice_tv);
        click(cart.findViewById(R.id.commit_btn));
        assertEquals("您还没有选择宝贝哦", ShadowToast.getTextOfLatestToast());
        click(row(cart, "五常稻花香大米").findViewById(R.id.child_select_layout));
        // Rice alone is 69.00. Ticking the first shop adds 2 × 29.90 apples and 39.00 mushrooms:
        // 69.00 + 59.80 + 39.00 = 167.80.
        assertEquals("69.00", total.getText().toString());
        click(row(cart, "沂蒙山农家小店").findViewById(R.id.shop_select));
        assertEquals("167.80", total.getText().toString());

        NumberPickerView apples = row(cart, "烟台红富士苹果").findViewById(R.id.numberpickerview);
        click(apples.getChildAt(2));
        // The plus button raises the apples to 3, both in the store and in the total: 167.80 +
        // 29.90 = 197.70.
        waitFor("3 apples", () -> cartAmount(uid, 201) == 3 && total.getText().toString().equals("197.70"));
        NumberPickerView mushrooms = row(cart, "沂蒙山香菇干").findViewById(R.id.numberpickerview);
        ((TextView) mushrooms.getChildAt(1)).setText("71");
        assertEquals("超过最大库存值得设定", ShadowToast.getTextOfLatestToast());
        waitFor("the stock's 70", () -> cartAmount(uid, 211) == 70);
        // Rice is at 1, so the minus button must refuse to go lower.
        click(((NumberPickerView) row(cart, "五常稻花香大米").findViewById(R.id.numberpickerview)).getChildAt(0));
        assertEquals("低于最小值得设定", ShadowToast.getTextOfLatestToast());

        // Every item is ticked at this point, so select all clears them all and the total drops to
        // 0.00.
        click(cart.findViewById(R.id.select_all));
        assertEquals("0.00", total.getText().toString());
        // This button switches the footer into edit mode: checkout is replaced by delete, and
        // select all is kept.
        click(cart.findViewById(R.id.add));
        assertTrue(shows(cart, "完成") && shows(cart, "删除") && shows(cart, "全选") && !shows(cart, "结算"));
        click(row(cart, "沂蒙山香菇干").findViewById(R.id.child_select_layout));
        click(cart.findViewById(R.id.delete_btn));
        assertTrue(shows(cart, "确认要删除商品吗？"));
        click(cart.findViewById(R.id.Confirm));
        // After the delete, the row leaves both the store and the list, and the footer returns to
        // its edit label.
        waitFor("the item gone", () -> cartAmount(uid, 211) == 0 && !shows(cart, "沂蒙山香菇干") && shows(cart, "编辑"));

        // Only rice and apples are left, so select all then checkout must pass exactly two cart
        // ids.
        click(cart.findViewById(R.id.select_all));
        click(cart.findViewById(R.id.commit_btn));
        Intent checkout = nextStarted();
        assertEquals(CommitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(2, checkout.getIntExtra("source", 0));
        assertEquals(2, ((List<?>) checkout.getSerializableExtra("cardIds")).size());
    }

    /**
     * Checks a buy-now order end to end. It receives red packet 1, applies it at checkout (29.90 −
     * 5.0 = 24.90) and adds a remark. The saved order must carry status 1, the remark and 24.9,
     * and the payment screen must get the same order number and amount.
     */
    @Test
    public void checkOutFromBuyNowWithRedPacketsAndRemark() {
        int uid = signIn("13800000810", "abc123");
        APIClient.getInstance().addReceiveRedPacket(1).blockingFirst();
        addAddress("王五", "北京市", "北京市", "朝阳区", "建国路8号", 1);
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 1));
        waitFor("the default address", () -> shows(details, "北京市北京市朝阳区 建国路8号"));
        // A one-element array lets the lambda hand the intent it found out of waitFor.
        Intent[] next = new Intent[1];
        waitFor("buy now to open the checkout", () -> {
            click(details.findViewById(R.id.buy_now_btn));
            waitFor("the spec dialog's stock", () -> shows(details, "库存：100件"));
            click(details.findViewById(R.id.single_buy_now));
            next[0] = nextStarted();
            return next[0] != null && next[0].getSerializableExtra("GoodsDetailsAddressRequest") != null;
        });
        CommitOrderActivity order = start(CommitOrderActivity.class, next[0]);
        TextView total = order.findViewById(R.id.all_price);
        waitFor("the order preview", () -> shows(order, "烟台红富士苹果") && shows(order, "¥5.0") && total.getText().toString().equals("29.90"));
        assertTrue(shows(order, "沂蒙山农家小店") && shows(order, "x1") && shows(order, "北京市北京市朝阳区 建国路8号"));
        click(order.findViewById(R.id.is_open));
        waitFor("the red packet taken", () -> shows(order, "，抵扣¥5.0") && total.getText().toString().equals("24.90"));
        ((TextView) order.findViewById(R.id.goods_et)).setText("请尽快发货");
        // The counter shows the remark's 5 characters against a limit of 60.
        assertTrue(shows(order, "5/60"));
        click(order.findViewById(R.id.btn_commit));
        // opened passes over any other screens started first and returns the payment intent.
        next[0] = opened(PaymentActivity.class);
        JsonObject saved = server.store.find("orders", o -> o.get("userId").getAsInt() == uid);
        assertEquals(1, saved.get("orderStatus").getAsInt());
        assertEquals("请尽快发货", saved.get("remark").getAsString());
        assertEquals(24.9, saved.get("paymentMoney").getAsDouble(), 0.001);
        assertEquals(saved.get("orderSn").getAsString(), next[0].getStringExtra("orderSn"));
        assertEquals(24.9, next[0].getDoubleExtra("Money", 0), 0.001);
        PaymentActivity pay = start(PaymentActivity.class, next[0]);
        assertTrue(shows(pay, "¥24.9") && shows(pay, saved.get("orderSn").getAsString()));
    }

    /**
     * Checks out two cart rows from different shops with no default address. Submitting must wait
     * for an address to be picked, then create one order per shop under one parent order number
     * and empty the cart.
     */
    @Test
    public void checkOutFromTheCartAfterPickingAnAddress() {
        int uid = signIn("13800000811", "abc123");
        APIClient.getInstance().showOrderCartAdd(2, 1, 4, 206).blockingFirst();
        APIClient.getInstance().showOrderCartAdd(1, 2, 3, 205).blockingFirst();
        addAddress("赵六", "山东省", "济南市", "历下区", "泉城路3号", 0);
        List<Integer> cartIds = new ArrayList<>();
        // Collects this user's cart row ids, which the checkout screen takes as cardIds together
        // with source 2, the same extras the cart's checkout produces.
        server.store.where("carts", r -> r.get("userId").getAsInt() == uid).forEach(r -> cartIds.add(r.get("id").getAsInt()));
        CommitOrderActivity order = start(CommitOrderActivity.class, new Intent().putExtra("source", 2).putExtra("cardIds", (Serializable) cartIds));
        waitFor("both shops' groups", () -> shows(order, "北大荒粮油直营店") && shows(order, "有机小白菜")
                && ((TextView) order.findViewById(R.id.all_price)).getText().toString().equals("88.80"));
        click(order.findViewById(R.id.btn_commit));
        // The only address is not the default, so checkout starts with none chosen.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.unselected_address));
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        AddressManageActivity addresses = start(AddressManageActivity.class, pick.intent);
        waitFor("the address", () -> shows(addresses, "赵六"));
        tap(addresses, "赵六");
        shadowOf(order).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitFor("the address shown", () -> shows(order, "山东省济南市历下区 泉城路3号"));
        click(order.findViewById(R.id.btn_commit));
        Intent pay = opened(PaymentActivity.class);
        List<JsonObject> orders = server.store.where("orders", o -> o.get("userId").getAsInt() == uid);
        assertEquals(2, orders.size());
        // Both orders share a parent number, and the payment screen receives it with the combined
        // 88.8.
        assertEquals(orders.get(0).get("pOrderSn").getAsString(), pay.getStringExtra("POrderSn"));
        assertEquals(88.8, pay.getDoubleExtra("Money", 0), 0.001);
        assertTrue(server.store.where("carts", r -> r.get("userId").getAsInt() == uid).isEmpty());
    }

    /**
     * Checks that a goods with postage adds it to the checkout total (19.90 + 8.00 = 27.90) and
     * that the saved order stores the 8.0 as shippingMoney.
     */
    @Test
    public void checkOutAddsThePostageTheGoodsCharge() {
        int uid = signIn("13800000814", "abc123");
        addAddress("周九", "广东省", "深圳市", "南山区", "科技园1号", 1);
        CommitOrderActivity order = start(CommitOrderActivity.class, new Intent().putExtra("source", 1).putExtra("productAmount", 1)
                .putExtra("productId", 2).putExtra("productSpecsId", 203));
        waitFor("the postage in the total", () -> shows(order, "赣南脐橙") && shows(order, "+¥8.00")
                && ((TextView) order.findViewById(R.id.all_price)).getText().toString().equals("27.90"));
        click(order.findViewById(R.id.btn_commit));
        assertEquals(27.9, opened(PaymentActivity.class).getDoubleExtra("Money", 0), 0.001);
        assertEquals(8.0, server.store.find("orders", o -> o.get("userId").getAsInt() == uid).get("shippingMoney").getAsDouble(), 0.001);
    }

    /**
     * Checks gift packs. The list shows only the located city's packs. Buying needs sign-in and an
     * address. The order is saved with type 2 and a remark, and after it is paid a second purchase
     * is refused. A pack in another city asks for invites first.
     */
    @Test
    public void giftPackListDetailRulesAndOrder() {
        // The list is filtered by the city the geocoder returns, so the other city's pack must be
        // absent.
        locateIn("北京市");
        SpreeListActivity list = start(SpreeListActivity.class, new Intent());
        // Gives the list's delayed main-looper work 500 ms to run before its contents are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the city's gift packs", () -> shows(list, "新人助农大礼包") && shows(list, "剩余:50份"));
        assertFalse(shows(list, "粮油惠民礼包"));
        click(list.findViewById(R.id.purchase));
        // The detail intent is kept so the same pack can be opened again after payment.
        Intent detail = nextStarted();
        SpreeDetailsActivity pack = start(SpreeDetailsActivity.class, detail);
        waitFor("the gift pack", () -> shows(pack, "北京市|剩余:12") && shows(pack, "苹果、脐橙、小白菜各一份"));
        click(pack.findViewById(R.id.btn_commit));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        int uid = signIn("13800000812", "abc123");
        click(pack.findViewById(R.id.btn_commit));
        SpreeConfirmOrderActivity confirm = start(SpreeConfirmOrderActivity.class, nextStarted());
        waitFor("the order preview", () -> shows(confirm, "新人助农大礼包") && shows(confirm, "x1") && shows(confirm, "平台自营")
                && shows(confirm, "+¥10.0") && shows(confirm, "109.0"));
        click(confirm.findViewById(R.id.btn_commit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        addAddress("钱七", "北京市", "北京市", "海淀区", "中关村1号", 1);
        click(confirm.findViewById(R.id.address_btn));
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        AddressManageActivity addresses = start(AddressManageActivity.class, pick.intent);
        waitFor("the address", () -> shows(addresses, "钱七"));
        tap(addresses, "钱七");
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        ((TextView) confirm.findViewById(R.id.goods_et)).setText("放门卫");
        click(confirm.findViewById(R.id.btn_commit));
        Intent pay = opened(PaymentActivity.class);
        JsonObject saved = server.store.find("orders", o -> o.get("userId").getAsInt() == uid);
        assertEquals(2, saved.get("orderType").getAsInt());
        assertEquals("放门卫", saved.get("remark").getAsString());
        assertEquals(2, pay.getIntExtra("OrderType", 0));
        assertEquals(109.0, pay.getDoubleExtra("Money", 0), 0.001);

        // Marks the order paid in the stub server, which is what lets the second purchase below be
        // refused.
        TradeWallet.markPaid(server, saved.get("orderSn").getAsString());
        SpreeDetailsActivity again = start(SpreeDetailsActivity.class, detail);
        waitFor("the gift pack", () -> shows(again, "北京市|剩余:13"));
        click(again.findViewById(R.id.btn_commit));
        assertEquals("您已经购买过礼包", ShadowToast.getTextOfLatestToast());
        // Moves the device to another city, so a different pack is opened with its own buying
        // rule.
        locateIn("深圳市");
        SpreeDetailsActivity invites = start(SpreeDetailsActivity.class, new Intent().putExtra("SpreeId", 2));
        waitFor("the other gift pack", () -> shows(invites, "粮油惠民礼包"));
        click(invites.findViewById(R.id.btn_commit));
        assertEquals("暂时无法购买礼包，请先完成2人的邀请任务，或者联系客服", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks refusals. An off-sale goods shows its toast. A goods not yet bought cannot be shared,
     * and its commission note and customer service buttons each refuse with their own toast. A
     * direct checkout of a goods that cannot ship to the address's province shows the confirm
     * screen without a submit button.
     */
    @Test
    public void goodsAndCheckoutRefuseWhatTheRulesForbid() {
        signIn("13800000813", "abc123");
        start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 8));
        // showedToast looks back through all shown toasts, not only the latest one, so the refusal
        // is found even if another toast follows it.
        waitFor("the off-sale refusal", () -> ShadowToast.showedToast("该商品已下架"));
        GoodsDetailsActivity direct = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 5));
        waitFor("the goods", () -> shows(direct, "压榨一级花生油"));
        click(direct.findViewById(R.id.title_share));
        assertEquals("您还未购买过此商品，无法邀请好友购买", ShadowToast.getTextOfLatestToast());
        click(direct.findViewById(R.id.changjiatishi_btn));
        assertEquals("暂无推广佣金说明", ShadowToast.getTextOfLatestToast());
        click(direct.findViewById(R.id.call_service));
        assertEquals("该商户暂未开通客服功能", ShadowToast.getTextOfLatestToast());

        addAddress("孙八", "江西省", "南昌市", "东湖区", "八一大道9号", 1);
        CommitOrderActivity refused = start(CommitOrderActivity.class, new Intent().putExtra("source", 1).putExtra("productAmount", 1)
                .putExtra("productId", 3).putExtra("productSpecsId", 205));
        waitFor("the region refusal", () -> "“有机小白菜”不支持配送到江西省".equals(ShadowToast.getTextOfLatestToast()));
        // The confirm screen stays up with the address filled in, but without its submit button.
        assertTrue(shows(refused, "确认订单") && shows(refused, "孙八") && !shows(refused, "提交订单"));
    }

    // ---- helpers ----
    static String shopGoods(RecyclerView list) {
        // Reads the goods name at adapter position 1, where the shop list's goods start in these
        // tests. Returns "" while that holder is not laid out or has no name view.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        TextView name = first == null ? null : first.itemView.findViewById(R.id.name); // none on the empty view
        return name == null ? "" : name.getText().toString();
    }

    /** The list row that shows the text. */
    static View row(Activity activity, String text) {
        // The text must be shown inside a RecyclerView, because the loop climbs parents until it
        // reaches a direct child of the list, which is the row.
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static int cartAmount(int uid, int specsId) {
        // Returns 0 when no row exists, so a deleted item and an amount of 0 read the same.
        JsonObject row = server.store.find("carts", r -> r.get("userId").getAsInt() == uid && r.get("productSpecsId").getAsInt() == specsId);
        return row == null ? 0 : row.get("productAmount").getAsInt();
    }

    /** The device's position is in the city (location granted, the geocoder names the city). */
    static void locateIn(String city) {
        Application app = RuntimeEnvironment.getApplication();
        // Location access must be granted, or the app cannot read the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The fix is stamped with the current wall-clock time, not left at time 0.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The shadow geocoder decides which city the app resolves, whatever the coordinates.
        ShadowCityGeocoder.setCity(city);
    }

    static void click(View view) {
        view.performClick();
        // A condition that is already true still lets waitFor run the work the click posted before
        // the test goes on.
        waitFor("the click to be handled", () -> true);
    }

    /** The intent of the next screen of that type the app started (others started before it are passed over). */
    static Intent opened(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            // Drains recorded intents in order and drops those of other types. Polling repeats
            // until one of the wanted type appears or waitFor gives up.
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    static View firstClickable(View view) {
        // Searches depth first and returns the first view with a click listener, the view itself
        // first. Returns null if none in the tree has one.
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int items(RecyclerView list) {
        // Counts the adapter's data rather than bound views, so rows scrolled out of sight still
        // count toward the page size.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String firstGoods(RecyclerView list) {
        // Same as shopGoods, but reads position 0 and the goods_name view used by the category
        // list.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        TextView name = first == null ? null : first.itemView.findViewById(R.id.goods_name); // none on the empty view
        return name == null ? "" : name.getText().toString();
    }

    /** Scrolls the list to its end and pulls up past it, as a finger loads the next page. */
    static void pullUp(View refreshLayout, RecyclerView list) {
        // The list must reach its end first, or the refresh layout would scroll the list instead
        // of starting the load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the list's end", () -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        // Drags up from y 400 to 100 at x 100: a small move to start the drag, a 280 px pull, then
        // the release. All events share one timestamp t.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] m : moves) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        }
    }

    static void addAddress(String name, String province, String city, String area, String address, int isDefault) {
        // The address is filed under the user_id saved in SPUtils, so a signIn must come first.
        APIClient.getInstance().showNewAddress(SPUtils.getInstance().getInt("user_id"), name, "13900000000", address, province, city, area, "", isDefault).blockingFirst();
    }


    /** Taps the text as a finger would: the nearest view at or above it that listens for clicks. */
    static void tap(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // Climbs parents until one has a click listener, the way a real touch reaches the row or
        // chip that wraps the text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor("the tap to be handled", () -> true);
    }

    static View withText(View view, String text) {
        // Hidden views and everything under them are skipped, so text in closed dialogs or
        // inactive tabs is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched last to first, because later children are drawn on top, so a
            // dialog or overlay wins over the same text beneath it.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
