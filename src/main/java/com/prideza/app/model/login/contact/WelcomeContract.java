/*
 * Defines the welcome screen's banner load: the presenter takes no arguments and the view receives
 * the fetched banners as a list of BannerListBean.
 */
package com.prideza.app.model.login.contact;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.BannerListBean;

import java.util.List;

public interface WelcomeContract {

    /**
     * 网络请求返回数据
     */
    interface WelcomeView extends NetAccessView{
        void getBannerList(List<BannerListBean> bean);
    }

    interface WelcomePresenter extends Presenter {
        void showBannerList();
    }
}
