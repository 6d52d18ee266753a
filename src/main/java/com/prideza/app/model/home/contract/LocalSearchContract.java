/*
 * Contract for searching local merchants. The presenter takes a region code and the search text,
 * and the view receives the matching MerchantListLikeSearchBean.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MerchantListLikeSearchBean;

public interface LocalSearchContract {

    interface LocalSearchView extends NetAccessView {
        void getMerchantListLikeSearch(MerchantListLikeSearchBean bean);
    }

    interface LocalSearchPresenter extends Presenter {
        void showMerchantListLikeSearch(String regionCode, String localCharacteristicSearch);
    }
}
