/*
 * Declares the two requests a practice-culture list screen needs: a category list, and a paged
 * merchant list filtered by category id. It also declares the view callbacks that receive each
 * result. The isRefresh flag goes from the request to the callback, so the view can tell a refresh
 * from a load-more.
 */
package com.prideza.app.model.civilization.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.PracticeClassifyListBean;
import com.prideza.app.entity.PracticeMerchantListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 功能：实践文化列表
 */
public interface PracticeCultureListContract {

    /**
     * The implementation ends the refresh or load-more animation on refreshLayout when a merchant
     * request finishes.
     */
    interface PracticeCultureListPresenter extends Presenter {

        /**
         * 获取文化实践类别列表
         */
        void showPracticeClassifyList();

        /**
         * 获取实践文化列表
         *
         * @param id 分类id
         * @param isRefresh 刷新
         * @param refreshLayout
         */
        void showPracticeMerchantList(String id, boolean isRefresh, SmartRefreshLayout refreshLayout);

    }

    /**
     * getPracticeMerchantList receives the same isRefresh flag that was passed to
     * showPracticeMerchantList.
     */
    interface PracticeCultureListView extends NetAccessView {

        /**
         * 获取文化实践类别列表
         *
         * @param data
         */
        void getPracticeClassifyList(List<PracticeClassifyListBean> data);

        /**
         * 获取实践文化列表
         *
         * @param data
         * @param isRefresh
         */
        void getPracticeMerchantList(PracticeMerchantListBean data, boolean isRefresh);
    }

}
