/*
 * Hosts the login and register tabs as two fragments in login_container and switches between them
 * by hiding one and showing the other. initView recovers fragments that survived a state restore
 * before selecting the login tab. setSelectUI creates each fragment lazily and updates the tab
 * colours and underline images. Back, from the key or the toolbar, first closes the soft keyboard
 * and otherwise restarts MainActivity in a cleared task.
 */
package com.prideza.app.model.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.login.ui.fragment.LoginFragment;
import com.prideza.app.model.login.ui.fragment.RegisterFragment;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;

public class LoginActivity extends BaseActivity{

    @BindView(R.id.login_select)
    TextView mLoginSelect;
    @BindView(R.id.register_select)
    TextView mRegisterSelect;
    @BindView(R.id.register_label)
    ImageView mRegisterLabel;
    @BindView(R.id.login_label)
    ImageView mLoginLabel;

    /**
     * Each fragment is null until its tab is first shown or it is recovered from saved state.
     * setSelectUI relies on that null check to avoid adding a fragment twice.
     */
    private Fragment mLoginFragment, mRegisterFragment;

    private boolean isKeyBoardShow=false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();

        mToolbar.setNavigationOnClickListener(v->goBack());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the FragmentManager already holds the old fragments, so they are picked
        // up here instead of new ones being created and stacked in the same container.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginFragment) {
                    mLoginFragment = f;
                } else if (f instanceof RegisterFragment) {
                    mRegisterFragment = f;
                }
            }
        }
        // The login tab is always selected on entry, even when the register tab was showing before
        // recreation.
        setSelectUI(1);

        initKeyBoardListener();
    }

    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow=true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow=false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==KeyEvent.ACTION_DOWN){
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
        }else {
            // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the existing task,
            // including this activity, so no finish() call is needed.
            startActivity(new Intent(mActivity,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @OnClick({R.id.login_select, R.id.register_select})
    public void onViewClicked(View view) {
        // Hides an open keyboard before switching, since the form it belonged to is about to be
        // hidden.
        if (isKeyBoardShow){
            KeyboardUtils.hideSoftKeyboard(mActivity);
        }
        switch (view.getId()) {
            case R.id.login_select:
                setSelectUI(1);
                break;
            case R.id.register_select:
                setSelectUI(2);
                break;
        }
    }

    /**
     * 设置fragment
     */
    private void setSelectUI(int num) {
        //获得fragment事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // 1 selects login and 2 selects register. Any other value opens a transaction that is
        // never committed, so nothing changes.
        switch (num) {
            case 1:
                //判空
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                    // A newly created fragment is added in the same transaction that shows it.
                    ft.add(R.id.login_container, mLoginFragment);
                }
                // Hides both fragments, including the one just added. The show() that follows in
                // the same transaction makes only the chosen one visible.
                hideFragment(ft);
                ft.show(mLoginFragment);
                ft.commit();

                // The selected tab text uses color_FFF, the other uses color_73FFF, and only the
                // selected tab's label image is visible.
                mLoginSelect.setTextColor(getResources().getColor(R.color.color_FFF));
                mRegisterSelect.setTextColor(getResources().getColor(R.color.color_73FFF));
                mLoginLabel.setVisibility(View.VISIBLE);
                mRegisterLabel.setVisibility(View.GONE);

                break;
            case 2:
                //判空
                if (mRegisterFragment == null) {
                    mRegisterFragment = new RegisterFragment();
                    ft.add(R.id.login_container, mRegisterFragment);
                }
                hideFragment(ft);
                ft.show(mRegisterFragment);
                ft.commit();

                mLoginSelect.setTextColor(getResources().getColor(R.color.color_73FFF));
                mRegisterSelect.setTextColor(getResources().getColor(R.color.color_FFF));
                mLoginLabel.setVisibility(View.GONE);
                mRegisterLabel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A fragment that has not been created yet is skipped. The caller commits the transaction.
     */
    private void hideFragment(FragmentTransaction ft) {
        //如果不为空，就先隐藏起来
        if (mLoginFragment != null) {
            ft.hide(mLoginFragment);
        }
        if (mRegisterFragment != null) {
            ft.hide(mRegisterFragment);

        }
    }
}
