package com.prideza.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.model.address.ui.activity.AddressManageActivity;
import com.prideza.app.model.applyshop.ui.activity.StoreEntryActivity;
import com.prideza.app.model.civilization.ui.activity.NewsListActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeCultureListActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantApplyActivity;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.me.ui.activity.ApplyChiefActivity;
import com.prideza.app.model.me.ui.activity.InviteFriendsActivity;
import com.prideza.app.model.me.ui.activity.MyCollectionActivity;
import com.prideza.app.model.me.ui.activity.MyRedPacketActivity;
import com.prideza.app.model.me.ui.activity.MyTeamActivity;
import com.prideza.app.model.me.ui.activity.SettingsActivity;
import com.prideza.app.model.me.ui.activity.ShopFollowActivity;
import com.prideza.app.model.order.ui.activity.AfterSaleActivity;
import com.prideza.app.model.order.ui.activity.OrderActivity;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.prideza.app.model.wallet.ui.activity.ContributionActivity;
import com.prideza.app.model.wallet.ui.activity.ContributionDetailsActivity;
import com.prideza.app.model.wallet.ui.activity.MyDedicateV2Activity;
import com.prideza.app.model.wallet.ui.activity.MyPromotionActivity;
import com.prideza.app.model.wallet.ui.activity.MyWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.People;

/** Issue 10: the "我的" tab. */
public class MeJobsTest extends AppTestBase {

    /** Clicks a view and returns the intent it started (waiting when a server answer picks it). */
    static Intent click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        waitFor("a screen started by " + activity.getResources().getResourceEntryName(id), () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheFiguresAndEveryButtonOpensItsScreen() {
        int uid = signIn("13800010001", "pw1");
        People.credit(server, uid, 12.5, "extension");
        People.addStock(server, uid, 5, "消费", 3);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.btn_tab5).performClick();
        waitFor("the figures", () -> shows(main, "Hi~ 138****0001"));
        assertEquals("12.50", ((TextView) main.findViewById(R.id.extensionMoney)).getText().toString());
        assertEquals("12.50", ((TextView) main.findViewById(R.id.contribution_money)).getText().toString());
        assertEquals("(有5即将失效)", ((TextView) main.findViewById(R.id.toBeExpiredStock)).getText().toString());
        assertTrue(shows(main, "用户0001"));
        assertFalse(main.findViewById(R.id.wait_payment_unread_count).isShown());
        assertFalse(main.findViewById(R.id.is_chief).isShown());
        assertTrue(main.findViewById(R.id.authentication_status).isShown());
        nextStarted();

        Object[][] routes = {
                {R.id.address_btn, AddressManageActivity.class}, {R.id.help_btn, LoadH5Activity.class},
                {R.id.aftermarket_btn, AfterSaleActivity.class}, {R.id.collection_btn, MyCollectionActivity.class},
                {R.id.details_view_btn, ContributionDetailsActivity.class}, {R.id.system_settings_btn, SettingsActivity.class},
                {R.id.my_contribution_btn, MyDedicateV2Activity.class}, {R.id.my_team_btn, ApplyChiefActivity.class},
                {R.id.ruzhu_btn, PracticeMerchantApplyActivity.class}, {R.id.business_settled_btn, StoreEntryActivity.class},
                {R.id.news_btn, NewsListActivity.class}, {R.id.hongse_btn, NewsListActivity.class},
                {R.id.xiuxin_btn, PracticeCultureListActivity.class}, {R.id.shop_follow_btn, ShopFollowActivity.class},
                {R.id.contribution, ContributionActivity.class}, {R.id.wallet_start_btn, MyWalletActivity.class},
                {R.id.view_orders_btn, OrderActivity.class}, {R.id.wait_payment_btn, OrderActivity.class},
                {R.id.wait_send_goods_btn, OrderActivity.class}, {R.id.wait_receiving_btn, OrderActivity.class},
                {R.id.wait_evaluation_btn, OrderActivity.class}, {R.id.red_packet, MyRedPacketActivity.class},
                {R.id.invitation_btn, InviteFriendsActivity.class}, {R.id.user_info_btn, UserInfoActivity.class},
                {R.id.promotion, MyPromotionActivity.class},
        };
        for (Object[] route : routes) {
            assertStarted((Class<?>) route[1], click(main, (Integer) route[0]));
        }
        assertEquals(2, click(main, R.id.news_btn).getIntExtra("type", 0));
        assertEquals(4, click(main, R.id.wait_evaluation_btn).getIntExtra("ViewPagerIndex", 0));
        assertEquals(0, click(main, R.id.my_team_btn).getIntExtra("AttestationType", -1));

        main.findViewById(R.id.coupon_btn).performClick();
        assertEquals("暂无优惠券", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.business_service_btn).performClick();
        assertEquals("功能暂未开放，请先开通商户申请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowTheVersionAndCacheClearTheCacheAndOpenTheirPages() throws Exception {
        signIn("13800010016", "pw16");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        assertTrue(shows(settings, "版本号V1.2.0"));
        assertEquals("0K", ((TextView) settings.findViewById(R.id.cache_tv)).getText().toString());
        java.nio.file.Files.write(new java.io.File(settings.getCacheDir(), "page.html").toPath(), new byte[2048]);
        SettingsActivity again = start(SettingsActivity.class, new Intent());
        assertEquals("2.0KB", ((TextView) again.findViewById(R.id.cache_tv)).getText().toString());
        MeListsTest.tap(again, R.id.cache_btn);
        MeListsTest.confirm(again, "是否清除缓存");
        assertEquals("0K", ((TextView) again.findViewById(R.id.cache_tv)).getText().toString());
        assertEquals(0, again.getCacheDir().list().length);

        assertTrue(click(again, R.id.privacy_policy_btn).getStringExtra("weburl").endsWith("/privacyAgreement.html"));
        assertTrue(click(again, R.id.service_agreement_btn).getStringExtra("weburl").endsWith("/serviceAgreement.html"));
        String token = com.prideza.app.util.SPUtils.getInstance().getString("token");
        assertTrue(click(again, R.id.feedback_btn).getStringExtra("weburl").endsWith("feedBack?token=" + token));
        assertStarted(UserInfoActivity.class, click(again, R.id.user_info_btn));
        Intent about = click(again, R.id.version_layout);
        assertStarted(com.prideza.app.model.me.ui.activity.AboutUsActivity.class, about);
        Activity aboutUs = start(com.prideza.app.model.me.ui.activity.AboutUsActivity.class, about);
        assertTrue(shows(aboutUs, "版本号V1.2.0"));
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
        server.store.byId("users", uid).addProperty("realName", "郑十一");
        People.approveChief(server, uid);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.btn_tab5).performClick();
        waitFor("the badges", () -> shows(main, "99+"));
        assertEquals("3", ((TextView) main.findViewById(R.id.wait_send_goods_unread_count)).getText().toString());
        assertFalse(main.findViewById(R.id.wait_receiving_unread_count).isShown());
        assertTrue(main.findViewById(R.id.is_chief).isShown());
        assertFalse(main.findViewById(R.id.authentication_status).isShown());
        nextStarted();
        assertStarted(MyTeamActivity.class, click(main, R.id.my_team_btn));
    }
}
