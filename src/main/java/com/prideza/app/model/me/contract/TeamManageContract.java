/*
 * Contract for elite management: TeamManagePresenter feeds the list to getEliteList, while the
 * ratio update and the removal both end in success(1), so the code alone cannot tell the view
 * which one finished.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.EliteListBean;

import java.util.List;

/**
 * 团队精英管理：列表、修改分佣比例、删除；修改和删除成功时 success(1)
 */
public interface TeamManageContract {
    interface TeamManagePresenter extends Presenter {
        void showEliteList(int id);

        void showUpdateElite(double incomeRatio, int userId);

        void showDelElite(int userId);
    }

    interface TeamManageView extends NetAccessView {
        void getEliteList(List<EliteListBean> list);
    }
}
