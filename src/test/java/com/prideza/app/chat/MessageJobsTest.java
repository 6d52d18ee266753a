/*
 * Drives the chat, messages tab, order and system notices, push handling and launcher shortcuts
 * through Robolectric. Each test signs in a phone number of its own, then builds its state in one
 * of two ways. It can write rows straight into the server's store (orderNotice), or act as a
 * shop's chat client (shopProfile, reply). Activities are then opened with the exact intents the
 * app fired, as caught by startedNext. Each delivery or click is followed by idling the main
 * looper, so posted UI work has run before the asserts. View lookups walk the decor view and keep
 * only views that are shown.
 */
package com.prideza.app.chat;

import static com.prideza.app.civilization.CultureJobsTest.click;
import static com.prideza.app.civilization.CultureJobsTest.clickRow;
import static com.prideza.app.civilization.CultureJobsTest.num;
import static com.prideza.app.civilization.CultureJobsTest.startedNext;
import static com.prideza.app.civilization.CultureJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMUserInfo;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.prideza.app.AppTestBase;
import com.prideza.app.R;
import com.prideza.app.model.chat.ui.activity.ChatActivity;
import com.prideza.app.model.chat.ui.activity.OrderNotifiActivity;
import com.prideza.app.model.chat.ui.activity.SystemNotifiActivity;
import com.prideza.app.model.chat.ui.activity.SystemNotifiDetailsActivity;
import com.prideza.app.model.chat.ui.views.ChatGoodsChatRow;
import com.prideza.app.model.home.ui.activity.DrawRedPackageActivity;
import com.prideza.app.model.home.ui.activity.ScanQrCodeActivity;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.me.ui.activity.InviteFriendsActivity;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.model.order.ui.activity.OrderOnlineDetailsActivity;
import com.prideza.app.model.payment.ui.activity.CollectionActivity;
import com.prideza.app.model.shopping.ui.activity.ShopDetailsActivity;
import com.prideza.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Chat, the messages tab, order and system notices, pushes and shortcuts. */
public class MessageJobsTest extends AppTestBase {
    /**
     * The chat user of goods 1's shop. The other tests chat with shops of their own: chat screens
     * left open by earlier tests mark their peer's new messages read.
     */
    private static final String SHOP = "shop1";

