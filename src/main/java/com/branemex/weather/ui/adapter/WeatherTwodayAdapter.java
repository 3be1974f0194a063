/*
 * Fills a two-row list with daily weather, taken from the first two entries of the bean's
 * weather30 list. Row 0 is labelled today and row 1 tomorrow. onCreateViewHolder inflates one item
 * layout per row, and MyViewHolder looks up its six child views once. onBindViewHolder then copies
 * temperature range, weather text, air-quality name and color, state icon and the dashed divider
 * into those views. The row count does not depend on the list, so binding always reads indices 0
 * and 1 of weather30.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.commonlibrary.custom.DashLine;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.WeatherUtil;

public class WeatherTwodayAdapter extends RecyclerView.Adapter<WeatherTwodayAdapter.MyViewHolder> {

    private Context mContext;

    private WeatherInformationBean weatherInformationBean;

    public WeatherTwodayAdapter(Context mContext,
                                WeatherInformationBean weatherInformationBean) {
        this.mContext = mContext;
        this.weatherInformationBean = weatherInformationBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_weather_two_day, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // When the bean or its weather30 list is null, binding sets nothing and the row keeps
        // whatever it last showed.
        if (weatherInformationBean != null) {
            if (weatherInformationBean.getWeather30() != null) {
                if (position == 0) {
                    holder.itemTvTime.setText("今天");
                } else {
                    holder.itemTvTime.setText("明天");
                }
                WeatherInformationBean.Weather30Bean weather30Bean = weatherInformationBean.getWeather30().get(position);
                // Low temperature comes first, so low "12" and high "20" show as "12/20℃".
                holder.itemTvTwoT.setText(String.format("%s/%s℃", weather30Bean.getLtemp(), weather30Bean.getHtemp()));
                holder.itemTvWeather.setText(weather30Bean.getWeather());
                // The aqi string is parsed to an int and mapped by WeatherUtil to a display name
                // and a color. The color is set through the RoundTextView's delegate rather than
                // on the view itself.
                AqiBean aqiBean = WeatherUtil.getAqiBean(mContext, Integer.parseInt(weather30Bean.getAqi()));
                holder.itemTvAirQuality.setText(aqiBean.getAqiName());
                holder.itemTvAirQuality.getDelegate().setBackgroundColor(aqiBean.getAqiColor());
                Drawable drawableWeatherState = mContext.getResources().getDrawable(WeatherUtil.getWeatherStateImage(weather30Bean.getImg_num(), 70));
                holder.itemImgWeather.setImageDrawable(drawableWeatherState);
                // Only the first row shows the dashed divider, tinted white40. The GONE branch
                // matters for recycled holders, so a divider bound for row 0 does not linger when
                // the holder is reused for row 1.
                if (position == 0) {
                    holder.lineDash.setVisibility(View.VISIBLE);
                    holder.lineDash.setColors(mContext.getResources().getColor(R.color.white40));
                } else {
                    holder.lineDash.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, today and tomorrow, independent of how many weather30 entries exist.
        return 2;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemTvTime;
        TextView itemTvWeather;
        RoundTextView itemTvAirQuality;
        TextView itemTvTwoT;
        ImageView itemImgWeather;
        DashLine lineDash;

        public MyViewHolder(View view) {
            super(view);
            itemTvTime = (TextView) view.findViewById(R.id.item_tv_time);
            itemTvWeather = (TextView) view.findViewById(R.id.item_tv_weather);
            itemTvAirQuality = (RoundTextView) view.findViewById(R.id.item_tv_air_quality);
            itemTvTwoT = (TextView) view.findViewById(R.id.item_tv_two_t);
            itemImgWeather = (ImageView) view.findViewById(R.id.item_img_weather);
            lineDash = (DashLine) view.findViewById(R.id.line_dash);
        }
    }
}
