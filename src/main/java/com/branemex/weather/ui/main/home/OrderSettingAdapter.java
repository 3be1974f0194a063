/*
 * Renders OrderSettingBean rows with the order_setting_item layout, showing each title. The
 * placed_top_state view is shown or hidden according to the item's type string. Clicks on that
 * view are registered as child clicks for the adapter's child-click listener.
 */
package com.branemex.weather.ui.main.home;

import android.view.View;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.OrderSettingBean;

import java.util.List;

public class OrderSettingAdapter extends BaseQuickAdapter<OrderSettingBean, BaseViewHolder>{

    public OrderSettingAdapter(List<OrderSettingBean> data) {
        super(R.layout.order_setting_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSettingBean item) {

        helper.setText(R.id.order_type_title,item.getTitle());
        // Registers placed_top_state for child clicks, whether or not it ends up visible.
        helper.addOnClickListener(R.id.placed_top_state);

        int position;
        // Maps the type strings "0", "1" and "2" to 0, 1 and 2; any other string becomes -1.
        switch (item.getType()) {
            case "0":
                position = 0;
                break;
            case "1":
                position = 1;
                break;
            case "2":
                position = 2;
                break;
            default:
                position = -1;
                break;
        }
        // Type "0" hides the view and types "1" and "2" show it. Since -1 matches no case, the
        // view keeps whatever visibility it last had in a reused holder.
        switch (position){
            case 0:
                helper.getView(R.id.placed_top_state).setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                helper.getView(R.id.placed_top_state).setVisibility(View.VISIBLE);
                break;
        }



    }
}
