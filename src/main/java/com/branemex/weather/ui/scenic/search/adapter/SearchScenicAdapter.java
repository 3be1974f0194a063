/*
 * Renders sectioned scenic search results. Header rows carry a city name, and other rows wrap one
 * scenic spot, drawn the same way as a history row. The adapter keeps its own reference to the
 * data list, so each row can look at the entry after it and decide whether to draw its bottom
 * divider.
 */
package com.branemex.weather.ui.scenic.search.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.soldetec.commonlibrary.adapter.BaseSectionQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicSectionBean;
import com.branemex.weather.entity.greendaoentity.ScenicBean;

import java.util.List;

public class SearchScenicAdapter extends BaseSectionQuickAdapter<ScenicSectionBean, BaseViewHolder> {
    /**
     * The same list given to the superclass; convert reads it to inspect the following entry.
     */
    private List<ScenicSectionBean> data;

    public SearchScenicAdapter(Context context, List<ScenicSectionBean> data) {
        super(R.layout.item_scenic_search, R.layout.item_scenic_search_head, data);
        this.data = data;
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, ScenicSectionBean item) {
        // The header at adapter position 0 hides its top separator line; every later header shows
        // it to split the groups.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setVisible(R.id.item_line_1, false);
        } else {
            baseViewHolder.setVisible(R.id.item_line_1, true);
        }
        baseViewHolder.setText(R.id.item_tv_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenicSectionBean item) {
        ScenicBean scenicBean = item.t;

        helper.setText(R.id.item_tv_scenic_name, scenicBean.getName());

        if (TextUtils.isEmpty(scenicBean.getType())
                || TextUtils.equals(scenicBean.getType(), "skiing")) {
            helper.setVisible(R.id.item_tv_scenic_type, false);
        } else {
            helper.setVisible(R.id.item_tv_scenic_type, true);
            helper.setText(R.id.item_tv_scenic_type, scenicBean.getType());
        }

        // The divider is hidden on the last entry and on any entry followed by a header. Example:
        // for [header A, s1, s2, header B, s3], s1 keeps a divider, s2 loses it because index 3 is
        // a header, and s3 loses it because index 4 is size - 1.
        int index = helper.getAdapterPosition();
        if (index == data.size()-1) {
            helper.setVisible(R.id.item_dish_line,false);
        } else if (index + 1 < data.size() && data.get(index + 1).isHeader){
            helper.setVisible(R.id.item_dish_line,false);
        } else {
            helper.setVisible(R.id.item_dish_line,true);
        }

        helper.addOnClickListener(R.id.item_fl_scenic);
    }
}
