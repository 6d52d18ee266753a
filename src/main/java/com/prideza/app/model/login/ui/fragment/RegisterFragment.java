/*
 * Drives a registration screen in which four text fields feed a reactive check that enables the
 * register button. Taps on its views go to onViewClicked, which checks the input and hands phone,
 * code, password and invitation code to a RegisterPresenter. The presenter is built in
 * onViewCreated with this view and reports back through success with a key: 1 starts a countdown
 * on the code button, and 2 opens the login screen and finishes the host activity. Three flags
 * hold UI state between clicks: whether the password is shown, whether the agreement is ticked and
 * whether the soft keyboard is up, the last kept current by a keyboard listener.
 */
package com.prideza.app.model.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.login.contact.RegisterContract;
import com.prideza.app.model.login.presenter.RegisterPresenter;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.util.CountDownTimerUtils;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

public class RegisterFragment extends BaseFragment implements RegisterContract.RegisterView {

    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    @BindView(R.id.pwd_et)
    AppCompatEditText mPwdEt;
    @BindView(R.id.invitation_code_et)
    AppCompatEditText mInvitationCodeEt;
    @BindView(R.id.view_pwd_btn)
    ImageView view_pwd_btn;
    @BindView(R.id.code_btn)
    View mCodeBtn;
    @BindView(R.id.code_tv)
    TextView mCodeTv;

    @BindView(R.id.register_btn)
    Button mRegisterBtn;

