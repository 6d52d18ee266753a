/*
 * Pairs the gift bag list screen with its presenter: the presenter is asked for page p as a
 * string, with a refresh flag and the layout, and the view receives the page with the same flag.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.SpreeListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface SpreeListContract {
    interface SpreeListView extends NetAccessView {
        void getSpreeList(SpreeListBean spreeListBean, boolean isRefresh);
    }

    interface SpreeListPresenter extends Presenter {
        void showSpreeList(String p, boolean isRefresh, SmartRefreshLayout smartRefreshLayout);
    }
}
