/*
 * Searches bank names by a key string and passes the resulting list of BankNameBean to the view.
 * showBankNameList shows the loading indicator and maps the form string to a numeric type for
 * APIClient. Its callbacks hide the indicator and report either the error message or the list
 * while the view is attached, and the Disposable goes to mRxDisposeManager.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.BankNameBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.BankSelectContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BankSelectPresenter extends BasePresenter implements BankSelectContract.BankSelectPresenter {
    private BankSelectContract.BankSelectView mView;

    public BankSelectPresenter(BankSelectContract.BankSelectView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * form must not be null, since equals is called on it before the request is built. The match
     * is case-sensitive, so "bankstep" selects type 1.
     */
    @Override
    public void showBankNameList(String key, String form) {
        mView.showLoadingProgress();
        // 来源为 "BankStep" 时类型传 2，否则传 1
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showBankNameList(key, form.equals("BankStep") ? 2 : 1), new NetLoaderCallBack<List<BankNameBean>>() {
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
            public void onSuccess(List<BankNameBean> result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // The list is handed over as received, whether empty or not.
                    mView.getBankNameList(result);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
