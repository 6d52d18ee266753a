/*
 * Contract for team income: a one-off summary request and a paged list request, each with its own
 * callback; the list pages echo isRefresh so the view can replace or append.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.IncomeDetailV2Bean;
import com.prideza.app.entity.IncomeListV2Bean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 团队收益明细：收益概况和分页收益列表
 */
public interface TeamBenefitsDetailedContract {
    interface TeamBenefitsDetailedPresenter extends Presenter {
        void showIncomeDetail();

        void showIncomeList(boolean isRefresh, SmartRefreshLayout refreshLayout);
    }

    interface TeamBenefitsDetailedView extends NetAccessView {
        void getIncomeDetail(IncomeDetailV2Bean bean);

        void getIncomeList(IncomeListV2Bean bean, boolean isRefresh);
    }
}
