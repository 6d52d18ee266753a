/*
 * Sends add, edit and delete address requests and reports each outcome to the view. Each method
 * issues its request through NetLoader.showRequestWithoutBody with a String callback. Every
 * callback hides the loading indicator, and onSuccess calls success with a code naming the
 * finished operation: 1 for add, 2 for edit, 3 for delete. Every Disposable is added to
 * mRxDisposeManager under the class name, so all three operations share one key.
 */
package com.prideza.app.model.address.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.address.contract.NewAddressContract;

import io.reactivex.disposables.Disposable;

public class NewAddressPresenter extends BasePresenter implements NewAddressContract.NewAddressPresenter {
    private NewAddressContract.NewAddressView mView;

    public NewAddressPresenter(NewAddressContract.NewAddressView mView) {
        super(mView);
        this.mView = mView;

    }

    @Override
    public void showNewAddress(int userId, String name, String phone, String province, String city
            , String area, String street, String detail, int defaults) {
        // The indicator shown here is hidden in every callback below, so the view's
        // hideLoadingProgress may be called more than once for one request.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showNewAddress(userId, name, phone, province, city, area, street, detail, defaults), new NetLoaderCallBack<String>() {

            @Override
            public void onError(String msg) {
                // The isDetach guard keeps a late response from touching a view that has gone
                // away.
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
            public void onSuccess(String result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 1 tells the view an address was created. onComplete does not call
                    // success, so the view hears of success only when onSuccess runs.
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showEditAddress(int userId, int addressId, String name, String phone, String province
            , String city, String area, String street, String detail, int defaults) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showEditAddress(userId, addressId, name, phone, province, city, area, street, detail, defaults),
                new NetLoaderCallBack<String>() {

                    @Override
                    public void onError(String msg) {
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
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // Code 2 marks an edit, which lets the view use one success handler
                            // for add, edit and delete.
                            mView.success(2);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showDeleteAddress(int user_id, int address_id, int defaults) {
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showDeleteAddress(user_id, address_id, defaults),
                new NetLoaderCallBack<String>() {

                    @Override
                    public void onError(String msg) {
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
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // Code 3 marks a deletion.
                            mView.success(3);
                        }
                    }
                });
        // Same key as the other two requests, so the manager holds this presenter's disposables
        // together.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

}
