/*
 * Declares the view and presenter pair for the merchant-application screen, covering requests for
 * an SMS code and submission of the application.
 */
package com.prideza.app.model.applyshop.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface BusinessSettlementContract {

    interface BusinessSettlementView extends NetAccessView {

    }

    interface BusinessSettlementPresenter extends Presenter {

        void showCode(String telephone);

        void showSaveBusinessApplyment(String storeName, String businessLicensePic, String userPwd, String userPhone,String userCode);
    }
}
