/*
 * Pairs a view that receives a BusinessInfoBean with a presenter whose single method fetches it.
 */
package com.prideza.app.model.applyshop.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.BusinessInfoBean;

public interface BusinessStatusContract {

    interface BusinessStatusView extends NetAccessView {

        void getBusinessInfo(BusinessInfoBean businessInfo);
    }

    interface BusinessStatusPresenter extends Presenter {

        void showBusinessInfo();
    }
}
