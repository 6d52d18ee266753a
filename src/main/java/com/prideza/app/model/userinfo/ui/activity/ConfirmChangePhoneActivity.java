/*
 * Screen for changing the account's phone number. It shows the current number passed in the intent
 * extra "CurrentPhone", requests a verification code for a new number, and submits the new number
 * with the code through ConfirmChangePhonePresenter. Text from the two inputs flows through
 * EditTextMonitor into two PublishSubjects. combineLatest merges them into a boolean that enables
 * the commit button only at 11 phone characters and 6 code characters. A soft-keyboard listener
 * keeps isKeyBoardShow current so that a code request can close the keyboard, and the presenter
 * reports back through success(int).
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.userinfo.contract.ConfirmChangePhoneContract;
import com.prideza.app.model.userinfo.presenter.ConfirmChangePhonePresenter;
import com.prideza.app.util.CountDownTimerUtils;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

public class ConfirmChangePhoneActivity extends BaseActivity implements ConfirmChangePhoneContract.ConfirmChangePhoneView{
    @BindView(R.id.current_phone)
    TextView mCurrentPhone;
    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    /**
     * Created in initView after the button gating is in place, and started at once with onStart().
     */
    private ConfirmChangePhonePresenter mPresenter;
    //软键盘是否弹出
    private boolean isKeyBoardShow = false;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow closes the screen without setting a result.
        mToolbar.setNavigationOnClickListener((v) ->
                finish());
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        mCurrentPhone.setText(getIntent().getStringExtra("CurrentPhone"));
        // Gating is wired before the presenter exists, so the commit button starts disabled.
        initEnabled();
        mPresenter=new ConfirmChangePhonePresenter(this);
        mPresenter.onStart();
        initKeyBoardListener();
    }

    private void initKeyBoardListener(){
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
        PublishSubject<String> phoneSubject = PublishSubject.create();
        PublishSubject<String> codeSubject = PublishSubject.create();
        // The explicit disable is needed because combineLatest emits nothing until both subjects
        // have emitted once, that is, until both fields have been edited at least once.
        mCommitBtn.setEnabled(false); //设置按钮默认为不可点击状态
        mCommitBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
        mPhoneEt.addTextChangedListener(new EditTextMonitor(phoneSubject));
        mCodeEt.addTextChangedListener(new EditTextMonitor(codeSubject));
        // Only lengths are checked, not digits. For example, "13800000000" (11 characters) with
        // "123456" (6 characters) gives true, while any 10-character phone gives false whatever
        // the code.
        Observable<Boolean> observable = Observable.combineLatest(phoneSubject, codeSubject, (phone, code) -> {
            int phoneLength = phone.length();
            int codeLength = code.length();
            return phoneLength == 11 && codeLength == 6;
        });
        DisposableObserver observer = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                //控制按钮状态
                if (aBoolean) {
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
        // The subjects receive only onNext calls in this class, so the observer's empty onError
        // and onComplete are never reached from here.
        observable.subscribe(observer);
        // Replaces the inherited mCompositeDisposable with a new container holding this observer;
        // disposing that container stops further button updates.
        mCompositeDisposable = new CompositeDisposable();
        //将观察者添加到容器管理
        mCompositeDisposable.add(observer);
    }

    @Override
    public void success(int code) {
        // Only code 1 is handled; any other code leaves the screen open and shows nothing.
        if(code ==1){
            showSuccess("手机号修改成功");
            finish();
        }
    }

    @OnClick({R.id.commit_btn,R.id.code_tv})
    public void onViewClicked(View view) {
        String Phone = mPhoneEt.getText().toString();
        String Code = mCodeEt.getText().toString();
        switch (view.getId()) {
            case R.id.commit_btn:
               // No local checks here, because the button is enabled only once the phone has 11
               // characters and the code has 6.
               mPresenter.showUpdatePhone(Phone,Code);
                break;
            case R.id.code_tv:
                // Both checks return before the countdown and the presenter call, so invalid input
                // neither starts the timer nor requests a code.
                if(StringUtils.isEmptys(Phone)){
                    showError("手机号不能为空");
                    return;
                }
                if (!StringUtils.isPhoneNumber(Phone)) {
                    showError("请输入正确的手机号");
                    return;
                }
                // Hides the keyboard only if the listener last reported it as shown.
                if(isKeyBoardShow){
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }
               // The countdown on the code button starts with 1000*60 = 60000 and 1000 before the
               // presenter is asked to send the code.
               new CountDownTimerUtils(mCodeTv, mCodeTv, 1000*60, 1000,mActivity,1).start();
               mPresenter.showCode(Phone);
                break;
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_confirmchangephone;
    }

    /**
     * Adapts TextWatcher to a PublishSubject. Only afterTextChanged pushes, and it emits the whole
     * current text once per edit.
     */
    private static class EditTextMonitor implements TextWatcher {
        private PublishSubject<String> mPublishSubject;
        EditTextMonitor(PublishSubject<String> publishSubject) {
            this.mPublishSubject = publishSubject;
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
}
