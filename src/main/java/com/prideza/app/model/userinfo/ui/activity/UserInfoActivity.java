/*
 * Shows the user's profile (avatar, nickname, phone and verification badge) and routes each row
 * tap to the matching screen or action. The presenter is created once in initView, but user info
 * is requested in every onResume. The answer arrives in getUserInfo, which caches it in
 * mUserInfoData for the click handlers. An avatar change runs the picker, then onActivityResult,
 * setOSSUpload, the OSS listener, the presenter's avatar update and finally success, with mImgPath
 * carrying the uploaded path through those steps.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.Manifest;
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
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.model.userinfo.contract.UserInfoContract;
import com.prideza.app.model.userinfo.presenter.UserInfoPresenter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * @description：个人资料信息
 */

public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoView {

    private UserInfoPresenter mPresenter;
    @BindView(R.id.head_img)
    RoundImageView mHeadImg;
    @BindView(R.id.nick_name_tv)
    TextView mNickNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.authentication_status)
    View mAuthenticationStatus;

    /**
     * Latest profile from getUserInfo. It is null until the first response, and every branch that
     * needs it skips the tap until then.
     */
    private UserInfoBean mUserInfoData;
    /**
     * Remote path of the avatar being uploaded. The delayed runnable in setOSSUpload writes it,
     * and onUploadSuccess and success read it.
     */
    private String mImgPath = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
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
        // Requesting here rather than in initView refreshes the profile each time the user returns
        // from a child screen, for example after changing the nickname.
        mPresenter.showUserInfo(mUserId);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_userinfo;
    }

    @OnClick({R.id.head_btn, R.id.nick_name_btn, R.id.phone_btn, R.id.wx_bind, R.id.zfb_bind,
            R.id.name_attestation_btn, R.id.bank_binding_btn, R.id.setting_password_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn:
                // The checkPermissions callback, given the camera and both storage permissions,
                // opens the photo picker. The picker allows at most one photo and its result comes
                // back to onActivityResult under RC_CHOOSE_PHOTO.
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File file = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(file) // 拍照后照片的存放目录
                            .maxChooseCount(1)//设置相册选中条目的上限
                            .selectedPhotos(null)
                            .pauseOnScroll(false)// 滚动列表时是否暂停加载图片
                            .build(), RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.nick_name_btn:
                startActivity(new Intent(mActivity, ChangeNickNameActivity.class));
                break;
            case R.id.phone_btn:
                // The same CheckChangePhoneActivity is opened for the pay password path below with
                // the title 身份认证; here the title is 修改手机号.
                startActivity(new Intent(mActivity, CheckChangePhoneActivity.class).putExtra("title","修改手机号"));
                break;
            case R.id.wx_bind:
                showError("该功能暂未开通");
                break;
            case R.id.zfb_bind:
                if (mUserInfoData == null) break;
                if (mUserInfoData.getIsBindAli() == 1) {
                    startActivity(new Intent(mActivity, BindZFBActivity.class));
                } else {
                    startActivity(new Intent(mActivity, AddZFBActivity.class));
                }
                break;
            case R.id.name_attestation_btn:
                if (mUserInfoData == null) break;
                // When attestationType is 1, the request goes through the presenter, whose reply
                // in getUserCardInfo picks the success or failure page. Any other value opens the
                // edit form.
                if (mUserInfoData.getAttestationType() == 1) {
                    mPresenter.showUserCardInfo();
                } else {
                    startActivity(new Intent(mActivity, EditNameAttestationActivity.class));
                }
                break;
            case R.id.bank_binding_btn:
                if (mUserInfoData == null) break;
                // Bank cards need verification first, so any attestationType other than 1 only
                // shows the prompt.
                if (mUserInfoData.getAttestationType() != 1) {
                    showError("请先实名认证");
                } else {
                    startActivity(new Intent(mActivity, BankCardListActivity.class));
                }
                break;
            case R.id.setting_password_btn:
                if (mUserInfoData == null) break;
                // The checks run in order, verification first and then whether a pay password
                // exists. For example, attestationType 1 with isSetPayPWD 0 opens
                // CheckChangePhoneActivity titled 身份认证, while isSetPayPWD 1 opens
                // HomePayPasswordActivity.
                if (mUserInfoData.getAttestationType() != 1) {
                    showError("请先实名认证");
                } else if (mUserInfoData.getIsSetPayPWD() == 1) {//修改
                    startActivity(new Intent(mActivity, HomePayPasswordActivity.class));
                } else {
                    startActivity(new Intent(mActivity, CheckChangePhoneActivity.class).putExtra("title","身份认证"));
                }
                break;
        }
    }

    /**
     * Request code that ties the picker launch to its result in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other request codes. A missing or empty
        // selection starts no upload, so the progress dialog appears only when a photo will be
        // sent.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0) {
                //上传OSS
                showDialog();
                setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        }
    }

    @Override
    public void success(int type) {
        // Only type 2 is handled. It reloads the avatar from mImgPath, the same path that was
        // passed to showUpdateAvatar.
        if (type == 2) {
            showError("个人头像上传成功");
            GlideUtil.setHeadImageUrl(mImgPath, mHeadImg);
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        mUserInfoData = bean;
        GlideUtil.setHeadImageUrl(bean.getImg(), mHeadImg);
        // A name that isEmptys reports as empty is shown as empty text.
        mNickNameTv.setText(StringUtils.isEmptys(mUserInfoData.getUserName()) ? "" : mUserInfoData.getUserName());
        mPhoneTv.setText(StringUtils.resetPhone(mUserInfoData.getPhone()));

        // The verification badge is visible only for attestationType 1, the same test the click
        // handler uses.
        mAuthenticationStatus.setVisibility(bean.getAttestationType() == 1 ? View.VISIBLE : View.GONE);
    }

    private void setOSSUpload(ArrayList<String> storySelectPhotoList){
        OSSUploadHelper helper = new OSSUploadHelper();
        // The runnable is posted to this thread's handler and runs at least 50 ms later, after
        // setOSSUpload has returned. By then the listener below has been set on helper.
        new Handler().postDelayed(() -> {
            if (storySelectPhotoList != null&&storySelectPhotoList.size()!=0){
                // Only the first selected path is uploaded, which matches the picker's limit of
                // one. The returned path is kept for onUploadSuccess.
                mImgPath = OSSUploadHelper.uploadPortrait(storySelectPhotoList.get(0));
                Log.d("BusinessSettlementActiv",mImgPath+"");
            }
        },50);


        helper.setOnOSSListener(new OSSUploadHelper.onOSSListener() {
            /***
             * OSS上传进度
             * @param request
             * @param currentSize
             * @param totalSize
             */
            @Override
            public void onUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("setOSSUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
            /***
             * OSS上传成功后的ETag 和 请求ID
             * @param eTag
             * @param requestId
             */
            @Override
            public void onUploadSuccess(String eTag, final String requestId) {
                // Both failure callbacks below close the progress dialog and ask for a retry. This
                // success path instead hands mImgPath to the presenter.
                mPresenter.showUpdateAvatar(mImgPath);
                Log.d("setOSSUpload","SuccessETag:"+eTag);
                Log.d("setOSSUpload",requestId);
            }

            /***
             * OSS上传本地异常 如网络异常等
             * @param clientException
             */
            @Override
            public void onUploadLocalException(ClientException clientException) {
                dismissDialog();
                clientException.printStackTrace();
                showError("上传失败请重新上传");
                Log.d("setOSSUpload","LocalExceptionMessage:"+clientException.getMessage());
            }

            /***
             * OSS上传服务异常
             * @param requestId
             * @param errorCode
             * @param hostId
             * @param rawMessage
             */
            @Override
            public void onUploadServerException(String requestId, String errorCode ,String hostId ,String rawMessage) {
                dismissDialog();
                showError("上传失败请重新上传");
                Log.e("setOSSUpload","ServerExceptionhostId:"+requestId);
                Log.e("setOSSUpload","ServerExceptionrequestId:"+errorCode);
                Log.e("setOSSUpload","ServerExceptionhostId:"+hostId);
                Log.e("setOSSUpload","ServerExceptionrawMessage:"+rawMessage);
            }
        });

    }

    @Override
    public void getUserCardInfo(UserCardInfoBean bean, int code) {
        // Codes other than 0 and -56 open nothing.
        switch (code) {
            case 0://审核成功
                startActivity(new Intent(mActivity, SuccessNameAttestationActivity.class));
                break;
            case -56://审核失败
                startActivity(new Intent(mActivity, ErrorNameAttestationActivity.class));
                break;
        }
    }
}
