/*
 * Fetches four independent pieces of data for the "me" screen and forwards each to its own view
 * method. They are user info for a teacherId, store application status, income info and merchant
 * application status. Only the two status queries show the loading indicator before their request,
 * but every callback hides it. Each callback checks mView.isDetach() before touching the view, and
 * errors go to showError. All four disposables are added to mRxDisposeManager under the same key,
 * the class name. The methods share no state, so they can be called in any order.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ApplyStoreStatusBean;
import com.prideza.app.entity.PracticeMerchantApplyStatusBean;
import com.prideza.app.entity.UserIncomeInfoBean;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.MeContract;

import io.reactivex.disposables.Disposable;

/**
 * 描述：我的     MePresenter
 */
public class MePresenter extends BasePresenter implements MeContract.MePresenter {

    private MeContract.MeView mView;

    public MePresenter(MeContract.MeView view) {
        super(view);
        mView = view;
    }

    /**
     * 显示用户信息
     *
     * @param teacherId
     */
    @Override
    public void showUserInfo(int teacherId) {
        // No loading indicator is shown before this request, yet each callback still calls
        // hideLoadingProgress.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserInfo(teacherId)
                , new NetLoaderCallBack<UserInfoBean>() {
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
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(UserInfoBean result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.getUserInfo(result);
                        }
                    }
                });

        // Same key as the other three requests in this presenter.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 查询用户申请开店相关信息
     */
    @Override
    public void showApplyStoreStatus() {
        // Shown before the request, unlike showUserInfo and showUserIncomeInfo.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showApplyStoreStatus()
                , new NetLoaderCallBack<ApplyStoreStatusBean>() {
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
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(ApplyStoreStatusBean result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.getApplyStoreStatus(result);
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 查询个人收益信息
     */
    @Override
    public void showUserIncomeInfo() {
        // Like showUserInfo, this starts without showing the loading indicator.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserIncomeInfo()
                , new NetLoaderCallBack<UserIncomeInfoBean>() {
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
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(UserIncomeInfoBean result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // Only this callback checks for null. A null income result just hides
                            // the indicator, and getUserIncomeInfo is not called.
                            if (result != null) {
                                mView.getUserIncomeInfo(result);
                            }
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 查询商户申请相关信息
     */
    @Override
    public void showPracticeMerchantApplyStatus() {
        // Shown before the request, as in showApplyStoreStatus.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showPracticeMerchantApplyStatus()
                , new NetLoaderCallBack<PracticeMerchantApplyStatusBean>() {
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
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(PracticeMerchantApplyStatusBean result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // The result is forwarded without a null check, unlike the income
                            // result.
                            mView.getPracticeMerchantApplyStatus(result);
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

}
