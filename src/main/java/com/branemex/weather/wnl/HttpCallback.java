/*
 * Callback for OkHttp requests: onError gets the failed call and exception, onSucceed an int, a
 * status string and a JSON object.
 */
package com.branemex.weather.wnl;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;

/**
* @desc   : 请求网络回调。
*/
public interface HttpCallback {

    void onError(final Call call, final Exception exception);

    void onSucceed(int weixinArticleTotalPage, String weixinArticleStatus, JSONObject mJO);

}
