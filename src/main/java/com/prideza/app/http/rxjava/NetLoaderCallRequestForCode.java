/*
 * Callback for NetLoader.showRequestForCode; success also carries the server message, and stream
 * failures report code 500.
 */
package com.prideza.app.http.rxjava;

public interface NetLoaderCallRequestForCode<T> {
    void onSuccess(T t, String msg);

    void onError(String msg, int code);

    void onComplete();
}
