// Stand-in for the Baidu mobads SDK (com.baidu.mobad.feeds): serves no ad.
package com.baidu.mobad.feeds;

/** Why a native ad request failed. */
public enum NativeErrorCode {
    LOAD_AD_FAILED
}
