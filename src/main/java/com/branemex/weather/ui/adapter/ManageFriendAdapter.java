/*
 * Binds one row of a friend ranking: a rank number taken from the row's adapter position, plus the
 * username and total amount. The first three positions get their own rank colours and the rest are
 * grey. Errors while binding are caught and printed.
 */
package com.branemex.weather.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.ManageFriendBean;

import java.util.List;

public class ManageFriendAdapter extends BaseQuickAdapter<ManageFriendBean.ListBean, BaseViewHolder> {

    public ManageFriendAdapter(int layoutResId, List<ManageFriendBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageFriendBean.ListBean item) {
        try {
            TextView tv_paiming = helper.getView(R.id.tv_paiming);
            TextView tv_phone = helper.getView(R.id.tv_phone);
            TextView tv_all_money = helper.getView(R.id.tv_all_money);

            // Rank comes from list order alone, so the list must arrive already sorted for the
            // colours and numbers to mean a ranking.
            if (helper.getAdapterPosition() == 0) {//前三名颜色特殊
                tv_paiming.setTextColor(Color.parseColor("#FFFF5353"));
            } else if (helper.getAdapterPosition() == 1) {
                tv_paiming.setTextColor(Color.parseColor("#FFFF8C38"));
            } else if (helper.getAdapterPosition() == 2) {
                tv_paiming.setTextColor(Color.parseColor("#FFFEBF46"));
            } else {
                tv_paiming.setTextColor(Color.parseColor("#FF666666"));
            }
            // Positions are zero-based, so one is added: position 4 shows "5".
            tv_paiming.setText(String.valueOf(helper.getAdapterPosition() + 1));
            tv_phone.setText(item.getUsername());
            // The total amount string is shown as received, with no formatting.
            tv_all_money.setText(item.getAll_con_money());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
