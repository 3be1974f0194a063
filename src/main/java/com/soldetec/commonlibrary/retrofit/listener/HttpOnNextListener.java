package com.soldetec.commonlibrary.retrofit.listener;

import com.soldetec.commonlibrary.retrofit.exception.ApiException;

/**
 * Receives the result of one request on the main thread.
 */
public interface HttpOnNextListener {

    /**
     * @param resulte the answer's payload
     * @param mothead the method of the request it answers (BaseApi.getMethod())
     */
    void onNext(String resulte, String mothead);

    void onError(ApiException e);
}
