/*
 * Turns the two scenic search calls into DataManager requests with this presenter as listener.
 * onNext then routes each reply by its service path to the matching view method, after parsing the
 * body as a JSON array into a bean list. Errors and the lifecycle hooks are no-ops, so a failed
 * request leaves the view unchanged.
 */
package com.branemex.weather.model.mvp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.model.DataManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

public class ScenicSearchV2Presenter implements ScenicSearchV2Contract.Presenter, HttpOnNextListener {
    private ScenicSearchV2Contract.ScenicSearchView searchView;
    private DataManager dataManager;

    public ScenicSearchV2Presenter(ScenicSearchV2Contract.ScenicSearchView searchView) {
        this.searchView = searchView;
        dataManager = new DataManager();
    }

    @Override
    public void onError(ApiException e) {

    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(String resulte, String method) {
        // Replies are told apart only by the service path string, and a path matching neither
        // branch is ignored. A body that parseArray cannot read throws out of onNext.
        if (TextUtils.equals(method, "V2/?service=Jingdian.RecommendSearch")) {
            List<ScenicGuoneiTuijianBean> list = JSONArray.parseArray(resulte, ScenicGuoneiTuijianBean.class);
            searchView.showJingdianRecommendSearch(list);
        } else if (TextUtils.equals(method, "V2/?service=Jingdian.Search")) {
            List<ScenicRoundBean> list = JSONArray.parseArray(resulte, ScenicRoundBean.class);
            searchView.showJingdianSearch(list);
        }

    }


    @Override
    public void getJingdianRecommendSearch(RxAppCompatActivity rxAppCompatActivity) {
        // Recommendations need no parameters, so the map stays empty.
        HashMap<String, String> map = new HashMap<>();
        dataManager.getJingdianRecommendSearch(rxAppCompatActivity, map, this);

    }

    @Override
    public void getJingdianSearch(RxAppCompatActivity rxAppCompatActivity, String lng, String lat, String cityname, int p) {
        // cityname is sent under the key keywords. The int p is turned into text, so 2 becomes
        // "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("keywords", cityname);
        map.put("p", p + "");
        dataManager.getJingdianSearch(rxAppCompatActivity, map, this);
        
    }

}
