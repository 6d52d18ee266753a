/*
 * Signs a user in with a phone number and an SMS code. Text watchers feed the phone and code
 * fields into two PublishSubjects, which are combined so the login button is enabled only while
 * the phone text has 11 characters and the code has 6. A single click handler covers the agreement
 * toggle, the two web pages, the code request and the login. A successful login result triggers a
 * chat-server login, saves the returned profile through SPUtils, posts an RxBus event and closes
 * the activity.
 */
package com.prideza.app.model.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.LoginBean;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.login.contact.VerificationCodeLoingContract;
import com.prideza.app.model.login.presenter.VerificationCodeLoingPresenter;
import com.prideza.app.util.CountDownTimerUtils;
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
 * Acts as the view of VerificationCodeLoingContract, so the presenter reports back through
 * success(int) and getCodeLogin(LoginBean).
 */
public class VerificationCodeLoingActivity extends BaseActivity implements VerificationCodeLoingContract.VerificationCodeLoingView {

    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    @BindView(R.id.code_btn)
    View mCodeBtn;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.agreement_iv)
    ImageView mAgreementIv;

    /**
     * Starts false and is flipped only by agreement_btn. Login is refused while it is false, but
     * the login button's enabled state ignores it.
     */
    private boolean isAgreement = false;

    private VerificationCodeLoingPresenter mPresenter;
    /**
     * Set by the soft-keyboard listener, so the keyboard is hidden before a code request or a
     * login only when it is actually showing.
     */
    private boolean isKeyBoardShow = false;
    /**
     * Filled asynchronously by MobPush. If login is pressed before the callback arrives, it is
     * still null and is passed to the presenter as it is.
     */
    private String mRegistrationId;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar) //解决状态栏和布局重叠问题
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        // The toolbar's back arrow just finishes the activity, with no result set.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_verificationcodeloing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is created and started before the watchers and click handlers exist,
        // because every later call goes through it.
        mPresenter = new VerificationCodeLoingPresenter(this);
        mPresenter.onStart();
        // The button is disabled here so it stays off until both fields have been edited at least
        // once.
        initEnabled();
        //弹出键盘
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(mActivity, mPhoneEt), 100);
        initKeyBoardListener();
        // The push registration id arrives on a callback that may come after initView returns.
        MobPush.getRegistrationId(registrationId -> mRegistrationId = registrationId);
    }

    private void initKeyBoardListener() {
        // Only keeps isKeyBoardShow in step with the keyboard; the height values are not used.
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
     * combineLatest emits nothing until both subjects have emitted once, that is, until both
     * fields have been edited, so the explicit disable below is what keeps the button off at
     * start. Only lengths are compared, not digits. Example: phone "13800000000" (11) with code
     * "1234" (4) gives false; typing "56" makes the code 6 long and enables the button.
     */
    private void initEnabled() {
        PublishSubject<String> usernameObservable = PublishSubject.create();
        PublishSubject<String> codeObservable = PublishSubject.create();
        mLoginBtn.setEnabled(false);
        mLoginBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
        mPhoneEt.addTextChangedListener(new EditTextMonitor(usernameObservable));
        mCodeEt.addTextChangedListener(new EditTextMonitor(codeObservable));
        // Any phone length other than 11, or code length other than 6, yields false and switches
        // the button back to the greyed background.
        DisposableObserver<Boolean> observer = Observable.combineLatest(usernameObservable, codeObservable, (username, code) -> username.length() == 11 && code.length() == 6).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                if (value) {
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
        });
        // mCompositeDisposable is not declared in this class, so it comes from BaseActivity. It is
        // replaced by a new instance here and holds the button-state subscription.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(observer);
    }

    /**
     * Only type 1, meaning the SMS was sent, is handled; other types are ignored. The countdown
     * runs 60000 ms in 1000 ms ticks on the code label and button.
     */
    @Override
    public void success(int type) {
        if (type == 1) {
            showSuccess("短信发送成功");
            new CountDownTimerUtils(mCodeTv, mCodeBtn, 60000, 1000, mActivity).start();
        }
    }


    @OnClick({R.id.agreement_btn, R.id.code_btn, R.id.login_btn, R.id.privacy_policy_btn, R.id.service_agreement_btn})
    public void onViewClicked(View view) {
        // Both fields are read before the switch on every click. The delayed login task therefore
        // uses the text as it was at click time, not 500 ms later.
        String phone = mPhoneEt.getText().toString();
        String code = mCodeEt.getText().toString();
        switch (view.getId()) {
            // Swaps the tick image and the flag together, so the image always shows the current
            // isAgreement value.
            case R.id.agreement_btn: {
                if (!isAgreement) {
                    mAgreementIv.setImageResource(R.drawable.ic_login_select_v1);
                    isAgreement = true;
                } else {
                    mAgreementIv.setImageResource(R.drawable.ic_login_unselect_v1);
                    isAgreement = false;
                }
            }
            break;
            case R.id.privacy_policy_btn: {
                //隐私政策
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "http://h5.app.example/privacyAgreement.html"));
            }
            break;
            case R.id.service_agreement_btn: {
                //用户协议
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "http://h5.app.example/serviceAgreement.html"));
            }
            break;
            // The empty check comes first so it gets its own message. Any failed check returns
            // without hiding the keyboard or calling the presenter.
            case R.id.code_btn: {
                if (StringUtils.isEmptys(phone)) {
                    showError("手机号不能为空");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showError("请输入正确的手机号");
                    return;
                }
                if (isKeyBoardShow)
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                //获取验证码
                mPresenter.showCode(phone);
            }
            break;
            case R.id.login_btn: {
                if (isKeyBoardShow)
                    KeyboardUtils.hideSoftKeyboard(mActivity);

                // The checks and the presenter call all run inside the 500 ms delayed task after
                // the keyboard is asked to hide. Error messages therefore also appear half a
                // second after the tap.
                new Handler().postDelayed(() -> {
                    //判空
                    if (!isAgreement) {
                        showError("请勾选同意下方的用户协议和隐私政策，即可登录账户");
                        return;
                    }
                    // The button is normally enabled only with a 6-character code, but this check
                    // still guards an empty code.
                    if (StringUtils.isEmptys(code)) {
                        showError("验证码不能为空");
                        return;
                    }
                    //code登录
                    mPresenter.showCodeLogin(phone, code, mRegistrationId);
                }, 500);
            }
            break;
        }
    }


    /**
     * The chat login is asynchronous and is not awaited. The preferences are written, event 265 is
     * posted and the activity finishes whether or not the chat login succeeds.
     */
    @Override
    public void getCodeLogin(LoginBean data) {
        //登陆环信聊天服务器
        showEaseSignin(data);
        //保存登录信息
        SPUtils.getInstance().put("token", data.getToken());
        SPUtils.getInstance().put("user_id", data.getUserId());
        SPUtils.getInstance().put("userName", data.getUserName());
        SPUtils.getInstance().put("userImg", data.getImg());
        SPUtils.getInstance().put("userPhone", data.getPhone());
        SPUtils.getInstance().put("IMUSERNAME", data.getImUsername());
        SPUtils.getInstance().put("login_Flag", true);
        SPUtils.getInstance().put("inviteesCode", data.getInviteesCode());
        // Listeners elsewhere receive code 265 with "CodeLoginStr" as the signal that a code login
        // finished.
        RxBus.getDefault().post(new RxbusEventBaen(265, "CodeLoginStr"));
        mActivity.finish();
    }


    /**
     * Logs into the chat server using the IM username as both the user name and the password. On
     * success it loads all groups and conversations into memory, then sets the chat profile's
     * nickname and avatar from the login data. Every failure is only logged.
     */
    private void showEaseSignin(LoginBean data) {
        EMClient.getInstance().login(data.getImUsername(), data.getImUsername(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // 加载所有群组和会话到内存
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("环信登录", "登录聊天服务器成功！");
                EMUserInfo userInfo = new EMUserInfo();
                userInfo.setNickName(data.getUserName());
                userInfo.setAvatarUrl(data.getImg());
                // Runs only after a successful chat login, because it sits inside onSuccess. Its
                // result string or error message is just written to the log.
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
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
            public void onError(int code, String error) {
                Log.d("环信登录", "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("环信登录", status);
            }
        });
    }

    /**
     * Pushes each field's full text into its subject after every edit. Being static, it keeps no
     * reference to the activity, only to the subject.
     */
    private static class EditTextMonitor implements TextWatcher {
        private PublishSubject<String> mPublishSubject;

        EditTextMonitor(PublishSubject<String> publishSubject) {
            mPublishSubject = publishSubject;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the whole current text, not the changed range, because combineLatest compares
            // full lengths.
            mPublishSubject.onNext(s.toString());
        }
    }
}
