/*
 * Loads and deletes bank cards for either the user or the merchant account and reports to one
 * shared view. The two list methods show the loading indicator, fetch a List of UserBankListBean
 * and hand it to getUserBankList. The two delete methods send a card id and signal success(1).
 * Every callback skips the view once it is detached, each returned Disposable is kept in
 * mRxDisposeManager under this class's name, and this presenter does not reload the list after a
 * delete.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.BankCardListContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BankCardListPresenter extends BasePresenter implements BankCardListContract.BankCardListPresenter {
    /**
     * Typed as BankCardListView so that list results can be passed to getUserBankList.
     */
    private BankCardListContract.BankCardListView mView;

    public BankCardListPresenter(BankCardListContract.BankCardListView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showUserBankList() {
        mView.showLoadingProgress();
        // The callback is typed with the full List, so onSuccess receives the parsed cards
        // directly, and an empty list is passed on as received.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserBankList(), new NetLoaderCallBack<List<UserBankListBean>>() {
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
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(List<UserBankListBean> result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getUserBankList(result);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserBankDel(int BankCardId) {
        // Unlike the list methods, this starts without showing the loading indicator, though the
        // callbacks still hide it. The plain loader is used, so onError receives a message without
        // a code.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUserBankDel(BankCardId), new NetLoaderCallBack<String>() {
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
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String result) {
                // The deleted id is not echoed back; the view only learns that the call succeeded.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showMerchantBankList() {
        mView.showLoadingProgress();
        // Merchant variant of showUserBankList, with the same callbacks and bean type; only the
        // APIClient call differs.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMerchantBankList(), new NetLoaderCallBack<List<UserBankListBean>>() {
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
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(List<UserBankListBean> result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Merchant cards arrive through the same getUserBankList callback as user
                    // cards, so nothing in this call tells the view which kind it received.
                    mView.getUserBankList(result);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showMerchantBankDel(int BankCardId) {
        // Mirrors showUserBankDel for merchant cards, including starting without the loading
        // indicator.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showMerchantBankDel(BankCardId), new NetLoaderCallBack<String>() {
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
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                }
            }
        });
        // Registered under the same class-name key as this presenter's other three requests.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
