/*
 * Fills one cell of the 24-hour forecast strip for each Hour24Bean: a time label, the temperature,
 * a weather icon and the weather text. The caller sets the sunrise and sunset hours through
 * setSunDownAndUpTime. Each cell then picks a day or night icon by comparing its hour with those
 * two values.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class Hour24Adapter extends BaseQuickAdapter<WeatherInformationBean.Hour24Bean, BaseViewHolder> {

    private Context context;
    private int sunUpTime;
    private int sunDownTime;

    public Hour24Adapter(Context context, List<WeatherInformationBean.Hour24Bean> hour24List) {
        super(R.layout.item_24_hour, hour24List);
        this.context = context;
    }

    /**
     * Both hours start at 0. Until they are set, every hour that parses counts as night, because
     * any hour is either greater than 0 or at most 0.
     */
    public void setSunDownAndUpTime(int sunUpTime,int sunDownTime) {
        this.sunUpTime = sunUpTime;
        this.sunDownTime = sunDownTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherInformationBean.Hour24Bean item) {
        // Adapter position 0 shows the now string instead of an hour.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.item_tv_24_time, context.getResources().getString(R.string.now));
        }else {
            helper.setText(R.id.item_tv_24_time, String.format("%s时", item.getHour()));
        }
        boolean isNight  = false;
        try {
            int hour = Integer.parseInt(item.getHour());
            // Night means after the sunset hour, or at or before the sunrise hour. With sunrise 6
            // and sunset 18, hour 18 is day, 19 is night, 6 is night and 7 is day.
            if (hour>sunDownTime||hour<=sunUpTime){
                isNight = true;
            }
        }catch (Exception e){
            // an hour that cannot be parsed is shown as daytime
        }

        helper.setText(R.id.item_tv_24_t, String.format("%s°", item.getStemp()));

        helper.setImageDrawable(R.id.item_img_24_weather, context.getResources().getDrawable(WeatherUtil.getWeatherStateImage(item.getImg_num(),isNight,70)));

        helper.setText(R.id.item_tv_weather, item.getWeather());

    }


}
