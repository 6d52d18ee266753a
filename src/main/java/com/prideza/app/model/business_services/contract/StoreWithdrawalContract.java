/*
 * Links a withdrawal view with a presenter that loads the merchant's bank list and available
 * balance and submits a cash draw. The bank list and balance each have a view callback; the
 * cash-draw submission has none here.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.AvailableBalanceBean;
import com.prideza.app.entity.UserBankListBean;

import java.util.List;

public interface StoreWithdrawalContract {
    interface  StoreWithdrawalView extends NetAccessView{
        void getMerchantBankList(List<UserBankListBean> userBankListBeanList);
        /**
         * The user type given to showAvailableBalance comes back here beside the balance, so one
         * view can handle balances for more than one user type.
         */
        void getAvailableBalance(AvailableBalanceBean availableBalanceBean,int uesrType);
    }
    interface  StoreWithdrawalPresenter extends Presenter{
        void  showMerchantBankList();
        void  showAvailableBalance(int userType);
        /**
         * The amount, bank card id and payment password are all passed as strings.
         */
        void  showSubmitCashDraws(String money,String bankCardId, String payPassWord);

    }
}
