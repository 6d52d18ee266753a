/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): the callback of a call that answers success or an error. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
