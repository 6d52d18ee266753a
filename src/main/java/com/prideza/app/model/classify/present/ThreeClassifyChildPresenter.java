/*
 * Fetches the child categories of one parent id and hands them to the view, reporting completion
 * with success(2). It uses the same child-list endpoint as ClassifyPresenter's second step. The
 * request is added to mRxDisposeManager, and each callback checks isDetach before touching the
 * view. This method does not show a loading indicator itself.
 */
package com.prideza.app.model.classify.present;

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

    public ThreeClassifyChildPresenter(ThreeClassifyChilContract.ThreeClassifyChildView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showThreeClassifyChild(int id) {
        // The id is sent as-is as the parent id of the children to list.
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showChildList(id),
                new NetLoaderCallBack<List<OneLeaveClassifyBean.ChildList>>() {
                    @Override
                    public void onError(final String error) {
                        if (!mView.isDetach()) {
                            // Hides any loading indicator so the screen does not stay busy after a
                            // failure.
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // Completion is reported as 2, while ClassifyPresenter's child load
                            // reports 1.
                            mView.success(2);
                        }
                    }

                    @Override
                    public void onSuccess(List<OneLeaveClassifyBean.ChildList> mChildLists) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getThreeClassifyChild(mChildLists);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

}
