package com.prideza.app.model.civilization.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.NewsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 功能：新闻
 */
public interface NewsListContract {

    /**
     * One presenter serves both the news list and the red culture list. Both deliver their results
     * through the same view method.
     */
    interface NewsListPresenter extends Presenter {

        /**
         * 获取新闻列表
         *
         * @param isRefresh 刷新
         * @param refreshLayout
         */
        void showNewsList(boolean isRefresh, SmartRefreshLayout refreshLayout);

        /**
         * 获取红色文化列表
         *
         * @param isRefresh 刷新
         * @param refreshLayout
         */
        void showRedList(boolean isRefresh, SmartRefreshLayout refreshLayout);

    }

    /**
     * isRefresh repeats the flag the request was made with, so the view can tell page 1 from a
     * later page.
     */
    interface NewsListView extends NetAccessView {

        /**
         * 获取新闻列表
         *
         * @param data
         * @param isRefresh 刷新
         */
        void getNewsList(NewsListBean data, boolean isRefresh);

    }

}
