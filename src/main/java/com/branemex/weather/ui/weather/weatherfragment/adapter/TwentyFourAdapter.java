/*
 * Shows the 24-hour forecast as one row of the home screen, and that row holds a horizontal list.
 * Each bind builds a fresh LinearLayoutManager and Hour24Adapter from the stored
 * WeatherInformationBean. It passes the inner adapter the hour24 list and the hours of sunrise and
 * sunset.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;

import java.util.List;

public class TwentyFourAdapter extends DelegateAdapter.Adapter<TwentyFourAdapter.TwentyFourViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private WeatherInformationBean weatherInformationBean;

    /**
     * Only stores the bean and returns this for chaining; the row shows it on its next bind.
     */
    public TwentyFourAdapter setWeatherInformationBean(WeatherInformationBean bean) {
        this.weatherInformationBean = bean;
        return this;
    }

    public TwentyFourAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TwentyFourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TwentyFourViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_weather_recycleview, parent, false));
    }

    @Override
    public void onBindViewHolder(TwentyFourViewHolder holder, int position) {
        // Without hour data the row keeps whatever list it already had. getBase() is not checked
        // here and must be non-null.
        if (weatherInformationBean != null && weatherInformationBean.getHour24() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.itemRv24.setLayoutManager(layoutManager);
            // Only the hour before the colon is kept: "06:12" gives 6 and "18:45" gives 18. If the
            // first part is not an integer, NumberFormatException is thrown, and this method does
            // not catch it.
            String upTime = weatherInformationBean.getBase().getSunup().trim();
            String[] upTimeSplit = upTime.split(":");
            int sunRiseHour = Integer.parseInt(upTimeSplit[0]) ;
            String downTime = weatherInformationBean.getBase().getSundown().trim();
            String[] dwonTimeSplit = downTime.split(":");
            int sunSetHour = Integer.parseInt(dwonTimeSplit[0]);
            List<WeatherInformationBean.Hour24Bean> hour24Beans = weatherInformationBean.getHour24();
            Hour24Adapter adapter = new Hour24Adapter(context, hour24Beans);
            //设置日出日落时间
            adapter.setSunDownAndUpTime(sunRiseHour, sunSetHour);
            holder.itemRv24.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row holding the whole horizontal list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 2 for that row, unlike TopAdapter's 0.
        return 2;
    }

    class TwentyFourViewHolder extends RecyclerView.ViewHolder {
        /**
         * 24小时天气数据显示
         */
        @BindView(R.id.item_rv_24)
        RecyclerView itemRv24;

        public TwentyFourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
