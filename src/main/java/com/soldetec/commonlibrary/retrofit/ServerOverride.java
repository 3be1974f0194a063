package com.soldetec.commonlibrary.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one server setting: system property {@code weather.server} (for example
 * {@code http://127.0.0.1:8080/}). When set, every request goes to that scheme, host and port,
 * keeping its path and query, and carries header {@code X-Original-Host} with the host the code
 * named. When unset, requests go to the code's own hosts unchanged.
 */
public class ServerOverride implements Interceptor {

    public static final String PROPERTY = "weather.server";
    public static final String ORIGINAL_HOST = "X-Original-Host";

    /**
     * The configured base URL, or null when none is set
     */
    public static String baseUrl() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String base = baseUrl();
        HttpUrl target = base == null ? null : HttpUrl.parse(base);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl original = request.url();
        HttpUrl rewritten = original.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(rewritten)
                .header(ORIGINAL_HOST, original.host())
                .build());
    }
}
