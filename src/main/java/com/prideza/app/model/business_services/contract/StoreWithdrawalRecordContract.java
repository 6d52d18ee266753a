/*
 * Defines the withdrawal-record list: the presenter loads cash draws filtered by a status int, and
 * the view receives them with the isMore flag.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.CashDrawsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface StoreWithdrawalRecordContract {
    interface  StoreWithdrawalRecordView extends NetAccessView{
        void getCashDrawsList(CashDrawsListBean cashDrawsListBean, boolean isMore);
    }
    interface  StoreWithdrawalRecordPresenter extends Presenter{
        /**
         * The same refresh widget and isMore flag pattern as the other paged lists applies, with
         * cashDrawsstatus as the filter.
         */
        void  showCashDrawsList(int cashDrawsstatus,boolean isMore, SmartRefreshLayout smartRefreshLayout);

    }
}