    /**
     * Covers the whole chat path from a goods page: the goods card, a typed text, a picture from
     * the picker, recall on long press, an incoming reply, and the jump to the shop.
     */
    @Test
    public void chatWithTheShopFromAGoodsPageSendsTheCardTextAndAPicture() throws Exception {
        // The profile has to be set before signIn, because shopProfile ends by logging the shop
        // out. That leaves the chat client free for the user's own login.
        shopProfile(SHOP);
        // The user's chat name comes from the users table. The shop's replies are addressed to it.
        String me = im(signIn("13900140101", "chat0101"));
        GoodsDetailsActivity goods = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 1));
        waitFor("the goods", () -> shows(goods, "烟台红富士苹果"));
        click(goods.findViewById(R.id.call_service));
        // The activity is built from the intent the goods page fired, so it carries whatever goods
        // and shop extras the app passed.
        ChatActivity chat = start(ChatActivity.class, startedNext(ChatActivity.class));
        assertEquals("沂蒙山农家小店", text(chat, R.id.title_text));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.goods_layout).getVisibility());

        // Pressing send while the goods bar is visible sends the goods as a card. The bar is then
        // hidden, so the card is sent only once.
        click(chat.findViewById(R.id.send));
        ChatGoodsChatRow card = find(chat.getWindow().getDecorView(), ChatGoodsChatRow.class);
        assertTrue(texts(card).contains("烟台红富士苹果") && texts(card).contains("沂蒙山农家小店"));
        assertEquals(View.GONE, chat.findViewById(R.id.goods_layout).getVisibility());

        // The first shown EditText in depth-first order is taken as the message box.
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText("请问几天发货？");
        click(sendButton(chat));
        // Camera and storage are granted ahead of the tap, so the tap goes on to start the content
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(chat.findViewById(R.id.extend_item_picture));
        Intent picker = startedNext(Intent.ACTION_GET_CONTENT);
        // Only a few bytes are written to a .jpg file. The chat row is then checked by its file
        // name, apple.jpg.
        File photo = new File(chat.getCacheDir(), "apple.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 9});
        }
        // Hands the file back as if the picker had returned it. Idling lets the image message be
        // built and sent.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        // The conversation keeps send order, so the expected list is the card (CUSTOM), then the
        // text, then the image, 3 in all.
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation(SHOP).getAllMessages();
        assertEquals(3, sent.size());
        assertEquals(EMMessage.Type.CUSTOM, sent.get(0).getType());
        assertEquals("请问几天发货？", ((EMTextMessageBody) sent.get(1).getBody()).getMessage());
        assertEquals(EMMessage.Type.IMAGE, sent.get(2).getType());
        assertTrue(shows(chat, "请问几天发货？") && shows(chat, "apple.jpg"));
        // Every shown TextView whose text equals the sent message gets a long press. The popup
        // that opens must offer recall.
        for (TextView row : findAll(chat.getWindow().getDecorView(), TextView.class)) {
            if ("请问几天发货？".contentEquals(row.getText())) {
                row.performLongClick();
            }
        }
        assertNotNull("a message just sent can be recalled",
                ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_chat_recall));

        // Built as a send message but with the shop as sender, so handing it to receiveMessage
        // makes it arrive in this chat as the shop's reply.
        EMClient.getInstance().chatManager().receiveMessage(reply(SHOP, "今天就发", me));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(chat, "今天就发"));
        // The shop button uses businessId 1, which shopProfile put into the shop's profile ext.
        click(chat.findViewById(R.id.go_shop));
        assertEquals(1, startedNext(ShopDetailsActivity.class).getIntExtra("businessId", 0));
    }

    /**
     * Goods 4 belongs to a shop whose chat is not open, so the service button only toasts.
     */
    @Test
    public void aShopWithoutCustomerServiceCannotBeChattedWith() {
        signIn("13900140102", "chat0102");
        GoodsDetailsActivity goods = start(GoodsDetailsActivity.class, new Intent().putExtra("GoodsID", 4));
        waitFor("the goods", () -> shows(goods, "五常稻花香大米"));
        click(goods.findViewById(R.id.call_service));
        assertEquals("该商户暂未开通客服功能", ShadowToast.getTextOfLatestToast());
        // No activity may have been started by the tap.
        assertNull(nextStarted());
    }

    /**
     * The badge on the main screen sums chat unread messages, unread order notices and unread
     * system notices. Reading a conversation lowers it.
     */
    @Test
    public void theMessagesTabListsConversationsAndNoticeCountsAndTheBadgeAddsThemUp() {
        String shop = "tabshop";
        shopProfile(shop);
        int uid = signIn("13900140103", "chat0103");
        String me = im(uid);
        // Two incoming replies leave the conversation with 2 unread messages.
        EMClient.getInstance().chatManager().receiveMessage(reply(shop, "欢迎光临", me));
        EMClient.getInstance().chatManager().receiveMessage(reply(shop, "苹果今天到货", me));
        orderNotice(uid, 7, "订单已发货");

        MainActivity main = start(MainActivity.class, new Intent());
        // 5 is 2 unread chat messages + 1 order notice + 2 system notices, matching the three
        // counts asserted on the tab below.
        waitFor("the badge", () -> "5".equals(text(main, R.id.unread_msg_number)));
        click(main.findViewById(R.id.btn_tab4));
        waitFor("the conversation and the notice counts", () -> shows(main, "沂蒙山农家小店") && "2".equals(text(main, R.id.system_notifi_num)));
        assertTrue(shows(main, "苹果今天到货"));
        assertEquals("1", text(main, R.id.order_notifi_num));
        assertEquals("2", text(main, R.id.unread_num));

        click(main.findViewById(R.id.order_notifi_btn));
        startedNext(OrderNotifiActivity.class);
        click(main.findViewById(R.id.system_notifi_btn));
        startedNext(SystemNotifiActivity.class);
        clickRow(main, "沂蒙山农家小店");
        ChatActivity chat = start(ChatActivity.class, startedNext(ChatActivity.class));
        assertTrue(shows(chat, "欢迎光临"));
        // Opening the chat marks its messages read, so the conversation's unread count drops to 0.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(shop).getUnreadMsgCount());
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the 2 chat messages read, the badge falls from 5 to 3, which is the notices alone.
        waitFor("the badge without the chat", () -> "3".equals(text(main, R.id.unread_msg_number)));
    }

    @Test
    public void orderNoticesAreReadIntoTheOrderAndDeleted() {
        // The same row objects that orderNotice returns are read again later to see the server's
        // changes.
        int uid = signIn("13900140104", "chat0104");
        JsonObject shipped = orderNotice(uid, 31, "订单已发货");
        JsonObject paid = orderNotice(uid, 32, "订单支付成功");
        OrderNotifiActivity notices = start(OrderNotifiActivity.class, new Intent());
        waitFor("the notices", () -> shows(notices, "订单已发货") && shows(notices, "订单支付成功"));

        clickRow(notices, "订单已发货");
        // Opening a notice turns its isRead from 2, as inserted, to 1 on the stored row.
        waitFor("the order opened", () -> num(shipped, "isRead") == 1);
        assertEquals(31, startedNext(OrderOnlineDetailsActivity.class).getIntExtra("OrderId", 0));

        // The delete button inside the row that shows the title.
        click(rowChild(notices, "订单支付成功", R.id.delete));
        waitFor("the notice deleted", () -> !shows(notices, "订单支付成功"));
        // The deletion has to reach the server store, not only the list on screen.
        assertFalse(server.store.table("order_notices").contains(paid));
    }

    @Test
    public void systemNoticesOpenTheirDetailAndAreDeleted() {
        // The two system notices come from the server's seeded data, not from this test.
        signIn("13900140105", "chat0105");
        SystemNotifiActivity notices = start(SystemNotifiActivity.class, new Intent());
        waitFor("the notices", () -> shows(notices, "平台上线公告") && shows(notices, "红包使用说明"));
        clickRow(notices, "平台上线公告");
        SystemNotifiDetailsActivity detail = start(SystemNotifiDetailsActivity.class, startedNext(SystemNotifiDetailsActivity.class));
        waitFor("the detail", () -> shows(detail, "助农商城正式上线，产地直发，欢迎选购家乡好物。"));
        assertTrue(shows(detail, "平台上线公告"));

        click(rowChild(notices, "红包使用说明", R.id.delete));
        waitFor("the notice deleted", () -> !shows(notices, "红包使用说明"));
        // A fresh list loaded from the server must still lack the deleted notice.
        SystemNotifiActivity again = start(SystemNotifiActivity.class, new Intent());
        waitFor("the list again", () -> shows(again, "平台上线公告"));
        assertFalse(shows(again, "红包使用说明"));
    }

    /**
     * Custom pushes cover voice and forced sign-out, and opened notifications route to screens by
     * their type extra.
     */
    @Test
    public void pushesSignOutSpeakAndOpenTheirScreens() {
        signIn("13900140106", "chat0106");
        // Set before the forced sign-out, so the test can check that the location survives it.
        SPUtils.getInstance().put("Current_Location", "烟台市");
        MainActivity main = start(MainActivity.class, new Intent());
        // The last TextToSpeech created, taken once MainActivity has started.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        // With isVoice false, a type 4 push must stay silent. With it true, the same push is
        // spoken word for word.
        SPUtils.getInstance().put("isVoice", false);
        custom("4", "到账100元");
        assertNull(speech.getLastSpokenText());
        SPUtils.getInstance().put("isVoice", true);
        custom("4", "到账100元");
        assertEquals("到账100元", speech.getLastSpokenText());

        // Type 1 opens the red-packet screen. Type 3 opens the order named by orderId. Type 5
        // opens the system notice named by id.
        opened("type", "1");
        startedNext(DrawRedPackageActivity.class);
        opened("type", "3", "orderId", "41");
        assertEquals(41, startedNext(OrderOnlineDetailsActivity.class).getIntExtra("OrderId", 0));
        opened("type", "5", "id", "2");
        SystemNotifiDetailsActivity detail = start(SystemNotifiDetailsActivity.class, startedNext(SystemNotifiDetailsActivity.class));
        waitFor("the pushed notice", () -> shows(detail, "红包使用说明"));
        opened("id", "2"); // a plain broadcast without a type opens nothing

        // Type 2 toasts its text, signs out and restarts MainActivity on a cleared task.
        custom("2", "您的账号已在其他设备登录");
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        Intent restart = startedNext(MainActivity.class);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Sign-out clears login_Flag and the chat user but leaves Current_Location in place.
        assertFalse(SPUtils.getInstance().getBoolean("login_Flag"));
        assertEquals("烟台市", SPUtils.getInstance().getString("Current_Location"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    /**
     * An incoming chat message raises the badge. It posts a notification only while ChatActivity
     * is not the top activity.
     */
    @Test
    public void aChatMessageRaisesTheBadgeAndNotifiesUnlessTheChatIsInFront() {
        String shop = "pushshop";
        shopProfile(shop);
        String me = im(signIn("13900140107", "chat0107"));
        MainActivity main = start(MainActivity.class, new Intent());
        // With no chat messages yet the badge is 2, so one message must raise it to 3.
        waitFor("the unread notices", () -> "2".equals(text(main, R.id.unread_msg_number)));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);

        EMClient.getInstance().chatManager().receiveMessage(reply(shop, "新品上架了", me));
        waitFor("the badge", () -> "3".equals(text(main, R.id.unread_msg_number)));
        // The app posts under this notification id, so looking it up again shows whether a new one
        // was posted.
        Notification posted = shadowOf(notifications).getNotification(12234);
        assertEquals("沂蒙山农家小店", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新品上架了", posted.extras.getString(Notification.EXTRA_TEXT));

        // The notification's tap intent names the conversation, and ChatActivity is started
        // straight from it.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(shop, tap.getStringExtra("conversationId"));
        ChatActivity chat = start(ChatActivity.class, tap);
        assertTrue(shows(chat, "新品上架了"));
        // Cleared first, so a notification found afterwards could only come from the second
        // message.
        notifications.cancelAll();
        // Fakes a running task with ChatActivity on top, which the app reads through
        // ActivityManager to decide that the chat is in front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(chat, ChatActivity.class);
        shadowOf((ActivityManager) chat.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        EMClient.getInstance().chatManager().receiveMessage(reply(shop, "还在吗？", me));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(chat, "还在吗？"));
        // The message still shows in the chat, but no notification is posted while the chat is in
        // front.
        assertNull(shadowOf(notifications).getNotification(12234));

        // Back from a chat opened by a notification starts MainActivity on a cleared task.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue((startedNext(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * ShortcutType 2 is the invite entry and 1 is the scan entry. Back on the main screen asks
     * before leaving.
     */
    @Test
    public void shortcutsScanAndInviteBehindTheLoginGateAndBackAsksBeforeLeaving() {
        // Without sign-in the invite shortcut leads to login. The app acts on the shortcut only
        // after a delay, hence the one-second idle.
        start(MainActivity.class, new Intent().putExtra("ShortcutType", 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        startedNext(LoginActivity.class);

        signIn("13900140108", "chat0108");
        start(MainActivity.class, new Intent().putExtra("ShortcutType", 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        startedNext(InviteFriendsActivity.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class, new Intent().putExtra("ShortcutType", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent scan = startedNext(ScanQrCodeActivity.class);
        // A scan result whose query has both k and n starts the payment screen with key K77 and
        // the decoded name.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QrResultStr", "https://pay.example/qr?k=K77&n=" + Uri.encode("鲜果铺")));
        Intent pay = startedNext(CollectionActivity.class);
        assertEquals("K77", pay.getStringExtra("key"));
        assertEquals("鲜果铺", pay.getStringExtra("name"));
        // The same result without n is refused with a toast.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QrResultStr", "https://pay.example/qr?k=K77"));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("确认要退出" + main.getString(R.string.app_name) + "吗？", shadowOf(ask).getTitle().toString());
        // The negative button closes the exit dialog and leaves MainActivity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
    }

    // ---- helpers ----

    /** The shop's own chat client sets its profile: its name and the shop its chat belongs to. */
    private static void shopProfile(String shop) {
        // One no-op callback is shared by the logout and login calls, so their results go
        // unchecked.
        EMCallBack none = new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        };
        EMClient.getInstance().logout(true, none);
        // The shop's chat user signs in with its own name as the password.
        EMClient.getInstance().login(shop, shop, none);
        EMUserInfo info = new EMUserInfo();
        info.setNickName("沂蒙山农家小店");
        // The ext carries businessId 1. The chat screen's shop button later sends that id to
        // ShopDetailsActivity.
        info.setExt("{\"businessId\":1}");
        EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {
            public void onSuccess(String value) {
            }

            public void onError(int code, String error) {
            }
        });
        EMClient.getInstance().logout(true, none);
    }

    /**
     * Reads the chat user name that the server stored for this user id.
     */
    private static String im(int uid) {
        return server.store.byId("users", uid).get("imUsername").getAsString();
    }

    private static EMMessage reply(String shop, String text, String to) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        message.setFrom(shop);
        return message;
    }

    /**
     * Inserts a notice row straight into the server's order_notices table. isRead 2 is the unread
     * state that opening the notice turns to 1. The insert runs under the store's monitor, shared
     * with any code that synchronises on server.store. The returned row is what tests read back
     * for server-side changes.
     */
    private static JsonObject orderNotice(int uid, int orderId, String title) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", uid);
        n.addProperty("orderId", orderId);
        n.addProperty("title", title);
        n.addProperty("content", title + "，订单号" + orderId);
        n.addProperty("addTime", System.currentTimeMillis());
        n.addProperty("isRead", 2);
        synchronized (server.store) {
            return server.store.insert("order_notices", n);
        }
    }

    /**
     * Delivers a custom push whose extras hold the type and the same text under msg. It then idles
     * the main looper, so the app's handling has finished before any assert.
     */
    private static void custom(String type, String text) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("type", type);
        extras.put("msg", text);
        MobPush.deliverCustomMessage(new MobPushCustomMessage(text, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes key and value pairs in turn, so ("type", "3", "orderId", "41") gives a map of two
     * entries. A trailing key with no value would throw ArrayIndexOutOfBoundsException.
     */
    private static void opened(String... pairs) {
        HashMap<String, String> extras = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            extras.put(pairs[i], pairs[i + 1]);
        }
        // Delivers the extras as a notification message with the flag set to true. The looper is
        // then idled so any activity start is recorded.
        MobPush.deliverNotifyMessage(new MobPushNotifyMessage("通知", "", extras), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The send button is found by its visible label among shown Buttons, since it has no id used
     * here.
     */
    private static View sendButton(Activity chat) {
        for (android.widget.Button b : findAll(chat.getWindow().getDecorView(), android.widget.Button.class)) {
            if ("发送".contentEquals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no send button");
    }

    /**
     * Returns the child with the id inside the first shown root_view row whose texts include the
     * text. It fails if no row matches, and returns null if the row lacks that child.
     */
    private static View rowChild(Activity page, String text, int id) {
        for (View row : findAll(page.getWindow().getDecorView(), View.class)) {
            if (row.getId() == R.id.root_view && texts(row).contains(text)) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * First match in the pre-order walk of findAll, so outer views come before their children.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        List<T> all = findAll(root, type);
        if (all.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return all.get(0);
    }

    /**
     * Collects views in pre-order, a parent before its children. isShown is false under any hidden
     * ancestor, so a hidden subtree adds nothing even though it is still walked.
     */
    private static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(view) && view.isShown()) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }
}
