package com.soldetec.commonlibrary.base.mvp;

/**
 * A presenter starts its work in subscribe and drops pending work in unSubscribe.
 */
public interface BasePresenter {

    void subscribe();

    void unSubscribe();
}
