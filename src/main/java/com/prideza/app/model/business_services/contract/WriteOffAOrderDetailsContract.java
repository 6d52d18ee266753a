/*
 * Defines confirming a coupon write-off by int id; the view adds no methods of its own beyond
 * NetAccessView.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface WriteOffAOrderDetailsContract {
    interface  WriteOffAOrderDetailsView extends NetAccessView{
    }
    interface  WriteOffAOrderDetailsPresenter extends Presenter{
        void  showConfirmOneByCouponCode(int id);
    }
}
