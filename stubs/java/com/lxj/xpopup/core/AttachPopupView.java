// Stand-in for XPopup (not served by the registry here): a popup next to its anchor (atView),
// below it when it fits and above it otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup root, LayoutParams overlay, LayoutParams content) {
        Rect anchor = anchorRect(root);
        if (anchor == null) {
            super.place(root, overlay, content);
            return;
        }
        View impl = getChildAt(0);
        impl.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.AT_MOST));
        int w = impl.getMeasuredWidth(), h = impl.getMeasuredHeight();
        // Lined up with the anchor's left edge in the left half of the screen, its right edge otherwise.
        int left = anchor.centerX() < root.getWidth() / 2 ? anchor.left : anchor.right - w;
        content.gravity = Gravity.TOP | Gravity.START;
        content.leftMargin = Math.max(0, Math.min(left, root.getWidth() - w));
        content.topMargin = anchor.bottom + h <= root.getHeight() ? anchor.bottom : Math.max(0, anchor.top - h);
    }
}
