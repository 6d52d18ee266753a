/*
 * Contract for a red packet screen. showRedPacketList fetches packets using the refresh layout and
 * a refresh flag, and addReceiveRedPacket submits one ListBean entry. The view gets the list
 * through getRedPacketList and the entry back through getReceiveRedPacket, each with a refresh
 * flag.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.RedPacketBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface DrawRedPackageContract {
    interface DrawRedPackageView extends NetAccessView {
        void getRedPacketList(RedPacketBean bean,boolean isRefresh);
        void getReceiveRedPacket(RedPacketBean.PageInfoBean.ListBean listBean,boolean isRefresh);
    }
    interface DrawRedPackagePresenter extends Presenter {
        void showRedPacketList(boolean isRefresh, SmartRefreshLayout smartRefreshLayout);
        void addReceiveRedPacket(RedPacketBean.PageInfoBean.ListBean listBean);
    }
}
