/*
 * Binds each temperature-rise entry to a row showing its date range, the low and high
 * temperatures, a fixed rise label and the gap between the two.
 */
package com.branemex.weather.ui.adapter;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.TianqiWeather30Bean;

import java.util.List;

public class WarningAdapter extends BaseQuickAdapter<TianqiWeather30Bean.UptempBean.DataBeanX, BaseViewHolder> {
    public WarningAdapter(int layoutId, List<TianqiWeather30Bean.UptempBean.DataBeanX> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TianqiWeather30Bean.UptempBean.DataBeanX item) {

        helper.setText(R.id.tv_date, item.getCdate().getStart_date() + "~" + item.getCdate().getEnd_date());

        String temp1 = item.getLtemp() + "°";
        String temp2 = item.getHtemp() + "°";
        helper.setText(R.id.tv_temp1, temp1);
        helper.setText(R.id.tv_temp2, temp2);

        helper.setText(R.id.tv_warning_or_cooling, "升温幅度");

        // Both temperatures must be numeric text: "3" and "10" give 7.0, shown as "7.0°" because
        // float concatenation keeps the decimal; other text makes parseFloat throw.
        float temp1Float = Float.parseFloat(item.getLtemp());
        float temp2Float = Float.parseFloat(item.getHtemp());

        float temp3Float = temp2Float - temp1Float;
        helper.setText(R.id.tv_w_c_temp, temp3Float + "°");
    }
}
