/*
 * Loads calendar data for a CalendarView and pushes parsed results back to it. Constellation data
 * goes through DataManager with this presenter as the HttpOnNextListener, so the reply arrives in
 * onNext keyed by its service path. The holiday list goes through RequestNIManage with an inline
 * callback instead. The view reference is held from construction, and the error and lifecycle
 * hooks do nothing.
 */
package com.branemex.weather.model.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.ConstellationBean;
import com.branemex.weather.entity.HolidayEntity;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CalendarPresenter implements CalendarContract.Presenter, HttpOnNextListener {

    private CalendarContract.CalendarView calendarView;
    private DataManager dataManager;
    public CalendarPresenter(CalendarContract.CalendarView calendarView){
        this.calendarView = calendarView;
        dataManager=new DataManager();
    }

    //获取星座运势
    @Override
    public void getConstellation(RxAppCompatActivity object) {
        // No query parameters are sent, but DataManager's signature takes a map, so an empty one
        // is passed.
        HashMap<String, String> map=new HashMap<>();
        dataManager.getConstellation(object,map,this);
    }

    @Override
    public void getJijiari() {

        // The year of the current clock time, turned into decimal text, selects which year's
        // holidays are fetched. The reply comes back on this callback, not through onNext.
        RequestNIManage.getFJ( (TimeFormate.getYear(System.currentTimeMillis()))+"",new HttpCallback() {
            @Override
            public void onSucceed(int i, String s, JSONObject jsonObject) {
                if (i == 200){
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            Log.e("husong","数据 : "+jsonObject.toString());
                            // The body string s, not jsonObject, is parsed as a JSON array of
                            // holidays. Any failure in this block is caught and logged, and the
                            // view is then not updated.
                            List<HolidayEntity> objects = JSONArray.parseArray(s, HolidayEntity.class);
                            calendarView.showHolidayList(objects);
                        }catch (Exception e){
                            Log.e("husong","数据异常");
                            e.printStackTrace();
                        }
                    }
                }else {
                    Log.e("husong","数据异常");
                }

            }

            // A transport failure reaches here and is dropped, so the view gets no holiday call at
            // all.
            @Override
            public void onError(Call call, Exception e) {

            }
        });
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
        // DataManager passes the service path as method. Only the constellation path is handled,
        // and a reply on any other path is ignored.
        if (TextUtils.equals(method, "V2/?service=Constellation.Index")) {
            ConstellationBean bean = JSON.parseObject(resulte, ConstellationBean.class);
            calendarView.showConstellation(bean);
        }
    }

}
