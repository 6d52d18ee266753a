/*
 * Pairs a presenter with two loads, a paged contribute list and an unpaged V2 contribute info,
 * with a view that has one callback for each. The paged one takes a refresh flag and a refresh
 * layout, and echoes the flag back.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserContributeList;
import com.prideza.app.entity.V2UserContributeSInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface MyDedicateV2Contract {
    interface MyDedicateV2Presenter extends Presenter {
        void showUserContributeList(boolean IsRefresh, SmartRefreshLayout mRefreshLayout);
        /**
         * Unpaged, so it takes no refresh flag or layout.
         */
        void showV2UserContributeSInfo();
    }

    interface MyDedicateV2View extends NetAccessView {
        void getUserContributeList(UserContributeList bean, boolean IsRefresh);
        void getV2UserContributeSInfo(V2UserContributeSInfoBean bean);
    }
}
