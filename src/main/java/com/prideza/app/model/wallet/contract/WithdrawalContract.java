/*
 * Covers a withdrawal screen: submitting a cash draw with an amount and a type, loading the user's
 * bank list and Ali account, and checking the available cash draw for an amount. The bank list
 * arrives as a list of beans; the Ali account and availability each arrive as a single bean.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.AliAccountBean;
import com.prideza.app.entity.AvailCashDrawsBean;
import com.prideza.app.entity.UserBankListBean;

import java.util.List;

public interface WithdrawalContract {
    interface WithdrawalPresenter extends Presenter {
        /**
         * The amount is a double; cashDrawsType is an int whose values are set by the caller.
         */
        void showSubmitCashDraws(double money, int cashDrawsType);

        void showUserBankList();

        void showAliAccount();

        void showAvailCashDraws(double money);
    }

    interface WithdrawalView extends NetAccessView {
        void getUserBankList(List<UserBankListBean> bean);

        void getAliAccount(AliAccountBean bean);

        void getAvailCashDraws(AvailCashDrawsBean bean);
    }
}
