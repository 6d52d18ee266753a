/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): an event telling chat screens to refresh. */
package com.hyphenate.easeui.model;

public class EaseEvent {
}
