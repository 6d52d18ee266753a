// Stand-in for XPopup (not served by the registry here): a full-screen FrameLayout laid over the
// activity's content that inflates getImplLayoutId() into itself; subclasses say where it sits.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once, on the first show, after the layout was inflated. */
    protected void onCreate() {
    }

    /** Called after the popup was removed from the screen. */
    protected void onDismiss() {
    }

    /**
     * Sets the part of the screen the popup covers (overlay) and where its layout sits in it
     * (content). By default the layout is centred.
     */
    protected void place(ViewGroup root, LayoutParams overlay, LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        ViewGroup root = activity().findViewById(android.R.id.content);
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
        }
        LayoutParams overlay = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        place(root, overlay, (LayoutParams) implView.getLayoutParams());
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        root.addView(this, overlay);
        setFocusableInTouchMode(true);
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
            if (getParent() == null) return this;
        }
        if (popupInfo.autoOpenSoftInput) openSoftInput();
        // As in XPopup, onShow comes after show() returns (once the popup is up).
        post(() -> {
            if (getParent() != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow();
        });
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), 0);
        parent.removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
    }

    /** The anchor's bounds inside root, or null when there is no anchor on screen. */
    protected Rect anchorRect(ViewGroup root) {
        View anchor = popupInfo.atView;
        if (anchor == null || anchor.getWindowToken() == null) return null;
        int[] a = new int[2];
        int[] r = new int[2];
        anchor.getLocationInWindow(a);
        root.getLocationInWindow(r);
        int left = a[0] - r[0], top = a[1] - r[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private void openSoftInput() {
        EditText editText = firstEditText(implView);
        if (editText == null) return;
        editText.requestFocus();
        post(() -> ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches never reach the screen below; a tap outside the layout dismisses if allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside
                && (e.getX() < implView.getLeft() || e.getX() > implView.getRight()
                || e.getY() < implView.getTop() || e.getY() > implView.getBottom())) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(e);
        if (e.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }
}
