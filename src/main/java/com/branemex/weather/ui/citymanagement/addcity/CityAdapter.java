/*
 * Binds the sections of the add-city grid: header rows show the section title, and item rows show
 * the city name in a RoundTextView whose clicks reach the activity as child clicks. An item's
 * colors come from its isSelect flag and are then replaced with the highlight color when a saved
 * city's name or province contains the item name. setCacheCityList supplies those saved cities and
 * rebinds every row.
 */
package com.branemex.weather.ui.citymanagement.addcity;

import android.content.Context;
import android.text.TextUtils;

import com.soldetec.commonlibrary.adapter.BaseSectionQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AddCityBean;
import com.branemex.weather.entity.AddCitySection;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;

import java.util.List;

public class CityAdapter extends BaseSectionQuickAdapter<AddCitySection, BaseViewHolder> {
    private Context context;
    private List<CacheCityBean> cacheCityList;

    /**
     * @param context     上下文
     * @param data        一般数据
     */
    public CityAdapter(Context context,  List<AddCitySection> data) {
        // item_add_city is the city layout and item_head_add_city the header layout; data is the
        // activity's own list, so changes to it show after a notify.
        super(R.layout.item_add_city, R.layout.item_head_add_city, data);
        this.context = context;
    }

    public List<CacheCityBean> getCacheCityList() {
        return cacheCityList;
    }

    public void setCacheCityList(List<CacheCityBean> cacheCityList) {
        this.cacheCityList = cacheCityList;
        notifyDataSetChanged();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AddCitySection item) {
        helper.setText(R.id.item_tv_head,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCitySection item) {

        try {
            AddCityBean addCityBean = item.t;
            // The click is registered on the text view itself, which the activity matches by id.
            helper.setText(R.id.item_tv_city,addCityBean.getAddCityName()).addOnClickListener(R.id.item_tv_city);

            RoundTextView cityView = helper.getView(R.id.item_tv_city);
            cityView.setTag(helper.getAdapterPosition());
            if (cityView.getTag().equals(helper.getAdapterPosition())){
                // Selected items get the white20 background and unselected ones a transparent one;
                // the text stays black either way.
                if (addCityBean.isSelect()){
                    cityView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.white20));
                    cityView.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    cityView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    cityView.setTextColor(context.getResources().getColor(R.color.black));

                }
            }


            /**
             * 模拟选中,仅为视觉效果,数据不做处理
             *
             */
            if (cacheCityList != null && cacheCityList.size() > 0){
                for (CacheCityBean cacheCityBean : cacheCityList) {
                    if (!TextUtils.isEmpty(cacheCityBean.getCityName())){
                        // This is a substring test: an item named "Su" is highlighted by a saved
                        // "Suzhou" or by any other saved name or province containing "Su". The
                        // first match ends the binding for the row.
                        if (cacheCityBean.getCityName().contains(addCityBean.getAddCityName())) {
                            cityView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.new_main_color));
                            cityView.setTextColor(context.getResources().getColor(R.color.white));

                            return;
                        }
                    }

                    if (!TextUtils.isEmpty(cacheCityBean.getProvince())){
                        if (cacheCityBean.getProvince().contains(addCityBean.getAddCityName())){
                            cityView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.new_main_color));
                            cityView.setTextColor(context.getResources().getColor(R.color.white));
                            return;
                        }
                    }
                }
            }




        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
