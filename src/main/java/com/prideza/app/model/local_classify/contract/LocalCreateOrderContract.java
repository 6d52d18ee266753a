/*
 * Pairs a create-order view with its presenter: the confirm and create calls take the same user,
 * service and coupon ids. The view receives a LocalCreateOrderBean for the confirm step and a
 * SubmitOrderBean for the created order.
 */
package com.prideza.app.model.local_classify.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.LocalCreateOrderBean;
import com.prideza.app.entity.SubmitOrderBean;

public interface LocalCreateOrderContract {


    interface LocalCreateOrderView extends NetAccessView {

        void getConfirmCreateLifeOrder(LocalCreateOrderBean collectBean);

        void getCreateLifeOrder(SubmitOrderBean collectBean);

    }

    interface LocalCreateOrderPresenter extends Presenter {

        void showConfirmCreateLifeOrder(int userId,
                                        String serviceId,
                                        int couponId);

        void showCreateLifeOrder(int userId,
                                 String serviceId,
                                 int couponId);
    }

}
