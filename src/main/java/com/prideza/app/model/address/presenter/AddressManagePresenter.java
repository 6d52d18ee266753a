/*
 * Loads a user's address list over the network and drives the view through the request. It shows a
 * loading indicator, issues the request through NetLoader, and in each callback hides the
 * indicator and then reports an error, the list or completion. The Disposable is added to
 * mRxDisposeManager, keyed by this class's name.
 */
package com.prideza.app.model.address.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserAddressListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.address.contract.AddressManageContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressManagePresenter extends BasePresenter implements AddressManageContract.AddressManagePresenter {
    private AddressManageContract.AddressManageView mView;

    public AddressManagePresenter(AddressManageContract.AddressManageView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showUserAddressList(int userId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserAddressList(userId), new NetLoaderCallBack<List<UserAddressListBean>>() {

            @Override
            public void onError(String msg) {
                // Callbacks can arrive after the view has gone, so each one checks isDetach before
                // touching it.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // success(1) is signalled from onComplete, not onSuccess, so the view hears it
                    // even when the list was null.
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(List<UserAddressListBean> dataListPage) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // A null list skips UserAddressList and leaves the view's data as it was; the
                    // loading indicator is still hidden.
                    if (dataListPage != null)
                        mView.UserAddressList(dataListPage);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

}
