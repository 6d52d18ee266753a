/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the "more" menu under the input row, a row of
 * items (icon above text) built in code. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

public class EaseChatExtendMenu extends LinearLayout implements IChatExtendMenu {
    private OnItemClickListener listener;

    public EaseChatExtendMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        TextView item = new TextView(getContext());
        item.setId(itemId);
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatExtendMenuItemClick(itemId, v);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onChatExtendMenuItemClick(int itemId, View view);
    }
}
