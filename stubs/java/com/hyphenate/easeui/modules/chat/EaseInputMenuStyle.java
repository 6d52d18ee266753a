/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): which buttons the input row shows. */
package com.hyphenate.easeui.modules.chat;

public enum EaseInputMenuStyle {
    DISABLE_VOICE
}
