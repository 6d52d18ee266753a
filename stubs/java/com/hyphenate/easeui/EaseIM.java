/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the kit's entry, which initialises the chat client. */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EaseIM {
    private static final EaseIM instance = new EaseIM();
    private boolean isSDKInit;

    public static EaseIM getInstance() {
        return instance;
    }

    /** Initialises the client once; answers whether the kit is ready to use. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (!isSDKInit) {
            EMClient.getInstance().init(context, options);
            isSDKInit = true;
        }
        return isSDKInit;
    }
}
