/*
 * Contract for the user's red packets: a paged list request carries the refresh layout and the
 * isRefresh flag, which is echoed back with each page, and a separate count request is answered by
 * its own callback.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserRedPacketCountBean;
import com.prideza.app.entity.UserRedPacketListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的红包：分页列表和红包金额统计
 */
public interface RedPacketContract {
    interface RedPacketPresenter extends Presenter {
        void showUserRedPacketList(boolean isRefresh, SmartRefreshLayout refreshLayout);

        void showUserRedPacketCount();
    }

    interface RedPacketView extends NetAccessView {
        void getUserRedPacketList(UserRedPacketListBean bean, boolean isRefresh);

        void getUserRedPacketCount(UserRedPacketCountBean bean);
    }
}
