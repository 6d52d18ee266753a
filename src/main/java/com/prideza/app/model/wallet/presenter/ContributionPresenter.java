/*
 * Loads the user's income info once, with no paging, and passes it to the view. showUserIncomeInfo
 * shows progress, sends the request through NetLoader and registers the Disposable with
 * mRxDisposeManager. Each callback first checks that the view is still attached. Success hides
 * progress and delivers a non-null bean. An error hides progress and shows the message. Completion
 * hides progress.
 */
package com.prideza.app.model.wallet.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserIncomeInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.wallet.contract.ContributionContract;

import io.reactivex.disposables.Disposable;

public class ContributionPresenter extends BasePresenter implements ContributionContract.ContributionPresenter {
    private ContributionContract.ContributionView mView;

    public ContributionPresenter(ContributionContract.ContributionView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showUserIncomeInfo() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserIncomeInfo(), new NetLoaderCallBack<UserIncomeInfoBean>() {
            @Override
            public void onSuccess(UserIncomeInfoBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // A null bean is dropped: progress is hidden but the view gets no data
                    // callback.
                    if (bean != null)
                        mView.getUserIncomeInfo(bean);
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
                    // Completion only hides progress. Unlike the paged presenters, it does not
                    // call success(1).
                    mView.hideLoadingProgress();
                }
            }
        });
        // Registered under the class name so it is grouped with this presenter's other requests.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
