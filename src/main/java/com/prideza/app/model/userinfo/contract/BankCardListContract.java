/*
 * Declares list and delete requests for both user and merchant bank cards on the presenter side,
 * while the view has a single callback, getUserBankList, that receives a card list.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserBankListBean;

import java.util.List;

public interface BankCardListContract {
    interface BankCardListPresenter extends Presenter {
        void showUserBankList();


        void showUserBankDel(int BankCardId);

        void showMerchantBankList();

        void showMerchantBankDel(int BankCardId);
    }

    interface BankCardListView extends NetAccessView {

        void getUserBankList(List<UserBankListBean> list);
    }
}
