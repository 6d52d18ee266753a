/*
 * Loads the user's contribute info once, unpaged, and passes it to the view.
 * showUserContributeSInfo shows progress, requests the data through NetLoader and registers the
 * Disposable with mRxDisposeManager. Each callback checks first that the view is still attached.
 * Success hides progress and forwards a non-null bean. An error hides progress and shows the
 * message. Completion hides progress.
 */
package com.prideza.app.model.wallet.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserContributeSInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.wallet.contract.MyDedicateContract;

import io.reactivex.disposables.Disposable;

public class MyDedicatePresenter extends BasePresenter implements MyDedicateContract.MyDedicatePresenter {
    private MyDedicateContract.MyDedicateView mView;

    public MyDedicatePresenter(MyDedicateContract.MyDedicateView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showUserContributeSInfo() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserContributeSInfo(), new NetLoaderCallBack<UserContributeSInfoBean>() {
            @Override
            public void onSuccess(UserContributeSInfoBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // A null bean only hides progress; the view receives no data call.
                    if (bean != null)
                        mView.getUserContributeSInfo(bean);
                }
            }

            @Override
            public void onError(String s) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(s);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    // Completion only hides progress; no success(1) is sent from this presenter.
                    mView.hideLoadingProgress();
                }
            }
        });
        // Grouped under this class's name with any other requests it makes.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
