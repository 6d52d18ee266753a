/*
 * Serves a withdrawal screen: it loads the user's bank list, asks about available cash draws for
 * an amount, submits a cash draw and loads one account. Each request goes through NetLoader with a
 * callback that acts only while the view is attached and hides the loading progress. Error
 * messages reach the view from every call except the availability check. A submitted draw is
 * reported to the view as success(1), and its response string is not used. All disposables are
 * added to mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.wallet.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.AliAccountBean;
import com.prideza.app.entity.AvailCashDrawsBean;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.wallet.contract.WithdrawalContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WithdrawalPresenter extends BasePresenter implements WithdrawalContract.WithdrawalPresenter {
    private WithdrawalContract.WithdrawalView mView;

    public WithdrawalPresenter(WithdrawalContract.WithdrawalView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showUserBankList() {
        // Only this call and the submit show progress; the other two only hide it in their
        // callbacks.
        mView.showLoadingProgress();
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showUserBankList(), new NetLoaderCallBack<List<UserBankListBean>>() {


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
                    public void onSuccess(List<UserBankListBean> item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The list is passed on as received, with no null or empty check.
                            mView.getUserBankList(item);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showAvailCashDraws(double money) {
        // money goes straight into the request, and no progress is shown for this check.
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showAvailCashDraws(money), new NetLoaderCallBack<AvailCashDrawsBean>() {
                    
                    
                    @Override
                    public void onError(String message) {
                        // On failure only the spinner is hidden: no message reaches the view and
                        // getAvailCashDraws is not called.
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }
                    
                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }
                    
                    @Override
                    public void onSuccess(AvailCashDrawsBean item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The bean is handed on without a null check.
                            mView.getAvailCashDraws(item);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * money and cashDrawsType go into the request as given, and nothing here checks them.
     */
    @Override
    public void showSubmitCashDraws(double money, int cashDrawsType) {
        mView.showLoadingProgress();
        Disposable disposable =
                NetLoader.showRequestWithoutBody(APIClient.getInstance().showSubmitCashDraws(money, cashDrawsType), new NetLoaderCallBack<String>() {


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
                    public void onSuccess(String item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The response string is ignored; success(1) is the only signal the
                            // view gets that the submit went through.
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Loads the account of type 2 (Alipay).
     */
    @Override
    public void showAliAccount() {
        // The fixed argument 2 is the only input; no progress is shown here, though the callbacks
        // hide it.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showAliAccount(2), new NetLoaderCallBack<AliAccountBean>() {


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
            public void onSuccess(AliAccountBean item) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // The account bean goes to the view without a null check, as the bank list
                    // does.
                    mView.getAliAccount(item);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
