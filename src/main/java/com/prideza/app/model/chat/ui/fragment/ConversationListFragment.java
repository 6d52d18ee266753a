/*
 * Builds the message tab from two notice buttons with unread badges, fed by MainPresenter, and a
 * list of chat conversations read from the chat SDK's local store. refresh rebuilds mConversations
 * in place, sorts it by each conversation's last message time, redraws, then asks the SDK for the
 * peers' nicknames and avatars. The answer is merged into mUserInfos on the UI thread, and the
 * list is drawn again. The adapter shares both collections by reference, so they are changed in
 * place, never replaced. refresh relies on onViewCreated having set mPresenter and mAdapter.
 */
package com.prideza.app.model.chat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMUserInfo;
import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.UnreadNumBean;
import com.prideza.app.model.chat.ui.activity.ChatActivity;
import com.prideza.app.model.chat.ui.activity.OrderNotifiActivity;
import com.prideza.app.model.chat.ui.activity.SystemNotifiActivity;
import com.prideza.app.model.main.contract.MainContract;
import com.prideza.app.model.main.presenter.MainPresenter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息：order and system notices (with their unread counts) above the chat conversations, newest
 * first. It reloads when shown again and on RxBus (2449,"EaseMsgRefreshStr").
 */
public class ConversationListFragment extends BaseFragment implements MainContract.MainView {

