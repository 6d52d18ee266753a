/*
 * Fetches the child categories of one given category id in a single request and passes them to the
 * view. Completion is reported with type 2. The Disposable is registered under this class's name,
 * and callbacks skip the view once it is detached.
 */
package com.prideza.app.model.classify.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.classify.contract.ThreeClassifyChilContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ThreeClassifyChildPresenter extends BasePresenter implements ThreeClassifyChilContract.ThreeClassifyChildPresenter {

    private ThreeClassifyChilContract.ThreeClassifyChildView mView;

    public ThreeClassifyChildPresenter(ThreeClassifyChilContract.ThreeClassifyChildView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showThreeClassifyChild(int id) {
        // Uses the same child-list endpoint as ClassifyPresenter.showChildList, but for an id the
        // caller supplies, with results going to getThreeClassifyChild.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showChildList(id), new NetLoaderCallBack<List<OneLeaveClassifyBean.ChildList>>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Type 2 separates this completion from the type 1 that ClassifyPresenter
                    // sends after its child-list load.
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(List<OneLeaveClassifyBean.ChildList> list) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getThreeClassifyChild(list);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
