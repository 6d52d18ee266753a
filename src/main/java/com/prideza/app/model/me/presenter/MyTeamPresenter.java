/*
 * Loads the team data for a team screen in one request: showMyTeam shows the loading indicator and
 * starts the call through NetLoader. Each callback then hides the indicator and passes on the
 * error or the bean, but only while the view is still attached. The request's Disposable is stored
 * in mRxDisposeManager under this class name.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MyTeamV2Bean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.MyTeamContract;

import io.reactivex.disposables.Disposable;

public class MyTeamPresenter extends BasePresenter implements MyTeamContract.MyTeamPresenter {
    private MyTeamContract.MyTeamView mView;

    public MyTeamPresenter(MyTeamContract.MyTeamView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showMyTeam() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().getMyTeam(), new NetLoaderCallBack<MyTeamV2Bean>() {
            @Override
            public void onError(String errorMsg) {
                // These callbacks can arrive after the screen is gone, so checking isDetach first
                // keeps them from touching a detached view.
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
            public void onSuccess(MyTeamV2Bean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getMyTeam(bean);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
