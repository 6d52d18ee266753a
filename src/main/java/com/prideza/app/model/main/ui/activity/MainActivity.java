/*
 * Hosts the app's five bottom tabs and routes incoming IM and push events into the UI. initView
 * builds the presenter and a Chinese text-to-speech engine, then recovers or creates the home tab
 * and registers the Easemob and MobPush receivers. IM messages become system notifications, and
 * push messages can log the user out, speak text aloud or open detail screens. Both sources post
 * RxBus events. The code-2448 event makes subscribeEvent ask the presenter again for the unread
 * badge, which getUnreadNum then draws. Each tab fragment is created on first use and later only
 * hidden or shown, and onDestroy unregisters everything set up here.
 */
package com.prideza.app.model.main.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.EaseIM;
import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.core.App;
import com.prideza.app.entity.ChatGoodsBean;
import com.prideza.app.entity.UnreadNumBean;
import com.prideza.app.model.chat.ui.activity.ChatActivity;
import com.prideza.app.model.chat.ui.activity.SystemNotifiDetailsActivity;
import com.prideza.app.model.chat.ui.fragment.ConversationListFragment;
import com.prideza.app.model.classify.ui.fragment.ClassifyFragment;
import com.prideza.app.model.culture.ui.fragment.CultureFragment;
import com.prideza.app.model.home.ui.activity.DrawRedPackageActivity;
import com.prideza.app.model.home.ui.activity.ScanQrCodeActivity;
import com.prideza.app.model.home.ui.fragment.HelpFarmersFragment;
import com.prideza.app.model.home.ui.fragment.HomeV2ContainerFragment;
import com.prideza.app.model.main.contract.MainContract;
import com.prideza.app.model.main.presenter.MainPresenter;
import com.prideza.app.model.me.ui.activity.InviteFriendsActivity;
import com.prideza.app.model.me.ui.fragment.MeFragment;
import com.prideza.app.model.order.ui.activity.OrderOnlineDetailsActivity;
import com.prideza.app.model.payment.ui.activity.CollectionActivity;
import com.prideza.app.model.wallet.ui.activity.MyWalletActivity;
import com.prideza.app.util.ActivityForeground;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.easeutils.helper.EaseKitHelper;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Description:主页容器
 */
public class MainActivity extends BaseActivity implements MainContract.MainView {

    /**
     * Tab icons and labels are toggled together by the initFragment methods, so exactly one
     * icon/label pair is selected after any tab switch.
     */
    @BindView(R.id.home_iv)
    ImageView mHomeIv;
    @BindView(R.id.home_tv)
    TextView mHomeTv;
    @BindView(R.id.classify_iv)
    ImageView mClassifyIv;
    @BindView(R.id.classify_tv)
    TextView mClassifyTv;
    @BindView(R.id.culture_iv)
    ImageView mCultureIv;
    @BindView(R.id.culture_tv)
    TextView mCultureTv;
    @BindView(R.id.shopping_cart_iv)
    ImageView mShoppingCartIv;
    @BindView(R.id.shopping_cart_tv)
    TextView mShoppingCartTv;
    @BindView(R.id.me_iv)
    ImageView mMeIv;
    @BindView(R.id.me_tv)
    TextView mMeTv;
    /**
     * Badge on the message tab, filled with the combined unread total in getUnreadNum.
     */
    @BindView(R.id.unread_msg_number)
    TextView mUnreadMsgNumber;
    /**
     * These five fields hold the tab fragments, created lazily and reused. After a configuration
     * change they are reattached from the fragment manager in initView so that hideFragment can
     * still reach them.
     */
    private Fragment mHomeContainerFragment; // Home模块
    private Fragment mClassifyFragment; // 分类搜索模块
    private Fragment mCultureFragment; // 文化模块
    private Fragment mMessageFragment; // 消息模块
    private Fragment mMeFragment; // 我模块

    private MainPresenter mPresenter;
    /**
     * Created asynchronously in initView; isVoice records whether its Chinese language setup
     * succeeded and gates spoken push messages.
     */
    private TextToSpeech textToSpeech;
    private boolean isVoice = true;
    /**
     * Sender id of the IM message currently being processed; overwritten for each message in the
     * receive loop.
     */
    private String mContacts;

