/*
 * Runs a one-to-one chat screen. ChatFragment handles the messaging, while this activity owns the
 * title bar, an optional goods card and a shop shortcut. initView reads the launching intent's
 * extras, starts an asynchronous Hyphenate profile lookup for the peer, and then attaches or
 * recovers the fragment. The profile result fills the title and decides whether the shop button
 * shows. Sending the goods card posts a custom message that carries the goods as JSON and hides
 * the card, and an RxBus event with code 2450 also hides it. The hardware back key posts RxBus
 * events 2448 and 2449, and when the screen came from a notification it also relaunches
 * MainActivity in a fresh task.
 */
package com.prideza.app.model.chat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.ChatBusinessIdBean;
import com.prideza.app.entity.ChatGoodsBean;
import com.prideza.app.model.chat.ui.fragment.ChatFragment;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.shopping.ui.activity.ShopDetailsActivity;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.go_shop)
    View mGoShop;
    private ChatFragment chatFragment;
    @BindView(R.id.goods_layout)
    View mGoodsLayout;
    @BindView(R.id.goods_img)
    ImageView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    /**
     * Goods read from the "goodsData" extra, or null if that extra is absent; it is serialized to
     * JSON when the card is sent.
     */
    private ChatGoodsBean mGoodsData;
    /**
     * Set from the "isNotify" extra; when true, the back key restarts MainActivity instead of just
     * closing.
     */
    private boolean mIsNotify;
    /**
     * Parsed from the peer's profile ext field. It stays null until a fetch succeeds with a
     * non-empty ext, and until then a go_shop click does nothing.
     */
    private ChatBusinessIdBean mChatBusinessIdBean;
    /**
     * Peer id from the "conversationId" extra; it is the profile lookup key, the fallback title
     * and the recipient of the goods message.
     */
    private String mToChatUsername;
    /**
     * Kept in sync by the soft keyboard listener; goBack uses it to decide between hiding the
     * keyboard and finishing.
     */
    private boolean isKeyBoardShow = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // The toolbar arrow goes through goBack, not onKeyDown, so this path neither posts the
        // RxBus events nor relaunches MainActivity.
        mToolbar.setNavigationOnClickListener(view -> {
            goBack();
        });

    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        chatFragment = new ChatFragment();
        // The fragment receives every intent extra as its arguments, so it sees the same
        // conversation data as this activity.
        chatFragment.setArguments(getIntent().getExtras());
        mIsNotify = getIntent().getBooleanExtra("isNotify", false);
        setGoodsUi();
        mToChatUsername = getIntent().getStringExtra("conversationId");
        // The lookup is asynchronous, so the title stays unset until one of its callbacks runs.
        fetchSelfInfo();

        // On first creation the new fragment is added. After recreation the fragment manager has
        // already restored the old one, so the freshly built instance is dropped and the field
        // points at the restored fragment instead of adding a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_layout_cantainer, chatFragment).commit();
        } else {
            chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_cantainer);
        }
        initKeyBoardListener();
    }

    private void fetchSelfInfo() {
        // A single-id array, so the result map is expected to be keyed by mToChatUsername.
        String[] userIds = new String[]{mToChatUsername};
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(userIds, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> userInfoMap) {
                // All view updates are wrapped in runOnUiThread, so it does not matter which
                // thread delivers the callback.
                runOnUiThread(() -> {
                    EMUserInfo userInfo = userInfoMap.get(mToChatUsername);
                    // If the map has no entry for the peer, neither the title nor the shop button
                    // is touched.
                    if (userInfo != null) {
                        if (!StringUtils.isEmptys(userInfo.getNickName())) {
                            mTitleText.setText(userInfo.getNickName());
                        } else {
                            mTitleText.setText(mToChatUsername);
                        }
                        // A non-empty ext is parsed as ChatBusinessIdBean JSON, and only then does
                        // the shop button appear.
                        if (!StringUtils.isEmptys(userInfo.getExt())) {
                            Gson gson = new Gson();
                            mChatBusinessIdBean = gson.fromJson(userInfo.getExt(), ChatBusinessIdBean.class);
                            mGoShop.setVisibility(View.VISIBLE);
                        } else {
                            mGoShop.setVisibility(View.GONE);
                        }
                    }
                });

            }

            @Override
            public void onError(int i, String s) {
                // On failure the raw peer id becomes the title and the shop button keeps its
                // layout visibility.
                runOnUiThread(() -> mTitleText.setText(mToChatUsername));
            }
        });
    }

    private void setGoodsUi() {
        // The card's visibility follows "isGoods" alone. Its image, name and price are filled only
        // when "goodsData" is also present.
        mGoodsData = (ChatGoodsBean) getIntent().getSerializableExtra("goodsData");
        boolean isGoods = getIntent().getBooleanExtra("isGoods", false);
        mGoodsLayout.setVisibility(isGoods ? View.VISIBLE : View.GONE);
        if (mGoodsData != null) {
            GlideUtil.setImageUrl(mGoodsData.img, mGoodsImg);
            mGoodsName.setText(mGoodsData.goodsName);
            mGoodsPrice.setText(NumUtil.customFormat00(mGoodsData.price));
        }
    }

    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable((RxbusEventBaen.class))
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(final RxbusEventBaen rxbusEventBaen) {
                        // Only code 2450 with the message "EasegoodsStr" hides the card; every
                        // other event is ignored.
                        if (rxbusEventBaen.getCode() == 2450) {
                            if (rxbusEventBaen.getMessage().equals("EasegoodsStr")) {
                                mGoodsLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is handled here; returning true keeps the default back
        // handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //按下的是BACK键
            if (mIsNotify) {
                // NEW_TASK with CLEAR_TASK wipes the current task and makes MainActivity its root,
                // so leaving a chat opened from a notification lands on the main screen.
                startActivity(new Intent(mActivity, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            // finish() only schedules destruction, so both posts below still run.
            finish();
            RxBus.getDefault().post(new RxbusEventBaen(2448, "EaseMsgNumberStr"));
            RxBus.getDefault().post(new RxbusEventBaen(2449, "EaseMsgRefreshStr"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.go_shop, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_shop:
                // Stays inert until the profile fetch has parsed a business id.
                if (mChatBusinessIdBean != null) {
                    startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("businessId", mChatBusinessIdBean.getBusinessId()));
                }
                break;
            // The goods are sent only once the fragment's chatLayout exists; otherwise the click
            // does nothing and the card stays visible.
            case R.id.send:
                //商品发送//
                if (chatFragment.chatLayout != null) {
                    //创建一条自定义消息
                    EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                    //自定义消息体
                    EMCustomMessageBody body = new EMCustomMessageBody("CHAT_GOODSBODY");
                    // The goods travel as JSON under the key "CHAT_GOODS" inside a custom body
                    // named "CHAT_GOODSBODY", and the receiving side must read the same keys.
                    Map<String, String> params = new HashMap<>();
                    params.put("CHAT_GOODS", new Gson().toJson(mGoodsData));
                    body.setParams(params);
                    //设置消息body
                    message.setBody(body);
                    //设置消息接收方
                    message.setTo(mToChatUsername);

                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);
                    //刷新消息列表
                    chatFragment.chatLayout.getChatMessageListLayout().refreshToLatest();
                    // The card is hidden after sending. Only setGoodsUi in initView shows it, so
                    // it does not reappear in this activity instance.
                    mGoodsLayout.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Only the shown or hidden state is stored; the keyboard height is ignored.
     */
    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });
    }

    /**
     * With the keyboard open, the first press only hides it and a second press finishes.
     */
    private void goBack() {
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
        } else {
            finish();
        }
    }
}
