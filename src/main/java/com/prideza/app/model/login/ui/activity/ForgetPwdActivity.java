/*
 * Drives the password-reset screen, where the user enters a phone number, an SMS code and a new
 * password. ButterKnife binds the views, and a ForgetPwdPresenter created in initView sends both
 * requests: showCode for the code and showChangePwd for the reset. Each of the three fields pushes
 * its text into its own PublishSubject. combineLatest joins the three subjects and enables the
 * submit button only when all three lengths fit. The presenter reports back through success(), and
 * both the toolbar arrow and the hardware back key go through goBack(), which first dismisses the
 * keyboard.
 */
package com.prideza.app.model.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.login.contact.ForgetPwdContract;
import com.prideza.app.model.login.presenter.ForgetPwdPresenter;
import com.prideza.app.util.CountDownTimerUtils;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.ForgetPwdView {

    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    @BindView(R.id.pwd_et)
    AppCompatEditText mPwdEt;
    @BindView(R.id.code_btn)
    View mCodeBtn;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.change_pwd_btn)
    Button mChangePwdBtn;

    private ForgetPwdPresenter mPresenter;

    @BindView(R.id.view_pwd_btn)
    ImageView view_pwd_btn;
    /**
     * True while the password is shown in plain text. It starts false to match the masking set in
     * initView and changes only on view_pwd_layout clicks.
     */
    private boolean pwdSelected=false;
    /**
     * Kept current by the soft-keyboard listener. goBack reads it to decide whether back should
     * only close the keyboard or leave the screen.
     */
    private boolean isKeyBoardShow = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();

        // The toolbar arrow shares goBack with the hardware back key, so both behave the same.
        mToolbar.setNavigationOnClickListener(v -> goBack());

        // Posted through a Handler, so the keyboard opens on the phone field 100 ms later, after
        // this setup has returned.
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(mActivity, mPhoneEt), 100);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is created with this view and started before any listener can trigger a
        // request.
        mPresenter = new ForgetPwdPresenter(this);
        mPresenter.onStart();

        mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of any existing text so the masked field starts ready for
        // typing.
        mPwdEt.setSelection(mPwdEt.getText().length());
        initEnabled();
        initKeyBoardListener();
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
        PublishSubject<String> moPhoneEdit = PublishSubject.create();
        PublishSubject<String> mCodeEdit = PublishSubject.create();
        PublishSubject<String> mPwdEdit = PublishSubject.create();

        // Starts disabled, because combineLatest emits nothing until every subject has emitted
        // once, that is, until each of the three fields has been edited at least once.
        mChangePwdBtn.setEnabled(false);
        mChangePwdBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
        mPhoneEt.addTextChangedListener(new EditTextMonitor(moPhoneEdit));
        mCodeEt.addTextChangedListener(new EditTextMonitor(mCodeEdit));
        mPwdEt.addTextChangedListener(new EditTextMonitor(mPwdEdit));

        Observable<Boolean> myObservable = Observable.combineLatest(
                moPhoneEdit,
                mCodeEdit,
                mPwdEdit,
                (phone, code, pwd) -> {

                    int phoneLength = phone.length();
                    int codeLength = code.length();
                    int pwdLength = pwd.length();

                    // For example, an 11-character phone, a 6-character code and a 6-character
                    // password give true. A 5-character password or a 10-character phone gives
                    // false and disables the button again.
                    return phoneLength == 11 && codeLength == 6 && pwdLength >= 6;

                });

        DisposableObserver<Boolean> disposableObserver = new DisposableObserver<Boolean>() { //解除内存泄漏

            @Override
            public void onNext(Boolean tempObject) {

                if (tempObject) {
                    mChangePwdBtn.setEnabled(true);
                    mChangePwdBtn.setBackgroundResource(R.drawable.shape_login_btn);
                } else {
                    mChangePwdBtn.setEnabled(false);
                    mChangePwdBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        myObservable.subscribe(disposableObserver);
        // Replaces whatever mCompositeDisposable held with a new container that holds this
        // subscription.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposableObserver);
    }

    @Override
    public void success(int status) {

        // Only status 1 is acted on, by going back to LoginActivity and closing this screen. Any
        // other value leaves the screen as it is.
        if (status == 1) {
            showSuccess("密码修改成功请登录");
            startActivity(new Intent(mActivity,LoginActivity.class));
            finish();
        }
    }

    @OnClick({R.id.view_pwd_layout,R.id.change_pwd_btn, R.id.code_btn})
    public void onViewClicked(View view) {

        // All three fields are read on every click, including the show/hide toggle, which uses
        // none of them.
        String phone = mPhoneEt.getText().toString();
        String code = mCodeEt.getText().toString();
        String pwd = mPwdEt.getText().toString();

        switch (view.getId()) {
            case R.id.code_btn:
                if (StringUtils.isEmptys(phone)) {
                    showError("手机号不能为空");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showError("请输入正确的手机号");
                    return;
                }
                // 60000 ms ticking every 1000 ms gives a 60-step countdown on mCodeTv and
                // mCodeBtn. It starts as soon as the request is issued and does not wait for its
                // result.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mCodeTv, mCodeBtn, 60000, 1000, mActivity);
                mPresenter.showCode(phone);
                countDownTimerUtils.start();
                break;
            case R.id.change_pwd_btn:
                // Lengths are not checked again here, because the enabled state from initEnabled
                // gates this click. Only the password passes through Des3Util.encode, the phone
                // and code are sent as typed, and a null result sends nothing.
                String encryptPass = Des3Util.encode(pwd);
                if (encryptPass != null) {
                    mPresenter.showChangePwd(phone, code, encryptPass);
                }
                break;
            case R.id.view_pwd_layout:
                //显示或隐藏密码
                if (!pwdSelected) {
                    view_pwd_btn.setSelected(true);
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPwdEt.setSelection(mPwdEt.getText().length());
                    pwdSelected = true;
                }else {
                    view_pwd_btn.setSelected(false);
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPwdEt.setSelection(mPwdEt.getText().length());
                    pwdSelected = false;
                }
                break;
        }
    }

    /**
     * Bridges one EditText to one subject by sending the full text after every edit, which is what
     * feeds combineLatest. The two other TextWatcher callbacks do nothing.
     */
    private static class EditTextMonitor implements TextWatcher {

        private PublishSubject<String> mPublishSubject;

        EditTextMonitor(PublishSubject<String> publishSubject) {
            mPublishSubject = publishSubject;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPublishSubject.onNext(editable.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is taken over and consumed. Every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // With the keyboard open, back only hides it. The next back opens LoginActivity and
        // finishes this screen.
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
        }
    }
}
