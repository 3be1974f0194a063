/*
 * Fetches the air-quality ranking for a city and passes it to the view. requestAirRankList sends
 * the cityid and rank parameters through DataManager, with the presenter itself as the listener.
 * onNext then parses the JSON response into AirRankBean objects for showData. subscribe,
 * unSubscribe and onError do nothing, so a failed request leaves the view as it was.
 */
package com.branemex.weather.ui.aqi.rank.mvp;

import com.alibaba.fastjson.JSON;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.AirRankBean;
import com.branemex.weather.model.DataManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

public class AirRankPresenter implements AirRankContract.Presenter, HttpOnNextListener {
    private AirRankContract.AirRankView airRankView;
    private DataManager dataManager;

    public AirRankPresenter(AirRankContract.AirRankView airRankView) {
        this.airRankView = airRankView;
        dataManager = new DataManager();
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void requestAirRankList(RxAppCompatActivity activity, String cityId, String level) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityid",cityId);
        map.put("rank",level);
        dataManager.getAirRankList(activity,map, this);

    }

    @Override
    public void onNext(String resulte, String method) {
        // The response text is parsed as a JSON array, so it must be a top-level array; the method
        // argument is not consulted.
        List<AirRankBean> responseBean = JSON.parseArray(resulte,AirRankBean.class);
        airRankView.showData(responseBean);
    }

    @Override
    public void onError(ApiException e) {

    }
}
