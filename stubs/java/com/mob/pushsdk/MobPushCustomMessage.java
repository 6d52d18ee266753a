// Stand-in for MobPush's MobPushCustomMessage: a pushed in-app message: its content and extras.
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushCustomMessage {
    private final String mContent;
    private final HashMap<String, String> mExtras;

    public MobPushCustomMessage(String content, HashMap<String, String> extras) {
        mContent = content;
        mExtras = extras == null ? new HashMap<>() : extras;
    }

    public String getContent() { return mContent; }

    public HashMap<String, String> getExtrasMap() { return mExtras; }

    @Override
    public String toString() {
        return "MobPushCustomMessage{content=" + mContent + ", extras=" + mExtras + "}";
    }
}
