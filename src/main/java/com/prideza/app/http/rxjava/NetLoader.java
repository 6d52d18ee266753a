/*
 * Runs Observable<BaseResponse> requests off the main thread and turns each response into callback
 * calls on the main thread. All five methods share one flow: subscribe on the io scheduler,
 * observe on the main thread, and dispatch on the body code. A code of 200 is success, -99
 * triggers showTokenError before the error callback, and any other code is an error carrying the
 * server message. Stream failures become text through NetLoaderExceptionHandle. The methods differ
 * only in which callback interface they feed and what accompanies success or error, and each
 * returns its Disposable for cancellation.
 */
package com.prideza.app.http.rxjava;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.prideza.app.base.basebean.BaseResponse;
import com.prideza.app.core.App;
import com.prideza.app.model.login.ui.activity.LoginActivity;
import com.prideza.app.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NetLoader {
    /**
     * Example: code 200 with result R calls onSuccess(R) and then onComplete(). Code 500 in the
     * body calls onError with the server message and is still followed by onComplete(), because a
     * non-200 body code is a normal emission.
     */
    public static <T> Disposable showRequest(Observable<BaseResponse<T>> observable, final NetLoaderCallBack<T> callBack) {

        // Work runs on the io scheduler and callbacks run on the main thread. doOnComplete sits
        // upstream of doOnError, so onComplete fires only when the source completes normally,
        // never on the error path.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(callBack::onComplete)
                .doOnError(throwable -> {
                    callBack.onError(NetLoaderExceptionHandle.handleException(throwable));
                })
                .subscribe(baseResponse -> {
                            switch (baseResponse.getCode()) {
                                case 200:
                                    callBack.onSuccess(baseResponse.getResult());
                                    break;
                                case -99:
                                    // The session reset runs before onError, so the login screen
                                    // is already launching when the caller handles the message.
                                    showTokenError();
                                    callBack.onError(baseResponse.getMessage());
                                    break;
                                default:
                                    callBack.onError(baseResponse.getMessage());
                                    break;
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                NetLoaderLogUtil.printE("请求错误:" + throwable.getMessage());
                            }
                        });
    }

    /**
     * 根据错误码确定不同情况
     */
    public static <T> Disposable showRequestForCode(Observable<BaseResponse<T>> observable, final NetLoaderCallRequestForCode<T> callBack) {

        // Same flow as showRequest, but success also delivers the server message and errors also
        // deliver the body code.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(callBack::onComplete)
                .doOnError(throwable -> {
                    // Stream failures have no body code, so every one of them reports 500, whether
                    // it is a timeout, a parse error or an HTTP status.
                    callBack.onError(NetLoaderExceptionHandle.handleException(throwable), 500);
                })
                .subscribe(baseResponse -> {
                            switch (baseResponse.getCode()) {
                                case 200:
                                    callBack.onSuccess(baseResponse.getResult(), baseResponse.getMessage());
                                    break;
                                case -99:
                                    showTokenError();
                                    callBack.onError(baseResponse.getMessage(), baseResponse.getCode());
                                    break;
                                default:
                                    callBack.onError(baseResponse.getMessage(), baseResponse.getCode());
                                    break;
                            }
                        }
                        , throwable -> NetLoaderLogUtil.printE("请求错误:" + throwable.getMessage()));
    }


    /**
     * For responses typed as a raw BaseResponse, where no typed result is read; success therefore
     * hands the callback the server message.
     */
    public static Disposable showRequestWithoutBody(Observable<BaseResponse> observable, final NetLoaderCallBack<String> callBack) {

        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(callBack::onComplete)
                .doOnError(throwable -> {
                    callBack.onError(NetLoaderExceptionHandle.handleException(throwable));
                })
                .subscribe(baseResponse -> {
                            switch (baseResponse.getCode()) {
                                case 200:
                                    callBack.onSuccess(baseResponse.getMessage());
                                    break;
                                case -99:
                                    showTokenError();
                                    callBack.onError(baseResponse.getMessage());
                                    break;
                                default:
                                    callBack.onError(baseResponse.getMessage());
                                    break;
                            }
                        }
                        , throwable -> NetLoaderLogUtil.printE("请求错误:" + throwable.getMessage()));
    }

    /**
     * Raw-response counterpart of showCode: success passes the server message, and errors pass the
     * code first.
     */
    public static Disposable showRequestWithoutBodyForCode(Observable<BaseResponse> observable, final NetLoaderCallBackForCode<String> callBack) {

        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(callBack::onComplete)
                .doOnError(throwable -> {
                    // -1 is passed for every stream failure, HTTP status errors included, because
                    // no body code was read.
                    callBack.onError(-1, NetLoaderExceptionHandle.handleException(throwable));
                })
                .subscribe(baseResponse -> {
                            switch (baseResponse.getCode()) {
                                case 200:
                                    callBack.onSuccess(baseResponse.getMessage());
                                    break;
                                case -99:
                                    showTokenError();
                                    callBack.onError(baseResponse.getCode(), baseResponse.getMessage());
                                    break;
                                default:
                                    callBack.onError(baseResponse.getCode(), baseResponse.getMessage());
                                    break;
                            }
                        }
                        , throwable -> NetLoaderLogUtil.printE("请求错误:" + throwable.getMessage()));
    }

    /**
     * Typed-result variant whose error callback receives the code first; for example, code 403 in
     * the body gives onError(403, message).
     */
    public static <T> Disposable showCode(Observable<BaseResponse<T>> observable, final NetLoaderCallBackForCode<T> callBack) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(callBack::onComplete)
                .doOnError(throwable -> {
                    // Uses the same -1 convention for stream failures as
                    // showRequestWithoutBodyForCode.
                    callBack.onError(-1, NetLoaderExceptionHandle.handleException(throwable));
                })
                .subscribe(baseResponse -> {
                            switch (baseResponse.getCode()) {
                                case 200:
                                    callBack.onSuccess(baseResponse.getResult());
                                    break;
                                case -99:
                                    showTokenError();
                                    callBack.onError(baseResponse.getCode(), baseResponse.getMessage());
                                    break;
                                default:
                                    callBack.onError(baseResponse.getCode(), baseResponse.getMessage());
                                    break;
                            }
                        }
                        , throwable -> NetLoaderLogUtil.printE("请求错误:" + throwable.getMessage()));
    }

    /**
     * Resets the session after the server reports code -99. It wipes the stored preferences except
     * the saved location, opens the login screen and logs out of the chat client. It is called
     * from the subscribe consumers, so it runs on the main thread.
     */
    private static void showTokenError() {
        // The location is read before clear() so it can be written back after the wipe.
        String location = SPUtils.getInstance().getString("Current_Location");
        Context context = App.getInstance().getApplicationContext();
        SPUtils.getInstance().clear();
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        SPUtils.getInstance().put("Current_Location", location);
        // The logout outcome is ignored, since every callback method below is empty.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
