/*
 * Binds each points-history entry to a list row, showing its content as the title, its amount with
 * a sign chosen by type, and its ctime as a formatted date; convert calls getIntegralString for
 * the signed amount.
 */
package com.branemex.weather.ui.adapter;

import android.text.TextUtils;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.IntegralDetailBean;
import com.branemex.weather.util.TimeFormate;

import java.util.List;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean, BaseViewHolder> {

    public IntegralDetailAdapter(int layoutResId, List<IntegralDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean item) {
        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_integral, getIntegralString(item));
        // ctime is read as seconds, so it is multiplied by 1000 into milliseconds before
        // formatting; a null or non-numeric ctime throws here, since convert has no try block.
        helper.setText(R.id.tv_date, TimeFormate.getLongTime(Long.parseLong(item.getCtime()) * 1000));
    }

    private String getIntegralString(IntegralDetailBean item) {
        // Only type "1" gets a minus sign; any other type, null included, gets a plus. For
        // example, num "20" with type "1" shows "-20".
        if (TextUtils.equals(item.getType(), "1")) {
            return "-" + item.getNum();
        }
        return "+" + item.getNum();
    }
}
