/*
 * Binds each day of a 30-day forecast list into a row showing date, weekday, temperature range,
 * weather icon and weather text. The weekday for the first two rows after any header is replaced
 * with the today and tomorrow strings.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class SkiingDetail15DaysAdapter extends BaseQuickAdapter<WeatherInformationBean.Weather30Bean, BaseViewHolder> {


    /**
     * Must be set with setContext before rows bind, because convert uses it for strings, colours
     * and drawables.
     */
    private Context context;

    public SkiingDetail15DaysAdapter(int layoutResId, @Nullable List<WeatherInformationBean.Weather30Bean> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, WeatherInformationBean.Weather30Bean weather30DaysBean) {

        TextView tvDate = baseViewHolder.getView(R.id.item_tv_15_date);
        TextView tvWeek = baseViewHolder.getView(R.id.item_tv_15_week);
        TextView tvWether = baseViewHolder.getView(R.id.item_tv_15_weather);
        TextView tvWendu = baseViewHolder.getView(R.id.item_tv_15_t);
        TextView tvWind = baseViewHolder.getView(R.id.item_tv_wind);


        // Takes characters 0 to 1 and 3 to 4 of the date, so "12-05" becomes "12/05". A date
        // shorter than five characters throws.
        tvDate.setText(String.format("%s/%s", weather30DaysBean.getDate().substring(0, 2), weather30DaysBean.getDate().substring(3, 5)));
        tvWendu.setText(String.format("%s~%s℃", weather30DaysBean.getLtemp(), weather30DaysBean.getHtemp()));
        // Days 0 and 1 show today and tomorrow, padded with spaces. Later rows show the item's
        // week. The day counts from the first row after any header view.
        int day = baseViewHolder.getPosition() - getHeaderLayoutCount();
        tvWeek.setText(day == 0 ? context.getResources().getString(R.string.today) + "    " : day == 1 ? context.getResources().getString(R.string.tomorrow) + "    " : weather30DaysBean.getWeek());
        tvWeek.setTextColor(context.getResources().getColor(R.color.title_text_color));
        // The icon resource comes from WeatherUtil, given the item's image number and 70.
        Drawable dw= context.getResources().getDrawable(WeatherUtil.getWeatherStateImage(weather30DaysBean.getImg_num(), 70));
        // setCompoundDrawables uses the drawable's own bounds, so without this line the icon would
        // have no size and would not show.
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        tvWether.setCompoundDrawables(dw, null, null, null);

        tvWind.setText(weather30DaysBean.getWeather());
    }
}
