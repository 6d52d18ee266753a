/*
 * Pairs a presenter that looks up bank names by a key and a form string with a view that receives
 * the matching list through getBankNameList.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.BankNameBean;

import java.util.List;

public interface BankSelectContract {
    interface BankSelectView extends NetAccessView {

        void getBankNameList(List<BankNameBean> list);
    }

    interface BankSelectPresenter extends Presenter {
        void showBankNameList(String key,String form);
    }
}
