/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the conversation's messages as a scrolling list
 * of TextViews (sent ones on the right), or of the rows of the app's registered message kinds
 * (EaseMessageTypeSetManager); showing them marks them read. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;

public class EaseChatMessageListLayout extends ScrollView {
    private final LinearLayout list;
    private String conversationId;
    private OnMessageLongClickListener longClickListener;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    void setOnMessageLongClickListener(OnMessageLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Every row is rebuilt from the whole conversation on each call. The kit's list is a
     * RecyclerView.
     */
    public void refreshMessages() {
        list.removeAllViews();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation == null) {
            return;
        }
        conversation.markAllMessagesAsRead();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = 0; i < messages.size(); i++) {
            EMMessage message = messages.get(i);
            boolean sent = message.getFrom() != null && message.getFrom().equals(EMClient.getInstance().getCurrentUser());
            EaseMessageAdapterDelegate delegate = EaseMessageTypeSetManager.getInstance().delegateFor(message, i);
            View row;
            if (delegate != null) {
                EaseChatRow chatRow = delegate.getEaseChatRow(list, sent);
                chatRow.setUpView(message);
                row = chatRow;
            } else {
                TextView text = new TextView(getContext());
                text.setText(digest(message));
                text.setGravity(sent ? Gravity.END : Gravity.START);
                row = text;
            }
            row.setPadding(padding, padding, padding, padding);
            row.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onMessageLongClick(v, message);
                }
                return true;
            });
            list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void refreshToLatest() {
        refreshMessages();
        post(() -> fullScroll(View.FOCUS_DOWN));
    }

    /**
     * Images and videos show here as a line of text naming the file. The kit's rows show the
     * picture itself or a video thumbnail.
     */
    private static String digest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片] " + ((EMImageMessageBody) message.getBody()).getLocalUri().getLastPathSegment();
            case VIDEO:
                EMVideoMessageBody video = (EMVideoMessageBody) message.getBody();
                return "[视频] " + video.getLocalUri().getLastPathSegment() + " " + video.getDuration() + "秒";
            default:
                return "[自定义消息]";
        }
    }

    interface OnMessageLongClickListener {
        void onMessageLongClick(View view, EMMessage message);
    }
}
