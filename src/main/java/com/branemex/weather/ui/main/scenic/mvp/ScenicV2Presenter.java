/*
 * Turns the four scenic-spot requests into HTTP calls through DataManager and sends each response
 * to the matching view method. Each request builds a parameter map and passes this presenter as
 * the listener. onNext then chooses the parser and the view call by comparing the reported method
 * string with four fixed service paths. The view is stored once in the constructor and used for
 * every response.
 */
package com.branemex.weather.ui.main.scenic.mvp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.JingdianHotBean;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.model.DataManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

public class ScenicV2Presenter implements ScenicV2Contract.Presenter, HttpOnNextListener {

    /**
     * Receives every parsed response; set once in the constructor.
     */
    private ScenicV2Contract.ScenicView scenicView;
    private DataManager dataManager;

    public ScenicV2Presenter(ScenicV2Contract.ScenicView scenicView) {
        this.scenicView = scenicView;
        dataManager = new DataManager();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onNext(String resulte, String method) {
        // Dispatch depends only on the method string reported with the response; a string matching
        // none of the four branches makes no view call.
        if (TextUtils.equals(method, "V2/?service=Jingdian.SeasonHot")) {
            // The season-hot response is parsed as a single object, while the other three are
            // parsed as arrays.
            JingdianHotBean beans = JSON.parseObject(resulte, JingdianHotBean.class);
            scenicView.showJingdianSeasonHot(beans);
        } else if (TextUtils.equals(method, "V2/?service=Jingdian.RoundJingdian")) {
            List<ScenicRoundBean> listBeans = JSONArray.parseArray(resulte, ScenicRoundBean.class);
            scenicView.showJingdianRound(listBeans);
        } else if (TextUtils.equals(method, "V2/?service=Jingdian.RecommendCity")) {
            List<ScenicGuoneiTuijianBean> listBeans = JSONArray.parseArray(resulte, ScenicGuoneiTuijianBean.class);
            scenicView.showJingdianRecommendCity(listBeans);
        } else if (TextUtils.equals(method, "V2/?service=Jingdian.GetByCity")) {
            List<ScenicRoundBean> listBeans = JSONArray.parseArray(resulte, ScenicRoundBean.class);
            // Uses the same bean type as the round response but a different view method, so the
            // view can tell the two queries apart.
            scenicView.showJingdianGetByCity(listBeans);
        }
    }

    @Override
    public void getJingdianSeasonHot(RxAppCompatActivity activityView) {
        // Empty map; this request sends no query values of its own.
        HashMap<String, String> params = new HashMap<>();
        dataManager.getJingdianSeasonHot(activityView, params, this);
    }

    @Override
    public void getJingdianRound(RxAppCompatActivity activityView, String lng, String lat, int page, String areaStr) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("p", page + "");
        // "cityid" is sent only for a non-empty areaStr, so an empty area queries by coordinates
        // alone.
        if (!TextUtils.isEmpty(areaStr)) {
            params.put("cityid", areaStr);
        }
        dataManager.getJingdianRound(activityView, params, this);
    }

    @Override
    public void getJingdianRecommendCity(RxAppCompatActivity activityView) {
        HashMap<String, String> params = new HashMap<>();
        dataManager.getJingdianRecommendCity(activityView, params, this);
    }

    @Override
    public void getJingdianGetByCity(RxAppCompatActivity activityView, String lng, String lat, String cid, int cp) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        // Unlike getJingdianRound, "cityid" is always put here whatever cid holds. "p" becomes the
        // decimal text of cp, for example 2 gives "2".
        params.put("cityid", cid);
        params.put("p", cp + "");
        dataManager.getJingdianGetByCityApi(activityView, params, this);
    }

}
