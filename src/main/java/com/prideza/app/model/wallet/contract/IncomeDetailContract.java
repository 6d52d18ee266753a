/*
 * Pairs a presenter that requests one page of extension-list records, given a refresh flag and the
 * layout whose animation it stops, with a view that receives each page along with that flag.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserExtensionListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IncomeDetailContract {
    interface IncomeDetailPresenter extends Presenter {
        void showUserExtensionList(boolean IsRefresh, SmartRefreshLayout mRefreshLayout);
    }

    interface IncomeDetailView extends NetAccessView {
        void getUserExtensionList(UserExtensionListBean bean,boolean IsRefresh);
    }
}
