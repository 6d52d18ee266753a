/*
 * Collects an Alipay account and the real name tied to it, and submits both through
 * AddZFBPresenter once neither field is empty. The presenter reports back through success, and
 * only a type of 1 shows a confirmation and closes the screen. initView creates and starts the
 * presenter, and the view binding routes the commit button to onViewClicked.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.userinfo.contract.AddZFBContract;
import com.prideza.app.model.userinfo.presenter.AddZFBPresenter;
import com.prideza.app.util.StringUtils;

public class AddZFBActivity extends BaseActivity implements AddZFBContract.AddZFBView {

    @BindView(R.id.account_et)
    AppCompatEditText mAccountEt;
    @BindView(R.id.name_et)
    AppCompatEditText mNameEt;
    private AddZFBPresenter mPresenter;

    @Override
    protected void initImmersionBar() {
        // The base setup runs first; mToolbar, used below, is inherited from BaseActivity rather
        // than bound here.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow closes the screen without submitting anything.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is given this activity as its view callback and started before any click
        // can call showAddAlipay.
        mPresenter = new AddZFBPresenter(this);
        mPresenter.onStart();
    }

    @Override
    public void success(int type) {
        // Any type other than 1 is ignored, so the screen stays open with its input intact.
        if (type == 1) {
            showSuccess("支付宝账号绑定成功");
            finish();
        }
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                String account = mAccountEt.getText().toString();
                String name = mNameEt.getText().toString();
                // The account is checked before the name, so only the first missing field is
                // reported, and nothing is sent until both pass.
                if (StringUtils.isEmptys(account)) {
                    showError("请输入您的支付宝账号");
                    return;
                }
                if (StringUtils.isEmptys(name)) {
                    showError("请输入绑定支付宝的真实姓名");
                    return;
                }
                mPresenter.showAddAlipay(account, name);
                break;
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_addzfb;
    }
}
