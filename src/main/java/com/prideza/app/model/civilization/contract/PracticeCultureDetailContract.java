/*
 * Pairs a presenter that requests one practice-culture entry by id with a view that receives that
 * entry as a list item bean.
 */
package com.prideza.app.model.civilization.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.PracticeCultureListBean;

/**
 * 功能：实践文化信息详情
 */
public interface PracticeCultureDetailContract {

    /**
     * The id is passed as a string.
     */
    interface PracticeCultureDetailPresenter extends Presenter {

        /**
         * 获取实践文化信息详情
         *
         * @param id 实践文化信息id
         */
        void showPracticeCultureDetail(String id);

    }

    /**
     * Errors and progress reach this view through the shared network view methods.
     */
    interface PracticeCultureDetailView extends NetAccessView {

        /**
         * 获取实践文化信息详情
         *
         * @param data
         */
        void getPracticeCultureDetail(PracticeCultureListBean.ListBean data);
    }

}