    private TextView mOrderNotifiNum;
    private TextView mSystemNotifiNum;
    private MainPresenter mPresenter;
    private ConversationAdapter mAdapter;
    /**
     * This is the adapter's data list. Click positions index straight into it, and refresh clears
     * and refills this same instance.
     */
    private final List<EMConversation> mConversations = new ArrayList<>();
    /**
     * Peer profiles by user name; a conversation shows its id until the profile arrives.
     */
    private final Map<String, EMUserInfo> mUserInfos = new HashMap<>();

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_conversationlist;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOrderNotifiNum = view.findViewById(R.id.order_notifi_num);
        mSystemNotifiNum = view.findViewById(R.id.system_notifi_num);
        view.findViewById(R.id.order_notifi_btn).setOnClickListener(v -> startActivity(new Intent(mActivity, OrderNotifiActivity.class)));
        view.findViewById(R.id.system_notifi_btn).setOnClickListener(v -> startActivity(new Intent(mActivity, SystemNotifiActivity.class)));

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Both collections are passed by reference, so later changes show up after
        // notifyDataSetChanged.
        mAdapter = new ConversationAdapter(mConversations, mUserInfos);
        recyclerView.setAdapter(mAdapter);
        View empty_view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = empty_view.findViewById(R.id.img);
        TextView tv = empty_view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_shopping_null);
        tv.setText("暂无聊天消息");
        mAdapter.setEmptyView(empty_view);
        // position maps onto mConversations because the adapter's data is that very list.
        mAdapter.setOnItemClickListener((adapter, v, position) ->
                startActivity(new Intent(mActivity, ChatActivity.class)
                        .putExtra("conversationId", mConversations.get(position).conversationId())
                        .putExtra("chatType", EMMessage.ChatType.Chat)));

        // Created once per view; refresh calls showUnreadNum on it.
        mPresenter = new MainPresenter(this);
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload, since its views are not on screen.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class).subscribe(new RxBusSubscriber<RxbusEventBaen>() {
            @Override
            protected void onEvent(RxbusEventBaen eventBean) {
                // Only code 2449 with exactly this message triggers a reload; every other bus
                // event is ignored. getMessage must not be null here, because equals is called on
                // it.
                if (eventBean.getCode() == 2449 && eventBean.getMessage().equals("EaseMsgRefreshStr") && !isDetach()) {
                    refresh();
                }
            }
        }));
    }

    private void refresh() {
        // The badge request runs alongside the local rebuild below, and its result arrives later
        // through getUnreadNum. MainPresenter returns without a request when the user is not
        // signed in.
        mPresenter.showUnreadNum();

        mConversations.clear();
        List<String> ids = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no loaded messages are dropped. That guarantees lastMessage never
            // indexes an empty list, either in the sort or in convert.
            if (!conversation.getAllMessages().isEmpty()) {
                mConversations.add(conversation);
                ids.add(conversation.conversationId());
            }
        }
        // Comparing b before a puts the newest first. With last messages at 1000 and 2000,
        // compare(2000, 1000) is positive, so the 2000 conversation sorts ahead. Long.compare also
        // avoids the overflow that subtracting times could cause.
        Collections.sort(mConversations, (a, b) -> Long.compare(lastMessage(b).getMsgTime(), lastMessage(a).getMsgTime()));
        // Redrawn before the profile fetch, so the list appears at once with ids standing as
        // names.
        mAdapter.notifyDataSetChanged();
        // With no conversations there is nothing to look up, and the fetch is skipped.
        if (ids.isEmpty()) {
            return;
        }
        // Only the two attributes convert reads are requested.
        EMUserInfo.EMUserInfoType[] types = {EMUserInfo.EMUserInfoType.NICKNAME, EMUserInfo.EMUserInfoType.AVATAR_URL};
        EMClient.getInstance().userInfoManager().fetchUserInfoByAttribute(ids.toArray(new String[0]), types, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> userInfos) {
                // Adapter and views must be touched on the main thread, so the merge and redraw
                // are posted there. isDetach guards against a fragment that is gone by then.
                mActivity.runOnUiThread(() -> {
                    if (!isDetach()) {
                        // putAll overwrites profiles fetched again and keeps the rest, so the map
                        // grows across refreshes.
                        mUserInfos.putAll(userInfos);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    @Override
    public void getUnreadNum(UnreadNumBean unreadNumBean) {
        setUnreadNum(mOrderNotifiNum, unreadNumBean.getOrderNoticeNum());
        setUnreadNum(mSystemNotifiNum, unreadNumBean.getSystemNoticeNum());
    }

    private static void setUnreadNum(TextView view, int num) {
        // Zero hides the badge, and anything above 99 is capped: 7 shows as 7, 150 as 99+.
        view.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        view.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * Precondition: the conversation holds at least one message, otherwise size() - 1 is -1 and
     * get throws.
     */
    private static EMMessage lastMessage(EMConversation conversation) {
        List<EMMessage> messages = conversation.getAllMessages();
        return messages.get(messages.size() - 1);
    }

    /**
     * Static, so it holds no reference to the fragment. It reads profiles from the map it shares
     * with the fragment.
     */
    private static class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {
        private final Map<String, EMUserInfo> mUserInfos;

        ConversationAdapter(List<EMConversation> data, Map<String, EMUserInfo> userInfos) {
            super(R.layout.item_conversation_layout, data);
            mUserInfos = userInfos;
        }

        @Override
        protected void convert(BaseViewHolder helper, EMConversation item) {
            EMUserInfo info = mUserInfos.get(item.conversationId());
            // Falls back to the conversation id when no profile has arrived yet or its nickname is
            // empty.
            String name = info == null || StringUtils.isEmptys(info.getNickName()) ? item.conversationId() : info.getNickName();
            helper.setText(R.id.name, name);
            GlideUtil.setHeadImageUrl(info == null ? null : info.getAvatarUrl(), helper.getView(R.id.head_img));

            EMMessage message = lastMessage(item);
            helper.setText(R.id.time, TimeUtils.getDateformat_M_D_H_M(message.getMsgTime()));
            // Only text shows its content. Image and video get labels, and every other type,
            // custom goods cards included, gets the goods label.
            switch (message.getType()) {
                case TXT:
                    helper.setText(R.id.content, ((EMTextMessageBody) message.getBody()).getMessage());
                    break;
                case IMAGE:
                    helper.setText(R.id.content, "[ 图片 ]");
                    break;
                case VIDEO:
                    helper.setText(R.id.content, "[ 视频 ]");
                    break;
                default:
                    helper.setText(R.id.content, "[ 商品 ]");
                    break;
            }
            int unread = item.getUnreadMsgCount();
            // Same badge rule as setUnreadNum: hidden at zero, capped at 99+.
            helper.setGone(R.id.unread_num, unread == 0);
            helper.setText(R.id.unread_num, unread > 99 ? "99+" : String.valueOf(unread));
        }
    }
}
