/*
 * Links a view showing a merchant's order counts and order list with a presenter that loads both.
 * The list request pairs with getMerchantOrderList, which returns the isMore flag passed in.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MerchantOrderCountBean;
import com.prideza.app.entity.MerchantOrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface StoreOrderManageContract {
    interface  StoreOrderManageView extends NetAccessView{
        void getMerchantOrderCount(MerchantOrderCountBean merchantOrderCountBean);
        void getMerchantOrderList(MerchantOrderListBean merchantOrderListBean,boolean isMore);
    }
    interface  StoreOrderManagePresenter extends Presenter{
        void  showMerchantOrderCount();
        /**
         * orderStatus selects which orders are loaded, and the refresh widget is handed to the
         * presenter with the request.
         */
        void  showMerchantOrderList(int orderStatus,boolean isMore, SmartRefreshLayout smartRefreshLayout);

    }
}
