// Stand-in for XPopup (not served by the registry here): popup life-cycle callback; override what
// you need.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {

    /** Called once the popup is on screen. */
    public void onShow() {
    }

    /** Called after the popup has been removed from the screen. */
    public void onDismiss() {
    }
}
