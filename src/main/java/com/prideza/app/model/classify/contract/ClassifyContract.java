/*
 * Defines the classify screen's contract: the presenter loads top-level categories for a store and
 * level and picks child lists, and the view receives the category list plus a hot-seller list of
 * child entries.
 */
package com.prideza.app.model.classify.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.OneLeaveClassifyBean;

import java.util.List;

public interface ClassifyContract {
    interface ClassifyView extends NetAccessView {
        //分类数据回调
        void getClassifyList(List<OneLeaveClassifyBean> classifyList, List<OneLeaveClassifyBean.ChildList> hotSeller);
    }

    interface ClassifyPresenter extends Presenter {
        //展示一级分类
        void showOneLeaveClassifyList(int storeid, int categoryLevel);
        //展示二级分类
        void showChildList(List<OneLeaveClassifyBean> classifyList, int position, int i);
    }
}
