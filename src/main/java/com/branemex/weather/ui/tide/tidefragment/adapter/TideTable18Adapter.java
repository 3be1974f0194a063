/*
 * Binds one column of an 18-day tide table for each day entry. Each column shows a weekday label,
 * an MM/DD date, the day's highest and lowest tide values, and two circle markers placed
 * vertically by precomputed pixel heights. The constructor takes four per-day lists (max values,
 * min values, max heights, min heights) that are read by adapter position, so each must be at
 * least as long as the data. setSelectPosition only stores which column shows its markers and
 * highlighted background; convert applies it the next time a row is bound.
 */
package com.branemex.weather.ui.tide.tidefragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.CircleView;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.entity.TideInformationBean;
import com.branemex.weather.util.TimeFormate;

import java.util.List;

/**
 * Describe: 18天潮汐表格Adapter
 */
public class TideTable18Adapter extends BaseQuickAdapter<TideInformationBean.ContentBean,BaseViewHolder> {


    private Context context;
    /**
     * -1 means no column is selected; it is compared with the adapter position during binding.
     */
    private int selectPosition = -1;
    /**
     * maxList and minList hold each day's highest and lowest tide values, read at the same index
     * as the row's position.
     */
    private List<Integer> maxList;
    private List<Integer> minList;
    /**
     * Pixel heights measured up from the bottom of the column, used to place the markers.
     */
    private List<Integer> maxHeightList;
    private List<Integer> minHeightList;

    public TideTable18Adapter(Context context, List<TideInformationBean.ContentBean> data,
                              List<Integer> tideMaxList, List<Integer> tideMinList,
                              List<Integer> maxHeightList, List<Integer> minHeightList) {
        super(R.layout.item_tide_table_18, data);
        this.context = context;
        maxList = tideMaxList;
        minList = tideMinList;
        this.maxHeightList = maxHeightList;
        this.minHeightList = minHeightList;
    }


    @Override
    protected void convert(BaseViewHolder helper, TideInformationBean.ContentBean item) {
        if (item == null) {
            return;
        }

        // The position indexes every per-day list and picks the today and tomorrow labels, so the
        // lists must follow the data order.
        int position = helper.getAdapterPosition();

        CircleView viewMax = helper.getView(R.id.view_max);
        viewMax.setColor(context.getResources().getColor(R.color.tide_table_max));
        viewMax.setRadius(DpUtil.dp2px(context, 6));
        CircleView viewMin = helper.getView(R.id.view_min);
        viewMin.setColor(context.getResources().getColor(R.color.tide_table_min));
        LinearLayout itemLayout = helper.getView(R.id.item_ll_tid_table_18);
        int radius = DpUtil.dp2px(context, 6);
        viewMin.setRadius(radius);
        // Every bind sets both visibility and background, because a recycled row may still show
        // the state of a previously selected column.
        if (selectPosition != -1 && selectPosition == position ) {
            viewMin.setVisibility(View.VISIBLE);
            viewMax.setVisibility(View.VISIBLE);
            itemLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_bg_selected));
        } else {
            viewMin.setVisibility(View.INVISIBLE);
            viewMax.setVisibility(View.INVISIBLE);
            itemLayout.setBackgroundDrawable(null);
        }

        //今天 明天显示字符串
        if (position == 0) {
            helper.setText(R.id.item_tv_week, context.getResources().getString(R.string.today));
        } else if (position == 1) {
            helper.setText(R.id.item_tv_week, context.getResources().getString(R.string.tomorrow));
        } else {
            // From the third day on, the weekday comes from the first element of the first data
            // pair, the time value of that day's first reading.
            helper.setText(R.id.item_tv_week,
                    TimeFormate.getStrTime_week(item.getData().get(0).get(0).toString()));
        }

        // The date is a number in yyyyMMdd form; characters 4–6 and 6–8 of its text give month and
        // day, so it must have at least eight digits.
        String dateStr = item.getDate() + "";
        helper.setText(R.id.item_tv_date, String.format("%s/%s", dateStr.substring(4, 6), dateStr.substring(6, 8)));

        // With no value lists, the row keeps only its labels, and the markers keep whatever layout
        // they had before.
        if (maxList.size() == 0 || minList.size() == 0) {
            return;
        }
        int max = maxList.get(position);
        int min = minList.get(position);
        helper.setText(R.id.item_tv_tide_max, max + "");
        helper.setText(R.id.item_tv_tide_min, min + "");

        // The marker is a 12dp square, and subtracting half its size puts its centre on the target
        // height. For example, at density 2 the marker is 24 px with a 12 px half, so a height of
        // 100 px gives a bottom margin of 88 and the centre lands 100 px above the bottom.
        int height = DpUtil.dp2px(context, 12);
        int heightRadius = height / 2;
        int maxMargin = maxHeightList.get(position) - heightRadius;
        int minMargin = minHeightList.get(position) - heightRadius;

        //用于调整标记位置的LLP
        RelativeLayout.LayoutParams maxRLP = new RelativeLayout.LayoutParams(height, height);
        RelativeLayout.LayoutParams minRLP = new RelativeLayout.LayoutParams(height, height);

        maxRLP.setMargins(0, 0, 0, maxMargin);
        maxRLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        maxRLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewMax.setLayoutParams(maxRLP);

        minRLP.setMargins(0, 0, 0, minMargin);
        minRLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        minRLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewMin.setLayoutParams(minRLP);
    }

    /**
     * Returns the adapter so the call can be chained before a refresh.
     */
    public TideTable18Adapter setSelectPosition(int position) {
        this.selectPosition = position;
        return this;
    }

}
