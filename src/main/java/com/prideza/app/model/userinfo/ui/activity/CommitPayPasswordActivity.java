/*
 * Takes a new payment password entered twice and submits it through SettingPasswordPresenter. The
 * "type" extra picks the tip text: "VerificationPwd", or "VerificationCode", which is what
 * CheckChangePhoneActivity sends. Both fields start masked, and each eye button switches its own
 * field between masked and plain text, tracked by its own flag. Submit hides the keyboard and
 * requires both trimmed entries to be six characters and equal. It then sends the first entry, and
 * success(1) closes the screen.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.userinfo.contract.SettingPasswordContract;
import com.prideza.app.model.userinfo.presenter.SettingPasswordPresenter;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

public class CommitPayPasswordActivity extends BaseActivity implements SettingPasswordContract.SettingPasswordView {


    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.pwd1_et)
    AppCompatEditText mPwd1Et;
    @BindView(R.id.view_pwd1_btn)
    ImageView mViewPwd1Btn;
    @BindView(R.id.pwd2_et)
    AppCompatEditText mPwd2Et;
    @BindView(R.id.view_pwd2_btn)
    ImageView mViewPwd2Btn;
    /**
     * True means the matching field currently shows plain text. Each flag mirrors the selected
     * state of its eye button.
     */
    private boolean pwdSelected1 = false;
    private boolean pwdSelected2 = false;
    private SettingPasswordPresenter mPresenter;
    private String mType;
    /**
     * Updated by the soft-keyboard listener and checked on submit.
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
        return R.layout.activity_commit_paypassword;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        // The type extra must be non-null, because a switch on a null String throws. Other values
        // leave the tip unchanged.
        switch (mType) {
            case "VerificationPwd":
                mTips.setText("请设置支付密码，用于订单支付");
                break;
            case "VerificationCode":
                mTips.setText("请为账号设置6位数字支付密码");
                break;
        }
        mPresenter = new SettingPasswordPresenter(this);
        mPresenter.onStart();
        initPwdEt();
        initKeyBoardListener();
    }

    private void initPwdEt() {
        mPwd1Et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of any existing text after the masking is applied.
        mPwd1Et.setSelection(mPwd1Et.getText().length());

        mPwd2Et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPwd2Et.setSelection(mPwd1Et.getText().length());
    }

    @Override
    public void success(int i) {
        // Only result 1 closes the screen. Other codes keep it open.
        if (i == 1){
            finish();
            showSuccess("支付密码设置成功");
        }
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

    @OnClick({R.id.view_pwd1_btn, R.id.view_pwd2_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        // Both entries are read and trimmed on every click, including the eye toggles, so "123456
        // " counts as six characters.
        String pwd1 = mPwd1Et.getText().toString().trim();
        String pwd2 = mPwd2Et.getText().toString().trim();
        switch (view.getId()) {
            case R.id.view_pwd1_btn:
                if (!pwdSelected1) {
                    mViewPwd1Btn.setSelected(true);
                    // HideReturnsTransformationMethod shows the characters plainly. The selection
                    // is then reset so the cursor stays at the end.
                    mPwd1Et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPwd1Et.setSelection(mPwd1Et.getText().length());
                    pwdSelected1 = true;
                } else {
                    mViewPwd1Btn.setSelected(false);
                    mPwd1Et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPwd1Et.setSelection(mPwd1Et.getText().length());
                    pwdSelected1 = false;
                }
                break;
            case R.id.view_pwd2_btn:
                if (!pwdSelected2) {
                    mViewPwd2Btn.setSelected(true);
                    mPwd2Et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPwd2Et.setSelection(mPwd2Et.getText().length());
                    pwdSelected2 = true;
                } else {
                    mViewPwd2Btn.setSelected(false);
                    mPwd2Et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPwd2Et.setSelection(mPwd2Et.getText().length());
                    pwdSelected2 = false;
                }
                break;
            case R.id.commit_btn:
                //隐藏软键盘
                if (isKeyBoardShow) {
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }
                if (StringUtils.isEmptys(pwd1)) {
                    showError("支付密码不可为空");
                    return;
                }
                if (StringUtils.isEmptys(pwd2)) {
                    showError("重复输入的支付密码不可为空");
                    return;
                }
                // Exactly six characters are required, so "12345" and "1234567" are both rejected.
                if (pwd1.length() != 6) {
                    showError("支付密码不可少于6位");
                    return;
                }
                if (pwd2.length() != 6) {
                    showError("重复输入的支付密码不可少于6位");
                    return;
                }
                // Equality is compared only after both lengths pass. For example, "123456" and
                // "123457" reach this check and are rejected.
                if (!pwd1.equals(pwd2)) {
                    showError("支付密码与重复输入的支付密码不同，请检查输入的支付密码");
                    return;
                }
                // Only the first entry is sent. The second serves only as confirmation.
                mPresenter.showSetPayPassword( pwd1);
                break;
        }
    }
}
