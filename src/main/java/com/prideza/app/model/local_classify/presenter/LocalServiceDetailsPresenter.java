/*
 * Fetches one local service's details by id and passes them to the view. It shows the progress
 * indicator before the request; each callback hides it if the view is still attached. It then
 * forwards the bean or the error message.
 */
package com.prideza.app.model.local_classify.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ServiceDetailBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.local_classify.contract.LocalServiceDetailsContract;

import io.reactivex.disposables.Disposable;

/**
 * 同城服务内容详情Presenter
 */
public class LocalServiceDetailsPresenter extends BasePresenter implements LocalServiceDetailsContract.LocalServiceDetailsPresenter {
    private LocalServiceDetailsContract.LocalServiceDetailsView mView;

    public LocalServiceDetailsPresenter(LocalServiceDetailsContract.LocalServiceDetailsView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * 获取服务内容详情
     *
     * @param serviceId
     */
    @Override
    public void showServiceDetail(int serviceId) {
        // Shown before the request starts, so each callback has an indicator to hide.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showServiceDetail(serviceId),
                new NetLoaderCallBack<ServiceDetailBean>() {
                    @Override
                    public void onError(String msg) {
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
                    public void onSuccess(ServiceDetailBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getServiceDetail(bean);
                        }
                    }
                });
        // Uses the class name as key, the same as the other presenters here.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

}
