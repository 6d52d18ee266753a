/*
 * Settings screen that shows the app version and the cache size, with entries for policy pages,
 * profile, about, feedback, cache clearing and logout. The web entries open LoadH5Activity with a
 * weburl extra. Cache clearing and logout each go through a confirmation popup whose confirm
 * listener does the work. Logout calls SettingsPresenter.showLoginOut. When success then runs with
 * type 1, it wipes stored preferences except the saved location, restarts MainActivity in a fresh
 * task and signs out of the EMClient chat session.
 */
package com.prideza.app.model.me.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.me.contract.SettingsContract;
import com.prideza.app.model.me.presenter.SettingsPresenter;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.prideza.app.util.AppUtils;
import com.prideza.app.util.CleanDataUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.Objects;

/**
 * Description：设置
 */
public class SettingsActivity extends BaseActivity implements SettingsContract.SettingsView {

    private SettingsPresenter mPresenter;

    /**
     * The popup currently shown; each popup's dismiss callback sets this back to null.
     */
    private BasePopupView mPopupView;
    @BindView(R.id.version_number)
    TextView mVersionNumber;

    @BindView(R.id.cache_tv)
    TextView mCacheTv;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();

        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new SettingsPresenter(this);
        mPresenter.onStart();

        // Filled once here; afterwards only the cache-clear confirm updates the cache label.
        displayApp();
    }

    //显示版本号和缓存大小
    private void displayApp() {
        mVersionNumber.setText("版本号V" + AppUtils.getAppInfo(mActivity).getVersionName());
        // Computes the cache size twice, once for the emptiness check and once for display, so an
        // empty result shows a blank label.
        mCacheTv.setText(StringUtils.isEmptys(CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(mActivity))) ? "" : CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(mActivity)));
    }

    @Override
    public void success(int type) {
        // Only type 1 is acted on; any other type leaves the screen unchanged.
        if (type == 1) {

            // The location is read before clear(), because clear() removes every key, and it is
            // written back afterwards so it outlives logout.
            String city = SPUtils.getInstance().getString("Current_Location");

            SPUtils.getInstance().clear();
            // NEW_TASK combined with CLEAR_TASK removes every activity in the task, this one
            // included, so MainActivity becomes the new root.
            startActivity(new Intent(mActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

            SPUtils.getInstance().put("Current_Location", city);
            //退出环信账号(退出登录)
            showEaseLoginOut();
        }
    }

    /**
     * 退出环信(解绑)
     */
    private void showEaseLoginOut() {
        // Passing true asks the chat SDK to also unbind the push token; all three callbacks are
        // empty, so the outcome is not reported anywhere.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @OnClick({R.id.privacy_policy_btn, R.id.cache_btn, R.id.feedback_btn, R.id.oulogin, R.id.user_info_btn, R.id.service_agreement_btn, R.id.version_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //隐私政策
            case R.id.privacy_policy_btn:
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "http://h5.app.example/privacyAgreement.html"));
                break;
                //服务协议
            case R.id.service_agreement_btn:
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "http://h5.app.example/serviceAgreement.html"));
                break;
            //个人资料
            case R.id.user_info_btn:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;

            //清除缓存
            case R.id.cache_btn:
                MessageCenterDialog cacheDialog = new MessageCenterDialog(mActivity, "是否清除缓存");
                // Touching outside and pressing back cannot dismiss the popup, so the user has to
                // choose a button.
                mPopupView = new XPopup.Builder(mActivity).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(cacheDialog);
                mPopupView.show();
                // On confirm, the cache is cleared first and then measured again, so the label
                // shows whatever size remains.
                cacheDialog.setListener(confirmView -> {
                    CleanDataUtils.clearAllCache(Objects.requireNonNull(mActivity));
                    String cache = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(mActivity));
                    mCacheTv.setText(cache);
                });
                break;
            //关于我们
            case R.id.version_layout:
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            //意见反馈
            case R.id.feedback_btn:
                // The stored token is appended as a query parameter on the feedback page URL.
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "https://shopping.app.example/index.html#/feedBack?token=" + SPUtils.getInstance().getString("token")));
                break;
            //退出登录
            case R.id.oulogin:
                MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "是否退出登录");
                mPopupView = new XPopup.Builder(mActivity).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(dialog);
                mPopupView.show();
                // Confirm only sends the logout request for mUserId; the local cleanup waits for
                // success to be called with type 1.
                dialog.setListener(confirmView -> mPresenter.showLoginOut(mUserId));
                break;
            default:
                break;
        }
    }
}
