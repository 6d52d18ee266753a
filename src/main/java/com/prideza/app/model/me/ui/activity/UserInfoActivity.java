/*
 * Shows the user's avatar, nickname and phone, and lets them pick a new avatar or open the screens
 * that change the nickname or phone. Each onResume asks UserInfoPresenter to load the data for
 * mUserId, and getUserInfo puts the result into the three bound views. The avatar button opens the
 * photo picker under request code RC_CHOOSE_PHOTO, and onActivityResult passes the chosen paths to
 * setOSSUpload. setOSSUpload keeps the string returned by OSSUploadHelper.uploadPortrait in
 * mImgPath. On upload success it sends mImgPath to the presenter, and success(2) then displays the
 * new avatar from that same field.
 */
package com.prideza.app.model.me.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.model.me.contract.UserInfoContract;
import com.prideza.app.model.me.present.UserInfoPresenter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoView {

    /**
     * Created in initView; onResume and the upload success callback both call it, so it must be
     * set before either runs.
     */
    private UserInfoPresenter mPresenter;

    @BindView(R.id.head_img)
    RoundImageView mHeadImg;
    @BindView(R.id.nick_name_tv)
    TextView mNickNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is padded below the status bar, the navigation bar is white and the status
        // bar text is dark.
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true).init();
        // mToolbar comes from BaseActivity; its navigation button closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new UserInfoPresenter(this);
        mPresenter.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the nickname or phone screens shows the new
        // values.
        mPresenter.showUserInfo(mUserId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to RC_CHOOSE_PHOTO with at least one image starts an upload. A
        // cancelled picker or an empty selection leaves the screen unchanged and shows no dialog.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                if (BGAPhotoPickerActivity.getSelectedImages(data) != null &&
                        BGAPhotoPickerActivity.getSelectedImages(data).size() != 0) {
                    // The upload failure callbacks in setOSSUpload dismiss this dialog.
                    showDialog();
                    setOSSUpload(BGAPhotoPickerActivity.getSelectedImages(data));
                }
            }
        }
    }

    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 111;
    /**
     * Holds the string returned by uploadPortrait. onUploadSuccess and success(2) both read it,
     * and it stays empty until an upload call has run.
     */
    private String mImgPath = "";

    @OnClick({R.id.head_btn, R.id.nick_name_btn, R.id.phone_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn:
                // The picker is opened from the callback given to
                // PermissionUtils.checkPermissions, together with the camera and both storage
                // permissions.
                PermissionUtils.checkPermissions(mActivity, () -> {
                    // Photos taken from inside the picker are stored in an ImgPic folder under
                    // external storage.
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");

                    Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(mActivity, takePhotoDir, 1, null, false);
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.nick_name_btn:
                //修改昵称
                startActivity(new Intent(mActivity, ChangeNickNameActivity.class));
                break;
            case R.id.phone_btn:
                startActivity(new Intent(mActivity, CheckChangePhoneActivity.class));
                break;
        }
    }

    @Override
    public void success(int isUpdateAvatar) {
        // Only code 2, the avatar update, is handled here; other codes are ignored. The success
        // text goes through showError.
        if (isUpdateAvatar == 2) {
            showError("个人头像上传成功");
            GlideUtil.setHeadImageUrl(mImgPath, mHeadImg);
        }
    }

    @Override
    public void getUserInfo(UserInfoBean data) {
        GlideUtil.setHeadImageUrl(data.getImg(), mHeadImg);
        // Concatenating with "" turns a null name or phone into the text null rather than
        // throwing.
        mNickNameTv.setText("" + data.getUserName());
        mPhoneTv.setText("" + data.getPhone());
    }

    /**
     * 图片上传
     */
    private void setOSSUpload(ArrayList<String> mImgList) {
        OSSUploadHelper helper = new OSSUploadHelper();
        Handler mHandler = new Handler();
        // The upload is posted to this thread's looper 50 ms later, so the listener registration
        // below always happens first.
        mHandler.postDelayed((Runnable) () -> {

            // Only the first selected path is uploaded.
            if (mImgList != null && mImgList.size() != 0) {
                mImgPath = OSSUploadHelper.uploadPortrait(mImgList.get(0));//上传图片
                Log.d("BusinessSettlementActiv", mImgPath);
            }
        }, 50);
        helper.setOnOSSListener(new OSSUploadHelper.onOSSListener() {
            @Override
            public void onUploadProgressCallback(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                Log.d("setOSSUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }

            @Override
            public void onUploadSuccess(String ETag, String RequestId) {
                // Passes the path stored by the delayed upload call to the presenter so the avatar
                // is saved on the user.
                mPresenter.showUpdateAvatar(mImgPath);
                Log.d("setOSSUpload", "SuccessETag:" + ETag);
                Log.d("setOSSUpload", RequestId);
            }

            @Override
            public void onUploadLocalException(ClientException clientException) {
                // Both failure callbacks dismiss the dialog and ask the user to upload again.
                dismissDialog();
                clientException.printStackTrace();
                showError("上传失败请重新上传");
                Log.d("setOSSUpload", "LocalExceptionMessage:" + clientException.getMessage());
            }

            @Override
            public void onUploadServerException(String ServerExceptionhostId, String ServerExceptionrequestId, String ServerExceptionhostId1, String ServerExceptionrawMessage) {
                dismissDialog();
                showError("上传失败请重新上传");
                Log.e("setOSSUpload", "ServerExceptionhostId:" + ServerExceptionhostId);
                Log.e("setOSSUpload", "ServerExceptionrequestId:" + ServerExceptionrequestId);
                Log.e("setOSSUpload", "ServerExceptionhostId:" + ServerExceptionhostId1);
                Log.e("setOSSUpload", "ServerExceptionrawMessage:" + ServerExceptionrawMessage);
            }
        });
    }

    @Override
    protected int getChildContentViewId() {
        // Layout that holds the views bound above.
        return R.layout.activity_userinfo;
    }
}
