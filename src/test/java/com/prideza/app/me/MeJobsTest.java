/*
 * Tests the "我的" tab and the screens it opens, under Robolectric against the stub server. Each
 * test signs in a fresh user and seeds that user's data with People or direct API calls. It then
 * waits for the figures to show and checks what each tap starts or changes, both on screen and in
 * the server's rows. Shared helpers from the base class find views by text or id and read the next
 * started intent or toast.
 */
package com.prideza.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.prideza.app.R;
import com.prideza.app.http.APIClient;
import com.prideza.app.model.main.ui.activity.*;
import com.prideza.app.model.me.ui.activity.*;
import com.prideza.app.model.order.ui.activity.*;
import com.prideza.app.model.userinfo.ui.activity.*;
import com.prideza.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.People;

/** The "我的" tab, settings, favourites, followed shops, red packets, invitations. */
public class MeJobsTest extends MeTestBase {

    /**
     * Starts the main screen and taps the fifth tab, which holds the profile figures and buttons.
     */
    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.btn_tab5).performClick();
        return main;
    }

    @Test
    public void meTabShowsTheFiguresAndEveryButtonOpensItsScreen() {
        // Seeds 12.50 of extension income and 5 stock marked as expiring soon, which the figures
        // must show with two decimals.
        int uid = signIn("13800010001", "pw1");
        People.credit(server, uid, 12.5, "extension");
        People.addStock(server, uid, 5, "消费", 3);
        MainActivity main = meTab();
        waitFor("the figures", () -> shows(main, "Hi~ 138****0001") && shows(main, "用户0001") && shows(main, "(有5即将失效)"));
        assertEquals("12.50", text(main, R.id.extensionMoney));
        assertEquals("12.50", text(main, R.id.contribution_money));
        assertEquals("(有5即将失效)", text(main, R.id.toBeExpiredStock));
        assertFalse(main.findViewById(R.id.wait_payment_unread_count).isShown());
        assertFalse(main.findViewById(R.id.is_chief).isShown());
        assertEquals("未实名", text(main, R.id.authentication_status));
        assertTrue(main.findViewById(R.id.authentication_status).isShown());
        // Takes the start left by opening the tab, so the loop below reads only the starts caused
        // by its own taps.
        nextStarted();
        String routes = "address_btn AddressManage,help_btn LoadH5,aftermarket_btn AfterSale,"
                + "collection_btn MyCollection,details_view_btn ContributionDetails,"
                + "system_settings_btn Settings,my_contribution_btn MyDedicateV2,my_team_btn ApplyChief,"
                + "ruzhu_btn PracticeMerchantApply,business_settled_btn StoreEntry,news_btn NewsList,"
                + "hongse_btn NewsList,xiuxin_btn PracticeCultureList,shop_follow_btn ShopFollow,"
                + "contribution Contribution,wallet_start_btn MyWallet,view_orders_btn Order,"
                + "wait_payment_btn Order,wait_send_goods_btn Order,wait_receiving_btn Order,"
                + "wait_evaluation_btn Order,red_packet MyRedPacket,invitation_btn InviteFriends,"
                + "user_info_btn UserInfo,promotion MyPromotion";
        // Each entry is a view id name and a screen name; for example "address_btn AddressManage"
        // must start a class ending in ".AddressManageActivity".
        for (String route : routes.split(",")) {
            String[] idAndScreen = route.split(" ");
            // getIdentifier turns the id name into its resource id at runtime.
            Intent next = click(main, main.getResources().getIdentifier(idAndScreen[0], "id", main.getPackageName()));
            assertTrue(route, next.getComponent().getClassName().endsWith("." + idAndScreen[1] + "Activity"));
        }
        assertEquals(2, click(main, R.id.news_btn).getIntExtra("type", 0));
        assertEquals(4, click(main, R.id.wait_evaluation_btn).getIntExtra("ViewPagerIndex", 0));
        // The default of -1 makes this fail when the extra is absent, so an unattested user must
        // get 0.
        assertEquals(0, click(main, R.id.my_team_btn).getIntExtra("AttestationType", -1));
        // These two buttons only show a toast and start no screen.
        assertEquals("暂无优惠券", toast(main, R.id.coupon_btn));
        assertEquals("功能暂未开放，请先开通商户申请", toast(main, R.id.business_service_btn));
    }

    @Test
    public void badgesCapAt99AndAnAttestedChiefSeesHisMarksAndHisTeam() {
        int uid = signIn("13800010018", "pw18");
        for (int i = 0; i < 103; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("userId", uid);
            order.addProperty("orderStatus", i < 100 ? 1 : 2);
            order.addProperty("deleted", false);
            order.addProperty("addTime", System.currentTimeMillis());
            server.store.insert("orders", order);
        }
        // A real name plus chief approval shows the chief mark, hides the unattested label and
        // sends the team button to MyTeamActivity instead of the application screen.
        user(uid).addProperty("realName", "郑十一");
        People.approveChief(server, uid);
        MainActivity main = meTab();
        waitFor("the badges", () -> shows(main, "99+"));
        assertEquals("3", text(main, R.id.wait_send_goods_unread_count));
        assertFalse(main.findViewById(R.id.wait_receiving_unread_count).isShown());
        assertTrue(main.findViewById(R.id.is_chief).isShown());
        assertFalse(main.findViewById(R.id.authentication_status).isShown());
        nextStarted();
        assertStarted(MyTeamActivity.class, click(main, R.id.my_team_btn));
    }

    @Test
    public void settingsShowTheVersionAndCacheClearTheCacheAndOpenTheirPages() throws Exception {
        signIn("13800010016", "pw16");
        // 2048 zero bytes in the cache directory make the cache size read 2.0KB; clearing it must
        // leave 0K and an empty directory.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html").toPath(), new byte[2048]);
        SettingsActivity again = start(SettingsActivity.class, new Intent());
        assertTrue(shows(again, "版本号V1.2.0"));
        assertEquals("2.0KB", text(again, R.id.cache_tv));
        tap(again, R.id.cache_btn);
        confirm(again, "是否清除缓存");
        assertEquals("0K", text(again, R.id.cache_tv));
        assertEquals(0, again.getCacheDir().list().length);
        assertTrue(click(again, R.id.privacy_policy_btn).getStringExtra("weburl").endsWith("/privacyAgreement.html"));
        assertTrue(click(again, R.id.service_agreement_btn).getStringExtra("weburl").endsWith("/serviceAgreement.html"));
        String token = SPUtils.getInstance().getString("token");
        // The feedback page's URL carries the session token from the preferences.
        assertTrue(click(again, R.id.feedback_btn).getStringExtra("weburl").endsWith("feedBack?token=" + token));
        assertStarted(UserInfoActivity.class, click(again, R.id.user_info_btn));
        AboutUsActivity about = open(again, R.id.version_layout, AboutUsActivity.class);
        assertTrue(shows(about, "版本号V1.2.0"));
    }

    @Test
    public void favouritesByCategoryToTheCartDeletedOneAndAll() {
        int uid = signIn("13800010011", "pw11");
        // Favourites goods 1, 4 and 8 through the API; the screen must show all three under the
        // first of its four tabs.
        for (int goods : new int[]{1, 4, 8}) {
            APIClient.getInstance().showAddOrCancel(goods).blockingFirst();
        }
        MyCollectionActivity fav = start(MyCollectionActivity.class, new Intent());
        waitFor("the favourites", () -> shows(fav, "烟台红富士苹果") && shows(fav, "五常稻花香大米") && shows(fav, "东北黑木耳"));
        TabLayout tabs = fav.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // The third tab shows one category: the rice stays while the apples go.
        tabs.getTabAt(2).select();
        waitFor("one category", () -> shows(fav, "五常稻花香大米") && !shows(fav, "烟台红富士苹果"));
        tabs.getTabAt(0).select();
        waitFor("all", () -> shows(fav, "烟台红富士苹果"));
        RecyclerView list = fav.findViewById(R.id.recyclerview);
        row(list, "烟台红富士苹果").findViewById(R.id.root_view).performClick();
        Intent goods = nextStarted();
        assertStarted(GoodsDetailsActivity.class, goods);
        assertEquals(1, goods.getIntExtra("GoodsID", 0));
        // The row's cart button opens a stock picker, and its add button creates a cart row for
        // the user.
        row(list, "烟台红富士苹果").findViewById(R.id.start_shopping_cart).performClick();
        waitFor("the stock", () -> shows(fav, "库存："));
        fav.findViewById(R.id.single_shopping_cart).performClick();
        waitFor("the cart", () -> !mine("carts", uid).isEmpty());
        waitFor("the toast", () -> "添加成功，在购物车等亲~".equals(lastToast()));

        // Deleting one row after confirmation leaves two favourites, and the manage controls stay
        // hidden until manage mode is entered.
        row(list, "东北黑木耳").findViewById(R.id.delete_btn).performClick();
        confirm(fav, "确认要删除商品吗？");
        waitFor("the off-sale one gone", () -> !shows(fav, "东北黑木耳") && shows(fav, "五常稻花香大米"));
        assertEquals(2, mine("favourites", uid).size());
        assertFalse(shows(fav, "全选") || shows(fav, "删除"));
        tap(fav, R.id.manage_btn);
        assertTrue(shows(fav, "完成") && shows(fav, "全选"));
        // Select all followed by the bottom bar's delete removes every favourite; a manage tap on
        // the empty list then only shows a toast.
        tap(fav, R.id.select_all);
        tap(fav.findViewById(R.id.bottom_layout), R.id.delete_btn);
        confirm(fav, "确认要删除商品吗？");
        waitFor("the empty list", () -> shows(fav, "暂无收藏记录"));
        assertTrue(mine("favourites", uid).isEmpty());
        assertEquals("暂无收藏记录", toast(fav, R.id.manage_btn));
    }

    @Test
    public void followedShopsOnlineAndLocalOpenAndUnfollow() {
        int uid = signIn("13800010012", "pw12");
        // Two follows are created, an online shop and a local shop; the arguments are passed as
        // the API takes them.
        APIClient.getInstance().showUserFollow(1, 1, 1).blockingFirst();
        APIClient.getInstance().showUserFollow(1, 1, 2).blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The GPS fix is set so the local shop's distance shows as 122m.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9150);
        here.setLongitude(116.4109);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ShopFollowActivity follow = start(ShopFollowActivity.class, new Intent());
        View screen = follow.getWindow().getDecorView();
        waitFor("the shop", () -> shows(follow, "沂蒙山农家小店"));
        View shop = rowOf(find(screen, "沂蒙山农家小店"));
        // The row's parent list is kept so the check below looks only in the online list after
        // unfollowing.
        RecyclerView online = (RecyclerView) shop.getParent();
        shop.findViewById(R.id.root_view).performClick();
        assertEquals(1, nextStarted().getIntExtra("businessId", 0));
        shop.findViewById(R.id.follow).performClick();
        waitFor("the unfollowed shop gone", () -> !texts(online).contains("沂蒙山农家小店"));

        // Switching tabs by text shows the local shops, which open with their LocalShopId.
        clickText(screen, "生活服务");
        waitFor("the local shop", () -> shows(follow, "老北京铜锅涮肉") && shows(follow, "122m"));
        View local = rowOf(find(screen, "老北京铜锅涮肉"));
        RecyclerView nearby = (RecyclerView) local.getParent();
        local.performClick();
        assertEquals(1, nextStarted().getIntExtra("LocalShopId", 0));
        local.findViewById(R.id.unfollow).performClick();
        waitFor("the unfollowed local shop gone", () -> !texts(nearby).contains("老北京铜锅涮肉"));
        // Both unfollows remove the server rows, not just the rows on screen.
        assertTrue(mine("follows", uid).isEmpty());
    }

    @Test
    public void redPacketsShowTheAmountsAndTheList() {
        signIn("13800010013", "pw13");
        // Receiving packets 1 and 2 must produce two list rows and a total of 7.50.
        APIClient.getInstance().addReceiveRedPacket(1).blockingFirst();
        APIClient.getInstance().addReceiveRedPacket(2).blockingFirst();
        MyRedPacketActivity packets = start(MyRedPacketActivity.class, new Intent());
        waitFor("the packets and their total", () -> shows(packets, "新人红包") && shows(packets, "助农红包") && shows(packets, "2.50")
                && "7.50".equals(text(packets, R.id.totalamount_tv)));
        tap(packets, R.id.title_tips);
        waitFor("the rules", () -> shows(packets, packets.getString(R.string.MyRedPacket_Tips)));
    }

    @Test
    public void invitationShowsTheQrTheCodeAndTheInvitees() {
        // The invitee is registered with this user's code, so the list must show the masked phone
        // and today's date.
        int uid = signIn("13800010014", "pw14");
        String code = user(uid).get("inviteesCode").getAsString();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        register("13800010015", code);
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, new Intent());
        waitFor("the invitee and the day they signed up", () -> shows(invite, code) && shows(invite, "138****0015") && shows(invite, today));
        // Opening the screen stores the user's invitation QR image on the server under a key built
        // from the user id.
        assertTrue(server.store.objects.containsKey("qr/invite" + uid + ".png"));
        // Copying puts exactly the invitation code into the clipboard's first item.
        assertEquals("复制成功", toast(invite, R.id.copy_btn));
        ClipboardManager clipboard = invite.getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(invite, R.id.link_sharing_btn);
        waitFor("the share sheet", () -> shows(invite, "微信朋友圈"));
        tap(invite, R.id.title_right_btn);
        waitFor("the rules", () -> shows(invite, "邀请说明"));
    }
}
