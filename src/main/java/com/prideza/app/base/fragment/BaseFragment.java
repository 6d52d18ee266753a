/*
 * Base fragment that inflates a subclass layout, binds its views with ButterKnife, finds an
 * optional toolbar and reads the stored user id. From onViewCreated to onDestroyView it owns two
 * pools: RxJava 2 disposables for requests and RxJava 1 subscriptions for bus events. Both pools
 * are emptied when the view is destroyed. It implements the network view callbacks with toasts or
 * a loading dialog that is created on first use. The remaining callbacks are left empty for
 * subclasses to override.
 */
package com.prideza.app.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.util.SPUtils;
import com.prideza.app.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment implements NetAccessView {

    public CompositeDisposable mCompositeDisposable;
    protected AppCompatActivity mActivity;
    protected int mUserId;
    /**
     * The layout's R.id.app_toolbar, or null if the layout has none.
     */
    protected Toolbar toolbar;
    private LoadingDialog dialog;
    protected CompositeSubscription mEventSubscription;// 订阅的事件都加入到这里，onDestroyView 时取消
    private Unbinder mUnbinder;

    /**
     * 设置布局
     */
    protected abstract int childLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other host makes this cast throw.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(childLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        toolbar = view.findViewById(R.id.app_toolbar);
        mUserId = SPUtils.getInstance().getInt("user_id");
        return view;
    }

    /**
     * Subclasses call super first; the pools exist and the hooks have run when it returns.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // New pools are made on every view creation, because an unsubscribed CompositeSubscription
        // unsubscribes anything added to it afterwards.
        mCompositeDisposable = new CompositeDisposable();
        mEventSubscription = new CompositeSubscription();
        // The hooks run after both pools exist, so subclasses can register requests and events in
        // them.
        onViewBinding();
        subscribeEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read, since the user may have signed in or out on another screen.
        mUserId = SPUtils.getInstance().getInt("user_id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any loading dialog so that it does not stay open after the view is gone.
        dismissDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mCompositeDisposable != null) {
            // clear disposes every request but leaves the pool usable.
            mCompositeDisposable.clear();
        }
        if (mEventSubscription != null) {
            mEventSubscription.unsubscribe();
        }
    }

    protected void onViewBinding() {
    }

    protected void subscribeEvent() {
    }

    /**
     * 将网络请求的每一个 disposable 添加到 管理池 方便退出时注销网络请求。
     */
    public final void registerViewBinding(Disposable disposable) {
        // Creates the pool if a request is registered before onViewCreated has made one.
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * 将订阅的事件添加备案
     */
    public final void registerEvent(Subscription subscription) {
        // Needs onViewCreated to have run first; before that, mEventSubscription is null.
        mEventSubscription.add(subscription);
    }

    @Override
    public boolean isDetach() {
        // Detached once the view is gone or the host is finishing, so callers skip view updates.
        return getView() == null || mActivity == null || mActivity.isFinishing();
    }

    @Override
    public void showNoNetworkToast() {
        // SmartToast ignores a null context, so these toasts do nothing before onAttach.
        SmartToast.showNetErrorToast(mActivity);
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
        SmartToast.showWarningToast(mActivity, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSuccess(String msg) {
        SmartToast.showSuccessToast(mActivity, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoadingErrorView() {

    }

    @Override
    public void hideLoadingErrorView() {

    }

    @Override
    public void showNetError(String msg) {
        SmartToast.showWarningToast(mActivity, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDateError(String message) {

    }

    @Override
    public void onNeedRechargeError(String message) {

    }

    /**
     * The dialog is created once per fragment instance and reused. It is built on mActivity, so
     * this should only be called after onAttach.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(mActivity);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
