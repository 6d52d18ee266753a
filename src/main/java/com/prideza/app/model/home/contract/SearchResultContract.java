/*
 * Contract for product search results. showSearchProduct takes a refresh flag, the refresh layout,
 * a keyword, and boxed Integer category, order type and region filters. The view gets the
 * ProductListBean back with the refresh flag.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ProductListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface SearchResultContract {
    interface SearchResultView extends NetAccessView {
        void getSearchProduct(ProductListBean bean, boolean isRefresh);
    }

    interface SearchResultPresenter extends Presenter {
        void showSearchProduct(boolean isRefresh, SmartRefreshLayout smartRefreshLayout, String keyword, Integer categoryId, Integer orderType,Integer regionId);
    }
}
