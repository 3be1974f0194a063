/*
 * Sends real requests from DataManager and HttpManager to a StandInServer started for each test,
 * and records what reaches the HttpOnNextListener callbacks. Each call runs in a Robolectric
 * HostActivity because the request methods take an RxAppCompatActivity. await then runs the main
 * looper until every Recorder has an answer or twenty seconds pass. One test checks that two city
 * requests in flight each get their own data. The other checks that a signature mismatch and an
 * unknown service both end in onError with no result.
 */
package com.branemex.weather.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branemex.standin.StandInServer;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.http.httpUtil.HttpManager;
import com.soldetec.commonlibrary.retrofit.Api.BaseApi;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The main API path (DataManager -> HttpHelperImpl -> Api -> HttpManager) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkStandInTest {

    /**
     * A minimal lifecycle host for requests; the AppCompat theme is set before super.onCreate
     * because an AppCompat activity needs one at creation.
     */
    public static class HostActivity extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Retrofit interface for the Tianqi.Nothing service, used to drive the error path.
     */
    interface UnknownService {
        @FormUrlEncoded
        @POST("V2/?service=Tianqi.Nothing")
        Observable<String> nothing(@FieldMap HashMap<String, String> args);
    }

    /**
     * Fits UnknownService to the BaseApi shape HttpManager takes: the constructor sets base URL
     * and method, and getObservable builds the call from the Retrofit instance handed in.
     */
    static class UnknownApi extends BaseApi {
        final HashMap<String, String> parameters;

        UnknownApi(HashMap<String, String> parameters) {
            this.parameters = parameters;
            setBaseUrl("http://api.weatherapp.example/");
            setMethod("V2/?service=Tianqi.Nothing");
        }

        @Override
        public Observable getObservable(Retrofit retrofit) {
            return retrofit.create(UnknownService.class).nothing(parameters);
        }
    }

    /**
     * Keeps every callback in arrival order; a request counts as answered once it gave either a
     * result or an error, which is what await polls.
     */
    static class Recorder implements HttpOnNextListener {
        final List<String> results = new ArrayList<>();
        final List<String> methods = new ArrayList<>();
        final List<ApiException> errors = new ArrayList<>();

        @Override
        public void onNext(String resulte, String mothead) {
            results.add(resulte);
            methods.add(mothead);
        }

        @Override
        public void onError(ApiException e) {
            errors.add(e);
        }

        boolean answered() {
            return !results.isEmpty() || !errors.isEmpty();
        }
    }

    private StandInServer server;
    private RxAppCompatActivity activity;

    @Before
    public void setUp() {
        // A fresh server per test; its base URL goes into the weather.server property before the
        // activity or any request exists, and tearDown clears it again.
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("weather.server");
        server.stop();
    }

    /**
     * Builds one city's weather form: weather30 at 15, ten flags set to 1, and the city id. The
     * asserts below rely on 15 entries in weather30 and 24 entries in hour24.
     */
    private static HashMap<String, String> weatherParams(String cityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("weather30", "15");
        for (String flag : new String[]{"hour24", "lifeindex", "alarmnews", "outline", "wind", "air", "yesterday", "nl", "need_city", "precipitation_2h"}) {
            map.put(flag, "1");
        }
        map.put("cityid", cityId);
        return map;
    }

    /**
     * Returns once every recorder has answered, or after twenty seconds without failing, so a
     * timeout shows up as failed asserts on empty lists. Idling the main looper each round runs
     * callbacks posted to it, and the 20 ms sleep gives the network threads time.
     */
    private static void await(Recorder... recorders) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean all = true;
            for (Recorder recorder : recorders) {
                all &= recorder.answered();
            }
            if (all) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void eachCityGetsItsOwnWeather() throws Exception {
        Recorder beijing = new Recorder();
        Recorder guangzhou = new Recorder();
        DataManager dataManager = new DataManager();
        // Both requests go out before any waiting, so answers for two calls in flight at once must
        // not be mixed up.
        dataManager.getCityWeatherInformation(activity, weatherParams("101010100"), beijing);
        dataManager.getCityWeatherInformation(activity, weatherParams("101280101"), guangzhou);
        await(beijing, guangzhou);

        assertEquals(1, beijing.results.size());
        assertEquals(1, guangzhou.results.size());
        assertEquals("V2/?service=Tianqi.Index", beijing.methods.get(0));
        JSONObject north = JSON.parseObject(beijing.results.get(0));
        JSONObject south = JSON.parseObject(guangzhou.results.get(0));
        assertEquals("北京", north.getJSONObject("city").getString("cityname"));
        assertEquals("广州", south.getJSONObject("city").getString("cityname"));
        assertEquals(15, north.getJSONArray("weather30").size());
        assertEquals(24, south.getJSONArray("hour24").size());
        assertNotNull(north.getJSONObject("base").getString("stemp"));
        // Different sunrise times and forecast lists show that the answer depends on the city id,
        // not only on the service.
        assertNotEquals(north.getJSONObject("base").getString("sunup"), south.getJSONObject("base").getString("sunup"));
        assertNotEquals(north.getJSONArray("weather30").toJSONString(), south.getJSONArray("weather30").toJSONString());
    }

    @Test
    public void badSignatureAndUnknownServiceReachOnError() throws Exception {
        // the server checks with another key, so the app's signature does not match
        StandInServer.signKey = "another key";
        Recorder badSignature = new Recorder();
        new DataManager().getCityWeatherInformation(activity, weatherParams("101010100"), badSignature);
        // signKey is static, so it is restored in finally even if the wait throws, keeping the
        // wrong key out of later requests and tests.
        try {
            await(badSignature);
        } finally {
            StandInServer.signKey = StandInServer.SIGN_KEY;
        }
        Recorder unknown = new Recorder();
        // Goes straight to HttpManager, bypassing DataManager, to send the unknown service.
        new HttpManager(unknown, activity).doHttpDeal(new UnknownApi(weatherParams("101010100")));
        await(unknown);

        assertTrue(badSignature.results.isEmpty());
        assertTrue(unknown.results.isEmpty());
        // The signature failure arrives as an ApiException whose message is the server's text
        // 签名错误.
        assertEquals("签名错误", badSignature.errors.get(0).getMessage());
        assertTrue(unknown.errors.get(0).getMessage().contains("Tianqi.Nothing"));
    }
}
