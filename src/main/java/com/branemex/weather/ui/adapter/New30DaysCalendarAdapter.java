/*
 * Binds one page of a 30-day mini calendar, where each cell shows a date string and cells that are
 * neither week cells nor past dates show a weather icon. chooseItemll holds the highlighted cell's
 * root layout: today is highlighted when first bound, and a tap moves the highlight to the tapped
 * cell and reports the item with this adapter's page number. After notifyDataUi(true), today is
 * drawn without a highlight. Taps on past dates and week cells do nothing.
 */
package com.branemex.weather.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.CalendarItemBean;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

/**
 * 天气界面左右划动30天小日历适配器
 */

public class New30DaysCalendarAdapter extends BaseQuickAdapter<CalendarItemBean, BaseViewHolder> {
    /**
     * Returned with every tap; it is 0 unless initChoosPage sets it.
     */
    private int pageNum = 0;
    /**
     * While true, today's cell is bound without the automatic highlight.
     */
    private boolean isNotify=false;
    public void initChoosPage(int pageNum){
        this.pageNum = pageNum;
    }

    public New30DaysCalendarAdapter(int layoutResId, List<CalendarItemBean> data) {
        super(layoutResId, data);
    }

    private OnCalendarClickListener onCalendarClickListener;

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    /**
     * Holds a row view rather than a position, so it follows whichever item that view is bound to
     * later.
     */
    private LinearLayout chooseItemll = null;

    @Override
    protected void convert(BaseViewHolder helper, final CalendarItemBean item) {
        try {
            TextView tv_calendar = helper.getView(R.id.tv_calendar);
            final LinearLayout llRoot = helper.getView(R.id.ll_item_calendar_root);
            final ImageView imgCalendar = helper.getView(R.id.ll_item_calendar_img);
            // Past dates use white at alpha 0x40, about 25% opacity; other dates are opaque white.
            tv_calendar.setTextColor(Color.parseColor(item.isOld() ? "#40FFFFFF" : "#FFFFFF"));
            tv_calendar.setText(item.getDateString());
            // Week cells remove the icon (GONE), while past dates hide it but keep its space
            // (INVISIBLE).
            if (item.isWeek()) {
                imgCalendar.setVisibility(View.GONE);
            } else {
                if (item.isOld())
                    imgCalendar.setVisibility(View.INVISIBLE);
                else {
                    imgCalendar.setVisibility(View.VISIBLE);
                    imgCalendar.setImageResource(WeatherUtil.getWeatherStateImage(item.getImgNum(), 48));
                }
            }
            // Each branch sets the background because rows are recycled; during binding, only
            // today's cell updates chooseItemll.
            if (item.isToday()) {
                if(isNotify)
                    llRoot.setBackground(null);
                else{
                    chooseItemll = llRoot;
                    llRoot.setBackgroundResource(R.drawable.shape_calendar_item);
                }
            } else {
                llRoot.setBackground(null);
            }
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Past and week cells return early, with no highlight and no callback.
                    if (item.isOld() || item.isWeek()) {
                        return;
                    }
                    // If nothing is highlighted yet, or the same cell is tapped again, the cell is
                    // only highlighted; otherwise the previous cell's background is cleared first.
                    if (chooseItemll == null || llRoot == chooseItemll) {
                        llRoot.setBackgroundResource(R.drawable.shape_calendar_item);
                        chooseItemll = llRoot;
                    } else {
                        chooseItemll.setBackground(null);
                        llRoot.setBackgroundResource(R.drawable.shape_calendar_item);
                        chooseItemll = llRoot;
                    }
                    // The callback runs after the highlight has moved.
                    if (onCalendarClickListener != null) {
                        onCalendarClickListener.calendarClick(item,pageNum);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnCalendarClickListener {
        void calendarClick(CalendarItemBean itemBean,int pageNum);
    }

    /**
     * true redraws all rows with today unhighlighted; false only stores the flag, which takes
     * effect on the next bind.
     */
    public void notifyDataUi(boolean isNotify){
        this.isNotify = isNotify;
        if(isNotify)
            notifyDataSetChanged();
    }

}
