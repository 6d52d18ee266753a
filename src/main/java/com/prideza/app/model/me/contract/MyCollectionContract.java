/*
 * Contract for favourited products: the view loads the category list, then pages through products
 * filtered by a category value, and isRefresh is echoed back so a page either replaces or extends
 * the list.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ProductCollectClassifyListBean;
import com.prideza.app.entity.ProductCollectListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 商品收藏：分类、分页列表、取消收藏；success(1) 列表加载完成，success(2) 取消成功
 */
public interface MyCollectionContract {
    interface MyCollectionPresenter extends Presenter {
        void showProductCollectClassifyList();

        void showProductCollectList(boolean isRefresh, SmartRefreshLayout refreshLayout, int productClassify);

        /**
         * Handles one product id, while showBatchCancel takes a whole list of ids.
         */
        void showAddOrCancel(int productId);

        void showBatchCancel(List<Integer> idList);
    }

    interface MyCollectionView extends NetAccessView {
        void getProductCollectClassifyList(List<ProductCollectClassifyListBean> list);

        void getProductCollectList(ProductCollectListBean bean, boolean isRefresh);
    }
}
