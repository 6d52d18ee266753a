/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): a text message's content. */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** txt:"the text" (callers cut the text out of this form). */
    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
