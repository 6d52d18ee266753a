/*
 * Pairs a view and a presenter for a paged list of article comments. showArticleMoreComment takes
 * a refresh flag, the refresh layout and the article id. The view's getArticleMoreComment receives
 * the resulting bean along with a refresh flag.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ArticleMoreCommentBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ArticleTipsCommentListContract {

    interface ArticleTipsCommentListView extends NetAccessView {
        void getArticleMoreComment(ArticleMoreCommentBean bean, boolean isRefresh);
    }
    interface ArticleTipsCommentListPresenter extends Presenter{
        void showArticleMoreComment(boolean iaRefresh, SmartRefreshLayout smartRefreshLayout,int articleId);
    }
}
