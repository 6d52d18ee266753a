/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): the callback of a call that answers a value or an error. */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
