/*
 * Contract for a listing filtered by classifyId, regionId and title, which the presenter fetches
 * with a refresh flag and the refresh layout. The presenter also has a call for the first-level
 * classify list. The view receives the list with its refresh flag, and the classify list, through
 * separate callbacks.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface HelpFarmersContract {
    interface HelpFarmersView extends NetAccessView {
        void getHelpFarmerList(GuessYouLike bean, boolean isRefresh);
        void getOneLeaveClassifyList(List<OneLeaveClassifyBean> list);
    }

    interface HelpFarmersPresenter extends Presenter {
       void showHelpFarmerList(boolean iaRefresh, SmartRefreshLayout smartRefreshLayout, String classifyId,String regionId,String title);
       void showOneLeaveClassifyList();
    }

}
