/*
 * Lets a merchant edit the shop description and save it. initView installs a character counter on
 * the edit box, then fills the box with the "shopIntroduce" extra if that is not empty. The save
 * button sends the text through APIClient, and the screen closes once the request succeeds.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;

/**
 * 店铺介绍
 */
public class StoreShopIntroduceActivity extends BaseActivity {

    @BindView(R.id.et_tips)
    TextView mEtTips;
    @BindView(R.id.description_et)
    AppCompatEditText mDescriptionEt;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storeshopintroduce;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor").init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The watcher is added before the prefill, so setting the passed-in text also updates the
        // counter. For example, a 35-character description shows "35/200".
        setEditText();
        String shopIntroduce = getIntent().getStringExtra("shopIntroduce");
        if(!StringUtils.isEmptys(shopIntroduce)){
            mDescriptionEt.setText(shopIntroduce);
        }
    }

    private void  setEditText(){
        mDescriptionEt.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows its length over 200 in dark grey, and empty text resets the
                // counter to a light "0/200". This only displays the count and does not cut the
                // text.
                if(!s.toString().equals("")){
                    mEtTips.setTextColor(getResources().getColor(R.color.color_333333));
                    mEtTips.setText(s.toString().length()+"/200");
                }else{
                    mEtTips.setTextColor(getResources().getColor(R.color.color_999999));
                    mEtTips.setText("0/200");
                }
            }
        });
    }

    @OnClick(R.id.save_text)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.save_text:
                showUpdateMerchantAlbums(mDescriptionEt.getText().toString());
                break;
        }
    }

    /**
     * Sends desc as the new description, even when it is empty. A loading indicator is shown until
     * a callback hides it.
     */
    public void showUpdateMerchantAlbums(String desc) {
        showLoadingProgress();
        NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantDesc(desc), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String errorMsg) {
                // Each callback does its UI work only when isDetach() returns false.
                if (!isDetach()) {
                    hideLoadingProgress();
                    showError(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (!isDetach()) {
                    hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (!isDetach()) {
                    hideLoadingProgress();
                    // finish is called before showSuccess, so the message appears as the screen
                    // closes.
                    finish();
                    showSuccess("店铺介绍修改成功");
                }
            }
        });
    }
}
