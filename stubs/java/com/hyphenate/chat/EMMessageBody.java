/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): the content of a message. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
