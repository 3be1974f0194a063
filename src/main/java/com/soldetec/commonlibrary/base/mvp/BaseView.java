package com.soldetec.commonlibrary.base.mvp;

/**
 * Marker for the view side of a contract.
 */
public interface BaseView {
}
