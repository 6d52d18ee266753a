/*
 * Contract for choosing a red packet: one paged request is filtered by a list of type ids, and
 * each page returns with the same isRefresh flag so the view knows whether to replace or append.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserRedPacketListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 选择可用红包（分页）
 */
public interface SelectRedPacketContract {
    interface SelectRedPacketPresenter extends Presenter {
        void showOptionalList(boolean isRefresh, SmartRefreshLayout refreshLayout, List<Integer> typeIds);
    }

    interface SelectRedPacketView extends NetAccessView {
        void getOptionalList(UserRedPacketListBean bean, boolean isRefresh);
    }
}
