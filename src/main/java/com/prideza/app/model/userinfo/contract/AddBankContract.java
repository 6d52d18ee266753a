/*
 * Pairs the add-bank-card presenter with its view. The presenter fetches the user's ID-card info
 * and submits either a user or a merchant bank card, and the view receives the ID-card info.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserCardInfoBean;

public interface AddBankContract {
    interface AddBankPresenter extends Presenter {

        //获取用户证件信息
        void showUserCardInfo();

        void showUserBankAdd(String bankCode, String cardNo, String openBank, String branchName, String bankPhone, String bankCardType, int isSubAccount);

        void showMerchantBankAdd(String bankCode, String cardNo, String openBankId, String openBankAddress, String idPhone,String bankMobile);
    }

    interface AddBankView extends NetAccessView {

        /**
         * Receives the result of showUserCardInfo.
         */
        void getUserCardInfo(UserCardInfoBean info);
    }
}
