/*
 * Sends form-encoded POSTs through one lazily built, shared OkHttp client and reports each outcome
 * to a StringCallback. postStringAsync builds the form and enqueues the call. On OkHttp's
 * background thread, a 2xx body is turned into a string by the callback's parseNetworkResponse.
 * Both that result and every failure are then posted to the main thread through the shared
 * handler.
 */
package com.cyrerio.userlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrerio.userlibrary.UserCenter;
import com.soldetec.commonlibrary.retrofit.ServerOverride;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs over OkHttp. Answers arrive on the main thread, as callers touch views.
 */
public class HttpUtils {

    /**
     * Built on the first getClient call and reused after that, so every request shares one
     * connection pool and the ServerOverride interceptor.
     */
    private static OkHttpClient client;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads asking at the same moment cannot each build a client.
     * Timeouts are 15 s to connect and 30 s for each read and write.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new ServerOverride())
                    .build();
        }
        return client;
    }

    /**
     * Posts params as a form to url. A field whose name or value is null is left out. The callback
     * gets onResponse with the body of a 2xx answer, else onError.
     */
    public static void postStringAsync(String url, Map<String, String> params, Context context, final StringCallback callback) {
        // Runs on every post, even when the URL later turns out to be invalid.
        UserCenter.getInstance().init(context);
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        final Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (final IllegalArgumentException e) {
            // Not an http(s) URL: reported like any other failure.
            deliverError(null, e, callback);
            // Nothing is enqueued here; onError has already been queued with a null Call.
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status such as 404 becomes an IOException that names the code, so
                    // callers see it through onError just like a network failure.
                    if (!response.isSuccessful()) {
                        deliverError(call, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    // The callback turns the response into a string here, on OkHttp's thread and
                    // before the finally block closes it; only the finished string is handed to
                    // the main thread.
                    final String body = callback.parseNetworkResponse(response, 0);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, 0);
                        }
                    });
                } catch (IOException e) {
                    deliverError(call, e, callback);
                } finally {
                    // Runs on success, on a bad status and when reading throws, so the response is
                    // closed on every path.
                    response.close();
                }
            }
        });
    }

    /**
     * Hands onError to the main thread. call is null when no request could be built, and the id
     * passed is 0, the same as for onResponse.
     */
    private static void deliverError(final Call call, final Exception e, final StringCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }
}
