/*
 * Handles the check step of a phone change: loading the user's info, verifying the current phone
 * with an SMS code, and sending that code. Each request shows progress and hides it in every
 * callback. UI calls are made only while the view is attached, and the disposable is registered
 * under the class name. showCode is not declared in the contract, so a caller must hold this
 * concrete type to use it.
 */
package com.prideza.app.model.me.present;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.CheckChangeContract;

import io.reactivex.disposables.Disposable;

public class CheckChangePresenter extends BasePresenter implements CheckChangeContract.CheckChangePresenter {
  private CheckChangeContract.CheckChangeView mView;

  public CheckChangePresenter(CheckChangeContract.CheckChangeView view) {
    super(view);
    this.mView = view;
  }

  /**
   * The user info request goes through showRequest with a typed body; the other two use
   * showRequestWithoutBody with a String result.
   */
  @Override
  public void showUserInfo(int userId) {
    mView.showLoadingProgress();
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
          // The loaded bean goes to the view; nothing is kept in the presenter.
          mView.getUserInfo(bean);
        }
      }
    });
    mRxDisposeManager.add(getClass().getName(), disposable);
  }

  /**
   * Sends the current phone number and its code. The view learns the result only through
   * success(1) or showError.
   */
  @Override
  public void showVerifyOldPhone(String phoneNumber, String securityCode) {
    mView.showLoadingProgress();
    Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showVerifyOldPhone(phoneNumber, securityCode), new NetLoaderCallBack<String>() {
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
      public void onSuccess(String bean) {
        if (!mView.isDetach()) {
          mView.hideLoadingProgress();
          // success(1) means the old phone number was verified.
          mView.success(1);
        }
      }
    });

    mRxDisposeManager.add(getClass().getName(), disposable);
  }

  public void showCode(String phoneNumber) {
    mView.showLoadingProgress();
    Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSendSmsCode(phoneNumber), new NetLoaderCallBack<String>() {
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
      public void onSuccess(String bean) {
        if (!mView.isDetach()) {
          mView.hideLoadingProgress();
          // A sent code is reported as a message, not a success code, so the view can tell it
          // apart from verification.
          mView.showSuccess("短信发送成功");
        }
      }
    });
    mRxDisposeManager.add(getClass().getName(), disposable);
  }
}
