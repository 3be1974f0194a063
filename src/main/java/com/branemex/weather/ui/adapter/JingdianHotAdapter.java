/*
 * Fills a scenic-spot card by loading the picture with Glide, setting the title, showing the mean
 * of the average high and low temperatures, and rebuilding a row of five star icons from the
 * item's level. The whole item is stored as the row view's tag. Any exception while binding is
 * caught and printed, which can leave the row partly filled.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.JingdianHotBean;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.widget.OvalImageView;

import java.util.List;

public class JingdianHotAdapter extends BaseQuickAdapter<JingdianHotBean.DataBean, BaseViewHolder> {
    /**
     * Used both by Glide and to create the star ImageViews.
     */
    private Context context;

    public JingdianHotAdapter(int layoutResId, List<JingdianHotBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JingdianHotBean.DataBean item) {
        try {
            helper.itemView.setTag(item);
            OvalImageView img = helper.getView(R.id.img_jd);
            TextView tv_title = helper.getView(R.id.tv_jd_title);
            TextView tv_avg_temp = helper.getView(R.id.tv_avg_temp);
            LinearLayout ll_jlzs = helper.getView(R.id.ll_jlzs);

            // Shows the small failure drawable when the picture cannot be loaded.
            Glide.with(context).load(item.getPicture()).error(R.drawable.icon_fail_small).into(img);
            tv_title.setText(item.getTitle());
            int avg_htemp = Integer.parseInt(item.getTianqi().getAvg_htemp());
            int avg_ltemp = Integer.parseInt(item.getTianqi().getAvg_ltemp());
            // Integer division truncates, so a high of 25 and a low of 18 give 43/2 = 21, shown as
            // "21℃左右". A non-numeric temperature throws NumberFormatException, and the catch then
            // skips the stars.
            tv_avg_temp.setText(String.valueOf((avg_htemp + avg_ltemp) / 2) + "℃左右");
            // Rows are recycled, so the old stars are removed first; without this, every rebind
            // would append five more.
            ll_jlzs.removeAllViews();
            int level = item.getLevel();

            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = DisplayUtil.dp2px(context, 2);
                // The first level icons are filled and the rest are empty. Level 3 gives three
                // icon_xing_x then two icon_xing_m, a level of 5 or more fills all five, and 0 or
                // below fills none.
                if (i < level) {
                    imageView.setImageResource(R.drawable.icon_xing_x);
                } else {
                    imageView.setImageResource(R.drawable.icon_xing_m);
                }
                imageView.setLayoutParams(layoutParams);
                ll_jlzs.addView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
