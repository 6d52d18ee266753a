/*
 * Collects the pay password typed into a split digit field and hands it to a presenter for
 * checking. When success reports code 1, the screen opens CommitPayPasswordActivity with a "type"
 * extra and closes itself. At start it creates and starts the presenter, registers a soft-keyboard
 * listener that keeps isKeyBoardShow current, and then asks for the keyboard shortly after. The
 * commit button hides the keyboard first when that flag says it is open, then submits the field's
 * text.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.al.open.SplitEditTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.userinfo.contract.VerificationPayPasswordContract;
import com.prideza.app.model.userinfo.presenter.VerificationPayPasswordPresenter;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;

public class VerificationPayPasswordActivity extends BaseActivity implements VerificationPayPasswordContract.VerificationPayPasswordView {

    @BindView(R.id.splitEdit)
    SplitEditTextView mSplitEdit;
    private VerificationPayPasswordPresenter mPresenter;
    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_verificationpaypassword;
    }   @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)//设置虚拟键盘颜色
                .statusBarDarkFont(true)
                .init();
        // The toolbar back arrow only finishes this screen.
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void success(int payCode) {
        // Any other code is ignored here, so the screen stays open and nothing is shown.
        if (payCode==1) { //状态码为1设置支付密码
            showSuccess("原密码校验成功,正在为您跳转至设置支付密码");
            // The extra "type" = "VerificationPwd" travels with the intent, and finish() removes
            // this screen so going back from the next one does not return here.
            startActivity(new Intent(mActivity, CommitPayPasswordActivity.class)
                    .putExtra("type", "VerificationPwd"));
            finish();
        }

    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        // The presenter is created here, before any click can reach onViewClicked, which uses it.
        mPresenter = new VerificationPayPasswordPresenter(this);
        mPresenter.onStart();

        initKeyBoardListener();

        // The Handler is bound to the current thread's Looper, so showing the keyboard runs 50 ms
        // later, after initView has returned, rather than inline.
        new Handler().postDelayed(() -> {
            KeyboardUtils.showSoftInput(mActivity, mSplitEdit);
        }, 50);
    }
    /**
     * 初始化软键盘监听
     */
    private boolean isKeyBoardShow = false;
    /**
     * Keeps isKeyBoardShow in step with show and hide events; it starts false until the first show
     * event arrives.
     */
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
    @OnClick(R.id.commit_btn)
    public void onViewClicked(View view) {
        // The keyboard is hidden only when the last event reported it open, so a closed keyboard
        // is left alone.
        if (isKeyBoardShow)KeyboardUtils.hideSoftKeyboard(mActivity);
        switch (view.getId()) {
            case R.id.commit_btn:
                // The trimmed field text goes to the presenter as is, and is empty if nothing was
                // typed.
                String mString=mSplitEdit.getText().toString().trim();
                mPresenter.showVerifyIdentityPwd(mString);
                break;        }
    }
}
