/*
 * View and presenter contract for a classified listing screen. The presenter loads the first-level
 * classify list and a list filtered by classifyId, passing the refresh layout and a refresh flag.
 * Results come back through the view's two callbacks, and the list result carries the refresh flag
 * back.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface DirectDealContract {
    interface DirectDealView extends NetAccessView {
        void getDirectDealList(GuessYouLike bean, boolean isRefresh);
        void getOneLeaveClassifyList(List<OneLeaveClassifyBean> list);
    }

    interface DirectDealPresenter extends Presenter {
       void showDirectDealList(boolean iaRefresh, SmartRefreshLayout smartRefreshLayout, String classifyId);
       void showOneLeaveClassifyList();
    }

}
