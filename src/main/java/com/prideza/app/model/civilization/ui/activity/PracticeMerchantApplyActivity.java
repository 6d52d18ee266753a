/*
 * Collects a shop owner's phone, SMS code, password, shop name and one business-license photo, and
 * submits them through PracticeMerchantApplyPresenter. When it is opened with a bean whose
 * auditStatus is 3, the form is pre-filled from that bean. The license photo goes from the BGA
 * picker to OSSUploadHelper, and the result is kept in mImgPath. Commit validation needs mImgPath
 * to be non-empty. The presenter reports back through success(tag): tag 1 means the SMS code was
 * sent, and tag 2 means the application was submitted.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.activity.PhotoViewActivity;
import com.prideza.app.entity.PracticeMerchantApplyStatusBean;
import com.prideza.app.model.civilization.contract.PracticeMerchantApplyContract;
import com.prideza.app.model.civilization.presenter.PracticeMerchantApplyPresenter;
import com.prideza.app.util.CountDownTimerUtils;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 实体店商家信息填写
 */
public class PracticeMerchantApplyActivity extends BaseActivity implements PracticeMerchantApplyContract.PracticeMerchantApplyView{

    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    @BindView(R.id.pwd_et)
    AppCompatEditText mPwdEt;
    @BindView(R.id.shop_name_et)
    AppCompatEditText mShopNameEt;
    @BindView(R.id.code_btn)
    View mCodeBtn;
    @BindView(R.id.view_pwd_btn)
    ImageView view_pwd_btn;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.BGASortableNinePhotoLayout)
    BGASortableNinePhotoLayout mBGASortableNinePhotoLayout;

    /**
     * Mirrors whether the password is shown as plain text. It is flipped together with
     * view_pwd_btn's selected state on each view_pwd_layout click.
     */
    private boolean pwdSelected = false;

    /**
     * Request code that ties the photo picker's result back to onActivityResult; results with any
     * other code are ignored there.
     */
    private static final int RC_CHOOSE_PHOTO = 111;

    /**
     * License value handed to the presenter; empty means no license, and commit refuses to submit
     * while it is empty. It is filled from a rejected application's license or from
     * OSSUploadHelper.uploadImage, and cleared on delete or on upload failure.
     */
    private String mImgPath = "";

    private PracticeMerchantApplyPresenter mPresenter;
    /**
     * Kept current by the soft-keyboard listener so the code button hides the keyboard only when
     * it is up.
     */
    private boolean isKeyBoardShow = false;
    /**
     * Application bean passed in by the status screen; null when the screen is opened without that
     * extra.
     */
    private PracticeMerchantApplyStatusBean mPracticeMerchantApplyStatusRequest;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow just closes the screen and discards any input.
        mToolbar.setNavigationOnClickListener(v -> finish());

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pre-fill runs first; it only writes views and mImgPath, so it does not need the
        // presenter.
        setAgain();
        mPresenter = new PracticeMerchantApplyPresenter(this);
        mPresenter.onStart();
        initBGASortableNinePhotoLayout();
        initKeyBoardListener();
    }

    /**
     * Re-fills the form for resubmission when the extra holds a bean with auditStatus 3, which the
     * status screen shows as rejected. The license value goes into mImgPath, so commit passes
     * without a new upload, and into the photo grid as its single item. Code and password stay
     * empty, and any other status leaves the whole form empty.
     */
    private void setAgain() {
        mPracticeMerchantApplyStatusRequest = (PracticeMerchantApplyStatusBean) getIntent().getSerializableExtra("PracticeMerchantApplyStatusRequest");
        if (mPracticeMerchantApplyStatusRequest != null){
            if (mPracticeMerchantApplyStatusRequest.auditStatus == 3){
                mPhoneEt.setText(mPracticeMerchantApplyStatusRequest.phone);
                mShopNameEt.setText(mPracticeMerchantApplyStatusRequest.merchantName);
                mImgPath = mPracticeMerchantApplyStatusRequest.license;
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(mPracticeMerchantApplyStatusRequest.license);
                mBGASortableNinePhotoLayout.addMoreData(imgs);
            }
        }
    }

    private void initBGASortableNinePhotoLayout(){
        // The delegate drives the license grid: add opens the picker after a permission check,
        // delete clears the path, and tapping a photo opens a full-screen viewer.
        mBGASortableNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The picker is launched only from this callback, that is, once the camera and
                // storage permissions are granted.
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    // Limits the pick to the free slots. For example, a grid allowing 3 items with
                    // 1 already shown lets 2 more be chosen. Camera shots are stored in ImgPic on
                    // external storage.
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                            .maxChooseCount(mBGASortableNinePhotoLayout.getMaxItemCount() - mBGASortableNinePhotoLayout.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                },Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Any deletion clears mImgPath, even if other photos remain, so a new upload is
                // needed before commit passes.
                mBGASortableNinePhotoLayout.removeItem(position);
                mImgPath = "";
            }
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The viewer gets the whole list and the tapped index so it opens on that photo.
                startActivity(new Intent(mActivity, PhotoViewActivity.class)
                        .putExtra("ImagEventBean", models)
                        .putExtra("Position", position));
            }
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });
    }


    /**
     * Handles only picker results that carry data; a pick that returns no Intent is dropped. When
     * at least one photo was chosen, the loading dialog is shown and the upload starts. The upload
     * listener's success or failure callback closes the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            if (requestCode == RC_CHOOSE_PHOTO) {
                if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0){
                    showDialog();
                    setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data));
                }
                // Selected photos are added to the grid whether or not an upload was started.
                mBGASortableNinePhotoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        }
    }

    /**
     * Uploads only the first selected photo. The upload is posted 50 ms later on a Handler tied to
     * the calling thread's looper, and mImgPath takes whatever OSSUploadHelper.uploadImage
     * returns. Progress, success and failure are reported through the listener set below.
     */
    private void setOSSUpload(ArrayList<String> selectedPhotos) {

        OSSUploadHelper ossUploadHelper = new OSSUploadHelper();

        new Handler().postDelayed(() -> {
            if (selectedPhotos != null && selectedPhotos.size() != 0){
                mImgPath = OSSUploadHelper.uploadImage(selectedPhotos.get(0));
                Log.d("BusinessSettlementActiv",""+mImgPath);
            }
        },50);
        ossUploadHelper.setOnOSSListener(new OSSUploadHelper.onOSSListener(){
            @Override
            public void onUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("setOSSUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }

            @Override
            public void onUploadSuccess(String eTag, String requestId) {
                // Success only closes the dialog; mImgPath keeps the value returned by
                // uploadImage.
                dismissDialog();
                Log.d("setOSSUpload", "SuccessETag:" + eTag);
               Log.d("setOSSUpload", requestId);
            }

            @Override
            public void onUploadLocalException(ClientException clientException) {
                dismissDialog();
                // Clearing the path on failure makes commit reject the form with the license error
                // until a new upload happens.
                mImgPath = "";
                clientException.printStackTrace();
                Log.d("setOSSUpload", "LocalExceptionMessage:" + clientException.getMessage());

            }

            @Override
            public void onUploadServerException(String requestId, String errorCode, String hostId, String rawMessage) {
                dismissDialog();
                // Server errors clear the path the same way local failures do.
                mImgPath = "";
                Log.e("setOSSUpload", "ServerExceptionhostId:" + requestId);
                Log.e("setOSSUpload", "ServerExceptionrequestId:" + errorCode);
                Log.e("setOSSUpload", "ServerExceptionhostId:" + hostId);
                Log.e("setOSSUpload", "ServerExceptionrawMessage:" + rawMessage);
            }
        });
    }

    /**
     * Records keyboard visibility in isKeyBoardShow; the reported heights are not used.
     */
    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_practicemerchantapply;
    }

    @Override
    public void success(int tag) {
        // Tag 2 also closes the screen after the message; any tag other than 1 or 2 does nothing.
        switch (tag){
            case 1:
                showSuccess("短信发送成功");
                break;
            case 2:
                showSuccess("提交成功，您的店铺申请进入审核阶段");
                mActivity.finish();
                break;
        }

    }

    @OnClick({R.id.code_btn, R.id.view_pwd_layout, R.id.commit_btn})
    public void onViewClicked(View view) {
        // All four fields are read on every click, the password toggle included, so each EditText
        // must already be bound.
        String phone = mPhoneEt.getText().toString();
        String code = mCodeEt.getText().toString();
        String pwd = mPwdEt.getText().toString();
        String shop_name = mShopNameEt.getText().toString();
        switch (view.getId()) {
            case R.id.code_btn: //发送验证码
                // The phone must be non-empty and pass StringUtils.isPhoneNumber before the code
                // request is sent.
                if (StringUtils.isEmptys(phone)){
                    showError("手机号不能为空");
                    return;
                }if (!StringUtils.isPhoneNumber(phone)){
                    showError("请输入正确的手机号");
                    return;
                }
                if (isKeyBoardShow)KeyboardUtils.hideSoftKeyboard(mActivity);
                // The countdown starts here rather than in success(1), so it runs however the send
                // turns out.
                new CountDownTimerUtils(mCodeTv, mCodeBtn, 60000, 1000, mActivity).start();
                mPresenter.showCode(phone);
                break;
            case R.id.view_pwd_layout: //显示密码
                // Changing the transformation method moves the cursor, so each branch puts it back
                // at the end of the text.
                if (!pwdSelected) {
                    view_pwd_btn.setSelected(true);
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPwdEt.setSelection(mPwdEt.getText().length());
                    pwdSelected = true;
                } else {
                    view_pwd_btn.setSelected(false);
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPwdEt.setSelection(mPwdEt.getText().length());
                    pwdSelected = false;
                }
                break;
            case R.id.commit_btn://提交
                // Checks run in form order and stop at the first failure: phone, code, password,
                // shop name, then license path. Here the phone is checked only for emptiness, not
                // for format.
                if (StringUtils.isEmptys(phone)){
                    showError("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmptys(code)){
                    showError("请输入验证码");
                    return;
                }
                if (StringUtils.isEmptys(pwd)){
                    showError("请输入密码");
                    return;
                }
                if (StringUtils.isEmptys(shop_name)){
                    showError("请输入店铺名称");
                    return;
                }
                if (StringUtils.isEmptys(mImgPath)){
                    showError("请上传营业执照");
                    return;
                }
                // The password goes through Des3Util.encode before it reaches the presenter; the
                // other values are passed as typed.
                mPresenter.showPracticeMerchantApply(phone,code, Des3Util.encode(pwd),shop_name,mImgPath);
                break;
        }
    }
}
