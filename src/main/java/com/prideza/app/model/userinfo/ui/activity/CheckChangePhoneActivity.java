/*
 * Checks the user's current phone with an SMS code before one of two follow-up flows, chosen by
 * the "title" extra: changing the phone number or verifying identity before setting a pay
 * password. initView sets the labels, starts the presenter and asks for user info. getUserInfo
 * fills mPhone, which the code button, the submit button and success all need. Submit requires a
 * 6-character code and calls the verification that matches the title. success(1) then opens
 * ConfirmChangePhoneActivity with the phone, or CommitPayPasswordActivity with type
 * "VerificationCode", and closes this screen.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.model.userinfo.contract.CheckChangeContract;
import com.prideza.app.model.userinfo.presenter.CheckChangePresenter;
import com.prideza.app.util.CountDownTimerUtils;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

public class CheckChangePhoneActivity extends BaseActivity implements CheckChangeContract.CheckChangeView {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.phone_text)
    TextView mPhoneText;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    private CheckChangePresenter mPresenter;
    private String mTitle;
    private String mPhone;
    /**
     * Set by the soft-keyboard listener and read before clicks to decide whether to hide the
     * keyboard.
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
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_check_changephone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        // Appending "" shows the text "null" for a missing title, but the switch below needs a
        // non-null title, because switching on a null String throws NullPointerException.
        mTitleTv.setText(mTitle + "");
        // Any other title leaves mPhoneText as the layout set it.
        switch (mTitle) {
            case "修改手机号":
                mPhoneText.setText("请使用原手机号");
                break;
            case "身份认证":
                mPhoneText.setText("请使用手机号");
                break;
        }

        mPresenter = new CheckChangePresenter(this);
        mPresenter.onStart();
        // The reply arrives in getUserInfo and sets mPhone. Until then every phone check below
        // fails.
        mPresenter.showUserInfo(mUserId);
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

    @Override
    public void success(int i) {
        if (i == 1) {
            // mPhone is still null if getUserInfo has not run yet.
            if (StringUtils.isEmptys(mPhone)) {
                showError("原手机号获取失败");
                return;
            }
            // For a title outside these two cases, success shows nothing and the screen stays
            // open.
            switch (mTitle) {
                case "修改手机号":
                    showSuccess("原手机号校验成功,正在为您跳转至修改手机号");
                    startActivity(new Intent(mActivity, ConfirmChangePhoneActivity.class).putExtra("CurrentPhone", mPhone));
                    // Finishing after the start removes this screen from the back stack.
                    finish();
                    break;
                case "身份认证":
                    showSuccess("原手机号校验成功,正在为您跳转至设置支付密码");
                    startActivity(new Intent(mActivity, CommitPayPasswordActivity.class).putExtra("type", "VerificationCode"));
                    finish();
                    break;
            }
        }
    }

    @OnClick({R.id.code_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        //隐藏软键盘
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
        }
        switch (view.getId()) {
            case R.id.code_tv:
                if (StringUtils.isEmptys(mPhone)) {
                    showError("当前手机号获取失败");
                    return;
                }
                if (isKeyBoardShow) {
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }
                // The countdown on the code label starts at the same moment as the code request
                // and does not depend on the request's result.
                new CountDownTimerUtils(mCodeTv, mCodeTv, 60 * 1000, 1000, mActivity, 1).start();
                mPresenter.showCode(mPhone);
                break;
            case R.id.commit_btn:
                if (StringUtils.isEmptys(mPhone)) {
                    showError("当前手机号获取失败");
                    return;
                }
                // The code must be exactly 6 characters, so "12345" and "1234567" are both
                // rejected.
                if (mCodeEt.getText().toString().length() != 6) {
                    showError("请输入6位的验证码");
                    return;
                }
                // The verification call depends on the title. With any other title the click does
                // nothing after validation.
                switch (mTitle) {
                    case "修改手机号":
                        mPresenter.showVerifyOldPhone(mPhone, mCodeEt.getText().toString());
                        break;
                    case "身份认证":
                        mPresenter.showVerifyIdentitySms(mPhone, mCodeEt.getText().toString());
                        break;
                }
                break;
        }

    }


    @Override
    public void getUserInfo(UserInfoBean bean) {
        // The raw number is kept for requests, and the label shows the StringUtils.resetPhone
        // form.
        mPhone = bean.getPhone();
        mPhoneTv.setText(StringUtils.resetPhone(mPhone));
    }
}
