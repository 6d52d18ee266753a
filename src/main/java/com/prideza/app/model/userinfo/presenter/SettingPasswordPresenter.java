/*
 * Sets the pay password. showSetPayPassword shows the loading indicator and encodes the entered
 * password with Des3Util. It sends the encoded value through the APIClient singleton with
 * NetLoader. It reports failure as error text or success as success(1), touching the view only
 * while it is attached.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.SettingPasswordContract;
import com.prideza.app.util.Des3Util;

import io.reactivex.disposables.Disposable;

public class SettingPasswordPresenter extends BasePresenter implements SettingPasswordContract.SettingPasswordPresenter {

    private SettingPasswordContract.SettingPasswordView mView;

    public SettingPasswordPresenter(SettingPasswordContract.SettingPasswordView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showSetPayPassword(String payPsd) {
        mView.showLoadingProgress();
        // Des3Util.encode runs before the request is built; if it throws, no request starts, no
        // subscription is registered, and the indicator shown above stays visible.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSetPayPassword(Des3Util.encode(payPsd)),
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
                            mView.success(1);
                        }
                    }
                });
        // Registered under the class name in the dispose manager inherited from BasePresenter.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

}
