/*
 * Declares the two sides of a notice detail screen: the presenter is asked with an int id, and the
 * view is handed a SystemNoticeDetailBean.
 */
package com.prideza.app.model.chat.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.SystemNoticeDetailBean;

/**
 * One system notice, loaded by id.
 */
public interface SystemNotifiDetailsContract {

    interface SystemNotifiDetailsView extends NetAccessView {

        /**
         * Despite its get prefix, this takes the loaded notice as input and returns nothing.
         */
        void getSystemNoticeDetail(SystemNoticeDetailBean data);
    }

    interface SystemNotifiDetailsPresenter extends Presenter {

        void showSystemNoticeDetail(int id);
    }
}