    private String mEaseNameText;//用户昵称（Easemob）
    /**
     * Preview text for the current IM message; reset to empty per message, so unhandled types
     * produce a notification with empty body text.
     */
    private String mEaseMsgText = "";//消息内容（Easemob）
    private EMConnectionListener mConnectionListener;
    private MobPushReceiver mMobPushReceiver;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Shortcut handling runs one second after creation on the main looper. ShortcutType 1
        // opens the scanner, 2 the invite screen and 3 the wallet, each only after the login check
        // passes; 0 (no extra) or any other value does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int intExtra = getIntent().getIntExtra("ShortcutType", 0);

                switch (intExtra) {
                    case 1:
                        if (CommonHelper.showLoginCheck(mActivity)) {
                            //功能1：调用二维码扫描界面
                            PermissionUtils.checkPermissions(mActivity, () -> startActivityForResult(new Intent(mActivity, ScanQrCodeActivity.class), 0x1516), Manifest.permission.CAMERA);
                        }
                        break;
                    case 2:
                        if (CommonHelper.showLoginCheck(mActivity)) {
                            //功能2：调用邀请好友界面
                            startActivity(new Intent(mActivity, InviteFriendsActivity.class));
                        }
                        break;
                    case 3:
                        if (CommonHelper.showLoginCheck(mActivity)) {
                            //功能3：调用我的钱包界面
                            startActivity(new Intent(mActivity, MyWalletActivity.class));
                        }
                        break;
                }
            }
        }, 1000);

        // Presenter is created before initFragment1 and showUnreadNum run below, since both the
        // badge request and the RxBus handler call into it.
        mPresenter = new MainPresenter(this);
        mPresenter.onStart();

        // 初始化文字转语音工具
        textToSpeech = new TextToSpeech(mActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //判断是否支持引擎
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        isVoice = false;
                        showError("当前设备不支持语音播报，已为您关闭语音播报功能");
                        SPUtils.getInstance().put("isVoice", false);
                    } else {
                        isVoice = true;
                    }
                }
            }
        });

        // After the activity is recreated the fragment manager already holds the old tab
        // fragments; picking them up by type keeps initFragment1 from adding a second home
        // fragment on top of the restored one.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeV2ContainerFragment) {
                    mHomeContainerFragment = f;
                } else if (f instanceof ClassifyFragment) {
                    mClassifyFragment = f;
                } else if (f instanceof CultureFragment) {
                    mCultureFragment = f;
                } else if (f instanceof ConversationListFragment) {
                    mMessageFragment = f;
                } else if (f instanceof MeFragment) {
                    mMeFragment = f;
                }
            }
        }
        // Home is always the tab shown on start, and the push and IM receivers are registered
        // before the first badge request.
        initFragment1();
        initMobPush();
        initEasePush();
        mPresenter.showUnreadNum();

        //添加IM连接监听器
        mConnectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
            }
        };
        EMClient.getInstance().addConnectionListener(mConnectionListener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the scanner request (0x1516) are handled; a null Intent or
        // missing extras end silently without an error message.
        if (resultCode == RESULT_OK && requestCode == 0x1516) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                // The scanned string is split into parameters; both "k" and "n" must be non-empty,
                // otherwise the same parse-failure message is shown as when no map is returned at
                // all.
                Map<String, Object> parameter = StringUtils.getParameter(extras.getString("QrResultStr"));

                if (parameter != null) {
                    String key1 = (String) parameter.get("k");
                    String name1 = (String) parameter.get("n");

                    if (StringUtils.isEmptys(key1) || StringUtils.isEmptys(name1)) {
                        showError("解析二维码失败");
                    } else {
                        //收款
                        startActivity(new Intent(mActivity, CollectionActivity.class)
                                .putExtra("key", key1)
                                .putExtra("name", name1));
                    }
                } else {
                    showError("解析二维码失败");
                }

            }
        }
    }

    /**
     * Easemob消息推送
     */
    private void initEasePush() {
        // The chat listener is registered only when EaseIM initialisation returns true; otherwise
        // no IM notifications or badge refreshes come from this activity.
        if (EaseIM.getInstance().init(mActivity, null)) {
            EMClient.getInstance().setDebugMode(false);//在做打包混淆时，关闭debug模式，避免消耗不必要的资源
            EaseKitHelper.getInstance().setOnAppChatManagerListener(new EaseKitHelper.OnAppChatManagerListener() {
                @Override
                public void onMessageReceived(List<EMMessage> messages) {
                    // Every received batch first refreshes the unread badge (2448) and the
                    // conversation list (2449), even when the chat screen is in front and no
                    // notification is built.
                    RxBus.getDefault().post(new RxbusEventBaen(2448, "EaseMsgNumberStr"));//通知
                    RxBus.getDefault().post(new RxbusEventBaen(2449, "EaseMsgRefreshStr"));//通知

                    // Notifications are skipped entirely while the chat screen is in the
                    // foreground, so the open conversation does not also raise a system
                    // notification.
                    if (!ActivityForeground.isForeground(mActivity, "ChatActivity")) {// 如果当前的activity不是聊天界面的Activity才发送通知

                        for (EMMessage message : messages) {

                            String userName = message.getFrom();
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userName);
                            // Logs the sender's conversation unread count; a null conversation
                            // here would throw before the notification is built.
                            Log.d("MainActivity", "unreadMsgCount:" + conversation.getUnreadMsgCount());

                            String nickname = message.getUserName();
                            mContacts = message.getFrom();
                            mEaseMsgText = "";

                            // The preview starts from the body's string form; the TXT case cuts
                            // its first five characters and its last character, keeping only the
                            // text in between.
                            String s = message.getBody().toString();
                            switch (message.getType()) {
                                case TXT: {
                                    StringBuilder sb = new StringBuilder(s);
                                    sb.replace(0, 5, "");
                                    sb.replace(sb.length() - 1, sb.length(), "");
                                    mEaseMsgText = sb.toString();
                                    break;
                                }
                                case CUSTOM: {
                                    // Custom messages show a preview only when the CHAT_GOODS
                                    // parameter parses to a ChatGoodsBean with type 1; any other
                                    // custom message keeps the empty text.
                                    Map<String, String> extMap = ((EMCustomMessageBody) message.getBody()).getParams();
                                    String chatGoods = extMap.get("CHAT_GOODS");//判断消息中的商品属性
                                    if (!StringUtils.isEmptys(chatGoods)) {
                                        //转化对象
                                        Gson gson = new Gson();
                                        ChatGoodsBean chatGoodsBean = gson.fromJson(chatGoods, ChatGoodsBean.class);
                                        int type = chatGoodsBean.type;
                                        if (type == 1) {
                                            mEaseMsgText = "[ 商品 ]";
                                        }
                                    }
                                    break;
                                }
                                case IMAGE: {
                                    mEaseMsgText = "[ 图片 ]";
                                    break;
                                }
                                case VIDEO: {
                                    mEaseMsgText = "[ 视频 ]";
                                    break;
                                }
                                default:
                                    break;
                            }

                            // Each message starts its own user-info fetch, so a batch of three
                            // messages produces three asynchronous lookups and up to three
                            // notifications.
                            fetchSelfInfo(nickname);
                        }
                    }

                }
            });
        }
    }

    /**
     * Looks up nickname and avatar for one user id and then posts the notification on the UI
     * thread; the fetch callback arrives later, which is why the current text and contact are
     * copied into locals first.
     */
    private void fetchSelfInfo(String userName) {
        final String msgText = mEaseMsgText;
        final String contacts = mContacts;
        String userIds[] = {userName};
        EMUserInfo.EMUserInfoType userInfoType[] = {EMUserInfo.EMUserInfoType.NICKNAME, EMUserInfo.EMUserInfoType.AVATAR_URL};
        EMClient.getInstance().userInfoManager().fetchUserInfoByAttribute(userIds, userInfoType, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(final Map<String, EMUserInfo> userInfos) {
                runOnUiThread(() -> {
                    EMUserInfo info = userInfos.get(userName);
                    // Falls back to the id that was looked up when there is no info or the
                    // nickname is empty, so the title is never blank for a non-empty id.
                    if (info != null && info.getNickName() != null && info.getNickName().length() > 0) {
                        mEaseNameText = info.getNickName();
                    } else {
                        mEaseNameText = userName;
                    }
                    if (info != null && info.getAvatarUrl() != null && info.getAvatarUrl().length() > 0) {
                    }
                    // Text and contact are captured when the fetch starts, so each notification
                    // keeps the content of its own message.
                    notifyNormalSingLine(mEaseNameText, msgText, contacts);
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                // On failure only the error is logged and no notification is shown for that
                // message.
                Log.d("MainActivity", errorMsg);
            }
        });
    }

    /**
     * @param contacts：联系人
     * @desc 无多行文本消息通知栏
     */
    private void notifyNormalSingLine(String title, String message, String contacts) {
        // Builds a tap-to-open notification for one chat message; tapping opens ChatActivity on
        // that contact's one-to-one conversation.
        NotificationManager manager = (NotificationManager) mActivity.getSystemService(NOTIFICATION_SERVICE);

        Intent viewIntent = new Intent(App.getInstance().getApplicationContext(), ChatActivity.class);
        viewIntent.putExtra("isNotify", true);
        viewIntent.putExtra("conversationId", contacts);
        viewIntent.putExtra("chatType", EMMessage.ChatType.Chat);
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code comes from uptime milliseconds, so each notification normally gets its
        // own PendingIntent instead of sharing one whose extras FLAG_UPDATE_CURRENT would
        // overwrite.
        PendingIntent viewPendingIntent = PendingIntent.getActivity(App.getInstance().getApplicationContext(), (int) SystemClock.uptimeMillis(), viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = null;

        // API 22 to 25 uses the compat builder; because 22 is already caught here, the
        // platform-builder branch below only runs on API 16 to 21.
        if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT >= 22) {
            notification = new NotificationCompat.Builder(mActivity)
                    .setTicker("收到一条消息")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(viewPendingIntent)
                    .setAutoCancel(true)
                    .build();
        } else if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 22) {
            // The first setContentTitle is replaced by the second, so the title shown is the
            // sender name.
            notification = new Notification.Builder(mActivity)
                    .setContentTitle("收到一条消息")
                    .setTicker("收到一条消息")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentIntent(viewPendingIntent)
                    .build();
        } else if (Build.VERSION.SDK_INT >= 26) {
            // On API 26+ the channel is recreated on every call; the system keeps the first
            // registration for a given id and ignores later settings changes.
            String channelId = "my_channel_01";
            String channelName = "my_channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("This is my channel");
            channel.enableLights(true);  //是否开启指示灯
            channel.setLightColor(Color.RED);   //指示灯颜色
            channel.enableVibration(true); //是否震动
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(false); //是否显示桌面角标
            manager.createNotificationChannel(channel);

            notification = new NotificationCompat.Builder(mActivity, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(viewPendingIntent)
                    .setContentTitle("收到一条消息")
                    .setTicker("收到一条消息")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .build();
        }

        // A fixed id means each new chat notification replaces the previous one instead of
        // stacking.
        manager.notify(12234, notification);
    }

    /**
     * Registers one MobPush receiver and keeps it in a field for removal in onDestroy; the extras
     * "type" value selects the action in both the custom and opened handlers.
     */
    private void initMobPush() {
        mMobPushReceiver = new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {

                Log.d("Mob自定义消息", "onCustomMessageReceive:" + mobPushCustomMessage.toString());

                // Type "2" forces a logout: the saved location survives a full preference wipe,
                // the IM session is closed, and MainActivity is restarted in a fresh task, which
                // clears the existing back stack.
                if ("2".equals(mobPushCustomMessage.getExtrasMap().get("type"))) {
                    String location = SPUtils.getInstance().getString("Current_Location");
                    SmartToast.showWarningToast(mActivity, (String) mobPushCustomMessage.getExtrasMap().get("msg"), 1);
                    SPUtils.getInstance().clear();
                    SPUtils.getInstance().put("Current_Location", location);
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onProgress(int i, String s) {
                        }
                    });
                    startActivity(new Intent(mActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                } else if ("4".equals(mobPushCustomMessage.getExtrasMap().get("type"))) {
                    // Type "4" content is spoken only when the engine supports Chinese and the
                    // user's isVoice preference is on; both checks must pass.
                    if (!isVoice) {
                        return;
                    }
                    if (SPUtils.getInstance().getBoolean("isVoice")) {
                        speech(mobPushCustomMessage.getContent());
                    }
                }
            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                Log.d("MobPushApp", "MobPush onNotifyMessageReceive:" + mobPushNotifyMessage.toString());
                // Every displayed push also refreshes the unread badge and the conversation list.
                RxBus.getDefault().post(new RxbusEventBaen(2448, "EaseMsgNumberStr"));//通知
                RxBus.getDefault().post(new RxbusEventBaen(2449, "EaseMsgRefreshStr"));//通知
            }

            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                Log.d("MobPushApp", "MobPush onNotifyMessageOpenedReceive:" + mobPushNotifyMessage.toString());
                // Type "1" opens the red-packet screen, "3" opens an order by the integer orderId
                // extra, and "5" opens a system message by the integer id extra; both ids are
                // parsed with Integer.parseInt.
                if ("1".equals(mobPushNotifyMessage.getExtrasMap().get("type"))) {
                    //跳转到领取红包
                    startActivity(new Intent(mActivity, DrawRedPackageActivity.class));
                } else if ("3".equals(mobPushNotifyMessage.getExtrasMap().get("type"))) {
                    String o = (String) mobPushNotifyMessage.getExtrasMap().get("orderId");
                    //跳转到订单详情
                    startActivity(new Intent(mActivity, OrderOnlineDetailsActivity.class)
                            .putExtra("OrderId", Integer.parseInt(o)));
                } else if ("5".equals(mobPushNotifyMessage.getExtrasMap().get("type"))) {
                    String s = (String) mobPushNotifyMessage.getExtrasMap().get("id");
                    //跳转到系统消息详情
                    startActivity(new Intent(mActivity, SystemNotifiDetailsActivity.class)
                            .putExtra("SystemNotifiId", Integer.parseInt(s)));
                }

                // The refresh events are posted after any navigation, including for unknown types.
                RxBus.getDefault().post(new RxbusEventBaen(2448, "EaseMsgNumberStr"));//通知
                RxBus.getDefault().post(new RxbusEventBaen(2449, "EaseMsgRefreshStr"));//通知

            }

            @Override
            public void onTagsCallback(Context context, String[] strings, int i, int i1) {
                Log.d("MobPushApp", "onTagsCallback:" + i + "  " + i1);
            }

            @Override
            public void onAliasCallback(Context context, String s, int i, int i1) {
                Log.d("MobPushApp", "onAliasCallback:" + s + "  " + i + "  " + i1);
            }
        };
        MobPush.addPushReceiver(mMobPushReceiver);
    }

    @Override
    protected void subscribeEvent() {
        // Code 263 events toggle popupShowing, which decides what the back key does; code 2448
        // re-requests the unread totals so the badge matches new IM or push traffic.
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class).subscribe(new RxBusSubscriber<RxbusEventBaen>() {
            @Override
            protected void onEvent(RxbusEventBaen eventBean) {
                if (eventBean.getCode() == 263 && eventBean.getMessage().equals("PopupViewStr_True")) {
                    popupShowing = true;
                } else if (eventBean.getCode() == 263 && eventBean.getMessage().equals("PopupViewStr_Flase")) {
                    popupShowing = false;
                } else if (eventBean.getCode() == 2448 && eventBean.getMessage().equals("EaseMsgNumberStr")) {
                    mPresenter.showUnreadNum();
                }
            }
        }));
    }

    /**
     * True while another screen reports an open popup through RxBus code 263; read only by
     * onKeyDown.
     */
    private boolean popupShowing = false;//弹窗是否显示

    /**
     * QUEUE_FLUSH drops anything still being spoken, so a new push announcement interrupts the
     * previous one instead of queueing behind it.
     */
    public void speech(String strSpeech) {
        // 设置语调
        textToSpeech.setPitch(1.0f);//1.0是常规
        // 设置语速
        textToSpeech.setSpeechRate(1.0f);//1是常规
        // 开始播报
        textToSpeech.speak(strSpeech, TextToSpeech.QUEUE_FLUSH, null);
    }

    @OnClick({R.id.btn_tab1, R.id.btn_tab2, R.id.btn_tab3, R.id.btn_tab4, R.id.btn_tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tab1:// 首页
                initFragment1();
                break;
            case R.id.btn_tab2:// 分类搜索
                initFragment2();
                break;
            case R.id.btn_tab3:// 文化
                initFragment3();
                break;
            case R.id.btn_tab4:// 消息
                // The message and me tabs open only after the login check passes; otherwise the
                // current tab stays selected.
                if (CommonHelper.showLoginCheck(mActivity)) {
                    initFragment4();
                }
                break;
            case R.id.btn_tab5:// 我的
                if (CommonHelper.showLoginCheck(mActivity)) {
                    initFragment5();
                }
                break;
        }
    }

    /**
     * The first call creates and adds the home fragment; later calls reuse it and post event 257
     * instead, which lets the existing fragment react to being reselected.
     */
    private void initFragment1() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mHomeContainerFragment == null) {
            mHomeContainerFragment = new HomeV2ContainerFragment();
            ft.add(R.id.main_container, mHomeContainerFragment);
        } else {
            RxBus.getDefault().post(new RxbusEventBaen(257, "HomeStr"));
        }

        // Hiding every existing fragment before showing the chosen one keeps exactly one tab
        // visible inside the same transaction.
        hideFragment(ft);
        ft.show(mHomeContainerFragment);
        ft.commit();

        mHomeIv.setSelected(true);
        mClassifyIv.setSelected(false);
        mCultureIv.setSelected(false);
        mShoppingCartIv.setSelected(false);
        mMeIv.setSelected(false);

        mHomeTv.setSelected(true);
        mClassifyTv.setSelected(false);
        mCultureTv.setSelected(false);
        mShoppingCartTv.setSelected(false);
        mMeTv.setSelected(false);


        // Tabs 1, 2, 3 and 5 reapply a dark status bar font with a white navigation bar; tab 4
        // does not, so it keeps the bar styling last applied.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true) // 深色状态栏
                .navigationBarColor(R.color.color_FFF)
                .init();

    }


    /**
     * The classify tab posts no reselect event, so a reused fragment is simply shown again.
     */
    private void initFragment2() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mClassifyFragment == null) {
            mClassifyFragment = new ClassifyFragment();
            ft.add(R.id.main_container, mClassifyFragment);
        }

        hideFragment(ft);
        ft.show(mClassifyFragment);
        ft.commit();

        mHomeIv.setSelected(false);
        mClassifyIv.setSelected(true);
        mCultureIv.setSelected(false);
        mShoppingCartIv.setSelected(false);
        mMeIv.setSelected(false);

        mHomeTv.setSelected(false);
        mClassifyTv.setSelected(true);
        mCultureTv.setSelected(false);
        mShoppingCartTv.setSelected(false);
        mMeTv.setSelected(false);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true) // 深色状态栏
                .navigationBarColor(R.color.color_FFF)
                .init();
    }


    /**
     * Reselecting the culture tab posts event 260 to the existing fragment.
     */
    private void initFragment3() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCultureFragment == null) {
            mCultureFragment = new CultureFragment();
            ft.add(R.id.main_container, mCultureFragment);
        } else {
            RxBus.getDefault().post(new RxbusEventBaen(260, "CultureCStr"));
        }

        hideFragment(ft);
        ft.show(mCultureFragment);
        ft.commit();

        mHomeIv.setSelected(false);
        mClassifyIv.setSelected(false);
        mCultureIv.setSelected(true);
        mShoppingCartIv.setSelected(false);
        mMeIv.setSelected(false);

        mHomeTv.setSelected(false);
        mClassifyTv.setSelected(false);
        mCultureTv.setSelected(true);
        mShoppingCartTv.setSelected(false);
        mMeTv.setSelected(false);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true) // 深色状态栏
                .navigationBarColor(R.color.color_FFF)
                .init();
    }

    /**
     * Reselection posts event 259, and every visit, first or later, also posts 2449 so the
     * conversation list refreshes when shown.
     */
    private void initFragment4() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mMessageFragment == null) {
            mMessageFragment = new ConversationListFragment();
            ft.add(R.id.main_container, mMessageFragment);
        } else {
            RxBus.getDefault().post(new RxbusEventBaen(259, "ShoppingStr"));
        }

        RxBus.getDefault().post(new RxbusEventBaen(2449, "EaseMsgRefreshStr"));//通知

        hideFragment(ft);
        ft.show(mMessageFragment);
        ft.commit();

        mHomeIv.setSelected(false);
        mClassifyIv.setSelected(false);
        mCultureIv.setSelected(false);
        mShoppingCartIv.setSelected(true);
        mMeIv.setSelected(false);

        mHomeTv.setSelected(false);
        mClassifyTv.setSelected(false);
        mCultureTv.setSelected(false);
        mShoppingCartTv.setSelected(true);
        mMeTv.setSelected(false);

    }


    /**
     * The me tab, like classify, is only shown again on reselection without any event.
     */
    private void initFragment5() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mMeFragment == null) {
            mMeFragment = new MeFragment();
            ft.add(R.id.main_container, mMeFragment);
        }

        hideFragment(ft);
        ft.show(mMeFragment);
        ft.commit();

        mHomeIv.setSelected(false);
        mClassifyIv.setSelected(false);
        mCultureIv.setSelected(false);
        mShoppingCartIv.setSelected(false);
        mMeIv.setSelected(true);

        mHomeTv.setSelected(false);
        mClassifyTv.setSelected(false);
        mCultureTv.setSelected(false);
        mShoppingCartTv.setSelected(false);
        mMeTv.setSelected(true);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true) // 深色状态栏
                .navigationBarColor(R.color.color_FFF)
                .init();
    }

    /**
     * Null checks skip tabs not yet created, so on first launch only the home fragment exists to
     * hide.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (mHomeContainerFragment != null) {
            ft.hide(mHomeContainerFragment);
        }
        if (mClassifyFragment != null) {
            ft.hide(mClassifyFragment);
        }
        if (mCultureFragment != null) {
            ft.hide(mCultureFragment);
        }
        if (mMessageFragment != null) {
            ft.hide(mMessageFragment);
        }
        if (mMeFragment != null) {
            ft.hide(mMeFragment);
        }
    }

    /**
     * Dismisses any open exit dialog and unregisters the IM and push listeners so their callbacks
     * no longer reach this activity; speech is stopped and the engine shut down last.
     */
    @Override
    protected void onDestroy() {
        if (mShow != null) {
            mShow.dismiss();
        }
        if (mConnectionListener != null) {
            EMClient.getInstance().removeConnectionListener(mConnectionListener);
        }
        if (mMobPushReceiver != null) {
            MobPush.removePushReceiver(mMobPushReceiver);
        }
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Last exit dialog shown, kept so onDestroy can dismiss it.
     */
    private AlertDialog mShow;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here: with a popup open it is forwarded to
        // HelpFarmersFragment.onKeyDown, otherwise an exit confirmation appears, and the activity
        // is never finished by the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (popupShowing) {
                HelpFarmersFragment.onKeyDown();
            } else {
                mShow = new AlertDialog.Builder(this)
                        .setTitle("确认要退出" + getResources().getString(R.string.app_name) + "吗？")//提示框标题
                        .setIcon(R.mipmap.ic_launcher)//提示框标题图标
                        .setPositiveButton("确定",//提示框的两个按钮
                                (dialog, which) -> System.exit(0)).setNegativeButton("返回", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
            }


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 通知信息
     *
     * @param unreadNumBean
     */
    @Override
    public void getUnreadNum(UnreadNumBean unreadNumBean) {

        // The badge total adds local IM unread messages to the order and system notice counts from
        // the bean; for example 80 + 15 + 10 = 105 shows "99+", while 3 + 0 + 2 shows "5".
        int allMsg = EMClient.getInstance().chatManager().getUnreadMessageCount();
        int allOrder = unreadNumBean.getOrderNoticeNum();
        int allSystem = unreadNumBean.getSystemNoticeNum();

        int allNum = allMsg + allOrder + allSystem;

        // A zero total hides the badge rather than showing "0".
        if (allNum == 0) {
            mUnreadMsgNumber.setVisibility(View.GONE);
        } else {
            if (allNum > 99) {
                mUnreadMsgNumber.setVisibility(View.VISIBLE);
                mUnreadMsgNumber.setText("99+");
            } else {
                mUnreadMsgNumber.setVisibility(View.VISIBLE);
                mUnreadMsgNumber.setText(allNum + "");
            }
        }
    }
}
