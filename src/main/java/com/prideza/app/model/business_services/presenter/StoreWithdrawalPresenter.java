/*
 * Drives the store withdrawal screen through three network calls made with NetLoader: the
 * available balance for one qualification id, the merchant's bank card list, and the submission of
 * a cash withdrawal. Each call first shows the view's loading indicator. Every callback checks
 * isDetach before touching the view, so a result that arrives after the view has gone is dropped.
 * Results go back through the view's getAvailableBalance, getMerchantBankList and success methods,
 * and each subscription is stored in mRxDisposeManager keyed by this class's name.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.AvailableBalanceBean;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.business_services.contract.StoreWithdrawalContract;
import com.prideza.app.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @describe 门店提现
 */

public class StoreWithdrawalPresenter extends BasePresenter implements StoreWithdrawalContract.StoreWithdrawalPresenter {
    /**
     * Typed as the contract view so the callbacks can reach getAvailableBalance,
     * getMerchantBankList and success, which the reference handed to BasePresenter is not used for
     * here.
     */
    private StoreWithdrawalContract.StoreWithdrawalView mView;

    public StoreWithdrawalPresenter(StoreWithdrawalContract.StoreWithdrawalView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showAvailableBalance(int merQualificationInfoId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showAvailableBalance(merQualificationInfoId)
                , new NetLoaderCallBack<AvailableBalanceBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        // hideLoadingProgress is called in every callback, so the spinner is
                        // cleared whichever of them the loader invokes.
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
                    public void onSuccess(AvailableBalanceBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The requested id is handed back together with the result, so the
                            // view can match the balance to the qualification it asked for.
                            mView.getAvailableBalance(bean, merQualificationInfoId);
                        }
                    }
                });
        // The key is getClass().getName(), which the other two requests also use, so all of this
        // presenter's pending calls share one group in mRxDisposeManager.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showMerchantBankList() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMerchantBankList()
                , new NetLoaderCallBack<List<UserBankListBean>>() {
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
                    public void onSuccess(List<UserBankListBean> list) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The list is forwarded exactly as received, including when it is
                            // empty.
                            mView.getMerchantBankList(list);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showSubmitCashDraws(String merQualificationInfoId, String cashDrawsMoney, String remarks) {
        mView.showLoadingProgress();
        // This is the for-code loader variant, whose error callback also carries a numeric code;
        // only the message is shown to the user.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(
                StringUtils.isEmptys(remarks) ?
                        APIClient.getInstance().showSubmitCashDraws(merQualificationInfoId, cashDrawsMoney)
                        :
                        APIClient.getInstance().showSubmitCashDraws(merQualificationInfoId, cashDrawsMoney, remarks)
                , new NetLoaderCallBackForCode<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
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
                    public void onSuccess(String successMsg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The server's success message is discarded, and the view only
                            // receives code 1 to mark the withdrawal as submitted.
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
