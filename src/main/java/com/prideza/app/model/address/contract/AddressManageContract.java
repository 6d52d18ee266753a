package com.prideza.app.model.address.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserAddressListBean;

import java.util.List;

/**
 * MVP contract for the address list screen: the presenter's showUserAddressList fetches one user's
 * addresses and hands them back to the view through UserAddressList.
 */
public interface AddressManageContract {
    interface AddressManageView extends NetAccessView {
        void UserAddressList(List<UserAddressListBean> pageList);
    }

    interface AddressManagePresenter extends Presenter {
        void showUserAddressList(int userId);
    }
}
