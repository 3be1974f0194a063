/*
 * Shows a fixed two-row forecast block inside a vlayout DelegateAdapter, with row 0 labelled 今天
 * (today) and row 1 labelled 明天 (tomorrow). The caller passes the layout helper at construction
 * and sets the weather data through the chained setter. RecyclerView then inflates rows with
 * onCreateViewHolder and fills them with onBindViewHolder, which reads the entries at positions 0
 * and 1 of getWeather30(). The air-quality text and its background color come from the bean
 * returned by WeatherUtil.getAqiBean.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.soldetec.commonlibrary.custom.DashLine;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.WeatherUtil;

public class TwoDayAdapter extends DelegateAdapter.Adapter<TwoDayAdapter.TwoDayViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private WeatherInformationBean weatherInformationBean;

    /**
     * Returns this for chaining and does not notify the adapter, so a caller replacing the data
     * must call notifyDataSetChanged itself before rows already bound will change.
     */
    public TwoDayAdapter setWeatherInformationBean(WeatherInformationBean weatherInformationBean) {
        this.weatherInformationBean = weatherInformationBean;
        return this;
    }

    public TwoDayAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TwoDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TwoDayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_weather_two_day, parent, false));
    }

    @Override
    public void onBindViewHolder(TwoDayViewHolder holder, int position) {

        // With no bean or no forecast list, the row keeps its inflated or recycled previous
        // contents. Otherwise the list must hold at least two entries, because positions 0 and 1
        // index it directly.
        if (null != weatherInformationBean && null != weatherInformationBean.getWeather30()) {
            if (position == 0) {
                holder.itemTvTime.setText("今天");
            } else {
                holder.itemTvTime.setText("明天");
            }
            WeatherInformationBean.Weather30Bean weatherThirtyBean = weatherInformationBean.getWeather30().get(position);

            // Low temperature first, then high: for example, ltemp 3 and htemp 12 give "3/12℃".
            holder.itemTvTwoT.setText(String.format("%s/%s℃", weatherThirtyBean.getLtemp(), weatherThirtyBean.getHtemp()));
            holder.itemTvWeather.setText(weatherThirtyBean.getWeather());
            // getAqi must hold a decimal integer, or Integer.parseInt throws
            // NumberFormatException; the parsed value selects the name and color shown.
            AqiBean aqiBean = WeatherUtil.getAqiBean(context, Integer.parseInt(weatherThirtyBean.getAqi()));
            holder.itemTvAirQuality.setText(aqiBean.getAqiName());
            holder.itemTvAirQuality.getDelegate().setBackgroundColor(aqiBean.getAqiColor());

            // The dashed divider appears only under the first row, and recycled holders need the
            // explicit GONE for row 1.
            if (position == 0) {
                holder.lineDash.setVisibility(View.VISIBLE);
                holder.lineDash.setColors(context.getResources().getColor(R.color.white40));
            } else {
                holder.lineDash.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    class TwoDayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_time)
        TextView itemTvTime;
        @BindView(R.id.item_tv_weather)
        TextView itemTvWeather;
        @BindView(R.id.item_tv_air_quality)
        RoundTextView itemTvAirQuality;
        @BindView(R.id.item_tv_two_t)
        TextView itemTvTwoT;
        @BindView(R.id.item_img_weather)
        ImageView itemImgWeather;
        @BindView(R.id.line_dash)
        DashLine lineDash;

        public TwoDayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
