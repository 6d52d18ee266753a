/*
 * Pairs the gift bag detail screen with its presenter: setGiftbagDetail sends an id and an info
 * string, and the view receives the result through getGiftbagDetail.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.SpreeDetailBean;

public interface SpreeDetailsContract {
    interface SpreeDetailsView extends NetAccessView {
        void getGiftbagDetail(SpreeDetailBean spreeDetailBean);
    }

    interface SpreeDetailsPresenter extends Presenter {
        void setGiftbagDetail(int id, String info);
    }
}
