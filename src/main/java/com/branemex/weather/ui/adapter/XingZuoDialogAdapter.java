/*
 * Binds each XingZuoBean into a dialog list row built from the layout id the caller passes in.
 * Glide loads the image path, with a fallback icon on error. Name and date go into two text views.
 * The bean is stored as the row's tag, so click handlers can read the item back from the view.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.XingZuoBean;

import java.util.List;

public class XingZuoDialogAdapter extends BaseQuickAdapter<XingZuoBean, BaseViewHolder> {

    private Context context;

    public XingZuoDialogAdapter(Context context, int layoutResId, List<XingZuoBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZuoBean item) {
        try{
            ImageView img_xingzuo= helper.getView(R.id.img_xingzuo);
            TextView tv_xingzuo_name=helper.getView(R.id.tv_xingzuo_name);
            TextView tv_xingzuo_date=helper.getView(R.id.tv_xingzuo_date);

            Glide.with(context)
                    .load(item.getImg_path())
                    .error(R.drawable.icon_fail_small)
                    .into(img_xingzuo);
            tv_xingzuo_name.setText(item.getName());
            // Concatenating "" always yields a String, whatever type the date has, so the text
            // overload of setText is the one called.
            tv_xingzuo_date.setText(item.getDate()+"");

            helper.itemView.setTag(item);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
