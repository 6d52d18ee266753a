/*
 * Loads the detail of one red-culture or news item and reports a view count for it, forwarding
 * results and errors to the contract view. Both requests run through NetLoader. Each callback
 * checks that the view is still attached before touching it, and each Disposable is filed in
 * mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.civilization.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.RedOrNewsDetailBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.civilization.contract.RedOrNewsDetailCont;

import io.reactivex.disposables.Disposable;

public class RedOrNewsDetailPresenter extends BasePresenter implements RedOrNewsDetailCont.RedOrNewsDetailPresenter {
    private RedOrNewsDetailCont.RedOrNewsDetailView mView;

    public RedOrNewsDetailPresenter(RedOrNewsDetailCont.RedOrNewsDetailView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showRedOrNewsDetail(int id) {
        // The indicator is hidden again on success, error and completion, so whichever way the
        // request ends, it clears.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showRedOrNewsDetail(id), new NetLoaderCallBack<RedOrNewsDetailBean>() {
            @Override
            public void onSuccess(RedOrNewsDetailBean result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // A null result only hides the progress indicator, and the view gets neither a
                    // detail call nor an error.
                    if (result != null) {
                        mView.getRedOrNewsDetail(result);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showUpdateViewNum(int id, int type) {
        // Only a failure is shown, and success and completion leave the view unchanged.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateViewNum(id, type), new NetLoaderCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.isDetach();
            }

            @Override
            public void onError(String error) {
                if (!mView.isDetach()) {
                    mView.showError(error);
                }
            }

            @Override
            public void onComplete() {
                mView.isDetach();
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

}
