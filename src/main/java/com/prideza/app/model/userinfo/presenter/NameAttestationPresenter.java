/*
 * Submits real-name verification (name, ID card number and two image values) and loads the card
 * info already on record. The submission uses the code-aware NetLoader variant so the view
 * receives the server's error code. Every failure code is passed through success(code), while
 * success itself passes 1. Loading card info uses the plain variant and hands a UserCardInfoBean
 * to getUserCardInfo. All callbacks act only while the view is attached.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.userinfo.contract.NameAttestationContract;

import io.reactivex.disposables.Disposable;

public class NameAttestationPresenter extends BasePresenter implements NameAttestationContract.NameAttestationPresenter {

    private NameAttestationContract.NameAttestationView mView;

    public NameAttestationPresenter(NameAttestationContract.NameAttestationView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showRealAuthentication(String realName, String idCard, String obverseImg, String oppositeImg) {
        mView.showLoadingProgress();
        // The ForCode loader is what supplies the int code to onError; the plain loader used
        // elsewhere gives only a message.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showRealAuthentication(realName,idCard,obverseImg,oppositeImg),
                new NetLoaderCallBackForCode<String>() {
                    @Override
                    public void onError(int code, String e) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            // code -56 reaches the view without an error message
                            if(code!=-56){
                                mView.showError(e);
                            }
                            // Error codes share success() with the success code 1, so the view
                            // must tell failure from success by value: code -56 gives
                            // success(-56), while a code such as -1 shows the message and then
                            // gives success(-1).
                            mView.success(code);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserCardInfo() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserCardInfo(),
                new NetLoaderCallBack<UserCardInfoBean>() {
                    @Override
                    public void onError(String e) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(UserCardInfoBean data) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.getUserCardInfo(data);
                        }
                    }
                });
        // Shares the class-name key with the submission request in the inherited dispose manager.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

}
