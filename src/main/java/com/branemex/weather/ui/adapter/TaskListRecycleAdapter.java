/*
 * Binds task rows with only an icon, title, coin reward and description, with no buttons or click
 * handling, using the base adapter's mContext.
 */
package com.branemex.weather.ui.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.TaskCenterBean;

public class TaskListRecycleAdapter extends BaseQuickAdapter<TaskCenterBean.TaskBean, BaseViewHolder> {
    public TaskListRecycleAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.TaskBean item) {

        try {
            XCRoundImageView imgRound = helper.getView(R.id.img_task);
            TextView tvTitle = helper.getView(R.id.tv_task_title);
            TextView tvGold = helper.getView(R.id.tv_task_gold);
            RoundTextView tvTaskGotodoTime = helper.getView(R.id.tv_task_gotodo_time);
            TextView tvDesc = helper.getView(R.id.tv_task_desc);

            Glide.with(mContext).load(item.getIcon()).error(R.drawable.icon_fail_small).into(imgRound);
            // Concatenating with an empty string turns a null title or description into the text
            // "null" rather than passing null to setText.
            tvTitle.setText("" + item.getTasktitle());

            // The gold_number string is formatted with the coin value and prefixed with a plus
            // sign.
            String g = "+" + mContext.getResources().getString(R.string.gold_number, item.getCoin());
            tvGold.setText("" + g);
            tvDesc.setText("" + item.getDesc());

        } catch (Exception e) {
            // Any binding failure is printed and the row stays partly filled.
            e.printStackTrace();
        }
    }
}
