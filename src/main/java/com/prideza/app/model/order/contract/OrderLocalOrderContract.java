/*
 * Pairs the local order list screen with its presenter. Pages are requested with a refresh flag,
 * the refresh layout and a status filter, and come back with the same flag. Deleting an order has
 * no dedicated view callback.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.LifeOrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * describe:本地订单
 */
public interface OrderLocalOrderContract {
    interface OrderLocalOrderView extends NetAccessView {
        void getLifeOrderList(LifeOrderListBean lifeOrderListBean, boolean isRefresh);
    }

    interface OrderLocalOrderPresenter extends Presenter {
        void showLifeOrderList(boolean isRefresh, SmartRefreshLayout smartRefreshLayout, int status);

        void showOrderDelete(int orderId);
    }
}
