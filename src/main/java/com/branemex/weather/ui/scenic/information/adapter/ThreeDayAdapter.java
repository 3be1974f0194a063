/*
 * Lists today, tomorrow and the day after for a scenic spot, one row per position, from the tianqi
 * weather30 list of a ScenicInformationBean. The caller passes the LayoutHelper and row count,
 * then the bean through setScenicInformationBean. Each binding reads the list entry at its
 * position, builds a weather icon through WeatherUtil, and writes the day label, temperature range
 * and description. Rows bound before a bean is set stay as inflated.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicInformationBean;
import com.branemex.weather.util.WeatherUtil;

public class ThreeDayAdapter extends DelegateAdapter.Adapter<ThreeDayAdapter.ViewHolder> {

    private Context context;
    private int count;
    private LayoutHelper layoutHelper;
    private ScenicInformationBean scenicInformationBean;

    public ThreeDayAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    public ThreeDayAdapter setScenicInformationBean(ScenicInformationBean scenicInformationBean) {
        this.scenicInformationBean = scenicInformationBean;
        return this;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_three_scenic_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (scenicInformationBean == null) {
            return;
        }

        // The position indexes the list directly, so count must not exceed the list's size, or get
        // throws IndexOutOfBoundsException.
        ScenicInformationBean.TianqiBean.Weather30Bean weather30 = scenicInformationBean.getTianqi().getWeather30().get(position);
        String weatherText = weather30.getWeather();
        // WeatherUtil maps the entry's image number to a drawable resource. Bounds are set next
        // because setCompoundDrawables uses them as the drawn size.
        Drawable weatherDrawable = context.getResources().getDrawable(WeatherUtil.getWeatherStateImage(weather30.getImg_num(), 38));
        weatherDrawable.setBounds(0, 0, weatherDrawable.getMinimumWidth(), weatherDrawable.getMinimumHeight());

        String time = "";

        // Rows 0 and 1 show the divider and row 2, the last of the three, hides it. Any other
        // position leaves time empty and the divider as the recycled holder had it.
        switch (position) {
            case 0:
                holder.itemLine.setVisibility(View.VISIBLE);
                time = context.getString(R.string.today);
                break;
            case 1:
                holder.itemLine.setVisibility(View.VISIBLE);
                time = context.getString(R.string.tomorrow);
                break;
            case 2:
                holder.itemLine.setVisibility(View.GONE);
                time = context.getString(R.string.tomorrow_after);
                break;
        }

        holder.itemTvInfoTime.setText(time);
        // Low then high: an ltemp of 12 and an htemp of 20 shows "12/20℃".
        holder.item_tv_info_T.setText(String.format("%s/%s℃", weather30.getLtemp(), weather30.getHtemp()));
        // The icon sits to the right of the description text.
        holder.itemTvWeather.setCompoundDrawables(null, null, weatherDrawable, null);
        holder.itemTvWeather.setText(weatherText);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemTvInfoTime;
        TextView itemTvWeather;
        View itemLine;
        TextView item_tv_info_T;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
