// Stand-in for EasyPhotos' ImageEngine: the image loader an app hands to the album (e.g. a Glide engine).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
