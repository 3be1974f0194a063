/*
 * Shows the "history on this day" page: it displays today's date and requests the list of events
 * for today's month and day, then appends the parsed results to the list on screen. onCreate sets
 * the layout, binds the views and styles the status bar. It then wires the recycler view to an
 * adapter that shares todayBeanList and starts the request with this activity as its listener.
 * onNext fills the shared list.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.HistoryTodayBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.HistoryTodayAdapter;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 历史上的今天页面
 */

public class HistoryTodayActivity extends BaseActivity implements HttpOnNextListener {

    /**
     * These fields are package-private and never assigned here; the binding fills them during
     * ButterKnife.bind, so they are null before that call.
     */
    RecyclerView rvToday;
    TextView tvYear;
    TextView tvMonth;
    TextView tvDay;
    RelativeLayout mRlTitle;
    /**
     * The adapter holds this same list instance, so appending to it and notifying is what updates
     * the screen.
     */
    private List<HistoryTodayBean> todayBeanList = new ArrayList<>();
    private HistoryTodayAdapter adapter;
    private DataManager dataManager=new DataManager();
    /**
     * Sent as the page parameter; nothing in this class changes it, so only the first page is ever
     * requested.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_today);
        // Must come after setContentView so the lookups find the layout's views; the next lines
        // use mRlTitle and rvToday, which are null before this call.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.addMarginTopEqualStatusBarHeight(mRlTitle);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvToday.setLayoutManager(layoutManager);
        adapter = new HistoryTodayAdapter(this, todayBeanList);
        rvToday.setAdapter(adapter);
        HashMap<String,String> map=new HashMap<>();
        map.put("uuid", DeviceUtil.getImei(this));

        Calendar calendar=Calendar.getInstance();
        //月  因为在Java当中Calendar月份是从0开始的，所以要提到当前时间，需要在原基础上加1
        int month = calendar.get(Calendar.MONTH) + 1;
        //日
        int day = calendar.get(Calendar.DATE);
        map.put("m",month+"");
        map.put("d",day+"");
        map.put("page",page+"");
        dataManager.getHistory(this,map,this);




        int year = calendar.get(Calendar.YEAR);
        tvYear.setText(String.valueOf(year));
        // Zero-pads to two digits, so 3 becomes "03" and 11 stays "11".
        tvMonth.setText(month>9?String.valueOf(month):"0"+month);
        tvDay.setText(day>9?String.valueOf(day):"0"+day);
    }

    /**
     * Called by the binding's listener on image_back; clicks on any other id do nothing.
     */
    public void onViewClick(View view){
        if(view.getId() == R.id.image_back){
            finish();
        }
    }

    @Override
    public void onNext(String string, String method) {
        // Expects the response to be a JSON array of HistoryTodayBean objects; results are
        // appended, so earlier items stay in the list.
        List<HistoryTodayBean> list= JSONArray.parseArray(string, HistoryTodayBean.class);
        todayBeanList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ApiException e) {
    }
}
