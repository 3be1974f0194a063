/*
 * Binds one reading of the current day's tide table per row. Each item is a [time, tide value]
 * pair, shown as hour:minute, the raw value, and a bar whose height scales with the value.
 * setMaxTideNum must receive the day's largest value before binding; otherwise the bars keep their
 * layout height.
 */
package com.branemex.weather.ui.tide.tidefragment.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.util.TimeFormate;

import java.util.List;

/**
 * Describe: 当日潮汐表格 Adapter
 */
public class TideTableCurrentAdapter extends BaseQuickAdapter<List<Integer>, BaseViewHolder> {

    /**
     * -1 means unset, and bars are only resized once a real maximum is given.
     */
    private int maxTideNum = -1;
    private Context context;

    public TideTableCurrentAdapter(Context context, List<List<Integer>> data) {
        super(R.layout.item_current_tide_table, data);
        this.context = context;
    }

    public TideTableCurrentAdapter setMaxTideNum(int num) {
        maxTideNum = num;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<Integer> item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_tide_time, TimeFormate.getStrTime_HM(item.get(0)+""));
        helper.setText(R.id.tv_tide_number, item.get(1) + "");
        View view = helper.getView(R.id.item_tide_height);
        view.setTag(item.get(0));
        if (view.getTag().equals(item.get(0)) && maxTideNum != -1) {
            int maxHeight = DpUtil.dp2px(context, 140);
            // The bar height is proportional, with the maximum mapping to 140dp; multiplying
            // before dividing keeps integer precision. For example, a value of 150 with a maximum
            // of 300 and 280 px available gives 140 px.
            int currentHeight = item.get(1) * maxHeight / maxTideNum;
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(DpUtil.dp2px(context, 20), currentHeight);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(params);
        }
    }
}
