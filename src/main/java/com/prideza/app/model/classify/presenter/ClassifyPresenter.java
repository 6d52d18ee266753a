/*
 * Loads the category tree in two chained requests: first the top-level category list, then the
 * child list of the chosen top-level entry. Both lists are handed to the view together. Each
 * request's Disposable is registered in mRxDisposeManager under this class's name. Every callback
 * checks isDetach first, so responses that arrive after the view has detached are dropped.
 */
package com.prideza.app.model.classify.presenter;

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
        // The child-list request starts only from onSuccess here. A null list ends the chain
        // silently, and this request's onComplete does nothing, so the loading indicator is hidden
        // by the second request.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showOneLeaveClassifyList(), new NetLoaderCallBack<List<OneLeaveClassifyBean>>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(List<OneLeaveClassifyBean> oneLeaveClassifyBean) {
                if (!mView.isDetach()) {
                    if (oneLeaveClassifyBean != null) {
                        showChildList(oneLeaveClassifyBean, OneLevelSelectLocation, childListsSelectLocation);
                    }
                }
            }
        });

        mRxDisposeManager.add(getClass().getName(), disposable);

    }

    @Override
    public void showChildList(List<OneLeaveClassifyBean> oneLeaveData, int oneLevelSelectLocation, int childListsSelectLocation) {
        // oneLevelSelectLocation must be a valid index into oneLeaveData, or get throws
        // IndexOutOfBoundsException. For example, index 2 of a five-entry list sends that third
        // entry's id.
        int id = oneLeaveData.get(oneLevelSelectLocation).getId();
        mView.showLoadingProgress();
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
                    // onComplete reports type 1, so the view can react after the child list has
                    // already been delivered through onSuccess.
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(List<OneLeaveClassifyBean.ChildList> childList) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Hands over the top-level list together with the children of the selected
                    // entry, so the view gets both in one call.
                    mView.getClassifyList(oneLeaveData, childList);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);

    }

}
