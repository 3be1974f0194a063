/*
 * Renders one forecast day per row with its weekday, date and an air-quality badge coloured and
 * worded by AQI level. The base adapter inflates the row layout and calls convert for each bound
 * item. Here the first two rows get fixed "today" and "tomorrow" labels instead of the item's
 * weekday, and only the first row gets a highlighted background.
 */
package com.branemex.weather.ui.aqi.information.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class FifteenDayAqiAdapter extends BaseQuickAdapter<WeatherInformationBean.Weather30Bean,BaseViewHolder>{

    private Context context;

    public FifteenDayAqiAdapter(Context context, List<WeatherInformationBean.Weather30Bean> data) {
        super(R.layout.item_fifteen_aqi, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, WeatherInformationBean.Weather30Bean weather30Bean) {
        // The label and the highlight both depend on the row's adapter position, not on the item's
        // own date.
        int pos = holder.getAdapterPosition();
        String week = "";

        if (pos == 0 ){
            week = context.getResources().getString(R.string.today);
        }else if ( pos == 1){
            week = context.getResources().getString(R.string.tomorrow);
        }else {
            week = weather30Bean.getWeek();
        }
        holder.setText(R.id.item_15_week,week);
        holder.setText(R.id.item_tv_15_date,weather30Bean.getDate());

        RoundTextView tv = holder.getView(R.id.item_tv_air_aqi);
        // The AQI arrives as a string. A value that is not an integer makes parseInt throw a
        // NumberFormatException and stops the bind.
        int aqi = Integer.parseInt(weather30Bean.getAqi());
        AqiBean aqiBean = WeatherUtil.getAqiBean(context,aqi);
        tv.getDelegate().setBackgroundColor(aqiBean.getAqiColor());

        String qualityText = "";
        // The badge text is built from the level name's length. A one-character name gets the
        // "air" string in front, and a two-character name gets the "pollution" string after it.
        // Any other length leaves the badge empty.
        if (aqiBean.getAqiName().length() == 1) {
            qualityText = String.format("%s%s", context.getResources().getString(R.string.air), aqiBean.getAqiName());
        } else if (aqiBean.getAqiName().length() == 2) {
            qualityText = String.format("%s%s", aqiBean.getAqiName(), context.getResources().getString(R.string.pollution));
        }

        tv.setText(qualityText);

        LinearLayout ll = holder.getView(R.id.item_ll_15_air);
        // Rows are recycled, so the else branch has to clear the background. Otherwise a reused
        // first-row view would keep the highlight at another position.
        if (pos == 0){
            ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_gradient_white_20));
        }else {
            ll.setBackgroundDrawable(null);
        }

    }
}
