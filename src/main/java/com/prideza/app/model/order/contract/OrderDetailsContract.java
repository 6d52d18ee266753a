/*
 * Defines the view and presenter roles for a single order's detail screen. The view receives the
 * loaded details, and the presenter loads them, confirms receipt or cancels the order by id.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.OrderDescBean;

/**
 * 订单详情
 */
public interface OrderDetailsContract {
    interface OrderDetailsView extends NetAccessView {
        void getOrderDesc(OrderDescBean data);
    }

    interface OrderDetailsPresenter extends Presenter {
        void showOrderDesc(int orderId);

        void showConfirmReceipt(int orderId);

        void showCancelOrder(int orderId);
    }
}
