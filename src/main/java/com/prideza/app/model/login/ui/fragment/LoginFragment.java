/*
 * Runs the password login screen. The login button stays enabled only while the phone field holds
 * 11 characters and the password at least 6. On a login tap the fragment checks agreement consent
 * and phone format, then after a short delay passes the phone, the password as returned by
 * Des3Util.encode, and the push registration id to LoginPresenter. When the presenter delivers a
 * LoginBean through getLogin, the fragment starts the chat-server sign-in, stores the session
 * fields in SPUtils and finishes the host activity. An RxBus event with code 265 and message
 * CodeLoginStr also finishes the activity.
 */
package com.prideza.app.model.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.LoginBean;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.login.contact.LoginContract;
import com.prideza.app.model.login.presenter.LoginPresenter;
import com.prideza.app.model.login.ui.activity.ForgetPwdActivity;
import com.prideza.app.model.login.ui.activity.VerificationCodeLoingActivity;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.mob.pushsdk.MobPush;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

/**
 * Serves as the LoginView for LoginPresenter, which reports results back through success and
 * getLogin.
 */
public class LoginFragment extends BaseFragment implements LoginContract.LoginView {


    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;

    @BindView(R.id.pwd_et)
    AppCompatEditText mPwdEt;

    @BindView(R.id.login_btn)
    Button mLoginBtn;

    @BindView(R.id.view_pwd_btn)
    ImageView view_pwd_btn;

    @BindView(R.id.agreement_iv)
    ImageView mAgreementIv;

    private LoginPresenter mPresenter;

    /**
     * Tracks whether the password is currently shown in plain text, flipped by each tap on
     * view_pwd_layout.
     */
    private boolean pwdSelected = false;
    /**
     * Consent flag that must be true before a login request is sent; it starts false, so the user
     * must tap the agreement control first.
     */
    private boolean isAgreement = false;
    /**
     * Kept current by the soft keyboard listener so the login click hides the keyboard only when
     * it is open.
     */
    private boolean isKeyBoardShow = false;

    /**
     * Set from the push SDK callback; if that callback has not run before login, null is passed to
     * the presenter.
     */
    private String mRegistrationId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter = new LoginPresenter(this);
        // The presenter is created here because the login click path calls mPresenter.showLogin.
        mPresenter.onStart();

        // The password starts masked, matching pwdSelected == false, with the cursor placed after
        // any existing text.
        mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPwdEt.setSelection(mPwdEt.getText().length());

        initEnabled();

        initKeyBoardListener();

        MobPush.getRegistrationId(registrationId -> mRegistrationId = registrationId);

