/*
 * Submits a new user name: showUserName shows the loading indicator, sends the name through the
 * APIClient singleton with NetLoader, and reports the outcome to the view, showing error text on
 * failure and calling success(1) on success, in both cases only while the view is still attached.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.ChangeNickNameContract;

import io.reactivex.disposables.Disposable;

public class ChangeNickNamePresenter extends BasePresenter implements ChangeNickNameContract.ChangeNickNamePresenter {

    private ChangeNickNameContract.ChangeNickNameView mView;

    public ChangeNickNamePresenter(ChangeNickNameContract.ChangeNickNameView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showUpdateUserName(String userName) {
        // Shown before the request so that each callback's hideLoadingProgress has an indicator to
        // close.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateUserName(userName),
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
                            // Result code 1 is the only success signal this presenter sends; the
                            // response string is ignored.
                            mView.success(1);
                        }
                    }
                });
        // Keyed by the class name, the same key used for every request this presenter registers.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
