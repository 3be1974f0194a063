/*
 * Shows each tide port as a rounded label in the grid. Long names get smaller text, and ports
 * whose names are in the cached-name list get a tinted background. The list given to the
 * constructor is shown directly, so the activity edits it in place and then notifies the adapter.
 */
package com.branemex.weather.ui.tide.addmore;

import android.content.Context;
import android.util.TypedValue;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.TidalCityBean;

import java.util.List;

public class AddMoreTidePortsAdapter extends BaseQuickAdapter<TidalCityBean, BaseViewHolder> {

    private Context context;
    private List<String> cacheTidePortsNameList;

    public AddMoreTidePortsAdapter(Context context, List<TidalCityBean> list) {
        super(R.layout.item_hot_city_two_level, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TidalCityBean item) {
        helper.setText(R.id.item_hot_city, item.getName());
        RoundTextView tvHotCity = helper.getView(R.id.item_hot_city);

        // 超过5个字，字体变小
        if (item.getName().length() > 5) {
            // The dimensions are read in pixels, so COMPLEX_UNIT_PX keeps them from being scaled
            // twice. For example, a six-character name gets sp_12.
            tvHotCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
        } else {
            tvHotCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
        }

        if (cacheTidePortsNameList != null) {
            // Resets the background to transparent first, because a recycled view may still carry
            // the highlight of an earlier row. The loop then sets white20 on any match. When the
            // list is null, the background is left as it is.
            tvHotCity.getDelegate().setBackgroundColor(tvHotCity.getResources().getColor(R.color.transparent));
            int cacheNameSize = cacheTidePortsNameList.size();
            for (int i = 0; i < cacheNameSize; i++) {
                if (item.getName().equals(cacheTidePortsNameList.get(i))) {
                    tvHotCity.getDelegate().setBackgroundColor(tvHotCity.getResources().getColor(R.color.white20));
                }
            }
        }
    }

    public AddMoreTidePortsAdapter setCacheTidePortsNameList(List<String> cacheTidePortsNameList) {
        // Stores the reference without notifying, so the caller must call notifyDataSetChanged
        // afterwards.
        this.cacheTidePortsNameList = cacheTidePortsNameList;
        return this;
    }
}
