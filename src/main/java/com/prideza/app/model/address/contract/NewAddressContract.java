package com.prideza.app.model.address.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

/**
 * MVP contract for creating, editing and deleting a user's address. The view declares nothing
 * beyond NetAccessView, so outcomes reach it only through that base interface; the presenter
 * methods take the address as separate strings.
 */
public interface NewAddressContract {

    interface NewAddressView extends NetAccessView {

    }

    interface NewAddressPresenter extends Presenter {

        void showNewAddress(int userId, String name, String phone,String province, String city, String area
                , String street, String detail, int defaults);

        void showEditAddress(int user_id, int address_id, String name, String phone,String province, String city
                , String area, String street, String detail, int defaults);

        void showDeleteAddress(int user_id, int address_id, int defaults);

    }

}
