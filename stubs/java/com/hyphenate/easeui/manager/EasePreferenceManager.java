/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the kit's saved state, here the unsent draft of
 * each conversation, kept in memory like the chat itself. */
package com.hyphenate.easeui.manager;

import java.util.HashMap;
import java.util.Map;

public class EasePreferenceManager {
    private static final EasePreferenceManager instance = new EasePreferenceManager();
    private final Map<String, String> unSendMsgInfo = new HashMap<>();

    public static EasePreferenceManager getInstance() {
        return instance;
    }

    public synchronized void saveUnSendMsgInfo(String conversationId, String content) {
        unSendMsgInfo.put(conversationId, content);
    }

    public synchronized String getUnSendMsgInfo(String conversationId) {
        String content = unSendMsgInfo.get(conversationId);
        return content == null ? "" : content;
    }
}
