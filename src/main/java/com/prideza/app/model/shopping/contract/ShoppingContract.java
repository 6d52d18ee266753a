package com.prideza.app.model.shopping.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MyOrderCartListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Pairs the cart screen's view callbacks with its presenter requests under MVP. The presenter
 * loads the paged cart, changes an item's quantity and deletes selected items, and the view
 * receives the loaded list and the confirmed quantity change.
 */
public interface ShoppingContract {
    interface ShoppingView extends NetAccessView {
        void getMyOrderCartList(MyOrderCartListBean bean, boolean isRefresh);

        /**
         * Receives the same quantity and spec id that were sent, once the server has accepted the
         * change.
         */
        void getChangeCartNum(int goodsNumber, int productSpecsId);
    }

    interface ShoppingPresenter extends Presenter {
        /**
         * 获取购物车列表
         *
         * @param isRefresh
         * @param smartRefreshLayout
         */
        void showMyOrderCartList(boolean isRefresh, SmartRefreshLayout smartRefreshLayout);

        /**
         * 购物车修改
         */
        void showChangeCartNum(int goodsNumber, int productSpecsId);

        /**
         * 购物车删除
         */
        void showDeleteOrderCart(List<MyOrderCartListBean.ListBean> mBeans);
    }

}
