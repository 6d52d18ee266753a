/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): conversations and messages of every user signed in on this device, kept in memory.
 * A sent message goes into the sender's conversation and, if the recipient is known here, into
 * theirs; receiveMessage delivers a message from outside (e.g. a test). */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Owner user name -> (other user's name -> conversation). */
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    synchronized void addUser(String userName) {
        if (!conversations.containsKey(userName)) {
            conversations.put(userName, new LinkedHashMap<>());
        }
    }

    /** Conversations are already in memory; there is no store to load them from. */
    public void loadAllConversations() {
    }

    /** The signed-in user's conversation with id, or null if they have none. */
    public synchronized EMConversation getConversation(String id) {
        Map<String, EMConversation> own = conversations.get(EMClient.getInstance().getCurrentUser());
        return own == null ? null : own.get(id);
    }

    /** The signed-in user's conversations by id (empty when signed out). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> own = conversations.get(EMClient.getInstance().getCurrentUser());
        return own == null ? new HashMap<>() : new LinkedHashMap<>(own);
    }

    public synchronized int getUnreadMessageCount() {
        Map<String, EMConversation> own = conversations.get(EMClient.getInstance().getCurrentUser());
        int count = 0;
        if (own != null) {
            for (EMConversation conversation : own.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || message.getTo() == null) {
            EMClient.getInstance().log("message not sent: not logged in or no recipient");
            return;
        }
        message.setFrom(user);
        boolean delivered;
        synchronized (this) {
            store(user, message.getTo(), message.copy());
            delivered = conversations.containsKey(message.getTo());
        }
        if (delivered) {
            receiveMessage(message.copy());
        }
    }

    /** Delivers message (unread) to its recipient (getTo) from getFrom, and tells the listeners when the recipient is signed in. */
    public void receiveMessage(EMMessage message) {
        message.unread = true;
        synchronized (this) {
            store(message.getTo(), message.getFrom(), message);
        }
        if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        }
    }

    /** Takes a message back from both sides of the conversation. */
    public synchronized void recallMessage(EMMessage message) {
        for (String[] side : new String[][]{{message.getFrom(), message.getTo()}, {message.getTo(), message.getFrom()}}) {
            Map<String, EMConversation> owner = conversations.get(side[0]);
            EMConversation conversation = owner == null ? null : owner.get(side[1]);
            if (conversation != null) {
                conversation.removeMessage(message.getMsgId());
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private void store(String owner, String other, EMMessage message) {
        addUser(owner);
        Map<String, EMConversation> own = conversations.get(owner);
        EMConversation conversation = own.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            own.put(other, conversation);
        }
        conversation.addMessage(message);
    }
}
