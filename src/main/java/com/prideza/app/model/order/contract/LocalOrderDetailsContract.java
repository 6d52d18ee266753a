/*
 * Pairs the local order detail screen with its presenter, which loads one order by id for
 * getLifeOrderOne and removes an order by orderId without a dedicated callback.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.LifeOrderOneBean;

public interface LocalOrderDetailsContract {
    interface LocalOrderDetailsView extends NetAccessView {
        void getLifeOrderOne(LifeOrderOneBean lifeOrderOneBean);
    }

    interface LocalOrderDetailsPresenter extends Presenter {
        void showLifeOrderOne(int id);
        void showLifeRemoveOrder(int orderId);
    }
}
