/*
 * Lazily creates one process-wide helper whose constructor registers a single message listener
 * with the chat manager. Registration happens on the first getInstance call, and message batches
 * that arrive while no app listener is set are dropped.
 */
package com.prideza.app.util.easeutils.helper;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 环信聊天帮助类：向聊天管理器注册一次消息监听，把收到的消息转给应用设置的监听（MainActivity 的角标与通知）。
 */
public class EaseKitHelper {
    private static volatile EaseKitHelper instance;
    private volatile OnAppChatManagerListener mOnAppChatManagerListener;

    private EaseKitHelper() {
        EMMessageListener messageListener = messages -> {
            // The listener is read into a local once, so the null check and the call use the same
            // reference even if another thread swaps it in between.
            OnAppChatManagerListener listener = mOnAppChatManagerListener;
            if (listener != null) {
                listener.onMessageReceived(messages);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public static EaseKitHelper getInstance() {
        // Double-checked locking on the volatile field lets the constructor, and so the
        // registration, run at most once.
        if (instance == null) {
            synchronized (EaseKitHelper.class) {
                if (instance == null) {
                    instance = new EaseKitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 设置应用的消息监听，后设置的替换先设置的
     */
    public void setOnAppChatManagerListener(OnAppChatManagerListener listener) {
        mOnAppChatManagerListener = listener;
    }

    public interface OnAppChatManagerListener {
        void onMessageReceived(List<EMMessage> messages);
    }
}
