/*
 * Binds one banner page to an image URL. initView finds the rounded image view, and updateUI
 * passes the URL to GlideUtil.setBannerImageUrl with the flag false, while the shop holder passes
 * true.
 */
package com.prideza.app.widget.convenientbanner;

import android.view.View;

import com.prideza.app.R;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.widget.RoundImageView;
import com.prideza.app.widget.convenientbanner.holder.Holder;

public class HttpImageHolderView extends Holder<String> {
    private RoundImageView mImageView;

    public HttpImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = (RoundImageView) itemView.findViewById(R.id.iv);
    }

    @Override
    public void updateUI(String data) {

        GlideUtil.setBannerImageUrl(data,mImageView, false);
    }
}
