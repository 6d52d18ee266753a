/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): the app's own message kinds (delegates), which the
 * message list asks before showing a message its own way. */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

public class EaseMessageTypeSetManager {
    private static final EaseMessageTypeSetManager instance = new EaseMessageTypeSetManager();
    private final Map<Class<? extends EaseMessageAdapterDelegate>, EaseMessageAdapterDelegate> delegates = new LinkedHashMap<>();

    public static EaseMessageTypeSetManager getInstance() {
        return instance;
    }

    /** Registers a delegate type once (it needs a no-argument constructor). */
    public synchronized EaseMessageTypeSetManager addMessageType(Class<? extends EaseMessageAdapterDelegate> type) {
        if (!delegates.containsKey(type)) {
            try {
                delegates.put(type, type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
        }
        return this;
    }

    /** The first registered delegate that shows the message, or null. */
    public synchronized EaseMessageAdapterDelegate delegateFor(EMMessage message, int position) {
        for (EaseMessageAdapterDelegate delegate : delegates.values()) {
            if (delegate.isForViewType(message, position)) {
                return delegate;
            }
        }
        return null;
    }
}
