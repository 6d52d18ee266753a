/*
 * Pairs a presenter that requests one page of stock-flow records, given a refresh flag and the
 * layout whose animation it stops, with a view that receives each page along with that flag.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserStockFlowBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ContributionDetailsContract {
    interface ContributionDetailsPresenter extends Presenter {
        void showUserStockFlow(boolean IsRefresh, SmartRefreshLayout mRefreshLayout);
    }

    interface ContributionDetailsView extends NetAccessView {
        void getUserStockFlow(UserStockFlowBean bean,boolean IsRefresh);
    }
}
