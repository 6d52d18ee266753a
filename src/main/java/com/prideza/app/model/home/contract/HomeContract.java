/*
 * Contract between the home screen view and its presenter. Each show... request on the presenter
 * has a matching get... callback on the view. The requests cover the spree list by type, banners,
 * update info by type and version, and paged guess-you-like items filtered by classify and region.
 * They also cover the local first-level classify list and merchant recommendations by region code
 * and coordinates.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.HomeSpreeBean;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.entity.UpdateInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 首页 合同
 */
public interface HomeContract {
    interface HomeView extends NetAccessView {
        void getSpreeList(List<HomeSpreeBean> list);

        void getBannerList(List<BannerListBean> list);


        void getGuessYouLike(GuessYouLike bean,boolean isRefresh);

        void getLocalOneLeaveClassifyList(List<OneLeaveClassifyListBean> list);

        void getMerchantRecommendList(LocalMerchantListSearchBean list);

        void getUpdate(UpdateInfoBean baen);

    }

    interface HomePresenter extends Presenter {
        void showSpreeList(String type);

        void showBannerList();

        void showUpdate(int type, String version);


        /**
         * Classify, region and page are boxed Integer, so callers may pass null; this is the only
         * request that also takes the refresh layout and flag.
         */
        void showGuessYouLike(boolean isRefresh, SmartRefreshLayout smartRefreshLayout, Integer classifyId, Integer regionId, Integer pageNum);

        void showLocalOneLeaveClassifyList();

        void showMerchantRecommendList(String regionCode, String longitude, String latitude);

    }

}
