/*
 * Loads a user's info by numeric user id and hands it to the view. showUserInfo shows the loading
 * indicator and requests the UserInfoBean through showUserInfoByUserId. On success it passes the
 * result to getUserInfo, and errors are shown as text. Every callback is ignored once the view
 * reports isDetach.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.HomePayPasswordContract;

import io.reactivex.disposables.Disposable;

public class HomePayPasswordPresenter extends BasePresenter implements HomePayPasswordContract.HomePayPasswordPresenter {

    private HomePayPasswordContract.HomePayPasswordView mView;

    public HomePayPasswordPresenter(HomePayPasswordContract.HomePayPasswordView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showUserInfo(int userId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserInfoByUserId(userId),
                new NetLoaderCallBack<UserInfoBean>() {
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
                    public void onSuccess(UserInfoBean bean) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.getUserInfo(bean);
                        }
                    }
                });
        // Registered under the class name in the dispose manager inherited from BasePresenter.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
