/*
 * Wraps Glide loads for the app's image views in several forms: plain, with a placeholder,
 * circular, center-cropped, greyed out, or with the view's height fitted to the image. Each call
 * starts a request tied to the view's or context's lifecycle. The grey look comes from
 * GreyTransformation, whose equals, hashCode and disk cache key let Glide reuse its cached
 * results.
 */
package com.prideza.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

public class GlideUtil {

    public static void setImageUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void setImageUrlPlaceholder(String url, ImageView imageView, @DrawableRes int placeholder) {
        // The placeholder doubles as the error image, so a failed load leaves the placeholder
        // showing.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** A round head image. */
    public static void setHeadImageUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    public static void setBannerImageUrl(String url, ImageView imageView) {
        setBannerImageUrl(url, imageView, false);
    }

    /** centerCrop true crops the image to fill the view; false keeps the view's scale type. */
    public static void setBannerImageUrl(String url, ImageView imageView, boolean centerCrop) {
        if (centerCrop) Glide.with(imageView).load(url).centerCrop().into(imageView);
        else Glide.with(imageView).load(url).into(imageView);
    }

    /** A greyed, faded image (for items no longer on sale). */
    public static void setBitmapTransform(String url, ImageView imageView) {
        Glide.with(imageView).load(url).transform(new GreyTransformation()).into(imageView);
    }

    /** Loads at the view's width and sets the view's height to keep the image's aspect ratio. */
    public static void loadIntoUseFitWidth(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // This is the view's content width. It is 0 before layout, and then the
                        // height is left as it was.
                        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        if (width > 0 && resource.getIntrinsicWidth() > 0) {
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            // Height follows the image's aspect ratio plus vertical padding: a
                            // content width of 1000 with a 600x300 image gives 500 plus padding.
                            params.height = width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth()
                                    + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            imageView.setLayoutParams(params);
                        }
                        // Returning false lets Glide still put the drawable into the view after
                        // the resize.
                        return false;
                    }
                }).into(imageView);
    }

    private static class GreyTransformation extends BitmapTransformation {
        private static final byte[] ID = "com.prideza.app.util.GlideUtil.GreyTransformation".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The result comes from Glide's bitmap pool at the source's own size, so outWidth and
            // outHeight are not used.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns the colours grey, and alpha 128 then draws them at about half
            // opacity onto the result.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            paint.setAlpha(128);
            new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Every instance counts as equal, matching the constant hashCode and cache key, so
            // Glide treats them as one transformation.
            return o instanceof GreyTransformation;
        }

        @Override
        public int hashCode() {
            return GreyTransformation.class.getName().hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The fixed ID bytes name this transformation in disk cache keys. Changing them makes
            // results already cached miss.
            messageDigest.update(ID);
        }
    }
}
