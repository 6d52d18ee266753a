/*
 * Shows a payment-collection QR image. When the view is set up it requests the code from APIClient
 * through NetLoader, and on success it loads the returned string into the qr_img view with
 * GlideUtil. The toolbar is styled with ImmersionBar, and its navigation button closes the screen.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.util.GlideUtil;

/**
 * 描述 : 收款码
 */


public class CollectionCodeActivity extends BaseActivity {

    /**
     * Set by CollectionCodeActivity_ViewBinding and set back to null in its unbind, so it can only
     * be used while the binding is active.
     */
    @BindView(R.id.qr_img)
    ImageView mQrImg;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        // mToolbar comes from BaseActivity; back navigation only finishes this screen.
        mToolbar.setNavigationOnClickListener((v) -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showpayQrCode();
    }

    private void showpayQrCode() {
        NetLoader.showRequest(APIClient.getInstance().showpayQrCode(), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String errorMessage) {
                // Each callback checks isDetach first, so a response that arrives after the screen
                // has gone does not touch the progress indicator or the views.
                if (!isDetach()) {
                    hideLoadingProgress();
                    showError(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                if (!isDetach()) {
                    hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!isDetach()) {
                    hideLoadingProgress();
                    // The response string is passed to GlideUtil as the image source, together
                    // with the ic_occupied_picture drawable and the target mQrImg.
                    GlideUtil.loadIntoUseFitWidth(mActivity,data,R.drawable.ic_occupied_picture,mQrImg);
                }
            }
        });
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_collection_code;
    }
}
