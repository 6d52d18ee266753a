/*
 * Subscriber for bus events that hands each item to onEvent. Any exception from onEvent is logged
 * rather than rethrown, so a single failing event does not end the subscription.
 */
package com.prideza.app.base.rxbus;

import android.util.Log;

import rx.Subscriber;

/**
 * 订阅 RxBus 事件：onNext 交给 onEvent，错误只记录
 */
public abstract class RxBusSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBus", "onEvent error", e);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxBus", "RxBus error", e);
    }

    protected abstract void onEvent(T t);
}
