/*
 * Fills one chip per hot city with the city's name. When that name occurs inside the chosen
 * selection text, the chip switches to the main-colour background with white text. The selection
 * is given through setSelectCity before the list binds.
 */
package com.branemex.weather.ui.scenic.select.adapter;

import android.text.TextUtils;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.AllCityBean;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<AllCityBean, BaseViewHolder> {

    /**
     * Matching uses contains, so one selection string can mark every city whose name it holds;
     * null or empty marks none.
     */
    private String selectCity;

    public void setSelectCity(String selectCity) {
        this.selectCity = selectCity;
    }

    public HotCityAdapter(List<AllCityBean> dataList) {
        super(R.layout.item_hot_city_two_level, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityBean item) {

        RoundTextView roundTextView = helper.getView(R.id.item_hot_city);

        helper.setText(R.id.item_hot_city, item.getName());

        if (!TextUtils.isEmpty(selectCity) && selectCity.contains(item.getName())) {
            roundTextView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.new_main_color));
            roundTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
