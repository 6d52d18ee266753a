// Stand-in for MobPush's MobPushNotifyMessage: a pushed notification: its title, content and extras.
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushNotifyMessage {
    private final String mTitle;
    private final String mContent;
    private final HashMap<String, String> mExtras;

    public MobPushNotifyMessage(String title, String content, HashMap<String, String> extras) {
        mTitle = title;
        mContent = content;
        mExtras = extras == null ? new HashMap<>() : extras;
    }

    public HashMap<String, String> getExtrasMap() { return mExtras; }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{title=" + mTitle + ", content=" + mContent + ", extras=" + mExtras + "}";
    }
}
