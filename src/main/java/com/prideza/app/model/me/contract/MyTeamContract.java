/*
 * Contract with a single request for the team data, answered by getMyTeam with a MyTeamV2Bean.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MyTeamV2Bean;

/**
 * 我的团队
 */
public interface MyTeamContract {
    interface MyTeamPresenter extends Presenter {
        void showMyTeam();
    }

    interface MyTeamView extends NetAccessView {
        void getMyTeam(MyTeamV2Bean bean);
    }
}
