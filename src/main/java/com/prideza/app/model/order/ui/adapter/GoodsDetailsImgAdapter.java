/*
 * Shows a list of image URLs. Each is loaded as a bitmap and stretched to the screen width, with
 * its height scaled to keep the aspect ratio. While a load is in flight, an endlessly repeating
 * animation runs on the image view; it is cancelled when the load succeeds, fails or is cleared.
 * The Glide target for each row is stored in the view's tag, so the next binding of that view can
 * cancel it first.
 */
package com.prideza.app.model.order.ui.adapter;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

public class GoodsDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsDetailsImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        View bottom_view = helper.getView(R.id.bottom_view);
        ImageView img = helper.getView(R.id.img);
        // The 800 ms animation repeats without end and is stopped only by the cancel calls in the
        // request listener and in onLoadCleared.
        final ObjectAnimator anim = ObjectAnimator.ofInt(img, "ImageLevel", 0);
        anim.setDuration(800);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();
        Object previous = img.getTag(R.id.img);
        // Clearing the earlier target stops a slower load for a previous URL from later setting
        // its bitmap into this recycled view.
        if (previous instanceof Target) {
            Glide.with(getContext()).clear((Target<?>) previous);
        }
        Target<Bitmap> target = Glide.with(getContext()).asBitmap()
                .load(item)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        anim.cancel();
                        // Returning false in both callbacks lets Glide go on to notify the target
                        // as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        anim.cancel();
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int screenWidth = ScreenUtils.getScreenWidth();
                        // The height is scaled to the screen width. For example, a 750x1500 bitmap
                        // on a 1080-pixel screen gets 1080 * 1500 / 750 = 2160 pixels; integer
                        // division drops any remainder.
                        int screenHeight = screenWidth * height / width;
                        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                        layoutParams.height = screenHeight;
                        img.setLayoutParams(layoutParams);
                        img.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        anim.cancel();
                        img.setImageDrawable(placeholder);
                    }
                });
        img.setTag(R.id.img, target);

        // The bottom spacer is shown only when the holder's adapter position equals the data size,
        // and hidden in every other case.
        if (getData().size() == helper.getAdapterPosition()) {
            bottom_view.setVisibility(View.VISIBLE);
        } else {
            bottom_view.setVisibility(View.GONE);
        }
    }
}
