/*
 * Pairs a presenter that starts a single unpaged load of the user's income info with a view that
 * receives the resulting bean and is also used for progress and errors.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserIncomeInfoBean;

public interface ContributionContract {
    interface ContributionPresenter extends Presenter {
        void showUserIncomeInfo();
    }

    interface ContributionView extends NetAccessView {
        void getUserIncomeInfo(UserIncomeInfoBean bean);
    }
}
