/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): a chat screen's body, the message list above the
 * input menu; sends what is typed, and images, videos and other messages, to the conversation. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class EaseChatLayout extends LinearLayout {
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private String conversationId;

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context);
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputMenu.getPrimaryMenu().sendButton.setOnClickListener(v -> {
            EditText editText = inputMenu.getPrimaryMenu().getEditText();
            String text = editText.getText().toString();
            if (!TextUtils.isEmpty(text.trim())) {
                editText.setText("");
                sendMessage(EMMessage.createTxtSendMessage(text, conversationId));
            }
        });
    }

    public void init(String conversationId) {
        this.conversationId = conversationId;
        messageListLayout.setConversationId(conversationId);
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(EMMessage.createImageSendMessage(imageUri, conversationId));
    }

    public void sendVideoMessage(Uri videoUri, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoUri, videoLength, conversationId));
    }

    public void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        messageListLayout.refreshToLatest();
    }
}
