// Stand-in for XPopup (not served by the registry here): the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    /** Anchor of attach and part-shadow popups; one that is not on screen is ignored. */
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoOpenSoftInput;
    public PopupPosition popupPosition = PopupPosition.Left;
    public SimpleCallback xPopupCallback;
}
