// Stand-in for XPopup (not served by the registry here): a full-width popup under its anchor
// (atView) whose shadow covers only the screen below it (above it when the anchor is low).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup root, LayoutParams overlay, LayoutParams content) {
        Rect anchor = anchorRect(root);
        content.width = LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.TOP;
        if (anchor == null) return;
        if (anchor.centerY() <= root.getHeight() / 2) {
            overlay.topMargin = anchor.bottom;
        } else {
            overlay.height = anchor.top;
            content.gravity = Gravity.BOTTOM;
        }
    }
}
