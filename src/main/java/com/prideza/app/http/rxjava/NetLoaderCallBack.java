/*
 * Callback for NetLoader.showRequest and showRequestWithoutBody, receiving either a result or an
 * error message, plus a completion call.
 */
package com.prideza.app.http.rxjava;

public interface NetLoaderCallBack<T> {

    void onSuccess(T t);

    void onError(String msg);

    void onComplete();
}
