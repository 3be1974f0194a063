/*
 * Binds MoreCitySection items to rows. Header items show their header text in bold, and city items
 * show a clickable name and a divider line. Clicks on the name reach the child-click listener that
 * the activity sets.
 */
package com.branemex.weather.ui.citymanagement.morecity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseSectionQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;

import java.util.List;

public class MoreCityAdapter extends BaseSectionQuickAdapter<MoreCitySection, BaseViewHolder> {

    private Context context;

    /**
     * The same list passed to the base class, read here to look one item ahead.
     */
    private List<MoreCitySection> data;


    public MoreCityAdapter(Context context, List<MoreCitySection> data) {
        super(R.layout.item_more_city, R.layout.item_more_city_head, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MoreCitySection item) {
        TextView mHeadTv = (TextView) helper.getView(R.id.item_tv_more_city_head);
        mHeadTv.setText(item.header);
        mHeadTv.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreCitySection item) {
        AllCityBean allCityBean = item.t;
        // Level 0 entries are shown by getName() and others by getCityname(), the field the
        // view-all cell also sets.
        helper.setText(R.id.item_tv_more_city_name, allCityBean.getLevel() == 0 ? allCityBean.getName() : allCityBean.getCityname())
                .addOnClickListener(R.id.item_tv_more_city_name);
        View mLineView = helper.getView(R.id.item_line);
        // Index into data: the adapter position counts the header view MoreCityActivity adds.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        mLineView.setTag(position);
        // hide the divider on the last item and on items followed by a section header
        if (position == this.data.size() - 1 || (position + 1 < this.data.size() && this.data.get(position + 1).isHeader)) {
            if (mLineView.getTag().equals(position)) {
                mLineView.setVisibility(View.GONE);
            } else {
                mLineView.setVisibility(View.VISIBLE);
            }
        } else {
            mLineView.setVisibility(View.VISIBLE);
        }
    }
}
