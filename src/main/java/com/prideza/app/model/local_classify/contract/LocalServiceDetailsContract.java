/*
 * Pairs a view that receives a ServiceDetailBean with a presenter asked for one service's details
 * by its integer id.
 */
package com.prideza.app.model.local_classify.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ServiceDetailBean;

public interface LocalServiceDetailsContract {


    interface LocalServiceDetailsView extends NetAccessView {

        void getServiceDetail(ServiceDetailBean serviceDetailBean);

    }

    interface LocalServiceDetailsPresenter extends Presenter {

        void showServiceDetail(int serviceId);

    }

}
