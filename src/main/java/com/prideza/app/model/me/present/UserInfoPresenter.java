/*
 * Loads a user's profile and updates the avatar for the view's profile screen. Neither request
 * shows progress before it starts, yet every callback hides it, so a caller that wants progress
 * shown must show it first. UI calls are made only while the view is attached, and both
 * disposables are registered under the class name.
 */
package com.prideza.app.model.me.present;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.UserInfoContract;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BasePresenter implements UserInfoContract.UserInfoPresenter {

  private UserInfoContract.UserInfoView mView;
  public UserInfoPresenter(UserInfoContract.UserInfoView view) {
    super(view);
    this.mView=view;
  }

  /**
   * Unlike the other presenters, this method does not call showLoadingProgress.
   */
  @Override
  public void showUserInfo(int userId) {
    Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserInfo(userId), new NetLoaderCallBack<UserInfoBean>() {
      @Override
      public void onError(String error) {
        if (!mView.isDetach()) {
          mView.hideLoadingProgress();
          mView.showError(error);
        }
      }

      @Override
      public void onComplete() {
        if (!mView.isDetach()) {
          mView.hideLoadingProgress();
        }
      }

      @Override
      public void onSuccess(UserInfoBean bean) {
        if (!mView.isDetach()) {
          mView.hideLoadingProgress();
          // The profile goes straight to the view.
          mView.getUserInfo(bean);
        }
      }
    });
    mRxDisposeManager.add(getClass().getName(), disposable);
  }

  /**
   * The avatar string is sent exactly as given, with no check.
   */
  @Override
  public void showUpdateAvatar(String avatar) {
    Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateAvatar(avatar), new NetLoaderCallBack<String>() {
      @Override
      public void onError(String message) {
        if (!mView.isDetach()) {
          mView.hideLoadingProgress();
          mView.showError(message);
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
          // success(2) marks an avatar update. A profile load reports through getUserInfo instead,
          // so the view can tell which request finished.
          mView.success(2);
        }
      }
    });
    mRxDisposeManager.add(getClass().getName(), disposable);
  }
}
