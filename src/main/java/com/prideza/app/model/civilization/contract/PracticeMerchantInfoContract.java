package com.prideza.app.model.civilization.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.entity.PracticeMerchantInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 功能：文化实践信息
 */
public interface PracticeMerchantInfoContract {

    /**
     * Unlike the other list presenters, the caller supplies the page number here. refreshLayout is
     * passed so the matching indicator can be finished.
     */
    interface PracticeMerchantInfoPresenter extends Presenter {

        /**
         * 获取实践文化商家信息（点击卡进入）
         *
         * @param id
         */
        void showPracticeMerchantInfo(int id);

        /**
         * 获取实践文化列表信息
         *
         * @param id
         * @param page
         * @param type
         * @param isRefresh
         */
        void showPracticeCultureList(int id, int page, String type, boolean isRefresh, SmartRefreshLayout refreshLayout);

        /**
         * 更新实践文化阅读量
         *
         * @param id 实践文化信息id
         * @param num  阅读量
         */
        void showUpdateViewNum(int id, int num);
    }

    /**
     * Merchant info and culture list results. isRefresh tells a first page from an appended one.
     */
    interface PracticeMerchantInfoView extends NetAccessView {

        /**
         * 获取实践文化商家信息（点击卡进入）
         *
         * @param data
         */
        void getPracticeMerchantInfo(PracticeMerchantInfoBean data);

        /**
         * 获取实践文化列表信息
         *
         * @param data
         */
        void getPracticeCultureList(PracticeCultureListBean data, boolean isRefresh);

    }

}
