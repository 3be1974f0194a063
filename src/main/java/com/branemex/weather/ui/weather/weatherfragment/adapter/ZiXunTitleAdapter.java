/*
 * Provides a single-row header for a vlayout DelegateAdapter that shows the stored location city's
 * temperature, province, city name and weather icon. The LayoutHelper passed in is returned
 * unchanged for vlayout to place the row. Each bind reads the location city fresh from
 * DataManager, so a rebind after the stored city changes shows the new data.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.WeatherUtil;

/**
 * 头部天气布局
 */

public class ZiXunTitleAdapter extends DelegateAdapter.Adapter<ZiXunTitleAdapter.ZiXunTitleHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private DataManager dataManager;

    public ZiXunTitleAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        dataManager = new DataManager();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ZiXunTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZiXunTitleHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zixun_title, parent, false));
    }

    @Override
    public void onBindViewHolder(ZiXunTitleHolder holder, int position) {
        // When no location city is stored, the views keep whatever they showed before. Otherwise
        // stemp 25, province P and city C become the text "25°C P  C".
        CacheCityBean locationCityBean = dataManager.searchLocationCity();
        if (locationCityBean!=null){
            holder.tvTemperatureAndCity.setText(locationCityBean.getWea_stemp() + "°C " + locationCityBean.getProvince() + "  " + locationCityBean.getCityName());

            holder.imgWeather.setImageResource(WeatherUtil.getWeatherStateImage(locationCityBean.getWea_icon(), 70));

        }
    }

    @Override
    public int getItemCount() {
        // There is always one row, whether or not a location city exists.
        return 1;
    }

    class ZiXunTitleHolder extends RecyclerView.ViewHolder {

        ImageView imgWeather;
        TextView tvTemperatureAndCity;

        public ZiXunTitleHolder(View itemView) {
            super(itemView);
            // Fills imgWeather and tvTemperatureAndCity through the generated
            // ZiXunTitleAdapter$ZiXunTitleHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}
