/*
 * Pairs a presenter and a view for a paged product list. The presenter takes isRefresh and the
 * layout whose indicator it must finish, and the view gets each page back with the same isRefresh
 * flag.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.GuessYouLike;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface HomeAutarkyContract {

    interface HomeAutarkyView extends NetAccessView {

        void getSelfProductList(GuessYouLike mGuessYouLike,boolean isRefresh);

    }


    interface HomeAutarkyPresenter extends Presenter {

        void showSelfProductList(boolean isRefresh, SmartRefreshLayout mRefreshLayout);

    }

}
