package com.soldetec.commonlibrary.retrofit.Api;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * One request: the host (baseUrl), the path/query below it (method) and the call that
 * getObservable makes on the Retrofit built for that host.
 */
public abstract class BaseApi {

    private String baseUrl = "";
    private String method = "";

    public BaseApi() {
    }

    /**
     * The Retrofit call for this request, on a Retrofit whose base URL is getBaseUrl()
     */
    public abstract Observable getObservable(Retrofit retrofit);

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The part after the base URL; listeners get it back to tell requests apart
     */
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * The whole address: base URL followed by the method
     */
    public String getUrl() {
        return baseUrl + method;
    }
}
