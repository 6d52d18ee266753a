/*
 * Fetches the user's share data and passes it to the view. The loading indicator is shown before
 * the request, then hidden by whichever callback runs. On error the message goes to showError, and
 * on success the UserShareBean goes to getUserShare. Every callback checks mView.isDetach() first,
 * so a destroyed view is left untouched. The Disposable is stored in mRxDisposeManager under the
 * class name.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserShareBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.InviteFriendsContract;

import io.reactivex.disposables.Disposable;

/**
 * 描述：邀请好友Presenter
 */
public class InviteFriendsPresenter extends BasePresenter implements InviteFriendsContract.InviteFriendsPresenter {

    private InviteFriendsContract.InviteFriendsView mView;

    public InviteFriendsPresenter(InviteFriendsContract.InviteFriendsView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showUserShare() {
        // Shown first so the callbacks can hide it whether the request fails or succeeds.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserShare()
                , new NetLoaderCallBack<UserShareBean>() {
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
                    public void onSuccess(UserShareBean result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // The result is handed on unchanged, with no null check.
                            mView.getUserShare(result);
                        }
                    }
                });

        // This key is shared with every other request this presenter starts.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
