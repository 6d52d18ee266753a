/*
 * Loads a two-level category view by fetching the top-level categories and then the children of
 * the one at the selected index. The success callback of showOneLeaveClassifyList chains into
 * showChildList, so the view gets both lists together in a single getClassifyList call. A null or
 * failed top-level result stops the chain. Both requests are added to mRxDisposeManager under the
 * class name, and every callback that touches the view first checks isDetach.
 */
package com.prideza.app.model.classify.present;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.classify.contract.ClassifyContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ClassifyPresenter extends BasePresenter implements ClassifyContract.ClassifyPresenter {

    private ClassifyContract.ClassifyView mView;

    public ClassifyPresenter(ClassifyContract.ClassifyView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showOneLeaveClassifyList(int OneLevelSelectLocation, int childListsSelectLocation) {
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showOneLeaveClassifyList(),
                new NetLoaderCallBack<List<OneLeaveClassifyBean>>() {
                    @Override
                    public void onError(final String error) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onSuccess(List<OneLeaveClassifyBean> oneLeaveData) {
                        // A null list ends the chain here with no callback to the view, so the
                        // view gets neither data nor an error.
                        if (!mView.isDetach() && oneLeaveData != null) {
                            showChildList(oneLeaveData, OneLevelSelectLocation, childListsSelectLocation);
                        }
                    }

                    // Completion of the first request is not reported; success(1) comes only from
                    // the child request's onComplete.
                    @Override
                    public void onComplete() {
                    }

                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showChildList(List<OneLeaveClassifyBean> oneLeaveData, int OneLevelSelectLocation, int childListsSelectLocation) {
        // OneLevelSelectLocation must be a valid index into oneLeaveData, or get throws before any
        // request starts. With index 0, the children of the first category are requested.
        int pid = oneLeaveData.get(OneLevelSelectLocation).getId();
        // The indicator shown here is hidden by whichever child-request callback runs first:
        // onError, onSuccess or onComplete.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showChildList(pid),
                new NetLoaderCallBack<List<OneLeaveClassifyBean.ChildList>>() {
                    @Override
                    public void onError(final String error) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.success(1);
                        }
                    }

                    @Override
                    public void onSuccess(List<OneLeaveClassifyBean.ChildList> mChildLists) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The top-level list is passed back along with its children, so the
                            // view can draw both levels from one callback.
                            mView.getClassifyList(oneLeaveData,mChildLists);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
