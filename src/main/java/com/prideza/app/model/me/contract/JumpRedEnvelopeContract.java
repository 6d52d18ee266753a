/*
 * Contract for the red-envelope screen: one call loads the list and another claims a single entry,
 * which comes back either as an entry through getReceiveRedPacket or as an id through
 * showRedPacketError.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.RedPacketBean;

/**
 * 红包列表与领取
 */
public interface JumpRedEnvelopeContract {
    interface JumpRedEnvelopePresenter extends Presenter {
        void showRedPacketList();

        void addReceiveRedPacket(RedPacketBean.PageInfoBean.ListBean redPacket);
    }

    interface JumpRedEnvelopeView extends NetAccessView {
        void getRedPacketList(RedPacketBean bean);

        void getReceiveRedPacket(RedPacketBean.PageInfoBean.ListBean bean);

        void showRedPacketError(int redPacketId);
    }
}
