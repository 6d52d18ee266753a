/*
 * Handles the confirm step of a phone change: sending an SMS code to the new number, then
 * submitting that number with the code. Both requests follow the same pattern. Progress is shown
 * first. Each callback hides it only when the view is still attached. Both disposables are
 * registered under the class name.
 */
package com.prideza.app.model.me.present;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.ConfirmChangePhoneContract;

import io.reactivex.disposables.Disposable;

public class ConfirmChangePhonePresenter extends BasePresenter implements ConfirmChangePhoneContract.ConfirmChangePhonePresenter {
  private ConfirmChangePhoneContract.ConfirmChangePhoneView mView;

  public ConfirmChangePhonePresenter(ConfirmChangePhoneContract.ConfirmChangePhoneView view) {
    super(view);
    this.mView = view;
  }

  /**
   * Sends a code to the number given. It matches CheckChangePresenter.showCode, including the
   * success message.
   */
  @Override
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
          mView.showSuccess("短信发送成功");
        }
      }
    });
    mRxDisposeManager.add(getClass().getName(), disposable);
  }

  /**
   * Submits the new number and the code that was received for it. Success is reported as
   * success(1).
   */
  @Override
  public void showUpdatePhone(String phoneNumber, String securityCode) {
    mView.showLoadingProgress();
    Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdatePhone(phoneNumber, securityCode), new NetLoaderCallBack<String>() {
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
          // success(1) here means the phone number was replaced.
          mView.success(1);
        }
      }
    });
    // Shares its key with showCode, so both requests sit under one entry.
    mRxDisposeManager.add(getClass().getName(), disposable);
  }
}
