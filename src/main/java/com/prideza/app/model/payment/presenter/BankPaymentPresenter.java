/*
 * Backs a bank payment screen: each method starts one network request through NetLoader and sends
 * its outcome back to the bound view, but only while the view is still attached. The bank order
 * and receipt requests raise a loading indicator first and clear it in their callbacks. The
 * pay-status query runs without an indicator. Each subscription is registered with the dispose
 * manager inherited from the base presenter, under this class's name.
 */
package com.prideza.app.model.payment.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.PayStatusBean;
import com.prideza.app.entity.SxyBankBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.payment.contract.BankPaymentContract;

import io.reactivex.disposables.Disposable;

public class BankPaymentPresenter extends BasePresenter implements BankPaymentContract.BankPaymentPresenter {

    /**
     * The base class receives the view. The same object is also kept here with its contract type,
     * so the contract-specific callbacks such as success and getPayStatus can be called.
     */
    public BankPaymentPresenter(BankPaymentContract.BankPaymentView view) {
        super(view);
        this.mView = view;
    }

    /**
     * Assigned once in the constructor. Every callback reads it only after checking isDetach.
     */
    private BankPaymentContract.BankPaymentView mView;

    @Override
    public void showSxyBank(String account, String token, double amount, int bankId, int autoClose) {
        // Raised before the request so that the hide calls in the callbacks have an indicator to
        // clear.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSxyBank(account, token, amount, bankId, autoClose)
                , new NetLoaderCallBack<SxyBankBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        // Callbacks can arrive after the screen has gone. The isDetach check skips
                        // all view work in that case, here and in every other callback.
                        if (!mView.isDetach()) {
                            mView.showError(errorMsg);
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
                    public void onSuccess(SxyBankBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }
                });
        // Every subscription of this presenter is stored under the same key, its class name,
        // rather than under a key for each request.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showReceiptPayment(String token, String account, String amount, int bankId) {
        mView.showLoadingProgress();
        // Uses the without-body loader with a String callback. The result string itself is never
        // read.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showReceiptPayment(token, account, amount, bankId)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            // The error is shown before the indicator is hidden. onComplete does
                            // nothing for this request, so on success the indicator is not hidden
                            // here.
                            mView.showError(errorMsg);
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) {
                            // The view is told only that the receipt request succeeded, through
                            // the fixed code 1.
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showPayStatus(String token) {
        // Unlike the other two requests, no loading indicator is raised here, so none of these
        // callbacks hides one.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showPayStatus(token)
                , new NetLoaderCallBack<PayStatusBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.showError(errorMsg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                        }
                    }

                    @Override
                    public void onSuccess(PayStatusBean bean) {
                        if (!mView.isDetach()) {
                            // The status bean is handed to the view as returned, with no null
                            // check.
                            mView.getPayStatus(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
