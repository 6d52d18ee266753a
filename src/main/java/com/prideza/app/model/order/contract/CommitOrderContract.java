/*
 * Pairs the order-submission screen with its presenter. An order is prepared either for one
 * product, given by id, skuId and quantity, or for a list of ids, and in both cases with an
 * address and red packet choices. Submitting takes a CreateOroductOrderBean, the type the view
 * receives from getCreateOroductOrder, together with the same ids and packets. The default address
 * loads separately.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.CreateOroductOrderBean;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.RedPacketJsonBean;
import com.prideza.app.entity.SubmitOrderBean;

import java.util.List;

/**
 * describe:提交订单
 */
public interface CommitOrderContract {
    interface CommitOrderView extends NetAccessView {
        void getCreateOroductOrder(CreateOroductOrderBean createOroductOrderBean);

        void getSubmitProductOrder(SubmitOrderBean submitOrderBean);

        void getDefUserAddress(DefUserAddressBean defUserAddressBean);
    }

    interface CommitOrderPresenter extends Presenter {
        void showCreateOrodrctOrder(int id, int skuId, int number, int address, int protype, List<RedPacketJsonBean> redPacketJson);

        void showCreateOrodrctOrder(int address, List<Integer> ids, int protype, List<RedPacketJsonBean> redPacketJson);

        void showDefUserAddress();

        void showSubmitProductOrder(CreateOroductOrderBean createOroductOrderBean, List<Integer> ids, int protype, List<RedPacketJsonBean> redPacketJson);
    }
}
