/*
 * Declares the view and presenter interfaces for a merchant application screen. The presenter
 * loads saved application info and a list of profession strings, and submits a
 * MerchantsEnteringRequestBean. The view receives the loaded data.
 */
package com.prideza.app.model.applyshop.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.BusinessApplyInfoBean;
import com.prideza.app.entity.requestbean.MerchantsEnteringRequestBean;

import java.util.List;

public interface BankStepMerchantsEnteringContract {

    interface BankStepMerchantsEnteringView extends NetAccessView {

        void getBusinessApplyInfo(BusinessApplyInfoBean info);

        void getBusinessProfessionList(List<String> listBeans);
    }

    interface BankStepMerchantsEnteringPresenter extends Presenter {

        void setBusinessApplyInfo();

        void showBusinessProfessionList();

        /**
         * Submits every field of the request bean in one call. Completion reaches the view through
         * its NetAccessView methods, not through a callback declared here.
         */
        void showAddBusinessApplyinfo(MerchantsEnteringRequestBean requestBean);
    }
}
