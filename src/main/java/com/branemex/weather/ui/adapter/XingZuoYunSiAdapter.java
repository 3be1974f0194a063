/*
 * Binds horoscope fortune rows: Glide icon with a fallback, title, date joined to type by a space,
 * and a description cut to 25 characters when longer. A cut description gets the xingzuo_desc
 * string appended, and its last four characters are colored with textColor. textColor defaults to
 * a translucent white and can be changed with setTextColor before rows are bound.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.XingZuoBean;

import java.util.List;

/**
 * @description: 星座运势列表
 */
public class XingZuoYunSiAdapter extends BaseQuickAdapter<XingZuoBean, BaseViewHolder> {

    private Context context;

    /**
     * Parsed with Color.parseColor at bind time; in the ARGB form "#50ffffff", 0x50 is the alpha
     * applied to white.
     */
    private String textColor = "#50ffffff";

    public XingZuoYunSiAdapter(Context context, int layoutResId, List<XingZuoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZuoBean item) {
        try {
            ImageView img_xingzuo = helper.getView(R.id.img_xingzuo);
            TextView tv_xingzuo_name = helper.getView(R.id.tv_xingzuo_title);
            TextView tv_xingzuo_date = helper.getView(R.id.tv_xingzuo_date);
            TextView tv_xingzuo_desc = helper.getView(R.id.tv_xingzuo_desc);

            Glide.with(context)
                    .load(item.getImg_path())
                    .error(R.drawable.icon_fail_small)
                    .into(img_xingzuo);
            tv_xingzuo_name.setText(item.getName());
            tv_xingzuo_date.setText(item.getDate() + " " + item.getType());
            String str = item.getGeneral_txt();
            // A 30-character text keeps characters 0 to 24, then gets the suffix appended. The
            // color span always covers the final four characters of the joined string. Texts of 25
            // characters or fewer are shown unchanged and uncolored.
            if (str.length() > 25) {
                str = str.substring(0, 25) + context.getResources().getString(R.string.xingzuo_desc);
                SpannableString span = new SpannableString(str);
                span.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)),
                        str.length() - 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xingzuo_desc.setText(span);
            } else {
                tv_xingzuo_desc.setText(str);
            }

            helper.itemView.setTag(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
