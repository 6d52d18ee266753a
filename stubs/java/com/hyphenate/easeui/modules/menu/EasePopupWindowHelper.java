/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the long-press menu of a message, shown as a
 * PopupMenu of the items left visible. */
package com.hyphenate.easeui.modules.menu;

import android.view.View;
import android.widget.PopupMenu;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EasePopupWindowHelper {
    private final Map<Integer, String> items = new LinkedHashMap<>();
    private final Set<Integer> hidden = new HashSet<>();

    public void addItemMenu(int itemId, String title) {
        items.put(itemId, title);
    }

    public void findItemVisible(int itemId, boolean visible) {
        if (visible) {
            hidden.remove(itemId);
        } else {
            hidden.add(itemId);
        }
    }

    /** Shows the visible items at anchor (nothing when none is left). */
    public void show(View anchor, OnItemClickListener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        int order = 0;
        for (Map.Entry<Integer, String> item : items.entrySet()) {
            if (!hidden.contains(item.getKey())) {
                menu.getMenu().add(0, item.getKey(), order++, item.getValue());
            }
        }
        if (order == 0) {
            return;
        }
        menu.setOnMenuItemClickListener(item -> {
            listener.onItemClick(item.getItemId());
            return true;
        });
        menu.show();
    }

    public interface OnItemClickListener {
        void onItemClick(int itemId);
    }
}
