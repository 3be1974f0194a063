/*
 * Binds FoodRecommendBean items into rows with a rounded picture loaded by Glide, a title and a
 * digest. It also tags each row view with its item, so code holding the view can read the bean
 * back with getTag.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.FoodRecommendBean;
import com.branemex.weather.widget.RoundImageView;

import java.util.List;

public class FoodRecommendAdapter extends BaseQuickAdapter<FoodRecommendBean, BaseViewHolder> {
    private Context context;

    public FoodRecommendAdapter(int layoutResId, List<FoodRecommendBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodRecommendBean item) {
        // Any exception during binding, such as a failed cast when the layout's view types differ,
        // is printed and swallowed. The row is then left partly filled instead of crashing the
        // list.
        try {
            RoundImageView roundImageView = (RoundImageView) helper.getView(R.id.roundimg);
            TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            TextView tv_food_desc = (TextView) helper.getView(R.id.tv_food_desc);
            // If the load fails, Glide shows icon_fail_small instead.
            Glide.with(context).load(item.getPicture()).error(R.drawable.icon_fail_small).into(roundImageView);
            tv_title.setText(item.getTitle());
            tv_food_desc.setText(item.getDigest());
            helper.itemView.setTag(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
