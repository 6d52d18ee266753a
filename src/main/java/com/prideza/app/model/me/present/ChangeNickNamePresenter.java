/*
 * Submits a new user name. It shows progress first, then reports either an error message or
 * success(1) to the view. Each callback first checks that the view is still attached. The
 * request's disposable is registered so the base presenter can dispose of it.
 */
package com.prideza.app.model.me.present;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.ChangeNickNameContract;

import io.reactivex.disposables.Disposable;

public class ChangeNickNamePresenter extends BasePresenter implements ChangeNickNameContract.ChangeNickNamePresenter {

  private ChangeNickNameContract.ChangeNickNameView mView;
  public ChangeNickNamePresenter(ChangeNickNameContract.ChangeNickNameView view) {
    super(view);
    this.mView=view;
  }

  @Override
  public void showUpdateUserName(String userName) {
    mView.showLoadingProgress();
    Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateUserName(userName), new NetLoaderCallBack<String>() {
      @Override
      public void onError(String error) {
        // Skips all UI calls when the view has already detached.
        if (!mView.isDetach()) {
          mView.hideLoadingProgress();
          mView.showError(error);
        }
      }

      @Override
      public void onComplete() {
        // onComplete hides progress as well, so it is hidden again even after onSuccess has done
        // so.
        if (!mView.isDetach()) mView.hideLoadingProgress();
      }

      @Override
      public void onSuccess(String bean) {
        if (!mView.isDetach()) {
          mView.hideLoadingProgress();
          // success(1) is the only signal the view receives that the rename worked.
          mView.success(1);
        }
      }
    });
    // The key is the class name, so every request this presenter starts shares one entry.
    mRxDisposeManager.add(getClass().getName(), disposable);
  }
}
