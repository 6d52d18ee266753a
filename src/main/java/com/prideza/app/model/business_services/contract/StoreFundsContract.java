/*
 * Links a view showing a merchant's balance and income details with a presenter that loads both.
 * The income request pairs with getIncomeDetails, which returns the same isMore flag.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.IncomeDetailsBean;
import com.prideza.app.entity.MerchantBalanceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface StoreFundsContract {
    interface  StoreFundsView extends NetAccessView{
        void getMerchantBalance(MerchantBalanceBean merchantBalanceBean);
        void getIncomeDetails(IncomeDetailsBean incomeDetailsBean,boolean isMore);
    }
    interface  StoreFundsPresenter extends Presenter{
        void  showMerchantBalance();
        /**
         * Unlike the other paged lists in these contracts, this request takes no page number, only
         * the isMore flag and the refresh widget.
         */
        void  showIncomeDetails( boolean isMore, SmartRefreshLayout smartRefreshLayout);
    }
}
