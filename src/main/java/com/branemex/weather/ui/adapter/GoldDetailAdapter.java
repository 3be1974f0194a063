/*
 * Binds TaskDetailBean records into a coin history list. Each row shows the task's icon loaded by
 * Glide, its name and its time. It also shows a signed coin amount, colored green for gains and
 * red for losses.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.branemex.weather.R;
import com.branemex.weather.entity.TaskDetailBean;

import java.util.List;

public class GoldDetailAdapter extends BaseQuickAdapter<TaskDetailBean, BaseViewHolder> {
    private Context context;

    public GoldDetailAdapter(int layoutResId, List<TaskDetailBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean item) {
        XCRoundImageView img_gold_detail = (XCRoundImageView) helper.getView(R.id.img_gold_detail);
        // If the icon fails to load, news_img_gold is shown instead.
        Glide.with(context).load(item.getIcon()).error(R.mipmap.news_img_gold).into(img_gold_detail);
        TextView tv_item_desc = (TextView) helper.getView(R.id.tv_item_desc);

        helper.setText(R.id.tv_item_title, item.getTask_name());
        helper.setText(R.id.tv_item_date, item.getCtime());

        // The money string must parse as an int, or NumberFormatException escapes convert. Zero
        // counts as a gain: "0" shows as a green "+0金币", while "-5" shows as a red "-5金币" that
        // keeps its own sign.
        if (Integer.parseInt(item.getMoney()) >= 0) {

            // The color is ARGB hex with full opacity.
            tv_item_desc.setTextColor(Color.parseColor("#FF39CD4E"));
            tv_item_desc.setText("+" + item.getMoney() + "金币");
        } else {
            tv_item_desc.setTextColor(Color.parseColor("#FFFB3D3D"));
            tv_item_desc.setText(item.getMoney() + "金币");
        }
    }
}
