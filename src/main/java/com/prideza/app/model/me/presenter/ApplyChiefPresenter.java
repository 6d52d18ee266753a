/*
 * Asks the server about the user's chief application and reports the outcome to the view. The
 * loading indicator is shown before the request and hidden in each callback. On success the view
 * gets code 1, and on error it gets the message. Callbacks do nothing once mView reports it is
 * detached. The Disposable is registered with mRxDisposeManager under the class name.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.ApplyChiefContract;

import io.reactivex.disposables.Disposable;

/**
 * 描述：申请成为首领ApplyChiefPresenter
 */
public class ApplyChiefPresenter extends BasePresenter implements ApplyChiefContract.ApplyChiefPresenter {

    private ApplyChiefContract.ApplyChiefView mView;

    public ApplyChiefPresenter(ApplyChiefContract.ApplyChiefView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showIsApplyment() {
        // Shown before the request starts, so each callback has an indicator to hide.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showIsApplyment()
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) { //判断view是否销毁
                            // Completion only hides the indicator. The success code comes from
                            // onSuccess.
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // Code 1 is sent only when the request succeeds. An error reaches the
                            // view through showError instead.
                            mView.success(1);
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
