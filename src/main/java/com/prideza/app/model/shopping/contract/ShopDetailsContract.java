package com.prideza.app.model.shopping.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.BusinessTemplateInfoBean;
import com.prideza.app.entity.ProductListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pairs the view callbacks and presenter requests for a shop details screen under MVP. The
 * presenter asks for template info, a paged product list and a follow action, and the view
 * receives each result through the matching callback.
 */
public interface ShopDetailsContract {


    public interface ShopDetailsView extends NetAccessView {
        /**
         * Receives the template info bean once the presenter's request has succeeded.
         */
        void getBusinessTemplateInfo(BusinessTemplateInfoBean bean);

        /**
         * 显示加载的产品列表信息
         *
         * @param bean
         * @param isRefresh
         */
        void getBusinessList(ProductListBean bean, boolean isRefresh);
    }

    public interface ShopDetailsPresenter extends Presenter {
        /**
         * Loads the template info for the given id and delivers it to getBusinessTemplateInfo.
         */
        void showBusinessTemplateInfo(int templateId);

        /**
         * 获取产品列表数据
         *
         * @param isRefresh
         * @param mRefreshLayout
         * @param templateId
         * @param filterLableId
         * @param categoryId
         * @param upCategoryId
         */
        void showBusinessList(boolean isRefresh, SmartRefreshLayout mRefreshLayout, int templateId, Integer filterLableId, Integer categoryId, Integer upCategoryId);

        /**
         * Sends a follow request between two user ids with the given follow type.
         */
        void showUserFollow(int followUser, int beFollowUser, int followType);

    }
}
