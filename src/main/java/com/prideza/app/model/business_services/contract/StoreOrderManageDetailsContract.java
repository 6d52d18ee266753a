/*
 * Defines loading one merchant order: the presenter takes an int order id, and the view receives
 * the result as a MerchantOrderGetOneBan.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MerchantOrderGetOneBan;

public interface StoreOrderManageDetailsContract {
    interface  StoreOrderManageDetailsView extends NetAccessView{
        void getMerchantOrderGetOne(MerchantOrderGetOneBan merchantOrderGetOneBan);
    }
    interface  StoreOrderManageDetailsPresenter extends Presenter{
        void  showMerchantOrderGetOne(int orderId );

    }
}
