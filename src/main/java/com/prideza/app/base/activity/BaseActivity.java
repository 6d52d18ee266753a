/*
 * Base screen that, in onCreate, forces portrait, sets the subclass layout, binds views and reads
 * the cached session values. It then runs the subclass hooks in a fixed order: handleWebIntent,
 * initView (only when handleWebIntent returns true), onViewBinding, subscribeEvent,
 * initImmersionBar. Network Disposables and RxJava 1 Subscriptions are kept in two composite
 * containers, and onDestroy clears both along with the view bindings and the loading dialog. The
 * NetAccessView callbacks either show toasts or the shared loading dialog, or are empty hooks for
 * subclasses.
 */
package com.prideza.app.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.util.SPUtils;
import com.prideza.app.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity implements NetAccessView {

    /**
     * Uses the runtime subclass's simple name, so each subclass gets its own tag without
     * overriding it.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Created lazily in two places, because registerViewBinding may run before onCreate reaches
     * its own null check; either site keeps the existing instance.
     */
    public CompositeDisposable mCompositeDisposable;
    protected Activity mActivity;
    protected String mToken;
    protected int mUserId;
    protected boolean mIsLogin;
    /**
     * Bound as optional views, so these stay null in layouts without these ids; code that
     * dereferences mToolbar needs a layout containing app_toolbar.
     */
    @BindView(R.id.app_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.title_text)
    public TextView mTitleText;
    private LoadingDialog dialog;
    protected CompositeSubscription mEventSubscription;// 包含一个中介角色，订阅的事件和取消订阅的事件都会加入到这中间角色中
    private Unbinder mUnbinder;


    /**
     * 1、获取父类控件
     * 2、子类不用再写mActivity 全局可用
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so every hook called later in onCreate can use mActivity.
        mActivity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏

        setContentView(getChildContentViewId());
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; the bound fields are null before this line.
        mUnbinder = ButterKnife.bind(this);
        // Session values are read once per creation, before initView, so a login change made later
        // is not seen until the activity is created again.
        setInformation();
        // handleWebIntent runs before initView so a subclass can copy Intent parameters into
        // fields that initView reads; returning false skips initView and the vector-resource flag.
        if (handleWebIntent(getIntent())) {
            initView(savedInstanceState);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();//加入复合池 可用于取消订阅
        }
        onViewBinding();
        // Must run before subscribeEvent because registerEvent adds without a null check; calling
        // registerEvent earlier, for example from initView, throws NullPointerException.
        initCompositeSubscription();
        subscribeEvent();
        // Runs last, after binding, so overrides can safely touch bound views such as mToolbar.
        initImmersionBar();
    }


    /**
     * Subclasses override this, call super, and then apply their own ImmersionBar settings; dark
     * status-bar text is only requested on devices that support it.
     */
    protected void initImmersionBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }


    /**
     * Reads the keys "token", "user_id" and "login_Flag" from SPUtils.
     */
    private void setInformation() {
        mToken = SPUtils.getInstance().getString("token");
        mUserId = SPUtils.getInstance().getInt("user_id");
        mIsLogin = SPUtils.getInstance().getBoolean("login_Flag");
    }

    /**
     * 设置布局
     */
    protected abstract int getChildContentViewId();


    /**
     * 初始化视图
     *
     * @param bundle 恢复状态
     */
    protected abstract void initView(Bundle bundle);

    /**
     * 处理 Web Intent
     *
     * @param intent intent
     * @return 是否继续 initView()流程
     */
    protected boolean handleWebIntent(Intent intent) {
        // Default keeps the normal flow, so initView always runs unless a subclass returns false.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sticky events on the shared default RxBus are removed whenever any subclass is
        // destroyed, not only events tied to this screen.
        RxBus.getDefault().removeAllStickyEvents();
        // Null when onCreate did not get as far as binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        if (this.mCompositeDisposable != null) {
            // clear() disposes every current member but leaves the container usable, unlike
            // dispose().
            this.mCompositeDisposable.clear();
        }
        if (mEventSubscription != null) {
            // Unsubscribing a CompositeSubscription is permanent; initCompositeSubscription
            // replaces it if this instance is set up again.
            mEventSubscription.unsubscribe();
        }
        // Closes a still-visible loading dialog so it is not left showing on a destroyed window.
        dismissDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 将网络请求的每一个 disposable 添加到 管理池 方便退出时注销网络请求。
     *
     * @param disposable Disposable
     */
    public final void registerViewBinding(Disposable disposable) {
        // Guards calls made before onCreate has created the container, so those disposables are
        // still tracked.
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * 集合中介者 主要用于订阅事件的管理
     */
    private void initCompositeSubscription() {
        // Also replaces an unsubscribed container, because an unsubscribed CompositeSubscription
        // immediately unsubscribes anything added to it later.
        if (mEventSubscription == null || mEventSubscription.isUnsubscribed()) {
            mEventSubscription = new CompositeSubscription();
        }
    }

    /**
     * 将订阅的事件添加备案
     *
     * @param subscription
     */
    public final void registerEvent(Subscription subscription) {
        mEventSubscription.add(subscription);
    }

    protected void onViewBinding() {
    }

    protected void subscribeEvent() {
    }

    @Override
    public boolean isDetach() {
        // Reports true once the activity is finishing, so callers can skip view updates for a
        // closing screen.
        return isFinishing();
    }

    @Override
    public void showNoNetworkToast() {
        SmartToast.showNetErrorToast(this);
    }

    @Override
    public void showLoadingProgress() {
        showDialog();
    }

    @Override
    public void hideLoadingProgress() {
        dismissDialog();
    }

    @Override
    public void success(int type) {

    }

    @Override
    public void showError(String msg) {
        SmartToast.showWarningToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSuccess(String msg) {
        SmartToast.showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }


    @Override
    public void showLoadingErrorView() {

    }


    @Override
    public void hideLoadingErrorView() {

    }

    @Override
    public void showNetError(String msg) {
        SmartToast.showWarningToast(this, msg, Toast.LENGTH_SHORT);
    }


    @Override
    public void onDateError(String message) {

    }

    @Override
    public void onNeedRechargeError(String message) {

    }

    public void showDialog() {
        // One dialog is created lazily and reused for every later show.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        dialog.show();
    }

    public void dismissDialog() {
        // The isShowing check leaves a dialog that was never shown, or is already dismissed,
        // untouched.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
