/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): the client's options. The in-memory service has none to set, so callers pass null. */
package com.hyphenate.chat;

public class EMOptions {
}
