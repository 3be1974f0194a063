/*
 * Supplies a single card that holds a horizontal RecyclerView of daily forecasts. The caller sets
 * the weather data with setWeatherInformationBean. Each bind then gives the inner list a new
 * horizontal LinearLayoutManager and a new FifteenAdapter over the bean's weather30 list, and that
 * adapter shows at most 15 rows.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;

import java.util.List;

public class FifteenDayAdapter extends DelegateAdapter.Adapter<FifteenDayAdapter.FifteenDayHolder> {

    private Context context;
    private WeatherInformationBean weatherInformationBean;
    private LayoutHelper layoutHelper;

    /**
     * Returns this so calls can be chained. The bean is read only when the card is next bound.
     */
    public FifteenDayAdapter setWeatherInformationBean(WeatherInformationBean weatherInformationBean) {
        this.weatherInformationBean = weatherInformationBean;
        return this;
    }

    public FifteenDayAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public FifteenDayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FifteenDayHolder(LayoutInflater.from(context).inflate(R.layout.item_home_weather_fifteenday,parent,false));
    }

    @Override
    public void onBindViewHolder(FifteenDayHolder holder, int position) {

        // With no bean or no weather30 list, the inner RecyclerView is left as it was and keeps
        // any adapter from an earlier bind.
        if (weatherInformationBean!=null&&weatherInformationBean.getWeather30()!=null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.itemRv24.setLayoutManager(layoutManager);

            List<WeatherInformationBean.Weather30Bean> weather30List = weatherInformationBean.getWeather30();
            // A new FifteenAdapter is built on every bind and is given the bean's list directly,
            // so it shows that list's entries up to its 15-row cap.
            FifteenAdapter adapter = new FifteenAdapter(context, weather30List);
            holder.itemRv24.setAdapter(adapter);

        }

    }



    @Override
    public int getItemCount() {
        return 1;
    }


    class FifteenDayHolder extends RecyclerView.ViewHolder {
        RecyclerView itemRv24;

        public FifteenDayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
