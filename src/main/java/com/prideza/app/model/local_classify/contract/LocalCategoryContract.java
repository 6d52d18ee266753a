/*
 * Declares the view and presenter of the local category screen. The presenter takes requests for
 * child categories, recommended merchants and merchant searches. The view, a NetAccessView,
 * receives the child category list and a merchant search result bean. The same isFirstFlag that
 * goes into a merchant request comes back to the view with the search result.
 */
package com.prideza.app.model.local_classify.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.entity.OneLeaveAllChildListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * <p>备注：同城分类的契约</p>
 */
public interface LocalCategoryContract {


    interface LocalCategoryView extends NetAccessView {

        void getLocalChildList(List<OneLeaveAllChildListBean> allChildList);

        void getLocalMerchantListSearch(LocalMerchantListSearchBean merchantListSearch, boolean isFirstFlag);

    }

    interface LocalCategoryPresenter extends Presenter {

        void showLocalChildList(int id);

        /**
         * Takes the refresh layout together with a city code and coordinates passed as strings.
         */
        void showMerchantRecommendList(boolean isFirstFlag,
                                       SmartRefreshLayout refreshLayout,
                                       String cityCode,
                                       String longitude,
                                       String latitude);

        /**
         * Filters are passed separately: a city and county code, a name or category text, two
         * service category ids, a distance and a service score, with paging given as a page number
         * and page size.
         */
        void showLocalMerchantListSearch(boolean isFirstFlag,
                                         SmartRefreshLayout refreshLayout,
                                         String cityCode,
                                         String countyCode,
                                         String nameOrCategory,
                                         int serviceCategoryId,
                                         int serviceCategoryId2,
                                         int page,
                                         int pageSize,
                                         int distance,
                                         String serviceScore
                                         );
    }

}
