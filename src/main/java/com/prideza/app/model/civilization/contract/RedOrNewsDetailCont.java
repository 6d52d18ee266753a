/*
 * Declares the detail request for a red-culture or news article by its int id, and a call that
 * reports that article's view count. It also declares the callback that delivers the detail bean.
 */
package com.prideza.app.model.civilization.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.RedOrNewsDetailBean;

/**
 * 功能：红色文化或者新闻文化详情
 */
public interface RedOrNewsDetailCont {

    /**
     * Both methods take the same article id.
     */
    interface RedOrNewsDetailPresenter extends Presenter {

        /**
         * 获取红色文化或者新闻文化详情
         *
         * @param id 新闻或者红色文化参数
         */
        void showRedOrNewsDetail(int id);

        /**
         * 更新红色文化或者新闻文化阅读量
         *
         * @param id   新闻或者红色文化参数
         * @param viewNum   阅读量
         */
        void showUpdateViewNum(int id, int viewNum);
    }

    /**
     * Only the detail request has a result callback here.
     */
    interface RedOrNewsDetailView extends NetAccessView {

        /**
         * 获取红色文化或者新闻文化详情
         *
         * @param data
         */
        void getRedOrNewsDetail(RedOrNewsDetailBean data);
    }

}
