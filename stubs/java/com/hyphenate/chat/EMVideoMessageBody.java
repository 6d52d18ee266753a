/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): a video message's content, the video's local uri and its length (nothing is uploaded). */
package com.hyphenate.chat;

import android.net.Uri;

public class EMVideoMessageBody extends EMMessageBody {
    private final Uri localUri;
    private final int duration;

    public EMVideoMessageBody(Uri localUri, int duration) {
        this.localUri = localUri;
        this.duration = duration;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public int getDuration() {
        return duration;
    }
}
