/*
 * Pairs the after-sale list screen with its presenter: the presenter is asked for a page with a
 * refresh flag and the refresh layout, and the view receives that page together with the same
 * flag.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.OrderAftersaleListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface AfterSaleContract {
    interface AfterSaleView extends NetAccessView {
        void getOrderAftersaleList(OrderAftersaleListBean orderAftersaleListBean, boolean isRefresh);
    }

    interface AfterSalePresenter extends Presenter {
        void showOrderAftersaleList(boolean isRefresh, SmartRefreshLayout smartRefreshLayout);

    }
}
