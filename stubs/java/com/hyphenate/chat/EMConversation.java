/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): one user's conversation with another, its messages in memory. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
            }
        }
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }
}
