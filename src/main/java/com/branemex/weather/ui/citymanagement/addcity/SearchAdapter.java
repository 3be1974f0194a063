/*
 * Fills each row of a city search list with one line of text, passed to TextUtil.highlightKey with
 * a fixed color and the current search key. Rows of level 0 show the name alone; other levels
 * build a comma-separated path by looking up parent ids through DataManager. The key lives in a
 * field that setSearchKeyString must update before the list is refreshed, since convert reads it
 * on every bind.
 */
package com.branemex.weather.ui.citymanagement.addcity;

import android.content.Context;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.util.TextUtil;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.model.DataManager;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<AllCityBean, BaseViewHolder> {
    private Context context;
    private DataManager dataManager;
    private String searchKeyString;

    public SearchAdapter(List<AllCityBean> data, Context context) {
        super(R.layout.item_search_city, data);
        this.context = context;
        dataManager = new DataManager();
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityBean item) {
        if (item.getLevel() != 0) {
            helper.setText(R.id.item_search, TextUtil.highlightKey(context.getResources().getColor
                    (R.color.new_font_color), getDetailString(item), searchKeyString));
        } else {
            helper.setText(R.id.item_search, TextUtil.highlightKey(context.getResources().getColor(R
                    .color.new_font_color), item.getName(), searchKeyString));
        }

    }

    /**
     * Walks up to two parent ids: level 3 looks up the item's parent and then that parent's
     * parent, giving for example "P,A,C"; level 2 gives "A,C"; any other level gives the city name
     * alone.
     */
    private String getDetailString(AllCityBean item) {
        StringBuilder builder = new StringBuilder();
        if (item.getLevel() == 3) {
            AllCityBean areaCityBean = dataManager.searchAllCityByCityID(item.getPid());
            AllCityBean province = dataManager.searchAllCityByCityID(areaCityBean.getPid());
            builder.append(province.getName()).append(",").append(areaCityBean.getName()).append(",")
                    .append(item.getCityname());
        } else if (item.getLevel() == 2) {
            AllCityBean areaCityBean = dataManager.searchAllCityByCityID(item.getPid());
            builder.append(areaCityBean.getName()).append(",").append(item.getCityname());
        } else {
            builder.append(item.getCityname());
        }
        return builder.toString();
    }

    public SearchAdapter setSearchKeyString(String searchKeyString) {
        this.searchKeyString = searchKeyString;
        return this;
    }
}
