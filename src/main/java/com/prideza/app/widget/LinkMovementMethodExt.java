package com.prideza.app.widget;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link handling for a TextView that also reports taps on spans of one class (e.g. ImageSpan):
 * such a tap sends the handler a Message with what 200 and a MessageSpan holding the Object[] of
 * the spans under the finger. Other taps go on to the normal link handling.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    private final Handler mHandler;
    private final Class mSpanClass;

    private LinkMovementMethodExt(Handler handler, Class spanClass) {
        mHandler = handler;
        mSpanClass = spanClass;
    }

    public static MovementMethod getInstance(Handler handler, Class spanClass) {
        return new LinkMovementMethodExt(handler, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                    int offset = layout.getOffsetForHorizontal(line, x);
                    Object[] spans = buffer.getSpans(offset, offset, mSpanClass);
                    if (spans.length > 0) {
                        MessageSpan messageSpan = new MessageSpan();
                        messageSpan.setObj(spans);
                        Message message = mHandler.obtainMessage(200, messageSpan);
                        message.sendToTarget();
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public static class MessageSpan {
        private Object obj;

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }
}
