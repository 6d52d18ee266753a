/*
 * A banner page holder that finds its round image view on setup and loads a URL string into it on
 * each update.
 */
package com.prideza.app.widget;

import android.view.View;

import com.prideza.app.R;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.widget.convenientbanner.holder.Holder;

public class HttpImageHolderView extends Holder<String> {
    private RoundImageView mImageView;

    public HttpImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // mImageView is set only here, so updateUI depends on this having run first.
        mImageView = itemView.findViewById(R.id.iv);
    }

    @Override
    public void updateUI(String data) {
        GlideUtil.setBannerImageUrl(data, mImageView);
    }
}
