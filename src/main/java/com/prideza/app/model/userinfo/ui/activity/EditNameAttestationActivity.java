/*
 * Real-name verification form: the user picks one photo each for the front and back of an identity
 * card, enters a name and ID number, and submits all four values through NameAttestationPresenter.
 * Tapping either image sets imgType and launches the photo picker behind a permission check.
 * onActivityResult then shows a dialog and passes the chosen photos to setOSSUpload, which reads
 * imgType to decide which path field and ImageView receive the uploaded result. Submission is
 * blocked locally until both paths, a name and a valid ID number exist. The presenter's
 * success(int) routes to the success or error screen.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.model.userinfo.contract.NameAttestationContract;
import com.prideza.app.model.userinfo.presenter.NameAttestationPresenter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class EditNameAttestationActivity extends BaseActivity implements NameAttestationContract.NameAttestationView {
    @BindView(R.id.name_et)
    AppCompatEditText mNameEt;
    @BindView(R.id.id_number_et)
    AppCompatEditText mIdNumberEt;
    @BindView(R.id.img_zhengmian)
    ImageView mImgZhengmian;
    @BindView(R.id.img_fanmian)
    ImageView mImgFanmian;
    private NameAttestationPresenter mPresenter;
    /**
     * Both paths start null and stay null until an upload for that side returns; the commit check
     * treats null as not uploaded.
     */
    private String mImgPath_ZhengMian = null;
    private String mImgPath_FanMian = null;
    /**
     * One request code serves both pickers; imgType, not the code, tells which side a result
     * belongs to.
     */
    private static final int RC_CHOOSE_PHOTO = 111;
    /**
     * Holds 1 for the front and 2 for the back. It is set on tap and read later in setOSSUpload,
     * so it must be set before the picker launches.
     */
    private int imgType;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener((v) -> finish());
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        mPresenter = new NameAttestationPresenter(this);
        mPresenter.onStart();
    }

    @Override
    public void success(int code) {
        // Only -56 and 1 lead anywhere: each opens its result screen and finishes this one, and
        // every other code is ignored.
        switch (code) {
            case -56:
                startActivity(new Intent(mActivity, ErrorNameAttestationActivity.class));
                finish();
                break;
            case 1:
                startActivity(new Intent(mActivity, SuccessNameAttestationActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for any other request code.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // An empty or missing selection returns before showDialog, so no dialog is opened for
            // it.
            if (BGAPhotoPickerActivity.getSelectedPhotos(data) == null || BGAPhotoPickerActivity.getSelectedPhotos(data).size() == 0) {
                return;
            }
            showDialog();
            setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    private void setOSSUpload(ArrayList<String> Photos) {
        OSSUploadHelper ossUploadHelper = new OSSUploadHelper();
        // The Handler is created on the UI thread inside onActivityResult, so the upload runs 50
        // ms later on the main looper; the Photos check repeats inside the Runnable.
        new Handler().postDelayed(() -> {
            if (Photos == null || Photos.size() == 0) {
                return;
            }
            // An imgType other than 1 or 2 stores and displays nothing.
            switch (imgType) {
                case 1:
                    // Only the first photo is used, matching maxChooseCount(1). The returned
                    // string becomes the front path and is loaded into the front ImageView.
                    mImgPath_ZhengMian = OSSUploadHelper.uploadPortrait(Photos.get(0));
                    GlideUtil.setImageUrl(mImgPath_ZhengMian, mImgZhengmian);
                    break;
                case 2:
                    mImgPath_FanMian = OSSUploadHelper.uploadPortrait(Photos.get(0));
                    GlideUtil.setImageUrl(mImgPath_FanMian, mImgFanmian);
                    break;
            }
        }, 50);
        // Registers the listener on the helper created above; its success callback and both
        // failure callbacks close the dialog opened in onActivityResult.
        ossUploadHelper.setOnOSSListener(onOSSListener);
    }

    /**
     * 上传图片到OSS，请求回调
     */
    private OSSUploadHelper.onOSSListener onOSSListener = new OSSUploadHelper.onOSSListener() {
        @Override
        public void onUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
            // Progress is only logged; nothing on screen changes.
            Log.d("setOSSUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
        }

        @Override
        public void onUploadSuccess(String eTag, String requestId) {
            dismissDialog();
            Log.d("setOSSUpload", "SuccessETag:" + eTag);
            Log.d("setOSSUpload", requestId);
        }

        @Override
        public void onUploadLocalException(ClientException clientException) {
            dismissDialog();
            clientException.printStackTrace();
            Log.d("setOSSUpload", "LocalExceptionMessage:" + clientException.getMessage());
        }

        @Override
        public void onUploadServerException(String requestId, String errorCode
                , String hostId, String rawMessage) {
            dismissDialog();
            Log.e("setOSSUpload", "ServerExceptionhostId:" + requestId);
            Log.e("setOSSUpload", "ServerExceptionrequestId:" + errorCode);
            Log.e("setOSSUpload", "ServerExceptionhostId:" + hostId);
            Log.e("setOSSUpload", "ServerExceptionrawMessage:" + rawMessage);
        }
    };

    @OnClick({R.id.img_zhengmian, R.id.img_fanmian, R.id.commit_btn})
    public void onViewClicked(View view) {
        // Both values are trimmed, so a name made only of spaces counts as empty.
        String mName = mNameEt.getText().toString().trim();
        String mNumber = mIdNumberEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_zhengmian:
                //选择身份证正面照片
                imgType = 1;
                // The picker launch is handed to PermissionUtils together with the camera and both
                // storage permissions. Camera shots go to an ImgPic folder under external storage,
                // and at most one photo can be chosen.
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(1)
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build(), RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.img_fanmian:
                //选择身份证反面照片
                imgType = 2;
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(1)
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build(), RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.commit_btn:
                if (mImgPath_ZhengMian == null) {
                    showError("请上传身份证正面");
                    return;
                }
                if (mImgPath_FanMian == null) {
                    showError("请上传身份证反面");
                    return;
                }
                if (StringUtils.isEmptys(mName)) {
                    showError("请输入姓名");
                    return;
                }
                // IDCardValidate returns a message rather than a boolean; only the exact validity
                // text passes, and any other text is shown as the error.
                String str = StringUtils.IDCardValidate(mNumber);
                if (!str.equals("该身份证有效！")) {
                    showError(str);
                    return;
                }
                // Checks run front, back, name, then ID, so the first missing item is the one
                // reported and the presenter is called only when all four pass.
                mPresenter.showRealAuthentication(mImgPath_ZhengMian, mImgPath_FanMian, mName, mNumber);
                break;
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_edit_nameattestation;
    }

    /**
     * Required by the view contract; this screen does nothing with card info.
     */
    @Override
    public void getUserCardInfo(UserCardInfoBean bean) {
    }
}
