/*
 * Shows a run of images from a list of URLs, each as wide as the screen, with its height scaled to
 * keep the image's aspect ratio. For every bind it starts a repeating image-level animation on the
 * ImageView and loads the bitmap with Glide. It stops the animation once the load succeeds or
 * fails, then sizes and fills the view. A trailing bottom_view is shown only on the row whose
 * adapter position equals the data size.
 */
package com.prideza.app.model.order.ui.adapter;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.util.ScreenUtils;

import java.util.List;

public class SpreeDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SpreeDetailsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        View view = holder.getView(R.id.bottom_view);
        ImageView img = holder.getView(R.id.img);
        // The URL is stored as a tag so the load callback can tell whether this view has since
        // been rebound to another URL.
        img.setTag(R.id.img, item);
        ObjectAnimator oa = ObjectAnimator.ofInt(img, "ImageLevel", 0);
        oa.setDuration(800);
        // A repeat count of -1 runs the animation until one of the listener callbacks cancels it.
        oa.setRepeatCount(-1);
        oa.start();
        Glide.with(getContext())
                .asBitmap()
                .load(item)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        oa.cancel();
                        // Returning false in both callbacks leaves Glide's normal delivery to the
                        // target below in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        oa.cancel();
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Compares references, so only the exact String bound last is accepted,
                        // and a late result for an earlier URL is dropped.
                        if (img.getTag(R.id.img) != item) return;
                        // scale the image height to the screen width, keeping its aspect ratio
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // Multiplies before dividing to keep integer precision; for example, a
                        // 1080-pixel screen and a 750×1500 bitmap give 1080 * 1500 / 750 = 2160.
                        int heightPX = ScreenUtils.getScreenWidth() * h / w;

                        ViewGroup.LayoutParams params = img.getLayoutParams();
                        params.height = heightPX;
                        img.setLayoutParams(params);

                        img.setImageBitmap(resource);
                    }
                });

        if (getData().size() == holder.getAdapterPosition())
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);

    }
}
