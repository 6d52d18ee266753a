/*
 * Sends the add-bank-card screen's requests through NetLoader and routes each outcome back to the
 * view. Every method shows the loading indicator, starts one APIClient call and registers the
 * returned Disposable with mRxDisposeManager. Its callbacks hide the indicator and then report an
 * error message, the fetched ID-card info or success(1), but only while the view is still
 * attached. The user and merchant card submissions differ only in the API call and its arguments.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.userinfo.contract.AddBankContract;

import io.reactivex.disposables.Disposable;

public class AddBankPresenter extends BasePresenter implements AddBankContract.AddBankPresenter {
    /**
     * The same object passed to super, held here with the AddBankView type so that getUserCardInfo
     * can be called on it.
     */
    private AddBankContract.AddBankView mView;

    public AddBankPresenter(AddBankContract.AddBankView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showUserCardInfo() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserCardInfo(), new NetLoaderCallBack<UserCardInfoBean>() {
            @Override
            public void onError(String errorMsg) {
                // Callbacks run after the request finishes, so each one checks isDetach first and
                // leaves the view alone once that returns true.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    // Hiding is repeated in onError, onComplete and onSuccess so the indicator is
                    // cleared whichever of them the loader calls.
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(UserCardInfoBean result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getUserCardInfo(result);
                }
            }
        });
        // The Disposable is stored under this class's name rather than dropped, which keeps a
        // handle to the in-flight request.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserBankAdd(String bankCode, String cardNo, String openBank, String branchName, String bankPhone, String bankCardType, int isSubAccount) {
        mView.showLoadingProgress();
        // Uses the ForCode loader, whose error callback carries a numeric code alongside the
        // message; onSuccess ignores its String result, so reaching it alone counts as success.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showUserBankAdd(
                bankCode, cardNo, openBank, branchName, bankPhone, bankCardType, isSubAccount),
                new NetLoaderCallBackForCode<String>() {

                    @Override
                    public void onError(int code, String errorMsg) {
                        // The numeric code is ignored, and only errorMsg reaches the view.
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
                            // Reports success with the fixed value 1, which is the same value
                            // every success path in these presenters passes.
                            mView.success(1);
                        }
                    }
                });


        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showMerchantBankAdd(String bankCode, String cardNo, String openBankId, String openBankAddress, String idPhone, String bankMobile) {
        mView.showLoadingProgress();
        // Same flow as showUserBankAdd, but the merchant API takes an opening-bank id and address
        // plus two phone numbers instead of a branch, a card type and a sub-account flag.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showMerchantBankAdd(
                bankCode, cardNo, openBankId, openBankAddress, idPhone, bankMobile),
                new NetLoaderCallBackForCode<String>() {

                    @Override
                    public void onError(int code, String errorMsg) {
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


        mRxDisposeManager.add(getClass().getName(), disposable);
    }

}
