/*
 * Fetches the bound Alipay account, sends an SMS code to the stored user phone, and submits a code
 * to remove the Alipay binding. It reports each result to the view. Each call builds its request
 * through the APIClient singleton and runs it with NetLoader. Callbacks reach the view only while
 * it is still attached. The view tells the results apart by number: success(1) follows the SMS
 * send and success(2) follows the removal. Both the SMS send and the removal use the phone stored
 * under the "userPhone" preference key.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.AliAccountBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.BindZFBContract;
import com.prideza.app.util.SPUtils;

import io.reactivex.disposables.Disposable;

public class BindZFBPresenter extends BasePresenter implements BindZFBContract.BindZFBPresenter {

    /**
     * Typed view kept alongside the one given to the base class so the contract-specific methods
     * such as getAliAccount and success can be called.
     */
    private BindZFBContract.BindZFBView mView;

    public BindZFBPresenter(BindZFBContract.BindZFBView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showAliAccount() {
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showAliAccount(1),
                new NetLoaderCallBack<AliAccountBean>() {
            @Override
            public void onError(String e) {
                // Each callback checks isDetach first, so a response that arrives after the screen
                // is gone does not touch its widgets.
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(e);
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    // The indicator is hidden in both onSuccess and onComplete, so it is cleared
                    // whichever of the two paths runs.
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(AliAccountBean data) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.getAliAccount(data);
                }
            }
        });
        // Registers the subscription under this class's name in the manager inherited from
        // BasePresenter; every request of this presenter uses the same key.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void sendSmsCode() {
        // The phone is read from the "userPhone" preference rather than taken as a parameter, so
        // this relies on that value having been stored earlier.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSendSmsCode(SPUtils.getInstance().getString("userPhone")),
                new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String e) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            // Result code 1 tells the view the SMS step finished, as distinct from
                            // 2, which is used after removal.
                            mView.success(1);
                            mView.showSuccess("短信发送成功");
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showDelAlipay(String code) {
        // Sends the code from the caller with the stored phone; only the outcome matters, since
        // the response string is never read.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showDelAlipay(code, SPUtils.getInstance().getString("userPhone")),
                new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String e) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            // Code 2 marks a completed removal; unlike the SMS step, no success
                            // message is shown here.
                            mView.success(2);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
