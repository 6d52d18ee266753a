/*
 * Callback for showRequestWithoutBodyForCode and showCode; errors carry the code first, with -1
 * for stream failures.
 */
package com.prideza.app.http.rxjava;

public interface NetLoaderCallBackForCode<T> {

    void onSuccess(T t);

    void onError(int code, String msg);

    void onComplete();
}
