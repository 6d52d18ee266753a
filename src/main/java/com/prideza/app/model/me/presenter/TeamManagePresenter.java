/*
 * Runs the three elite-management requests for the view. Each method shows the spinner, hands an
 * API observable and a callback to NetLoader, and registers the returned Disposable in
 * mRxDisposeManager under this class's name. Every callback first checks isDetach, so nothing
 * reaches a destroyed view. The list call passes a non-null result to getEliteList; the update and
 * delete calls ignore the response text and signal success(1).
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.EliteListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.TeamManageContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 描述：团队精英管理Presenter
 */
public class TeamManagePresenter extends BasePresenter implements TeamManageContract.TeamManagePresenter {

    /**
     * Same object given to the base class, kept here with the contract type so that getEliteList
     * and success can be called on it.
     */
    private TeamManageContract.TeamManageView mView;

    public TeamManagePresenter(TeamManageContract.TeamManageView view) {
        super(view);
        mView = view;
    }

    /**
     * 获取精英列表
     *
     * @param id
     */
    @Override
    public void showEliteList(int id) {
        // Shown before the request starts; every callback path below hides it again.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showEliteList(id)
                , new NetLoaderCallBack<List<EliteListBean>>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Also hides the spinner, so it goes away whichever terminal callback
                        // NetLoader sends.
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(List<EliteListBean> result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // A null list is skipped: the spinner still hides, but the view keeps
                            // whatever it showed before.
                            if (result != null) {
                                mView.getEliteList(result);
                            }
                        }
                    }
                });

        // All three methods use the same key, so every disposable of this presenter sits under one
        // entry in the manager.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 修改精英分佣比例
     *
     * @param incomeRatio
     * @param userId
     */
    @Override
    public void showUpdateElite(double incomeRatio, int userId) {
        mView.showLoadingProgress();
        // The body-less variant gives a String that the callbacks never read; only the outcome
        // matters.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateElite(incomeRatio, userId)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // Same code as showDelElite, so a view that must react differently has
                            // to remember which call it made.
                            mView.success(1);
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 删除精英
     *
     * @param userId
     */
    @Override
    public void showDelElite(int userId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showDelElite(userId)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // No list reload happens here; the view gets only the code and must
                            // request the list again itself.
                            mView.success(1);
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
