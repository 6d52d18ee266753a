package com.prideza.app.base.presenter;

import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.http.rxjava.NetLoaderDisposeManager;

/**
 * Presenter 基类
 */
public abstract class BasePresenter implements Presenter {

    protected NetAccessView mNetAccessView;
    /**
     * Shared request pool; subclasses add each request under their class name.
     */
    protected NetLoaderDisposeManager mRxDisposeManager = NetLoaderDisposeManager.get();

    public BasePresenter(NetAccessView view) {
        this.mNetAccessView = view;
    }

    @Override
    public void onStart() {
    }
}
