/*
 * Fills one row of the multi-day forecast strip for each Weather30Bean. A row shows the date, a
 * weekday label, a weather icon, the temperature range, an AQI level badge and the weather text.
 * Rows 0 and 1 are labelled with the today and tomorrow strings, and later rows with a weekday
 * built from the bean's week text. The list is capped at 15 rows.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class FifteenAdapter extends BaseQuickAdapter<WeatherInformationBean.Weather30Bean, BaseViewHolder> {
    private Context context;
    private WeatherInformationBean weatherInformationBean;

    public FifteenAdapter(Context context, List<WeatherInformationBean.Weather30Bean> weather30List) {
        super(R.layout.item_home_weather_fifteen, weather30List);
        this.context = context;
    }
    public FifteenAdapter setWeatherInformationBean(WeatherInformationBean weatherInformationBean) {
        this.weatherInformationBean = weatherInformationBean;
        return this;
    }
    @Override
    protected void convert(BaseViewHolder helper, WeatherInformationBean.Weather30Bean item) {
        TextView itemTv15Date = helper.getView(R.id.item_tv_15_date);
        TextView itemTv15Week = helper.getView(R.id.item_tv_15_week);
        TextView itemTv15Weather = helper.getView(R.id.item_tv_15_weather);
        TextView itemTv15T = helper.getView(R.id.item_tv_15_t);
        RoundTextView itemAqi = helper.getView(R.id.item_tv_air_aqi);
        TextView itemTvWind = helper.getView(R.id.item_tv_wind);

        // The holder's position decides whether the row gets the today label, the tomorrow label
        // or a weekday.
        int position = helper.getPosition();

        // Expects a two-character part, one separator, then another two-character part. Characters
        // 0-1 and 3-4 are joined with a slash, so "AB-CD" shows as "AB/CD". A shorter string
        // throws StringIndexOutOfBoundsException.
        String date = String.format("%s/%s",item.getDate().substring(0,2),item.getDate().substring(3,5));
        String t = String.format("%s~%s℃", item.getLtemp(), item.getHtemp());
        itemTv15Date.setText(date);
        itemTv15T.setText(t);

        String week;
        if (position == 0) {
            week  = context.getResources().getString(R.string.today);
        } else if (position == 1) {
            week = context.getResources().getString(R.string.tomorrow);
        }else {
            // Keeps only the third character of the week text, prefixed with 周, so the text must
            // be at least three characters long.
            week = String.format("周%s",item.getWeek().substring(2,3));
        }
        itemTv15Week.setText(week);
        itemTv15Week.setTextColor(context.getResources().getColor(R.color.white));
        // Bounds must be set before setCompoundDrawables, or the drawable gets zero size and is
        // not drawn. Here the bounds are the drawable's minimum width and height.
        Drawable drawableImg = context.getResources().getDrawable(WeatherUtil.getWeatherStateImage(item.getImg_num(),70));
        int minimumWeight = drawableImg.getMinimumWidth();
        int minimumHeight = drawableImg.getMinimumHeight();
        drawableImg.setBounds(0, 0, minimumWeight, minimumHeight);
        itemTv15Weather.setCompoundDrawables(drawableImg, null, null, null);

        // The bean's AQI must be an integer string, or parseInt throws NumberFormatException.
        int aqi = Integer.parseInt(item.getAqi());
        AqiBean aqiBean = WeatherUtil.getAqiBean(context, aqi);
        itemAqi.getDelegate().setBackgroundColor(aqiBean.getAqiColor());
        itemAqi.setText(aqiBean.getAqiName());
        itemTvWind.setText(item.getWeather());
    }

    @Override
    public int getItemCount() {
        // At most 15 rows, fewer when the list is shorter.
        return Math.min(15, super.getItemCount());
    }

}
