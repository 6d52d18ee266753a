/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): a chat client whose service lives in memory on this device. Any non-empty user name
 * signs in; users' info, conversations and messages are kept in the managers' static maps. */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private volatile String currentUser;
    private boolean debugMode = true;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** The password is not checked: the service keeps no accounts, only who is signed in. */
    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName)) {
            callback.onError(101, "Invalid user name");
            return;
        }
        if (currentUser != null) {
            callback.onError(200, "The user is already logged in");
            return;
        }
        currentUser = userName;
        chatManager.addUser(userName);
        log("login " + userName);
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        log("logout " + currentUser);
        currentUser = null;
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    void log(String text) {
        if (debugMode) {
            Log.d("EMClient", text);
        }
    }
}
