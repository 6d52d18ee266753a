/*
 * Defines the wallet screen's four loads, each with a matching view callback: fund info, paged
 * balance-pay records, the withdrawal explanation, and paged cash-draw records. The two paged
 * loads take a refresh flag and a refresh layout, and their callbacks get the flag back. The
 * withdrawal explanation arrives as a list of strings rather than a bean.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.FundInfoBean;
import com.prideza.app.entity.UserBalancePayBean;
import com.prideza.app.entity.UserCashDrawsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface MyWalletContract {
    interface MyWalletPresenter extends Presenter {
        void showFundInfo();

        void showUserBalancePay(boolean IsRefresh, SmartRefreshLayout mRefreshLayout);

        void showWithdrawExplain();

        void showUserCashDrawsList(boolean IsRefresh, SmartRefreshLayout mRefreshLayout);
    }

    interface MyWalletView extends NetAccessView {
        void getFundInfo(FundInfoBean bean);

        void getUserBalancePay(UserBalancePayBean bean, boolean IsRefresh);

        /**
         * The explanation is passed as a plain list of strings, with no wrapping bean.
         */
        void getWithdrawExplain(List<String> bean);

        void getUserCashDrawsList(UserCashDrawsListBean bean, boolean IsRefresh);
    }
}
