/*
 * Pairs a merchant shop view with its presenter, which takes a merchant id plus string coordinates
 * for home info, or a follow type and user id for following; the view receives the home info bean
 * and the service list.
 */
package com.prideza.app.model.local_classify.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MerchantHomeInfoBean;
import com.prideza.app.entity.MerchantSeiveceHomeInfoBean;

import java.util.List;

public interface LocalShopContract {

    interface LocalShopView extends NetAccessView {

        void getMerchantHomeInfo(MerchantHomeInfoBean bean);

        void getMerchantSeiveceHomeInfo(List<MerchantSeiveceHomeInfoBean> list);

    }

    interface LocalShopPresenter extends Presenter {

        void showMerchantHomeInfo(int merchantId, String lng, String lat);

        void showMerchantSeiveceHomeInfo(int merchantId);

        void showUserFollow(int merchantId, int followType, int userId);
    }

}
