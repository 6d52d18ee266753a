/*
 * Pairs the gift bag confirmation screen with its presenter. showCreateGiftBagOrder sends an id
 * and a JSON string, and the view receives the created order together with a default address in
 * one call. showSubmitOrder passes the address, order and ids, with protype and coupon as strings,
 * and the result returns as a SubmitOrderBean.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.CreateOrderBean;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.SubmitOrderBean;

public interface SpreeConfirmOrderContract {
    interface SpreeConfirmOrderView extends NetAccessView {
        void getCreateGiftBagOrder(CreateOrderBean createOrderBean, DefUserAddressBean data);
        void getSubmitOrder(SubmitOrderBean submitOrderBean);
    }

    interface SpreeOrderDetailsPresenter extends Presenter {
        void showCreateGiftBagOrder(int id, String json);
        void showSubmitOrder(int address, int orderId, int id, String protype, String coupon);

    }
}
