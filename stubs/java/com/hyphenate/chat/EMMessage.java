/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): a chat message (text, image, video or custom), from one user to another. */
package com.hyphenate.chat;

import android.net.Uri;

import java.util.UUID;

public class EMMessage {
    public enum Type {TXT, IMAGE, VIDEO, CUSTOM}

    public enum ChatType {Chat}

    private final String msgId;
    private final Type type;
    private final long msgTime;
    private String from;
    private String to;
    private EMMessageBody body;
    boolean unread;

    private EMMessage(String msgId, Type type, long msgTime) {
        this.msgId = msgId;
        this.type = type;
        this.msgTime = msgTime;
    }

    /** A message from the signed-in user; the caller sets its body and recipient. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), type, System.currentTimeMillis());
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(imageUri), to);
    }

    public static EMMessage createVideoSendMessage(Uri videoUri, int timeLength, String to) {
        return create(Type.VIDEO, new EMVideoMessageBody(videoUri, timeLength), to);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage message = createSendMessage(type);
        message.body = body;
        message.to = to;
        return message;
    }

    /** The same message (same id, time and body), for the other side of the conversation. */
    EMMessage copy() {
        EMMessage copy = new EMMessage(msgId, type, msgTime);
        copy.from = from;
        copy.to = to;
        copy.body = body;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /** The sender's user name. */
    public String getUserName() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }
}
