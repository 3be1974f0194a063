/*
 * Requests a port's tide data and turns the JSON reply into what the 18-day table and its line
 * chart draw. The presenter is its own HTTP listener, so the reply arrives in onNext. There it
 * finds each day's highest and lowest tide value, scales them against the largest daily maximum
 * onto a 160dp chart, and computes one x,y point per day column. All results reach the view in a
 * single showTideInformationData call.
 */
package com.branemex.weather.ui.tide.tidefragment.mvp;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.TideInformationBean;
import com.branemex.weather.entity.TidePointBean;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.model.DataManager;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 港口信息 Presenter
 */
public class TidePortsInformationPresenter implements TidePortsInformationContract.Presenter, HttpOnNextListener {

    private TidePortsInformationContract.TidePortsInformationView tidePortsInformationView;
    private DataManager dataManager;

    public TidePortsInformationPresenter(TidePortsInformationContract.TidePortsInformationView tidePortsInformationView) {
        this.tidePortsInformationView = tidePortsInformationView;
        // Each presenter creates its own DataManager for its requests.
        dataManager = new DataManager();
    }

    @Override
    public void requestTideInformationData(RxAppCompatActivity activity, CacheTidePortsBean bean) {
        Logger.i("港口ID = " + bean.getId());
        HashMap<String, String> params = new HashMap<>();
        params.put("portid", bean.getPortId() + "");
        dataManager.getTideCityInformation(activity, params, this);
    }

    @Override
    public void onNext(String resulte, String method) {
        TideInformationBean tideInformationBean = JSONObject.parseObject(resulte, TideInformationBean.class);

        //所有表格 最高潮数值集合
        List<Integer> maxTidesList = new ArrayList<>();
        ////所有表格 最低潮数值集合
        List<Integer> minTidesList = new ArrayList<>();

        List<TideInformationBean.ContentBean> tideContents = tideInformationBean.getContent();
        int tableLength = tideContents.size();
        for (int i = 0; i < tableLength; i++) {
            List<List<Integer>> data = tideContents.get(i).getData();
            int pointLength = data.size();
            // min is seeded from the day's first reading, so every day needs at least one point.
            // For example, readings 120, 80 and 200 give max 200 and min 80.
            int max = -1;
            int min = data.get(0).get(1);
            for (int j = 0; j < pointLength; j++) {
                int current = data.get(j).get(1);
                if (max < current) {
                    max = current;
                }
                if (min > current) {
                    min = current;
                }
            }
            maxTidesList.add(max);
            minTidesList.add(min);
        }
        //每个表格 最高最低潮高度集合
        List<Integer> maxTidesHeightList = new ArrayList<>();
        List<Integer> minTidesHeightList = new ArrayList<>();

        //折线 最高最低点集合
        List<TidePointBean> maxTidePointList = new ArrayList<>();
        List<TidePointBean> minTidePointList = new ArrayList<>();
        // The largest daily maximum sets the scale. At density 2 the chart is 320 px, so with an
        // overall maximum of 250 a day maximum of 200 maps to 256 px. Collections.max needs at
        // least one day in the list.
        int maxHeight = Collections.max(maxTidesList);
        int chartHeight = DpUtil.dp2px(WeatherApplication.getApplication(), 160);
        int tableWidth = DpUtil.dp2px(WeatherApplication.getApplication(), 66);
        // bottomLine is the chart baseline's y position; y grows downward, so each point's y is
        // the baseline minus its height.
        int bottomLine = DpUtil.dp2px(WeatherApplication.getApplication(), 260.5f);
        for (int i = 0; i < tableLength; i++) {
            int maxNumber = maxTidesList.get(i);
            int minNumber = minTidesList.get(i);
            int maxTidesHeight = maxNumber * chartHeight / maxHeight;
            int minTidesHeight = minNumber * chartHeight / maxHeight;
            maxTidesHeightList.add(maxTidesHeight);
            minTidesHeightList.add(minTidesHeight);

            int posX;
            // x is the centre of column i in 66dp-wide columns, and every column after the first
            // is shifted by a further 0.5dp. For example, at density 2, i = 2 gives 330 + 1 = 331
            // px.
            if (i == 0) {
                posX = (int) ((i + 0.5) * tableWidth);
            } else {
                posX = (int) ((i + 0.5) * tableWidth) +
                        DpUtil.dp2px(WeatherApplication.getApplication(), 0.5f);
            }
            int maxPosY = bottomLine - maxTidesHeight;
            int minPosY = bottomLine - minTidesHeight;
            maxTidePointList.add(new TidePointBean(posX, maxPosY));
            minTidePointList.add(new TidePointBean(posX, minPosY));
        }

        tidePortsInformationView.showTideInformationData(tideInformationBean, maxTidesList, minTidesList,
                maxTidesHeightList, minTidesHeightList, maxTidePointList, minTidePointList);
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
}
