/*
 * Asks whether the user remembers the pay password used with their phone number, then sends them
 * to one of two follow-up screens. initView creates the presenter, starts it and requests the
 * user's info by mUserId. The presenter answers through getUserInfo, which fills the phone line.
 * Either button starts the next screen and then finishes this one.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.model.userinfo.contract.HomePayPasswordContract;
import com.prideza.app.model.userinfo.presenter.HomePayPasswordPresenter;

/**
 * @description：修改支付密码
 */

public class HomePayPasswordActivity extends BaseActivity implements HomePayPasswordContract.HomePayPasswordView {

    private HomePayPasswordPresenter mPresenter;

    @BindView(R.id.phone)
    TextView mPhone;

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

        mPresenter = new HomePayPasswordPresenter(this);
        mPresenter.onStart();
        mPresenter.showUserInfo(mUserId);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_homepaypassword;
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // The fixed prefix has 8 characters and the fixed suffix has 9, and the span offsets below
        // rely on those counts. A null phone is concatenated as the text null.
        String changePhone = "您是否记得手机号" + bean.getPhone() + "当前使用的支付密码";
        SpannableString spanText = new SpannableString(changePhone);
        // Grays characters 0 to 8 (the prefix) and length-9 to length (the suffix), so only the
        // phone number keeps the default color. For example, an 11-digit phone gives a
        // 28-character string with the digits at 8 to 19.
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                changePhone.length() - 9, changePhone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPhone.setText(spanText);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // Passes 身份认证 as the title extra. The finish call removes this screen, so back
                // does not return to it.
                startActivity(new Intent(mActivity, CheckChangePhoneActivity.class).putExtra("title","身份认证"));
                finish();
                break;
            case R.id.right_btn:
                startActivity(new Intent(mActivity, VerificationPayPasswordActivity.class));
                finish();
                break;
        }
    }
}
