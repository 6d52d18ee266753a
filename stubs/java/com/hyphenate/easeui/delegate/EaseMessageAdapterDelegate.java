/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): how one kind of message is shown in the message
 * list. Delegates registered with EaseMessageTypeSetManager are asked in turn; the first that takes a
 * message builds its row. */
package com.hyphenate.easeui.delegate;

import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseMessageAdapterDelegate {
    public abstract boolean isForViewType(EMMessage item, int position);

    public abstract EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);
}
