/*
 * Shows the Alipay account currently bound and guides the user through unbinding it. The steps are
 * a confirmation popup, a request for an SMS code, and then a code-entry popup whose code goes to
 * the presenter. The presenter reports back through success: type 1 opens the code popup, and type
 * 2 shows a success message and closes the screen. mPopupView holds whichever popup is currently
 * shown and returns to null when that popup dismisses. A soft-keyboard listener closes the code
 * popup whenever the keyboard hides.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.AliAccountBean;
import com.prideza.app.model.userinfo.contract.BindZFBContract;
import com.prideza.app.model.userinfo.presenter.BindZFBPresenter;
import com.prideza.app.model.userinfo.ui.dialog.UnBindZFBCodeDialog;
import com.prideza.app.model.userinfo.ui.dialog.UnBindZFBMessageDialog;
import com.prideza.app.util.SoftKeyBoardListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class BindZFBActivity extends BaseActivity implements BindZFBContract.BindZFBView {
    @BindView(R.id.bind_account)
    TextView mBindAccount;
    private BindZFBPresenter mPresenter;
    @BindView(R.id.tips)
    TextView mTips;

    private boolean isKeyBoardShow = false;
    /**
     * Kept after creation so the keyboard listener can reach it. It is never reset to null, so
     * once created, every keyboard hide calls dismiss on it.
     */
    private UnBindZFBCodeDialog mUnBindZFBCodeDialog;

    private BasePopupView mPopupView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new BindZFBPresenter(this);
        mPresenter.onStart();
        // The current account is requested at once, and the result arrives in getAliAccount.
        mPresenter.showAliAccount();
        initKeyBoardListener();
    }

    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            // The code popup opens with the keyboard shown, so hiding the keyboard also closes the
            // popup.
            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
                if (mUnBindZFBCodeDialog != null) {
                    mUnBindZFBCodeDialog.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.unbind_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unbind_btn:
                UnBindZFBMessageDialog unBindZFBDialog = new UnBindZFBMessageDialog(mActivity);
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(unBindZFBDialog);
                mPopupView.show();
                // The confirmation popup is dismissed before the code is requested. Its onDismiss
                // callback then sets mPopupView to null.
                unBindZFBDialog.setListener(new UnBindZFBMessageDialog.onDialogListener() {
                    @Override
                    public void onDialogClick(View view) {
                        mPopupView.dismiss();
                        mPresenter.sendSmsCode();
                    }
                });
                break;
        }
    }

    @Override
    public void success(int type) {
        // Type 1 opens the code-entry popup; type 2 ends the flow and closes the screen. Other
        // values do nothing.
        switch (type) {
            case 1:
                showUnBindZFBCodeDialog();
                break;
            case 2:
                showSuccess("支付宝账号解绑成功");
                finish();
                break;
        }
    }

    private void showUnBindZFBCodeDialog() {
        // A new dialog is created on each call, replacing the earlier reference used by the
        // keyboard listener.
        mUnBindZFBCodeDialog = new UnBindZFBCodeDialog(mActivity);
        mPopupView = new XPopup.Builder(mActivity)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                })
                .asCustom(mUnBindZFBCodeDialog);
        mPopupView.show();
        // Each entered code is sent to showDelAlipay, and completion arrives as success(2).
        mUnBindZFBCodeDialog.setListener(code -> mPresenter.showDelAlipay(code));
    }

    @Override
    public void getAliAccount(AliAccountBean aliAccountBean) {
        // Both views show the same account; the second puts it on its own line.
        mTips.setText("当前绑定的支付宝账号是" + aliAccountBean.alipayAccount);
        mBindAccount.setText("当前绑定的支付宝账号是\n" + aliAccountBean.alipayAccount );
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_bindzfb;
    }
}
