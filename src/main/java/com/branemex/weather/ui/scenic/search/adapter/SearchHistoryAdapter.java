/*
 * Shows each saved search-history scenic spot in an item_scenic_search row. The name is always
 * set, and a type label appears only for a type that is neither empty nor "skiing". Taps on the
 * row frame go to the host's child-click listener.
 */
package com.branemex.weather.ui.scenic.search.adapter;

import android.text.TextUtils;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.ScenicBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> {

    public SearchHistoryAdapter(List<ScenicBean> data) {
        super(R.layout.item_scenic_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenicBean item) {
        helper.setText(R.id.item_tv_scenic_name, item.getName());

        // An empty type and the "skiing" type both hide the label, so only other types show text.
        if (TextUtils.isEmpty(item.getType())
                || TextUtils.equals(item.getType(), "skiing")) {
            helper.setVisible(R.id.item_tv_scenic_type, false);
        } else {
            helper.setVisible(R.id.item_tv_scenic_type, true);
            helper.setText(R.id.item_tv_scenic_type, item.getType());
        }
        helper.addOnClickListener(R.id.item_fl_scenic);
    }
}
