/*
 * Each doHttpDeal call checks connectivity, builds its own OkHttp client and Retrofit instance for
 * the request's base URL, and subscribes to the Observable that the BaseApi makes from them. The
 * raw body string arrives on the main thread. deliver unwraps the ret/msg/data envelope before
 * calling the listener. The listener gets either the payload with the method name or an
 * ApiException.
 */
package com.branemex.weather.model.http.httpUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.Api.BaseApi;
import com.soldetec.commonlibrary.retrofit.ServerOverride;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求处理: runs one BaseApi on the io thread, bound to the activity until it is destroyed, and
 * hands the listener the payload of the answer {"ret":200,"msg":"","data":payload} on the main
 * thread. Any other ret, an HTTP failure or no network reaches onError.
 */
public class HttpManager {

    /** Connect/read timeout in seconds */
    private static final int CONNECTION_TIME = 6;

    private HttpOnNextListener onNextListener;
    private RxAppCompatActivity appCompatActivity;

    public HttpManager(HttpOnNextListener onNextListener, RxAppCompatActivity appCompatActivity) {
        this.onNextListener = onNextListener;
        this.appCompatActivity = appCompatActivity;
    }

    /**
     * 处理http请求
     */
    public void doHttpDeal(final BaseApi api) {
        // Without a connection the listener is told at once, on the calling thread, and no request
        // is built.
        if (!isNetworkConnected()) {
            onNextListener.onError(new ApiException("网络不可用，请检查网络设置"));
            return;
        }
        // A new client is built for each call; interceptors run in the order added, so
        // EncryptDecryptInterceptor sees each request before ServerOverride does.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIME, TimeUnit.SECONDS)
                .readTimeout(CONNECTION_TIME, TimeUnit.SECONDS)
                .addInterceptor(new EncryptDecryptInterceptor(true))
                .addInterceptor(new ServerOverride())
                .build();
        // The scalars converter leaves the body as a String for deliver to parse, and the RxJava
        // adapter lets the api return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(api.getBaseUrl())
                .build();

        Observable<String> observable = api.getObservable(retrofit);
        // bindUntilEvent drops the subscription when the activity is destroyed, so no callback
        // reaches a destroyed screen. The request runs on the io scheduler, and results arrive on
        // the main thread.
        observable.compose(appCompatActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures, timeouts and non-2xx HTTP statuses all end here,
                        // wrapped with one generic message and the cause.
                        onNextListener.onError(new ApiException("网络异常，请稍后重试", e));
                    }

                    @Override
                    public void onNext(String body) {
                        // api.getMethod() travels with the payload so one listener can tell its
                        // requests apart.
                        deliver(body, api.getMethod());
                    }
                });
    }

    /**
     * Unwraps the envelope: the payload for ret 200, otherwise the server's msg as an error
     */
    private void deliver(String body, String method) {
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(body);
        } catch (Exception e) {
            onNextListener.onError(new ApiException("数据解析错误", e));
            return;
        }
        // A missing ret reads as 0, so it fails like any other code. For example,
        // {"ret":401,"msg":"x"} gives an error with x, and {"ret":500} falls back to the generic
        // failure text.
        if (envelope == null || envelope.getIntValue("ret") != 200) {
            String msg = envelope == null ? null : envelope.getString("msg");
            onNextListener.onError(new ApiException(msg == null || msg.isEmpty() ? "请求失败" : msg));
            return;
        }
        // An object or array under data comes back as its JSON text; a missing data key is sent as
        // an empty string rather than null.
        String data = envelope.getString("data");
        onNextListener.onNext(data == null ? "" : data, method);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) appCompatActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
