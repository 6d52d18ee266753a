/*
 * Pairs a view and a presenter. The presenter requests the red-packet balance and submits a store
 * order for a merchant id, and the view gets each answer through getRedPacketBalance or
 * getSubmitToStoreOrder.
 */
package com.prideza.app.model.payment.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.RedPacketBalance;
import com.prideza.app.entity.SubmitOrderBean;

public interface CollectionContract {

    interface CollectionView extends NetAccessView {
        void getRedPacketBalance(RedPacketBalance balance);

        void getSubmitToStoreOrder(SubmitOrderBean orderBean);
    }

    interface CollectionPresenter extends Presenter {
        void showRedPacketBalance();

        /**
         * The price is passed as a String here, not a number.
         */
        void showSubmitToStoreOrder(String merchantInfoId,int isUse,String price,int source);
    }
}
