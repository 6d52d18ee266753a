/*
 * A merchant sign-up screen that collects a store name, a business-license photo, a phone number,
 * an SMS code and a password. Four PublishSubjects fed by text watchers are combined so that the
 * commit button is enabled only when every field passes its length rule. A picked license photo is
 * uploaded, and its resulting path is kept in mImgPath. Commit refuses to submit while that path
 * is empty. The presenter sends the SMS-code request and the final application, and reports back
 * through success with status 1 or 2.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.prideza.app.model.applyshop.contract.BusinessSettlementContract;
import com.prideza.app.model.applyshop.presenter.BusinessSettlementPresenter;
import com.prideza.app.util.CountDownTimerUtils;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.dialogutils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;

/**
 * 商家入驻
 */
public class BusinessSettlementActivity extends BaseActivity implements BusinessSettlementContract.BusinessSettlementView {
    /**
     * Request code for the photo picker; onActivityResult handles only results carrying this code.
     */
    private static final int RC_CHOOSE_PHOTO = 111;
    @BindView(R.id.shop_name_et)
    AppCompatEditText mShopNameEt;
    @BindView(R.id.BGASortableNinePhotoLayout)
    BGASortableNinePhotoLayout mBGASortableNinePhotoLayout;
    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    @BindView(R.id.code_btn)
    View mCodeBtn;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.pwd_et)
    AppCompatEditText mPwdEt;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.view_pwd_btn)
    ImageView view_pwd_btn;
    /**
     * Tracks whether the password is currently shown as plain text; the toggle click flips it.
     */
    private boolean pwdSelected = false;
    private BusinessSettlementPresenter mPresenter;
    /**
     * Holds the uploaded license path. Empty means no upload, and commit then stops with an error.
     * It is set by setOSSUpload and reset to empty when a photo is deleted or an upload fails.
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
        //初始密码暗文
        mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //光标移到末尾
        mPwdEt.setSelection(mPwdEt.getText().length());
        initEnabled();
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(mActivity, mPhoneEt), 100);
        mPresenter = new BusinessSettlementPresenter(this);
        // The presenter must exist before any click handler calls showCode or
        // showSaveBusinessApplyment.
        mPresenter.onStart();
        initBGASortableNinePhotoLayout();
    }

    /**
     * 初始化图片控件
     */
    private void initBGASortableNinePhotoLayout() {
        mBGASortableNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    // The picker limit is the free slots left in the layout. For example, with a
                    // maximum of 1 and 0 items, one photo can be chosen; with 1 item, the limit is
                    // 0.
                    Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(mActivity, takePhotoDir, mBGASortableNinePhotoLayout.getMaxItemCount() - mBGASortableNinePhotoLayout.getItemCount(), null, false);
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mBGASortableNinePhotoLayout.removeItem(position);
                // Only one uploaded path is kept, so deleting any photo clears it and commit is
                // blocked until a new upload.
                mImgPath = "";
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                intent.putExtra("ImagEventBean", models).putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results from other requests.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            if (BGAPhotoPickerActivity.getSelectedImages(data) != null) {
                if (BGAPhotoPickerActivity.getSelectedImages(data).size() != 0) {
                    // The loading dialog opened here is closed by the upload listener's success
                    // and failure callbacks.
                    showDialog();
                    setOSSUpload(BGAPhotoPickerActivity.getSelectedImages(data));
                }
            }
            // Selected photos are shown in the layout whether or not an upload was started.
            mBGASortableNinePhotoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        }
    }

    /**
     * 图片上传
     *
     * @param photoPaths
     */
    private void setOSSUpload(ArrayList<String> photoPaths) {
        OSSUploadHelper mOSSUploadHelper = new OSSUploadHelper();
        //判断用户是否选择上传图片，只上传第一张
        new Handler().postDelayed(() -> {
            if (photoPaths != null) {
                if (photoPaths.size() != 0) {
                    mImgPath = OSSUploadHelper.uploadImage(photoPaths.get(0));
                    Log.d("BusinessSettlementActiv", mImgPath);
                }
            }
        }, 50);
        //上传图片回调监听
        mOSSUploadHelper.setOnOSSListener(new OSSUploadHelper.onOSSListener() {
            @Override
            public void onUploadLocalException(ClientException clientExcepion) {
                dismissDialog();
                mImgPath = "";
                clientExcepion.printStackTrace();
                Log.d("setOSSUpload", "LocalExceptionMessage:" + clientExcepion.getMessage());
            }

            @Override
            public void onUploadServerException(String requestId, String errorCode, String hostId, String rawMessage) {
                dismissDialog();
                mImgPath = "";
                Log.e("setOSSUpload", "ServerExceptionhostId:" + requestId);
                Log.e("setOSSUpload", "ServerExceptionrequestId:" + errorCode);
                Log.e("setOSSUpload", "ServerExceptionhostId:" + hostId);
                Log.e("setOSSUpload", "ServerExceptionrawMessage:" + rawMessage);
            }

            @Override
            public void onUploadSuccess(String eTag, String requestId) {
                dismissDialog();
                Log.d("setOSSUpload", "SuccessETag:" + eTag);
                Log.d("setOSSUpload", requestId);
            }

            @Override
            public void onUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("setOSSUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
    }

    private void initEnabled() {
        // One subject per field; each EditTextMonitor pushes its field's full text into its
        // subject after every edit.
        PublishSubject<String> phoneSubject = PublishSubject.create();
        PublishSubject<String> codeSubject = PublishSubject.create();
        PublishSubject<String> pwdSubject = PublishSubject.create();
        PublishSubject<String> nickNameOrStoreNameSubject = PublishSubject.create();
        // 设置默认效果
        mCommitBtn.setEnabled(false);
        mCommitBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
        // 添加监听
        mPhoneEt.addTextChangedListener(new EditTextMonitor(phoneSubject));
        mCodeEt.addTextChangedListener(new EditTextMonitor(codeSubject));
        mPwdEt.addTextChangedListener(new EditTextMonitor(pwdSubject));
        mShopNameEt.addTextChangedListener(new EditTextMonitor(nickNameOrStoreNameSubject));
        //合并事件源
        Observable<Boolean> aObservable = Observable.combineLatest(phoneSubject, codeSubject, pwdSubject, nickNameOrStoreNameSubject, (phone, code, pwd, nickNameOrStoreName) -> {
            // Rules: phone exactly 11 characters, code exactly 6, password at least 6, store name
            // at least 1. For example, a 10-character phone gives false, and the button stays
            // disabled.
            boolean phoneFlag = phone.length() == 11;
            boolean codeFlag = code.length() == 6;
            boolean pwdFlag = pwd.length() >= 6;
            boolean nickFlag = nickNameOrStoreName.length() >= 1;
            return phoneFlag && codeFlag && pwdFlag && nickFlag;
        });
        //订阅
        DisposableObserver<Boolean> aDisposableObserver = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isActiveClick) {
                if (isActiveClick) {
                    mCommitBtn.setEnabled(true);
                    mCommitBtn.setBackgroundResource(R.drawable.shape_login_btn);
                } else {
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        aObservable.subscribe(aDisposableObserver);
        //记录订阅对象 防止内存泄漏
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(aDisposableObserver);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_businesssettlement;
    }

    @OnClick({R.id.view_pwd_layout, R.id.code_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        // All four fields are read on every click, even the password-visibility toggle, which uses
        // none of them.
        String telephone = mPhoneEt.getText().toString();
        String code = mCodeEt.getText().toString();
        String pwd = mPwdEt.getText().toString();
        String shopName = mShopNameEt.getText().toString();
        switch (view.getId()) {
            case R.id.view_pwd_layout:
                if (!pwdSelected) {
                    view_pwd_btn.setSelected(true);
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    mPwdEt.setSelection(mPwdEt.getText().length());
                    pwdSelected = true;
                } else {
                    view_pwd_btn.setSelected(false);
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mPwdEt.setSelection(mPwdEt.getText().length());
                    pwdSelected = false;
                }
                break;
            case R.id.code_btn:
                if (StringUtils.isEmptys(telephone)) {
                    showError("手机号不能为空");
                }
                // A valid number starts a 60-second countdown with 1-second ticks on the code
                // button and label, and then requests the code.
                if (!StringUtils.isPhoneNumber(telephone)) {
                    showError("请输入正确的手机号");
                } else {
                    if (KeyboardUtils.isSoftShowing(mActivity)) {
                        KeyboardUtils.hideSoftKeyboard(mActivity);
                    }
                    //启动定时器
                    new CountDownTimerUtils(mCodeTv, mCodeBtn, 60000, 1000, mActivity).start();
                    mPresenter.showCode(telephone);
                }
                break;
            case R.id.commit_btn:
                // The other fields are already guaranteed by the button's enabled state; only the
                // license upload needs checking here.
                if (StringUtils.isEmptys(mImgPath)) {
                    showError("请上传营业执照");
                    break;
                }
                // The password is passed through Des3Util.encode before it reaches the presenter,
                // while the other values go as typed.
                mPresenter.showSaveBusinessApplyment(shopName, mImgPath, Des3Util.encode(pwd), telephone, code);
                break;
            default:
                break;
        }
    }

    /**
     * Bridges an EditText's TextWatcher to a PublishSubject so that text edits become an Rx
     * stream.
     */
    private static class EditTextMonitor implements TextWatcher {
        private PublishSubject<String> mPublishSubject;

        EditTextMonitor(PublishSubject<String> publishSubject) {
            mPublishSubject = publishSubject;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emits the whole current text, not the changed part, which is what the length rules
            // in initEnabled need.
            mPublishSubject.onNext(s.toString());
        }
    }

    @Override
    public void success(int status) {
        // The status values come from the presenter: 1 means the SMS code was sent, and 2 means
        // the application was submitted for review.
        switch (status) {
            case 1:
                //获取验证码成功
                showSuccess("短信发送成功");
                break;
            case 2:
                //提交成功
                DialogUtils.showCenterDialogPositive(mActivity, "提交成功，您的店铺申请进入审核阶段");
                break;
            default:
                break;
        }
    }
}
