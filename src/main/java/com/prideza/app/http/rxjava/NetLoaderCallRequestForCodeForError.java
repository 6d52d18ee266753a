/*
 * Callback shape that passes both the message and the code on success as well as on error, plus a
 * completion call.
 */
package com.prideza.app.http.rxjava;

public interface NetLoaderCallRequestForCodeForError<T> {
    void onSuccess(T t, String msg,  int code);

    void onError(String msg, int code);

    void onComplete();
}
