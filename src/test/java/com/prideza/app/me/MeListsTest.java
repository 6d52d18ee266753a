package com.prideza.app.me;

import static com.prideza.app.me.AddressJobsTest.clickRow;
import static com.prideza.app.me.MeJobsTest.assertStarted;
import static com.prideza.app.me.ProfileJobsTest.toastAfterClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.http.API;
import com.prideza.app.http.APIClient;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.model.me.ui.activity.InviteFriendsActivity;
import com.prideza.app.model.me.ui.activity.MyCollectionActivity;
import com.prideza.app.model.me.ui.activity.MyRedPacketActivity;
import com.prideza.app.model.me.ui.activity.ShopFollowActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: favourites, followed shops, red packets and invitations. */
public class MeListsTest extends AppTestBase {

    /** The list row that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Clicks the shown text (or the clickable view around it). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view as a person does: after what the last click started has run. */
    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    static void confirm(Activity a, String question) {
        waitFor("the dialog " + question, () -> shows(a, question));
        a.findViewById(R.id.Confirm).performClick();
    }

    @Test
    public void favouritesByCategoryToTheCartDeletedOneAndAll() {
        int uid = signIn("13800010011", "pw11");
        for (int goods : new int[]{1, 4, 8}) {
            APIClient.getInstance().showAddOrCancel(goods).blockingFirst();
        }
        MyCollectionActivity fav = start(MyCollectionActivity.class, new Intent());
        waitFor("the favourites", () -> shows(fav, "烟台红富士苹果") && shows(fav, "五常稻花香大米") && shows(fav, "东北黑木耳"));
        TabLayout tabs = fav.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("粮油副食", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        waitFor("one category", () -> shows(fav, "五常稻花香大米") && !shows(fav, "烟台红富士苹果"));
        tabs.getTabAt(0).select();
        waitFor("all", () -> shows(fav, "烟台红富士苹果"));
        RecyclerView list = fav.findViewById(R.id.recyclerview);

        row(list, "烟台红富士苹果").findViewById(R.id.root_view).performClick();
        Intent goods = nextStarted();
        assertStarted(GoodsDetailsActivity.class, goods);
        assertEquals(1, goods.getIntExtra("GoodsID", 0));
        row(list, "烟台红富士苹果").findViewById(R.id.start_shopping_cart).performClick();
        waitFor("the stock", () -> shows(fav, "库存："));
        fav.findViewById(R.id.single_shopping_cart).performClick();
        waitFor("the cart", () -> server.store.find("carts", r -> r.get("userId").getAsInt() == uid) != null);
        waitFor("the toast", () -> "添加成功，在购物车等亲~".equals(ShadowToast.getTextOfLatestToast()));

        row(list, "东北黑木耳").findViewById(R.id.delete_btn).performClick();
        confirm(fav, "确认要删除商品吗？");
        waitFor("the off-sale one gone", () -> !shows(fav, "东北黑木耳") && shows(fav, "五常稻花香大米"));
        assertEquals(2, server.store.where("favourites", f -> f.get("userId").getAsInt() == uid).size());

        tap(fav, R.id.manage_btn);
        assertTrue(shows(fav, "完成"));
        tap(fav, R.id.select_all);
        tap(fav.findViewById(R.id.bottom_layout), R.id.delete_btn);
        confirm(fav, "确认要删除商品吗？");
        waitFor("the empty list", () -> shows(fav, "暂无收藏记录"));
        assertTrue(server.store.where("favourites", f -> f.get("userId").getAsInt() == uid).isEmpty());
        assertEquals("暂无收藏记录", toastAfterClick(fav, R.id.manage_btn));
    }

    @Test
    public void followedShopsOnlineAndLocalOpenAndUnfollow() {
        int uid = signIn("13800010012", "pw12");
        API api = APIClient.getInstance();
        api.showUserFollow(1, 1, 1).blockingFirst();
        api.showUserFollow(1, 1, 2).blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9150);
        here.setLongitude(116.4109);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ShopFollowActivity follow = start(ShopFollowActivity.class, new Intent());
        waitFor("the shop", () -> shows(follow, "沂蒙山农家小店"));
        RecyclerView[] lists = new RecyclerView[2];
        View shopRow = find(follow.getWindow().getDecorView(), "沂蒙山农家小店");
        while (!(shopRow.getParent() instanceof RecyclerView)) {
            shopRow = (View) shopRow.getParent();
        }
        lists[0] = (RecyclerView) shopRow.getParent();
        shopRow.findViewById(R.id.root_view).performClick();
        Intent shop = nextStarted();
        assertEquals(1, shop.getIntExtra("businessId", 0));
        shopRow.findViewById(R.id.follow).performClick();
        waitFor("the unfollowed shop gone", () -> !texts(lists[0]).contains("沂蒙山农家小店"));
        assertTrue(server.store.where("follows", f -> f.get("userId").getAsInt() == uid && f.get("type").getAsInt() == 1).isEmpty());

        clickText(follow.getWindow().getDecorView(), "生活服务");
        waitFor("the local shop", () -> shows(follow, "老北京铜锅涮肉") && shows(follow, "122m"));
        View localRow = find(follow.getWindow().getDecorView(), "老北京铜锅涮肉");
        while (!(localRow.getParent() instanceof RecyclerView)) {
            localRow = (View) localRow.getParent();
        }
        lists[1] = (RecyclerView) localRow.getParent();
        localRow.performClick();
        assertEquals(1, nextStarted().getIntExtra("LocalShopId", 0));
        localRow.findViewById(R.id.unfollow).performClick();
        waitFor("the unfollowed local shop gone", () -> !texts(lists[1]).contains("老北京铜锅涮肉"));
        assertTrue(server.store.where("follows", f -> f.get("userId").getAsInt() == uid).isEmpty());
    }

    @Test
    public void redPacketsShowTheAmountsAndTheList() {
        signIn("13800010013", "pw13");
        APIClient.getInstance().addReceiveRedPacket(1).blockingFirst();
        APIClient.getInstance().addReceiveRedPacket(2).blockingFirst();
        MyRedPacketActivity packets = start(MyRedPacketActivity.class, new Intent());
        waitFor("the packets", () -> shows(packets, "新人红包") && shows(packets, "助农红包") && shows(packets, "2.50"));
        assertTrue(shows(packets, "7.50"));
        packets.findViewById(R.id.title_tips).performClick();
        waitFor("the rules", () -> shows(packets, "红包说明"));
        assertTrue(shows(packets, packets.getString(R.string.MyRedPacket_Tips)));
    }

    @Test
    public void invitationShowsTheQrTheCodeAndTheInvitees() {
        int uid = signIn("13800010014", "pw14");
        String code = server.store.byId("users", uid).get("inviteesCode").getAsString();
        API api = APIClient.getInstance();
        api.showUserRegisterSendCode("13800010015").blockingFirst();
        api.showUserRegister("13800010015", server.store.smsCode("13800010015"), "pw", code).blockingFirst();
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, new Intent());
        waitFor("the invitee", () -> shows(invite, code) && shows(invite, "138****0015"));
        assertTrue(server.store.objects.containsKey("qr/invite" + uid + ".png"));
        invite.findViewById(R.id.copy_btn).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = invite.getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(invite, R.id.link_sharing_btn);
        waitFor("the share sheet", () -> shows(invite, "微信朋友圈"));
        tap(invite, R.id.title_right_btn);
        waitFor("the rules", () -> shows(invite, "邀请说明"));
        assertFalse(shows(invite, "暂无记录"));
    }
}
