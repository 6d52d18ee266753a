/*
 * Presenter contract with a single onStart hook.
 */
package com.prideza.app.base.presenter;

/**
 * Presenter 基类接口
 */
public interface Presenter {

    void onStart();
}
