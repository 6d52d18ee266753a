/*
 * Links a view showing a merchant's service counts and service list with a presenter that loads
 * them and changes publish status. Each presenter request has a view callback here, and the
 * publish status given to showUpdatePublishStatus has a counterpart int in getUpdatePublishStatus.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ServiceCountBean;
import com.prideza.app.entity.ServiceListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface SellServiceListContract {
    interface  SellServiceListView extends NetAccessView{
        void getServiceCount(ServiceCountBean serviceCountBean);
        /**
         * isMore is the flag passed to showServiceList, returned with the list.
         */
        void getServiceList(ServiceListBean serviceListBean,boolean isMore);
        void getUpdatePublishStatus(int publishStatus);
    }
    interface  SellServiceListPresenter extends Presenter{
        void  showServiceCount();
        /**
         * The refresh widget is passed in so the presenter holds a reference to it for this
         * request, and page selects which page to load.
         */
        void  showServiceList(int page,boolean isMore, SmartRefreshLayout smartRefreshLayout);
        /**
         * 服务上下架接口
         */
        void  showUpdatePublishStatus(ServiceListBean.ListBean listBean , int publishStatus);

    }
}
