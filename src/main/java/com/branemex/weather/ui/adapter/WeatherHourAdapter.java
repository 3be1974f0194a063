/*
 * Binds hourly forecast rows: hour, temperature, weather text, wind, an AQI badge and a day or
 * night icon chosen by the hour. isWorld toggles the AQI badge for every row by refreshing the
 * whole list.
 */
package com.branemex.weather.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.widget.weatherView.WeatherModel;

public class WeatherHourAdapter extends BaseQuickAdapter<WeatherModel, BaseViewHolder> {

    public WeatherHourAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * When true, every row hides the AQI badge; changed only through isWorld.
     */
    private boolean isWorld = false;

    @Override
    protected void convert(BaseViewHolder helper, WeatherModel item) {
        TextView tvHour = helper.getView(R.id.tv_weather_hour_time);
        TextView tvWd = helper.getView(R.id.tv_weather_hour_wd);
        TextView tvTq = helper.getView(R.id.tv_weather_hour_tq);
        TextView tvWind = helper.getView(R.id.tv_weather_hour_wind);
        TextView tvWindLevel = helper.getView(R.id.tv_weather_hour_wind_level);
        RoundTextView rtvAQi = helper.getView(R.id.rtv_aqi);
        ImageView ivImage=helper.getView(R.id.iv_night_weather);

        if (isWorld) {
            rtvAQi.setVisibility(View.GONE);
        } else {
            rtvAQi.setVisibility(View.VISIBLE);
        }
        // With an empty hour text no icon is set, so a recycled row keeps its previous image.
        if (!UIUtils.isEmpty(item.getWeek())){
            // Hours 8 through 17 use the day picture and all others the night one: "17" shows the
            // day icon, while "18" and "7" show the night icon.
            if (UIUtils.hourTextToInt(item.getWeek())>=8&& UIUtils.hourTextToInt(item.getWeek())<18){
                ivImage.setImageResource(item.getDayPic());
            }else {
                ivImage.setImageResource(item.getNightPic());
            }
        }

        tvHour.setText(item.getWeek() + "时");
        tvWd.setText(item.getDayTemp() + "°");
        tvTq.setText(item.getDayWeather() + "");
        tvWind.setText(item.getWindOrientation() + "");
        tvWindLevel.setText(item.getWindLevel() + "");
        setAqi(rtvAQi, item.getAqiBean());
    }

    public void setAqi(RoundTextView tv_aqi, AqiBean aqm) {

        // A null AqiBean shows the fixed quality label but leaves the background colour from the
        // last bind.
        if (aqm != null) {
            tv_aqi.setText(aqm.getAqiName());
            tv_aqi.getDelegate().setBackgroundColor(aqm.getAqiColor());
        } else {
            tv_aqi.setText("良");
        }

    }

    public void isWorld(boolean isWorld) {
        this.isWorld = isWorld;
        // Rebinds every visible row so the badge visibility follows the new flag.
        notifyDataSetChanged();
    }
}
