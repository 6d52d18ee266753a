/*
 * Fetches one practice-culture entry by id for a detail screen and passes it to the view. A
 * loading indicator is shown first. Whichever callback runs then hides it, and onError also shows
 * the message. Every callback is skipped once the view is detached, and the request's Disposable
 * is registered with mRxDisposeManager.
 */
package com.prideza.app.model.civilization.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.civilization.contract.PracticeCultureDetailContract;

import io.reactivex.disposables.Disposable;

/**
 * 功能：实践文化信息详情
 */
public class PracticeCultureDetailPresenter extends BasePresenter implements PracticeCultureDetailContract.PracticeCultureDetailPresenter {

    private PracticeCultureDetailContract.PracticeCultureDetailView mView;

    public PracticeCultureDetailPresenter(PracticeCultureDetailContract.PracticeCultureDetailView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showPracticeCultureDetail(String id) {
        // Shown before the request starts, so the indicator covers the whole wait.
        mView.showLoadingProgress();

        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showPracticeCultureDetail(id), new NetLoaderCallBack<PracticeCultureListBean.ListBean>() {
            @Override
            public void onSuccess(PracticeCultureListBean.ListBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getPracticeCultureDetail(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    // Hiding the indicator again here also covers a stream that ends without
                    // onSuccess running.
                    mView.hideLoadingProgress();
                }
            }
        });

        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
