/*
 * Binds XingZuoBean rows like the dialog adapter, with three differences: a fixed vertical item
 * layout, the base class's mContext for Glide, and a selection mark shown or hidden from the
 * bean's chooseStatus flag on every bind.
 */
package com.branemex.weather.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.XingZuoBean;

import java.util.List;

public class XingZuoVerticalDialogAdapter extends BaseQuickAdapter<XingZuoBean, BaseViewHolder> {

    public XingZuoVerticalDialogAdapter(List<XingZuoBean> data) {
        super(R.layout.item_vertical_xingzuo_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZuoBean item) {
        try{
            ImageView img_xingzuo= helper.getView(R.id.iv_image);
            TextView tv_xingzuo_name=helper.getView(R.id.tv_title);
            TextView tv_xingzuo_date=helper.getView(R.id.tv_desc);

            Glide.with(mContext)
                    .load(item.getImg_path())
                    .error(R.drawable.icon_fail_small)
                    .into(img_xingzuo);
            tv_xingzuo_name.setText(item.getName());
            tv_xingzuo_date.setText(item.getDate()+"");

            helper.itemView.setTag(item);
            // Visibility is set in both directions on each bind, so a recycled row does not carry
            // over a previous item's selection mark.
            helper.setVisible(R.id.iv_choose_status,item.chooseStatus);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
