/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the base of a message row; subclasses inflate
 * their own views and fill them from the message. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    /** True for a row of a message the user sent. */
    protected final boolean showSenderType;
    protected EMMessage message;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        inflater = LayoutInflater.from(context);
        showSenderType = isSender;
        onInflateView();
        onFindViewById();
    }

    public void setUpView(EMMessage message) {
        this.message = message;
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
