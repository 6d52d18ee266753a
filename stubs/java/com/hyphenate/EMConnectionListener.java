/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): told when the client signs in to (connects) or leaves the chat service. */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
