// Stand-in for XPopup (not served by the registry here): a full-height drawer at the left or right
// edge (XPopup.Builder.popupPosition).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup root, LayoutParams overlay, LayoutParams content) {
        content.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        content.height = LayoutParams.MATCH_PARENT;
    }
}
