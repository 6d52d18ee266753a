/*
 * Pairs a presenter that requests one page of income-flow records, given a refresh flag and the
 * layout whose animation it stops, with a view that receives each page along with that same flag.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserIncomeFlowBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface AccumuLatedincomeContract {
    interface AccumuLatedincomePresenter extends Presenter {
        void showUserIncomeFlow(boolean IsRefresh, SmartRefreshLayout mRefreshLayout);
    }

    interface AccumuLatedincomeView extends NetAccessView {
        void getUserIncomeFlow(UserIncomeFlowBean bean,boolean IsRefresh);
    }
}
