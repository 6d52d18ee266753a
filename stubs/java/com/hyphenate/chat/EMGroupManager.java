/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): group chats. The in-memory service has only one-to-one chats. */
package com.hyphenate.chat;

public class EMGroupManager {
    /** Loads the user's groups into memory: the service has no groups, so there are none to load. */
    public void loadAllGroups() {
    }
}
