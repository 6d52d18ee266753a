/*
 * Pairs the product detail screen with its presenter: the view receives the product details and
 * the default address. showAddOrCancel and showCheckAddressIsBuyProduct, which takes the address
 * as a JSON string, have no dedicated callback in this view.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.GoodsDetailsBean;

/**
 * describe:商品详情
 */
public interface GoodsDetailsContract {
    interface GoodsDetailsView extends NetAccessView {
        void getGoodsDetails(GoodsDetailsBean goodsDetailsBean);
        void getDefUserAddress(DefUserAddressBean defUserAddressBean);
    }

    interface GoodsDetailsPresenter extends Presenter {
        void showGoodsDetails(int id);
        void showAddOrCancel(int id);
        void showDefUserAddress();
        void showCheckAddressIsBuyProduct(int goodsId, String adressJson);

    }
}
