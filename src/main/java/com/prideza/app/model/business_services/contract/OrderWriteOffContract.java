/*
 * Defines a coupon lookup: the presenter takes a coupon code string, and the view receives the
 * matching OneByCouponCodeBean through getOneByCouponCode.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.OneByCouponCodeBean;

public interface OrderWriteOffContract {
    interface  OrderWriteOffilsView extends NetAccessView{
        void getOneByCouponCode(OneByCouponCodeBean oneByCouponCodeBean);
    }
    interface  OrderWriteOffPresenter extends Presenter{
        void  showOneByCouponCode(String couponCode);
    }
}
