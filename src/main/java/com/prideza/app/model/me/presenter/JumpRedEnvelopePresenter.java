/*
 * Loads a list of red packets and claims one packet at a time for the view. showRedPacketList
 * sends a single fixed request and keeps no page state. It shows no loading indicator, and on
 * success it passes the RedPacketBean to getRedPacketList. addReceiveRedPacket shows the loading
 * indicator and sends the packet's id. On error it reports the message and that id; on success it
 * returns the same packet object to the view. Both calls register their Disposable with
 * mRxDisposeManager under the class name.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.RedPacketBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.JumpRedEnvelopeContract;

import io.reactivex.disposables.Disposable;

/**
 * 描述：跳转红包页面
 */
public class JumpRedEnvelopePresenter extends BasePresenter implements JumpRedEnvelopeContract.JumpRedEnvelopePresenter {

    private JumpRedEnvelopeContract.JumpRedEnvelopeView mView;

    public JumpRedEnvelopePresenter(JumpRedEnvelopeContract.JumpRedEnvelopeView view) {
        super(view);
        mView = view;
    }

    /**
     * 红包列表显示
     */
    @Override
    public void showRedPacketList() {

        // Always asks for page 1 with a size of 200 in one request. There is no load-more path
        // here.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showRedPacketList(1, 200)
                , new NetLoaderCallBack<RedPacketBean>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            // A failed list load only shows the message. No indicator was shown,
                            // so none is hidden.
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) { //判断view是否销毁
                        }
                    }

                    @Override
                    public void onSuccess(RedPacketBean result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.getRedPacketList(result);
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);

    }

    /**
     * 领取红包
     * @param redPacket
     */
    @Override
    public void addReceiveRedPacket(RedPacketBean.PageInfoBean.ListBean redPacket) {
       mView.showLoadingProgress();
        // The packet's id goes into the request. The callbacks keep the same redPacket object, so
        // they can refer back to it.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().addReceiveRedPacket(redPacket.getId())
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                            // The view gets the failed packet's id as well as the message, so it
                            // knows which packet the claim was for.
                            mView.showRedPacketError(redPacket.getId());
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
                            // The whole packet object is passed back, not just the id. The loading
                            // indicator is hidden in onComplete, not here.
                            mView.getReceiveRedPacket(redPacket);
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);

    }

}
