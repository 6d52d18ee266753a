/*
 * Contract for picking team members to make elite: the view asks for member pages by keyword, gets
 * each page back with the same isRefresh flag so it can replace or append rows, and then sends the
 * chosen user ids in one add call.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.LeagueListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 添加团队精英：分页的成员列表，success(1) 列表加载完成，success(2) 添加成功
 */
public interface AddTeamEliteContract {
    interface AddTeamElitePresenter extends Presenter {
        void showLeagueList(boolean isRefresh, SmartRefreshLayout refreshLayout, String keyword, int excludeType);

        void showAddElite(ArrayList<Integer> idList);
    }

    interface AddTeamEliteView extends NetAccessView {
        void getLeagueList(LeagueListBean bean, boolean isRefresh);
    }
}
