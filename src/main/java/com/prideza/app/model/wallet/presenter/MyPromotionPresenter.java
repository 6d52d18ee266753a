/*
 * Loads one promotion summary bean for a view through NetLoader and passes it on only when the
 * request succeeds with a non-null bean while the view is still attached. Progress is shown before
 * the request and hidden by each callback that finds the view attached, and error messages go to
 * the view's showError.
 */
package com.prideza.app.model.wallet.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserExtensionInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.wallet.contract.MyPromotionContract;

import io.reactivex.disposables.Disposable;

public class MyPromotionPresenter extends BasePresenter implements MyPromotionContract.MyPromotionPresenter {
    private MyPromotionContract.MyPromotionView mView;
    
    public MyPromotionPresenter(MyPromotionContract.MyPromotionView mView) {
        super(mView);
        this.mView = mView;
    }
    
    @Override
    public void showUserExtensionInfo() {
        // Each callback hides this again, so the spinner is cleared on error, completion or
        // success while the view is attached.
        mView.showLoadingProgress();
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showUserExtensionInfo(), new NetLoaderCallBack<UserExtensionInfoBean>() {
                    
                    
                    @Override
                    public void onError(String message) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(message);
                        }
                    }
                    
                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }
                    
                    @Override
                    public void onSuccess(UserExtensionInfoBean item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // A null bean is dropped silently, after the spinner has already been
                            // hidden.
                            if (item != null) {
                                mView.getUserExtensionInfo(item);
                            }
                        }
                    }
                });
        // Keyed by this presenter's class name, the same key for every request it makes.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
