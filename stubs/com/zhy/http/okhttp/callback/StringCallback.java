/*
 * Stands in for hongyang's okhttputils (com.zhy:okhttputils 2.6.x) StringCallback, which Maven
 * Central does not serve. Only the members this tree calls: the two callbacks that
 * com.cyrerio.userlibrary.utils.HttpUtils delivers on the main thread, and the body parsing that
 * turns an OkHttp response into the String handed to onResponse.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /**
     * Reads the whole body as a String (charset from the Content-Type, UTF-8 otherwise).
     */
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    /**
     * A failed connection, a non-2xx status or an unreadable body.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