    @BindView(R.id.agreement_iv)
    ImageView mAgreementIv;

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_register;
    }

    private RegisterPresenter mPresenter;
    /**
     * Whether the password shows as plain text; it starts false to match the masked transformation
     * set in onViewCreated and is flipped by the view_pwd_layout click.
     */
    private boolean pwdSelected = false;
    /**
     * Must be true before a register click goes on; only the agreement_btn click changes it.
     */
    private boolean isAgreement = false;
    /**
     * Updated by the listener from initKeyBoardListener, so clicks hide the keyboard only when it
     * is up.
     */
    private boolean isKeyBoardShow = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before any click arrives, because the code and register
        // branches call it.
        mPresenter = new RegisterPresenter(this);
        mPresenter.onStart();
        mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//hide password
        // Puts the cursor at the end after the transformation change, so typing continues after
        // the existing text.
        mPwdEt.setSelection(mPwdEt.getText().length());
        initEnabled();

        // Opens the keyboard on the phone field 100 ms later through a handler on the current
        // thread, not during view creation itself.
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(mActivity, mPhoneEt), 100);
        initKeyBoardListener();
    }

    /**
     * 监听软键盘
     */
    private void initKeyBoardListener () {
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

    /**
     * Each field's text goes through its own subject, and the button starts disabled with the
     * unlogin background until the combined check reports true.
     */
    private void initEnabled() {
        PublishSubject<String> phonePublishSubject = PublishSubject.create();
        PublishSubject<String> codePublishSubject = PublishSubject.create();
        PublishSubject<String> pwdPublishSubject = PublishSubject.create();
        PublishSubject<String> invitationCodePublishSubject = PublishSubject.create();

        mRegisterBtn.setEnabled(false);
        mRegisterBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);

        mPhoneEt.addTextChangedListener(new EditTextMonitor(phonePublishSubject));
        mCodeEt.addTextChangedListener(new EditTextMonitor(codePublishSubject));
        mPwdEt.addTextChangedListener(new EditTextMonitor(pwdPublishSubject));
        mInvitationCodeEt.addTextChangedListener(new EditTextMonitor(invitationCodePublishSubject));

        // combineLatest emits only after each of the four subjects has emitted once, and a subject
        // emits only on a text edit, so the button stays disabled until every field has been
        // changed at least once. Example: lengths 11, 6, 6 and 1 give true; the same with a
        // 5-character password give false.
        Observable<Boolean> combineLatestObserbable = Observable.combineLatest(phonePublishSubject, codePublishSubject, pwdPublishSubject, invitationCodePublishSubject, (phoneStr, codeStr, pwdStr, invitationCodeStr) -> {
            int phoneLength = phoneStr.length();
            int codeLength = codeStr.length();
            int pwdLength = pwdStr.length();
            int invitationCodeLength = invitationCodeStr.length();
            return phoneLength == 11 && codeLength == 6 && pwdLength >= 6 && invitationCodeLength >= 1;
        });

        // Maps each combined result to the enabled state and the matching background drawable.
        DisposableObserver<Boolean> enabledObserver = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    mRegisterBtn.setEnabled(true);
                    mRegisterBtn.setBackgroundResource(R.drawable.shape_login_btn);
                } else {
                    mRegisterBtn.setEnabled(false);
                    mRegisterBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        combineLatestObserbable.subscribe(enabledObserver);
        // The observer is added to a new composite disposable stored in the inherited
        // mCompositeDisposable field.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(enabledObserver);
    }

    @OnClick({R.id.code_btn, R.id.register_btn, R.id.view_pwd_layout, R.id.agreement_btn, R.id.service_agreement_btn, R.id.privacy_policy_btn})
    public void onViewClicked(View view) {

        // All four texts are read for every click, though only the code and register branches use
        // them.
        String phone = mPhoneEt.getText().toString();
        String code = mCodeEt.getText().toString();
        String pwd = mPwdEt.getText().toString();
        String invitationCode = mInvitationCodeEt.getText().toString();

        switch (view.getId()) {
            case R.id.code_btn:

                // A code request needs a non-empty phone that passes StringUtils.isPhoneNumber;
                // each failure shows an error and returns before the presenter is called.
                if (StringUtils.isEmptys(phone)) {
                    showError("手机号不能为空");
                    return;
                }

                if (!StringUtils.isPhoneNumber(phone)) {
                    showError("请输入正确的手机号");
                    return;
                }
                if (isKeyBoardShow) {
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }
                mPresenter.showCode(phone);
                break;
            case R.id.view_pwd_layout:
                // Switches between plain and masked password text; the selected state of
                // view_pwd_btn mirrors pwdSelected, and the cursor returns to the end after each
                // swap.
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
            case R.id.register_btn:
                // Field lengths are not checked again here, because a disabled button gets no
                // clicks and it is enabled only when the combined check passes.
                if (!isAgreement) {
                    showError("请勾选同意下方的用户协议和隐私政策，即可注册账户");
                    return;
                }
                if (isKeyBoardShow) {
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }
                // The presenter receives only the Des3Util.encode form of the password; a null
                // result means no register request is sent.
                String pwdEncoder = Des3Util.encode(pwd);
                if (pwdEncoder != null) {
                    mPresenter.showRegister(phone, code, pwdEncoder, invitationCode);
                }
                break;

            case R.id.agreement_btn:
                if (!isAgreement) {
                    mAgreementIv.setImageResource(R.drawable.ic_login_select_v1);
                    isAgreement = true;
                } else {
                    mAgreementIv.setImageResource(R.drawable.ic_login_unselect_v1);
                    isAgreement = false;
                }
                break;

            case R.id.service_agreement_btn:
                // Both agreement buttons open LoadH5Activity and pass the page address in the
                // weburl extra.
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "http://h5.shop.example/serviceAgreement.html"));
                break;

            case R.id.privacy_policy_btn:
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "http://h5.shop.example/privacyAgreement.html"));
                break;
        }
    }


    /**
     * Sends the full text after each edit to one subject; the other two callbacks are left empty.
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
            mPublishSubject.onNext(s.toString());
        }
    }


    @Override
    public void success(int key) {
        switch (key) {
            case 1:
                showSuccess("短信发送成功");
                // Starts a countdown helper on the code button and its label, passing 60000 and
                // 1000.
                new CountDownTimerUtils(mCodeTv, mCodeBtn, 60000, 1000, mActivity).start();
                break;
            case 2:
                showSuccess("注册成功请登录");
                // Finishes the host activity after opening login, so going back does not return to
                // registration.
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
        }
    }

}
