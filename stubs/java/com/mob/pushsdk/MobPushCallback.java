// Stand-in for MobPush's MobPushCallback: receives the answer of an asynchronous MobPush call.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
