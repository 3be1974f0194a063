/*
 * Fills the single header item of the weather page from a WeatherInformationBean. It shows the
 * time since the last update, the current temperature with a raised degree sign, the weather icon
 * with the day's range, and the minute-level description. The bean is stored by
 * setWeatherInformationBean and read on each bind.
 */
package com.branemex.weather.ui.weather.informationAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.soldetec.commonlibrary.custom.TopAlignSuperscriptSpan;
import com.soldetec.commonlibrary.util.span.Spans;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.WeatherUtil;

/**
 * Desc 首页天气基本信息
 */

public class WeatherInformationTopAdapter extends DelegateAdapter.Adapter<WeatherInformationTopAdapter.AirViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private WeatherInformationBean weatherInformationBean;

    /**
     * Stores the bean and returns this for chaining. It does not notify the adapter, so the caller
     * must refresh it.
     */
    public WeatherInformationTopAdapter setWeatherInformationBean(WeatherInformationBean weatherInformationBean) {
        this.weatherInformationBean = weatherInformationBean;
        return this;
    }

    public WeatherInformationTopAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public WeatherInformationTopAdapter.AirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AirViewHolder(LayoutInflater.from(context).inflate(R.layout.item_weather_information_top, parent, false));
    }

    @Override
    public void onBindViewHolder(WeatherInformationTopAdapter.AirViewHolder holder, int position) {
        // With no bean, or a null air pm value, binding is skipped and the header keeps its
        // previous content.
        if (weatherInformationBean == null || weatherInformationBean.getAir().getPm() == null) {
            return;
        }
        //初始化最后一次更新数据的时间
        long lastTime = Long.parseLong(weatherInformationBean.getServer_time()) * 1000;
        holder.itemTvUpdateTime.setText(String.format("%s%s", TimeFormate.getListTime(context.getResources(), lastTime)
                , context.getResources().getString(R.string.ago_update)));
        WeatherInformationBean.BaseBean baseBean = weatherInformationBean.getBase();
        // The text is the temperature plus "°". The span covers only the one character at index
        // stemp.length(), which is the degree sign. For "23" that is range [2,3) of "23°".
        SpannableString spannableString = new SpannableString(String.format("%s°", weatherInformationBean.getBase().getStemp()));
        spannableString.setSpan(new TopAlignSuperscriptSpan(10), baseBean.getStemp().length(), baseBean.getStemp().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.itemTvWeatherInformationT.setText(spannableString);
        Drawable dw = context.getResources().getDrawable(WeatherUtil.getWeatherStateImage(baseBean.getImg_num(), 70));
        // The height is also taken from the minimum width, so the icon's bounds are square.
        // setCompoundDrawables needs these bounds set before it can draw the icon.
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumWidth());
        holder.itemTvWeatherInformationState.setCompoundDrawables(dw, null, null, null);
        // The first line is the weather description. The second is the low and high temperatures,
        // such as "18~26℃".
        holder.itemTvWeatherInformationState.setText(Spans.builder().text(baseBean.getWeather())
                .text("\n")
                .text(String.format("%s~%s℃", baseBean.getLtemp(), baseBean.getHtemp()))
                .build());
        holder.itemTvWeatherInformationTips.setText(weatherInformationBean.getMinutely_description());
    }

    @Override
    public int getItemCount() {
        // The header is always one item, so position is ignored in the bind.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 keeps these holders apart from InformationAdapter's type 1 when holders are
        // reused.
        return 0;
    }


    class AirViewHolder extends RecyclerView.ViewHolder {
        TextView itemTvUpdateTime;
        TextView itemTvWeatherInformationT;
        TextView itemTvWeatherInformationState;
        TextView itemTvWeatherInformationTips;

        public AirViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
