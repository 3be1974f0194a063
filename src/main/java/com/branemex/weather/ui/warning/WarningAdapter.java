/*
 * Binds each weather warning to a card in the list and reports taps on a card's share icon to a
 * listener. convert fills the title, publish time, summary and detail texts for both the normal
 * header and the share header. It then colors both warning icons by the class of the warning's
 * level. WarningActivity supplies the listener, which receives the card's root view and its
 * position.
 */
package com.branemex.weather.ui.warning;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.branemex.weather.R;
import com.branemex.weather.entity.WarningBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class WarningAdapter extends BaseQuickAdapter<WeatherInformationBean.AlarmnewsBean, BaseViewHolder>
{
    /**
     * Used for the warning string and the level lookup; drawables come from the base adapter's
     * mContext.
     */
    private Context context;
    /**
     * May be null, in which case share taps are ignored.
     */
    private onChildClickListener mListener;

    public void setListener(onChildClickListener listener)
    {
        mListener = listener;
    }

    public WarningAdapter(Context context, List<WeatherInformationBean.AlarmnewsBean> data)
    {
        super(R.layout.item_warning, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WeatherInformationBean.AlarmnewsBean item)
    {
        // The time string is read as seconds: it is multiplied by 1000 for longFormatTime, while
        // the share header passes the raw string to getStrTime_MDHM.
        helper.setText(R.id.item_warning_title, String.format("%s%s%s", item.getType(), item.getLevel(), context.getResources().getString(R.string.warning)))
                .setText(R.id.item_warning_time, String.format("%s 发布", TimeFormate.longFormatTime(Long.valueOf(item.getTime()) * 1000)))
                .setText(R.id.item_warning_title_top, String.format("%s%s%s", item.getType(), item.getLevel(), context.getResources().getString(R.string.warning)))
                .setText(R.id.item_warning_time_top, String.format("%s", TimeFormate.getStrTime_MDHM(item.getTime())))
                .setText(R.id.tv_title_1, item.getTitle())
                .setText(R.id.tv_desc_1, item.getContent())
                .setText(R.id.item_warning_info, item.getDetail().getContent());
        final LinearLayout mView = helper.getView(R.id.ll_root_view);
        // Each bind sets a new listener, replacing the one from the row's previous item, so a
        // recycled row reports its current item.
        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mListener != null)
                {
                    // The position is read at tap time, so it reflects where the row is now rather
                    // than where it was when bound.
                    mListener.ChildClick(mView,helper.getLayoutPosition());
                }
            }
        });

        XCRoundImageView img = helper.getView(R.id.xr_image);
        XCRoundImageView img_top = helper.getView(R.id.xr_image_top);
        //根据预警等级，选取对应的背景色
        WarningBean warningBean = WeatherUtil.getWarning(context, item.getLevel());
        int resId = WeatherUtil.getWarningType(item);
        // Warning classes 1 to 4 pick blue, yellow, orange or red backgrounds for both icons. Any
        // other class skips both background and image, so a recycled row keeps the icons of the
        // item it showed before.
        switch (warningBean.getWarningClass())
        {
            case 1:
                img.setBackground(mContext.getResources().getDrawable(R.drawable.shape_integral_blue));
                img.setImageResource(resId);
                img_top.setBackground(mContext.getResources().getDrawable(R.drawable.shape_integral_blue));
                img_top.setImageResource(resId);
                break;
            case 2:
                img.setBackground(mContext.getResources().getDrawable(R.drawable.shape_integral_yellow));
                img.setImageResource(resId);
                img_top.setBackground(mContext.getResources().getDrawable(R.drawable.shape_integral_yellow));
                img_top.setImageResource(resId);
                break;
            case 3:
                img.setBackground(mContext.getResources().getDrawable(R.drawable.shape_integral_orange));
                img.setImageResource(resId);
                img_top.setBackground(mContext.getResources().getDrawable(R.drawable.shape_integral_orange));
                img_top.setImageResource(resId);
                break;
            case 4:
                img.setBackground(mContext.getResources().getDrawable(R.drawable.shape_integral_red));
                img.setImageResource(resId);
                img_top.setBackground(mContext.getResources().getDrawable(R.drawable.shape_integral_red));
                img_top.setImageResource(resId);
                break;
        }
    }

    /**
     * Callback for share taps; view is the card's ll_root_view and position is the row's layout
     * position.
     */
    public interface onChildClickListener
    {
        void ChildClick(View view,int position);
    }
}
