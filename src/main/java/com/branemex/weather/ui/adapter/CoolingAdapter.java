/*
 * Fills one row per cooling period from the 30-day forecast data. Each row shows the date range,
 * the high and low temperatures, and the drop computed as high minus low.
 */
package com.branemex.weather.ui.adapter;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.TianqiWeather30Bean;

import java.util.List;

public class CoolingAdapter extends BaseQuickAdapter<TianqiWeather30Bean.LowtempBean.DataBean, BaseViewHolder> {

    public CoolingAdapter(int layoutResId, List<TianqiWeather30Bean.LowtempBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TianqiWeather30Bean.LowtempBean.DataBean item) {
        helper.setText(R.id.tv_date, item.getCdate().getStart_date() + "~" + item.getCdate().getEnd_date());
        String t1 = item.getLtemp();
        String t2 = item.getHtemp();
        // The high value goes to tv_temp1 and the low value to tv_temp2.
        helper.setText(R.id.tv_temp1, t2 + "°");
        helper.setText(R.id.tv_temp2, t1 + "°");
        helper.setImageResource(R.id.img_temp, R.drawable.thirtyday_ico_rise);
        helper.setText(R.id.tv_warning_or_cooling, "降温幅度");
        // Both values are parsed as floats, and text that is not a number throws
        // NumberFormatException out of convert. For a high of "12" and a low of "4", the row shows
        // 8.0°, because concatenating a float keeps one decimal place.
        float ltem = Float.parseFloat(item.getLtemp());
        float htem = Float.parseFloat(item.getHtemp());
        float jiangwen = htem - ltem;
        helper.setText(R.id.tv_w_c_temp, jiangwen + "°");
    }
}