        // The request to open the keyboard on the phone field is posted 100 ms later rather than
        // made immediately.
        new Handler().postDelayed(() ->
                KeyboardUtils.showSoftInput(mActivity, mPhoneEt), 100);
    }

    private void initKeyBoardListener() {


        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });

    }

    private void initEnabled() {

        // Each subject receives a field's full text after every edit, via EditTextMonitor.
        PublishSubject<String> phoneStream = PublishSubject.create();
        PublishSubject<String> passwordStream = PublishSubject.create();


        // The disabled state is set explicitly because combineLatest emits nothing until both
        // fields have been edited at least once.
        mLoginBtn.setEnabled(false); // 初始化按钮不可用 并修改背景颜色
        mLoginBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);

        mPhoneEt.addTextChangedListener(new EditTextMonitor(phoneStream));
        mPwdEt.addTextChangedListener(new EditTextMonitor(passwordStream));

        Observable<Boolean> mObservable = Observable.combineLatest(phoneStream, passwordStream,
                (text1, text2) -> {

                    int phoneLong = text1.length();
                    int pwdLong = text2.length();

                    // Counts characters only. For example, 11 phone characters and the password
                    // "abc123" give true, while a 10-character phone gives false. The actual phone
                    // format is checked later by StringUtils.isPhoneNumber.
                    return phoneLong == 11 && pwdLong >= 6;

                });

        DisposableObserver<Boolean> disposableObserver = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // Each emission sets both the enabled state and the matching background, so the
                // two never drift apart.
                if (aBoolean) {
                    mLoginBtn.setEnabled(true);
                    mLoginBtn.setBackgroundResource(R.drawable.shape_login_btn);
                } else {
                    mLoginBtn.setEnabled(false);
                    mLoginBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // The observer is added to mCompositeDisposable, so the subscription can be disposed
        // through it.
        mObservable.subscribe(disposableObserver);
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposableObserver);
    }

    @OnClick({R.id.view_pwd_layout, R.id.forget_pwd, R.id.login_btn, R.id.verification_code_loing
            , R.id.privacy_policy_btn, R.id.quick_login, R.id.agreement_btn, R.id.service_agreement_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification_code_loing:
                // 跳转到验证码登录界面
                startActivity(new Intent(mActivity, VerificationCodeLoingActivity.class));
                break;

            case R.id.view_pwd_layout:
                if (pwdSelected == false) {
                    view_pwd_btn.setSelected(true);
                    // Swapping the transformation method is followed by setSelection to put the
                    // cursor back at the end of the password.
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

            case R.id.agreement_btn:
                if (!isAgreement) {
                    isAgreement = true;
                    mAgreementIv.setImageResource(R.drawable.ic_login_select_v1);
                } else {
                    isAgreement = false;
                    mAgreementIv.setImageResource(R.drawable.ic_login_unselect_v1);
                }

                break;

            case R.id.forget_pwd:
                startActivity(new Intent(mActivity, ForgetPwdActivity.class));
                // The current activity is closed after the forgot-password screen is launched.
                mActivity.finish();
                break;

            case R.id.login_btn:

                // The text is captured at click time, and the delayed lambda below uses these
                // values even if the fields change during the delay.
                String mPhoneNumber = mPhoneEt.getText().toString();
                String mPwd = mPwdEt.getText().toString();

                // Consent is checked first, so without consent this error is shown even when the
                // phone number is also invalid.
                if (!isAgreement) {
                    showError("请勾选同意下方的用户协议和隐私政策，即可登录账户");
                    return;
                }

                // 判断手机号输入是否正确

                boolean phoneNumber = StringUtils.isPhoneNumber(mPhoneNumber);

                if (!phoneNumber) {
                    showError("请输入正确的手机号");
                    return;
                }

                if (isKeyBoardShow) {
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }

                // Login waits 500 ms after the keyboard hide. If Des3Util.encode returns null, no
                // request is made and no message is shown.
                new Handler().postDelayed(() -> {

                    String  encode = Des3Util.encode(mPwd);

                        if (encode!=null){
                            mPresenter.showLogin(mPhoneNumber, encode, mRegistrationId);
                        }

                }, 500);


                break;

            case R.id.privacy_policy_btn:
                // Opens LoadH5Activity with the page address passed in the "weburl" extra.
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "http://h5.app.example/privacyAgreement.html"));

                break;

            case R.id.service_agreement_btn:
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "http://h5.app.example/serviceAgreement.html"));
                break;


        }
    }

    @Override
    protected void subscribeEvent() {

        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class).subscribe(new RxBusSubscriber<RxbusEventBaen>() {
            @Override
            protected void onEvent(RxbusEventBaen rxbusEventBaen) {
                // Both the code and the message must match before the activity is finished.
                if (rxbusEventBaen.getCode() == 265 && rxbusEventBaen.getMessage().equals("CodeLoginStr")) {
                    mActivity.finish();

                }
            }
        }));
    }

    @Override
    public void success(int i) {

    }

    @Override
    public void getLogin(LoginBean loginBean) {
        // The chat sign-in is started but not awaited. The preferences are written and the
        // activity finishes whatever the chat result.
        showEaseSignin(loginBean);


        SPUtils.getInstance().put("token", loginBean.getToken());
        SPUtils.getInstance().put("user_id", loginBean.getUserId());
        SPUtils.getInstance().put("userName", loginBean.getUserName());
        SPUtils.getInstance().put("userImg", loginBean.getImg());
        SPUtils.getInstance().put("userPhone", loginBean.getPhone());
        SPUtils.getInstance().put("IMUSERNAME", loginBean.getImUsername());
        // Marks the user as logged in alongside the stored token and profile fields.
        SPUtils.getInstance().put("login_Flag", true);
        SPUtils.getInstance().put("inviteesCode", loginBean.getInviteesCode());

        mActivity.finish();
    }

    /**
     * 登陆环信服务器
     */
    private void showEaseSignin(LoginBean data) {
        // The IM username from the LoginBean is passed as both the account name and the password.
        EMClient.getInstance().login(data.getImUsername(), data.getImUsername(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded only after a successful sign-in. The
                // nickname and avatar from the LoginBean are pushed afterwards.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("环信登录", "登录聊天服务器成功！");
                //更新环信昵称和头像
                EMUserInfo eMUserInfo = new EMUserInfo();
                eMUserInfo.setNickName(data.getUserName());
                eMUserInfo.setAvatarUrl(data.getImg());
                EMClient.getInstance().userInfoManager().updateOwnInfo(eMUserInfo, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        Log.d("LoginFragment", value);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        Log.d("LoginFragment", errorMsg);
                    }
                });


            }

            @Override
            public void onError(int i, String s) {
                // A failed chat sign-in is only logged; the app login still completes.
                Log.d("环信登录", "登录聊天服务器失败！");

            }

            @Override
            public void onProgress(int progress, String status) {

                Log.d("环信登录", status);
            }
        });
    }

    /**
     * Adapts a TextWatcher into a subject feed for the enable check; only afterTextChanged does
     * any work.
     */
    private static class EditTextMonitor implements TextWatcher {

        private PublishSubject<String> mPublishSubject;

        EditTextMonitor(PublishSubject<String> mPublishSubject) {
            this.mPublishSubject = mPublishSubject;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emits the whole current text, not the changed span, so the length check sees the
            // full value.
            mPublishSubject.onNext(s.toString());
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_login;
    }
}
