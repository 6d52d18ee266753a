// Stand-in for EasyPhotos: createAlbum(...) starts an album pick from a fragment; the picking is
// done by the system's picker (see Builder.AlbumBuilder).
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** isShowCamera and useWidth have no effect here: the system picker offers no camera and reports no sizes. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment);
    }
}
