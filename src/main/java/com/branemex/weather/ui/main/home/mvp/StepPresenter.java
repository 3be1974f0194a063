/*
 * Sends step log writes and reads through DataManager, tagging each with device_type 1, and
 * forwards parsed read results to the view. Writes produce no view call, and failures stop here
 * because onError is empty.
 */
package com.branemex.weather.ui.main.home.mvp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.StepCountBean;
import com.branemex.weather.model.DataManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

public class StepPresenter implements StepContract.StepPresenter, HttpOnNextListener {

    /**
     * Holds the StepView despite its name; set once in the constructor.
     */
    private StepContract.StepView pushDetailView;
    private DataManager dataManager;

    public StepPresenter(StepContract.StepView view) {
        this.pushDetailView = view;
        this.dataManager = new DataManager();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    /**
     * Nothing is shown or logged on failure, so a failed read leaves the view as it was.
     */
    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onNext(String result, String method) {
        if (TextUtils.equals(method, "V2/?service=Step.AddLog")) {
            // nothing to show after adding a step log
        } else if (TextUtils.equals(method, "V2/?service=Step.GetLog")) {
            // fastjson parses the array into StepCountBean items, and the list goes to the view
            // without a null check.
            List<StepCountBean> listBean = JSONArray.parseArray(result, StepCountBean.class);
            pushDetailView.showStepList(listBean);
        }
    }

    @Override
    public void addStepLog(RxAppCompatActivity activity, String cdate, String uuid, String uid, String step) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cdate", cdate);
        params.put("uuid", uuid);
        params.put("uid", uid);
        params.put("step", step);
        params.put("device_type", "1");
        dataManager.addStepLog(activity, params, this);
    }

    @Override
    public void getStepLog(RxAppCompatActivity activity, String uuid, String uid, String step, String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("uid", uid);
        params.put("step", step);
        params.put("page", page);
        // Page size is fixed at 15; callers choose only the page.
        params.put("limit", "15");
        params.put("device_type", "1");
        dataManager.getStepLog(activity, params, this);
    }
}
