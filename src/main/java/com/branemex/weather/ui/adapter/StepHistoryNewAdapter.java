/*
 * Binds each step-count record to one history row, reformatting its stored day string and passing
 * the result on to both the week lookup and the date view.
 */
package com.branemex.weather.ui.adapter;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.StepCountBean;
import com.branemex.weather.util.TimeFormate;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class StepHistoryNewAdapter extends BaseQuickAdapter<StepCountBean, BaseViewHolder> {
    public StepHistoryNewAdapter(List<StepCountBean> datas) {
        super(R.layout.item_step_history, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepCountBean item) {
        String formatTime = null;
        try {
            // The stored day is compact yyyyMMdd and is shown as yyyy-MM-dd.
            Date date = TimeFormate.stringToDate(item.getCdate(), "yyyyMMdd");
            formatTime = TimeFormate.dateToString(date, "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_step_item_date, formatTime)
                .setText(R.id.tv_step_item_week, TimeFormate.getWeek(formatTime))
                .setText(R.id.tv_step_item_step, item.getStep());
    }
}
