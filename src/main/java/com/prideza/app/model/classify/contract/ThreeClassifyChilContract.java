/*
 * Pairs a view that receives a list of child category entries with a presenter that loads them for
 * one category id.
 */
package com.prideza.app.model.classify.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.OneLeaveClassifyBean;

import java.util.List;

public interface ThreeClassifyChilContract {
    interface ThreeClassifyChildView extends NetAccessView {
        void getThreeClassifyChild(List<OneLeaveClassifyBean.ChildList> threeChildLevel);
    }

    interface ThreeClassifyChildPresenter extends Presenter {
        void showThreeClassifyChild(int categoryId);
    }
}
