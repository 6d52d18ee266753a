/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): told when messages are delivered to the signed-in user. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
