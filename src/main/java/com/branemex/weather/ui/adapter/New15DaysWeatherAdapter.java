/*
 * Binds a strip of daily forecast rows, each with a weekday label, a short date and a weather
 * icon, and highlights the row at selectPos. Tapping a row stores its position in selectPos,
 * redraws every row through notifyDataSetChanged, and then reports the tapped item to the
 * registered listener. Positions 0 and 1 show fixed labels instead of a weekday. Binding errors
 * are caught and printed.
 */
package com.branemex.weather.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class New15DaysWeatherAdapter extends BaseQuickAdapter<WeatherInformationBean.Weather30Bean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until another position is set.
     */
    private int selectPos;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    private OnNew15daysAdapterInterface onNew15daysAdapterInterface;

    public void setOnNew15daysAdapterInterface(OnNew15daysAdapterInterface onNew15daysAdapterInterface) {
        this.onNew15daysAdapterInterface = onNew15daysAdapterInterface;
    }

    public New15DaysWeatherAdapter(int layoutResId, List<WeatherInformationBean.Weather30Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WeatherInformationBean.Weather30Bean item) {
        try {
            LinearLayout llRoot = helper.getView(R.id.ll_item_new15days_weather_root);
            TextView tvWeek = helper.getView(R.id.tv_item_new15days_weather_week);
            TextView tvDate = helper.getView(R.id.tv_item_new15days_weather_date);
            // Both branches set the background and both text colours, because recycled rows would
            // otherwise keep an earlier highlight.
            if (helper.getPosition() == selectPos) {
                llRoot.setBackgroundResource(R.drawable.shape_bkg_item_15days);
                tvWeek.setTextColor(Color.parseColor("#FFFFFF"));
                tvDate.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                llRoot.setBackgroundColor(Color.parseColor("#00000000"));
                tvWeek.setTextColor(Color.parseColor("#80FFFFFF"));
                tvDate.setTextColor(Color.parseColor("#80FFFFFF"));
            }

            // Labels follow position, not the item's date: position 0 always reads "今天" and
            // position 1 "明天", and from 2 on a week such as "星期三" becomes "周三".
            if (helper.getPosition() == 0)
                helper.setText(R.id.tv_item_new15days_weather_week, "今天");
            else if (helper.getPosition() == 1)
                helper.setText(R.id.tv_item_new15days_weather_week, "明天");
            else
                helper.setText(R.id.tv_item_new15days_weather_week, item.getWeek().replace("星期", "周"));
            // Reformats the date string, so "05月12日" becomes "05/12".
            helper.setText(R.id.tv_item_new15days_weather_date, TimeFormate.timeStringToTimeString(item.getDate(), "MM月dd日", "MM/dd"));

            // WeatherUtil picks the icon resource from the item's image number.
            helper.setImageResource(R.id.img_item_new15days_weather, WeatherUtil.getWeatherStateImage(item.getImg_num(), 70));

            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so it gives the row's current place
                    // rather than the position it had when bound.
                    New15DaysWeatherAdapter.this.setSelectPos(helper.getLayoutPosition());
                    // The full refresh rebinds every row, so the old highlight is cleared and the
                    // new one drawn.
                    New15DaysWeatherAdapter.this.notifyDataSetChanged();
                    // The listener is told only after the selection has changed.
                    if (onNew15daysAdapterInterface != null)
                        onNew15daysAdapterInterface.onNew15DaysClick(item);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnNew15daysAdapterInterface {
        void onNew15DaysClick(WeatherInformationBean.Weather30Bean weather30Bean);
    }
}
