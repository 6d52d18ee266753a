// Stand-in for ShareSDK's Platform: a share target. There is no client app link here, so
// isClientValid() is false and share(...) reports to the listener's onError that the client is
// not installed.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Whether the platform's client app can take a share. */
    public boolean isClientValid() {
        return false;
    }

    public void share(ShareParams params) {
        if (mListener == null) return;
        if (!isClientValid()) {
            mListener.onError(this, ACTION_SHARE, new IllegalStateException(mName + " 客户端未安装"));
        }
    }

    /** What to share: title, text, image (URL or bitmap), link and share type. */
    public static class ShareParams {
        private final HashMap<String, Object> mParams = new HashMap<>();

        public void setTitle(String title) { mParams.put("title", title); }

        public void setText(String text) { mParams.put("text", text); }

        public void setImageUrl(String imageUrl) { mParams.put("imageUrl", imageUrl); }

        public void setUrl(String url) { mParams.put("url", url); }

        public void setImageData(Bitmap imageData) { mParams.put("imageData", imageData); }

        public void setShareType(int shareType) { mParams.put("shareType", shareType); }
    }
}
