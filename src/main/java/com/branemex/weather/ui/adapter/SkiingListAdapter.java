/*
 * Binds skiing spots into the news-list row layout, using only view type 0, which is also the
 * default. Each row gets a title, a Glide-loaded picture and a weather summary placed in the time
 * label, and the source label is hidden. Taps on the row layout are reported as child clicks.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseMultiItemQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.SkiingBean;

import java.util.List;

public class SkiingListAdapter extends BaseMultiItemQuickAdapter<SkiingBean, BaseViewHolder> {

    private Context context;

    public SkiingListAdapter(List<SkiingBean> data) {
        super(data);
        setDefaultViewTypeLayout(R.layout.zixun_list_item);
        addItemType(0, R.layout.zixun_list_item);

    }

    /**
     * Needed before binding, because Glide.with(context) in convert uses it.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SkiingBean skiingBean) {
        ((TextView) baseViewHolder.getView(R.id.zixun_item_title)).setText(skiingBean.getTitle());

        ImageView picImage = baseViewHolder.getView(R.id.zixun_item_pic);
        Glide.with(context).load(skiingBean.getPicture()).error(R.drawable.icon_fail_small).into(picImage);
        baseViewHolder.getView(R.id.zixun_source_name).setVisibility(View.GONE);
        // The time label is reused to carry the weather summary.
        baseViewHolder.setText(R.id.zixun_source_time,getWeatherString(skiingBean.getTianqi()));

        baseViewHolder.addOnClickListener(R.id.zixun_item_layout);
    }

    private String getWeatherString(SkiingBean.TianqiBean bean){
        StringBuilder sb=new StringBuilder();
        // Both base weather and air data are needed. Otherwise nothing is appended, and the
        // fallback text is returned. Air takes the first entry of its col list.
        if(bean.getBase()!=null && bean.getAir()!=null){
            sb.append(bean.getBase().getLtemp());
            sb.append("~");
            sb.append(bean.getBase().getHtemp());
            sb.append("°C ");
            sb.append(bean.getBase().getWeather()+" ");
            sb.append(bean.getAir().getCol().get(0));
        }
        // Reached empty only when one of the two parts is missing, since any appended text
        // includes "~".
        if(TextUtils.isEmpty(sb.toString())){
            return "暂无天气信息";
        }else{
            return sb.toString();
        }

    }

}
