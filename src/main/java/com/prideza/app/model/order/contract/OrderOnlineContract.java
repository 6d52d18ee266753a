/*
 * Pairs the online order list screen with its presenter. Pages are requested with a refresh flag,
 * the refresh layout and an int e, and return with the flag. Deleting, confirming receipt and
 * cancelling take an orderId and have no dedicated callback.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MyOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * describe:线上订单
 */
public interface OrderOnlineContract {
    interface OrderOnlineView extends NetAccessView {
        void getMyOrderList(MyOrderBean myOrderBean, boolean isRefresh);
    }

    interface OrderOnlinePresenter extends Presenter {
        void showMyOrderList(boolean isRefresh, SmartRefreshLayout smartRefreshLayout, int e);

        void showOrderDelete(int orderId);

        void showConfirmReceipt(int orderId);
        void showCancelOrder(int orderId);
    }
}
