/*
 * Reports app starts to the statistics server through DataManager, with this presenter as the
 * response listener. Both entry points send the same device map, and each answer or error is only
 * logged. The main view is stored but never called back.
 */
package com.branemex.weather.ui.main.mainactivity.mvp;

import android.util.Log;

import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.DeviceUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

/**
 * Sends the start statistics (Firstlogin.Newindex / Openapp.Newindex). The answers carry nothing
 * the main screen shows.
 */
public class MainPresenter implements MainContract.Presenter, HttpOnNextListener {

    private MainContract.MainView mainView;
    private DataManager dataManager;

    public MainPresenter(MainContract.MainView mainView) {
        this.mainView = mainView;
        dataManager = new DataManager();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void FirstloginNewindex(RxAppCompatActivity activity) {
        // The activity is passed along with the request. The result comes back to onNext or
        // onError below.
        dataManager.postFirstloginNewindexApi(activity, deviceParams(activity), this);
    }

    @Override
    public void OpenappNewindex(RxAppCompatActivity activity) {
        dataManager.postOpenappNewindexApi(activity, deviceParams(activity), this);
    }

    /**
     * The device and the installed version the statistics are counted for.
     */
    private HashMap<String, String> deviceParams(RxAppCompatActivity activity) {
        // A new map is built for each call, so the two requests never share a mutable map.
        HashMap<String, String> map = new HashMap<>();
        map.put("imei", DeviceUtil.getImei(activity));
        map.put("os", "1");
        map.put("version", DeviceUtil.getVersionName(activity));
        map.put("model", DeviceUtil.getSystemModel());
        return map;
    }

    /**
     * method names which request answered, so one listener serves both posts. The result is
     * written to the debug log only.
     */
    @Override
    public void onNext(String result, String method) {
        Log.d("MainPresenter", method + "=" + result);
    }

    @Override
    public void onError(ApiException e) {
        Log.d("MainPresenter", "statistics not sent: " + e.getMessage());
    }
}
