/*
 * Fetches the detail bean of one balance payment, chosen by id, and hands it to the view once the
 * request succeeds while the view is still attached. Each callback hides the loading progress,
 * errors also pass their message to showError, and the request's disposable is added to
 * mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.wallet.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserBalancePayDetailBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.wallet.contract.OrderExpensesDetailsContract;

import io.reactivex.disposables.Disposable;

public class OrderExpensesDetailsPresenter extends BasePresenter implements OrderExpensesDetailsContract.OrderExpensesDetailsPresenter {
    private OrderExpensesDetailsContract.OrderExpensesDetailsView mView;

    public OrderExpensesDetailsPresenter(OrderExpensesDetailsContract.OrderExpensesDetailsView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showUserBalancePayDetail(int id) {
        // id goes into the request unchecked; nothing here shows progress, though every callback
        // hides it.
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showUserBalancePayDetail(id), new NetLoaderCallBack<UserBalancePayDetailBean>() {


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
                        }
                    }

                    @Override
                    public void onSuccess(UserBalancePayDetailBean item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The bean is passed on with no null check, so getUserBalancePayDetail
                            // receives whatever the success callback got.
                            mView.getUserBalancePayDetail(item);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
