/*
 * Turns life-index requests into DataManager calls and routes the replies back to the view. Both
 * request methods pass this presenter as the HttpOnNextListener. Every reply therefore arrives in
 * onNext tagged with its service method string, and that string picks the bean type to parse.
 * Failures arrive in onError and reach the view as a message. The presenter keeps no per-request
 * state, so the only link between a request and its reply is that method string.
 */
package com.branemex.weather.ui.weather.mvp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.LifeBaikeBean;
import com.branemex.weather.entity.LifeInfoBean;
import com.branemex.weather.model.DataManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

public class LifeInfoPresenter implements LifeInfoContract.Presenter,HttpOnNextListener {
    private LifeInfoContract.LifeInfoView lifeInfoView;
    private DataManager dataManager;

    public LifeInfoPresenter(LifeInfoContract.LifeInfoView lifeInfoView) {
        this.lifeInfoView = lifeInfoView;
        dataManager = new DataManager();
    }
    @Override
    public void subscribe() {

    }
    @Override
    public void unSubscribe() {

    }
    @Override
    public void requestLifeInfo(RxAppCompatActivity context, String indexName, String todayIndexT, String today, String tomorrow, String afterTomorrow) {
        // Each argument is stored under its own key. HashMap accepts null values, so a missing
        // argument is passed on as null rather than failing here.
        HashMap<String, String> params = new HashMap<>();

        params.put("index_name",indexName);
        params.put("today_index_t",todayIndexT);
        params.put("today", today);
        params.put("tomorrow", tomorrow);
        params.put("after_tomorrow", afterTomorrow);

        dataManager.getLifeInfo(context,params, this);

    }

    @Override
    public void requestLifeBaike(RxAppCompatActivity context) {
        // No parameters are added, so the Baike request carries an empty map.
        HashMap<String, String> params = new HashMap<>();

        dataManager.getLifeBaike(context,params, this);
    }

    @Override
    public void onNext(String result, String method) {
        // The method string alone decides which list type is parsed. A reply with any other method
        // string is dropped, and the view is not called.
        if (TextUtils.equals(method, "V2/?service=Life.GetInfo")){
            List<LifeInfoBean> infoBeanList = JSONObject.parseArray(result, LifeInfoBean.class);
            lifeInfoView.showLifeInfoMessage(infoBeanList);
        }else if (TextUtils.equals(method, "V2/?service=Life.GetBaike")){
            List<LifeBaikeBean> baikeBean = JSONObject.parseArray(result, LifeBaikeBean.class);
            lifeInfoView.showLifeBaikeMsg(baikeBean);
        }
    }

    @Override
    public void onError(ApiException e) {
        // Only the exception's message reaches the view.
        lifeInfoView.showErrorMsg(e.getMessage());
    }
}
