/*
 * Loads one life order by id and sends a remove request for it, then reports each result to the
 * view given to the constructor. Each public method builds its request from the APIClient
 * singleton and runs it through NetLoader with an anonymous callback. It then files the returned
 * Disposable with mRxDisposeManager under this class's name. Every callback checks isDetach first,
 * so no view method runs once the view reports it is detached.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.LifeOrderOneBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.LocalOrderDetailsContract;

import io.reactivex.disposables.Disposable;

/**
 * @ClassName: LocalOrderDetailsPresenter
 * @Description: 同城订单详情
 */
public class LocalOrderDetailsPresenter extends BasePresenter implements LocalOrderDetailsContract.LocalOrderDetailsPresenter{

    /**
     * The view is held as the contract type so the callbacks can reach getLifeOrderOne and
     * success, which the BasePresenter constructor argument does not expose here.
     */
    private LocalOrderDetailsContract.LocalOrderDetailsView mView;

    public LocalOrderDetailsPresenter(LocalOrderDetailsContract.LocalOrderDetailsView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showLifeOrderOne(int id) {
        // The fetched bean reaches the view through getLifeOrderOne only from onSuccess. onError
        // and onComplete only hide the progress indicator, and onError also shows the message.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showLifeOrderOne(id), new NetLoaderCallBack<LifeOrderOneBean>() {

            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(LifeOrderOneBean bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.getLifeOrderOne(bean);
                }
            }
        });
        // The key is the class name, so every request of this presenter is grouped under one
        // entry.
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }

    @Override
    public void showLifeRemoveOrder(int id) {
        // The progress indicator is shown before the request starts, and each of the three
        // callbacks hides it again.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showLifeRemoveOrder(id), new NetLoaderCallBack<String>() {

            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // onComplete reports code 1 through success, while onSuccess only shows a
                    // fixed text through showError, so the view receives two calls for one
                    // removal.
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(String bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError("订单取消成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }
}
