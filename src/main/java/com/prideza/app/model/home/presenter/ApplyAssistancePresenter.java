/*
 * Sends a help application form to the server and reports the outcome to the attached view. The
 * single presenter method shows a loading indicator, hands every form field to the API client's
 * showAddHelpApplyment call, and runs the result through NetLoader with a code-aware callback.
 * Each callback first checks that the view is still attached before hiding the indicator and then
 * showing the error or a success signal. The request's Disposable is stored in the base
 * presenter's dispose manager under this class's name.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.home.contract.ApplyAssistanceContract;

import io.reactivex.disposables.Disposable;

public class ApplyAssistancePresenter extends BasePresenter implements ApplyAssistanceContract.ApplyAssistancePresenter {

    /**
     * The same view is passed to the base constructor. It is kept here with its contract type so
     * the callbacks can call contract methods such as success and showError.
     */
    private ApplyAssistanceContract.ApplyAssistanceView mView;

    public ApplyAssistancePresenter(ApplyAssistanceContract.ApplyAssistanceView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showAddHelpApplyment(int pictureId, String title, String Description, String require,
                                     String deadLine, String needDate, String needLocation, String professionalRequire,
                                     String type, String needUser,
                                     String linkName, String linkPhoneNum, String linkEmail,
                                     String linkAdress, String twoPerson, String threePerson,
                                     String twoContact, String threeContact, String twoPhone, String threePhone,
                                     String twoEmail, String threeEmail) {
        mView.showLoadingProgress();
        // The arguments are forwarded in the order they arrive, so the API client's parameter
        // order must match this method's signature.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showAddHelpApplyment(pictureId, title, Description, require,
                deadLine, needDate, needLocation, professionalRequire,
                type, needUser, linkName,
                linkPhoneNum, linkEmail, linkAdress,
                twoPerson, threePerson, twoContact,
                threeContact, twoPhone, threePhone,
                twoEmail, threeEmail), new NetLoaderCallBackForCode<String>() {
            @Override
            public void onError(int code, String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Reports success with the value 1. The view decides what that number means.
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }


}
