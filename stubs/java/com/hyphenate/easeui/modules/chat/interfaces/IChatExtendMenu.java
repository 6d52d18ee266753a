/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the "more" menu under the input row. */
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {
    void clear();

    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
