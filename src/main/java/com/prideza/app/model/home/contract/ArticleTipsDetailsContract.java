/*
 * Contract for an article detail screen. The presenter loads an article by id, posts a comment on
 * an article and sets a praise status on a comment. The view has only a callback for the loaded
 * ArticleDetailBean.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ArticleDetailBean;

public interface ArticleTipsDetailsContract {
    interface ArticleTipsDetailsView extends NetAccessView {
        void getArticleDetail(ArticleDetailBean bean);
    }

    interface ArticleTipsDetailsPresenter extends Presenter {
        void showArticleDetail(int articleId);

        void showUserCommentArticle(int articleId, String content);

        void showUserCommentPraise(int commentId, int status);
    }
}
