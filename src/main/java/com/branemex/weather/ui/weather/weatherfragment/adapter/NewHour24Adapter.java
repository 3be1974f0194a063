/*
 * Feeds a list of hourly forecast entries into one chart view, shown as a single item of a vlayout
 * DelegateAdapter section. setHour24BeanList stores the list and requests a rebind.
 * onBindViewHolder then styles the chart and hands it the models that generateData builds from the
 * stored list. The layout helper given to the constructor is returned unchanged as this section's
 * layout.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.weatherView.WeatherModel;
import com.branemex.weather.widget.weatherView.WeatherView2;

import java.util.ArrayList;
import java.util.List;

public class NewHour24Adapter extends DelegateAdapter.Adapter<NewHour24Adapter.NewHour24ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Null until setHour24BeanList runs; binding before then makes the loop in generateData throw
     * inside its try, so the chart is given an empty list.
     */
    private List<WeatherInformationBean.Hour24Bean> hour24BeanList;

    public NewHour24Adapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public void setHour24BeanList(List<WeatherInformationBean.Hour24Bean> hour24BeanList) {
        this.hour24BeanList = hour24BeanList;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public NewHour24ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewHour24ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_hour24,parent,false));
    }

    @Override
    public void onBindViewHolder(NewHour24ViewHolder holder, int position) {
        holder.weatherLineChart.setLineType(2);
        holder.weatherLineChart.setLineWidth(2);
        holder.weatherLineChart.setDayLineColor(Color.parseColor("#2FDC94"));
        // Models are rebuilt from the stored list on every bind rather than kept between binds.
        holder.weatherLineChart.setList(generateData(),false);
    }

    private List<WeatherModel> generateData(){
        List<WeatherModel> tempDatas = new ArrayList<>();

        try {
            for (WeatherInformationBean.Hour24Bean bean : hour24BeanList){
                WeatherModel model = new WeatherModel();
                model.setDate(bean.getDatetime());
                model.setWeek(bean.getHour());
                // parseInt throws on a non-numeric stemp or aqi, and the catch below ends the loop
                // there: if the third entry's stemp is empty, the chart gets only the first two
                // models.
                model.setDayTemp(Integer.parseInt(bean.getStemp()));
                // The AQI level name looked up from the parsed aqi number is put in the model's
                // night-weather slot.
                model.setNightWeather(WeatherUtil.getAqiBean(context,Integer.parseInt(bean.getAqi())).getAqiName());
                model.setWindLevel(bean.getWS());
                // The same image number yields both pictures, the night one through the overload
                // that takes true, each with 48 as the last argument.
                model.setDayPic(WeatherUtil.getWeatherStateImage(bean.getImg_num(),48));
                model.setNightPic(WeatherUtil.getWeatherStateImage(bean.getImg_num(),true,48));
                tempDatas.add(model);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return tempDatas;
    }

    @Override
    public int getItemCount() {
        // Always one item: the whole hourly list goes into a single chart row, however many
        // entries it has.
        return 1;
    }

    class NewHour24ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.weather_view2)
        WeatherView2 weatherLineChart;

        public NewHour24ViewHolder(View itemView) {
            super(itemView);
            // Fills weatherLineChart from the inflated item view before any bind uses it.
            ButterKnife.bind(this,itemView);
        }
    }
}
