/*
 * Loads an article's details and sends two user actions for it: praising a comment and posting a
 * comment. All three methods follow the same pattern: show a loading indicator, build the call
 * from the API client singleton, run it through NetLoader, and do nothing in a callback unless the
 * view is still attached. Article details reach the view through getArticleDetail. Both actions
 * report only success(1) or an error message, so that value does not tell the view which action
 * finished. Every request's Disposable is registered with the base presenter's dispose manager
 * under the same class-name key.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ArticleDetailBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.home.contract.ArticleTipsDetailsContract;

import io.reactivex.disposables.Disposable;

public class ArticleTipsVideoDetailsPresenter extends BasePresenter implements ArticleTipsDetailsContract.ArticleTipsDetailsPresenter {

    /**
     * Typed as the details contract view so the callbacks can reach getArticleDetail and success.
     * The same object goes to the base constructor.
     */
    private ArticleTipsDetailsContract.ArticleTipsDetailsView mView;

    public ArticleTipsVideoDetailsPresenter(ArticleTipsDetailsContract.ArticleTipsDetailsView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showArticleDetail(int id) {
        mView.showLoadingProgress();
        // Uses NetLoaderCallBack, which receives a parsed ArticleDetailBean. The two actions below
        // use the code-aware callback and get a String body instead.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showArticleDetail(id), new NetLoaderCallBack<ArticleDetailBean>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(ArticleDetailBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getArticleDetail(data);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showUserCommentPraise(int id, int isPraise) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showUserCommentPraise(id, isPraise), new NetLoaderCallBackForCode<String>() {
            @Override
            public void onError(int code, String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showUserCommentArticle(int id, String commentContent) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showUserCommentArticle(id, commentContent), new NetLoaderCallBackForCode<String>() {
            @Override
            public void onError(int code, String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }


}
