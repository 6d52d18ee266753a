/*
 * Pairs a view and a presenter for the order and system notice lists. Each list call takes a
 * refresh flag and the SmartRefreshLayout to stop, and the view's callbacks receive each page with
 * that same flag. The errors, progress and success codes come from NetAccessView.
 */
package com.prideza.app.model.chat.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.OrderNoticeListBean;
import com.prideza.app.entity.SystemNoticeListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Order and system notice lists. success(1) redraws the list after a page arrives, success(2)
 * reloads it after a delete.
 */
public interface NotifiContract {

    interface OrderNotifiView extends NetAccessView {

        void getSystemNoticeList(SystemNoticeListBean bean, boolean isRefresh);

        void getOrderNoticeList(OrderNoticeListBean bean, boolean isRefresh);

        /**
         * Receives the orderId passed to showOrderNoticeSetRead, not the notice id, once the read
         * call succeeds.
         */
        void getOrderNoticeSetRead(int orderId);
    }

    interface NotifiPresenter extends Presenter {

        /**
         * isRefresh true loads page one and false loads the next page; the given layout finishes
         * its refresh or load-more when the request ends.
         */
        void showOrderNoticeList(boolean isRefresh, SmartRefreshLayout refreshLayout);

        void showSystemNoticeList(boolean isRefresh, SmartRefreshLayout refreshLayout);

        void showOrderNoticeDel(int id);

        void showSystemNoticeDel(int id);

        void showOrderNoticeSetRead(int id, int orderId);
    }
}
