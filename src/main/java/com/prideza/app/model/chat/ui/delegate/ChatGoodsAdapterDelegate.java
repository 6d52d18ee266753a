/*
 * Plugs goods-card messages into the chat list's delegate dispatch. isForViewType claims a
 * message, and getEaseChatRow builds a sender-side or receiver-side row for it.
 */
package com.prideza.app.model.chat.ui.delegate;

import android.view.ViewGroup;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.prideza.app.model.chat.ui.views.ChatGoodsChatRow;

/**
 * 商品卡片消息（自定义消息 CHAT_GOODSBODY）在聊天列表中用 ChatGoodsChatRow 显示
 */
public class ChatGoodsAdapterDelegate extends EaseMessageAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // The type test comes first, so the cast to EMCustomMessageBody only happens for custom
        // messages. Putting the constant first also lets a null event compare false.
        return item.getType() == EMMessage.Type.CUSTOM && "CHAT_GOODSBODY".equals(((EMCustomMessageBody) item.getBody()).event());
    }

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ChatGoodsChatRow(parent.getContext(), isSender);
    }
}
