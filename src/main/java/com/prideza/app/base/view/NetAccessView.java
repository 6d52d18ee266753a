/*
 * Callbacks through which network work reports to a screen: loading, success, error and empty
 * states. isDetach tells callers when the screen can no longer be updated.
 */
package com.prideza.app.base.view;

/**
 * 网络访问视图，Activity / Fragment 实现
 */
public interface NetAccessView {

    boolean isDetach();

    void showNoNetworkToast();

    void showLoadingProgress();

    void hideLoadingProgress();

    void success(int type);

    void showError(String msg);

    void showSuccess(String msg);

    void showLoadingErrorView();

    void hideLoadingErrorView();

    void showNetError(String msg);

    void onDateError(String message);

    void onNeedRechargeError(String message);
}
