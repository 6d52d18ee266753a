/*
 * Pairs the online order detail screen with its presenter. showOrderDesc feeds getOrderDesc.
 * showOrderDetailById takes an OrderDescListBean, the same type getOrderDetailById hands back
 * beside the detail, so the chosen item can travel with its result. Confirming receipt and
 * cancelling have no dedicated callback.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.entity.OrderDetailByIdBean;

public interface OrderOnlineDetailsContract {
    interface OrderOnlineDetailsView extends NetAccessView {
        void getOrderDetailById(OrderDetailByIdBean orderDetailByIdBean,OrderDescBean.OrderDescListBean listBean);

        void getOrderDesc(OrderDescBean goodsList);
    }

    interface OrderOnlineDetailsPresenter extends Presenter {
        void showOrderDetailById(int id, OrderDescBean.OrderDescListBean listBean);
        void showOrderDesc(int id);
        void showConfirmReceipt(int id);
        void showCancelOrder(int orderId);
    }
}
