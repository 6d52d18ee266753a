/*
 * Contract for an article list. The presenter's showArticleList takes a refresh flag and the
 * refresh layout, and the view's getArticleList receives the ArticleListBean with a refresh flag.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ArticleListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface HomeArticleTipsContract {
    interface HomeArticleTipsView extends NetAccessView {
        void getArticleList(ArticleListBean bean,boolean isRefresh);
    }

    interface HomeArticleTipsPresenter extends Presenter {
        void showArticleList(boolean isRefresh, SmartRefreshLayout smartRefreshLayout);
    }
}
