/*
 * Builds a full-screen dialog around a single new ImageView scaled to fit, and shows it straight
 * away while Glide fetches the image.
 */
package com.prideza.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImgDialogUtil {

    /** Shows url full screen on black; a tap closes it. The small image shows while it loads. */
    public static void showImg(Activity activity, ImageView source, String url) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The window background is black too, so no other colour shows around the image view.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // The source view's current drawable is used here only as the placeholder.
        Glide.with(activity).load(url).placeholder(source.getDrawable()).into(imageView);
        dialog.show();
    }
}
