/*
 * Pairs a presenter that loads the details of one balance-pay record, chosen by an int id, with a
 * view that receives that record's bean.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserBalancePayDetailBean;

public interface OrderExpensesDetailsContract {
    interface OrderExpensesDetailsPresenter extends Presenter {
        void showUserBalancePayDetail(int id);
    }

    interface OrderExpensesDetailsView extends NetAccessView {
        void getUserBalancePayDetail(UserBalancePayDetailBean bean);
    }
}
