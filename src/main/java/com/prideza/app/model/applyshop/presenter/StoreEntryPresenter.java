/*
 * Drives a store-entry application against the server: requesting an SMS code, saving a business
 * part and a merchant part of an applyment, and loading a category list and previously saved
 * applyment data. Every method has the same shape. It shows the loading indicator, starts one
 * request through NetLoader on the APIClient singleton, answers only if the view is still
 * attached, then registers the Disposable with mRxDisposeManager under the class name. The send
 * and save calls report through view.success with the distinct codes 1, 2 and 3, so one view
 * method can tell them apart. The three loaders deliver through their own getters. The methods
 * share only mView.
 */
package com.prideza.app.model.applyshop.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.BusinessBusinessApplymentInfoBean;
import com.prideza.app.entity.MerchantApplymentInfoBean;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.applyshop.contract.StoreEntryContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreEntryPresenter extends BasePresenter implements StoreEntryContract.StoreEntryPresenter {

    /**
     * Kept with the store-entry view type so callbacks can reach getters such as
     * getLocalOneLeaveClassifyList that are specific to this screen.
     */
    private StoreEntryContract.StoreEntryView mView;

    public StoreEntryPresenter(StoreEntryContract.StoreEntryView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showCode(String params) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSendSmsCode(params), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String message) {
                // The detach check guards every callback, because a response can outlive the
                // screen that started it.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    // Can run after onSuccess has already hidden the indicator, so the hide call
                    // must be repeatable.
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 1 tells the view that the SMS request succeeded. The returned String is
                    // ignored.
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showSaveBusinessApplyment(String applymentId,
                                          String businessLicenseCopy,
                                          String businessLicenseNumber,
                                          String merchantName,
                                          String legalPerson,
                                          String companyType,
                                          String merchantShortName,
                                          String businessTime,
                                          String registeredAddress,
                                          String businessAddress,
                                          String storeEntrancePic,
                                          String indoorPic) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSaveBusinessApplyment(
                applymentId,
                businessLicenseCopy,
                businessLicenseNumber,
                merchantName,
                legalPerson,
                companyType,
                merchantShortName,
                businessTime,
                registeredAddress,
                businessAddress,
                storeEntrancePic,
                indoorPic), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Unlike the three loaders, both save calls and the SMS call show the error
                    // text to the user.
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
            public void onSuccess(String result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 2 identifies a successful showSaveBusinessApplyment, distinct from 1
                    // for the SMS code and 3 for the merchant save.
                    mView.success(2);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showLocalOneLeaveClassifyList() {
        mView.showLoadingProgress();
        // Loads the category list with no parameters. On success the list goes unchanged to
        // getLocalOneLeaveClassifyList.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showLocalOneLeaveClassifyList(), new NetLoaderCallBack<List<OneLeaveClassifyListBean>>() {
            @Override
            public void onError(String message) {
                // A failure here only hides the indicator. No message reaches the view, which
                // simply never receives the list.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(List<OneLeaveClassifyListBean> bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getLocalOneLeaveClassifyList(bean);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showsaveMerchantApplyment(String applymentId,
                                          String merchantShortName,
                                          String sellerLogo,
                                          String companyEmail,
                                          String servicePhone,
                                          String storeName,
                                          int one_leave_id,
                                          int two_leave_id,
                                          int three_leave_id,
                                          String addressProvince,
                                          String addressCity,
                                          String storeStreet,
                                          String storeAddressCode,
                                          String addressDetail,
                                          String contactName,
                                          String contactMobile,
                                          String contactEmail,
                                          String qualificationType,
                                          String qualificationNumber) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showsaveMerchantApplyment(
                applymentId,
                merchantShortName,
                sellerLogo,
                companyEmail,
                servicePhone,
                storeName,
                one_leave_id,
                two_leave_id,
                three_leave_id,
                addressProvince,
                addressCity,
                storeStreet,
                storeAddressCode,
                addressDetail,
                contactName,
                contactMobile,
                contactEmail,
                qualificationType,
                qualificationNumber), new NetLoaderCallBack<String>() {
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
            public void onSuccess(String result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 3 identifies a successful showsaveMerchantApplyment.
                    mView.success(3);
                }
            }
        });
        // Registered under the same class-name key as every other request in this presenter.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showMerchantApplymentInfo(String params) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMerchantApplymentInfo(params), new NetLoaderCallBack<MerchantApplymentInfoBean>() {
            @Override
            public void onError(String message) {
                // As with the category list, a failed load ends silently: the indicator is hidden
                // and showError is not called.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(MerchantApplymentInfoBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getMerchantApplymentInfo(bean);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showBusinessBusinessApplymentInfo(String params) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showBusinessBusinessApplymentInfo(params), new NetLoaderCallBack<BusinessBusinessApplymentInfoBean>() {
            @Override
            public void onError(String message) {
                // A failure again only hides the indicator, so the view gets neither data nor an
                // error message.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(BusinessBusinessApplymentInfoBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getBusinessBusinessApplymentInfo(bean);
                }
            }
        });
        // Keyed by the class name like the other five methods, so every outstanding request of
        // this presenter sits under one key.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
