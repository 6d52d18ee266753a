/*
 * Loads the data for a merchant application form and submits the completed form, one server
 * request per method. Each method shows the view's loading indicator, starts a request through
 * NetLoader against the APIClient singleton, and routes the outcome back through a
 * NetLoaderCallBack. Every callback first checks isDetach, so a view that has gone away receives
 * nothing. Each returned Disposable is registered with mRxDisposeManager under this class's name,
 * and all three methods use that same key. The methods share only mView, and none of them needs
 * another to have run first.
 */
package com.prideza.app.model.applyshop.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.BusinessApplyInfoBean;
import com.prideza.app.entity.requestbean.MerchantsEnteringRequestBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.applyshop.contract.BankStepMerchantsEnteringContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BankStepMerchantsEnteringPresenter extends BasePresenter implements BankStepMerchantsEnteringContract.BankStepMerchantsEnteringPresenter {

    /**
     * Typed as this screen's view interface so the callbacks can reach getBusinessProfessionList
     * and getBusinessApplyInfo. The same object is also passed to super.
     */
    private BankStepMerchantsEnteringContract.BankStepMerchantsEnteringView mView;

    public BankStepMerchantsEnteringPresenter(BankStepMerchantsEnteringContract.BankStepMerchantsEnteringView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showBusinessProfessionList() {
        // Shown before the request starts. Every callback path below hides it again, but only
        // while the view is still attached.
        mView.showLoadingProgress();
        // Fetches the profession list with no arguments. On success the List<String> goes to the
        // view unchanged.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showBusinessProfessionList(), new NetLoaderCallBack<List<String>>() {
            @Override
            public void onError(String s) {
                // Callbacks can arrive after the screen has detached. Skipping every view call in
                // that case keeps them from touching a view that is gone.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(s);
                }
            }

            @Override
            public void onComplete() {
                // This can hide the indicator a second time after onSuccess already did, so
                // hideLoadingProgress has to tolerate repeated calls.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }

            }

            @Override
            public void onSuccess(List<String> listBeans) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getBusinessProfessionList(listBeans);
                }
            }
        });
        // The subscription is keyed by the class name rather than per request. Every pending
        // request of this presenter is therefore grouped under one entry in mRxDisposeManager.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showAddBusinessApplyinfo(final MerchantsEnteringRequestBean requestBean) {
        mView.showLoadingProgress();
        // Uses the no-body variant with a String callback. The value passed to onSuccess is never
        // read; only whether the call succeeded matters.
        Disposable disposable = NetLoader.showRequestWithoutBody(
                APIClient.getInstance().showAddBusinessApplyinfo(requestBean.isEdit
                        , requestBean.registerrole
                        , requestBean.signName
                        , requestBean.merchanttype
                        , requestBean.certype
                        , requestBean.merchantName
                        , requestBean.province
                        , requestBean.city
                        , requestBean.area
                        , requestBean.detailedAddress
                        , requestBean.contactsName
                        , requestBean.contactsMailbox
                        , requestBean.contactsPhone
                        , requestBean.accountType
                        , requestBean.accountName
                        , requestBean.bankName
                        , requestBean.selectProvince
                        , requestBean.selectCity
                        , requestBean.branchbankName
                        , requestBean.branchbankCode
                        , requestBean.legalPersonName
                        , requestBean.profession
                        , requestBean.legalPersonidType
                        , requestBean.legalIdCardProsPath
                        , requestBean.legalIdCardConspath
                        , requestBean.legalPersonIdNo
                        , requestBean.idEffectiveDateStart
                        , requestBean.idEffectiveDateEnd
                        , requestBean.idEffectiveDateType
                        , requestBean.businessLicensePath
                        , requestBean.cerNo
                        , requestBean.cerNoType
                        , requestBean.cerEffectiveDateType
                        , requestBean.cerEffectiveDateStart
                        , requestBean.cerEffectiveDateEnd
                        , requestBean.legalPersonBankCardPath
                        , requestBean.openAccountPath
                        , requestBean.sellingArea
                        , requestBean.staffSize), new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String s) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The error text from NetLoader is shown only after the indicator is
                            // hidden, so the two never appear together.
                            mView.showError(s);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }

                    }

                    @Override
                    public void onSuccess(String listBeans) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // 1 is the only code this presenter sends to success, so the view can
                            // treat it as a completed submission.
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void setBusinessApplyInfo() {
        mView.showLoadingProgress();
        // Reads the saved application from the server with no arguments. The bean goes straight to
        // view.getBusinessApplyInfo without being changed here.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().getBusinessApplyInfo(), new NetLoaderCallBack<BusinessApplyInfoBean>() {
            @Override
            public void onError(String s) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(s);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }

            }

            @Override
            public void onSuccess(BusinessApplyInfoBean listBeans) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getBusinessApplyInfo(listBeans);
                }
            }
        });
        // Shares the class-name key with the other two request methods.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
