/*
 * Defines the view and presenter roles for the order list screen. The presenter loads pages of
 * orders filtered by status, and the view receives each page along with the refresh flag. The
 * presenter also confirms receipt of, deletes or cancels an order by its id.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MyOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的订单
 */
public interface OrderContract {
    interface OrderView extends NetAccessView {
        void getMyOrderList(MyOrderBean data, boolean isRefresh);
    }

    interface OrderPresenter extends Presenter {
        /**
         * A true isRefresh reloads from the first page and false loads the next one; the layout is
         * the one whose animation gets finished.
         */
        void showMyOrderList(boolean isRefresh, SmartRefreshLayout mRefreshLayout, int orderStatus);

        void showConfirmReceipt(int orderId);

        void showOrderDelete(int orderId);

        void showCancelOrder(int orderId);
    }
}
