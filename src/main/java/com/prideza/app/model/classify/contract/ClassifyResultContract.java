/*
 * Pairs a product-list view, which receives each page with its refresh flag, with a presenter that
 * loads pages by sort and category ids.
 */
package com.prideza.app.model.classify.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ProductListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ClassifyResultContract {
    interface ClassifyResultView extends NetAccessView {
        void getProductList(ProductListBean bean, boolean isRefresh);
    }

    interface ClassifyResultPresenter extends Presenter {
        /**
         * The category ids are boxed Integers, so callers can pass null.
         */
        void showProductList(boolean isRefresh, SmartRefreshLayout mRefreshLayout, int sort, Integer firstId, Integer secondId, Integer threeId);
    }
}
