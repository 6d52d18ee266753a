/*
 * Fetches one system notice by id for the details screen and shows a loading indicator while the
 * request runs. The request goes through NetLoader with a three-branch callback, and each branch
 * first checks that the view is still attached. The returned subscription is registered with
 * mRxDisposeManager.
 */
package com.prideza.app.model.chat.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.SystemNoticeDetailBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.chat.contract.SystemNotifiDetailsContract;

import io.reactivex.disposables.Disposable;

/**
 * Loads one system notice; the server marks it read when it is fetched.
 */
public class SystemNotifiDetailsPresenter extends BasePresenter implements SystemNotifiDetailsContract.SystemNotifiDetailsPresenter {

    /**
     * Kept with the contract's own type, so the callbacks can reach isDetach and
     * getSystemNoticeDetail.
     */
    private SystemNotifiDetailsContract.SystemNotifiDetailsView mView;

    public SystemNotifiDetailsPresenter(SystemNotifiDetailsContract.SystemNotifiDetailsView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showSystemNoticeDetail(int id) {
        mView.showLoadingProgress();
        // Error, success and completion each hide the indicator shown above, so it is cleared
        // whichever way the request ends.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSystemNoticeDetail(id), new NetLoaderCallBack<SystemNoticeDetailBean>() {
            @Override
            public void onError(String msg) {
                // The reply can arrive after the screen has gone, and in that case the view is not
                // touched.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(SystemNoticeDetailBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getSystemNoticeDetail(data);
                }
            }
        });
        // The key is the class name, so every request from this presenter is filed under the same
        // entry.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
