/*
 * Loads a paged list of further comments for one article and feeds each page to the view, driving
 * a SmartRefreshLayout's refresh and load-more states. showArticleMoreComment first moves the
 * shared page counter with savePage, so the request carries the new page number. The callbacks
 * then stop the matching animation through refreshComplete and, on error, roll the counter back.
 * The layout passed in is kept in a field because the callbacks run later and refreshComplete
 * reads it from there.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ArticleMoreCommentBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.ArticleTipsCommentListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class ArticleTipsCommentListPresenter extends BasePresenter implements
        ArticleTipsCommentListContract.ArticleTipsCommentListPresenter {

    private ArticleTipsCommentListContract.ArticleTipsCommentListView mView;
    /**
     * Page counter shared across calls. It starts at 0, so a first load-more asks for page 1, and
     * a refresh always restarts it at 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private SmartRefreshLayout mRefreshLayout;

    public ArticleTipsCommentListPresenter(ArticleTipsCommentListContract.ArticleTipsCommentListView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showArticleMoreComment(boolean isRefresh, SmartRefreshLayout refreshLayout, int articleId) {
        mView.showLoadingProgress();
        mRefreshLayout = refreshLayout;
        // Saved before savePage changes the counter, so that a failed refresh can restore it.
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showArticleMoreComment(articleId, page, pageSize), new NetLoaderCallBack<ArticleMoreCommentBean>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                    refreshComplete(isRefresh);
                    // After a failed load-more the page steps back, so a failed load-more of page 3
                    // leaves page at 2 and the next load-more asks for 3 again.
                    // A failed refresh keeps the page of the list still shown.
                    if (isRefresh) {
                        page = previousPage;
                    } else {
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(ArticleMoreCommentBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // isRefresh is passed along so the view can tell whether this data comes from
                    // a refresh or from a further page.
                    mView.getArticleMoreComment(data, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    private void resetPage() {
        page--;
    }

    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Chooses which animation to stop from the same flag the request used. It reads
     * mRefreshLayout, so showArticleMoreComment must have set that field first.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

}
