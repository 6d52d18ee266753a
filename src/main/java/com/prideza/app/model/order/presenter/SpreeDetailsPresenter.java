/*
 * Loads one gift bag's details and passes them to the view. The single request goes through
 * NetLoader, and its Disposable is kept in mRxDisposeManager under this class's name. Each
 * callback hides the loading indicator and skips the view once it is detached.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.SpreeDetailBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.SpreeDetailsContract;

import io.reactivex.disposables.Disposable;

/**
 * @note SpreeDetailsPresenter --礼包详情Presenter
 **/
public class SpreeDetailsPresenter extends BasePresenter implements SpreeDetailsContract.SpreeDetailsPresenter {
  private SpreeDetailsContract.SpreeDetailsView mView;

  public SpreeDetailsPresenter(SpreeDetailsContract.SpreeDetailsView view) {
    super(view);
    this.mView = view;
  }

  /**
   * @param businessId 商品ID
   * @param giftbagId  礼包ID
   * @note 查询礼包详情
   */
  @Override
  public void setGiftbagDetail(int businessId, String giftbagId) {
    // The arguments are reordered for the client, giftbagId first and then businessId. No loading
    // indicator is shown here, though all three callbacks hide it.
    Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showGiftbagDetail(giftbagId, businessId),
        new NetLoaderCallBack<SpreeDetailBean>() {
          @Override
          public void onError(String e) {
            if (!mView.isDetach()) {
              mView.hideLoadingProgress();
              mView.showError(e);
            }
          }

          @Override
          public void onSuccess(SpreeDetailBean data) {
            if (!mView.isDetach()) {
              mView.hideLoadingProgress();
              mView.getGiftbagDetail(data);
            }
          }

          @Override
          public void onComplete() {
            if (!mView.isDetach()) {
              mView.hideLoadingProgress();
              // Sends code 1 on completion, after getGiftbagDetail has already delivered the data
              // in onSuccess.
              mView.success(1);
            }
          }
        });
    mRxDisposeManager.add(this.getClass().getName(), disposable);
  }
}
