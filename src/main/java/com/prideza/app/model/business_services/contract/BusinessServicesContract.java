/*
 * Pairs a view that receives a merchant's turnover data with a presenter that requests it and
 * sends business-status changes. Only the turnover request has a matching view callback, and
 * showUpdateRunStatus has no result method on the view.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MerchantTurnoverBean;

public interface BusinessServicesContract {
    interface  BusinessServicesView extends NetAccessView{
        void getMerchantTurnover(MerchantTurnoverBean merchantTurnoverBean);
    }
    interface  BusinessServicesPresenter extends Presenter{
        void  showMerchantTurnover();
        /**
         * 商家状态修改接口(营业状态)
         */
        void  showUpdateRunStatus(int runStatus);


    }
}
