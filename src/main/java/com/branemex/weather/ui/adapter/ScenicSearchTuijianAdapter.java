/*
 * Shows each recommendation's title in a single text view and tags the row with that title string,
 * for click handlers to read.
 */
package com.branemex.weather.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;

import java.util.List;

public class ScenicSearchTuijianAdapter extends BaseQuickAdapter<ScenicGuoneiTuijianBean, BaseViewHolder> {

    public ScenicSearchTuijianAdapter(int layoutResId, @Nullable List<ScenicGuoneiTuijianBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenicGuoneiTuijianBean item) {
        TextView tv = helper.getView(R.id.tv_item_search);
        tv.setText(item.getTitle());
        // The tag is the title string, not the bean, so listeners reading it get only the text.
        helper.itemView.setTag(item.getTitle());
    }
}
