/*
 * Contract for followed shops: the view has separate page callbacks for two list types, each
 * echoing isRefresh, and a single call sets follow state from a business id, a flag and a type.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MyFollowListBean;
import com.prideza.app.entity.MyLocalFollowListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 店铺关注：商城与生活服务两个分页列表，取消关注；success(1) 商城列表完成，success(2) 关注状态已改，success(3) 生活服务列表完成
 */
public interface ShopFollowContract {
    interface ShopFollowPresenter extends Presenter {
        void showMyFollowList(boolean isRefresh, SmartRefreshLayout refreshLayout);

        void showUserFollow(int businessId, int isFollow, int type);
    }

    interface ShopFollowView extends NetAccessView {
        void getMyFollowList(MyFollowListBean bean, boolean isRefresh);

        void getMyLocalFollowList(MyLocalFollowListBean bean, boolean isRefresh);
    }
}
