/*
 * Lets the user enter a new nickname and submit it through ChangeNickNamePresenter. initView
 * creates the presenter and calls onStart; the commit button hands the typed text to the
 * presenter, which answers through success(int). A result of 1 shows a success message and closes
 * the screen, and any other value leaves it open.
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
import com.prideza.app.model.userinfo.contract.ChangeNickNameContract;
import com.prideza.app.model.userinfo.presenter.ChangeNickNamePresenter;

public class ChangeNickNameActivity extends BaseActivity implements ChangeNickNameContract.ChangeNickNameView {

    private ChangeNickNamePresenter mPresenter;

    @BindView(R.id.name_et)
    AppCompatEditText mNameEt;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar back arrow closes the screen without submitting.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void success(int i) {
        // Only 1 counts as success; other codes are ignored here.
        if (i == 1) {
            showSuccess("用户昵称修改成功");
            finish();
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_changenickname;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new ChangeNickNamePresenter(this);
        mPresenter.onStart();
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked(View view) {
        // The text is read untrimmed, so a single space has length 1 and passes the check below.
        String name = mNameEt.getText().toString();
        if (view.getId() == R.id.commit_btn) {
            // Only empty input is rejected before the request; no upper length is checked on this
            // side.
            if (name.length() < 1) {
                showError("请输出1-10个字的昵称");
                return;
            }
            mPresenter.showUpdateUserName(name);
        }
    }
}
