/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): an image message's content, the image's local uri (nothing is uploaded). */
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMMessageBody {
    private final Uri localUri;

    public EMImageMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }
}
