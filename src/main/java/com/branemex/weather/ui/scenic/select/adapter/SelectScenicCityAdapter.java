/*
 * Binds a sectioned city list. Header rows show a bold letter; item rows show a city name,
 * registered as a child click target, with a divider line under it. The list passed to the base
 * adapter is also kept here, to look at entries by position when deciding whether the divider
 * shows.
 */
package com.branemex.weather.ui.scenic.select.adapter;

import android.view.View;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseSectionQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;

import java.util.List;

public class SelectScenicCityAdapter extends BaseSectionQuickAdapter<MoreCitySection, BaseViewHolder> {

    /**
     * Read by adapter position in convert to choose divider visibility.
     */
    private List<MoreCitySection> data;

    public SelectScenicCityAdapter(List<MoreCitySection> data) {
        super(R.layout.item_search_two_level_city, R.layout.item_search_city_head, data);
        this.data = data;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MoreCitySection item) {
        TextView tv = helper.getView(R.id.item_tv_more_city_head);
        tv.setText(item.header);
        // Fake bold makes the paint draw the letter bold without needing a bold typeface.
        tv.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreCitySection item) {
        AllCityBean moreCityBean = item.t;
        helper.setText(R.id.item_tv_more_city_name, moreCityBean.getLevel() == 0 ? moreCityBean.getName() : moreCityBean.getName())
                .addOnClickListener(R.id.item_tv_more_city_name);


        View lineV = helper.getView(R.id.item_line);
        // Position at bind time, also stored as the divider's tag.
        int pos = helper.getAdapterPosition();
        lineV.setTag(pos);

        //最后一条数据或者分割线的前一条不展示黑色分割线
        if ((pos == data.size() || (pos < data.size() && data.get(pos).isHeader)) && lineV.getTag().equals(pos)) {
            // Hidden when pos equals the size of data or when the entry of data at index pos is a
            // header, so the line is left out at the list end and before a new letter group.
            lineV.setVisibility(View.GONE);
        } else {
            lineV.setVisibility(View.VISIBLE);
        }
    }
}
