/*
 * Binds XingZuoBean items into item_constellation_layout cells, each one third of the screen width
 * wide, so three cells fill a row. Each cell loads the item's image with Glide when a path is
 * present. It also shows the name, then the date and type joined by a space.
 */
package com.branemex.weather.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.XingZuoBean;
import com.branemex.weather.util.DisplayUtil;

import java.util.List;

public class ConstellationAdapter extends BaseQuickAdapter<XingZuoBean, BaseViewHolder> {
    private int screenWidth;

    public ConstellationAdapter(List<XingZuoBean> data) {
        super(R.layout.item_constellation_layout, data);
        // Read once at construction from the application context, so a later change in width, such
        // as on rotation, is not picked up by this adapter.
        screenWidth = DisplayUtil.getScreenWidth(WeatherApplication.getApplication());
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZuoBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_root_view);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Integer division: on a 1080-pixel screen each cell is 360 pixels wide, and on a
        // 1081-pixel screen it is still 360.
        layoutParams.width = screenWidth / 3;
        linearLayout.setLayoutParams(layoutParams);
        ImageView imgView = helper.getView(R.id.img_xingzuo_pic);
        if (!TextUtils.isEmpty(item.getImg_path())) {
            imgView.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getImg_path())
                    .error(R.drawable.icon_fail_small)
                    .into(imgView);
        }else{
            // INVISIBLE rather than GONE keeps the image's space, so cells without an image keep
            // the same layout as cells with one.
            imgView.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_xingzuo_title, item.getName())
                .setText(R.id.tv_xingzuo_date, item.getDate() + " " + item.getType());
    }
}
