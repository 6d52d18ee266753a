/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): "ding" messages. The in-memory service has no
 * read receipts, so a ding message is a plain text message. */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    public EMMessage createDingMessage(String to, String msgContent) {
        return EMMessage.createTxtSendMessage(msgContent, to);
    }
}
