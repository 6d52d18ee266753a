/*
 * Pairs the logistics screen with its presenter: the query result arrives in the view as a
 * LogisticsQueryBean through getLogisticsQuery.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.LogisticsQueryBean;

public interface ViewLogisticsContract {
    interface ViewLogisticsView extends NetAccessView {
        void getLogisticsQuery(LogisticsQueryBean logisticsQueryBean);
    }

    interface ViewLogisticsPresenter extends Presenter {
        /**
         * The query takes the detail id and the detail's type.
         */
        void showLogisticsQuery(int detailId, int type);
    }
}
