// Stand-in for EasyPhotos' AlbumBuilder: opens the system's image/video picker from a headless
// fragment added to the caller, copies what was picked into the cache and returns it as Photos.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class AlbumBuilder {
    private final Fragment mFragment;
    private boolean mSingleType;
    private int mVideoCount;
    private int mPictureCount = 1;

    public AlbumBuilder(Fragment fragment) {
        mFragment = fragment;
    }

    /** The authority is for camera shots, which the system picker doesn't take. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /** singleType: all picks must be of one kind (all images or all videos). */
    public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
        mSingleType = singleType;
        mVideoCount = videoCount;
        mPictureCount = pictureCount;
        return this;
    }

    public void start(SelectCallback callback) {
        ResultFragment helper = new ResultFragment();
        helper.mBuilder = this;
        helper.mCallback = callback;
        mFragment.getChildFragmentManager().beginTransaction().add(helper, "easyphotos_album").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mPictureCount > 0 && mVideoCount > 0) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType(mVideoCount > 0 ? "video/*" : "image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mPictureCount + mVideoCount > 1);
        helper.startActivityForResult(intent, 1);
    }

    /** Picks within the counts, copied to files. */
    ArrayList<Photo> collect(Context context, Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = context.getContentResolver();
        ArrayList<Photo> photos = new ArrayList<>();
        int pictures = 0;
        int videos = 0;
        for (Uri uri : uris) {
            String name = displayName(resolver, uri);
            String type = resolver.getType(uri);
            if (type == null) type = URLConnection.guessContentTypeFromName(name);
            boolean video = type != null && type.startsWith("video/");
            if (mSingleType && !photos.isEmpty() && photos.get(0).type.startsWith("video/") != video) continue;
            // The system picker sets no limit on how many items are picked, so items beyond the
            // video or picture count are dropped here in the order they arrive, where EasyPhotos'
            // own album stops selection at the count.
            if (video ? videos >= mVideoCount : pictures >= mPictureCount) continue;
            try {
                File dir = new File(context.getCacheDir(), "easyphotos");
                dir.mkdirs();
                // Each pick is copied into the app cache under a name prefixed with the current
                // time, so Photo.path points to that copy rather than to the media file itself.
                File file = new File(dir, System.currentTimeMillis() + "_" + name);
                try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                long duration = 0;
                if (video) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(file.getAbsolutePath());
                    String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    if (ms != null) duration = Long.parseLong(ms);
                }
                photos.add(new Photo(name, file.getAbsolutePath(), type == null ? "image/*" : type, duration));
                if (video) videos++;
                else pictures++;
            } catch (IOException e) {
                // an item that can't be read is left out
            }
        }
        return photos;
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        }
        return uri.getLastPathSegment();
    }

    /** Headless fragment that receives the picker's result for the caller. */
    public static class ResultFragment extends Fragment {
        AlbumBuilder mBuilder;
        SelectCallback mCallback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mCallback == null) return;
            ArrayList<Photo> photos = resultCode == Activity.RESULT_OK && data != null
                    ? mBuilder.collect(requireContext(), data) : new ArrayList<>();
            // A result with no usable item is reported as a cancel, and isOriginal is always false
            // because the system picker has no original-size option, unlike EasyPhotos' album.
            if (photos.isEmpty()) mCallback.onCancel();
            else mCallback.onResult(photos, false);
        }
    }
}
