/*
 * Fetches the merchant's turnover and switches its run status for a business-services view, each
 * through NetLoader with APIClient. Both calls show the loading indicator first. Each callback
 * hides the indicator and passes on data or an error, but only while the view is still attached.
 * Each request's Disposable is registered with the inherited mRxDisposeManager under this class's
 * name.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MerchantTurnoverBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.business_services.contract.BusinessServicesContract;

import io.reactivex.disposables.Disposable;

public class BusinessServicesPresenter  extends BasePresenter implements BusinessServicesContract.BusinessServicesPresenter {


    /**
     * View
     */
    private BusinessServicesContract.BusinessServicesView mView;

    /**
     * The view goes to BasePresenter and is also kept here as the typed contract view that the
     * callbacks report to.
     */
    public BusinessServicesPresenter(BusinessServicesContract.BusinessServicesView view) {
        super(view);
        mView = view;
    }



    @Override
    public void showMerchantTurnover() {
        mView.showLoadingProgress();

        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMerchantTurnover(), new NetLoaderCallBack<MerchantTurnoverBean>() {
            @Override
            public void onError(String throwable) {
                // A callback can arrive after the screen has gone. This check keeps it from
                // calling into a detached view.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(throwable);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(MerchantTurnoverBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getMerchantTurnover(data);
                }
            }
        });
        // Both requests of this presenter are filed under the same class-name key in the inherited
        // manager.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUpdateRunStatus(int runStatus) {
        mView.showLoadingProgress();
        // The server is sent the opposite of the given status: 1 sends 2, and any other value,
        // such as 2 or 0, sends 1.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showUpdateRunStatus( runStatus == 1 ? 2: 1), new NetLoaderCallBackForCode<String>() {
            @Override
            public void onError(int i, String throwable) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(throwable);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String o) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // The view is told 1 on success, whatever status was sent.
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
